/*
 * Preference that uses its own row layout. Each time the row is bound, it copies label and
 * imageResId into the row's text and image views.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A settings row showing an image beside a label; the settings screen sets both.
 */
public class MyImagePreference extends Preference {
	String label;
	int imageResId;

	public MyImagePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set in the constructor so the framework inflates this layout instead of its default row.
		// A changed label shows only once the row is bound again.
		setLayoutResource(R.layout.my_image_preference);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		((TextView) view.findViewById(R.id.pref_label)).setText(label);
		((ImageView) view.findViewById(R.id.pref_image)).setImageResource(imageResId);
	}
}
