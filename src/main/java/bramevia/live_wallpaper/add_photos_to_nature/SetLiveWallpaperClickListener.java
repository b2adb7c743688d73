/*
 * Copies the current collage layout into a new ARGB bitmap and stores it in the static
 * previewBitmap field of Erase_photo_background_Service. It then opens the system live wallpaper
 * screen. The copy passes from the layout's drawing cache through placeholderDrawable onto a
 * canvas over Collage_class.sourceBitmap. Any failure in that copy shows a toast and stops before
 * the wallpaper screen opens.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

class SetLiveWallpaperClickListener implements View.OnClickListener {
	final Collage_class parent;

	SetLiveWallpaperClickListener(Collage_class collage) {
		parent = collage;
	}

	@Override
	public void onClick(View v) {
		// Enabling and building the cache first makes getDrawingCache return the layout's current
		// rendering. If it returns null, editBitmap.getWidth() throws inside the try, and the
		// catch reports the failure.
		Collage_class.collageLayout.setDrawingCacheEnabled(true);
		Collage_class.collageLayout.buildDrawingCache();
		Bitmap editBitmap = Collage_class.collageLayout.getDrawingCache();

		// An exception anywhere in the copy stops here with a message, so the wallpaper preview
		// does not open with an old or missing picture.
		try {
			// Drawing into a separate bitmap keeps the snapshot after destroyDrawingCache discards
			// the cache; a 720x1280 layout gives a 720x1280 ARGB_8888 copy.
			Collage_class.sourceBitmap = Bitmap.createBitmap(editBitmap.getWidth(),
					editBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(Collage_class.sourceBitmap);

			parent.placeholderDrawable = new BitmapDrawable(editBitmap);
			parent.placeholderDrawable.setBounds(0, 0, editBitmap.getWidth(),
					editBitmap.getHeight());

			parent.placeholderDrawable.draw(canvas);
			Erase_photo_background_Service.previewBitmap = Collage_class.sourceBitmap;
			Collage_class.collageLayout.destroyDrawingCache();
		} catch (Exception e) {
			Toast.makeText(parent.getApplicationContext(), "Image could not be set as wallpaper", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent();
		// API level 16 and above can open the preview of this app's service directly by component.
		// Older releases get the general live wallpaper chooser plus a custom toast.
		if (Build.VERSION.SDK_INT > 15) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			String pkg = Erase_photo_background_Service.class.getPackage().getName();

			String cls = Erase_photo_background_Service.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(pkg, cls));
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			LayoutInflater toastLayoutInflater = parent.getLayoutInflater();
			View toastLayout = toastLayoutInflater.inflate(R.layout.photo_toast,
					(ViewGroup) parent.findViewById(R.id.custom_toast_layout));
			Toast toast = new Toast(parent.getApplicationContext());
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setView(toastLayout);
			toast.show();
		}
		// Request code 0 differs from the image picker's 1, so the two results come back with
		// distinct codes.
		parent.startActivityForResult(intent, 0);
	}

}
