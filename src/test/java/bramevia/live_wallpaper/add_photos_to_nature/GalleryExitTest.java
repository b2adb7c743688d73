/*
 * Robolectric tests for the saved-collage gallery, the full-screen viewer and the exit web page.
 * `openGallery` reaches the gallery through the home screen's creations button. `exitScreen`
 * reaches the exit page by pressing back on the home screen. The gallery test writes JPEG files
 * into the app's folder on external storage. It then walks them through viewing, wallpaper, share
 * and delete in one sequence, because each step depends on the viewer's state after the step
 * before.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import bramevia.live_wallpaper.add_photos_to_nature.exithtml.Exit;

@RunWith(RobolectricTestRunner.class)
public class GalleryExitTest {
	@Before
	public void reset() {
		TestSupport.resetApp();
	}

	private static New_Gallery openGallery() {
		Main_Page home = Robolectric.buildActivity(Main_Page.class).setup().get();
		home.findViewById(R.id.creations).performClick();
		return Robolectric.buildActivity(New_Gallery.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void savedCollagesAreViewedSetAsWallpaperSharedAndDeleted() throws Exception {
		// The storage folder holds no images yet, so the gallery is expected to show no
		// thumbnails.
		assertEquals(0, ((ViewGroup) openGallery().findViewById(R.id.thumbnails)).getChildCount());
		// Files written under this folder are the ones the gallery lists.
		File folder = new File(Environment.getExternalStorageDirectory(), "Add photos to Nature");
		File first = TestSupport.photo(new File(folder, "Image-1.jpg"), 300, 400, ExifInterface.ORIENTATION_NORMAL);
		File second = TestSupport.photo(new File(folder, "Image-2.jpg"), 2000, 1500, ExifInterface.ORIENTATION_NORMAL);

		New_Gallery gallery = openGallery();
		ViewGroup thumbnails = gallery.findViewById(R.id.thumbnails);
		assertEquals(2, thumbnails.getChildCount());
		// Tapping the second thumbnail must open the viewer at index 1.
		thumbnails.getChildAt(1).performClick();
		Intent open = shadowOf(gallery).getNextStartedActivity();
		assertEquals(1, open.getIntExtra("position", -1));
		// Counts the process's open file descriptors before the viewer decodes its pages.
		int files = new File("/proc/self/fd").list().length;
		ImageViewPager viewer = Robolectric.buildActivity(ImageViewPager.class, open).setup().get();
		// Each page's file is closed once it is decoded.
		assertTrue(new File("/proc/self/fd").list().length < files + 2);
		// The viewer opens on the page that was tapped.
		assertEquals(1, viewer.viewPager.getCurrentItem());
		// Pages are decoded halved while both sides stay at least 300: 2000 x 1500 gives 500 x 375.
		Bitmap page = ((BitmapDrawable) ((ImageView) viewer.viewPager.getChildAt(1)).getDrawable()).getBitmap();
		assertEquals(500, page.getWidth());
		assertEquals(375, page.getHeight());

		viewer.findViewById(R.id.setwall).performClick();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(viewer).getNextStartedActivity().getAction());
		// The wallpaper preview keeps the full 2000-pixel width rather than the halved page.
		assertEquals(2000, Erase_photo_background_Service.previewBitmap.getWidth());

		viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
		// Sharing starts a chooser; the SEND intent sits inside it as EXTRA_INTENT.
		Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared bitmap is also full size, not the decoded page.
		assertEquals(2000, ImageViewPager.sharedBitmap.getWidth());
		// The image store refuses the copy: nothing is sent, and the user is told.
		ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(TestSupport.MediaProvider.class));
		viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
		// Nothing is started when the share fails.
		assertNull(shadowOf(viewer).getNextStartedActivity());
		assertEquals("Image could not be shared", ShadowToast.getTextOfLatestToast());

		// BUTTON_POSITIVE is answered first, so `second` still exists for the BUTTON_NEGATIVE
		// round to delete.
		for (int answer : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			viewer.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
			ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
			TestSupport.idle();
			// NO (positive slot) keeps the file, YES (negative slot) deletes the one on show.
			assertEquals(answer == DialogInterface.BUTTON_POSITIVE, second.exists());
		}
		assertTrue(first.exists());
		// Only the first image path remains listed after the delete.
		assertEquals(1, New_Gallery.imagePaths.size());
		assertTrue(viewer.isFinishing());
		// After deleting, the viewer closes and reopens the gallery.
		assertEquals(New_Gallery.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void viewerWatermarkIsBlackTextOnWhiteOutline() {
		// Clearing the paths lets the viewer open at position 0 with no pages to decode.
		New_Gallery.imagePaths.clear();
		ImageViewPager viewer = Robolectric.buildActivity(ImageViewPager.class, new Intent().putExtra("position", 0)).setup().get();
		Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.BLUE);
		// The watermark is drawn on a plain blue 200 x 100 bitmap, so any pixel that is not blue
		// comes from the mark.
		Bitmap marked = viewer.drawWatermark(source, "WWWW", new Point(10, 60), Color.BLACK, 90, 40, true);
		TestSupport.assertOutlinedText(marked);
		// The far top-right corner lies away from the text and stays blue.
		assertEquals(Color.BLUE, marked.getPixel(190, 10));
		// The source keeps its blue at (30,50), so the marks are expected on the returned bitmap
		// rather than on the source.
		assertEquals(Color.BLUE, source.getPixel(30, 50));
	}

	private static Exit exitScreen() {
		Main_Page home = Robolectric.buildActivity(Main_Page.class).setup().get();
		home.onBackPressed();
		return Robolectric.buildActivity(Exit.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void exitScreenShowsShippedPageAndClosesOnConfirm() throws Exception {
		Exit exit = exitScreen();
		WebView page = exit.findViewById(R.id.webview);
		// The page comes from the app's assets, and the asset must exist.
		assertEquals("file:///android_asset/exit.html", shadowOf(page).getLastLoadedUrl());
		assertNotNull(exit.getAssets().open("exit.html"));
		// The buttons stay hidden until `onPageFinished` runs, which then shows them and hides the
		// loading view.
		assertEquals(View.INVISIBLE, exit.findViewById(R.id.buttons).getVisibility());
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		assertEquals(View.VISIBLE, exit.findViewById(R.id.buttons).getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.loading).getVisibility());

		exit.findViewById(R.id.exit_button).performClick();
		// The positive answer of the confirm dialog finishes the exit screen once the queued tasks
		// run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void nonWebLinksGoToOtherAppsAndWebLinksStay() {
		Exit exit = exitScreen();
		WebView page = exit.findViewById(R.id.webview);
		WebViewClient client = shadowOf(page).getWebViewClient();
		// Returning false leaves https links inside the WebView, so no activity starts.
		assertFalse(client.shouldOverrideUrlLoading(page, "https://example.org/"));
		assertNull(shadowOf(exit).getNextStartedActivity());
		// Returning true means the market link is handed to another app as ACTION_VIEW.
		assertTrue(client.shouldOverrideUrlLoading(page, "market://details?id=bramevia.live_wallpaper.add_photos_to_nature"));
		Intent other = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, other.getAction());
		assertEquals("market", other.getData().getScheme());
		// A link that no app on the phone opens leaves the exit screen as it is.
		shadowOf(exit.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(page, "market://details?id=bramevia.live_wallpaper.add_photos_to_nature"));
		assertFalse(exit.isFinishing());
		assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadErrorClosesExitScreenOnlyBeforeThePageLoaded() {
		Exit exit = exitScreen();
		WebView page = exit.findViewById(R.id.webview);
		WebViewClient client = shadowOf(page).getWebViewClient();
		// An error that arrives after the page finished loading must leave the screen open.
		client.onPageFinished(page, "file:///android_asset/exit.html");
		client.onReceivedError(page, -2, "offline", "file:///android_asset/exit.html");
		assertFalse(exit.isFinishing());

		exit = exitScreen();
		page = exit.findViewById(R.id.webview);
		// The same error on a fresh screen, before any page finished, shows a toast and closes the
		// screen.
		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", "file:///android_asset/exit.html");
		assertEquals("Unable to Load Ads.. Network Connection Error", ShadowToast.getTextOfLatestToast());
		assertTrue(exit.isFinishing());
	}
}
