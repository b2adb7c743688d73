/*
 * On each create, rebuilds the shared imagePaths from the .jpg files in the app's folder on
 * external storage, sorted by name, then adds one thumbnail per path, tagged with its index. A tap
 * passes that index to ImageViewPager and closes this screen. The viewer and its listeners index
 * the same static list.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My Creations: the collages saved under "Add photos to Nature" as thumbnails. A tap opens that
 * picture in ImageViewPager, which pages through imagePaths.
 */
public class New_Gallery extends Activity implements View.OnClickListener {
	/**
	 * Shared with the viewer's listeners, which read and remove entries by pager position. It is a
	 * raw List, so callers cast each entry to String.
	 */
	static List imagePaths = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("My Creations");
		setContentView(R.layout.gallery);
		imagePaths.clear();
		// listFiles returns null when the folder does not exist or is not a directory, for
		// instance before the first save.
		File[] files = new File(Environment.getExternalStorageDirectory(), "Add photos to Nature").listFiles();
		if (files != null) {
			// Files sort by path name, so the order is lexical, not by date.
			Arrays.sort(files);
			for (File file : files) {
				if (file.getName().endsWith(".jpg")) {
					imagePaths.add(file.getAbsolutePath());
				}
			}
		}
		LinearLayout thumbnails = (LinearLayout) findViewById(R.id.thumbnails);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at a quarter of the width and height, a sixteenth of the pixels: for example,
		// 1080x1920 becomes 270x480.
		options.inSampleSize = 4;
		int height = (int) (160 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < imagePaths.size(); i++) {
			ImageView thumbnail = new ImageView(this);
			thumbnail.setImageBitmap(BitmapFactory.decodeFile((String) imagePaths.get(i), options));
			// The tag holds the index into imagePaths, which onClick reads back.
			thumbnail.setTag(i);
			thumbnail.setOnClickListener(this);
			thumbnails.addView(thumbnail, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
	}

	@Override
	public void onClick(View v) {
		// The viewer comes back here through a new gallery, which reads the folder again.
		startActivity(new Intent(getApplicationContext(), ImageViewPager.class).putExtra("position", (Integer) v.getTag()));
		finish();
	}
}
