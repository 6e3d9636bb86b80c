package com.zalridex.belleria.app.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the keyboard once a fixed-length field (PAN, Aadhaar) holds all its characters, and then
 * tells onCharacterLimitReached.
 */
public abstract class KeyboardDismissTextWatcher implements TextWatcher {

    public abstract EditText getEditText();

    public abstract int getCharacterLimit();

    public void onCharacterLimitReached() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= getCharacterLimit()) {
            EditText editText = getEditText();
            if (editText != null) {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
            onCharacterLimitReached();
        }
    }
}
