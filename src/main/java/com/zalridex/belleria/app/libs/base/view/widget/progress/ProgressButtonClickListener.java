package com.zalridex.belleria.app.libs.base.view.widget.progress;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Click listener that hides the clicked view and shows a ProgressLoadingLayout in its place, but
 * only when onClick() returns true.
 */
public abstract class ProgressButtonClickListener implements View.OnClickListener {

    private View mView;

    /**
     * See {@link View.OnClickListener#onClick(View)}.
     *
     * @return true to initiate progress transition, false otherwise
     * Executed inside onClick handler
     */
    public abstract boolean onClick();

    /**
     * Executed inside onClick handler to retrieve progress loading layout.
     *
     * @return {@link ProgressLoadingLayout}
     */
    public abstract ProgressLoadingLayout getProgressLoadingLayout();

    /**
     * Progress transition.
     *
     * @return Progress transition.
     * @see ProgressTransition
     */
    public abstract
    @ProgressTransition.ProgressMode
    int getTransition();

    /**
     * @return progress message text.
     * Override to display custom progress loading text
     */
    @Nullable
    public String getMessage() {
        return null;
    }

    /**
     * Executed when user clicks on forward or button in progress loading view.
     * <p/>
     * Override to simulate button click.
     *
     * @param progressLoadingLayout Progress loading layout.
     */
    public void onAction(ProgressLoadingLayout progressLoadingLayout) {
        // Simulate button click
        mView.callOnClick();
    }

    @Override
    public void onClick(final View view) {
        // Set before onClick() so that onAction can replay the click. A null loading layout leaves
        // the view visible and untouched.
        setView(view);
        if (!onClick()) {
            return;
        }
        final ProgressLoadingLayout progressLoadingLayout = getProgressLoadingLayout();
        if (progressLoadingLayout == null) {
            return;
        }

        view.setVisibility(View.GONE);
        // setMode writes the mode's default text, so a null or empty custom message keeps that
        // default.
        progressLoadingLayout.setMode(getTransition());
        progressLoadingLayout.show();
        String message = getMessage();
        if (!TextUtils.isEmpty(message)) {
            progressLoadingLayout.setMessage(message);
        }
        // Only the right action slot's button gets this listener, and it replaces any listener set
        // earlier.
        progressLoadingLayout.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction(progressLoadingLayout);
            }
        });
    }

    public void setView(View view) {
        this.mView = view;
    }
}
