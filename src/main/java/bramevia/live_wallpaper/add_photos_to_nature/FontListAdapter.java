/*
 * Spinner adapter that shows each font name from the collage's fontNames array in that font,
 * loaded from assets. getView and getDropDownView both go through createView, so the closed
 * spinner and its dropdown rows look the same. Each call inflates a fresh row and loads the font
 * file again. As a side effect it overwrites the collage's shared typeface field with the font of
 * the row drawn last.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontListAdapter extends ArrayAdapter {
	final Collage_class parent;

	public FontListAdapter(Collage_class collage, Context context, int textViewResourceId, String[] objects) {
		super(context, textViewResourceId, objects);
		parent = collage;
	}

	/**
	 * convertView is never reused. Here parent is the ViewGroup argument and this.parent is the
	 * collage. The position indexes both parent.fontNames and the font switch, so fontNames needs
	 * at least as many entries as the adapter's objects.
	 */
	public View createView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = this.parent.getLayoutInflater();
		View mySpinner = inflater.inflate(R.layout.listtext, parent, false);
		TextView main_text = (TextView) mySpinner.findViewById(R.id.customtext);
		main_text.setText(this.parent.fontNames[position]);
		// Setting font type individually
		switch (position) {
		case 0:
			this.parent.typeface = Typeface.createFromAsset(this.parent.getAssets(), "fonts/Hawkeye.ttf");
			main_text.setTypeface(this.parent.typeface);
			break;
		case 1:

			this.parent.typeface = Typeface.createFromAsset(this.parent.getAssets(), "fonts/Chelives.ttf");
			main_text.setTypeface(this.parent.typeface);
			break;
		case 2:

			this.parent.typeface = Typeface.createFromAsset(this.parent.getAssets(), "fonts/Holidayhardcore.ttf");
			main_text.setTypeface(this.parent.typeface);
			break;
		case 3:

			this.parent.typeface = Typeface.createFromAsset(this.parent.getAssets(), "fonts/g4.ttf");
			main_text.setTypeface(this.parent.typeface);
			break;
		case 4:

			this.parent.typeface = Typeface.createFromAsset(this.parent.getAssets(), "fonts/g1.ttf");
			main_text.setTypeface(this.parent.typeface);
			break;
		case 5:

			this.parent.typeface = Typeface.createFromAsset(this.parent.getAssets(), "fonts/g2.ttf");
			main_text.setTypeface(this.parent.typeface);
			break;
		case 6:

			this.parent.typeface = Typeface.createFromAsset(this.parent.getAssets(), "fonts/t1.ttf");
			main_text.setTypeface(this.parent.typeface);
			break;

		// Any position above 6 falls back to the Hawkeye font that position 0 also uses.
		default:

			this.parent.typeface = Typeface.createFromAsset(this.parent.getAssets(), "fonts/Hawkeye.ttf");
			main_text.setTypeface(this.parent.typeface);
			break;
		}
		return mySpinner;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent);
	}
}
