/*
 * A RingView subclass that reads its ring settings from the MTRingView XML attributes and falls
 * back to app resources for defaults. Only the attribute constructor calls init; the plain
 * constructor leaves every setting as RingView provides it. init applies the flags, colours,
 * stroke width and offset, turns the custom gradient off and then calls prepare, so prepare sees
 * all the settings. setCustomGradient and setColors pass colour data on to RingView methods.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;

public class MTRingView
        extends RingView
{
    public MTRingView (Context context) {
        super(context);
    }

    public MTRingView (Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs only when XML attributes exist; code-created rings skip these defaults.
        init(attrs);
    }

    public void init (AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MTRingView);

        // Without attributes, anticlockwise drawing, overlay, overflow and solid colour on finish
        // are on, and the gradient is off.
        setAntiClockwise(typedArray.getBoolean(R.styleable.MTRingView_antiClockwise, true));
        setGradientEnabled(typedArray.getBoolean(R.styleable.MTRingView_gradientEnabled, false));
        setOverlayProgress(typedArray.getBoolean(R.styleable.MTRingView_overlayProgress, true));
        setProgressShouldOverflow(typedArray.getBoolean(R.styleable.MTRingView_progressShouldOverflow, true));
        setColorSolidOnFinish(typedArray.getBoolean(R.styleable.MTRingView_colorSolidOnFinish, true));

        setProgressColor(typedArray.getColor(R.styleable.MTRingView_progressColor,
                ContextCompat.getColor(getContext(),
                        R.color.ring_view_progress)));
        setBackgroundColor(typedArray.getColor(R.styleable.MTRingView_backgroundColor,
                ContextCompat.getColor(getContext(),
                        R.color.ring_view_underlay)));
        // Dimensions arrive in pixels from the attribute or the dimen resource.
        setStrokeWidth(typedArray.getDimension(R.styleable.MTRingView_strokeWidth,
                getResources().getDimension(R.dimen.ring_stroke_width)));
        setOffset(typedArray.getDimension(R.styleable.MTRingView_progressBarOffset,
                getResources().getDimension(R.dimen.ring_rect_offset)));

        setUseCustomGradient(false);
        // Called after every setter, so the values applied above are all in place when prepare
        // runs.
        prepare();

        typedArray.recycle();
    }

    @Override
    public void prepare () {
        super.prepare();
    }

    public void setCustomGradient () {
        // Eleven colours at eleven stops, from 0.0 to 1.0 in steps of 0.1. The gradient colour
        // sits at 0.1 and 0.2 and the progress colour everywhere else, so the gradient colour
        // forms a band in the first fifth of the ring that blends back to the progress colour by
        // 0.3.
        setGradientColorsForPositions(new int[] {
                        getProgressColor(), getGradientColor(),
                        getGradientColor(), getProgressColor(),
                        getProgressColor(), getProgressColor(),
                        getProgressColor(), getProgressColor(),
                        getProgressColor(), getProgressColor(),
                        getProgressColor() },
                new float[] {
                        0.0f, 0.1f,
                        0.2f, 0.3f,
                        0.4f, 0.5f,
                        0.6f, 0.7f,
                        0.8f, 0.9f, 1 });
    }

    public void setColors (int color1, int color2, int backgroundColor) {
        // Arguments are passed on in the same order to prepareWithColors.
        prepareWithColors(color1, color2, backgroundColor);
    }
}
