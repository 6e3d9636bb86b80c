/*
 * A compound row that shows a title beside a CheckButton and keeps its own checked flag in step
 * with that inner button. Both constructors first inflate the layout and bind the child views. The
 * attribute constructor then applies the title, the pixel text size and the unchecked drawable
 * from XML, so those setters depend on init having run. A tap on the whole row calls toggle, which
 * calls setChecked with events on, so the listener hears user taps. setChecked(status, false)
 * updates the state and the inner button without notifying the listener.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.CheckButton;

public class CheckRadioButton
        extends LinearLayout
{
    public interface CheckChangeListener
    {
        void onCheckChanged (CheckRadioButton checkRadioButton, boolean isChecked);
    }

    private TextView mTxtTitle;
    private CheckButton mCheckButton;

    private boolean mChecked;
    private boolean mClicksEnabled;

    /**
     * Public and possibly null; setChecked checks for null before calling it.
     */
    public CheckChangeListener mListener;


    public CheckRadioButton (Context context)
    {
        super(context);
        init();
    }

    public CheckRadioButton (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckRadioButton, 0, 0);
        setTitle(typedArray.getString(R.styleable.CheckRadioButton_checkButtonTitle));
        // getDimension returns pixels and setTextSize applies them as COMPLEX_UNIT_PX, so the
        // value is used unscaled; the fallback dimension is truncated to an int first.
        setTextSize(typedArray.getDimension(R.styleable.CheckRadioButton_checkButtonTextSize,
                (int) getResources().getDimension(R.dimen.check_btn_text_size)));

        // When the XML sets no checkDrawable, the dark default drawable is used, so the unchecked
        // pane always gets a background.
        int resID = typedArray.getResourceId(R.styleable.CheckRadioButton_checkDrawable, R.drawable.bg_check_btn_default_dark);
        setUncheckedBackground(resID);

        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    private void init () {
        inflate(getContext(), R.layout.layout_check_radio_button, this);

        mTxtTitle = findViewById(R.id.txt_check_radio_button);
        mCheckButton = findViewById(R.id.check_button);
        // Rows respond to taps from the moment they are created until setClicksEnabled(false) is
        // called.
        setClicksEnabled(true);
    }

    public boolean isChecked () {
        return mChecked;
    }

    public void setCheckChangeListener (CheckChangeListener listener) {
        mListener = listener;
    }

    public void setChecked (boolean checked) {
        setChecked(checked, true);
    }

    public void setClicksEnabled (boolean status) {
        mClicksEnabled = status;

        if (mClicksEnabled) {
            setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick (View view) {
                    toggle();
                }
            });
        }
        else setOnClickListener(null);
    }

    public void setTextSize (float textSize) {
        mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTitle (String title) {
        mTxtTitle.setText(title);
    }

    public void setUncheckedBackground (int resID) {
        mCheckButton.getPaneUnchecked().setBackground(ContextCompat.getDrawable(getContext(), resID));
    }

    public void toggle () {
        setChecked(!isChecked());
    }

    /**
     * The field is written before the inner button and the listener are updated, so isChecked()
     * already returns the new value inside the callback. Setting the same value again still fires
     * the listener.
     */
    public void setChecked (boolean status, boolean fireEvents) {
        mChecked = status;
        mCheckButton.setChecked(status);

        if (fireEvents && mListener != null) {
            mListener.onCheckChanged(this, mChecked);
        }
    }
}
