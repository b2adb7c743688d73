package bramevia.live_wallpaper.add_photos_to_nature;

/**
 * Attribute sets of the app's own preference types (res/values/attrs.xml).
 */
final class Styleables {
	static final int[] ImageListPreference = R.styleable.ImageListPreference;

	private Styleables() {
	}
}
