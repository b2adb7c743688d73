/*
 * Records in the owner's shared preferences that the dialog keyed show_dialog1 should no longer be
 * shown, once the check box is ticked.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class DialogPrefClickListener implements
		CompoundButton.OnCheckedChangeListener {
	DialogPrefClickListener(Collage_class owner) {
		this.owner = owner;
	}

	final Collage_class owner;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a tick writes the flag; unticking later leaves the stored false in place, so the
		// choice can't be reversed here.
		if (isChecked) {
			SharedPreferences.Editor editor = owner.prefs.edit();
			editor.putBoolean("show_dialog1", false);
			editor.commit();
		}
	}
}
