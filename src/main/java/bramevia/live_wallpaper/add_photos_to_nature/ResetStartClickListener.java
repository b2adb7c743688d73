/*
 * Resets SomeView's static cropEnabled flag to false, closes the owner's activity and launches
 * MainActivity from the owner's context.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Intent;
import android.view.View;

class ResetStartClickListener implements
        View.OnClickListener {
    ResetStartClickListener(SomeView owner) {
        this.owner = owner;
    }
    final SomeView owner;
    @Override
    public void onClick(View v) {
    	// Clearing the flag first is the only difference from StartActivityClickListener.
    	SomeView.cropEnabled=false;
        Intent intent = new Intent(owner.context, MainActivity.class);
        owner.closeActivity();
        owner.context.startActivity(intent);
    }
}
