/*
 * Sets the collage's main image to backgroundIds[id]. The index is fixed at construction, so each
 * listener always shows the same entry.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.View;

class ImageResourceClickListener implements View.OnClickListener {
	final Collage_class parent;
	final int id;

	ImageResourceClickListener(Collage_class collage, int inId) {
		parent = collage;
		id = inId;
	}

	@Override
	public void onClick(View v) {
		parent.mainImage.setImageResource(parent.backgroundIds[id]);

	}

}
