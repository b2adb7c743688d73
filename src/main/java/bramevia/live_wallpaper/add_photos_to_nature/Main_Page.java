package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import bramevia.live_wallpaper.add_photos_to_nature.exithtml.Exit;

/**
 * Home screen. Start leads to the background choice, My Creations to the saved collages. Back
 * opens the exit screen and records that the user has left once.
 */
public class Main_Page extends Activity implements View.OnClickListener {
	static boolean exitFlag;
	static int exitCounter;
	static InterstitialAd interstitialAd = new InterstitialAd();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page);
		findViewById(R.id.start).setOnClickListener(this);
		findViewById(R.id.creations).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Class<?> next = v.getId() == R.id.start ? BackGroundSelection.class : New_Gallery.class;
		startActivity(new Intent(getApplicationContext(), next));
	}

	@Override
	public void onBackPressed() {
		exitFlag = true;
		exitCounter++;
		startActivity(new Intent(getApplicationContext(), Exit.class));
		finish();
	}
}
