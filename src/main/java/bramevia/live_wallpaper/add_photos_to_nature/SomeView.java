package bramevia.live_wallpaper.add_photos_to_nature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image view for tracing a freehand outline over the shared bitmap. When the outline closes, the
 * bitmap is masked to the outline and shown in a dialog.
 */
@SuppressLint("DrawAllocation")
public class SomeView extends ImageView implements View.OnTouchListener {

	private Paint strokePaint;
	/**
	 * Static, so every instance shares one list. Each constructor replaces it with a new empty
	 * list, which drops any outline an earlier instance collected. Entries are always Point
	 * objects, cast on read.
	 */
	public static List points;
	static boolean cropEnabled;

	int pointGap = 2;
	// this is a flag so we know if we should collect points
	boolean collecting = true;

	// this holds the first point the user touches to crop the image
	Point startPoint = null;

	// this lets us know if we've set a startPoint yet
	boolean hasStart = false;

	// this holds the last point of the drawn path
	Point endPoint = null;

	// here we'll hold the cropped image
	static Bitmap croppedBitmap;
	/**
	 * Re-read from MainActivity.sharedBitmap in the constructors, onMeasure and onSizeChanged, so
	 * it tracks whatever that field holds at each call.
	 */
	static Bitmap backgroundBitmap;
	static Bitmap sourceBitmap;
	Context context;

	@SuppressLint("ClickableViewAccessibility")
	public SomeView(Context context) {
		super(context);
		backgroundBitmap = MainActivity.sharedBitmap;
		this.context = context;
		setFocusable(true);
		setFocusableInTouchMode(true);

		// here we set up our paint object and set it's color to
		// red and it's stroke width to 5
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		// Dashes are 10 px drawn, then 20 px gap, starting at phase 0.
		strokePaint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));

		strokePaint.setStrokeWidth(5.0f);
		strokePaint.setColor(Color.RED);

		// sets up the onTouchLister defined below in this Class
		this.setOnTouchListener(this);

		// list to hold some of the points
		points = new ArrayList();

		hasStart = false;

	}

	@SuppressLint("ClickableViewAccessibility")
	public SomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setFocusable(true);
		setFocusableInTouchMode(true);
		backgroundBitmap = MainActivity.sharedBitmap;

		// here we set up our paint object and set it's color to
		// red and it's stroke width to 5
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));

		strokePaint.setStrokeWidth(5.0f);
		strokePaint.setColor(Color.RED);

		// sets up the onTouchLister defined below in this Class
		this.setOnTouchListener(this);

		// list to hold some of the points
		points = new ArrayList();

		hasStart = false;

	}

	/**
	 * The view's context must be an Activity, or this cast throws ClassCastException.
	 */
	final void closeActivity() {
		((Activity) this.getContext()).finish();
	}

	// this method checks to see if the user's current touch is "close" to
	// their starting point
	private boolean isNearStart(Point current, Point start) {
		// create a square around the starting point using a 3 pixel margin
		// such that if the current point falls within this square then
		// the user has attempted to re-connect to the starting point
		int startx1 = start.x - 3, starty1 = start.y - 3;
		// The comparisons are strict, so only offsets of -2 to +2 count: a 5x5 pixel square. With
		// start (100,100), x must be 98 to 102. The square is symmetric, so swapping the two
		// arguments gives the same answer. At least 10 points must also have been collected.
		int startx2 = start.x + 3, starty2 = start.y + 3;

		// return true if the current point is
		// within the square around the starting point and
		// we've collected enough points
		return startx1 < current.x && current.x < startx2 && starty1 < current.y && current.y < starty2
				&& points.size() >= 10;
	}

	/**
	 * The bitmap is drawn unscaled at the top-left. Points are walked in steps of 2. The first
	 * point starts the path. A later even index with a following point uses it as the control
	 * point of a curve to the odd one. A final unpaired point gets a straight line. With 5 points:
	 * move to p0, curve via p2 to p3, line to p4; p1 is skipped. An empty list draws only the
	 * bitmap.
	 */
	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas) {
		// draw the image
		canvas.drawBitmap(backgroundBitmap, 0, 0, strokePaint);
		// this Path is used to draw the lines
		Path path = new Path();
		// set this to true to let the code know that the first
		// point has yet to be assigned
		boolean first = true;

		// loop through the list of points, two at a time
		for (int i = 0; i < points.size(); i += 2) {
			Point point = (Point) points.get(i);

			if (first) {
				first = false;
				// move to to the first point we have if this is the first point no
				// lines are drawn
				path.moveTo(point.x,point.y);
			} else if (i < points.size() - 1) {

				// this retrieves the next point in our ArrayList
				Point next = (Point) points.get(i + 1);
				// this code creates a curve from the current point to
				// the next one
				path.quadTo(point.x, point.y, next.x, next.y);
			} else {
				// Set here only when the point count is odd and at least 3. onTouch also
				// overwrites it on ACTION_UP.
				endPoint = (Point) points.get(i);
				path.lineTo(point.x, point.y);
			}
		}
		// at the very end it draws the path on the
		// canvas
		canvas.drawPath(path, strokePaint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		backgroundBitmap = MainActivity.sharedBitmap;

		// The view asks for the bitmap's size within the parent's limits, so sharedBitmap must be
		// non-null here.
		setMeasuredDimension(resolveSize(backgroundBitmap.getWidth(), widthMeasureSpec),
				resolveSize(backgroundBitmap.getHeight(), heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldw, int oldh) {

		backgroundBitmap = MainActivity.sharedBitmap;

		// Reports the bitmap's size rather than the size the layout assigned.
		super.onSizeChanged(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), oldw, oldh);

	}

	/**
	 * While collecting, every event (down, move and up) adds a point. Returning true keeps the
	 * rest of the gesture coming to this listener.
	 */
	@Override
	@SuppressLint({ "ClickableViewAccessibility", "DrawAllocation" })
	public boolean onTouch(View v, MotionEvent event) {
		// get the current point as an x and y
		Point currentPoint = new Point();
		// Coordinates are truncated to whole pixels relative to this view.
		currentPoint.x = (int) event.getX();
		currentPoint.y = (int) event.getY();

		// check to see if we are still collecting points
		if (collecting) {
			// check to see if we have a starting point and that
			// the current point passed in by the event has
			// a set of coordinates which are close to the
			// starting point's set of coordinates
			if (hasStart) {
				// Closing on the start point appends the start again, stops collecting and opens
				// the crop dialog. Nothing is added after that, so the points keep the finished
				// outline.
				if (isNearStart(startPoint, currentPoint)) {
					// firstly add the starting point as the end
					points.add(startPoint);
					// firstly set the collecting boolean to false
					// so that if we continue drawing on the screen
					// the code won't bother to collect any of our
					// touch operations
					collecting = false;

					Dialog dialog = new Dialog(context);

					// here we set the content view to the custom dialog
					dialog.setContentView(R.layout.image_dialog);
					dialog.setTitle("Cropped Image");

					// begin crop operation

					// the bitmap to crop
					// Static, so it stays reachable after the dialog closes. The crop target
					// matches the source's size and config, so pixels line up one to one.
					sourceBitmap = MainActivity.sharedBitmap;

					// create a bitmap of the supplied width and height
					croppedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
							sourceBitmap.getConfig());

					// create a canvas which operates upon the bitmap
					Canvas canvas = new Canvas(croppedBitmap);

					// use this to hold the paint object
					Paint paint = new Paint();

					// turn on anti-aliasing
					paint.setAntiAlias(true);

					// create a new Path object and loop through the list of
					// points provided, making or joining lines in the path
					Path path = new Path();
					path.moveTo(((Point) points.get(0)).x, ((Point) points.get(0)).y);

					// loop through the points and create lines!
					for (int i = 0; i < points.size(); i++) {
						// The default Paint fills the path opaque, turning the outline into a
						// mask. The SRC_IN pass after it keeps source pixels only inside the mask
						// and leaves the rest transparent. This only works if the path is drawn
						// before the bitmap.
						path.lineTo(((Point) points.get(i)).x, ((Point) points.get(i)).y);
					}
					// draw the path onto the canvas
					canvas.drawPath(path, paint);

					// sets the Transfer Mode (Porter-Duff) for the paint
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					// perform the drawing to the canvas and crop it to the path
					// we created above
					canvas.drawBitmap(sourceBitmap, 0, 0, paint);

					// The image_dialog layout must contain the ids imageview, cancell and okk. A
					// missing id makes the next call throw NullPointerException.
					ImageView croppedImage = (ImageView) dialog.findViewById(R.id.imageview);
					Button cancel = (Button) dialog.findViewById(R.id.cancell);
					Button okk = (Button) dialog.findViewById(R.id.okk);

					/** IMAGE OF DIALOG SETTINGS IS HERE **/
					croppedImage.setImageBitmap(croppedBitmap);

					// Not cancelable, so the back key does not close this dialog. The cancel
					// button closes it by finishing the whole activity.
					dialog.setCancelable(false);

					// Apply button code

					cancel.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							closeActivity();
						}
					});

					okk.setOnClickListener(new EnableClickListener(SomeView.this));

					dialog.show();

				} else {
					// add the current point to the list
					points.add(currentPoint);
				}
			} else {
				// add the current point to the list
				points.add(currentPoint);
			}
			// now if hasStart is still equal to false then the current point is our
			// starting point.
			if (!hasStart) {
				startPoint = currentPoint;
				// set to true to let the code know we've got a starting point
				hasStart = true;
			}

		}
		// schedules this view to redraw itself so we see our lines
		// which are drawn to right after the user touches the screen
		invalidate();
		Log.e("Hi  ==>", "Size: " + currentPoint.x + " " + currentPoint.y);
		// getAction is compared unmasked, so only the last pointer lifting matches ACTION_UP. By
		// this point the lift position has already been added to the points.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			endPoint = currentPoint;
			// when the stroke ends away from the starting point with
			// enough points collected, close the shape and crop it
			if (collecting && points.size() > 12 && !isNearStart(startPoint, endPoint)) {
				// firstly set the collecting boolean to false
				// so that if we continue drawing on the screen
				// the code won't bother to collect any of our
				// touch operations
				collecting = false;
				// Appending the start closes the outline, even though the stroke ended away from
				// it.
				points.add(startPoint);

				Dialog dialog = new Dialog(getContext());
				// here we set the content view to the custom dialog
				dialog.setContentView(R.layout.image_dialog);
				dialog.setTitle("Cropped Image");

				// the bitmap to crop
				sourceBitmap = MainActivity.sharedBitmap;

				// create a bitmap of the supplied width and height
				croppedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
						sourceBitmap.getConfig());

				// create a canvas which operates upon the bitmap
				Canvas canvas = new Canvas(croppedBitmap);

				// use this to hold the paint object
				Paint paint = new Paint();

				// turn on anti-aliasing
				paint.setAntiAlias(true);

				// create a new Path object and loop through the list of
				// points provided, making or joining lines in the path
				Path path = new Path();
				path.moveTo(((Point) points.get(0)).x, ((Point) points.get(0)).y);

				// loop through the points and create lines!
				for (int i = 0; i < points.size(); i++) {
					path.lineTo(((Point) points.get(i)).x, ((Point) points.get(i)).y);
				}
				// draw the path onto the canvas
				canvas.drawPath(path, paint);

				// sets the Transfer Mode (Porter-Duff) for the paint
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				// perform the drawing to the canvas and crop it to the path
				// we created above
				canvas.drawBitmap(sourceBitmap, 0, 0, paint);

				ImageView croppedImage = (ImageView) dialog.findViewById(R.id.imageview);
				Button cancel = (Button) dialog.findViewById(R.id.cancell);
				Button okk = (Button) dialog.findViewById(R.id.okk);

				/** IMAGE OF DIALOG SETTINGS IS HERE **/
				croppedImage.setImageBitmap(croppedBitmap);

				// Unlike the near-start branch, this dialog can be cancelled. Cancel only redraws,
				// and collecting stays false, so drawing does not resume.
				dialog.setCancelable(true);

				// Apply button code

				cancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						invalidate();
					}
				});

				okk.setOnClickListener(new EnableClickListener(SomeView.this));

				dialog.show();

			}
		}
		return true;
	}
}
