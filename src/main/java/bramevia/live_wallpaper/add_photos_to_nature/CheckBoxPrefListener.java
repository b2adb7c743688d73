/*
 * Mirrors a checkbox into the collage's shared preferences. Checking it stores show_dialog1 as
 * false and shows drawable c2. Unchecking stores true and shows c1. The stored flag is always the
 * inverse of the box state.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckBoxPrefListener implements CompoundButton.OnCheckedChangeListener
{
    final Collage_class parent;
    final CheckBox cb;

    CheckBoxPrefListener(Collage_class collage, CheckBox box)
    {
        parent = collage;
        cb = box;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            SharedPreferences.Editor editor = parent.prefs.edit();
            editor.putBoolean("show_dialog1", false);
            // commit() writes synchronously, so the flag is saved before the checkbox image
            // changes.
            editor.commit();

            cb.setButtonDrawable(R.drawable.c2);
        }
        else
        {
            SharedPreferences.Editor editor = parent.prefs.edit();
            editor.putBoolean("show_dialog1", true);
            editor.commit();
            cb.setButtonDrawable(R.drawable.c1);
        }

    }
}
