/*
 * Supplies the rows of a template list: each row shows a label and an icon resource taken from two
 * parallel arrays at the same position.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class FaceTemplateAdapter2 extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * labels and icons are parallel arrays; getCount uses labels alone, so icons must be at least
	 * as long or getView throws ArrayIndexOutOfBoundsException.
	 */
	private String[] labels;
	private Integer[] icons;

	public FaceTemplateAdapter2(TemplateSelectDialog dialog,Context context, String[] labels, Integer[] icons)
	{
		super();
		owner=dialog;
		this.context=context;
		this.labels=labels;
		this.icons=icons;
	}
	final TemplateSelectDialog owner;
	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		// convertview is not used; each call inflates a fresh row view with the parent's layout
		// parameters but without attaching it.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v=inflater.inflate(R.layout.face_template_listivew_layout,parent,false);
		TextView textView=(TextView)v.findViewById(R.id.ft_face_template_label);
		ImageView imgview=(ImageView)v.findViewById(R.id.ft_face_template_image);
		textView.setText(labels[position]);
		imgview.setImageResource(icons[position]);
		return v;
	}
}
