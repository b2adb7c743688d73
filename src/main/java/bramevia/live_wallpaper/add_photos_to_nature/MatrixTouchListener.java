package bramevia.live_wallpaper.add_photos_to_nature;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drags an ImageView's image with one finger, and scales and rotates it with two. Each move
 * rebuilds the matrix from the copy saved when the gesture began.
 */
public class MatrixTouchListener implements View.OnTouchListener {
	// these matrices will be used to transform the image
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	// these PointF objects are used to record the point(s) the user is touching
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldSpacing = 1f;
	float[] pointerCoords=null;
	//array of pointerCoords [x1,x2,y1,y2]

	float oldRotation=0;
	// touch mode: 0 none, 1 drag, 2 zoom and rotate
	int mode = 0;

	// current rotation angle, in degrees
		float rotation=0;
	/**
	 * Gives the angle, in degrees, of the vector from the second pointer to the first, in (-180,
	 * 180]. For example, the first at (0, 100) and the second at (0, 0) gives 90. At least two
	 * pointers are required.
	 */
	private float calculateRotation(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float)Math.toDegrees(radians);
	}



	/** Builds a debug description of an event; the result is not used */
	private void logEvent(MotionEvent event) {
		String names[] = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" , "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
		StringBuilder sb = new StringBuilder();
		int action = event.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		sb.append("event ACTION_" ).append(names[actionCode]);
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
			sb.append("(pid " ).append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")" );
		}
		sb.append("[" );
		for (int i = 0; i < event.getPointerCount(); i++) {
			sb.append("#" ).append(i);
			sb.append("(pid " ).append(event.getPointerId(i));
			sb.append(")=" ).append((int) event.getX(i));
			sb.append("," ).append((int) event.getY(i));
			if (i + 1 < event.getPointerCount())
				sb.append(";" );
		}
		sb.append("]" );
	}

  	/** Determine the space between the first two fingers */
	@SuppressLint("FloatMath")
	private float calculateSpacing(MotionEvent event) {
		// For example, pointers at (0, 0) and (30, 40) are 50 apart.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
  
 
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView)v;
		logEvent(event);
		// handle touch events here
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Each move applies the total offset from this down point to this snapshot, so
			// per-event deltas never accumulate.
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			mode = 1;
			pointerCoords=null;
			break;
		case MotionEvent.ACTION_UP:
		// Lifting any finger ends the gesture. Moving the remaining finger does nothing until
		// another down event.
		case MotionEvent.ACTION_POINTER_UP:
			mode = 0;
			pointerCoords=null;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Spacing, midpoint and angle are captured once here. Every later move scales and
			// rotates relative to them.
			oldSpacing = calculateSpacing(event);
			savedMatrix.set(matrix);
			calculateMidPoint(midPoint, event);
			mode = 2;
			pointerCoords=new float[4];
			pointerCoords[0]=event.getX(0);
			pointerCoords[1]=event.getX(1);
			pointerCoords[2]=event.getY(0);
			pointerCoords[3]=event.getY(1);
			oldRotation=calculateRotation(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 1) { //movement of first finger
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
			}
			//Standard linear image scaling
			//e.g. spacing doubles (moves two fingers apart) so scaling should double
			else if (mode == 2&&event.getPointerCount()==2) {
				float newDist = calculateSpacing(event);
				matrix.set(savedMatrix);
				// A spacing of 10 pixels or less skips scaling. For example, going from 100 to 150
				// apart gives a scale of 1.5 about the midpoint.
				if (newDist > 10f) {
					float scale = newDist / oldSpacing;
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
				if(pointerCoords!=null){
					rotation=calculateRotation(event);
					float r = rotation - oldRotation;
					// Rotation pivots on the view centre, not on the finger midpoint used for
					// scaling.
					matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
				}
			}
			break;
		}
		// The matrix is set on every event, including those that leave it unchanged.
		view.setImageMatrix(matrix);

		return true; // indicate event was handled
	}
		private void calculateMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
}
