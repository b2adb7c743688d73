/*
 * Renders the collage layout into a new ARGB_8888 bitmap and passes it to the owner's
 * saveToGallery. Any exception during rendering or saving is caught and reported with a short
 * toast. Before rendering, two static values in Main_Page decide whether calls are made on
 * Main_Page.interstitialAd.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

class SaveCollageClickListener implements
        View.OnClickListener {
    SaveCollageClickListener(Collage_class owner) {
        this.owner = owner;
    }

    final Collage_class owner;
    @Override
    public void onClick(View v) {
        // True when exitFlag is false with exitCounter 0, or exitFlag is true with exitCounter
        // above 0; for example exitFlag true with exitCounter 0 skips the block.
        if((!Main_Page.exitFlag&&Main_Page.exitCounter==0)||
                (Main_Page.exitFlag && Main_Page.exitCounter>0))
        {
            if(Main_Page.interstitialAd.a())
            {
                Main_Page.interstitialAd.b();

            }
        }

        // The cache must be enabled and built before getDrawingCache can return the layout's
        // pixels.
        Collage_class.collageLayout.setDrawingCacheEnabled(true);
        Collage_class.collageLayout.buildDrawingCache();
        // Bitmap Generation
        Bitmap bm1 = Collage_class.collageLayout.getDrawingCache();
        try
        {


            // A bitmap of the same size as the cache receives the copy, so the saved image keeps
            // the layout's dimensions and alpha.
            owner.bitmap = Bitmap.createBitmap( bm1.getWidth(),
                    bm1.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas( owner.bitmap);
            owner.placeholderDrawable = new BitmapDrawable(bm1);
            owner.placeholderDrawable.setBounds(0, 0, bm1.getWidth(),bm1.getHeight());

            owner.placeholderDrawable.draw(canvas);
            // The cache is destroyed only after bm1 has been drawn into owner.bitmap, because bm1
            // is the cache's own bitmap.
            Collage_class.collageLayout.destroyDrawingCache();

            // Any exception here, including one from a null cache, leaves nothing saved, and the
            // user is told.
            owner.saveToGallery( owner.bitmap);
        }
        catch(Exception e)
        {
            // Uses the application context, so the message does not depend on the activity's
            // window.
            Toast.makeText(owner.getApplicationContext(), "Image could not be saved", Toast.LENGTH_SHORT).show();
        }
    }
}
