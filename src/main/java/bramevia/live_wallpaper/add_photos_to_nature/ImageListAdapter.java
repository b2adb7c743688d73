/*
 * Adapter for a list dialog in which each row, inflated from layout, shows the image
 * imageIds[position] beside the entry text in a CheckedTextView. Only the row at index checked is
 * ticked. Entries and imageIds are read by the same position, so imageIds needs at least as many
 * items as entries.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

/**
 * Rows of an ImageListPreference's dialog: each entry's image and label, with the chosen entry
 * marked.
 */
class ImageListAdapter extends ArrayAdapter<CharSequence> {
	private final int layout;
	private final int[] imageIds;
	private final int checked;

	ImageListAdapter(Context context, int layout, CharSequence[] entries, int[] imageIds, int checked) {
		super(context, layout, entries);
		this.layout = layout;
		this.imageIds = imageIds;
		this.checked = checked;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list offers one. setChecked runs on every call, so a
		// reused row drops any tick it had before.
		View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
		((ImageView) row.findViewById(R.id.image)).setImageResource(imageIds[position]);
		CheckedTextView label = (CheckedTextView) row.findViewById(R.id.check);
		label.setText(getItem(position));
		label.setChecked(position == checked);
		return row;
	}
}
