/*
 * Vertical, non-reversed LinearLayoutManager whose smooth scrolls use a scroller tuned to 20 ms
 * per inch of travel.
 */
package com.zalridex.belleria.app.features.qual.helper.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class InteractiveLayoutManager extends LinearLayoutManager {

    private static final float MILLISECONDS_PER_INCH = 20f;
    private static final float DEFAULT_SPEED_PER_PIXEL = 0.002f;

    public InteractiveLayoutManager(final Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is 20 / 480, about 0.042, so a 1000 px
                // scroll takes roughly 42 ms.
                float value = MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                if (value == 0) {
                    return DEFAULT_SPEED_PER_PIXEL;
                }
                return value;
            }

            @Override
            public PointF computeScrollVectorForPosition(final int targetPosition) {
                // Delegates to the layout manager, whose vector points from the current items
                // toward the target along the vertical axis.
                return InteractiveLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        // The target must be set before startSmoothScroll runs the scroller.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
