package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/**
 * Provides a ListPreference with each value accompanied by a small image for display in the options
 * dialog.
 */

public class ImageListPreference extends ListPreference {
	
	private int[] resourceIds = null;
	
	/**
	 * Constructor, which reads through the attributes form the ImageListPreference element
	 * specified in the preference xml file.
	 * 
	 * @param context - the context in which this ImageListPreference is being constructed
	 * @param attrs - the attributes of this ImageListPreference from the preference xml file
	 */
	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//extract our custom drawables attribute to a TypedArray
		TypedArray typedArray = context.obtainStyledAttributes(
				attrs, 
				R.styleable.ImageListPreference 
		);
		
		// The last indexed attribute is taken as a string array of drawable paths. Each entry
		// needs a '/' before its last '.'. The text between them is looked up as "type/name", for
		// example "res/drawable/leaf.png" becomes "drawable/leaf". A name that is not found gives
		// id 0.
		int resId = typedArray.getResourceId(typedArray.getIndexCount() - 1 , -1);
		String[] drawableNames = context.getResources().getStringArray(resId);
		resourceIds = new int[drawableNames.length];
		for(int i = 0; i < drawableNames.length; i++)
		{
			String drawableName =   drawableNames[i].substring(
					drawableNames[i].indexOf('/') + 1, 
					drawableNames[i].lastIndexOf('.')); 
			resourceIds[i] = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
		}
		typedArray.recycle();
	}
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		SharedPreferences prefs = getSharedPreferences();
		// "1" is used when nothing is stored. A value not among the entry values gives index -1.
		int which = findIndexOfValue(prefs.getString(getKey(), "1"));
		ListAdapter adapter = new ImageListAdapter(getContext(), R.layout.listitem, getEntries(), resourceIds, which);
		builder.setAdapter(adapter, this);
		super.onPrepareDialogBuilder(builder);
	}
}
