/*
 * Drives player activities opened as the main page opens them, passing the intent from a scene
 * button to buildActivity, and inspects the public sounds array, the tracksP count and button
 * colour filters. A media info provider set before each test lets ShadowMediaPlayer prepare and
 * play every track. Sound buttons step from full volume with a blue filter to half with cyan, then
 * release the track. Some buttons share a slot, at most seven tracks play, the timer cycles and
 * finishes the activity, stop releases all tracks, and the time picker keeps the time chosen.
 */
package relax.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import relax.calmmoods.com.R;

/** The player as the main page opens it: scenes, sound buttons, track limit, timer, stop and time picker. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest
{
	/**
	 * Opaque ARGB blue and cyan; assertEquals compares them with the button's filter by colour and
	 * mode.
	 */
	static final PorterDuffColorFilter BLUE = new PorterDuffColorFilter(0xFF0000FF, PorterDuff.Mode.SRC_IN);
	static final PorterDuffColorFilter CYAN = new PorterDuffColorFilter(0xFF00FFFF, PorterDuff.Mode.SRC_IN);

	/**
	 * Kept so a test can drive the lifecycle of the player that open() last built.
	 */
	ActivityController<player> controller;

	@Before
	public void mediaInfo()
	{
		// The host's part: Android knows each track's length, Robolectric is told it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	player open(int scene)
	{
		relax_2 main = Robolectric.buildActivity(relax_2.class).setup().get();
		// The player receives exactly the intent the main page started, scene extra included.
		controller = Robolectric.buildActivity(player.class, MainPageTest.press(main, scene - 1)).setup();
		return controller.get();
	}

	static ImageButton press(player p, int id)
	{
		ImageButton button = p.findViewById(id);
		button.performClick();
		return button;
	}

	@Test
	public void scenesSwapButtonsAndBackground()
	{
		int[] ids = {R.id.Birds, R.id.owlBtn, R.id.duckBtn, R.id.clockBtn, R.id.oceanBtn, R.id.frogBtn, R.id.bellBtn, R.id.woodBtn};
		// One character per entry of ids, V for VISIBLE and - for GONE; scene 2 "V-V--V-V" shows
		// Birds, duckBtn, frogBtn and woodBtn.
		String[] shown = {"V-V-V-V-", "V-V--V-V", "-V-V-VV-", "-V-V-V-V"};
		int[] backgrounds = {R.drawable.water, R.drawable.haywain, R.drawable.night, R.drawable.winter};
		for (int scene = 1; scene <= 4; scene++)
		{
			player p = open(scene);
			for (int i = 0; i < ids.length; i++)
				assertEquals("scene " + scene + " button " + i, shown[scene - 1].charAt(i) == 'V' ? View.VISIBLE : View.GONE,
						p.findViewById(ids[i]).getVisibility());
			// Robolectric records which drawable resource the background was created from.
			assertEquals(backgrounds[scene - 1], shadowOf(p.findViewById(R.id.layout).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void eachSoundButtonPlaysFullThenHalfThenReleases()
	{
		player p = open(1);
		// Each row is button id, index in p.sounds, expected raw resource; pairs such as Birds and
		// owlBtn share slot 1.
		int[][] buttons = {{R.id.Birds, 1, R.raw.seabeaks}, {R.id.owlBtn, 1, R.raw.owl}, {R.id.musicBtn, 0, R.raw.flute},
				{R.id.iconBtn, 2, R.raw.iconic}, {R.id.duckBtn, 3, R.raw.ducks}, {R.id.clockBtn, 3, R.raw.clock},
				{R.id.relaxBtn, 4, R.raw.midalpha}, {R.id.rainBtn, 5, R.raw.rain}, {R.id.oceanBtn, 6, R.raw.ocean},
				{R.id.windBtn, 7, R.raw.wind}, {R.id.thuderBtn, 8, R.raw.thunder}, {R.id.bellBtn, 9, R.raw.bell},
				{R.id.woodBtn, 9, R.raw.woodpecker}, {R.id.sleepBtn, 10, R.raw.lowalpha}, {R.id.frogBtn, 6, R.raw.frogs}};
		for (int[] b : buttons)
		{
			ImageButton button = press(p, b[0]);
			MediaPlayer track = p.sounds[b[1]];
			ShadowMediaPlayer shadow = shadowOf(track);
			assertEquals(b[2], shadow.getSourceResId());
			assertTrue(track.isPlaying() && track.isLooping());
			assertEquals(1f, shadow.getLeftVolume(), 0);
			assertEquals(BLUE, button.getColorFilter());

			// A second press keeps the same track playing at half volume.
			press(p, b[0]);
			assertTrue(track.isPlaying());
			assertEquals(0.5f, shadow.getRightVolume(), 0);
			assertEquals(CYAN, button.getColorFilter());

			// The third press releases the track and empties its slot, bringing tracksP back to 0,
			// so every row starts with nothing playing.
			press(p, b[0]);
			assertNull(button.getColorFilter());
			assertNull(p.sounds[b[1]]);
			assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
			assertEquals(0, p.tracksP);
		}
	}

	@Test
	public void musicFollowsScene()
	{
		// Scenes 2 to 4 load these tracks into slot 0; scene 1 loads flute, checked above.
		int[] music = {R.raw.nimrod, R.raw.vivaldi, R.raw.chopin};
		for (int scene = 2; scene <= 4; scene++)
		{
			player p = open(scene);
			press(p, R.id.musicBtn);
			assertEquals(music[scene - 2], shadowOf(p.sounds[0]).getSourceResId());
		}
	}

	@Test
	public void sharedSlotGoesOnWithTheLoadedTrack()
	{
		player p = open(1);
		press(p, R.id.Birds);
		MediaPlayer birds = p.sounds[1];
		press(p, R.id.owlBtn);
		// The owl button finds its slot already holding the birds track, so it steps that track to
		// half instead of loading owl, and the count stays 1.
		assertSame(birds, p.sounds[1]);
		assertEquals(R.raw.seabeaks, shadowOf(birds).getSourceResId());
		assertEquals(0.5f, shadowOf(birds).getLeftVolume(), 0);
		assertEquals(1, p.tracksP);
	}

	@Test
	public void atMostSevenTracksAtOnce()
	{
		player p = open(1);
		// Seven buttons whose tracks go into slots 0 to 6.
		for (int id : new int[] {R.id.musicBtn, R.id.Birds, R.id.iconBtn, R.id.duckBtn, R.id.relaxBtn, R.id.rainBtn, R.id.oceanBtn})
			press(p, id);
		assertEquals(7, p.tracksP);
		// An eighth is refused: slot 7 stays empty and the button gets no filter.
		ImageButton wind = press(p, R.id.windBtn);
		assertNull(p.sounds[7]);
		assertNull(wind.getColorFilter());

		// Half then release frees one place, so wind now plays and the count returns to 7.
		press(p, R.id.oceanBtn);
		press(p, R.id.oceanBtn);
		press(p, R.id.windBtn);
		assertTrue(p.sounds[7].isPlaying());
		assertEquals(7, p.tracksP);
	}

	@Test
	public void timerStepsRestartsAndFinishesPlayer()
	{
		player p = open(1);
		// Each press steps the timer and shows a toast; after 60 the cycle returns to 2.
		for (int minutes : new int[] {2, 5, 15, 30, 60, 2})
		{
			press(p, R.id.timerBtn);
			assertEquals("Stop in " + minutes + " Minutes", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(10, shadowOf(p).getResultCode());

		// Restart check: at minute 1 a press sets 5 minutes; nothing finishes at minute 5, so the
		// 2-minute timer was dropped, and finishing comes by 6:01.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		press(p, R.id.timerBtn);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		assertFalse(p.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(p.isFinishing());
	}

	@Test
	public void stopReleasesEveryTrackAndClearsFilters()
	{
		player p = open(1);
		ImageButton birds = press(p, R.id.Birds);
		ImageButton music = press(p, R.id.musicBtn);
		MediaPlayer track = p.sounds[1];
		// The player must release its tracks by the time pause then stop have run.
		controller.pause().stop();
		for (MediaPlayer sound : p.sounds)
			assertNull(sound);
		assertEquals(0, p.tracksP);
		// The reference taken before stopping shows the released player reached END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(track).getState());
		assertNull(birds.getColorFilter());
		assertNull(music.getColorFilter());
	}

	@Test
	public void timePickerOnlyForItsIdAndStoresTheTime()
	{
		player p = open(1);
		// Any id other than TIME_DIALOG_ID yields no dialog.
		assertNull(p.onCreateDialog(player.TIME_DIALOG_ID + 1));
		TimePickerDialog dialog = (TimePickerDialog)p.onCreateDialog(player.TIME_DIALOG_ID);
		// The positive click runs the set listener; a dialog created afterwards starts at 7:45, so
		// the time is kept by the player.
		dialog.updateTime(7, 45);
		dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		TimePickerDialog again = (TimePickerDialog)p.onCreateDialog(player.TIME_DIALOG_ID);
		assertEquals(7, shadowOf(again).getHourOfDay());
		assertEquals(45, shadowOf(again).getMinute());
	}
}
