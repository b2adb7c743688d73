/*
 * Builds the background picker at run time from the drawables held by a TemplatePage. For each one
 * it adds a row to linear1 with a full-width, 120 dp tall, centre-cropped image and a Remove
 * button pinned to the right. The image's click goes to a TemplateClickListener given the row's
 * index, and the button's click goes to a RemoveLayoutClickListener given its own row.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Lists the backgrounds as rows in linear1. Tapping a row opens the collage on that background;
 * a row's Remove button takes the row off the list.
 */
public class BackGroundSelection extends Activity {
	int selectedId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background_selection);
		TemplatePage page = new TemplatePage(this, new int[] { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
				R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9,
				R.drawable.bg10, R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14,
				R.drawable.bg15 });
		LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
		// Converts 120 dp to pixels, so on a screen of density 2.0 each row is 240 px tall.
		int rowHeight = (int) (120 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < page.backgrounds.length; i++) {
			RelativeLayout row = new RelativeLayout(this);
			ImageView image = new ImageView(this);
			// Each image gets its own id, its index plus one, so the first is 1.
			image.setId(i + 1);
			image.setImageResource(page.backgrounds[i]);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The listener keeps the index i into page.backgrounds, not the row's place in
			// linear1, so removing rows above a row does not change which background it opens.
			image.setOnClickListener(new TemplateClickListener(page, i));
			row.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
			Button remove = new Button(this);
			remove.setText("Remove");
			remove.setOnClickListener(new RemoveLayoutClickListener(this, row));
			RelativeLayout.LayoutParams removeParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			removeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Added after the image, so the button draws on top of it.
			row.addView(remove, removeParams);
			linear1.addView(row);
		}
	}
}
