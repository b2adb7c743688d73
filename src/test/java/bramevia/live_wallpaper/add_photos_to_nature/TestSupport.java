package bramevia.live_wallpaper.add_photos_to_nature;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Input the tests make: photos, touches, and the media provider row a gallery pick points at. */
final class TestSupport {
	static final int YELLOW = 0xffffff00, BLUE = 0xff0000ff;

	/** Resets the app's statics, which outlive a test in Robolectric's sandbox. */
	static void resetApp() {
		BackgroundIds.defaultBackground = 2130837571;
		CropActivity.cropping = false;
		CropActivity.collageBitmap = null;
		SomeView.cropEnabled = false;
		SomeView.croppedBitmap = null;
		Main_Page.exitFlag = false;
		Main_Page.exitCounter = 0;
		Erase_photo_background_Service.previewBitmap = null;
	}

	/** A blue photo whose top-left quarter is yellow, saved as JPEG with the EXIF orientation. */
	static File photo(File file, int width, int height, int orientation) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(BLUE);
		Paint paint = new Paint();
		paint.setColor(YELLOW);
		new Canvas(bitmap).drawRect(0, 0, width / 2, height / 2, paint);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		ExifInterface exif = new ExifInterface(file.getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	/** The watermark at (10, 60), 40 px high: black letters edged in white. */
	static void assertOutlinedText(Bitmap marked) {
		boolean black = false, white = false;
		for (int x = 10; x < 100; x++) {
			for (int y = 30; y < 64; y++) {
				black |= marked.getPixel(x, y) == Color.BLACK;
				white |= marked.getPixel(x, y) == Color.WHITE;
			}
		}
		assertTrue(black && white);
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A two-finger event: pointer 0 at (x0, y0), pointer 1 at (x1, y1). */
	static void touch2(View view, int action, float x0, float y0, float x1, float y1) {
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = x0;
		coords[0].y = y0;
		coords[1].x = x1;
		coords[1].y = y1;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Lets the time of a frame pass, in which a newly shown window is attached. */
	static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Runs queued main-thread work after waiting for a worker thread to post some. */
	static void awaitPosted() throws InterruptedException {
		for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(20);
		}
	}

	/** The media provider's answer to a gallery pick: the DATA column holds the file's path. */
	public static class MediaProvider extends ContentProvider {
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
