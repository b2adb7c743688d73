/*
 * Removes the touch listener from the owner's image so it stops reacting to gestures, then hides
 * the text panel and shows the button panel.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.View;

class ResetTouchClickListener implements
        View.OnClickListener {
    ResetTouchClickListener(Collage_class owner) {
        this.owner = owner;
    }
    final Collage_class owner;
    @Override
    public void onClick(View v) {
    	owner.imageView.setOnTouchListener(null);
    	// textLayout and buttonLayout are static fields of Collage_class, not members of owner.
    	Collage_class.textLayout.setVisibility(View.INVISIBLE);	
    	Collage_class.buttonLayout.setVisibility(View.VISIBLE);
    }
}
