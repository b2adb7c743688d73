/*
 * Dialog click handler that dismisses the dialog, then finishes the held Exit screen, printing
 * runtime failures instead of throwing them.
 */
package bramevia.live_wallpaper.add_photos_to_nature.exithtml;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	
	final Exit exit;

	ExitDialogListener(Exit exit) {
		this.exit = exit;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
			exit.finish();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

}
