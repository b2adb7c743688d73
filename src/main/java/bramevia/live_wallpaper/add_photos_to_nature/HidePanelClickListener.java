/*
 * Closes the collage scroll panel. It shows the static button layout again, hides the back button,
 * and plays pushLeftInAnim on the scroll view before making it invisible.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener
{
    final Collage_class parent;

    HidePanelClickListener(Collage_class collage)
    {
        parent = collage;
    }

    @Override
    public void onClick(View v)
    {
        Collage_class.buttonLayout.setVisibility(View.VISIBLE);
        parent.backButton.setVisibility(View.INVISIBLE);
        parent.collageScroll.startAnimation(parent.pushLeftInAnim);
        parent.collageScroll.setVisibility(View.INVISIBLE);
    }

}
