/*
 * Robolectric tests for the live wallpaper: the engine's drawing and touch response, the settings
 * screen and what it stores, the home screen widget, and the particle classes' movement. Tests
 * that use the engine set shared preferences or the static preview bitmap first and then build it
 * with engine(), because the test expects the engine to read them when it is created or made
 * visible. A touch at the screen centre then checks the same 8 px step for every kind of particle.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Runs before each test, so every test starts from the same static values whatever ran before
	 * it.
	 */
	@Before
	public void reset() {
		TestSupport.resetApp();
	}

	/** The engine the phone gets from the wallpaper service, on a 320 x 480 screen. */
	private static WallpaperEngine engine() {
		// onCreate comes before onSurfaceChanged, and the 320 x 480 size set here is what the
		// pixel checks, such as (10, 470), rely on.
		WallpaperEngine engine = (WallpaperEngine) Robolectric.setupService(Erase_photo_background_Service.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 320, 480);
		return engine;
	}

	private static void touch(WallpaperEngine engine) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 240, 0));
	}

	/** A touch at (160, 240) moves a particle 8 px towards it on each axis. */
	private static void assertStepTowardsTouch(float x, float y, Bitmap image, float newX, float newY) {
		// The step's sign comes from the particle's centre. A 100 px wide image at x = 100 has its
		// centre at 150 ≤ 160, so +8 is expected. At x = 120 the centre is 170, so -8. A centre
		// exactly on the touch counts as +8.
		assertEquals(x + image.getWidth() / 2f <= 160 ? 8f : -8f, newX - x, 0.01f);
		assertEquals(y + image.getHeight() / 2f <= 240 ? 8f : -8f, newY - y, 0.01f);
	}

	@Test
	public void engineDrawsPictureWithParticlesFollowingSettings() {
		// A 160 x 240 green picture. The check at (10, 470) lies outside that size, so it passes
		// only if the engine draws the picture across the whole 320 x 480 frame.
		Erase_photo_background_Service.previewBitmap = Bitmap.createBitmap(160, 240, Bitmap.Config.ARGB_8888);
		Erase_photo_background_Service.previewBitmap.eraseColor(0xff00ff00);
		// With direction "3" and a count of 7, the test expects all seven hearts to be fading
		// petals and none to be plain petals.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("Heart_direction", "3").putInt("bubblenumber", 7).commit();
		WallpaperEngine engine = engine();
		assertEquals(10, engine.leaves.size());
		assertEquals(5, engine.photos.size());
		assertEquals(0, engine.petals.size());
		assertEquals(7, engine.fadingPetals.size());
		Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		engine.drawFrame(new Canvas(frame));
		assertEquals(0xff00ff00, frame.getPixel(10, 470));

		LeafParticle leaf = engine.leaves.get(0);
		FallingPhoto photo = engine.photos.get(0);
		FadingPetalParticle heart = engine.fadingPetals.get(0);
		// Positions are copied before the touch because the touch moves these same particle
		// objects.
		float[] before = { leaf.getX(), leaf.getY(), photo.getX(), photo.getY(), heart.getX(), heart.getY() };
		touch(engine);
		assertStepTowardsTouch(before[0], before[1], leaf.getBitmap(), leaf.getX(), leaf.getY());
		assertStepTowardsTouch(before[2], before[3], photo.getBitmap(), photo.getX(), photo.getY());
		assertStepTowardsTouch(before[4], before[5], heart.getBitmap(), heart.getX(), heart.getY());

		// Becoming visible queues drawRunner on the handler. Hiding removes it, so a hidden
		// wallpaper schedules no more frames.
		engine.onVisibilityChanged(true);
		assertTrue(engine.handler.hasCallbacks(engine.drawRunner));
		engine.onVisibilityChanged(false);
		assertFalse(engine.handler.hasCallbacks(engine.drawRunner));

		// Hearts off and no collage sent: the default background, leaves and photos only.
		Erase_photo_background_Service.previewBitmap = null;
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("symbolheart", false).commit();
		// The hearts switch, turned off just above, only takes effect once visibility is set to
		// true again, which rebuilds the particle lists with no hearts.
		engine.onVisibilityChanged(true);
		assertEquals(0, engine.petals.size() + engine.fadingPetals.size());
		engine.drawFrame(new Canvas(frame));
		// The expected colour is the top-left pixel of drawable bg1, the background drawn when no
		// preview is set.
		int bg1 = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.bg1).getPixel(0, 0);
		assertEquals(bg1, frame.getPixel(10, 470));
		engine.onDestroy();
	}

	@Test
	public void settingsHideHeartOptionsAndTheirChoicesReachEngine() {
		Erase_photo_background_Settings_Activity settings = Robolectric.buildActivity(Erase_photo_background_Settings_Activity.class).setup().get();
		CheckBoxPreference hearts = (CheckBoxPreference) settings.findPreference("symbolheart");
		// The category holds its two heart rows only while the hearts box is checked. Unchecking
		// empties it and checking again restores both rows.
		assertEquals(2, settings.loveCategory.getPreferenceCount());
		hearts.setChecked(false);
		assertEquals(0, settings.loveCategory.getPreferenceCount());
		hearts.setChecked(true);
		assertEquals(2, settings.loveCategory.getPreferenceCount());
		TestSupport.idle();

		ListView list = settings.getListView();
		// List position 3 is the heart direction row and position 4 the count row, counted over
		// every row of the settings list.
		list.performItemClick(null, 3, 3);
		// Gives the new dialog time to attach before its list is read.
		TestSupport.frame();
		AlertDialog directions = ShadowAlertDialog.getLatestAlertDialog();
		ListView rows = directions.getListView();
		View first = rows.getAdapter().getView(0, null, rows);
		// With no saved choice, the first row, "Falling hearts", starts checked.
		assertTrue(((CheckedTextView) first.findViewById(R.id.check)).isChecked());
		assertEquals("Falling hearts", ((CheckedTextView) first.findViewById(R.id.check)).getText().toString());
		// Picking the second row stores the value "2" and closes the dialog.
		rows.performItemClick(null, 1, 1);
		TestSupport.idle();
		assertFalse(directions.isShowing());
		assertEquals("2", ((ImageListPreference) settings.findPreference("Heart_direction")).getValue());

		list.performItemClick(null, 4, 4);
		AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) shadowOf(count).getView()).setProgress(12);
		count.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();

		WallpaperEngine engine = engine();
		assertEquals(12, engine.petals.size());
		assertEquals(2, engine.direction);
		PetalParticle heart = engine.petals.get(0);
		float x = heart.getX(), y = heart.getY();
		touch(engine);
		assertStepTowardsTouch(x, y, heart.getBitmap(), heart.getX(), heart.getY());
	}

	@Test
	public void settingsRowsOpenPreviewAndStorePages() {
		Erase_photo_background_Settings_Activity settings = Robolectric.buildActivity(Erase_photo_background_Settings_Activity.class).setup().get();
		settings.onPreferenceClick(settings.findPreference("sharing"));
		// "sharing" opens the system's live wallpaper picker, and "secondapp" opens a market:
		// link.
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(settings).getNextStartedActivity().getAction());
		settings.onPreferenceClick(settings.findPreference("secondapp"));
		Intent store = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
	}

	@Test
	public void widgetTapOpensHome() {
		AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		// Tapping the widget's image should start Main_Page.
		int id = shadowOf(widgets).createWidget(WatchWidget.class, R.layout.widget);
		shadowOf(widgets).getViewFor(id).findViewById(R.id.image).performClick();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Main_Page.class.getName(), opened.getComponent().getClassName());
	}

	private static Object field(Object particle, String name) throws Exception {
		// getDeclaredField looks only at the particle's own class, so the named field must be
		// declared there and not in a superclass.
		Field field = particle.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(particle);
	}

	@Test
	public void particlesDriftWithinRangeAndWrapBackToTheirStart() throws Exception {
		Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// Start positions vary between particles, so 200 new pairs are tried to cover that spread.
		for (int i = 0; i < 200; i++) {
			PetalParticle petal = new PetalParticle(image, 300, 200);
			FallingPhoto photo = new FallingPhoto(image, 300, 200);
			float petalStart = petal.getX(), photoStart = photo.getX();
			petal.update(true);
			photo.update(true);
			// One update moves a petal by -1.5 up to just under 1.5 px sideways. A photo may drift
			// further to the right, just under 6 px.
			assertTrue(petal.getX() - petalStart >= -1.5f && petal.getX() - petalStart < 1.5f);
			assertTrue(photo.getX() - photoStart >= -1.5f && photo.getX() - photoStart < 6f);
			// Steps until the petal is a full image height above the top, with at most 1000 steps.
			// It must then be back at its start x, and one more update must put it at or near
			// maxY.
			for (int step = 0; step < 1000 && petal.getY() > -petal.getBitmap().getHeight(); step++) petal.update(true);
			assertEquals(petalStart, petal.getX(), 0.001f);
			petal.update(false);
			assertTrue(petal.getY() >= (int) field(petal, "maxY") - 3);
		}
	}

	@Test
	public void touchFollowingGivesUpAfterTwentySteps() {
		LeafParticle leaf = new LeafParticle(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 300, 200);
		leaf.setEnabled(true);
		// Nineteen steps towards the touch leave following on. The twentieth turns it off.
		for (int i = 0; i < 19; i++) leaf.moveTowards(0, 0);
		assertTrue(leaf.isEnabled());
		leaf.moveTowards(0, 0);
		assertFalse(leaf.isEnabled());
	}

	@Test
	public void fadingPetalBlinksByBandsOrStaysOpaque() throws Exception {
		FadingPetalParticle petal = new FadingPetalParticle(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 300, 200);
		Field x = FadingPetalParticle.class.getDeclaredField("x"), maxY = FadingPetalParticle.class.getDeclaredField("maxY");
		x.setAccessible(true);
		maxY.setAccessible(true);
		// maxY is set to 1000 by reflection before the petal's first update.
		maxY.set(petal, 1000);
		// Pairs of x and expected alpha: x = 400 gives 0, 300 gives 255, 210 gives 0 and 600 gives
		// 255. The message names the x that failed.
		int[][] blinking = { { 400, 0 }, { 300, 255 }, { 210, 0 }, { 600, 255 } };
		petal.update(false);
		for (int[] band : blinking) {
			x.set(petal, (float) band[0]);
			petal.updateAlpha();
			// paint is static and shared by every fading petal, so it holds the alpha from the
			// last updateAlpha call.
			assertEquals(band[0] + "", band[1], FadingPetalParticle.paint.getAlpha());
		}
		// After update(true), the same x = 400 that gave alpha 0 above must give 255.
		petal.update(true);
		x.set(petal, 400f);
		petal.updateAlpha();
		assertEquals(255, FadingPetalParticle.paint.getAlpha());
		assertNotEquals(0, petal.getBitmap().getWidth());
	}
}
