/*
 * Hides the text panel and shows the button panel, both static in Collage_class; unlike
 * ResetTouchClickListener it keeps the image's touch listener attached.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.View;

class ToggleVisibilityClickListener implements
        View.OnClickListener {
    ToggleVisibilityClickListener(Collage_class owner) {
        this.owner = owner;
    }
    final Collage_class owner;
    @Override
    public void onClick(View v) {
    	Collage_class.textLayout.setVisibility(View.INVISIBLE);	
    	Collage_class.buttonLayout.setVisibility(View.VISIBLE);
    }
}
