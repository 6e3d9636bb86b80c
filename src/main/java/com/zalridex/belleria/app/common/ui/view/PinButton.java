/*
 * A button that carries a fixed integer pin value from its pinValue XML attribute, 0 when absent,
 * and hands that value to a TapListener on each click. Only the constructor with attributes
 * exists, which is the one layout inflation uses.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.zalridex.belleria.app.AppAttrs;
import com.zalridex.belleria.app.R;

public class PinButton extends AppCompatButton{

    /**
     * Read once in the constructor and not changed afterwards.
     */
    private int pinValue;
    private TapListener tapListener;

    public PinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs, AppAttrs.Styleable.PinButton, 0, 0);
        pinValue = a.getInt(R.styleable.PinButton_pinValue, 0);
        a.recycle();
        setupClickListener();
    }

    private void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored.
                if (tapListener != null){
                    tapListener.onTap(pinValue);
                }
            }
        });
    }

    public void setPinButtonTapListener(final TapListener tapListener) {
        this.tapListener = tapListener;
    }

    public interface TapListener{
        public void onTap(int value);
    }
}
