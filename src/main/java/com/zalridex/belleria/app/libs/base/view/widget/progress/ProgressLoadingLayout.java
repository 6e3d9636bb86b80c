/*
 * Shows a progress strip made of a message line and two ProgressLoadingAction slots, left and
 * right, in place of a bound view. setMode maps each ProgressTransition value to a default
 * message, a spinner or an icon on the left, and a cancel icon or a retry text button on the
 * right. The showX helpers make the strip visible, apply a mode and then override the message. The
 * right slot's button is exposed through getActionButton so that callers can attach the click
 * action. The bound view is only stored here; releaseBoundView makes it visible again.
 */
package com.zalridex.belleria.app.libs.base.view.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;

public class ProgressLoadingLayout extends RelativeLayout {

    /**
     * The view this strip stands in for. It is set by the caller and only made visible again by
     * releaseBoundView.
     */
    private View mBoundView;

    private TextView mTxtMessage;
    private ProgressLoadingAction mActionLeft;
    private ProgressLoadingAction mActionRight;
    private View mSeparator;

    private
    @ProgressTransition.ProgressMode
    int mMode;

    private String mError;

    public ProgressLoadingLayout(Context context) {
        super(context);
        init();
    }

    public ProgressLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressLoadingLayout, 0, 0);
        a.recycle();
    }

    /**
     * Initialises view.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_progress_loading, this);
        mActionLeft = (ProgressLoadingAction) findViewById(R.id.progress_loading_action_left);
        mActionRight = (ProgressLoadingAction) findViewById(R.id.progress_loading_action_right);
        mTxtMessage = (TextView) findViewById(R.id.progress_loading_text);
        mSeparator = findViewById(R.id.progress_loading_separator);
        // The strip starts hidden, so show() or one of the showX methods must be called before it
        // appears.
        hide();
    }

    /**
     * This is the right slot's button. setAction and ProgressButtonClickListener both attach
     * listeners here, and the last one set replaces any earlier one.
     */
    public Button getActionButton() {
        return mActionRight.getActionButton();
    }

    public ProgressLoadingAction getActionLeft() {
        return mActionLeft;
    }

    public ProgressLoadingAction getActionRight() {
        return mActionRight;
    }

    public View getBoundView() {
        return mBoundView;
    }

    public TextView getMessageTextView() {
        return mTxtMessage;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Hide view.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Releases bound view and shows it primarily.
     */
    public void releaseBoundView() {
        // When nothing is bound this does nothing. In either case this strip itself is not hidden.
        if (null == mBoundView) {
            return;
        }
        mBoundView.setVisibility(View.VISIBLE);
    }

    public void setAction(final Runnable action) {
        // The action must be non-null, because it is run on every click without a check.
        getActionButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    /**
     * Sets bound view.
     *
     * @param boundView Bound view.
     */
    public void setBoundView(View boundView) {
        this.mBoundView = boundView;
    }

    /**
     * Sets error.
     *
     * @param error Error message.
     */
    public void setError(String error) {
        this.mError = error;
    }

    /**
     * Sets message.
     *
     * @param message Message to be set.
     */
    public void setMessage(String message) {
        mTxtMessage.setText(message);
    }

    public void setMode(@ProgressTransition.ProgressMode int mode, boolean show) {
        // The mode is applied before showing, so the strip appears with its new content already in
        // place.
        setMode(mode);
        if (show) {
            show();
        }
    }

    /**
     * Sets the mode of loading layout.
     *
     * @param mode Mode.
     */
    public void setMode(@ProgressTransition.ProgressMode int mode) {
        mMode = mode;
        // NO_TRANSITION has no case here, so only mMode is stored and the visible content stays as
        // it was.
        switch (mode) {
            case ProgressTransition.LOADING:
                setMessage(getContext().getResources().getString(R.string.loading));
                // Only the right button's text is cleared. Its flipper child is not changed, so it
                // keeps whatever it last displayed.
                mActionRight.reset();
                mActionLeft.showRotateLoading();
                break;

            case ProgressTransition.SAVING:
                setMessage(getContext().getResources().getString(R.string.saving));
                mActionLeft.showRotateLoading();
                mActionRight.showButton(android.R.drawable.ic_menu_close_clear_cancel);
                break;

            case ProgressTransition.ERROR:
                setMessage(getContext().getResources().getString(R.string.error));
                Drawable drawableError = ContextCompat.getDrawable(getContext(), android.R.drawable.stat_notify_error);
                // The platform error icon is multiplied with the app's light grey to tint it
                // before it goes into the left slot.
                drawableError.setColorFilter(new PorterDuffColorFilter(
                        ContextCompat.getColor(getContext(), R.color.light_grey), PorterDuff.Mode.MULTIPLY));
                mActionLeft.showButton(drawableError);
                mActionRight.showButton(getContext().getString(R.string.retry));
                break;
        }
    }

    /**
     * Shows view.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Shows error message.
     */
    public void showError() {
        showError(getContext().getResources().getString(R.string.error));
    }

    /**
     * Shows error message with action.
     *
     * @param errorMessage Error message.
     * @param action       Action
     */
    public void showError(String errorMessage, final Runnable action) {
        // The mode and message are applied first, then the retry button's listener is replaced
        // with the given action.
        showMode(ProgressTransition.ERROR, errorMessage);
        setAction(action);
    }

    /**
     * Shows error message.
     *
     * @param errorMessage Error message.
     */
    public void showError(String errorMessage) {
        showMode(ProgressTransition.ERROR, errorMessage);
    }

    /**
     * Shows loading message.
     */
    public void showLoading() {
        showLoading(getContext().getResources().getString(R.string.loading));
    }

    /**
     * Shows loading with message.
     *
     * @param message Loading message.
     */
    public void showLoading(String message) {
        showMode(ProgressTransition.LOADING, message);
    }

    /**
     * Shows view based on mode.
     *
     * @param mode    Mode.
     * @param message Action message.
     */
    public void showMode(@ProgressTransition.ProgressMode int mode, String message) {
        show();
        // setMode writes a default message, so the message passed in must be set afterwards to
        // take effect. For example, showLoading("Fetching") ends up showing "Fetching", not the
        // loading string.
        setMode(mode);
        setMessage(message);
    }

    /**
     * The same text is both kept as the error and shown, overriding the mode's default message.
     */
    public void setMode(@ProgressTransition.ProgressMode int mode, String errorMessage) {
        setMode(mode);
        setError(errorMessage);
        setMessage(errorMessage);
    }

    public void setMode(@ProgressTransition.ProgressMode int mode, int resId) {
        setMode(mode);
        // resId must name a string resource, because Resources.getString throws when it does not.
        String errorMessage = getContext().getResources().getString(resId);
        setError(errorMessage);
        setMessage(errorMessage);
    }
}
