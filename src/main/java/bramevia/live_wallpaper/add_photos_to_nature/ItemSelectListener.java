/*
 * Ends the template dialog when a row is tapped, returning the row's position to the caller as the
 * POSITION extra with RESULT_OK.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements
        AdapterView.OnItemClickListener {
    ItemSelectListener(TemplateSelectDialog owner) {
        this.owner = owner;
    }
    final TemplateSelectDialog owner;
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("POSITION",position);
        // The result has to be set before finish() for it to reach the caller's onActivityResult.
        owner.setResult(Activity.RESULT_OK,returnIntent);
        owner.finish();
    }
}
