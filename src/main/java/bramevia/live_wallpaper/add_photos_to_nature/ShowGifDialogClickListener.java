/*
 * Builds and shows an alert dialog that plays the bundled gif2.gif asset in a GifWebView, on a
 * black vertical layout. Its OK button is handled by GifDialogOkListener.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

class ShowGifDialogClickListener implements View.OnClickListener
{
    final Collage_class parent;

    ShowGifDialogClickListener(Collage_class collage)
    {
        parent = collage;
    }

    @Override
    public void onClick(View v)
    {
        // Reloads the collage's preferences in private mode on each click, replacing parent.prefs.
        parent.prefs = parent.getSharedPreferences(parent.prefsName, Context.MODE_PRIVATE);
        // The builder takes the activity, which an alert dialog window needs, while the plain
        // layout only uses the application context.
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(parent);
        LinearLayout dialogLayout = new LinearLayout (parent.getApplicationContext());
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setBackgroundColor(Color.BLACK);
        GifWebView htmlView = new GifWebView(parent,null);
        htmlView.loadUrl("file:///android_asset/gif2.gif");
        dialogLayout.addView(htmlView);
        dlgAlert.setPositiveButton("OK",new GifDialogOkListener(this));
        dlgAlert.setView(dialogLayout);
        // A new dialog, layout and web view are created on every click; nothing carries over
        // between clicks.
        dlgAlert.create().show();
    }

}
