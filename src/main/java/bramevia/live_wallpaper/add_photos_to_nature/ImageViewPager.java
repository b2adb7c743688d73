/*
 * Shows the images listed in New_Gallery.imagePaths as swipeable pages, starting at the position
 * extra. Each file is decoded downsampled for its page. The share menu item decodes the current
 * file at full size, stamps text on it, inserts it into MediaStore and offers it through an
 * ACTION_SEND chooser. The delete item asks for confirmation through DeletePhotoConfirmListener,
 * and the set-wallpaper button goes to ApplyWallpaperClickListener. The static currentBitmap and
 * sharedBitmap fields hold the last page decoded and the last watermarked share.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageViewPager extends android.support.v7.app.e {
    ViewPager viewPager;
    int position;

    Button setWallpaperButton;

    static Bitmap currentBitmap;

    ImageView pageView;

  
    AlertDialog.Builder deleteDialogBuilder;

    static  Bitmap sharedBitmap;

    Bitmap bitmap;
    Drawable drawable;
    
    
    DisplayMetrics displayMetrics;
	int screenWidth;
	int screenHeight;
	Point shareSize;
	
	
	
    /**
     * Decodes in two passes: first bounds only, then with inSampleSize set to a power of two that
     * keeps both sides at or above 300 px. For 4000x3000 the scale goes 1, 2, 4, 8 and stops
     * because 4000/8/2 is 250, giving about 500x375. It returns null if the file cannot be opened.
     */
    private Bitmap decodeSampledBitmap(File f) {
        Bitmap b;
        int limitSize = 300;
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This pass allocates no pixels and only fills outWidth and outHeight.
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            // The scale doubles only while both halved sides stay at least 300. An image under 600
            // px on either side keeps scale 1 and is decoded at full size.
            while ((o.outWidth / scale / 2) >= limitSize && (o.outHeight / scale / 2) >= limitSize)
                scale *= 2;

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // A new stream is opened because the bounds pass read the first one and closed it.
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
            return b;
        } catch (IOException e) {
        }
        return null;
    }
    
    /**
     * Draws the text twice at the same baseline: a white 2 px outline, then black fill over it.
     * textColor and textAlpha do not affect the paints; underlined sets underlining on the
     * fill.
     */
    public Bitmap drawWatermark(Bitmap bitmap, String text, Point textPosition, int textColor, int textAlpha, int textSize, boolean underlined) {
        Bitmap bitmapresult = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), bitmap.getConfig());

        Canvas canvas = new Canvas(bitmapresult);

        Paint paint = new Paint();

        paint.setARGB(255 , 255,  255, 255); 

        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStyle(Paint.Style.STROKE); 
        paint.setStrokeWidth(2.0f); 

        Paint textPaint = new Paint();
        textPaint.setARGB(255  ,   0,   0,   0);
        textPaint.setTextSize(textSize);
        textPaint.setUnderlineText(underlined);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The source is drawn first so both text passes land on top of it.
        canvas.drawBitmap(bitmap, 0,0, null);
        
        canvas.drawText(text,  textPosition.x,textPosition.y ,paint);
        canvas.drawText(text,  textPosition.x,textPosition.y ,textPaint);
      
        return bitmapresult;
    }
    
    /**
     * After super handles back, this always starts New_Gallery again and finishes this activity.
     */
    @Override
    public void onBackPressed () {

        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), New_Gallery.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("My Creations");
       setContentView(R.layout.view_pager);

        setWallpaperButton = (Button)findViewById(R.id.setwall);
  	  
  	  displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		shareSize= new Point();
        // Screen size divided by 1.2, so 1080x1920 gives 900x1600. The share action uses it as the
        // text baseline position on the image's own pixel grid.
        shareSize.set((int) (screenWidth/1.2), (int)(screenHeight/1.2));
        
        f().a(true);
        
        // The launching intent must carry extras with position; a missing Bundle throws here.
        position = getIntent().getExtras().getInt("position");
        List<View> imagePages = new ArrayList<View>();
        // Every image is decoded up front, one page per path. A failed decode gives a page with no
        // bitmap, and currentBitmap ends as the last page's bitmap.
        for (int i = 0; i < New_Gallery.imagePaths.size(); i++) {
            pageView = new ImageView(this);
            currentBitmap = decodeSampledBitmap(new File((String) New_Gallery.imagePaths.get(i)));
            pageView.setImageBitmap(currentBitmap);
           pageView.setScaleType(ImageView.ScaleType.FIT_XY );

            imagePages.add(pageView);
        }

        
        // The swipe hint appears only when there are two or more pages.
        if (imagePages.size() >= 2) {

        	 Toast swipeToast =   Toast.makeText(getApplicationContext(), "To change frame swipe horizontally", Toast.LENGTH_LONG);
    	    	

        	 swipeToast.setGravity(Gravity.BOTTOM, 0, 150); 	
        	 swipeToast.show();
		}
        
        
		
        ImagePagerAdapter adapter = new ImagePagerAdapter(imagePages);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        

        setWallpaperButton.setOnClickListener(new ApplyWallpaperClickListener(ImageViewPager.this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.camimage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {

            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                break;

            case R.id.share: {
            	
                if((!Main_Page.exitFlag && Main_Page.exitCounter == 0) ||
                		(Main_Page.exitFlag && Main_Page.exitCounter > 0)) {
                    if (Main_Page.interstitialAd.a()) {
                   Main_Page.interstitialAd.b();
                    }
                }
                
                
                // Decodes the current page's file at full resolution instead of through
                // decodeSampledBitmap, and places 15 px underlined text at shareSize on it.
                sharedBitmap = drawWatermark(BitmapFactory.decodeFile((String) New_Gallery.imagePaths.get(viewPager.getCurrentItem())),
                "Studio Lumen", shareSize,
  		    	  Color.BLACK, 
  		    	  90,15, true);
                String stored = MediaStore.Images.Media.insertImage(
                getContentResolver(), sharedBitmap, "Add photos to Nature", null);
                // The store answers null when it refuses the image, so there is nothing to send.
                if (stored == null) {
                    Toast.makeText(getApplicationContext(), "Image could not be shared", Toast.LENGTH_SHORT).show();
                    break;
                }
                Uri uri = Uri.parse(stored);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // FLAG_ACTIVITY_NEW_TASK starts the chooser in its own task.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "You will definitely have Good Images");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Send Image via"));
                
                break;
            }

            case R.id.delete:
            {
                deleteDialogBuilder = new AlertDialog.Builder(this);
                deleteDialogBuilder.setTitle("Confirm Delete...");
                deleteDialogBuilder.setMessage("Are you sure you want to permanently delete this file?");
                deleteDialogBuilder.setIcon(android.R.drawable.ic_delete);
                // YES sits on the negative button with DeletePhotoConfirmListener, and NO on the
                // positive button with CancelDialogListener. The listener, not the button role,
                // decides which one deletes.
                deleteDialogBuilder.setNegativeButton("YES", new DeletePhotoConfirmListener(ImageViewPager.this));
                deleteDialogBuilder.setPositiveButton("NO", new CancelDialogListener(ImageViewPager.this));
                deleteDialogBuilder.show();
                break;
            }

            default:
                break;
        }

        // Every item, handled above or not, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
