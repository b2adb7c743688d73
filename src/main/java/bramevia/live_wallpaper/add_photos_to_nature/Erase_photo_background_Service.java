/*
 * Live wallpaper service whose onCreateEngine builds a WallpaperEngine for this service and keeps
 * the most recent one in the engine field.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

public class Erase_photo_background_Service extends WallpaperService {
	int counter=0;
	private WallpaperEngine engine;
	
	public static Bitmap previewBitmap;
	 
	

	@Override
	public void onCreate() {
		super.onCreate();
	

	}


	@Override
	public Engine onCreateEngine() {
		engine = new WallpaperEngine(this);
		return engine;
	}

	}
