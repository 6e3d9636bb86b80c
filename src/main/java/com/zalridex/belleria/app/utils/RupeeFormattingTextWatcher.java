package com.zalridex.belleria.app.utils;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A watcher that rewrites the amount in its own field as the user types.
 */
public abstract class RupeeFormattingTextWatcher implements TextWatcher {

    public abstract EditText getEditText();

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
