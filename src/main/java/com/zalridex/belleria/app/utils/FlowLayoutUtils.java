package com.zalridex.belleria.app.utils;

import android.view.View;
import android.widget.RadioButton;

import com.zalridex.belleria.app.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The EMI tenure rows laid out in a flow layout, of which one is checked at a time.
 */
public class FlowLayoutUtils {

    /**
     * Unchecks the tenure row at the index (no row is checked yet when it is out of range).
     */
    public static void clearCheckedTenure(FlowLayout flowLayout, int index) {
        View row = index >= 0 && index < flowLayout.getChildCount() ? flowLayout.getChildAt(index) : null;
        if (row == null) {
            return;
        }
        row.setSelected(false);
        RadioButton radioButton = row.findViewById(R.id.radio_emi_selection);
        if (radioButton != null) {
            radioButton.setChecked(false);
        }
    }
}
