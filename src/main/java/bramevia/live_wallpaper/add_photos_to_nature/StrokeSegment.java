/*
 * One entry in DrawingView's draw list: either a path with its colour and width or, when textMode
 * is set, text drawn at x and y. The path is stored by reference, so later edits to it show when
 * the entry is drawn.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.graphics.Path;

class StrokeSegment
{
    private boolean textMode;
    private int strokeSize;
    int x;
    int y;
    String text;
    private Path path;
    private int color;
    final DrawingView owner;

    public StrokeSegment(DrawingView view, Path path, int color, boolean textMode, int strokeSize)
    {
        super();
        this.owner = view;
        this.path = path;
        this.color = color;
        this.textMode = textMode;
        this.strokeSize = strokeSize;
    }

    public int getStrokeSize()
    {
        return strokeSize;
    }

    public Path getPath()
    {
        return path;
    }

    public int getColor()
    {
        return color;
    }

    public boolean isTextMode()
    {
        return textMode;
    }
}
