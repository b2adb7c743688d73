/*
 * Keeps a single mutable static int that other classes read as the default background.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

public class BackgroundIds {
	public static int defaultBackground = 2130837571;

}
