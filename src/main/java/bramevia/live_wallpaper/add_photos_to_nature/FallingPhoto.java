package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * A photo copy with random size and speed. It moves vertically with a fixed sideways drift and
 * wraps at the screen edges. x and y mark its top-left corner before draw adds half its size.
 */
public class FallingPhoto
{
	private Bitmap bitmap;
	private float y;
	private float x;
	private float speed;
	// scaled bubble size, in pixels
	private int width, height;
	// maximum Y, at which point we've reached the bottom
	// of the screen
	private int maxY;
	// starting coordinates
	private float startX;
	// is this object active?
	private boolean enabled;
	private float step;
	private float drift;
	float savedOffset;
	/**
	 * Constructor
	 * 
	 * @param bubbleBitmap the image to be used as the bubble bitmap
	 * @param canvasHeight the height of the canvas, in pixels
	 * @param canvasWidth the width of the canvas, in pixels
	 */
	public FallingPhoto(Bitmap bubbleBitmap, int canvasHeight, int canvasWidth)
	{
		// nextFloat is in [0, 1), so speed is in [1, 51) pixels per update.
		Random randomGenerator = new Random();
		// this is the speed at which the bubble will move,
		// decrease the value to slow it down
		speed = 1 + (randomGenerator.nextFloat() * 50);

		// we set the next size factor for our bubble
		float nextSize = randomGenerator.nextFloat() * 0.2f;
		// we make sure the size factor is not too small
		if(nextSize <= 0.01)
			nextSize = 0.1f;
		// which gives our new bubble size
		width = (int)(bubbleBitmap.getWidth() * nextSize);
		height = (int)(bubbleBitmap.getHeight() * nextSize);
		// fall back to a quarter of the source size if scaling gave zero
		if (width == 0||height == 0) {
			// The quarter fallback covers small sources where the factor truncates to zero. For
			// example, a 5 px source times 0.1 gives 0. createScaledBitmap rejects a zero width or
			// height.
			width=bubbleBitmap.getWidth()/4;
			height=bubbleBitmap.getHeight()/4;
		}
		// now create a scaled bubble
		bitmap = Bitmap.createScaledBitmap(bubbleBitmap, width, height, true);

		// we'll start the bubble at a random point on our horizontal
		// axis and just above the top edge
		startX = randomGenerator.nextFloat() *( canvasWidth);
		x = startX;
		y = -bitmap.getHeight();

		// the maximum for Y is when this bubble
		// is fully past the very bottom of the screen
		maxY = canvasHeight +bitmap.getHeight();
	
	
		
		step = 8;
		// right now this bubble is not in use
		enabled = false;
		// horizontal drift per update
		drift = randomGenerator.nextFloat() * 9;
		// Drift starts in [0, 9). Values at or above 1.5 drop by 3, so the final drift is in
		// [-1.5, 6) and leans rightward.
		if(drift >= 1.5)
			drift=drift-3;

	}

	public float getX() {
		return x;
	}

	public void moveTowards(float posX, float posY)
	{
		if(x + bitmap.getWidth()/2.0f <= posX)
		{
			x += step;
			if(y + bitmap.getHeight()/2.0f <= posY)
				y += step;
			else
				y -= step;
		}
		else
		{
			x -= step;
			if(y + bitmap.getHeight()/2.0f <= posY)
				y += step;
			else
				y -= step;
		}

		// Each call shrinks step by 10 percent. Starting from 8, it falls below 1 after 20 calls
		// (8 * 0.9^20 is about 0.97). At that point step resets to 8 and the photo is disabled.
		step *= .9;
		// if step has reached the minimum step value
		// then disable this object and reset
		if(step < 1)
		{
			step = 8;
			enabled = false;
		}
	}

	/**
	 * Draws the bubble offset by half of its size.
	 */
	public void draw(Canvas canvas, Paint p)
	{
		// we draw the bubble to our canvas
		float drawX = x + (bitmap.getWidth() / 2);
		float drawY = y + (bitmap.getHeight()/ 2);

		canvas.drawBitmap(bitmap,drawX, drawY,null);
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public float getY()
	{
		return y;
	}

	/**
	 * Moves the bubble vertically by its speed and horizontally
	 * by its drift, wrapping around at the screen edges.
	 * 
	 * @param downwards true to move downwards, false to move upwards
	 */
	public void update(boolean downwards)
	{
		// The reset to startX stops drift from building up across cycles. maxY includes the bitmap
		// height, so the photo leaves the screen fully before it wraps.
		if(downwards)
		{
			y += speed;
			x+=drift;
			// once past the bottom, restart above the top
			// at the starting x
			if (y >= maxY)
			{
				y =-bitmap.getHeight();
				x = startX;

			}
		
		}
		else
		{
			y -= speed;
			x+=drift;
			// once past the top, restart at the bottom
			// at the starting x
			if (y <= -bitmap.getHeight())
			{
				y = maxY;
				x = startX;

			}
		
		}
	

	}



	/**
	 * Check is this bubble is enabled.
	 * 
	 * @return true if the bubble is enabled
	*/
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Obtain the bitmap for this bubble. 
	 * 
	 * @return the bitmap for this bubble
	 */
	public Bitmap getBitmap()
	{
		return bitmap;
	}
	public void loadSavedOffset()
	{
		savedOffset=Erase_photo_background_Settings_Activity.defaultBubbleCount;
	}
}
