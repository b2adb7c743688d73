package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

/**
 * YES in the viewer's delete dialog: deletes the picture on show and goes back to the gallery.
 */
class DeletePhotoConfirmListener implements DialogInterface.OnClickListener {
	final ImageViewPager viewer;

	DeletePhotoConfirmListener(ImageViewPager viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String path = (String) New_Gallery.imagePaths.remove(viewer.viewPager.getCurrentItem());
		new File(path).delete();
		viewer.startActivity(new Intent(viewer.getApplicationContext(), New_Gallery.class));
		viewer.finish();
	}
}
