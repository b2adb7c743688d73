/*
 * Builds rows for a list of face templates. The label and icon at the same index form one row, and
 * each call inflates a fresh row layout. The row count comes from the labels array, so icons must
 * be at least as long to avoid an index error.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class FaceTemplateAdapter extends BaseAdapter
{
    private String labels[];
    private Integer icons[];
    private Context context;
    private LayoutInflater inflater;
    final CropActivity owner;

    public FaceTemplateAdapter(CropActivity cropActivity, Context context, String labels[], Integer icons[])
    {
        super();
        owner = cropActivity;
        this.context = context;
        this.labels = labels;
        this.icons = icons;
    }

    public int getCount()
    {
        return labels.length;
    }

    /**
     * No item objects or stable ids are exposed: every position yields null here and 0 below.
     */
    public Object getItem(int index)
    {
        return null;
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call instead of filling the recycled view passed in.
        convertView = inflater.inflate(R.layout.face_template_listivew_layout, parent, false);
        TextView textView = (TextView)convertView.findViewById(R.id.ft_face_template_label);
        ImageView imageView = (ImageView)convertView.findViewById(R.id.ft_face_template_image);
        textView.setText(labels[position]);
        // Icons hold resource ids; unboxing a null entry would throw a NullPointerException.
        imageView.setImageResource(icons[position]);
        return convertView;
    }
}
