package bramevia.live_wallpaper.add_photos_to_nature.exithtml;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import bramevia.live_wallpaper.add_photos_to_nature.R;

/**
 * Exit screen, shown when the user leaves the home screen: a page shipped in the assets, and an
 * exit button, shown once the page has loaded, that asks to confirm before closing.
 */
public class Exit extends Activity implements View.OnClickListener {
	static boolean pageLoaded;
	View adView;
	View buttonsView;
	Intent intent;
	private View loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
		pageLoaded = false;
		adView = findViewById(R.id.adView);
		buttonsView = findViewById(R.id.buttons);
		loading = findViewById(R.id.loading);
		findViewById(R.id.exit_button).setOnClickListener(this);
		WebView page = (WebView) findViewById(R.id.webview);
		page.setWebViewClient(new ExitWebViewClient(this));
		page.loadUrl("file:///android_asset/exit.html");
	}

	void hideLoading() {
		loading.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(this).setMessage("Do you want to exit?")
				.setPositiveButton("OK", new ExitDialogListener(this)).setNegativeButton("Cancel", null).show();
	}
}
