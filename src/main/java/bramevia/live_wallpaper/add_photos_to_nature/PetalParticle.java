package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * A petal that falls or rises with a fixed sideways drift and wraps at the edges. It is drawn with
 * a paint shared by every instance.
 */
public class PetalParticle
{
	private Bitmap bitmap;
	float savedOffset;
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
	// paint shared by all particles of this kind
	static Paint paint=new Paint();
	int alpha=255;
	/**
	 * Constructor
	 * 
	 * @param bubbleBitmap the image to be used as the bubble bitmap
	 * @param canvasHeight the height of the canvas, in pixels
	 * @param canvasWidth the width of the canvas, in pixels
	 */
	public PetalParticle(Bitmap bubbleBitmap, int canvasHeight, int canvasWidth)
	{
		Random randomGenerator = new Random();
		// this is the speed at which the bubble will move,
		// decrease the value to slow it down
		speed = 1 + (randomGenerator.nextFloat() * 2);

		// we set the next size factor for our bubble
		float nextSize = randomGenerator.nextFloat()*0.5f;
		// small size factors are raised to a fixed value
		if(nextSize <= 0.4)
			nextSize = 0.3f;
		// which gives our new bubble size
		width = (int)(bubbleBitmap.getWidth() * nextSize);
		height = (int)(bubbleBitmap.getHeight() * nextSize);
		// fall back to a quarter of the source size if scaling gave zero
		if(width == 0||height == 0) {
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
		drift = randomGenerator.nextFloat()*3;
		// Drift starts in [0, 3). Values at or above 1.5 drop by 3, giving a symmetric range of
		// [-1.5, 1.5).
		if(drift >= 1.5)
			drift=drift-3;
		// The paint is static, so this resets the alpha for every petal drawn afterwards, not only
		// this one.
		paint.setAlpha(alpha);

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

		// From 8, the step falls below 1 after 20 calls. Then it resets to 8 and the petal is
		// disabled.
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
	 * Draws the bubble shifted 50 pixels to the left,
	 * using the shared paint.
	 */
	public void draw(Canvas canvas, Paint p)
	{
		// we draw the bubble to our canvas
		float drawX = x -50;
		float drawY = y ;

		canvas.drawBitmap(bitmap,drawX, drawY, paint);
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
		// maxY includes the bitmap height, so the petal leaves the screen fully before it wraps
		// back to startX.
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
