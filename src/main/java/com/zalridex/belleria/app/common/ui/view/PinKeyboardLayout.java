/*
 * Inflates a keypad of PinButtons and turns their taps into digit or delete events for one
 * listener. Each tapped value is compared with the pin_delete_value integer resource: a match is
 * reported as onDelete, any other value as onValueEntered.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalridex.belleria.app.R;

public class PinKeyboardLayout extends RelativeLayout implements PinButton.TapListener {
    public ValueChangedListener valueChangedListener;
    public PinKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtons();
    }

    /**
     * Assumes the inflated root holds only LinearLayout rows and each row holds only PinButtons,
     * since both are cast without checks. Each button gets this layout as its tap listener.
     */
    private void initButtons() {
        inflate(getContext(), R.layout.layout_pin_keyboard, this);
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.pane_pin_root);
        int childCount = rootView.getChildCount();
        for (int i=0; i<childCount; i++){
            LinearLayout view = (LinearLayout) rootView.getChildAt(i);
            int grandChildCount = view.getChildCount();
            for (int j=0; j<grandChildCount; j++){
                final PinButton pinButton = (PinButton) view.getChildAt(j);
                pinButton.setPinButtonTapListener(this);
            }
        }
    }

    @Override
    public void onTap(int value) {
        // Taps with no listener set are dropped.
        if (valueChangedListener != null) {
            // The delete value comes from resources and is looked up on each tap; a tap whose
            // value equals it counts as a delete, not a digit.
            int deleteValue = getResources().getInteger(R.integer.pin_delete_value);
            if (value == deleteValue) {
                valueChangedListener.onDelete();
                return;
            } else {
                valueChangedListener.onValueEntered(value);
            }
        }
    }

    public void setPinValueChangedListener(final ValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    public interface ValueChangedListener {
        public void onValueEntered(int value);
        public void onDelete();
    }
}
