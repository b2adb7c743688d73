/*
 * Lets the user place a shape over a photo and crop the photo through it. onCreate shows
 * Collage_class.sourceBitmap in photoImage, scales templateImage through a matrix, attaches a
 * MatrixTouchListener to it, and opens a shape-list dialog at once. onChangeTemplateButton starts
 * TemplateSelectDialog with request code 2, and onActivityResult loads the chosen shape into
 * templateImage. onCropImageButton snapshots both views as bitmaps and hands them to CropTask on a
 * new thread while a non-cancelable progress dialog shows. Many fields are static, so their values
 * are reachable from other classes in the package and outlive any one instance.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class CropActivity extends Activity
{
	public static int layoutWidth;
    public static int layoutHeight;
    
    /**
     * Set to true by onCropImageButton before the crop thread starts; nothing in this class sets
     * it back to false.
     */
    static boolean cropping;
    static Bitmap collageBitmap;
	static ProgressDialog progressDialog;
    static ImageView photoImage;
    static ImageView templateImage;
    static ArrayList itemList = new ArrayList<>();
    
    DrawingView drawingView;
    CropResultHandler cropController;
    
    private int collageWidth;
    private int collageHeight;
	static Bitmap shapeBitmap;
	int shapeWidth,shapeHeight;
	
	

	static DisplayMetrics displayMetrics;
	
	/**
	 * Replaced with a fresh identity matrix in onCreate, scaled by scale, then passed to
	 * templateImage.
	 */
	private Matrix matrix = new Matrix();
	/**
	 * onCreate applies postScale(scale, scale) to an identity matrix, so a 200x200 template is
	 * drawn at 160x160.
	 */
	private float scale = 0.8f;
	
	private float offsetX = 0f;
	private float offsetY = 0f;
	private float rotation = 0f;

	static int screenWidth;
	static int screenHeight;
	
	/**
	 * Paired by index with shapeIcons, and both have 17 entries; index 0 is the free-hand entry.
	 * Both arrays feed FaceTemplateAdapter in onCreate.
	 */
	public static final String[] shapeNames = 
	{
		"Crop with Hand",
		"Shape1",
        "Shape2",
        "Shape3",
        "Shape4",
        "Shape5",
        "Shape6",
        "Shape7",
        "Shape8",
        "Shape9",
        "Shape10",
        "Shape11",
        "Shape12",
        "Shape13",
        "Shape14",
        "Shape15",
        "Shape16"
	};
	
	public static final Integer[] shapeIcons = 
	{
		R.mipmap.freecrop,
		R.mipmap.shape1,
        R.mipmap.shape2,
        R.mipmap.shape3,
        R.mipmap.shape4,
        R.mipmap.shape5,
        R.mipmap.shape6,
        R.mipmap.shape7,
        R.mipmap.shape8,
        R.mipmap.shape9,
        R.mipmap.shape10,
        R.mipmap.shape11,
        R.mipmap.shape12,
        R.mipmap.shape13,
        R.mipmap.shape14,
        R.mipmap.shape15,
        R.mipmap.shape16
	};

	Dialog shapeDialog;
	RelativeLayout rootLayout;
	Paint paint;
	int screenWidthPx,screenHeightPx;
	
	
	
	/**
	 * Acts only on RESULT_OK for request code 2, which onChangeTemplateButton uses. Position 0
	 * opens MainActivity and leaves the template alone, while 1 to 24 decode the matching shape
	 * resource into templateImage.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK && requestCode == 2) {

            // The result intent must carry extras, because the Bundle is dereferenced without a
            // null check.
            Bundle extras = data.getExtras();

            int position = extras.getInt("POSITION");

            // This local shadows the static shapeBitmap field, so the static field keeps its old
            // value.
            Bitmap shapeBitmap = null;

            // A position with no case, such as 25, leaves the bitmap null, and the method ends at
            // the null check.
            switch (position) {
                case 0:
                    // This activity is not finished, so it stays on the back stack under
                    // MainActivity.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));

                    break;
 

                case 1:

                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape1);

                    break;

                case 2:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape2);

                    break;

                case 3:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape3);

                    break;

                case 4:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape4);

                    break;

                case 5:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape5);

                    break;

                case 6:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape6);

                    break;

                case 7:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape7);

                    break;

                case 8:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape8);

                    break;

                case 9:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape9);

                    break;

                case 10:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape10);

                    break;

                case 11:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape11);

                    break;

                case 12:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape12);

                    break;

                case 13:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape13);

                    break;

                case 14:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape14);

                    break;

                case 15:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape15);

                    break;

                case 16:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape16);

                    break;

                case 17:

                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape17);

                    break;

                case 18:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape18);

                    break;

                case 19:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape19);

                    break;

                case 20:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape20);

                    break;

                case 21:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape21);

                    break;

                case 22:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape22);

                    break;

                case 23:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape23);

                    break;

                case 24:
                    shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape24);

                    break;

             
            }

            // no shape was picked (free-hand crop or unknown position)
            if (shapeBitmap == null) {
                return;
            }

            // The decoded resource size is kept unless the exact 320x480 check below overrides it.
            shapeWidth = shapeBitmap.getWidth();
            shapeHeight = shapeBitmap.getHeight();
		    
		 
	          // Compares the exact window pixel size read in onCreate. A 480x800 screen keeps the
	          // decoded size, while a 320x480 one forces 100x100 whatever the shape's aspect
	          // ratio.
	          if (screenWidthPx == 320 && screenHeightPx == 480) {
	        	 
	           	  shapeWidth = 100;
	           	  shapeHeight = 100;  
	           	 shapeBitmap = Bitmap.createScaledBitmap(shapeBitmap, shapeWidth, shapeHeight, true);
	           	 
				}
	         

            templateImage.setImageBitmap(shapeBitmap);
	    			        
		}
		
	}

	/**
	 * Request code 2 must match the check in onActivityResult, or the chosen shape is ignored.
	 */
	public void onChangeTemplateButton(View v)
	{
		startActivityForResult(new Intent(this, TemplateSelectDialog.class), 2);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// Window features must be requested before setContentView adds content; calling it later
    	// throws.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        
        rootLayout = (RelativeLayout) findViewById(R.id.mainr);
        
        photoImage = (ImageView) findViewById(R.id.cp_img);
        templateImage = (ImageView) findViewById(R.id.cp_face_template);
        
        matrix = new Matrix();
        displayMetrics = getResources().getDisplayMetrics();
        
        screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		
		// Touches on the template go to MatrixTouchListener, while the photo view gets no listener
		// here.
		templateImage.setOnTouchListener(new MatrixTouchListener());
		
		
		  paint=new Paint(); 
	  	 paint.setAlpha(255); 
		  
		  // These pixel sizes are kept for the exact 320x480 checks made here and in
		  // onActivityResult.
		  DisplayMetrics metrics = new DisplayMetrics();
	       getWindowManager().getDefaultDisplay().getMetrics(metrics);
	       screenHeightPx= metrics.heightPixels; 
	       screenWidthPx= metrics.widthPixels; 
	   		

	      	// The default shape is shape1. Outside 320x480 only its size is recorded, and this
	      	// method does not give the bitmap to templateImage.
	      	Bitmap shapeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.shape1);
            shapeWidth = shapeBitmap.getWidth();
            shapeHeight = shapeBitmap.getHeight();
		         
             if (screenWidthPx == 320 && screenHeightPx == 480) {
             
	        // The fields become 218x300, but the bitmap is scaled to half that, 109x150, so
	        // shapeWidth and shapeHeight then differ from the shown bitmap.
	        shapeWidth = 218;
	   	    shapeHeight =300;

	    	  shapeBitmap = Bitmap.createScaledBitmap(shapeBitmap, shapeWidth/2, shapeHeight/2, true);
			 
	    	  templateImage.setImageBitmap(shapeBitmap);
				
			} 
		
		
        // Collage_class.sourceBitmap must be set before this activity starts; if it is null,
        // getHeight throws.
        Bitmap sourceBitmap = Collage_class.sourceBitmap;
        collageHeight = sourceBitmap.getHeight();
        collageWidth = sourceBitmap.getWidth();
        
        photoImage.setImageBitmap(sourceBitmap);
        // Applied to the identity matrix built above, so the template starts at 80% of its bitmap
        // size with no offset.
        matrix.postScale(scale, scale);
        templateImage.setImageMatrix(matrix);
        
        cropController = new CropResultHandler(this, this);
        
        // The dialog is shown as soon as the activity is created, and onDestroy dismisses it.
        // Clicks on its list go to ShapePickListener.
        shapeDialog = new Dialog(this);
		shapeDialog.setContentView(R.layout.select_dialog);
		shapeDialog.setTitle("Choose shape to crop");
		
		ListView templateList = (ListView) shapeDialog.findViewById(R.id.select_list);
		templateList.setAdapter(new FaceTemplateAdapter(CropActivity.this, this, shapeNames, shapeIcons));
		templateList.setOnItemClickListener(new ShapePickListener(CropActivity.this));
		shapeDialog.show();  
    }
    
    @Override
    protected void onDestroy() {
        // The shape picker opened at creation may still be showing.
        shapeDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Runs on the UI thread and returns once the worker starts, so the progress dialog stays up
     * until other code dismisses it.
     */
    public void onCropImageButton(View v)
    {	
    	cropping = true;
    	
    	progressDialog = new ProgressDialog(v.getContext());  
    	progressDialog.setCancelable(false);  
    	progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  
    	progressDialog.setMessage("Cropping Image\nPlease Wait.....");  
    	progressDialog.show();
    	
    	// The drawing caches hold what each view renders, including the template's matrix scale
    	// and placement, so the crop uses what the user sees on screen.
    	photoImage.buildDrawingCache(true);
    	photoImage.setDrawingCacheEnabled(true);
    	Bitmap photoBitmap = photoImage.getDrawingCache(true);
    	
    	templateImage.buildDrawingCache(true);
    	templateImage.setDrawingCacheEnabled(true);
    	Bitmap templateBitmap = templateImage.getDrawingCache(true);
    	
    	// The thread is not kept, and CropTask receives this activity and both snapshots.
    	new Thread(new CropTask(this, photoBitmap, templateBitmap)).start();
    }
}
