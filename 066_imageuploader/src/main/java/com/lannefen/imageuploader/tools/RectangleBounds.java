/*
 * Adds edge-based accessors and changes to java.awt.Rectangle. Left and top are x and y, right is
 * x + width and bottom is y + height; setEdges converts edges back, so copyFrom and includeRect
 * work purely in edge terms.
 */
package com.lannefen.imageuploader.tools;

import java.awt.Rectangle;

public final class RectangleBounds extends Rectangle
{
    public RectangleBounds()
    {
        clear();
    }

    public RectangleBounds(int left, int top, int right, int bottom)
    {
        this.setEdges(left, top, right, bottom);
    }

    /**
     * Rectangle's int fields come back as doubles from the getters, so the casts copy them
     * exactly.
     */
    public RectangleBounds(Rectangle rect)
    {
	x = (int)rect.getX();
	y = (int)rect.getY();
	width = (int)rect.getWidth();
	height = (int)rect.getHeight();
    }
    
    /**
     * Moves each edge outward by its own amount; inflate(1, 2, 3, 4) on (10, 10, 20, 20) gives x
     * 9, y 8, width 24, height 26, so right grows from 30 to 33.
     */
    public final void inflate(int x1, int y1, int x2, int y2)
    {
        x -= x1;
        y -= y1;
        width += x1 + x2;
        height += y1 + y2;
    }

    /**
     * Exact inverse of inflate; insets larger than the size leave a negative width or height.
     */
    public final void deflate(int x1, int y1, int x2, int y2)
    {
        x += x1;
        y += y1;
        width -= x2 + x1;
        height -= y2 + y1;
    }

    public final void clear()
    {
        x = 0;
        y = 0;
        width = 0;
        height = 0;
    }

    public final void shift(int dx, int dy)
    {
        x += dx;
        y += dy;
    }

    public final int getLeft()
    {
        return x;
    }

    public final int getRight()
    {
        return x + width;
    }

    public final int getTop()
    {
        return y;
    }

    public final int getBottom()
    {
        return y + height;
    }

    public final void setEdges(int left, int top, int right, int bottom)
    {
        this.setRect(left, top, right - left, bottom - top);
    }

    public final void copyFrom(RectangleBounds rect)
    {
        setEdges(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    /**
     * Grows to the bounding box of both rectangles; a cleared (0, 0, 0, 0) rectangle still pulls
     * the result to include the origin.
     */
    public final void includeRect(RectangleBounds rect)
    {
        setEdges(
            Math.min(this.getLeft(), rect.getLeft()),
            Math.min(this.getTop(), rect.getTop()),
            Math.max(this.getRight(), rect.getRight()),
            Math.max(this.getBottom(), rect.getBottom()));
    }
}
