/*
 * Opens the collage scroll panel. It hides the static button layout, shows the back button, and
 * slides the scroll view in with pushRightInAnim before making it visible.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener
{
    final Collage_class parent;

    ShowPanelClickListener(Collage_class collage)
    {
        parent = collage;
    }

    @Override
    public void onClick(View v)
    {
        Collage_class.buttonLayout.setVisibility(View.INVISIBLE);
        parent.backButton.setVisibility(View.VISIBLE);
        parent.collageScroll.startAnimation(parent.pushRightInAnim);
        parent.collageScroll.setVisibility(View.VISIBLE);
    }

}
