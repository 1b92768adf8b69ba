/*
 * Holds one track's volume level and a step index, where rotateVol cycles full, half and mute, and
 * setVol and setAll copy the master level to both channels.
 */
package relax.com;

public class Volume {
	public float volume;
	public float voll;
	public float volr;
	public int toggleNum; 
	
	public void onCreate()
	{
		volume = 1f;
		voll = 1f;
		volr = 1f;
		toggleNum = 0; 
	}
	
	public float getVol()
	{
		return volume;
	}
	
	public float getVolR()
	{
		return volr;
	}
	
	public float getVolL()
	{
		return voll;
	}
	public float getToggleNum()
	{
		return toggleNum;
	}
	public void setToggleNum(int t)
	{
		toggleNum = t;
	}
	
	public void setVol(int v)
	{
		volume = v;
		this.setAll();
		toggleNum = 0;
	}
	
	public void setVolL(int v)
	{
		voll = v;
	}
	public void setVolR(int v)
	{
		volr = v;
	}
	
	public void setAll()
	{
		volr = volume;
		voll = volume;
	}
	
	/**
	 * Steps 1 to 0.5 (index 1), 0.5 to 0 (index 2), and 0 to 1 (index 0); any other level matches
	 * no branch and stays as it is.
	 */
	public float rotateVol(){
		if(volume == 1){//full volume
			volume = 0.5f;
			toggleNum = 1;
		}
		else if(volume == .5){//soft
			volume = 0.0f;
			toggleNum = 2;
		}
		else if(volume == 0){//mute
			volume = 1f;
			toggleNum = 0;
		}
		this.setAll();
		return volume;
	}

}
