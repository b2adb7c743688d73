package bramevia.live_wallpaper.add_photos_to_nature;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the live wallpaper: the collage picture, or the default background, scaled to the screen,
 * with falling leaves, small falling copies of the picture and, while "symbolheart" is on,
 * "bubblenumber" hearts that fall (direction 1), rise (2) or rise blinking in one of two patterns
 * (3, 4). A touch draws the particles towards the finger. Frames follow each other while the
 * wallpaper is visible.
 */
class WallpaperEngine extends WallpaperService.Engine {
	static final int LEAVES = 10, PHOTOS = 5, FRAME_DELAY = 40;
	static final int[] hearts = { R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4 };
	final Erase_photo_background_Service service;
	final Handler handler = new Handler();
	final Runnable drawRunner = new Runnable() {
		@Override
		public void run() {
			draw();
		}
	};
	final List<LeafParticle> leaves = new ArrayList<>();
	final List<FallingPhoto> photos = new ArrayList<>();
	final List<PetalParticle> petals = new ArrayList<>();
	final List<FadingPetalParticle> fadingPetals = new ArrayList<>();
	Bitmap background;
	int width, height;
	int direction;
	boolean visible;

	WallpaperEngine(Erase_photo_background_Service service) {
		service.super();
		this.service = service;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		setTouchEventsEnabled(true);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		this.width = width;
		this.height = height;
		loadScene();
		draw();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		this.visible = visible;
		if (visible && width > 0) {
			// The picture or the settings may have changed while the wallpaper was hidden.
			loadScene();
			draw();
		} else {
			handler.removeCallbacks(drawRunner);
		}
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		visible = false;
		handler.removeCallbacks(drawRunner);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		visible = false;
		handler.removeCallbacks(drawRunner);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		for (LeafParticle leaf : leaves) leaf.moveTowards(x, y);
		for (FallingPhoto photo : photos) photo.moveTowards(x, y);
		for (PetalParticle petal : petals) petal.moveTowards(x, y);
		for (FadingPetalParticle petal : fadingPetals) petal.moveTowards(x, y);
	}

	/** Reads the picture and the settings and makes the particles for a width x height screen. */
	void loadScene() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
		Bitmap picture = Erase_photo_background_Service.previewBitmap;
		if (picture == null) {
			picture = BitmapFactory.decodeResource(service.getResources(), BackgroundIds.defaultBackground);
		}
		background = Bitmap.createScaledBitmap(picture, width, height, true);
		leaves.clear();
		photos.clear();
		petals.clear();
		fadingPetals.clear();
		Bitmap leaf = BitmapFactory.decodeResource(service.getResources(), R.drawable.leaf);
		for (int i = 0; i < LEAVES; i++) leaves.add(new LeafParticle(leaf, height, width));
		for (int i = 0; i < PHOTOS; i++) photos.add(new FallingPhoto(picture, height, width));
		if (!prefs.getBoolean("symbolheart", true)) {
			return;
		}
		direction = Integer.parseInt(prefs.getString("Heart_direction", "1"));
		Bitmap heart = BitmapFactory.decodeResource(service.getResources(), hearts[direction - 1]);
		int count = prefs.getInt("bubblenumber", Erase_photo_background_Settings_Activity.defaultBubbleCount);
		for (int i = 0; i < count; i++) {
			if (direction <= 2) petals.add(new PetalParticle(heart, height, width));
			else fadingPetals.add(new FadingPetalParticle(heart, height, width));
		}
	}

	/** Moves every particle one step and draws the frame on the canvas. */
	void drawFrame(Canvas canvas) {
		canvas.drawBitmap(background, 0, 0, null);
		for (LeafParticle leaf : leaves) {
			leaf.update(true);
			leaf.draw(canvas, null);
		}
		for (FallingPhoto photo : photos) {
			photo.update(true);
			photo.draw(canvas, null);
		}
		for (PetalParticle petal : petals) {
			petal.update(direction == 1);
			petal.draw(canvas, null);
		}
		for (FadingPetalParticle petal : fadingPetals) {
			petal.update(direction == 4);
			petal.draw(canvas, null);
		}
	}

	private void draw() {
		SurfaceHolder holder = getSurfaceHolder();
		if (holder.getSurface().isValid()) {
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				drawFrame(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
		}
		handler.removeCallbacks(drawRunner);
		if (visible) {
			handler.postDelayed(drawRunner, FRAME_DELAY);
		}
	}
}
