/*
 * Robolectric tests of the collage flow, each starting from TestSupport.resetApp. They cover
 * picking and removing backgrounds, the collage's background strip, dragging, scaling and turning
 * a photo, and deleting it on a long press. They also cover building styled text, saving and
 * sharing the collage, the watermark, the help dialog, and handing the collage to the wallpaper
 * preview. Most checks compare one pixel or a size of bitmaps read back from views or files.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {
	@Before
	public void reset() {
		// Static fields such as BackgroundIds.defaultBackground and previewBitmap outlive an
		// activity. The later checks that the default is bg1 and previewBitmap is null rely on
		// this reset.
		TestSupport.resetApp();
	}

	/**
	 * Colour of a drawable's top-left pixel. A collage activity is built only to reach its
	 * resources. Used to tell which background is on show.
	 */
	private static int color(int drawable) {
		Collage_class any = Robolectric.buildActivity(Collage_class.class).get();
		return BitmapFactory.decodeResource(any.getResources(), drawable).getPixel(0, 0);
	}

	/**
	 * Top-left pixel of what an ImageView shows; this helper assumes the drawable is a
	 * BitmapDrawable.
	 */
	private static int shown(ImageView image) {
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void chosenBackgroundOpensCollageAndStripChangesIt() {
		BackGroundSelection choice = Robolectric.buildActivity(BackGroundSelection.class).setup().get();
		LinearLayout rows = choice.findViewById(R.id.linear1);
		// Fifteen rows, one per drawable that BackGroundSelection lists.
		assertEquals(15, rows.getChildCount());
		((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
		// Child 1 of a row is its Remove button. After tapping it on row 0, 14 rows remain.
		assertEquals(14, rows.getChildCount());
		((ViewGroup) rows.getChildAt(2)).getChildAt(0).performClick();
		// With the first row gone, the rows start at bg2, so row 2 holds bg4, and tapping its
		// image makes bg4 the default.
		assertEquals(R.drawable.bg4, BackgroundIds.defaultBackground);
		Intent next = shadowOf(choice).getNextStartedActivity();
		assertEquals(Collage_class.class.getName(), next.getComponent().getClassName());
		// Choosing a background also finishes the picker.
		assertTrue(choice.isFinishing());

		// The collage is started with the intent the picker sent.
		Collage_class collage = Robolectric.buildActivity(Collage_class.class, next).setup().get();
		assertEquals(color(R.drawable.bg4), shown(collage.mainImage));
		// clickh shows the background strip in collageScroll and hides the button bar.
		collage.findViewById(R.id.clickh).performClick();
		assertEquals(View.VISIBLE, collage.collageScroll.getVisibility());
		assertEquals(View.INVISIBLE, Collage_class.buttonLayout.getVisibility());
		((ViewGroup) collage.findViewById(R.id.bgs)).getChildAt(7).performClick();
		// Child 7 of the bgs strip switches the background to bg8.
		assertEquals(color(R.drawable.bg8), shown(collage.mainImage));
		// back hides the strip again and brings the button bar back.
		collage.findViewById(R.id.back).performClick();
		assertEquals(View.INVISIBLE, collage.collageScroll.getVisibility());
		assertEquals(View.VISIBLE, Collage_class.buttonLayout.getVisibility());
	}

	@Test
	public void withoutChoiceCollageShowsDefaultBackground() {
		assertEquals(R.drawable.bg1, BackgroundIds.defaultBackground);
		Collage_class collage = Robolectric.buildActivity(Collage_class.class).setup().get();
		assertEquals(color(R.drawable.bg1), shown(collage.mainImage));
	}

	private static ImageView collageWithPhoto() {
		// A blank 100x100 bitmap stands as the cropped photo. The collage holds it as
		// collageLayout's child 1, which this helper returns.
		CropActivity.collageBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Robolectric.buildActivity(Collage_class.class).setup();
		return (ImageView) Collage_class.collageLayout.getChildAt(1);
	}

	@Test
	public void photoIsDraggedScaledAndTurned() {
		ImageView photo = collageWithPhoto();
		// Dragging from (10,10) to (40,50) adds the raw differences, 30 and 40, to the
		// translation.
		TestSupport.touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
		TestSupport.touch(photo, MotionEvent.ACTION_MOVE, 40, 50);
		// The handler records the view it saw last.
		assertSame(photo, TouchGestureHandler.view);
		assertEquals(30f, photo.getTranslationX(), 0.01f);
		assertEquals(40f, photo.getTranslationY(), 0.01f);

		// Fingers 100 apart along x, then 200 apart along y: twice the size, a quarter turn.
		TestSupport.touch2(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0);
		TestSupport.touch2(photo, MotionEvent.ACTION_MOVE, 0, 0, 0, 200);
		assertEquals(2f, photo.getScaleX(), 0.01f);
		assertEquals(2f, photo.getScaleY(), 0.01f);
		assertEquals(90f, photo.getRotation(), 0.01f);
		// The two-finger move leaves the translation as it was, because a move with a span set
		// does not drag.
		assertEquals(30f, photo.getTranslationX(), 0.01f);
	}

	@Test
	public void longPressAsksBeforeDeletingPhoto() {
		ImageView photo = collageWithPhoto();
		// Both answers are tried on the same photo, positive first, since the negative answer
		// removes it.
		for (int answer : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			TestSupport.touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
			// Running the main looper a second past the press lets the gesture detector's
			// long-press timer fire, which shows the delete dialog.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(ask.isShowing());
			// The finger is lifted before answering, which ends the gesture.
			TestSupport.touch(photo, MotionEvent.ACTION_UP, 10, 10);
			ask.getButton(answer).performClick();
			TestSupport.idle();
			assertFalse(ask.isShowing());
			// NO (positive slot) keeps the photo, YES (negative slot) removes it.
			assertEquals(answer == DialogInterface.BUTTON_POSITIVE, photo.getParent() != null);
		}
	}

	@Test
	public void textIsWrittenStyledAndPutOnCollage() {
		Collage_class collage = Robolectric.buildActivity(Collage_class.class).setup().get();
		// text34 opens the text dialog, whose buttons drive each of the steps that follow.
		collage.findViewById(R.id.text34).performClick();
		Dialog textDialog = ShadowDialog.getLatestDialog();
		textDialog.findViewById(R.id.textalert).performClick();
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(input).getView()).setText("Hello nature");
		input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		textDialog.findViewById(R.id.coloralert).performClick();
		// Item 2 of the colour list is Red.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		textDialog.findViewById(R.id.sizealert).performClick();
		// Item 3 of the size list is "50".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		textDialog.findViewById(R.id.stylealert).performClick();
		// Picking font 1 loads its typeface into collage.typeface, which the preview then uses.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("Hello nature", collage.textView.getText().toString());
		assertEquals(Color.RED, collage.textView.getCurrentTextColor());
		assertEquals(50, collage.textSize);
		assertNotNull(collage.typeface);
		assertSame(collage.typeface, collage.textView.getTypeface());

		// Counted before applying, so the new text image must be the next child.
		int children = Collage_class.collageLayout.getChildCount();
		textDialog.findViewById(R.id.apply).performClick();
		assertFalse(textDialog.isShowing());
		assertEquals(children + 1, Collage_class.collageLayout.getChildCount());
		assertSame(collage.imageView, Collage_class.collageLayout.getChildAt(children));
		Bitmap text = ((BitmapDrawable) collage.imageView.getDrawable()).getBitmap();
		// A one-line text bitmap is wider than it is tall.
		assertTrue(text.getWidth() > text.getHeight());
		assertEquals(View.VISIBLE, Collage_class.textLayout.getVisibility());
		assertEquals(View.INVISIBLE, Collage_class.buttonLayout.getVisibility());
		// ok_text fixes the text in place and brings the button bar back.
		collage.findViewById(R.id.ok_text).performClick();
		assertEquals(View.INVISIBLE, Collage_class.textLayout.getVisibility());
		assertEquals(View.VISIBLE, Collage_class.buttonLayout.getVisibility());
	}

	@Test
	public void saveWritesCollageAsJpegAndScansIt() throws Exception {
		Collage_class collage = Robolectric.buildActivity(Collage_class.class).setup().get();
		collage.findViewById(R.id.saved).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Add photos to Nature").listFiles();
		assertEquals(1, saved.length);
		// The saved name is "Image-", then digits, then ".jpg".
		assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
		Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
		// The image is saved at the collage layout's width.
		assertEquals(Collage_class.collageLayout.getWidth(), image.getWidth());
		assertEquals("Image is saved to My Creations", ShadowToast.getTextOfLatestToast());
		// The saved path is handed to the media scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
		// A file in the folder's place: nothing can be written, and the user is told so.
		saved[0].delete();
		saved[0].getParentFile().delete();
		saved[0].getParentFile().createNewFile();
		collage.findViewById(R.id.saved).performClick();
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsWatermarkedCollage() {
		Collage_class collage = Robolectric.buildActivity(Collage_class.class).setup().get();
		// The menu item with id save starts sharing; it does not save to the folder.
		collage.onOptionsItemSelected(new RoboMenuItem(R.id.save));
		Intent chooser = shadowOf(collage).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND intent that carries the image as a stream.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The shared bitmap is kept in Collage_class.savedBitmap, at the layout's width.
		assertEquals(Collage_class.collageLayout.getWidth(), Collage_class.savedBitmap.getWidth());
		// The image store refuses the copy: nothing is sent, and the user is told.
		ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(TestSupport.MediaProvider.class));
		collage.onOptionsItemSelected(new RoboMenuItem(R.id.save));
		assertNull(shadowOf(collage).getNextStartedActivity());
		assertEquals("Image could not be shared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void watermarkIsBlackTextOnWhiteOutlineAtThePoint() {
		// Built but not set up, since drawTextOnBitmap needs no layout.
		Collage_class collage = Robolectric.buildActivity(Collage_class.class).get();
		Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.BLUE);
		Bitmap marked = collage.drawTextOnBitmap(source, "WWWW", new Point(10, 60), Color.BLACK, 90, 40, true);
		// The source still shows blue where the text lands, so the call leaves its input
		// untouched.
		assertEquals(Color.BLUE, source.getPixel(30, 50));
		TestSupport.assertOutlinedText(marked);
		// A corner far from the text keeps the background colour.
		assertEquals(Color.BLUE, marked.getPixel(190, 10));
	}

	@Test
	public void helpShowsTheGifAndCloses() {
		Collage_class collage = Robolectric.buildActivity(Collage_class.class).setup().get();
		collage.onOptionsItemSelected(new RoboMenuItem(R.id.help));
		Dialog help = ShadowDialog.getLatestDialog();
		// The help dialog's button opens a second dialog whose first child is a GifWebView that
		// loads gif2.gif from the assets.
		help.findViewById(R.id.button).performClick();
		AlertDialog gif = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(gif.isShowing());
		ViewGroup gifLayout = (ViewGroup) shadowOf(gif).getView();
		assertEquals("file:///android_asset/gif2.gif", shadowOf((GifWebView) gifLayout.getChildAt(0)).getLastLoadedUrl());
		gif.dismiss();
		// oki closes the help dialog.
		help.findViewById(R.id.oki).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void setAsWallpaperHandsCollageToWallpaperPreview() {
		Collage_class collage = Robolectric.buildActivity(Collage_class.class).setup().get();
		// After the reset there is no picture yet, so a picture present after the click must come
		// from set_wall.
		assertNull(Erase_photo_background_Service.previewBitmap);
		collage.findViewById(R.id.set_wall).performClick();
		Intent preview = shadowOf(collage).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(collage, Erase_photo_background_Service.class),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		Bitmap picture = Erase_photo_background_Service.previewBitmap;
		// The picture has the collage layout's width, and its pixel at (5,5) matches the top-left
		// colour of bg1, the default background.
		assertEquals(Collage_class.collageLayout.getWidth(), picture.getWidth());
		assertEquals(color(R.drawable.bg1), picture.getPixel(5, 5));
		assertNotEquals(0, picture.getHeight());
	}
}
