/*
 * Two-pane toggle view that inflates a layout holding a checked and an unchecked FrameLayout.
 * setChecked updates mChecked, shows one pane and hides the other, and, unless told not to, tells
 * the OnCheckedChangeListener. toggle flips the current value through the same path.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalridex.belleria.app.R;

public class CheckButton extends FrameLayout {
    private FrameLayout mPaneChecked;
    private FrameLayout mPaneUnchecked;
    /**
     * Starts false, but the panes keep the layout's own visibility until setChecked first runs.
     */
    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public CheckButton(Context context) {
        super(context);
        init();
    }

    public CheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.layout_check_button, this);
        mPaneUnchecked = (FrameLayout) findViewById(R.id.pane_check_btn_unchecked);
        mPaneChecked = (FrameLayout) findViewById(R.id.pane_check_btn_checked);

    }

    public FrameLayout getPaneChecked() {
        return mPaneChecked;
    }

    public FrameLayout getPaneUnchecked() {
        return mPaneUnchecked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    public void setChecked(boolean checked, boolean notify) {
        mChecked = checked;
        if (checked) {
            mPaneChecked.setVisibility(VISIBLE);
            mPaneUnchecked.setVisibility(GONE);
        } else {
            mPaneChecked.setVisibility(GONE);
            mPaneUnchecked.setVisibility(VISIBLE);
        }
        // The listener fires even when the value did not change; pass notify as false to set state
        // from code without triggering it.
        if (notify && mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public void toggle() {
        setChecked(!mChecked);
    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckButton view, boolean checked);
    }
}
