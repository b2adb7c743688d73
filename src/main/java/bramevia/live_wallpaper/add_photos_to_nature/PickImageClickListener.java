/*
 * Stops the scale animation on the images button, then opens the system image picker over external
 * media. The picker's result returns to the collage with request code 1.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickImageClickListener implements View.OnClickListener {
	final Collage_class parent;

	PickImageClickListener(Collage_class collage) {
		parent = collage;
	}

	@Override
	public void onClick(View v) {
		parent.imagesButton.clearAnimation();
		parent.scaleAnim.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		parent.startActivityForResult(intent, 1);
	}

}
