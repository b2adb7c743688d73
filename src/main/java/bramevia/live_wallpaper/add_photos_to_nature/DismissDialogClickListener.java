/*
 * Dismisses the Dialog given at construction when its view is clicked. It also keeps the
 * TextAlertClickListener that created it.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

	final TextAlertClickListener listener;
	final Dialog dialog;

	DismissDialogClickListener(TextAlertClickListener parent, Dialog d) {
		listener = parent;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
