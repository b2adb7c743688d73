package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view that plays the help GIF from the assets.
 */
public class GifWebView extends WebView {
	public GifWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
