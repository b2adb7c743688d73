/*
 * Activity that lists crop choices, a freehand entry then sixteen shapes, each shown with its icon
 * through FaceTemplateAdapter2. ItemSelectListener handles the pick.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

public class TemplateSelectDialog extends Activity {
	private ListView listView;
	/**
	 * Matched by index with shapeIcons. Position 0 is the freehand crop and position n, for n from
	 * 1 to 16, is Shape n, so both arrays must keep 17 entries in the same order.
	 */
	public static final String[] shapeNames = { "Crop with Hand", "Shape1",
			"Shape2", "Shape3", "Shape4", "Shape5", "Shape6", "Shape7", "Shape8",
			"Shape9", "Shape10", "Shape11", "Shape12", "Shape13", "Shape14",
			"Shape15", "Shape16" };
	public static final Integer[] shapeIcons = new Integer[] {
			R.mipmap.freecrop , R.mipmap.shape1, R.mipmap.shape2 , R.mipmap.shape3, R.mipmap.shape4,
			R.mipmap.shape5, R.mipmap.shape6 , R.mipmap.shape7 , R.mipmap.shape8,
			R.mipmap.shape9, R.mipmap.shape10 , R.mipmap.shape11 , R.mipmap.shape12,
			R.mipmap.shape13, R.mipmap.shape14, R.mipmap.shape15, R.mipmap.shape16  };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.select_dialog);
		// The result starts as RESULT_CANCELED, so leaving without a pick reports cancellation to
		// the caller.
		setResult(RESULT_CANCELED);
		listView = (ListView) findViewById(R.id.select_list);
		listView.setAdapter(new FaceTemplateAdapter2(this, this,
				shapeNames, shapeIcons));
		listView.setOnItemClickListener(new ItemSelectListener(this));
	}
}
