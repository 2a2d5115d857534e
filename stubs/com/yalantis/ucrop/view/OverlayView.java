// Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves; written from the app's calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/** Dims everything outside the crop frame (or its inscribed circle) and draws the frame. */
public class OverlayView extends View {
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean showCropGrid = true;
    private boolean circleDimmedLayer = false;
    private int cropFrameColor = Color.WHITE;

    public OverlayView(Context context) {
        super(context);
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        cropFrameColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
        invalidate();
    }

    void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) return;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleDimmedLayer) {
            path.addCircle(cropRect.centerX(), cropRect.centerY(), Math.min(cropRect.width(), cropRect.height()) / 2f, Path.Direction.CW);
        } else {
            path.addRect(cropRect, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        // The dim colour is fixed here; uCrop's OverlayView sets it with setDimmedColor.
        paint.setColor(0x8C000000);
        canvas.drawPath(path, paint);

        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(cropFrameColor);
        // Here the grid takes the frame colour and a fixed 3 by 3 layout; uCrop sets these with
        // setCropGridColor and its row and column counts.
        if (showCropGrid) {
            paint.setStrokeWidth(density);
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3f;
                float y = cropRect.top + cropRect.height() * i / 3f;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, paint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
            }
        }
        paint.setStrokeWidth(2 * density);
        canvas.drawRect(cropRect, paint);
    }
}
