/*
 * Cancels the dialog, then removes from the static collage layout whichever view the static
 * TouchGestureHandler.view field currently holds.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.DialogInterface;

class RemoveStickerDialogListener implements DialogInterface.OnClickListener {
	final Collage_class parent;

	RemoveStickerDialogListener(Collage_class collage) {
		parent = collage;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		Collage_class.collageLayout.removeView(TouchGestureHandler.view);
	}

}
