/*
 * A touch drawing surface over a source bitmap. Each gesture builds a smoothed path that is stored
 * as a StrokeSegment and, on finger up, is also drawn into the base bitmap through baseCanvas. A
 * draw pass composites the base and overlay bitmaps into an offscreen buffer, copies that buffer
 * to the screen, then replays the stored segments. The buffer is published through the static
 * sharedBitmap. baseCanvas gets its bitmap only in onSizeChanged, and finishStroke draws through
 * it.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class DrawingView extends View
    implements View.OnTouchListener
{

    Paint paint;
    int offsetY;
    Bitmap baseBitmap;
    Bitmap overlayBitmap;
    Canvas baseCanvas;
    private Bitmap buffer;
    Canvas overlayCanvas;
    private Paint bitmapPaint;
    public static Bitmap sharedBitmap;
    private Canvas bitmapCanvas;
    private Path currentPath;
    private Path secondaryPath;
    private float lastX;
    private float lastY;
    private Paint strokePaint;
    private int strokeSize;
    private ArrayList strokes;
    private ArrayList undoStrokes;
    private boolean touched;
    private String text;
    static int viewWidth = 0;
    private int strokeColor;
    private boolean inputLocked;
    float eventX;
    float eventY;
    float lastEventX;
    float lastEventY;
    private ArrayList touchLog;
    private ArrayList history;

    @SuppressLint("ClickableViewAccessibility")
    public DrawingView(Context context, Bitmap sourceBitmap)
    {
        super(context);
        paint = new Paint();
        // Touch y is shifted up by this many pixels before it becomes a path point, so a touch at
        // y 300 is drawn at y 180.
        offsetY = 120;
        strokeSize = 20;
        strokes = new ArrayList();
        undoStrokes = new ArrayList();
        touched = false;
        text = null;
        inputLocked = false;
        eventX = 0.0F;
        eventY = 0.0F;
        lastEventX = 0.0F;
        lastEventY = 0.0F;
        touchLog = new ArrayList();
        history = new ArrayList();
        baseBitmap = sourceBitmap;
        // Both start as the same Bitmap object; onSizeChanged may replace either one.
        overlayBitmap = sourceBitmap;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        bitmapPaint = new Paint();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeSize);
        strokePaint.setTextSize(30F);
        bitmapCanvas = new Canvas();
        // The buffer is sized to the source bitmap, not to the view, so composite or path drawing
        // past its bounds is clipped.
        buffer = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        bitmapCanvas.setBitmap(buffer);
        currentPath = new Path();
        secondaryPath = new Path();
        // Seeds the list with a segment that shares currentPath, so the first gesture's path is
        // also drawn through this entry.
        strokes.add(new StrokeSegment(this, currentPath, strokeColor, false, strokeSize));
        baseCanvas = new Canvas();
        overlayCanvas = new Canvas();
        sharedBitmap = buffer;
        invalidate();
    }

    /**
     * Ends a gesture: a final line reaches the last point, both paths are drawn onto baseCanvas,
     * and fresh Path objects are swapped in so the stored segment keeps its finished shape.
     * strokePaint still holds the colour and width that onDraw last set from the final segment in
     * the list.
     */
    private void finishStroke()
    {
        currentPath.lineTo(lastX, lastY);
        baseCanvas.drawPath(currentPath, strokePaint);
        currentPath = new Path();
        secondaryPath.lineTo(lastX, lastY);
        baseCanvas.drawPath(secondaryPath, strokePaint);
        secondaryPath = new Path();
    }

    private void startStroke(float startX, float startY)
    {
        currentPath.reset();
        currentPath.moveTo(startX, startY);
        secondaryPath.reset();
        secondaryPath.moveTo(startX, startY);
        lastX = startX;
        lastY = startY;
        // The segment stores the live currentPath by reference, so later quadTo calls reshape it
        // until finishStroke replaces currentPath.
        strokes.add(new StrokeSegment(this, currentPath, strokeColor, false, strokeSize));
    }

    private void extendStroke(float endX, float endY)
    {
        float deltaX = Math.abs(endX - lastX);
        float deltaY = Math.abs(endY - lastY);
        if(deltaX >= 0.0F || deltaY >= 0.0F)
        {
            // The previous point is the control point and the midpoint is the end, so moving from
            // (10,10) to (30,50) curves to (20,30). The remaining half is drawn on the next move
            // or by finishStroke's lineTo.
            currentPath.quadTo(lastX, lastY, (endX + lastX) / 2.0F, (endY + lastY) / 2.0F);
            secondaryPath.quadTo(lastX, lastY, (endX + lastX) / 2.0F, (endY + lastY) / 2.0F);
            lastX = endX;
            lastY = endY;
        }
    }

    protected void onDraw(Canvas canvas)
    {
        invalidate();
        bitmapCanvas.drawBitmap(baseBitmap, 0.0F, 0.0F, bitmapPaint);
        bitmapCanvas.drawBitmap(overlayBitmap, 0.0F, 0.0F, bitmapPaint);
        // The buffer reaches the screen before the loop below, so path segments drawn into it
        // during this pass land in the buffer and sharedBitmap rather than in this frame's screen
        // output. Text segments go straight to the screen canvas.
        canvas.drawBitmap(buffer, 0.0F, 0.0F, null);
        for(Iterator iterator = strokes.iterator(); iterator.hasNext();)
        {
            StrokeSegment segment = (StrokeSegment)iterator.next();
            // Each segment sets its own colour and width on the shared paint, so the paint leaves
            // the loop with the last segment's values.
            strokePaint.setColor(segment.getColor());
            strokePaint.setStrokeWidth(segment.getStrokeSize());
            Log.v("", "Color code : " + segment.getColor());
            if(segment.isTextMode())
                canvas.drawText(segment.text, segment.x, segment.y, strokePaint);
            else
                bitmapCanvas.drawPath(segment.getPath(), strokePaint);
        }

    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // View size over bitmap size, minus 10, picks the branch. For a 1080x1920 view over a
        // 540x960 bitmap, both ratios are 2 - 10 = -8, so this branch is skipped.
        float w_ratio = (float)w / baseBitmap.getWidth() - 10F;
        float h_ratio = (float)h / baseBitmap.getHeight() - 10F;
        if(w_ratio > h_ratio)
        {
            baseBitmap = Bitmap.createScaledBitmap(baseBitmap, baseBitmap.getWidth(), baseBitmap.getHeight(), true);
        }

        w_ratio = (float)w / overlayBitmap.getWidth() - 10F;
        h_ratio = (float)h / overlayBitmap.getHeight() - 10F;
        if(w_ratio > h_ratio)
        {
            overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, overlayBitmap.getWidth(), overlayBitmap.getHeight(), true);
        }

        // Binds both canvases to the current bitmaps, which may have been replaced above.
        overlayCanvas.setBitmap(overlayBitmap);
        baseCanvas.setBitmap(baseBitmap);
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event)
    {
        touched = true;
        float startX = event.getX();
        float startY = event.getY() - offsetY;
        touchLog.add(1);
        // Every action returns true so the view keeps getting the rest of the gesture.
        switch(event.getAction())
        {
        default:
            return true;

        case MotionEvent.ACTION_DOWN:
            // While inputLocked is set, down and move events are taken without drawing.
            if(!inputLocked)
            {
                startStroke(startX, startY);
                // These keep raw event coordinates without the offsetY shift, so they sit 120
                // below the matching path point.
                eventX = event.getX();
                eventY = event.getY();
                lastEventX = event.getX();
                lastEventY = event.getY();
                invalidate();
            }
            return true;

        case MotionEvent.ACTION_MOVE:
            if(!inputLocked)
            {
                extendStroke(startX, startY);
                eventX = event.getX();
                eventY = event.getY();
                lastEventX = event.getX();
                lastEventY = event.getY();
                invalidate();
            }
            return true;

        case MotionEvent.ACTION_UP:
            if(inputLocked)
            {
                invalidate();
                return true;
            } else
            {
                finishStroke();
                invalidate();
                return true;
            }
        }
    }
}
