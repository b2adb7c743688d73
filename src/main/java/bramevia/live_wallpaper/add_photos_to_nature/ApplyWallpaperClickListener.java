/*
 * Reads the path of the page the viewer shows and decodes that file into the wallpaper service's
 * shared previewBitmap. It then asks the system to preview this app's live wallpaper, whose engine
 * takes that bitmap as its picture when it loads its scene.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Makes the picture on show the live wallpaper's picture and opens the wallpaper preview.
 */
class ApplyWallpaperClickListener implements View.OnClickListener {
	final ImageViewPager viewer;

	ApplyWallpaperClickListener(ImageViewPager viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v) {
		// The pager's current item is used as an index into imagePaths, so the pages and the list
		// must stay in the same order.
		String path = (String) New_Gallery.imagePaths.get(viewer.viewPager.getCurrentItem());
		// decodeFile gives null if the file cannot be read, and the engine then falls back to the
		// default background.
		Erase_photo_background_Service.previewBitmap = BitmapFactory.decodeFile(path);
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(viewer, Erase_photo_background_Service.class));
		viewer.startActivityForResult(intent, 0);
	}
}
