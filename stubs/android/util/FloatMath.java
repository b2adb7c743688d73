// Stand-in for android.util.FloatMath, which the SDK dropped after API 22: float square root.
package android.util;

public final class FloatMath {
	private FloatMath() {
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}
}
