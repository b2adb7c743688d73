/*
 * Dialog button handler with an empty onClick; it only keeps the collage reference it was built
 * with.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.DialogInterface;

class CollageEmptyDialogListener implements DialogInterface.OnClickListener
{
    final Collage_class parent;

    CollageEmptyDialogListener(Collage_class collage)
    {
        parent = collage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
