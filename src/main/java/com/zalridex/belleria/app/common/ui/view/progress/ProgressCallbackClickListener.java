/*
 * Routes a click to a ProgressLoadingCallback rather than a layout: getLayout returns null, so the
 * parent's layout path is never used. onClick(View) runs the subclass's onClick(), hides the
 * clicked view and passes it to the callback. It then reports the message for the current mode and
 * registers a retry that shows loading and reruns onClick().
 */
package com.zalridex.belleria.app.common.ui.view.progress;

import android.view.View;

import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public abstract class ProgressCallbackClickListener extends ProgressLoadingClickListener {
    @Override
    public ProgressLoadingLayout getLayout() {
        return null;
    }

    public abstract ProgressLoadingCallback getCallback();

    @Override
    public abstract String getMessage();

    /**
     * Reruns only the subclass's work through onClick(); the clicked view stays hidden as the last
     * click left it.
     */
    public void retry() {
        onClick();
    }

    @Override
    public void onClick(View v) {
        setView(v);

        if (!onClick()) {
            return;
        }

        final ProgressLoadingCallback callback = getCallback();
        if (callback == null) {
            return;
        }

        callback.setBoundView(v);

        if (v instanceof FormButton) {
            ((FormButton) v).setError("");
        }

        v.setVisibility(View.GONE);

        // Modes other than 1, 2 and 3 report no state, but the retry handler below is still
        // registered.
        switch (getMode()) {
            case 1: { // loading
                callback.onLoading(getMessage());
                break;
            }
            case 2: { // saving
                callback.onSaving(getMessage());
                break;
            }
            case 3: { // error
                callback.onError(getMessage());
                break;
            }
        }

        callback.onRetry(new Runnable() {
            @Override
            public void run() {
                callback.onLoading(getMessage());
                retry();
            }
        });
    }
}
