/*
 * WebView callbacks for the Exit screen. A finished page hides the loading indicator, sets the
 * shared static Exit.pageLoaded flag and shows the ad and button views, while a load error shows a
 * toast and finishes the screen only while that flag is unset.
 */
package bramevia.live_wallpaper.add_photos_to_nature.exithtml;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class ExitWebViewClient extends WebViewClient {
	final Exit exit;

	ExitWebViewClient(Exit exit) {
		this.exit = exit;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		exit.hideLoading();
		// Set before any later error, so onReceivedError then keeps the screen open.
		Exit.pageLoaded = true;
		exit.adView.setVisibility(View.VISIBLE);
		exit.buttonsView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(exit.getApplicationContext(), "Unable to Load Ads.. Network Connection Error", Toast.LENGTH_SHORT).show();
		if (!Exit.pageLoaded) {
			view.setVisibility(View.INVISIBLE);
			exit.hideLoading();
			super.onReceivedError(view, errorCode, description, failingUrl);
			exit.finish();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		boolean weLoadedAndWeDontWantToThrowItOut = false;
		
		// Non-web links are handed to whatever app can open them, if the phone has one
		if (!url.startsWith("http") && !url.startsWith("https")){	
			exit.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				exit.startActivity(exit.intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(exit.getApplicationContext(), "No app can open this link", Toast.LENGTH_SHORT).show();
			}
			weLoadedAndWeDontWantToThrowItOut = true;
		}
		// True tells the WebView the link was handled, so a mailto: link opens externally while
		// http links load in place.
		return weLoadedAndWeDontWantToThrowItOut;

	}
}
