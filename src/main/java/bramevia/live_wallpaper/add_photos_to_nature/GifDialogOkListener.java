/*
 * Handles the OK button of the GIF dialog built by ShowGifDialogClickListener. Its onClick is
 * empty, so closing is left to the dialog.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.DialogInterface;

class GifDialogOkListener implements DialogInterface.OnClickListener
{
    final ShowGifDialogClickListener parent;

    GifDialogOkListener(ShowGifDialogClickListener me)
    {
        parent = me;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
