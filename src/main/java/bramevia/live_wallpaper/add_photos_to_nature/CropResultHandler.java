/*
 * Handles the result message for a chosen shape on the thread this Handler was created on. A
 * message with what 3 carries the shape bitmap in obj. The handler dismisses the progress dialog,
 * records the root layout size in static fields, and adds a DrawingView built over that bitmap. It
 * then queues a CropFinishTask to end the activity.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CropResultHandler extends Handler
{
    WeakReference activityRef;
    final CropActivity activity;

    CropResultHandler(CropActivity cropActivity, CropActivity mRef)
    {
        super();
        activity = cropActivity;
        activityRef = new WeakReference(mRef);
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Any other what value gets only the base class handling.
        if (message.what == 3)
        {
            CropActivity.progressDialog.dismiss();
            CropActivity.shapeBitmap = (Bitmap)message.obj;
            CropActivity.layoutWidth = activity.rootLayout.getWidth();
            CropActivity.layoutHeight = activity.rootLayout.getHeight();
            activity.drawingView = new DrawingView(activity.getApplicationContext(), CropActivity.shapeBitmap);
            activity.rootLayout.addView(activity.drawingView);
            // Posting defers the finish to a later pass of the layout's message queue, after
            // addView has returned.
            activity.rootLayout.post(new CropFinishTask(this));
        }
    }
}
