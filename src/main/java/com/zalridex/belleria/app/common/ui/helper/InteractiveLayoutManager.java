/*
 * A vertical, non-reversed LinearLayoutManager whose smoothScrollToPosition runs a
 * LinearSmoothScroller with a density-based speed. The direction toward the target comes from
 * LinearLayoutManager's own computeScrollVectorForPosition.
 */
package com.zalridex.belleria.app.common.ui.helper;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class InteractiveLayoutManager extends LinearLayoutManager {

    public InteractiveLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        Context context = recyclerView.getContext();
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At 480 dpi this is 20 / 480 ≈ 0.042, so 1000
                // pixels take about 42 ms.
                float speed = 20f / displayMetrics.densityDpi;
                return speed == 0.0f ? 0.002f : speed;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the enclosing manager so the scroller knows which way the target
                // lies.
                return InteractiveLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
