package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.DialogInterface;

/**
 * NO in the viewer's delete dialog: only closes the dialog.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	final ImageViewPager viewer;

	CancelDialogListener(ImageViewPager viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
