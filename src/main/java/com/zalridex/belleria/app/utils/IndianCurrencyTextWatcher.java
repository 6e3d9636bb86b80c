package com.zalridex.belleria.app.utils;

import android.widget.EditText;

/**
 * Groups the digits of an amount field the Indian way (1,00,000) and tells the listener of each
 * edit.
 */
public class IndianCurrencyTextWatcher extends CurrencyTextWatcher {

    public interface OnTextChangedListener {
        void onTextChanged();
    }

    private final EditText mEditText;
    private final OnTextChangedListener mListener;

    public IndianCurrencyTextWatcher(EditText editText, OnTextChangedListener listener) {
        mEditText = editText;
        mListener = listener;
    }

    /**
     * The amount without its grouping commas, e.g. "1,00,000" gives "100000".
     */
    public static String trimCommaOfString(String amount) {
        return amount.replace(",", "");
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mListener != null) {
            mListener.onTextChanged();
        }
    }
}
