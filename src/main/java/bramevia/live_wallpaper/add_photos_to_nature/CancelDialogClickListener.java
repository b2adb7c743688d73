/*
 * Cancels the Dialog passed in at construction when the clicked view fires, so a button inside a
 * custom dialog can close it.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener
{
    final Collage_class parent;
    final Dialog dialog;

    CancelDialogClickListener(Collage_class collage, Dialog dialog)
    {
        parent = collage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.cancel();
    }
}
