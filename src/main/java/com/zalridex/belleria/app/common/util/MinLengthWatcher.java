/*
 * Hides the soft keyboard after each edit once the subclass's field holds at least getMinLength()
 * characters. A null field or a minimum of 0 turns the check off, and the other two TextWatcher
 * callbacks do nothing.
 */
package com.zalridex.belleria.app.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class MinLengthWatcher implements TextWatcher {

    public abstract EditText getEditText();
    public abstract int getMinLength();

    @Override
    public void afterTextChanged(Editable s) {
        if (getEditText() != null) {
            if (getMinLength() == 0) {
                return;
            }

            if (getEditText().getText().length() >= getMinLength()) {
                hideKeyboard();
            }
        }
    }

    public void hideKeyboard() {
        UiUtils.hideKeyboard(getEditText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }
    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) { }
}
