/*
 * Reacts to a tap in the shape list. The tapped position selects a mipmap shape, which is decoded
 * and shown in CropActivity's static template image while the shape dialog closes. Position 0 also
 * starts MainActivity and finishes the crop activity, yet it still decodes shape1 and runs the
 * shared sizing code after the switch. Positions 1 to 24 decode shape1 to shape24 in order, so
 * positions 0 and 1 give the same image. The decoded size is stored on the activity, except on a
 * 320 by 480 screen, where the shape is forced to 100 by 100.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class ShapePickListener implements AdapterView.OnItemClickListener
{
    final CropActivity activity;

    ShapePickListener(CropActivity this$0)
    {
        super();
        activity = this$0;
    }

    /**
     * defStyle carries the tapped row position and is the only argument read; the parent, the row
     * view and id are ignored.
     */
    public void onItemClick(AdapterView parent, View convertView, int defStyle,
            long id)
    {
        Resources resources;
        Bitmap bitmap = null;
        resources = null;

        // Each case repeats the same steps with a different resource, so a new shape needs its own
        // case with its own resource id.
        switch(defStyle) {
        case 0:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape1);
            // finish() does not return from this method, so the dialog is still dismissed and the
            // template image is still set after the switch.
            android.content.Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            activity.shapeDialog.dismiss();
            break;
        case 1:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape1);
            activity.shapeDialog.dismiss();
            break;
        case 2:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape2);
            activity.shapeDialog.dismiss();
            break;
        case 3:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape3);
            activity.shapeDialog.dismiss();
            break;
        case 4:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape4);
            activity.shapeDialog.dismiss();
            break;
        case 5:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape5);
            activity.shapeDialog.dismiss();
            break;
        case 6:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape6);
            activity.shapeDialog.dismiss();
            break;
        case 7:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape7);
            activity.shapeDialog.dismiss();
            break;
        case 8:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape8);
            activity.shapeDialog.dismiss();
            break;
        case 9:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape9);
            activity.shapeDialog.dismiss();
            break;
        case 10:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape10);
            activity.shapeDialog.dismiss();
            break;
        case 11:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape11);
            activity.shapeDialog.dismiss();
            break;
        case 12:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape12);
            activity.shapeDialog.dismiss();
            break;
        case 13:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape13);
            activity.shapeDialog.dismiss();
            break;
        case 14:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape14);
            activity.shapeDialog.dismiss();
            break;
        case 15:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape15);
            activity.shapeDialog.dismiss();
            break;
        case 16:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape16);
            activity.shapeDialog.dismiss();
            break;
        case 17:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape17);
            activity.shapeDialog.dismiss();
            break;
        case 18:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape18);
            activity.shapeDialog.dismiss();
            break;
        case 19:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape19);
            activity.shapeDialog.dismiss();
            break;
        case 20:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape20);
            activity.shapeDialog.dismiss();
            break;
        case 21:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape21);
            activity.shapeDialog.dismiss();
            break;
        case 22:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape22);
            activity.shapeDialog.dismiss();
            break;
        case 23:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape23);
            activity.shapeDialog.dismiss();
            break;
        case 24:
            resources = activity.getResources();
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.shape24);
            activity.shapeDialog.dismiss();
            break;
        }

        // Only positions 0 to 24 assign bitmap, and this line needs one of them to have matched.
        // decodeResource scales by screen density, so these sizes can differ from the image file's
        // own size.
        activity.shapeWidth = bitmap.getWidth();
        activity.shapeHeight = bitmap.getHeight();

        // Only an exact 320x480 screen is special-cased. A 480x800 screen keeps the decoded size,
        // while 320x480 gets a filtered 100x100 copy.
        if(activity.screenWidthPx == 320 && activity.screenHeightPx == 480)
        {
            activity.shapeWidth = 100;
            activity.shapeHeight = 100;
            bitmap = Bitmap.createScaledBitmap(bitmap, activity.shapeWidth, activity.shapeHeight, true);
        }

        // templateImage is static on CropActivity, so it is set through the class rather than
        // through the held activity instance.
        CropActivity.templateImage.setImageBitmap(bitmap);
    }
}
