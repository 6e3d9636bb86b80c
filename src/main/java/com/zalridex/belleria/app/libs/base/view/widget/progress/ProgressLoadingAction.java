/*
 * A small action slot that flips between a spinning progress bar and a styleable button. init()
 * inflates the child views into this layout and caches them. setMode then chooses which flipper
 * child is displayed. Each showButton variant first switches to the button child and then sets its
 * background and text. showRotateLoading switches back to the spinner and leaves the button's
 * styling as it was.
 */
package com.zalridex.belleria.app.libs.base.view.widget.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProgressLoadingAction extends RelativeLayout {

    /**
     * These values are passed unchanged to the flipper as child positions. The flipper's children
     * in the inflated layout must therefore be ordered spinner first, then button.
     */
    public static final int ROTATE_VIEW = 0;
    public static final int BUTTON_VIEW = 1;

    @IntDef(flag = true,
            value = {ROTATE_VIEW, BUTTON_VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionMode {
    }

    private Button mBtnAction;
    private ProgressBar mRotateLoading;

    private MTViewFlipper mFlipper;

    private
    @ActionMode
    int mMode;

    public ProgressLoadingAction(Context context) {
        super(context);
        init();
    }

    public ProgressLoadingAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Initialises view.
     */
    private void init() {
        // The layout is inflated into this view, so the lookups below find its children. Both
        // constructors run this before anything else, since every other method relies on these
        // fields.
        inflate(getContext(), R.layout.layout_progress_loading_action, this);
        mFlipper = (MTViewFlipper) findViewById(R.id.flipper_progress_loading_action);
        mRotateLoading = (ProgressBar) findViewById(R.id.progress_loading_rotate_loading);
        mBtnAction = (Button) findViewById(R.id.progress_loading_button);
    }

    /**
     *
     * @return View.
     */
    public Button getActionButton() {
        return mBtnAction;
    }

    /**
     *
     * @return Progress bar.
     */
    public ProgressBar getRotateLoading() {
        return mRotateLoading;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Resets action button.
     */
    public void reset() {
        // Only the text is cleared. The current mode and the button's background are left
        // unchanged.
        mBtnAction.setText("");
    }

    /**
     * Sets mode.
     *
     * @param mode Mode.
     */
    public void setMode(@ActionMode int mode) {
        mMode = mode;
        // The mode is passed straight through as the child index. For example, BUTTON_VIEW (1)
        // shows the flipper's second child.
        mFlipper.setDisplayedChild(mode);
    }

    /**
     * Sets button.
     *
     * @param resid Id (Drawable).
     */
    public void showButton(int resid) {
        setMode(BUTTON_VIEW);
        mBtnAction.setBackground(ContextCompat.getDrawable(getContext(), resid));
        // The text is cleared so that only the drawable background shows.
        mBtnAction.setText(null);
    }

    /**
     * Sets button.
     *
     * @param drawable Drawable.
     */
    public void showButton(Drawable drawable) {
        setMode(BUTTON_VIEW);
        mBtnAction.setBackground(drawable);
        mBtnAction.setText(null);
    }

    /**
     * Sets button.
     *
     * @param resid Resource Id.
     * @param text  Text.
     */
    public void showButton(int resid, String text) {
        setMode(BUTTON_VIEW);
        mBtnAction.setBackgroundColor(ContextCompat.getColor(getContext(), resid));
        mBtnAction.setBackground(null);
        mBtnAction.setText(text);
    }

    /**
     * Sets button.
     *
     * @param text Text.
     */
    public void showButton(String text) {
        // Passing the platform's transparent colour gives a button that shows only the text.
        showButton(android.R.color.transparent, text);
    }

    /**
     * Shows loading (like a spinner).
     */
    public void showRotateLoading() {
        // Only the flipper child changes, so a later showButton call restyles the button again.
        setMode(ROTATE_VIEW);
    }
}
