/*
 * Sets SomeView's static cropEnabled flag to true, then asks the owner to close its activity.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.View;

class EnableClickListener implements
        View.OnClickListener {
    EnableClickListener(SomeView owner) {
        this.owner = owner;
    }
    final SomeView owner;
    @Override
    public void onClick(View v) {
    	// Static, so the value is shared by every SomeView and stays set after this activity
    	// closes.
    	SomeView.cropEnabled=true;
        owner.closeActivity();
        
    }
}
