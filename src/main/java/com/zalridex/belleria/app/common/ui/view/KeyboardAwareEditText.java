/*
 * An EditText that reports a likely keyboard state to a listener: gaining focus is reported as
 * OPEN, and releasing the back key before the input method handles it is reported as CLOSED. Both
 * states are inferred from focus and key events, not read from the keyboard itself, and key
 * handling is otherwise unchanged.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class KeyboardAwareEditText extends EditText{
    /**
     * Optional; when null, focus and back key events are handled as usual and nothing is reported.
     */
    private KeyboardStateListener keyboardStateListener;
    public KeyboardAwareEditText(Context context) {
        super(context);
    }

    public KeyboardAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only gaining focus is reported; losing focus sends nothing.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (keyboardStateListener != null && focused){
            keyboardStateListener.onKeyboardStateChanged(KeyboardStateListener.KeyboardState.OPEN, this);
        }
    }

    /**
     * Only the release of the back key reports CLOSED, so one back press reports once rather than
     * on both down and up.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
            && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyboardStateListener != null){
                keyboardStateListener.onKeyboardStateChanged(KeyboardStateListener.KeyboardState.CLOSED, this);
            }
        }
        // The event is left to the default pre-IME handling, and that result is returned.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Passing null stops the reports.
     */
    public void setKeyboardStateListener(final KeyboardStateListener keyboardStateListener) {
        this.keyboardStateListener = keyboardStateListener;
    }

    public interface KeyboardStateListener{

        public enum KeyboardState{
            OPEN, CLOSED;
        }
        /**
         * Callback notified when the view gains focus (OPEN) or when the user
         * releases the back button while the keyboard is shown (CLOSED)
         */
        public void onKeyboardStateChanged(KeyboardState keyboardState, KeyboardAwareEditText currentView);
    }
}
