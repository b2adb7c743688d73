package bramevia.live_wallpaper.add_photos_to_nature;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Told when the media scanner has indexed a saved collage; from then on gallery apps list it.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final Collage_class owner;

	MediaScanListener(Collage_class owner) {
		this.owner = owner;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}
}
