// Stand-in for ExpansionPanel's ExpansionLayout (com.github.florent37.expansionpanel), which no
// registry serves: a layout that shows its content when expanded and takes no height when
// collapsed, as it starts. It changes at once, without animation.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ExpansionLayout extends NestedScrollView {

    private boolean expanded;

    public ExpansionLayout(Context context) {
        super(context);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expand(boolean animated) {
        expanded = true;
        requestLayout();
    }

    public void collapse(boolean animated) {
        expanded = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }
}
