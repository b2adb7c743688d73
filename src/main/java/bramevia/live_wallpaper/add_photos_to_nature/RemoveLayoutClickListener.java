/*
 * On click, removes the RelativeLayout row given at construction from the linear1 container found
 * in BackGroundSelection. removeView only takes it out when the row is a direct child of linear1.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class RemoveLayoutClickListener implements View.OnClickListener {
	final BackGroundSelection bgs;
	final RelativeLayout hLayout;

	RemoveLayoutClickListener(BackGroundSelection bgselection, RelativeLayout parent) {
		bgs = bgselection;
		hLayout = parent;
	}

	@Override
	public void onClick(View v) {
		LinearLayout linear1 = (LinearLayout) bgs.findViewById(R.id.linear1);
		linear1.removeView(hLayout);
	}

}
