/*
 * PointF that adds in-place normalization and a signed angle between two vectors.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.PointF;

public class Vector2D extends PointF {
	/**
	 * Normalizes both arguments in place, then returns angle2 minus angle1 in degrees; for
	 * example, (1,0) then (0,1) gives 90. The result is not wrapped, so it can fall outside -180
	 * to 180.
	 */
	public static float angleBetween(Vector2D v1, Vector2D v2) {
		v1.normalize();
		v2.normalize();
		double angle1 = Math.atan2(v1.y, v1.x);
		double angle2 = Math.atan2(v2.y, v2.x);

		return (float) (((angle2 - angle1) * 180.0) / Math.PI);
	}

	public void normalize() {
		// A zero vector has length 0, so x and y become NaN.
		float length = (float) Math.sqrt(x * x + y * y);
		x /= length;
		y /= length;
	}
}
