/*
 * Plays looping ambient tracks, keeping one MediaPlayer per slot in sounds and a matching Volume
 * in vol. Each button handler creates its slot's player through createMP3 when the slot is empty,
 * then passes it to toggle. The first press starts the track at full volume, and later presses
 * step it down through Volume.rotateVol until mute stops and releases the slot. Some buttons share
 * a slot, and the screen extra read in onCreate shows or hides buttons and picks the background. A
 * timer button restarts a countdown that closes the activity, and onStop releases every player.
 */
package relax.com;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

import relax.calmmoods.com.R;

public class player extends Activity 
{    
	public int screen;
	public MediaPlayer [] sounds;
	
    /**
     * Incremented in createMP3 and decremented in destoryMP3, so it counts the players currently
     * loaded; createMP3 refuses new ones once it reaches 7.
     */
    public int tracksP; //limits how many tracks can be loaded at once
	
	/**
	 * Sizes both arrays; the handlers use fixed slots from 0 to 10.
	 */
	public int num;//number of tracks in the program
	/**
	 * vol[i] belongs to sounds[i] and is created at the same time as that player.
	 */
	public Volume[] vol;
	 
	//timer stuff
	CountDownTimer aCounter;
	/**
	 * Length of the current sleep timer in milliseconds; it starts at 0, so the first press picks
	 * 2 minutes.
	 */
	private int totalCount;
	
	private TextView mTimeDisplay;
	static final int TIME_DIALOG_ID = 0;
	/**
	 * mHour and mMinute are only read as the starting values of the time picker dialog.
	 */
	private int mHour;
	private int mMinute;
	
	//setup()
	//method to setup the activity
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {	
    	// The arrays must exist before any button handler runs, because each handler indexes them
    	// directly.
    	tracksP = 0;
    	num = 11; //Total number of tracks
    	sounds = new MediaPlayer[num];
    	vol = new Volume[num];
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);
        //sets volume control to change music and not ring
    	setVolumeControlStream(AudioManager.STREAM_MUSIC); 
    	// Defaults to -1 when the extra is missing; only 2, 3 and 4 change the layout, and any
    	// other value keeps the layout's own defaults.
    	screen = getIntent().getIntExtra("int", -1);//pass integer from main page    	
        
        if(screen==2)//used to change backgrounds for certain times
        {
   		 findViewById(R.id.layout).setBackgroundResource(R.drawable.haywain);
   		 findViewById(R.id.frogBtn).setVisibility(View.VISIBLE);
    	 findViewById(R.id.oceanBtn).setVisibility(View.GONE);
     	 findViewById(R.id.woodBtn).setVisibility(View.VISIBLE);
     	 findViewById(R.id.bellBtn).setVisibility(View.GONE);
     	 findViewById(R.id.layout).invalidate();
        }
        if(screen==3)
        {
   		 findViewById(R.id.layout).setBackgroundResource(R.drawable.night);
   		 findViewById(R.id.frogBtn).setVisibility(View.VISIBLE);
    	 findViewById(R.id.oceanBtn).setVisibility(View.GONE);
    	 findViewById(R.id.Birds).setVisibility(View.GONE);
    	 findViewById(R.id.owlBtn).setVisibility(View.VISIBLE);
     	 findViewById(R.id.clockBtn).setVisibility(View.VISIBLE);
    	 findViewById(R.id.duckBtn).setVisibility(View.GONE);
     	 findViewById(R.id.layout).invalidate();
        }
        if(screen==4)
        {
        	 findViewById(R.id.layout).setBackgroundResource(R.drawable.winter);
    		 findViewById(R.id.frogBtn).setVisibility(View.VISIBLE);
        	 findViewById(R.id.oceanBtn).setVisibility(View.GONE);
         	 findViewById(R.id.woodBtn).setVisibility(View.VISIBLE);
         	 findViewById(R.id.bellBtn).setVisibility(View.GONE);
        	 findViewById(R.id.Birds).setVisibility(View.GONE);
        	 findViewById(R.id.owlBtn).setVisibility(View.VISIBLE);
         	 findViewById(R.id.clockBtn).setVisibility(View.VISIBLE);
        	 findViewById(R.id.duckBtn).setVisibility(View.GONE);
         	 findViewById(R.id.layout).invalidate();
        }

    }
    
    //Button playbirds()
    //Method to play sounds 
    public void playbirds(View view)
    {
        // When the slot is empty, createMP3 returns the null it was given if seven tracks are
        // already loaded, so the second check skips toggle.
        if (sounds[1] == null) 
        {
            sounds[1] = createMP3(sounds[1],R.raw.seabeaks,false);
            vol[1] = new Volume();
        }
        
        if(sounds[1] != null)
			toggle(sounds[1],findViewById(R.id.Birds),1);
    }
	
    public void playOwl(View view)
    {
        // Shares slot 1 with playbirds; if the birds track is already loaded, this press toggles
        // that player but tints owlBtn.
        if (sounds[1] == null) 
        {
            sounds[1] = createMP3(sounds[1],R.raw.owl,false);
            vol[1] = new Volume();
        }
        
        if(sounds[1] != null)
			toggle(sounds[1],findViewById(R.id.owlBtn),1);
    }
    
    public void playMusic(View view)
    {
        if (sounds[0] == null) 
        {
        	// The screen value is only consulted when the slot is created, so the track chosen
        	// stays until the slot is released.
        	if(screen == 2)
        		 sounds[0] = createMP3(sounds[0],R.raw.nimrod,false);
        	else if(screen == 3)
        		 sounds[0] = createMP3(sounds[0],R.raw.vivaldi,false);
        	else if(screen == 4)
        		 sounds[0] = createMP3(sounds[0],R.raw.chopin,false);
        	else
        		sounds[0] = createMP3(sounds[0],R.raw.flute,false);
            vol[0] = new Volume();
        }
        
        if(sounds[0] != null)
			toggle(sounds[0],findViewById(R.id.musicBtn),0);
    }

    public void playIconic(View view)
    {
        if (sounds[2] == null) 
        {
            sounds[2] = createMP3(sounds[2],R.raw.iconic,false);
            vol[2] = new Volume();
        }
        
        if(sounds[2] != null)
			toggle(sounds[2],findViewById(R.id.iconBtn),2);
    }
    
    public void playDuck(View view)
    {
        if (sounds[3] == null) 
        {
            sounds[3] = createMP3(sounds[3],R.raw.ducks,false);
            vol[3] = new Volume();
        }
        
        if(sounds[3] != null)
			toggle(sounds[3],findViewById(R.id.duckBtn),3);
    }
    
    public void playClock(View view)
    {
        // Shares slot 3 with playDuck, the same way owl shares with birds.
        if (sounds[3] == null) 
        {
            sounds[3] = createMP3(sounds[3],R.raw.clock,false);
            vol[3] = new Volume();
        }
        
        if(sounds[3] != null)
			toggle(sounds[3],findViewById(R.id.clockBtn),3);
    }
    
    public void playMAlpha(View view)
    {
    	int n = 4; 
        if (sounds[n] == null) 
        {
            sounds[n] = createMP3(sounds[n],R.raw.midalpha,false);
            vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
			toggle(sounds[n],findViewById(R.id.relaxBtn),n);
    }
    public void playRain(View view)
    {
    	int n = 5; 
        if (sounds[n] == null) 
        {
            sounds[n] = createMP3(sounds[n],R.raw.rain,false);
            vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
			toggle(sounds[n],findViewById(R.id.rainBtn),n);
    }
    public void playOcean(View view)
    {
    	int n = 6; 
        if (sounds[n] == null) 
        {
            sounds[n] = createMP3(sounds[n],R.raw.ocean,false);
            vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
			toggle(sounds[n],findViewById(R.id.oceanBtn),n);
    }
    public void playWind(View view)
    {
    	int n = 7; 
        if (sounds[n] == null) 
        {
            sounds[n] = createMP3(sounds[n],R.raw.wind,false);
            vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
			toggle(sounds[n],findViewById(R.id.windBtn),n);
    }
    public void playThunder(View view)
    {
    	int n = 8; 
        if (sounds[n] == null) 
        {
            sounds[n] = createMP3(sounds[n],R.raw.thunder,false);
            vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
			toggle(sounds[n],findViewById(R.id.thuderBtn),n);
    }
    public void playBell(View view)
    {
    	int n = 9; 
        if (sounds[n] == null) 
        {
              sounds[n] = createMP3(sounds[n],R.raw.bell,false);
              vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
  			toggle(sounds[n],findViewById(R.id.bellBtn),n);
    }
    public void playWoody(View view)
    {
    	// Shares slot 9 with playBell.
    	int n = 9; 
        if (sounds[n] == null) 
        {
            sounds[n] = createMP3(sounds[n],R.raw.woodpecker,false);
            vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
			toggle(sounds[n],findViewById(R.id.woodBtn),n);
    }
    public void playSleep(View view)
    {
    	int n = 10; 
        if (sounds[n] == null) 
        {
            sounds[n] = createMP3(sounds[n],R.raw.lowalpha,false);
            vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
			toggle(sounds[n],findViewById(R.id.sleepBtn),n);
    }
    public void playFrog(View view)
    {
    	// Shares slot 6 with playOcean.
    	int n = 6; 
        if (sounds[n] == null) 
        {
            sounds[n] = createMP3(sounds[n],R.raw.frogs,false);
            vol[n] = new Volume();
        }
        
        if(sounds[n] != null)
			toggle(sounds[n],findViewById(R.id.frogBtn),n);
    }
    
    //createMP3(m,f,p)
    //method to create sounds and only adds them if there are less then 7 already going 
    public  MediaPlayer createMP3(MediaPlayer m, int f, Boolean p) 
    {
    	// With 11 slots and a cap of 7, at most seven tracks are loaded at once, counted across
    	// all slots.
    	if(tracksP < 7)/////////////////limits amount of media stations playing
    	{
    		tracksP++;
	        m = MediaPlayer.create(this.getBaseContext(), f);
	        m.setLooping(true);
			
	        // Every caller here passes false, so playback is started by toggle instead.
	        if(p)//if p = true then it will automatically start the track
	          m.start();
    	}
		return m;
    }
    
    
    //toggle()
    //functions to start,stop and restart track
    public MediaPlayer toggle(MediaPlayer m, ImageButton but,int butnum)
    {
			// Trace from idle: the first press starts at volume 1, tints blue and resets the step
			// index to 0, the second goes to 0.5 and cyan, and the third reaches 0 and releases
			// the slot, so the next press creates a new player.
			if(!m.isPlaying() )
			{
				m.start();
				but.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
				// Resetting to 1 is what makes the cycle begin at full volume each time a track
				// starts.
				vol[butnum].setVol(1);
			     
       			m.setVolume(vol[butnum].getVol(),vol[butnum].getVol());
			}
			else
			{
		        vol[butnum].rotateVol();
       			m.setVolume(vol[butnum].getVol(),vol[butnum].getVol());

       			// getToggleNum returns a float, so the index is compared with float literals.
       			if(vol[butnum].getToggleNum()==1f)
       			{
       				but.setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);//cyan
       			}
       			else if(vol[butnum].getToggleNum()==0f)
       			{
       				but.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
       			}
       			else if(vol[butnum].getToggleNum()==2f)
       			{
       				but.clearColorFilter();	
       				m.stop();
       				// Releases the player, nulls the slot and decrements tracksP; the m returned
       				// afterwards refers to the released player.
       				destoryMP3(butnum);
       			}
			}
			return m;
    }

    //endIt()
    //method called to finish the activity
    public void endIt()
    {
    	finish();
    }
    
    
    //onStop()
    //makes sure the mediaplayer objects get destroyed when the activity stops
    @Override
	protected void onStop()
    {
    	super.onStop();
    
        // Each loaded slot decrements tracksP once, so this loop brings the count back to 0; the
        // Volume objects in vol are kept.
        for(int i = 0; i < num; i++){
            destoryMP3(i);
        }
        //set filters to clear
        ((ImageButton)findViewById(R.id.frogBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.bellBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.duckBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.iconBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.musicBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.oceanBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.rainBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.relaxBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.sleepBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.thuderBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.windBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.woodBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.Birds)).clearColorFilter();
        ((ImageButton)findViewById(R.id.owlBtn)).clearColorFilter();
        ((ImageButton)findViewById(R.id.clockBtn)).clearColorFilter(); 
    }
    
    //onDestroy()
    //cancels the sleep timer so it does not outlive the activity
    @Override
    protected void onDestroy()
    {
    	// aCounter stays null until the timer button is first pressed.
    	if(aCounter != null){
    		aCounter.cancel();
    	}
    	super.onDestroy();
    }
    
    //destoyMP3(n)
    //method to destroy the mediaplayer objects and make sure they are not going when destroy is called
    public void destoryMP3(int n)
    {
        // The null check makes an empty slot a no-op, which lets onStop loop over all 11 slots,
        // and the count only drops for a player that really exists.
        if(sounds[n] != null){
            if(sounds[n].isPlaying()) sounds[n].stop();
            tracksP--;
            sounds[n].release();
            sounds[n] = null;
        }
    }
    
    //Button timer()
    //Start the timer
    public void timer(View view)
    {
    	
    	//--------change color of Timer button to blue---------// 
		((ImageButton)findViewById(R.id.timerBtn)).setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
	   //--------Code to incriment timer--------//	
    	if(totalCount == 0){
    		// Each press moves 0 to 2, 2 to 5, 5 to 15, 15 to 30, 30 to 60, and 60 back to 2
    		// minutes, each multiplied by 60000 ms per minute.
    		totalCount = 2*60000;
    	}else if(totalCount == 2*60000){
    		totalCount = 5*60000;
    	}else if(totalCount == 5*60000){
    		totalCount = 15*60000;
    	}else if(totalCount == 15*60000){
    		totalCount = 30*60000;
    	}else if(totalCount == 30*60000){
    		totalCount = 60*60000;
    	}else if(totalCount == 60*60000){
    		totalCount = 2*60000;
    	}
    	 // Only the starting values of the time picker are taken from the current clock; the
    	 // countdown does not depend on them.
    	 Calendar c = Calendar.getInstance(); 
         mHour = c.get(Calendar.HOUR_OF_DAY);
         mMinute = c.get(Calendar.MINUTE);
         //-------prompt user then Counting Timer-------
        Toast.makeText(getApplicationContext(), "Stop in " + Integer.toString(totalCount/60000) + " Minutes", Toast.LENGTH_SHORT ).show(); 
    	// The launching screen finishes itself when it receives result 10, so ending this activity
    	// also leaves the app.
    	setResult(10);
    	
    	//cancel timer if it's running then reset it
    	if(aCounter != null){
    		// Cancelling first keeps a single countdown, and each press restarts the full new
    		// length from now.
    		aCounter.cancel();
    	}
    	
    	 // For example, the 5-minute step gives 300000 ms with a 1000 ms tick; onTick does
    	 // nothing, so only onFinish matters.
    	 aCounter = new CountDownTimer(totalCount, 1000) {
  	        @Override
  	        public void onTick(long millisUntilFinished) {
  	        }
  	        @Override
  	        public void onFinish() {
  	            	// The qualified player.this is needed inside the anonymous class, and
  	            	// finishing leads to onStop, which releases every track.
  	            	player.this.finish();
  	        }
  	     };
  	     aCounter.start();
    }
    
    @Override
    protected Dialog onCreateDialog(int id) 
    {
        // Only id 0 builds a dialog; the false argument gives a 12-hour picker, and any other id
        // returns null.
        switch (id) 
        {
     
        case TIME_DIALOG_ID:
            return new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
        }
        return null;
    }
    // the callback received when the user "sets" the time in the dialog
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =new TimePickerDialog.OnTimeSetListener() 
    {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) 
        {
            // The picked time is stored for the next dialog only and does not change the sleep
            // timer.
            mHour = hourOfDay;
            mMinute = minute;
        }
    };
}
