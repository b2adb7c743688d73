/*
 * No-op dialog button handler that holds a ListenerHost reference; a click adds no behaviour of
 * its own.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
	final ListenerHost parent;

	EmptyDialogClickListener(ListenerHost me)
	{
		parent = me;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
