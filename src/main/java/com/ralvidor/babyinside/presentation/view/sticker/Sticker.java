package com.ralvidor.babyinside.presentation.view.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn on a StickerView: its own content in a box of getWidth() by getHeight(), placed
 * on the view by a matrix (move, scale, rotation) and optionally mirrored.
 */
public abstract class Sticker {
    public static final int FLIP_HORIZONTALLY = 1;
    public static final int FLIP_VERTICALLY = 1 << 1;

    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;
    private boolean flippedVertically;

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the content in its own box, from (0, 0) to (getWidth(), getHeight()).
     */
    protected abstract void drawContent(Canvas canvas);

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flippedHorizontally || flippedVertically) {
            canvas.scale(flippedHorizontally ? -1f : 1f, flippedVertically ? -1f : 1f,
                    getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * The four corners on the view: left top, right top, left bottom, right bottom.
     */
    public float[] getMappedCorners() {
        float[] corners = {0f, 0f, getWidth(), 0f, 0f, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    /**
     * Whether a point of the view falls on the sticker.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /**
     * direction is FLIP_HORIZONTALLY, FLIP_VERTICALLY or both together.
     */
    public void flip(int direction) {
        if ((direction & FLIP_HORIZONTALLY) != 0) flippedHorizontally = !flippedHorizontally;
        if ((direction & FLIP_VERTICALLY) != 0) flippedVertically = !flippedVertically;
    }
}
