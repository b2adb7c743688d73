/*
 * Builds a photo collage on top of a background image. onCreate sets mainImage to a default
 * background, fills a row with one thumbnail button per background and wires every button to a
 * listener class that receives this activity. Photos arrive through static bitmap fields of
 * CropActivity and SomeView and are added to collageLayout as new ImageViews, each with its own
 * TouchGestureHandler. onActivityResult decodes a picked gallery photo into the static
 * sourceBitmap, scaled down and rotated by its EXIF tag, and then starts CropActivity. The save
 * menu snapshots collageLayout, stamps text on the snapshot and shares it, while saveToGallery
 * writes a bitmap as a JPEG file.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.e;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class Collage_class extends e{
	private int deviceWidth, deviceHeight;
	int gridRows = 2, gridColumns = 2,reservedValue;
	/**
	 * These are parallel arrays filled in onCreate: thumbnailIds[i] is the button image for
	 * backgroundIds[i]. The thumbnail loop runs over backgroundIds.length, so both arrays must
	 * keep the same length.
	 */
	int[] backgroundIds,thumbnailIds;
	String imagePath = "";
	String overlayText = "";
	ImageView imageView, mainImage, photoView, secondPhotoView;
	int selectedPosition = -1, textSize = 30;
	String[] fontNames = { "Hawkeye", "Chelives", "Holiday hardcore", "ColourBars", "Black Chancery", "SecretAgency","Bonnet"};
	/**
	 * This static field is reassigned on every onCreate. It is the layout that photo views are
	 * added to and that the save menu snapshots.
	 */
	static RelativeLayout collageLayout;
	static LinearLayout buttonLayout;
	Animation pushRightInAnim, pushLeftInAnim, layoutToDownAnim,layoutToUpAnim;
	static RelativeLayout textLayout;
	RelativeLayout.LayoutParams photoLayoutParams;
	Bitmap tempBitmap;
	/**
	 * Holds the stamped snapshot from the last save-menu press and stays set after the share
	 * starts.
	 */
	static Bitmap savedBitmap;
	ImageButton thumbButton, clickHButton, setWallButton, savedButton, text34Button, imagesButton;
	Button thrButton2, backButton, okTextButton, cancelTextButton;
	Button extraButton;
	Bitmap bitmap;
	TextView textView;
	Typeface typeface;
	Animation scaleAnim;
	SharedPreferences prefs;
	Boolean showFirstTime;
	public final String prefsName = "MyPreference";
	/**
	 * Set by onActivityResult to the decoded, orientation-corrected photo just before CropActivity
	 * starts. It is null when decoding fails.
	 */
	static Bitmap sourceBitmap;
	/**
	 * Set in onCreate to the screen size divided by 1.2 and used as the baseline start of the
	 * stamped text. For example, 1080 by 1920 gives 900 by 1600.
	 */
	Point displaySize;
	/**
	 * Built again in each onCreate, with YES on the negative button and NO on the positive one.
	 */
	static AlertDialog.Builder deleteDialogBuilder;
	HorizontalScrollView collageScroll;
	int screenWidth,screenHeight;
	DisplayMetrics metrics;
	Drawable placeholderDrawable;
	LinearLayout bgsLayout;
	
	// Sample size that scales the longer side of the image down to about reqSize
    private int calculateInSampleSize(BitmapFactory.Options options, int reqSize) {  
	    int outH = options.outHeight, outW = options.outWidth;
	    // For example, 4000 by 3000 with reqSize 1000 gives 4, and 1200 by 1600 gives round(1.6) =
	    // 2. An image under half of reqSize rounds to 0, which BitmapFactory treats as 1.
	    if(outW >= outH) 
	        return Math.round((float)outW / (float)reqSize);  
	    else   
	        return Math.round((float)outH / (float)reqSize);
	}

	void saveToGallery(Bitmap bm) {  
		// The toast tells whether the write worked. A failed write also prints the stack trace, and
		// the media scan below still runs.
		File root = Environment.getExternalStorageDirectory();
		// The folder sits under the external storage root. mkdirs returns false when the folder
		// already exists, and that result is ignored.
		File file = new File(root.getAbsolutePath() + "/Add photos to Nature/");
		file.mkdirs(); 
		// The name is Image- plus a random number below 10000, so a save can land on an existing
		// name. The delete below then replaces the older file.
		String fileName = "Image-" + new Random().nextInt(10000);
		fileName += ".jpg";
		File imageFile = new File(file, fileName);
		if (imageFile.exists()) { 
			imageFile.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(imageFile);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			fos.close();
			Toast.makeText(getApplicationContext(), "Image is saved to My Creations", Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}	
			
		// The scan adds the file to the media store so gallery apps can list it. The listener is
		// given this activity.
		MediaScannerConnection.scanFile(this, new String[] { imageFile.toString() }, null,new MediaScanListener(this));
	}
		
	// Draws the text twice: a white outline first, then the black fill on top
	@SuppressWarnings("deprecation")
	public Bitmap drawTextOnBitmap(Bitmap bitmap, String text,Point p, int shadowColor, int opacity,int textSize, boolean underlined) {
		// The copy has the source's size and config, so the caller's bitmap, here the drawing
		// cache, is not drawn on.
		Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), bitmap.getConfig());
		Canvas canvas = new Canvas(newBitmap);
		Paint textPaint = new Paint();
		textPaint.setARGB(255, 255, 255, 255);   
		// textSize sets the text size in pixels for both paints; the save menu passes 15. p
		// is the left end of the text baseline.
		textPaint.setTextSize(textSize);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setStrokeWidth(2);        
		
		Paint textPaintcolor = new Paint();
		textPaintcolor.setARGB(255, 0, 0, 0);
		textPaintcolor.setTextSize(textSize);
		textPaintcolor.setUnderlineText(underlined);
		textPaintcolor.setTypeface(Typeface.DEFAULT_BOLD);
		
		// The source goes down first so that both text passes land on top of it.
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawText(text, p.x, p.y, textPaint);
		canvas.drawText(text, p.x, p.y, textPaintcolor);
			
		return newBitmap;
	}
	
	public void setTextColor(int color) {		
		textView.setTextColor(color);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
		if (resultCode == RESULT_OK) {  
	        switch (requestCode) {  
	            // Request code 1 is the only case handled. Any other code, or a result other than
	            // RESULT_OK, does nothing.
	            case 1:
	                    Uri selectedImage = data.getData();
	                    // The path comes from the DATA column of the picked URI, because the
	                    // decoding and EXIF reading below both need a file path.
	                    String[] filePath = { MediaStore.Images.Media.DATA };
	                    Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
	                    c.moveToFirst();
	                    int columnIndex = c.getColumnIndex(filePath[0]);
	                    imagePath = c.getString(columnIndex);
	                    c.close();
	                    BitmapFactory.Options options = new BitmapFactory.Options();
	                    // A bounds-only decode fills outWidth and outHeight without allocating
	                    // pixels, and calculateInSampleSize needs those values.
	                    options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(imagePath, options);
						// A 320 by 480 device aims at about 400 px on the longer side, and any
						// other size aims at about 1000.
						if(deviceWidth == 320 && deviceHeight ==480){
	                    		options.inSampleSize = calculateInSampleSize(options, 400);
						}
						else{
							options.inSampleSize = calculateInSampleSize(options, 1000);
						}
						// This second decode loads the pixels at the chosen sample size.
						options.inJustDecodeBounds = false;
	                    sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
	                    // A pick with no file path, or a file that is no image, decodes to null.
	                    if (sourceBitmap == null) {
	                    	Toast.makeText(getApplicationContext(), "This photo cannot be opened", Toast.LENGTH_SHORT).show();
	                    	break;
	                    }
	                    
	                    try {
	                        ExifInterface exif = new ExifInterface(imagePath);
	                        // A missing tag reads as ORIENTATION_NORMAL and takes the default
	                        // branch.
	                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
	                        Matrix matrix = new Matrix();
	                        switch (orientation) {
	                            case ExifInterface.ORIENTATION_ROTATE_90:
	                                matrix.postRotate(90);
	                                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
	                                break;
	                            case ExifInterface.ORIENTATION_ROTATE_180:
	                                matrix.postRotate(180);
	                                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
	                                break;
	                            case ExifInterface.ORIENTATION_ROTATE_270:
	                                matrix.postRotate(270);
	                                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
	                                break;
	                            default:
	                            	// With the identity matrix this makes a same-size copy, so
	                            	// sourceBitmap is always a fresh bitmap when the EXIF read
	                            	// succeeds.
	                            	sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
	                            	break;
	                        }
	                    } catch (Throwable ex) {
	                        // On any error here, sourceBitmap keeps the decoded image unrotated
	                        // and CropActivity still starts.
	                        ex.printStackTrace();
	                    }
					startActivity(new Intent(getApplicationContext(), CropActivity.class));
	                break;  
	            } 
			}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.collage);
		// The calls on Main_Page.interstitialAd are reached when exitFlag is clear and exitCounter
		// is 0, or when exitFlag is set and exitCounter is above 0. The save menu uses the same
		// test.
		if(!Main_Page.exitFlag && Main_Page.exitCounter == 0 || Main_Page.exitFlag && Main_Page.exitCounter>0) {
			if(Main_Page.interstitialAd.a()){
				Main_Page.interstitialAd.b();
			}
		}
		backgroundIds = new int[] { R.drawable.bg1, R.drawable.bg2,R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
						R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, R.drawable.bg11,
						R.drawable.bg12, R.drawable.bg13, R.drawable.bg14, R.drawable.bg15, };
		thumbnailIds = new int[] { R.mipmap.b1, R.mipmap.b2,R.mipmap.b3, R.mipmap.b4, R.mipmap.b5, R.mipmap.b6,
				R.mipmap.b7, R.mipmap.b8, R.mipmap.b9, R.mipmap.b10, R.mipmap.b11,
				R.mipmap.b12, R.mipmap.b13, R.mipmap.b14, R.mipmap.b15, };
		mainImage = (ImageView) findViewById(R.id.main_image);
		collageLayout = (RelativeLayout) findViewById(R.id.main_relative);
		buttonLayout = (LinearLayout) findViewById(R.id.rel_btn);
		textLayout = (RelativeLayout) findViewById(R.id.text_rel);
		clickHButton = (ImageButton) findViewById(R.id.clickh);
		okTextButton = (Button) findViewById(R.id.ok_text);
		setWallButton = (ImageButton) findViewById(R.id.set_wall);
		savedButton = (ImageButton) findViewById(R.id.saved);
		metrics = getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		displaySize = new Point();
		displaySize.set((int)(screenWidth/1.2), (int)(screenHeight/1.2));
		f().a(true);
		cancelTextButton = (Button) findViewById(R.id.cancel_text);
		bgsLayout = (LinearLayout) findViewById(R.id.bgs);
		backButton = (Button) findViewById(R.id.back);
		text34Button = (ImageButton) findViewById(R.id.text34);
		imagesButton = (ImageButton) findViewById(R.id.images);
		
		photoView = new ImageView(getApplicationContext());
		
		// Shows CropActivity.collageBitmap when it is set, or else SomeView.croppedBitmap, and
		// nulls the field it used.
		if (CropActivity.collageBitmap == null) {
			photoView.setImageBitmap(SomeView.croppedBitmap);
			SomeView.croppedBitmap = null;
		} else {
			photoView.setImageBitmap(CropActivity.collageBitmap);
			CropActivity.collageBitmap = null;
		}
		if (CropActivity.cropping) {
			prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
			// This local shadows the field of the same name and reads the key show_dialog1.
			Boolean showFirstTime = prefs.getBoolean("show_dialog1", true);
			if (showFirstTime) {
				AlertDialog.Builder showDialog = new AlertDialog.Builder(this);
				LinearLayout mainLayout = new LinearLayout(getApplicationContext());
				mainLayout.setOrientation(LinearLayout.VERTICAL);
				GifWebView webView = new GifWebView(this, null);
				webView.loadUrl("file:///android_asset/gif2.gif");
				mainLayout.addView(webView);
				LinearLayout titleLayout = new LinearLayout(getApplicationContext());
				LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
				titleLayout.setLayoutParams(titleLayoutParams);
				titleLayout.setOrientation(LinearLayout.HORIZONTAL);							
					CheckBox checkbox = new CheckBox(getApplicationContext());
				    // One LayoutParams object is shared by the row, the checkbox and the text, so
				    // each weight assignment changes it for all three.
				    titleLayoutParams.weight = 2;
				    checkbox.setLayoutParams(titleLayoutParams);
				    checkbox.setOnCheckedChangeListener(new DialogPrefClickListener(this));
				    TextView titleText = new TextView(getApplicationContext());
					titleLayoutParams.weight = 8;
					titleText.setLayoutParams(titleLayoutParams);
					titleText.setText("Don't show this again");
					titleText.setTextColor(Color.WHITE);
				titleLayout.addView(checkbox);
				titleLayout.addView(titleText);
				mainLayout.addView(titleLayout);
				mainLayout.setBackgroundColor(Color.BLACK);
				mainLayout.setGravity(Gravity.CENTER);
				showDialog.setPositiveButton("OK", new CollageEmptyDialogListener(this));
				showDialog.setView(mainLayout);
				showDialog.create().show();
				} 
			// The pref is written false on every pass through this block, whatever the checkbox
			// state. The dialog therefore appears only the first time cropping is set.
			SharedPreferences.Editor prefsEdit = prefs.edit();
			prefsEdit.putBoolean("show_dialog1", false);
			prefsEdit.commit();
			Toast.makeText(getApplicationContext(),
					"You can add one more photo",
					Toast.LENGTH_SHORT).show();
			// Reset as in onResume, so the onResume that follows does not show the toast again.
			CropActivity.cropping = false;
		}
		deleteDialogBuilder = new AlertDialog.Builder(Collage_class.this);
		deleteDialogBuilder.setTitle("Confirm Delete...");
		deleteDialogBuilder.setMessage("Are you sure you want to delete this image?");
		deleteDialogBuilder.setIcon(android.R.drawable.ic_delete);
		deleteDialogBuilder.setNegativeButton("YES",new RemoveStickerDialogListener(this));
		deleteDialogBuilder.setPositiveButton("NO",new CancelOnlyDialogListener(this));
			
		// The first photo view is added here, and onResume then adds two more views to the same
		// layout.
		collageLayout.addView(photoView);
		photoLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		
		photoView.setOnTouchListener(new TouchGestureHandler());
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		// This uses a separate key, show1, from the show_dialog1 key of the cropping dialog.
		showFirstTime = prefs.getBoolean("show1", true);
		collageScroll = (HorizontalScrollView) findViewById(R.id.collageH);
		mainImage.setImageResource(BackgroundIds.defaultBackground);
		layoutToDownAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.layout_to_down);
		layoutToUpAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.layout_to_up);
		pushRightInAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.push_right_in);
		pushLeftInAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.push_left_in);
		scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.scale);
		imagesButton.startAnimation(scaleAnim);
		
		// The row is cleared first, then one thumbnail button is added per background, each
		// listener holding its index i.
		bgsLayout.removeAllViews();
		for (int i = 0; i < backgroundIds.length; i++) {
			thumbButton = new ImageButton(getApplicationContext());
			thumbButton.setImageResource(thumbnailIds[i]);
			thumbButton.setAdjustViewBounds(true);
			bgsLayout.addView(thumbButton);
			thumbButton.setOnClickListener(new ImageResourceClickListener(this,	i));
		}
		// Each listener gets this activity, so it can reach its fields and methods.
		clickHButton.setOnClickListener(new ShowPanelClickListener(this));
		backButton.setOnClickListener(new HidePanelClickListener(this));
		setWallButton.setOnClickListener(new SetLiveWallpaperClickListener(this));
		imagesButton.setOnClickListener(new PickImageClickListener(this));
		okTextButton.setOnClickListener(new ResetTouchClickListener(this));
		cancelTextButton.setOnClickListener(new ToggleVisibilityClickListener(this));
		savedButton.setOnClickListener(new SaveCollageClickListener(this));
		text34Button.setOnClickListener(new TextAlertClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.collage, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.save:
			if(!Main_Page.exitFlag && Main_Page.exitCounter == 0 || Main_Page.exitFlag && Main_Page.exitCounter>0) {
				if(Main_Page.interstitialAd.a()){
					Main_Page.interstitialAd.b();
				}
			}
			// Enabling and building the cache turns the layout's current look, background plus
			// photo views, into a bitmap.
			collageLayout.setDrawingCacheEnabled(true);
			collageLayout.buildDrawingCache();
			// Stamps the underlined text SampleStudio at displaySize, 15 px high.
			savedBitmap = drawTextOnBitmap(collageLayout.getDrawingCache(),"SampleStudio", displaySize, Color.BLACK,90, 15, true);
			// insertImage writes to the media store as JPEG and returns a content URI string, which
			// becomes the EXTRA_STREAM attachment, or null when the store refuses the image.
			String stored = MediaStore.Images.Media.insertImage(getContentResolver(),  savedBitmap, "Add photos to Nature", null);
			if (stored == null) {
				Toast.makeText(getApplicationContext(), "Image could not be shared", Toast.LENGTH_SHORT).show();
				break;
			}
			Uri path = Uri.parse(stored);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
	        // NEW_TASK lets the chooser start as a separate task.
	        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        shareIntent.setType("image/jpeg");
	        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "You will definitely have Good Images");
	        // Attach the image
	        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
	        // Send it off to the Activity-Chooser
	        startActivity(Intent.createChooser(shareIntent,"Send via"));
			// After the break, control still reaches the super call below, as it does for every
			// case.
			break;
		case android.R.id.home:
			// The action-bar home item acts like the back key.
			this.onBackPressed();
			break;
		case R.id.help:
			final Dialog helpDialog = new Dialog(this);
			helpDialog.setTitle("Help");
			helpDialog.setContentView(R.layout.dialog_text);
			Button btn = (Button) helpDialog.findViewById(R.id.button);
			Button okBtn = (Button) helpDialog.findViewById(R.id.oki);
			// The help dialog has two buttons: one opens a GIF dialog through its listener, and
			// the OK listener is given the dialog.
			btn.setOnClickListener(new ShowGifDialogClickListener(this));	 
			okBtn.setOnClickListener(new CancelDialogClickListener(this, helpDialog));
			helpDialog.show();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onResume(){
		super.onResume();
		// Each resume creates two new views and adds both to collageLayout. The fields then point
		// at the new views, and views added earlier stay in the layout.
		photoView = new ImageView(getApplicationContext());
		secondPhotoView = new ImageView(getApplicationContext());
		// The view stays empty when collageBitmap is null, for example after onCreate has already
		// cleared it.
		photoView.setImageBitmap(CropActivity.collageBitmap);
		// The second view gets SomeView.croppedBitmap only when SomeView.cropEnabled is set.
		if(SomeView.cropEnabled){
			secondPhotoView.setImageBitmap(SomeView.croppedBitmap);
		}
		collageLayout.addView(photoView);
		collageLayout.addView(secondPhotoView);
		photoView.setOnTouchListener(new TouchGestureHandler());
		secondPhotoView.setOnTouchListener(new TouchGestureHandler());
		// Clearing both handed-over bitmaps keeps a later resume from adding the same images
		// again.
		CropActivity.collageBitmap = null;
		SomeView.croppedBitmap = null;
		// This repeats the first-time dialog from onCreate, but with a custom checkbox drawable, a
		// checkbox listener that is given the checkbox, and a different OK listener.
		if (CropActivity.cropping) {
			prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
			Boolean showFirstTime = prefs.getBoolean("show_dialog1", true);
			if (showFirstTime) {
				AlertDialog.Builder showDialog = new AlertDialog.Builder(this);
				LinearLayout mainLayout = new LinearLayout(getApplicationContext());
				mainLayout.setOrientation(LinearLayout.VERTICAL);
				mainLayout.setBackgroundColor(Color.BLACK);
				GifWebView webView = new GifWebView(this, null);
				webView.loadUrl("file:///android_asset/gif2.gif");
				mainLayout.addView(webView);
				LinearLayout titleLayout = new LinearLayout(getApplicationContext());
				LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
				titleLayout.setLayoutParams(titleLayoutParams);
				titleLayout.setOrientation(LinearLayout.HORIZONTAL);							
					CheckBox checkbox = new CheckBox(getApplicationContext());
				    titleLayoutParams.weight = 2;
				    checkbox.setLayoutParams(titleLayoutParams);
				    checkbox.setButtonDrawable(R.drawable.c1);
				    checkbox.setOnCheckedChangeListener(new CheckBoxPrefListener(this, checkbox));
				    TextView titleText = new TextView(getApplicationContext());
					titleLayoutParams.weight = 8;
					titleText.setLayoutParams(titleLayoutParams);
					titleText.setText("Don't show this again");
					titleText.setTextColor(Color.WHITE);
				titleLayout.addView(checkbox);
				titleLayout.addView(titleText);
				mainLayout.addView(titleLayout);
				mainLayout.setGravity(Gravity.CENTER);
				showDialog.setPositiveButton("OK", new CollageDefaultDialogListener(this));
				showDialog.setView(mainLayout);
				showDialog.create().show();
				}
			SharedPreferences.Editor prefsEdit = prefs.edit();
			prefsEdit.putBoolean("show_dialog1", false);
			prefsEdit.commit();
			Toast.makeText(getApplicationContext(), "You can add one more photo", Toast.LENGTH_SHORT).show();
			CropActivity.cropping = false;
		}
		
	}

		
  }
