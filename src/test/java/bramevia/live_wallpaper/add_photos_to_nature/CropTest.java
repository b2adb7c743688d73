/*
 * Robolectric tests that follow a gallery photo from picking, through the crop screens, to the
 * collage. Each test first resets the app, serves the picked file through a test media provider
 * and builds the collage screen. `pick` taps the images button and hands back a media URI. The
 * shape list then sends the user to one of two crop paths. A list shape is cut out by the template
 * screen. Position 0 opens the free-hand screen, where a traced outline cuts the photo. Both paths
 * hand the result over in static fields, which the collage picks up when it is paused and resumed.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Kept beside the activity so tests can pause and resume the collage, which is when it takes a
	 * finished crop.
	 */
	private ActivityController<Collage_class> collageController;
	private Collage_class collage;

	@Before
	public void openCollage() {
		TestSupport.resetApp();
		// Binds the test provider to the "media" authority, so the content URI that `pick` hands
		// back resolves to the file path stored in `MediaProvider.path`.
		ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(TestSupport.MediaProvider.class));
		collageController = Robolectric.buildActivity(Collage_class.class).setup();
		collage = collageController.get();
	}

	/** The user taps "images" and picks the file in the gallery; gives the crop screen's intent. */
	private Intent pick(File photo) {
		// The provider reads this path when the collage resolves the picked URI, so it must be set
		// before the click.
		TestSupport.MediaProvider.path = photo.getPath();
		collage.findViewById(R.id.images).performClick();
		Intent pickIntent = shadowOf(collage).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pickIntent.getData());
		// The id 7 in the URI is arbitrary: the provider answers with the stored path whatever the
		// id.
		shadowOf(collage).receiveResult(pickIntent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// Null when the collage started nothing, for example after a file it could not decode.
		return shadowOf(collage).getNextStartedActivity();
	}

	@Test
	public void pickedPhotoIsTurnedUprightAndOpensCropScreen() throws Exception {
		Intent crop = pick(TestSupport.photo(folder.newFile("turned.jpg"), 800, 600, ExifInterface.ORIENTATION_ROTATE_90));
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		Bitmap photo = Collage_class.sourceBitmap;
		// EXIF ROTATE_90 on an 800 x 600 image swaps the sides, giving 600 wide by 800 high.
		assertEquals(600, photo.getWidth());
		assertEquals(800, photo.getHeight());
		// Turned a quarter clockwise, the yellow top-left quarter is now top-right.
		assertEquals(TestSupport.YELLOW | 0x000f0f0f, photo.getPixel(450, 100) | 0x000f0f0f);
		// OR-ing both sides with 0x000f0f0f sets the low four bits of each colour channel, so
		// small JPEG colour drift still compares equal.
		assertEquals(TestSupport.BLUE | 0x000f0f0f, photo.getPixel(100, 100) | 0x000f0f0f);
		// A picked file that is no photo keeps the collage open, with a message.
		assertNull(pick(folder.newFile("notes.txt")));
		assertEquals("This photo cannot be opened", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void largePhotoIsDecodedSampledAndUpright() throws Exception {
		// A 2000 x 1500 source is expected back halved at 1000 x 750, with no rotation for
		// ORIENTATION_NORMAL.
		pick(TestSupport.photo(folder.newFile("large.jpg"), 2000, 1500, ExifInterface.ORIENTATION_NORMAL));
		assertEquals(1000, Collage_class.sourceBitmap.getWidth());
		assertEquals(750, Collage_class.sourceBitmap.getHeight());
		assertEquals(TestSupport.YELLOW | 0x000f0f0f, Collage_class.sourceBitmap.getPixel(100, 100) | 0x000f0f0f);
	}

	/** Runs the crop's result message, draws the frame the phone draws next, then the rest. */
	private static void finishCrop(CropActivity crop) throws InterruptedException {
		// Polls until the crop result has set `drawingView`. The 250-round cap makes a missing
		// result fail on the asserts instead of hanging the test.
		for (int i = 0; i < 250 && crop.drawingView == null; i++) {
			TestSupport.awaitPosted();
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		View root = crop.getWindow().getDecorView();
		// Measures and lays the window out at its current size, then draws it once onto an
		// off-screen bitmap. Code that waits for the first real draw only runs after this.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
		// Runs whatever tasks the draw posted, such as finishing the crop screen.
		TestSupport.idle();
	}

	@Test
	public void shapeCropKeepsPhotoInsideTemplateAndLandsOnCollage() throws Exception {
		CropActivity crop = Robolectric.buildActivity(CropActivity.class,
				pick(TestSupport.photo(folder.newFile("p.jpg"), 300, 400, ExifInterface.ORIENTATION_NORMAL))).setup().get();
		assertTrue(crop.shapeDialog.isShowing());
		ListView shapes = crop.shapeDialog.findViewById(R.id.select_list);
		// Position 2 selects shape2; picking a shape is expected to close the dialog.
		assertEquals(17, shapes.getAdapter().getCount());
		shapes.performItemClick(null, 2, 0);
		assertFalse(crop.shapeDialog.isShowing());

		crop.onCropImageButton(crop.findViewById(R.id.cp_img));
		finishCrop(crop);
		assertTrue(crop.isFinishing());
		// shape2 is a square from 20 to 180 of 200 px, shown at 80 %: 16 to 144 on the screen.
		Bitmap cropped = CropActivity.shapeBitmap;
		assertEquals(TestSupport.YELLOW | 0x000f0f0f, cropped.getPixel(80, 80) | 0x000f0f0f);
		// Point (8,8) lies above the square's screen edge at 16, and (200,200) lies past 144, so
		// both must be fully transparent.
		assertEquals(0, cropped.getPixel(8, 8));
		assertEquals(0, cropped.getPixel(200, 200));
		// The bitmap handed to the collage must carry the same pixels as the shape result.
		assertEquals(cropped.getPixel(80, 80), CropActivity.collageBitmap.getPixel(80, 80));

		// The resume appends the crop, so the new view is expected at the old child count.
		int photos = Collage_class.collageLayout.getChildCount();
		collageController.pause().resume();
		ImageView added = (ImageView) Collage_class.collageLayout.getChildAt(photos);
		assertEquals(cropped.getPixel(80, 80), ((BitmapDrawable) added.getDrawable()).getBitmap().getPixel(80, 80));
		// The hand-off field must be cleared once the collage has taken it, so a later resume does
		// not add the photo again.
		assertNull(CropActivity.collageBitmap);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("You can add one more photo", ShadowToast.getTextOfLatestToast());
		// The first added photo is expected to record in preferences that its dialog was shown.
		assertFalse(collage.getSharedPreferences(collage.prefsName, 0).getBoolean("show_dialog1", true));
	}

	@Test
	public void templateIsChangedFromListAndMovedByTouch() throws Exception {
		CropActivity crop = Robolectric.buildActivity(CropActivity.class,
				pick(TestSupport.photo(folder.newFile("p.jpg"), 300, 400, ExifInterface.ORIENTATION_NORMAL))).setup().get();
		// Closes the shape dialog that opens with the screen, leaving the template button usable.
		crop.shapeDialog.dismiss();
		// Passing null shows the handler works without its view argument.
		crop.onChangeTemplateButton(null);
		Intent request = shadowOf(crop).getNextStartedActivity();
		// Built from the request intent, so `receiveResult` below can route the list's answer back
		// to that request.
		TemplateSelectDialog list = Robolectric.buildActivity(TemplateSelectDialog.class, request).setup().get();
		ListView templates = list.findViewById(R.id.select_list);
		templates.performItemClick(null, 5, 0);
		assertTrue(list.isFinishing());
		Intent answer = shadowOf(list).getResultIntent();
		assertEquals(5, answer.getIntExtra("POSITION", -1));
		shadowOf(crop).receiveResult(request, shadowOf(list).getResultCode(), answer);
		Bitmap template = ((BitmapDrawable) CropActivity.templateImage.getDrawable()).getBitmap();
		// In the chosen template, a point near the middle is opaque and a corner pixel is
		// transparent.
		assertNotEquals(0, template.getPixel(100, 105));
		assertEquals(0, template.getPixel(2, 2));

		// Dragging from (10,10) to (60,30) moves the template by 60 - 10 = 50 and 30 - 10 = 20.
		// The matrix is expected to start with no translation.
		TestSupport.touch(CropActivity.templateImage, MotionEvent.ACTION_DOWN, 10, 10);
		TestSupport.touch(CropActivity.templateImage, MotionEvent.ACTION_MOVE, 60, 30);
		float[] values = new float[9];
		CropActivity.templateImage.getImageMatrix().getValues(values);
		assertEquals(50f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);
	}

	/**
	 * Position 0 of the shape list is the free-hand choice: it finishes the crop screen and starts
	 * `MainActivity`, which is built here from that intent.
	 */
	private MainActivity freehandScreen() throws Exception {
		CropActivity crop = Robolectric.buildActivity(CropActivity.class,
				pick(TestSupport.photo(folder.newFile("p.jpg"), 300, 400, ExifInterface.ORIENTATION_NORMAL))).setup().get();
		((ListView) crop.shapeDialog.findViewById(R.id.select_list)).performItemClick(null, 0, 0);
		assertTrue(crop.isFinishing());
		Intent next = shadowOf(crop).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	/** Traces the square (50,50)-(150,150) in 20 px steps, back to the start when closed. */
	private static void traceSquare(SomeView view, boolean closed) {
		// Closed, this gives 1 DOWN + 20 MOVE = 21 points, the last back at (50,50). Open, it
		// gives 20 points, ending at (50,70).
		TestSupport.touch(view, MotionEvent.ACTION_DOWN, 50, 50);
		for (int i = 1; i <= 5; i++) TestSupport.touch(view, MotionEvent.ACTION_MOVE, 50 + i * 20, 50);
		for (int i = 1; i <= 5; i++) TestSupport.touch(view, MotionEvent.ACTION_MOVE, 150, 50 + i * 20);
		for (int i = 1; i <= 5; i++) TestSupport.touch(view, MotionEvent.ACTION_MOVE, 150 - i * 20, 150);
		for (int i = 1; i <= (closed ? 5 : 4); i++) TestSupport.touch(view, MotionEvent.ACTION_MOVE, 50, 150 - i * 20);
	}

	@Test
	public void freehandTraceCropsPhotoOntoCollage() throws Exception {
		MainActivity screen = freehandScreen();
		SomeView outline = screen.findViewById(R.id.some_view);
		// Unconstrained, the outline view takes the shared bitmap's width.
		assertEquals(MainActivity.sharedBitmap.getWidth(), outline.getWidth());
		// In a narrower space the outline view keeps to the room it is given.
		outline.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
		assertEquals(100, outline.getMeasuredWidth());
		// The closed trace completes the outline without an UP event, and a dialog with the cut
		// result is expected to appear.
		traceSquare(outline, true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Bitmap cropped = SomeView.croppedBitmap;
		assertEquals(MainActivity.sharedBitmap.getPixel(100, 100), cropped.getPixel(100, 100));
		// Points (20,20) and (160,100) lie outside the square (50,50)-(150,150), so the cut leaves
		// them transparent.
		assertEquals(0, cropped.getPixel(20, 20));
		assertEquals(0, cropped.getPixel(160, 100));

		// Confirming enables the crop and closes the free-hand screen.
		dialog.findViewById(R.id.okk).performClick();
		assertTrue(SomeView.cropEnabled);
		assertTrue(screen.isFinishing());
		int photos = Collage_class.collageLayout.getChildCount();
		collageController.pause().resume();
		// The test looks for the cropped photo one slot past the old child count. `assertSame`
		// demands the very same Bitmap object, not a copy.
		ImageView added = (ImageView) Collage_class.collageLayout.getChildAt(photos + 1);
		assertSame(cropped, ((BitmapDrawable) added.getDrawable()).getBitmap());
	}

	@Test
	public void outlineClosesWhenLiftedAfterMoreThanTwelvePointsOnly() throws Exception {
		MainActivity screen = freehandScreen();
		SomeView outline = screen.findViewById(R.id.some_view);
		Dialog before = ShadowDialog.getLatestDialog();
		// 1 DOWN + 10 MOVE + 1 UP records 12 points, which is not enough to close the outline on
		// lift.
		TestSupport.touch(outline, MotionEvent.ACTION_DOWN, 10, 10);
		for (int i = 1; i <= 10; i++) TestSupport.touch(outline, MotionEvent.ACTION_MOVE, 10 + i * 5, 10 + i * 3);
		TestSupport.touch(outline, MotionEvent.ACTION_UP, 60, 40);
		assertEquals(12, SomeView.points.size());
		// No new dialog means the outline stayed open and point collection goes on.
		assertSame(before, ShadowDialog.getLatestDialog());
		assertTrue(outline.collecting);

		// This second lift brings the count above twelve. The outline then closes by appending its
		// start point.
		TestSupport.touch(outline, MotionEvent.ACTION_UP, 70, 40);
		assertFalse(outline.collecting);
		assertEquals(outline.startPoint, SomeView.points.get(SomeView.points.size() - 1));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Start over: a fresh free-hand screen on the same photo.
		screen.findViewById(R.id.reset).performClick();
		// Reset finishes this screen and starts a new free-hand screen.
		assertTrue(screen.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
