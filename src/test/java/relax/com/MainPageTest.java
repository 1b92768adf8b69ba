/*
 * Exercises the main page under Robolectric: each test builds relax_2 with setup(), presses
 * buttons found by walking mainLayout, and reads the intent the shadow activity recorded. The four
 * scene buttons must start player with the extra "int" set to their scene number, and the fifth
 * button must open help, whose text shows string page2. mainScreen(null) must inflate a new layout
 * with one child fewer and no AdView last. Of the results tested, only code 10 finishes the main
 * page.
 */
package relax.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import relax.calmmoods.com.R;

/** The main page: scene buttons, help page, layout again, and closing along with the player. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest
{
	/** The main page's buttons in layout order: scenes 1 to 4, then help. */
	static List<View> buttons(View view, List<View> found)
	{
		// Depth-first walk in layout order: an ImageButton is collected without looking inside it,
		// any other ViewGroup is searched child by child, and plain views are skipped.
		if (view instanceof ImageButton)
			found.add(view);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
				buttons(((ViewGroup)view).getChildAt(i), found);
		return found;
	}

	/** Presses a main page button and returns the intent it started. */
	static Intent press(relax_2 main, int button)
	{
		// The index is zero-based, so press(main, 0) is scene 1 and press(main, 4) is help; an
		// index past the buttons found throws IndexOutOfBoundsException.
		buttons(main.findViewById(R.id.mainLayout), new ArrayList<>()).get(button).performClick();
		// Robolectric hands back the next recorded started intent, or null if the click started
		// nothing, in which case the caller's getComponent() throws.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void sceneButtonsStartPlayerWithTheirNumber()
	{
		relax_2 main = Robolectric.buildActivity(relax_2.class).setup().get();
		for (int scene = 1; scene <= 4; scene++)
		{
			Intent started = press(main, scene - 1);
			assertEquals(player.class.getName(), started.getComponent().getClassName());
			// The default of -1 lies outside scenes 1 to 4, so a missing extra fails the
			// assertion.
			assertEquals(scene, started.getIntExtra("int", -1));
		}
	}

	@Test
	public void helpButtonOpensHelpText()
	{
		relax_2 main = Robolectric.buildActivity(relax_2.class).setup().get();
		Intent started = press(main, 4);
		assertEquals(help.class.getName(), started.getComponent().getClassName());
		help page = Robolectric.buildActivity(help.class, started).setup().get();
		// The content frame's first child is the root of the help layout; its first child must be
		// the TextView.
		ViewGroup scroll = (ViewGroup)((ViewGroup)page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(page.getString(R.string.page2), ((TextView)scroll.getChildAt(0)).getText().toString());
	}

	@Test
	public void mainScreenInflatesMainAgainWithoutBanner()
	{
		relax_2 main = Robolectric.buildActivity(relax_2.class).setup().get();
		ViewGroup before = main.findViewById(R.id.mainLayout);
		main.mainScreen(null);
		ViewGroup after = main.findViewById(R.id.mainLayout);
		assertNotSame(before, after);
		// The rebuilt layout lacks the banner that the launch adds (see StartTest), e.g. 6
		// children before and 5 after.
		assertEquals(before.getChildCount() - 1, after.getChildCount());
		assertFalse(after.getChildAt(after.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void onlyResultTenClosesMainPage()
	{
		relax_2 main = Robolectric.buildActivity(relax_2.class).setup().get();
		Intent started = press(main, 0);
		// Code 0 must leave the page open; 10 is the code the player sets when its timer is used
		// (PlayerTest).
		shadowOf(main).receiveResult(started, 0, null);
		assertFalse(main.isFinishing());
		shadowOf(main).receiveResult(started, 10, null);
		assertTrue(main.isFinishing());
	}
}
