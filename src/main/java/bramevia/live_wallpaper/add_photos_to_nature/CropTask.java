package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Cuts the photo to the template off the UI thread: the photo's pixels stay where the template is
 * opaque and the rest turns transparent. The result goes to the activity's handler as message 3.
 */
class CropTask implements Runnable {
	final CropActivity activity;
	final Bitmap photo;
	final Bitmap template;

	CropTask(CropActivity activity, Bitmap photo, Bitmap template) {
		this.activity = activity;
		this.photo = photo;
		this.template = template;
	}

	@Override
	public void run() {
		Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(template, 0, 0, null);
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(photo, 0, 0, paint);
		activity.cropController.obtainMessage(3, result).sendToTarget();
	}
}
