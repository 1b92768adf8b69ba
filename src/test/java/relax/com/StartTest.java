/*
 * Finds the launcher activity through the package manager rather than by class name, builds it
 * with the launch intent and checks that mainLayout has children and ends with the AdView banner.
 */
package relax.com;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relax.calmmoods.com.R;

/** The start: the manifest's launcher activity, as Android opens it, shows the main page and its banner. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherOpensMainPageWithBannerLast() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(start, launch).setup().get();

		ViewGroup layout = main.findViewById(R.id.mainLayout);
		// More than one child, so the banner is not all the page holds.
		assertTrue(layout.getChildCount() > 1);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
	}
}
