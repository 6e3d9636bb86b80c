/*
 * RecyclerView that reports upward scrolling as possible whenever its first child is cut off at
 * the top, even if the base check disagrees.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);
            // For example, if the base check says false and the first child's top is -20, the
            // result is true; with top 0 or no child it is false. Direction 0 also takes this
            // path.
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }

        return super.canScrollVertically(direction);
    }
}
