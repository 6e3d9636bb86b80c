/*
 * Integer codes for the progress states shown by ProgressLoadingLayout and dispatched by
 * FormProgressButtonClickListener.
 */
package com.zalridex.belleria.app.libs.base.view.widget.progress;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Progress transition.
 */
public class ProgressTransition {
    public static final int LOADING = 1;
    public static final int SAVING = 2;
    public static final int ERROR = 3;
    /**
     * Neither setMode nor the click listener's switch handles this value, so it changes nothing on
     * screen.
     */
    public static final int NO_TRANSITION = 4;

    @IntDef(flag = true,
            value = {LOADING, SAVING, ERROR, NO_TRANSITION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressMode {
    }
}
