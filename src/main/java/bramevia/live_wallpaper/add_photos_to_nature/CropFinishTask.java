/*
 * Runs once after being posted to the layout's queue: it sets CropActivity's cropping flag, stores
 * the DrawingView's buffer as the collage bitmap, then finishes the activity its handler holds.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

class CropFinishTask
    implements Runnable
{
    final CropResultHandler handler;

    CropFinishTask(CropResultHandler cropResultHandler)
    {
        super();
        handler = cropResultHandler;
    }

    public void run()
    {
        CropActivity.cropping = true;
        CropActivity.collageBitmap = DrawingView.sharedBitmap;
        handler.activity.finish();
    }
}
