package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Free-hand crop: the photo, fitted to the screen, in a SomeView to trace an outline on, and a
 * button to start over.
 */
public class MainActivity extends Activity {
	static Bitmap sharedBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SomeView reads sharedBitmap as it is made, so it is set before the layout.
		Bitmap photo = Collage_class.sourceBitmap;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float scale = Math.min(1f, Math.min((float) metrics.widthPixels / photo.getWidth(),
				0.8f * metrics.heightPixels / photo.getHeight()));
		sharedBitmap = Bitmap.createScaledBitmap(photo, Math.max(1, (int) (photo.getWidth() * scale)),
				Math.max(1, (int) (photo.getHeight() * scale)), true);
		setContentView(R.layout.activity_main);
		SomeView someView = (SomeView) findViewById(R.id.some_view);
		findViewById(R.id.reset).setOnClickListener(new ResetStartClickListener(someView));
	}
}
