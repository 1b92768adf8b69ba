package relax.com;

import android.app.Activity;
import android.os.Bundle;

import relax.calmmoods.com.R;

/**
 * Help page. It shows how the scenes, the sound buttons and the timer work.
 */
public class help extends Activity 
{
	//onCreate()
	//method to initialize Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All text comes from the help layout; the test reads it as the string page2.
        setContentView(R.layout.help);
    }
}
