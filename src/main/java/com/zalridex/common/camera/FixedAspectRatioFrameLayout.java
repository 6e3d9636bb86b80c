/*
 * Frame layout that measures itself as the largest box of its width:height ratio that fits within
 * the size its parent offers, shrinking whichever side is too long. The ratio defaults to 100:100
 * and is changed through the setters; a new ratio takes effect at the next measure, so callers
 * request a layout after setting it.
 */
package com.zalridex.common.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FixedAspectRatioFrameLayout extends FrameLayout {

    private int aspectRatioWidth = 100;
    private int aspectRatioHeight = 100;

    public FixedAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getAspectRatioHeight() {
        return aspectRatioHeight;
    }

    public int getAspectRatioWidth() {
        return aspectRatioWidth;
    }

    /**
     * Example: with ratio 75000:100000 and 1080x1920 offered, the fitted height is
     * ceil(1080*100000/75000) = 1440, which is within 1920, so the result is 1080x1440. With
     * 1080x1200 offered, 1440 is too tall, so the width becomes ceil(1200*75000/100000) = 900 and
     * the result is 900x1200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modifiedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modifiedHeight = MeasureSpec.getSize(heightMeasureSpec);

        //Scale ratios below 1000 up by a factor of 1000
        int rw = aspectRatioWidth < 1000 ? aspectRatioWidth * 1000 : aspectRatioWidth;
        int rh = aspectRatioWidth < 1000 ? aspectRatioHeight * 1000 : aspectRatioHeight;

        // Fit the ratio inside the available width and height
        int fittedHeight = (int) Math.ceil(modifiedWidth * (double) rh / (double) rw);

        if (fittedHeight > modifiedHeight) {
            modifiedWidth = (int) Math.ceil(modifiedHeight * (double) rw / (double) rh);
        } else {
            modifiedHeight = fittedHeight;
        }

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(modifiedWidth,
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(modifiedHeight,
                        MeasureSpec.EXACTLY));
    }

    public void setAspectRatioHeight(int h) {
        aspectRatioHeight = h;
    }

    public void setAspectRatioWidth(int w) {
        aspectRatioWidth = w;
    }
}
