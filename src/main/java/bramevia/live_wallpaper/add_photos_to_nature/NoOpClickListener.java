/*
 * Handles clicks with an empty body, so the view it is attached to takes no action on a click.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.View;

class NoOpClickListener implements
        View.OnClickListener {
    NoOpClickListener(SomeView owner) {
        this.owner = owner;
    }
    final SomeView owner;
    @Override
    public void onClick(View v) {
    }
}
