package relax.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import relax.calmmoods.com.R;

/**
 * Main page. It shows a banner ad and opens the player with the chosen scene number.
 */
public class relax_2 extends Activity 
{	        
	 AdView adView;                                           //banner ad shown on the main screen
	 Intent myIntent;                                         // these intents are to allow me to pass values
     Intent myIntent2;
        
	//onCreate()
	//method to initialize Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The ad unit id is passed unchanged to AdView.
        String pubID = "YOUR_ADMOB_PUBLISHER_ID";               
        adView = new AdView(this,AdSize.BANNER,pubID);           //Creates new ad view screen for user
     	LinearLayout layout = findViewById(R.id.mainLayout);
        AdRequest r = new AdRequest();                               // requests ads
        adView.setBackgroundColor(Color.WHITE);                     
        adView.loadAd(r);                                            //Loads Ads
        // The ad is added after the inflated content, so it appears below the buttons in
        // mainLayout.
        layout.addView(adView);                           
        findViewById(R.id.mainLayout).invalidate();                 //redraws the layout with the ad
    }
    
   
 
    //play1 - Button
    public void play1(View view)                                    //pass info that displays what image the user selected with page number
    {
		 myIntent = new Intent(this, player.class);                 //creates new intent to go to next page
		 // player reads only the "int" extra, which picks the scene. Scene 1 uses the default
		 // layout and music.
		 myIntent.putExtra("int", 1);                               //pass in int 
		 myIntent.putExtra("string", "hello");
		 // Request code 1 is not checked on return. Only the result code matters in
		 // onActivityResult.
		 startActivityForResult(myIntent, 1);

    }
    
    public void play2(View view)                                   //uses button1's algorithm to pass info and set next page
    {
		 myIntent = new Intent(this, player.class);
		 myIntent.putExtra("int", 2);
		 myIntent.putExtra("string", "wow");
		 startActivityForResult(myIntent, 1);

    }
    public void play3(View view)
    {
		 myIntent = new Intent(this, player.class);
		 myIntent.putExtra("int", 3);
		 myIntent.putExtra("string", "wow");
		 startActivityForResult(myIntent, 1);

    }
    public void play4(View view)
    {
		 myIntent = new Intent(this, player.class);
		 myIntent.putExtra("int", 4);
		 myIntent.putExtra("string", "wow");
		 startActivityForResult(myIntent, 1);

    }
	
    public void helpScreen(View view)                               //opens new screen with help stuff
    {
		 myIntent2 = new Intent(this, help.class);
		 startActivity(myIntent2);
	
    }

    public void mainScreen(View view)
    {
    	// Re-inflating replaces the view tree, so the banner added in onCreate is not part of the
    	// new layout.
    	setContentView(R.layout.main); 
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        // player sets result 10 when its sleep timer is used, so the whole app closes along with
        // it. Any other result leaves this page open.
        if (resultCode == 10) 
        {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        adView.destroy();                                           //frees the ad view with the page
        super.onDestroy();
    }
  
}
