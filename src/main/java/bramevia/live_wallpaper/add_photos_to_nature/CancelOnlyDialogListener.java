/*
 * Dialog button handler that cancels whichever dialog delivered the click, not a stored one, so
 * one instance can serve any dialog.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.DialogInterface;

class CancelOnlyDialogListener implements DialogInterface.OnClickListener {
	final Collage_class parent;

	CancelOnlyDialogListener(Collage_class collage) {
		parent = collage;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
