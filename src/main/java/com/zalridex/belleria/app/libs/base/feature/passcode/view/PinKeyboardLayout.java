/*
 * Inflates the PIN keypad and registers itself as the tap listener of every button in it, then
 * turns each tap into an add or delete event for a single PinValueChangedListener.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalridex.belleria.app.R;

public class PinKeyboardLayout extends RelativeLayout implements PinButton.PinButtonTapListener {
    public PinValueChangedListener mPinValueChangedListener;

    public PinKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_pin_keyboard, this);

        RelativeLayout rlContainer = (RelativeLayout) findViewById(R.id.pane_pin_root);

        // Expects a two-level tree: every child of the root is a LinearLayout row and every child
        // of a row is a PinButton; any other view there causes a ClassCastException.
        for (int i = 0; i < rlContainer.getChildCount(); i++) {
            LinearLayout llPinLayout = (LinearLayout) rlContainer.getChildAt(i);
            for (int j = 0; j < llPinLayout.getChildCount(); j++) {
                ((PinButton) llPinLayout.getChildAt(j)).setPinButtonTapListener(this);
            }
        }
    }

    @Override
    public void onButtonTap(int value) {
        if (mPinValueChangedListener != null) {
            // The delete key is recognised only by its value, so its pinValue must equal the
            // pin_delete_value integer resource; every other value is passed on as a character.
            if (value == getResources().getInteger(R.integer.pin_delete_value)) {
                mPinValueChangedListener.onDeleteCharacter();
            } else {
                mPinValueChangedListener.onAddCharacter(value);
            }
        }
    }

    public void setPinValueChangedListener(PinValueChangedListener pinValueChangedListener) {
        mPinValueChangedListener = pinValueChangedListener;
    }

    public interface PinValueChangedListener {
        void onAddCharacter(int value);

        void onDeleteCharacter();
    }
}
