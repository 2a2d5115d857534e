// Stand-in for uCrop (com.yalantis.ucrop), which no registry here serves; written from the app's calls.
package com.yalantis.ucrop.callback;

import android.net.Uri;

/** The outcome of a crop: the written file and the cropped area of the source image. */
public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
