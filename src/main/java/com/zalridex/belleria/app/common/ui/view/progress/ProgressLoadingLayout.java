/*
 * Status bar with a message and two ProgressLoadingAction slots whose contents follow a mode
 * number. Mode 1 shows loading text with cleared actions, and mode 2 shows saving text with a
 * cancel icon on the right. Mode 3 shows error text with a grey-tinted error icon on the left and
 * a retry label on the right. The bar starts hidden, and show, hide and the show helpers toggle
 * its own visibility. getActionButton exposes the right slot's button, which setAction or
 * ProgressLoadingClickListener wires up. A bound view can be stored so it can be made visible
 * again later.
 */
package com.zalridex.belleria.app.common.ui.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.AppAttrs;
import com.zalridex.belleria.app.R;

public class ProgressLoadingLayout extends RelativeLayout {
    private ProgressLoadingAction actionLeft;
    private ProgressLoadingAction actionRight;
    private TextView messageView;
    private View separator;
    private View boundView;
    private String errorMessage;
    private int mode;

    public ProgressLoadingLayout(Context context) {
        super(context);
        initViews();
    }

    public ProgressLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        TypedArray a = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.ProgressLoadingLayout, 0, 0);
        a.recycle();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_progress_loading_bar, this);
        actionLeft = (ProgressLoadingAction) findViewById(R.id.progress_loading_action_left);
        actionRight = (ProgressLoadingAction) findViewById(R.id.progress_loading_action_right);
        messageView = (TextView) findViewById(R.id.progress_loading_text);
        separator = findViewById(R.id.progress_loading_separator);

        // Starts gone until a caller shows it.
        hide();
    }

    public void showBoundView() {
        // Does nothing when no view has been bound.
        if (boundView == null) {
            return;
        }

        boundView.setVisibility(VISIBLE);
    }

    /**
     * setMode writes its default text first and the given message then replaces it; in the reverse
     * order the message would be lost.
     */
    public void showWithMessage(int mode, String message) {
        show();
        setMode(mode);
        setMessage(message);
    }

    public void showLoadingMessage(String message) {
        showWithMessage(1, message);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showLoading() {
        // Mode 1 with the standard loading string.
        showLoadingMessage(getContext().getResources().getString(R.string.loading));
    }

    /**
     * The right slot's button is the primary action, the one labelled for retry in error mode.
     */
    public Button getActionButton() {
        return actionRight.getActionButton();
    }

    public ProgressLoadingAction getActionLeft() {
        return actionLeft;
    }

    public ProgressLoadingAction getActionRight() {
        return actionRight;
    }

    public View getBoundView() {
        return boundView;
    }

    public TextView getMessageTextView() {
        return messageView;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Replaces any listener on the right button, including one set by
     * ProgressLoadingClickListener.
     */
    public void setAction(final Runnable action) {
        getActionButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    public void setBoundView(View boundView) {
        this.boundView = boundView;
    }

    public void setError(String message) {
        errorMessage = message;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Any mode other than 1 to 3 only records the number and leaves the text and actions
     * unchanged.
     */
    public void setMode(int mode) {
        this.mode = mode;

        switch (mode) {
            case 1: { // loading
                setMessage(getContext().getResources().getString(R.string.loading));
                // Loading keeps the right slot's current flipper child and only empties its text,
                // while the left slot returns to child 0.
                actionRight.clearActionText();
                actionLeft.clearAction();
                break;
            }
            case 2: { // saving
                setMessage(getContext().getResources().getString(R.string.saving));
                actionLeft.clearAction();
                actionRight.setActionBackgroundRes(android.R.drawable.ic_menu_close_clear_cancel);
                break;
            }
            case 3: { // error
                setMessage(getContext().getResources().getString(R.string.error));
                // The system error icon is tinted with light grey through a multiply color filter.
                Drawable drawable = ContextCompat.getDrawable(getContext(), android.R.drawable.stat_notify_error);
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.light_grey), PorterDuff.Mode.MULTIPLY));
                actionLeft.setActionBackground(drawable);
                actionRight.setActionText(getContext().getString(R.string.retry));
                break;
            }
        }
    }
}
