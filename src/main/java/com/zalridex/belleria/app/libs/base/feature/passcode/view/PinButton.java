/*
 * Keypad button that reads its value from the pinValue XML attribute and reports that value to one
 * registered listener when clicked.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.zalridex.belleria.app.R;

public class PinButton extends AppCompatButton {

    private int mValue;
    private PinButtonTapListener mPinButtonTapListener;

    public PinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PinButton, 0, 0);
        // Falls back to 0 when the attribute is absent; recycle releases the TypedArray and must
        // come after the read.
        mValue = ta.getInt(R.styleable.PinButton_pinValue, 0);
        ta.recycle();

        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before a listener is set are dropped.
                if (mPinButtonTapListener != null)
                    mPinButtonTapListener.onButtonTap(mValue);
            }
        });
    }

    public void setPinButtonTapListener(PinButtonTapListener pinButtonTapListener) {
        // Only one listener is kept; setting another replaces the previous one.
        mPinButtonTapListener = pinButtonTapListener;
    }

    public interface PinButtonTapListener {
        void onButtonTap(int value);
    }
}
