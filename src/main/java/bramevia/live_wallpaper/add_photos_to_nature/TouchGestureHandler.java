package bramevia.live_wallpaper.add_photos_to_nature;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a photo on the collage: one finger drags it, two fingers scale and turn it, and a long
 * press asks whether to delete it. view holds the photo touched last, which the delete dialog
 * removes.
 */
class TouchGestureHandler implements View.OnTouchListener {
	static View view;
	private GestureDetector longPress;
	private float lastX = Float.NaN, lastY;
	private Vector2D startSpan;
	private float startSpacing, startScale, startRotation;

	private static Vector2D span(MotionEvent event) {
		Vector2D span = new Vector2D();
		span.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
		return span;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		view = v;
		if (longPress == null) {
			longPress = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
				@Override
				public void onLongPress(MotionEvent e) {
					Collage_class.deleteDialogBuilder.show();
				}
			});
		}
		longPress.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startSpan = span(event);
			startSpacing = startSpan.length();
			startScale = v.getScaleX();
			startRotation = v.getRotation();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger left behind takes over the drag from where it is.
			startSpan = null;
			lastX = Float.NaN;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startSpan != null && event.getPointerCount() >= 2) {
				Vector2D now = span(event);
				float scale = startScale * now.length() / startSpacing;
				v.setScaleX(scale);
				v.setScaleY(scale);
				Vector2D start = new Vector2D();
				start.set(startSpan.x, startSpan.y);
				v.setRotation(startRotation + Vector2D.angleBetween(start, now));
			} else if (startSpan == null) {
				// Raw coordinates, as the view's own ones move with it.
				if (!Float.isNaN(lastX)) {
					v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
					v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
				}
				lastX = event.getRawX();
				lastY = event.getRawY();
			}
			break;
		}
		return true;
	}
}
