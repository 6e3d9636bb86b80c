/*
 * Extends RecyclerView so that a scroll check toward the start also reports true whenever the
 * first attached child's top lies above the view's top edge, even if the base check says no.
 */
package com.zalridex.belleria.app.common.ui.view.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Directions below 1 (negative, and also 0) take this path; for example, a first child
        // with top -12 px makes the check return true.
        if(direction < 1) {
            boolean original = super.canScrollVertically(direction);
            if(!original && getChildAt(0) != null) {
                return getChildAt(0).getTop() < 0;
            }
            return original;
        }
        return super.canScrollVertically(direction);
    }


}
