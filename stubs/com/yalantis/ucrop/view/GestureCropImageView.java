// Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves; written from the app's calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The image to crop, which the user moves and zooms under a fixed crop frame of the target aspect
 * ratio; the image always covers the frame. {@link #cropAndSaveImage} writes the framed part of
 * the image to the output Uri.
 */
public class GestureCropImageView extends ImageView {
    /** The largest zoom, relative to the smallest one that still covers the frame. */
    private static final float MAX_ZOOM = 10f;

    interface CropRectListener {
        void onCropRectChanged(RectF cropRect);
    }

    private final Matrix imageMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private Bitmap bitmap;
    private Uri outputUri;
    private float targetAspectRatio = 0f;
    private boolean rotateEnabled = true;
    private CropRectListener cropRectListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(getMinScale(), Math.min(getMinScale() * MAX_ZOOM, getCurrentScale() * detector.getScaleFactor()));
                float step = target / getCurrentScale();
                imageMatrix.postScale(step, step, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                imageMatrix.postTranslate(-dx, -dy);
                keepFrameCovered();
                return true;
            }
        });
    }

    void setCropRectListener(CropRectListener listener) {
        cropRectListener = listener;
        listener.onCropRectChanged(cropRect);
    }

    /** Loads the image to crop from {@code inputUri}; the crop is written to {@code outputUri}. */
    public void setImageUri(Uri inputUri, Uri outputUri) {
        this.outputUri = outputUri;
        bitmap = null;
        // This stub decodes the whole image at full size on the calling thread, while uCrop loads
        // and downsamples it in the background.
        try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // the image stays empty; cropping then reports the failure
        }
        setImageBitmap(bitmap);
        layoutCropRect();
        fitImage();
    }

    /** Sets the crop frame's width / height; 0 takes the image's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        layoutCropRect();
        fitImage();
    }

    /** The scale at which the image just covers the crop frame. */
    public float getMinScale() {
        if (bitmap == null || cropRect.isEmpty()) return 1f;
        return Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
    }

    /** Zooms out to {@code scale} (never below the scale that covers the frame), around the frame's centre. */
    public void zoomOutImage(float scale) {
        float target = Math.max(scale, getMinScale());
        if (bitmap == null || target >= getCurrentScale()) return;
        float step = target / getCurrentScale();
        imageMatrix.postScale(step, step, cropRect.centerX(), cropRect.centerY());
        keepFrameCovered();
    }

    /** Rotation gestures: this stand-in has none, so the image is never rotated. */
    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    /** Writes the part of the image inside the crop frame to the output Uri and reports it. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        // This stub crops and writes on the caller's thread, and the callback fires before the
        // method returns; uCrop does this in a background task.
        try {
            if (bitmap == null) throw new IllegalStateException("No image to crop");
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            RectF area = new RectF(cropRect);
            inverse.mapRect(area);
            int left = Math.max(0, Math.round(area.left));
            int top = Math.max(0, Math.round(area.top));
            int width = Math.min(bitmap.getWidth() - left, Math.round(area.width()));
            int height = Math.min(bitmap.getHeight() - top, Math.round(area.height()));
            if (width <= 0 || height <= 0) throw new IllegalStateException("Empty crop area");
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
            try (OutputStream out = getContext().getContentResolver().openOutputStream(outputUri)) {
                if (out == null || !cropped.compress(format, quality, out)) {
                    throw new IllegalStateException("Could not write " + outputUri);
                }
            }
            callback.onBitmapCropped(outputUri, left, top, width, height);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutCropRect();
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) dragDetector.onTouchEvent(event);
        return true;
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The largest frame of the target ratio that fits in the view, less a margin, centred. */
    private void layoutCropRect() {
        float margin = 16 * getResources().getDisplayMetrics().density;
        float availableWidth = getWidth() - 2 * margin;
        float availableHeight = getHeight() - 2 * margin;
        if (availableWidth <= 0 || availableHeight <= 0) {
            cropRect.setEmpty();
        } else {
            float ratio = targetAspectRatio > 0 ? targetAspectRatio
                    : bitmap != null ? (float) bitmap.getWidth() / bitmap.getHeight() : 1f;
            float width = availableWidth;
            float height = width / ratio;
            if (height > availableHeight) {
                height = availableHeight;
                width = height * ratio;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            cropRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        }
        if (cropRectListener != null) cropRectListener.onCropRectChanged(cropRect);
    }

    /** Scales the image up if it no longer covers the frame (keeping the zoom otherwise). */
    private void fitImage() {
        if (bitmap == null || cropRect.isEmpty()) return;
        if (imageMatrix.isIdentity() || getCurrentScale() < getMinScale()) {
            float scale = getMinScale();
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f,
                    cropRect.centerY() - bitmap.getHeight() * scale / 2f);
        }
        keepFrameCovered();
    }

    /** Moves the image back so that it covers the crop frame, and shows it. */
    private void keepFrameCovered() {
        if (bitmap != null && !cropRect.isEmpty()) {
            RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(image);
            float dx = image.left > cropRect.left ? cropRect.left - image.left
                    : image.right < cropRect.right ? cropRect.right - image.right : 0;
            float dy = image.top > cropRect.top ? cropRect.top - image.top
                    : image.bottom < cropRect.bottom ? cropRect.bottom - image.bottom : 0;
            imageMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(imageMatrix);
        invalidate();
    }
}
