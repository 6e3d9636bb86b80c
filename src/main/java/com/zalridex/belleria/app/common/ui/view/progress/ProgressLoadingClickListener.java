/*
 * Base click listener that runs the subclass's onClick(). If that returns true and getLayout
 * supplies a layout, it hides the clicked view and shows the layout in the subclass's mode. The
 * clicked view is stored, so a press on the layout's action button replays the click through
 * reclick.
 */
package com.zalridex.belleria.app.common.ui.view.progress;

import android.text.TextUtils;
import android.view.View;

public abstract class ProgressLoadingClickListener implements View.OnClickListener {
    private View view;

    public abstract int getMode();

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Needs onClick(View) to have run first so the view is set; the layout argument is not used.
     */
    public void reclick(ProgressLoadingLayout layout) {
        view.callOnClick();
    }

    public abstract ProgressLoadingLayout getLayout();

    public String getMessage() {
        return null;
    }

    public abstract boolean onClick();

    @Override
    public void onClick(View v) {
        setView(v);

        if (!onClick()) {
            return;
        }

        final ProgressLoadingLayout layout = getLayout();
        if (layout == null) {
            return;
        }

        v.setVisibility(View.GONE);

        layout.setMode(getMode());
        layout.show();

        // Only a non-empty message overrides the default text that setMode has already placed in
        // the layout.
        String message = getMessage();
        if (!TextUtils.isEmpty(message)) {
            layout.setMessage(message);
        }

        layout.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reclick(layout);
            }
        });
    }
}
