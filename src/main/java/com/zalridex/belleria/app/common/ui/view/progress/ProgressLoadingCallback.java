/*
 * Contract through which ProgressCallbackClickListener reports loading, saving and error states,
 * hands over the view it hid, and registers a retry action.
 */
package com.zalridex.belleria.app.common.ui.view.progress;

import android.view.View;

public interface ProgressLoadingCallback {
    public void clear();

    public void onLoading(String message);

    public void onSaving(String message);

    public void onError(String message);

    public void onRetry(Runnable onRetry);

    public void setBoundView(View view);
}
