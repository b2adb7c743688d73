/*
 * When a template is tapped, makes the background at the captured position the shared default,
 * stores the tapped view's id on the activity, opens Collage_class and finishes the current
 * activity.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Intent;
import android.view.View;

class TemplateClickListener implements
        View.OnClickListener {
    TemplateClickListener(TemplatePage owner, int p) {
        this.owner = owner;
        this.position=p;
    }
    final TemplatePage owner;
    /**
     * Fixed at construction, so each template view needs its own listener, and the value must be a
     * valid index into owner.backgrounds.
     */
    final int position;
    @Override
    public void onClick(View v) {
    	BackgroundIds.defaultBackground=owner.backgrounds[position];
		owner.activity.selectedId=v.getId();
		Intent intent = new Intent(owner.activity.getApplicationContext(), Collage_class.class);  
		owner.activity.startActivity(intent);	
		// Finishing after the start keeps the template page out of the back stack.
		owner.activity.finish();
    }
}
