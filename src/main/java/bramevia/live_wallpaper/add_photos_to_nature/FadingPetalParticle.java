package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * A petal that only rises, with a fixed sideways drift. On each move it switches the shared paint
 * between opaque and transparent based on x.
 */
public class FadingPetalParticle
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
	private boolean fading;
	// paint shared by all particles of this kind
	static Paint paint=new Paint();
	private int startOffset;
	/**
	 * Constructor
	 * 
	 * @param bubbleBitmap the image to be used as the bubble bitmap
	 * @param canvasHeight the height of the canvas, in pixels
	 * @param canvasWidth the width of the canvas, in pixels
	 */
	public FadingPetalParticle(Bitmap bubbleBitmap, int canvasHeight, int canvasWidth)
	{
		Random randomGenerator = new Random();
		// this is the speed at which the bubble will rise,
		// decrease the value to slow it down
		speed = 1 + (randomGenerator.nextFloat() * 2);

		// we set the next size factor for our bubble
		float nextSize = randomGenerator.nextFloat()*0.4f;
		// we make sure the size factor is not too small
		if(nextSize <= 0.01)
			nextSize = 0.1f;
		// which gives our new bubble size
		width = (int)(bubbleBitmap.getWidth() * nextSize);
		height = (int)(bubbleBitmap.getHeight() * nextSize);
	
	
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
		
		startOffset=canvasHeight;
		
		step = 8;
		// right now this bubble is not in use
		enabled = false;
		// horizontal drift per update
		drift = randomGenerator.nextFloat()*4;
		// Drift starts in [0, 4). Values at or above 1.0 drop by 3, so the final drift is in [-2,
		// 1) and leans leftward.
		if(drift >= 1.0)
			drift=drift-3;
		// The paint is static, so every new petal makes the shared paint opaque again.
		paint.setAlpha(255);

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
			{	y += step;
			updateAlpha();
			}
			else
			{y -= step;
			updateAlpha();
			}
		}
		else
		{
			x -= step;
			if(y + bitmap.getHeight()/2.0f <= posY)
			{y += step;
			updateAlpha();
			}
			else
			{
				y -= step;
				updateAlpha();
			}
		}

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
	 * Draws the bubble at its position using the shared paint.
	 */
	public void draw(Canvas canvas, Paint p)
	{
		// we draw the bubble to our canvas
		float drawX = x ;
		float drawY = y ;

		canvas.drawBitmap(bitmap,drawX, drawY,paint);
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
	 * This method updates the y coordinate of the bubble 
	 * to cause it to rise up, wrapping around to the bottom.
	 * 
	 * @param fade selects which alpha pattern is used
	 */
	public void update(boolean fade)
	{
		// Movement is always upward here. The flag only picks the alpha pattern. It is stored
		// because moveTowards also calls updateAlpha.
		fading=fade;
		
			y -= speed;
			x+=drift;
			updateAlpha();
			if (y <= -bitmap.getHeight())
			{
				y = maxY;
				// Resetting x to startX undoes the drift that built up during the previous rise.
				x = startX;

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
	public Bitmap getBitmap()
	{
		return bitmap;
	}
	// sets the shared paint's alpha from the horizontal position
	public void updateAlpha()
	{
		if(fading)
		{
		// In the fading pattern, any x up to maxY/2 is opaque; bands above it blink.
		if(x<=maxY/2)
		{

			paint.setAlpha(255);
		}
		else
		if(x>maxY/2 && x<=maxY*2/3)
		{

			paint.setAlpha(0);
		}
		else
		if(x>maxY*2/3 && x<=maxY*3/4)
		{

			paint.setAlpha(255);
		}
		else
		if(x>maxY*3/4 && x<=maxY*4/5)
		{

			paint.setAlpha(0);
		}
		else
		if(x>maxY*4/5 && x<=maxY*5/6)
		{

			paint.setAlpha(255);
		}
		else
		if(x>maxY*5/6 && x<=maxY*6/7)
		{

			paint.setAlpha(0);
		}
		else
		if(x>maxY*6/7 && x<=maxY*7/8)
		{

			paint.setAlpha(255);
		}
		else
		if(x>maxY*7/8 && x<=maxY*8/9)
		{

			paint.setAlpha(0);
		}
		else{

			paint.setAlpha(255);
		}
		
		}
		else
		{
			// With maxY 1000, x 400 is transparent ([333, 500)), x 300 is opaque ([250, 333)) and
			// x 210 is transparent ([200, 250)). Any x from 500 up to 1000 falls through to
			// opaque.
			if(x>=maxY)
			{

				paint.setAlpha(255);
			}
			else
			if(x<maxY/2 && x>=maxY/3)
			{

				paint.setAlpha(0);
			}
			else
			if(x<maxY/3 && x>=maxY/4)
			{

				paint.setAlpha(255);
			}
			else
			if(x<maxY/4 && x>=maxY/5)
			{

				paint.setAlpha(0);
			}
			else
			if(x<maxY/5 && x>=maxY/6)
			{

				paint.setAlpha(255);
			}
			else
			if(x<maxY/6 && x>=maxY/7)
			{

				paint.setAlpha(0);
			}
			else
			if(x<maxY/7 && x>=maxY/8)
			{

				paint.setAlpha(255);
			}
			else
			if(x<maxY/8 && x>=maxY/9)
			{

				paint.setAlpha(0);
			}
			else
			if(x<maxY/9 && x>=maxY/10)
			{

				paint.setAlpha(255);
				
			}
			else{

				paint.setAlpha(255);
			}	
		}
	} 
	public void loadSavedOffset()
	{
		savedOffset=Erase_photo_background_Settings_Activity.defaultBubbleCount;
	}
}
