package com.zalridex.belleria.app.libs.base.view.widget.progress;

import android.view.View;

/**
 * Implemented by views that show a loading, saving or error state in place of a bound view.
 * FormProgressButtonClickListener binds the view before calling any state method.
 */
public interface ProgressHandler {
    /**
     * Set bound view.
     *
     * @param view View.
     */
    void setBoundView(View view);

    /**
     * Shows loading view with loading messages.
     *
     * @param message Loading message.
     */
    void onLoading(String message);

    /**
     * Shows saving view with saving messages.
     *
     * @param message Saving messages.
     */
    void onSaving(String message);

    /**
     * Shows error view with error messages.
     *
     * @param message Error messages.
     */
    void onError(String message);

    /**
     * Manages onRetry (runnable).
     *
     * @param runnable Runnable.
     */
    void onRetry(Runnable runnable);

    /**
     * Clear.
     */
    void clear();
}
