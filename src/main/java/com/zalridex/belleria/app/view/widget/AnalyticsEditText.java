package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The edit text of the inline editor; its owner reads and sets it as a plain edit text.
 */
public class AnalyticsEditText extends AppCompatEditText {

    public AnalyticsEditText(Context context) {
        super(context);
    }

    public AnalyticsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalyticsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
