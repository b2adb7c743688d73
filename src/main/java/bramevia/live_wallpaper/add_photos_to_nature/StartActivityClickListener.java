/*
 * Closes the owner's activity and opens MainActivity from the owner's context, leaving
 * SomeView.cropEnabled unchanged.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Intent;
import android.view.View;

class StartActivityClickListener implements
        View.OnClickListener {
    StartActivityClickListener(SomeView owner) {
        this.owner = owner;
    }
    final SomeView owner;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, MainActivity.class);
        // The intent is built before closing, and owner.context is still used to start it
        // afterwards.
        owner.closeActivity();
        owner.context.startActivity(intent);
    }
}
