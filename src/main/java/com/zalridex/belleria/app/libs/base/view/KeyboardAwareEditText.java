/*
 * EditText that infers keyboard state from focus and back-key events and reports it to a
 * KeyboardStateListener. Gaining focus is reported as OPEN, and releasing back before the IME sees
 * it is reported as CLOSED; no real keyboard measurement is made.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class KeyboardAwareEditText extends EditText {
    private KeyboardStateListener mKeyboardStateListener;

    public KeyboardAwareEditText(Context context) {
        super(context);
    }

    public KeyboardAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Only gaining focus is reported; losing focus sends nothing.
        if (mKeyboardStateListener != null && focused) {
            mKeyboardStateListener.onKeyboardState(KeyboardStateListener.KeyboardState.OPEN, this);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, final KeyEvent event) {
        // Filtering on ACTION_UP reports once per press instead of for both down and up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent
                .ACTION_UP) {
            if (mKeyboardStateListener != null) {
                mKeyboardStateListener.onKeyboardState(KeyboardStateListener.KeyboardState.CLOSED, this);
            }
        }
        // The event is still handed on, so the IME or view still handles back as usual.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyboardStateListener(KeyboardStateListener keyboardStateListener) {
        mKeyboardStateListener = keyboardStateListener;
    }

    public interface KeyboardStateListener {
        enum KeyboardState {OPEN, CLOSED}

        void onKeyboardState(KeyboardState state, KeyboardAwareEditText editText);
    }
}
