/*
 * A RingProgressView preset for this app: it draws anticlockwise with fixed progress and underlay
 * colours and custom gradients off. Gradient, overlay, overflow, solid-on-finish, stroke width and
 * offset come from XML attributes with defaults. Only the constructor taking an AttributeSet reads
 * them; the one-argument constructor keeps the base class settings.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zalridex.belleria.app.AppAttrs;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.view.base.RingProgressView;

public class MTRingView extends RingProgressView {
    public MTRingView(Context context) {
        super(context);
    }

    public MTRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    @Override
    public void applyColors() {
        super.applyColors();
    }

    public void initFromAttributes(AttributeSet attrs) {

        // The numeric arguments below are positions in the MTRingView styleable array, and each
        // second argument is used when that attribute is absent.
        TypedArray a = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleable.MTRingView);
        setAntiClockwise(true);
        setGradientEnabled(a.getBoolean(3, false));
        setOverlayProgress(a.getBoolean(6, true));
        setProgressShouldOverflow(a.getBoolean(8, true));
        setColorSolidOnFinish(a.getBoolean(1, true));
        setUseCustomGradient(false);

        setProgressColorResource(R.color.ring_view_progress);
        setBackgroundColorResource(R.color.ring_view_underlay);

        // Dimensions fall back to the ring stroke width and offset resources when they are not set
        // in XML.
        setStrokeWidth(a.getDimension(10,getResources().getDimension(R.dimen.ring_stroke_width)));
        setOffset(a.getDimension(9,getResources().getDimension(R.dimen.ring_rect_offset)));

        // Colours are applied after the colour resources are set, and the TypedArray is recycled
        // last because it is read up to this point.
        applyColors();
        a.recycle();
    }
}
