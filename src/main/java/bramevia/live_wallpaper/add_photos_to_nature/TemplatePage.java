package bramevia.live_wallpaper.add_photos_to_nature;

/**
 * The backgrounds a BackGroundSelection screen offers, by position.
 */
class TemplatePage {
	final BackGroundSelection activity;
	final int[] backgrounds;

	TemplatePage(BackGroundSelection activity, int[] backgrounds) {
		this.activity = activity;
		this.backgrounds = backgrounds;
	}
}
