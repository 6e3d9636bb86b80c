/*
 * Wraps a form button's click in a progress flow driven by a ProgressHandler instead of a layout.
 * The subclass's no-arg onClick() decides whether to go on; if so, the button is bound to the
 * handler, its error is cleared and it is hidden. The handler is then told to show the state
 * picked by getTransition(). A retry callback is also registered that shows loading and re-runs
 * onRetry().
 */
package com.zalridex.belleria.app.libs.base.view.widget.progress;

import android.view.View;

import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public abstract class FormProgressButtonClickListener extends ProgressButtonClickListener {

    @Override
    public abstract String getMessage();

    @Override
    public void onClick(final View view) {
        setView(view);
        if (!onClick()) {
            return;
        }
        final ProgressHandler progressHandler = getProgressHandler();
        // Returning here happens before the view is hidden, so the button stays visible when no
        // handler is supplied.
        if (progressHandler == null) {
            return;
        }

        progressHandler.setBoundView(view);
        // Reset error, if any
        if (view instanceof FormButton) {
            ((FormButton) view).setError("");
        }
        view.setVisibility(View.GONE);

        switch (getTransition()) {
            case ProgressTransition.LOADING:
                progressHandler.onLoading(getMessage());
                break;
            case ProgressTransition.SAVING:
                progressHandler.onSaving(getMessage());
                break;
            case ProgressTransition.ERROR:
                progressHandler.onError(getMessage());
                break;
        }
        // Retry shows loading and then calls onRetry, which by default re-runs only the subclass's
        // no-arg onClick(). It does not repeat the hiding or the transition above.
        progressHandler.onRetry(new Runnable() {
            @Override
            public void run() {
                progressHandler.onLoading(getMessage());
                FormProgressButtonClickListener.this.onRetry();
            }
        });
    }

    /**
     * Called when user clicks on retry button.
     */
    public void onRetry() {
        onClick();
    }

    /**
     * Executed inside onClick handler to retrieve progress handler view.
     *
     * @return {@link ProgressHandler}.
     */
    public abstract ProgressHandler getProgressHandler();

    @Override
    public ProgressLoadingLayout getProgressLoadingLayout() {
        return null;
    }
}
