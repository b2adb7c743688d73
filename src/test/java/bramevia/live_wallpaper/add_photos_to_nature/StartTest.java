/*
 * Robolectric tests for the launcher entry and the home screen. The home screen's buttons start
 * the backgrounds and creations screens. Back opens the exit screen and records the exit in static
 * fields of `Main_Page`.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bramevia.live_wallpaper.add_photos_to_nature.exithtml.Exit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void reset() {
		TestSupport.resetApp();
	}

	@Test
	public void launcherOpensHomeWhoseButtonsLeadToBackgroundsAndCreations() {
		// The launch intent comes from the package manifest and must resolve to `Main_Page`.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("bramevia.live_wallpaper.add_photos_to_nature");
		assertEquals(Main_Page.class.getName(), launch.getComponent().getClassName());
		Main_Page home = Robolectric.buildActivity(Main_Page.class, launch).setup().get();

		home.findViewById(R.id.start).performClick();
		assertEquals(BackGroundSelection.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.creations).performClick();
		assertEquals(New_Gallery.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOpensExitScreenAndRecordsTheExit() {
		Main_Page home = Robolectric.buildActivity(Main_Page.class).setup().get();
		// Back does not simply close home: it starts the exit screen and finishes home.
		home.onBackPressed();
		assertEquals(Exit.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
		assertTrue(Main_Page.exitFlag);
		// A single back press after the reset is expected to leave the counter at 1.
		assertEquals(1, Main_Page.exitCounter);
	}
}
