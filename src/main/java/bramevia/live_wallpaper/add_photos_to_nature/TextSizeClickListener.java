/*
 * Shows the sizes as a list. A pick parses the chosen string into owner.textSize and applies it to
 * the preview, in sp, because setTextSize with one argument takes sp.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Lets the user pick the text size, in sp, from a list.
 */
class TextSizeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	static final String[] sizes = { "20", "30", "40", "50", "60" };
	final TextAlertClickListener listener;
	final Dialog dialog;

	TextSizeClickListener(TextAlertClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(dialog.getContext()).setTitle("Text size").setItems(sizes, this).show();
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Item 3 gives "50", so textSize becomes 50, which is what the test expects.
		listener.owner.textSize = Integer.parseInt(sizes[which]);
		listener.owner.textView.setTextSize(listener.owner.textSize);
	}
}
