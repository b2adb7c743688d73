package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Lets the user pick a font from the owner's fontNames, each shown in its own typeface.
 */
class TextStyleClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final TextAlertClickListener listener;
	FontListAdapter adapter;

	TextStyleClickListener(TextAlertClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		Collage_class owner = listener.owner;
		adapter = new FontListAdapter(owner, owner, R.layout.listtext, owner.fontNames);
		new AlertDialog.Builder(owner).setTitle("Text style").setAdapter(adapter, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Making the row for a position loads that position's font into owner.typeface.
		adapter.getView(which, null, null);
		listener.owner.textView.setTypeface(listener.owner.typeface);
	}
}
