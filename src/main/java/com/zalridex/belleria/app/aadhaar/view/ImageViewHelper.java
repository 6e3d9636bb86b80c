package com.zalridex.belleria.app.aadhaar.view;

import android.widget.ImageView;

/**
 * The picture of a document or a selfie on the qualification forms: how it fills its frame, and
 * whether it fades in when shown.
 */
public class ImageViewHelper {

    private static final long FADE_IN_MILLIS = 300;

    private final ImageView mImageView;

    public ImageViewHelper(ImageView imageView) {
        mImageView = imageView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mImageView.setScaleType(scaleType);
    }

    public void setAnimated(boolean animated) {
        mImageView.animate().cancel();
        if (animated) {
            mImageView.setAlpha(0f);
            mImageView.animate().alpha(1f).setDuration(FADE_IN_MILLIS).start();
        } else {
            mImageView.setAlpha(1f);
        }
    }
}
