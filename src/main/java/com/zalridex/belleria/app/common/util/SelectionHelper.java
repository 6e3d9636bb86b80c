package com.zalridex.belleria.app.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zalridex.belleria.app.business.model.Term;
import com.zalridex.belleria.app.business.model.ui.TransactionWrapper;

/**
 * Single choice among the tenure rows of a layout: each row holds a radio button whose tag is its
 * position (ViewBinder's EMI rows) or its tenure (the fund transfer terms).
 */
public class SelectionHelper {

    /**
     * Deselects the row at the position and unchecks its radio button.
     */
    public static void clearSelectionAt(ViewGroup layout, int position) {
        if (position < 0 || position >= layout.getChildCount()) {
            return;
        }
        View row = layout.getChildAt(position);
        row.setSelected(false);
        RadioButton radioButton = findRadioButton(row);
        if (radioButton != null) {
            radioButton.setChecked(false);
        }
    }

    /**
     * Unchecks every radio button of the layout but the given one.
     */
    public static void uncheckOthers(ViewGroup layout, CompoundButton checked) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            RadioButton radioButton = findRadioButton(layout.getChildAt(i));
            if (radioButton != null && radioButton != checked) {
                radioButton.setChecked(false);
            }
        }
    }

    /**
     * Enables the radio buttons whose tenure the wrapper has a term for, and disables the rest.
     */
    public static void updateTenureEnablement(ViewGroup layout, TransactionWrapper<Term> transactionWrapper) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            RadioButton radioButton = findRadioButton(layout.getChildAt(i));
            if (radioButton != null && radioButton.getTag() instanceof Integer) {
                int tenure = (Integer) radioButton.getTag();
                radioButton.setEnabled(transactionWrapper != null
                        && transactionWrapper.getTermForTenure(tenure) != null);
            }
        }
    }

    private static RadioButton findRadioButton(View view) {
        if (view instanceof RadioButton) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton radioButton = findRadioButton(group.getChildAt(i));
                if (radioButton != null) {
                    return radioButton;
                }
            }
        }
        return null;
    }
}
