/*
 * Compound view holding a ViewFlipper, a progress spinner and an action button, all found in the
 * inflated layout. setMode passes its number straight to the flipper as the displayed child index.
 * clearAction selects child 0, and each action setter selects child 1 before restyling the button.
 * ProgressLoadingLayout drives two of these through the setters.
 */
package com.zalridex.belleria.app.common.ui.view.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.zalridex.belleria.app.R;

public class ProgressLoadingAction extends RelativeLayout {
    private ViewFlipper flipper;
    private ProgressBar rotateLoading;
    private Button actionButton;
    private int mode;

    public ProgressLoadingAction(Context context) {
        super(context);
        initViews();
    }

    public ProgressLoadingAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates into this view itself, so the lookups below must come after it; both
        // constructors call this method.
        inflate(getContext(), R.layout.layout_progress_loading_action, this);

        flipper = (ViewFlipper) findViewById(R.id.flipper_progress_loading_action);
        rotateLoading = (ProgressBar) findViewById(R.id.progress_loading_rotate_loading);
        actionButton = (Button) findViewById(R.id.progress_loading_button);
    }

    public void clearAction() {
        setMode(0);
    }

    public void setActionBackgroundRes(int actionDrawable) {
        setMode(1);
        // The drawable variants clear the text so that only the icon shows.
        actionButton.setBackground(ContextCompat.getDrawable(getContext(), actionDrawable));
        actionButton.setText(null);
    }

    /**
     * Shows child 1 with a text label; setActionText reaches this method with a transparent color.
     */
    public void setActionColorText(int color, String text) {
        setMode(1);
        actionButton.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        actionButton.setBackground(null);
        actionButton.setText(text);
    }

    public void setActionBackground(Drawable actionDrawable) {
        setMode(1);
        actionButton.setBackground(actionDrawable);
        actionButton.setText(null);
    }

    public void setActionText(String text) {
        setActionColorText(android.R.color.transparent, text);
    }

    /**
     * Changes only the text; the flipper's displayed child and the button background stay as they
     * were.
     */
    public void clearActionText() {
        actionButton.setText("");
    }

    public Button getActionButton() {
        return actionButton;
    }

    public ProgressBar getRotateLoading() {
        return rotateLoading;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The mode must be a valid child index of the flipper, because it is used directly as that
     * index.
     */
    public void setMode(int mode) {
        this.mode = mode;

        flipper.setDisplayedChild(mode);
    }
}
