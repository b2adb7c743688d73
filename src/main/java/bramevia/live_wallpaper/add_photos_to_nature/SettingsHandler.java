package bramevia.live_wallpaper.add_photos_to_nature;

import android.os.Handler;

/**
 * The settings screen's handler, on the UI thread.
 */
class SettingsHandler extends Handler {
	final Erase_photo_background_Settings_Activity activity;

	SettingsHandler(Erase_photo_background_Settings_Activity activity) {
		super();
		this.activity = activity;
	}
}
