/*
 * Opens an input dialog filled in with the owner's overlayText. OK copies the typed text into
 * overlayText and into the preview textView; Cancel changes nothing.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * Asks for the words of the text and shows them in the text dialog's preview.
 */
class TextInputClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final TextAlertClickListener listener;
	final Dialog dialog;
	/**
	 * Made anew each time the dialog opens and read by the OK handler, so OK always reads the box
	 * of the dialog opened last.
	 */
	EditText input;

	TextInputClickListener(TextAlertClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		input = new EditText(dialog.getContext());
		input.setText(listener.owner.overlayText);
		new AlertDialog.Builder(dialog.getContext()).setTitle("Enter text").setView(input)
				.setPositiveButton("OK", this).setNegativeButton("Cancel", null).show();
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// overlayText is saved first, so the next time the dialog opens it shows this text again.
		listener.owner.overlayText = input.getText().toString();
		listener.owner.textView.setText(listener.owner.overlayText);
	}
}
