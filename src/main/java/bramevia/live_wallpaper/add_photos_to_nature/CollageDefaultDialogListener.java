/*
 * Dialog button handler whose onClick is empty, so pressing the button adds no work beyond what
 * the dialog itself does.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.DialogInterface;

class CollageDefaultDialogListener implements DialogInterface.OnClickListener
{
    final Collage_class parent;

    CollageDefaultDialogListener(Collage_class collage)
    {
        parent = collage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
