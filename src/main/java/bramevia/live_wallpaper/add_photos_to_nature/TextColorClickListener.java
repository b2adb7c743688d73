/*
 * Opens a list of colour names on the owner. A pick passes the colour at the same index to the
 * owner's setTextColor, so colorNames and colors must stay in the same order.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * Lets the user pick the text colour from a list.
 */
class TextColorClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	static final String[] colorNames = { "Black", "White", "Red", "Green", "Blue", "Yellow", "Pink" };
	/**
	 * The test picks item 2 and expects Color.RED.
	 */
	static final int[] colors = { Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
			Color.MAGENTA };
	final TextAlertClickListener listener;

	TextColorClickListener(TextAlertClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(listener.owner).setTitle("Text color").setItems(colorNames, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.owner.setTextColor(colors[which]);
	}
}
