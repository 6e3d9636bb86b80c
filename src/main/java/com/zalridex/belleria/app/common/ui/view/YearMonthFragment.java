/*
 * Number picker dialog set up with two columns of years and months. onCreate reads preset YEAR and
 * MONTH strings from the arguments. onCreateView configures the picker after the base view exists
 * and preselects those values.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.common.framework.ui.view.NumberPickerDialog;
import com.zalridex.belleria.app.R;

public class YearMonthFragment extends NumberPickerDialog {
    private String yearValue;
    private String monthValue;
    private String title;

    public static YearMonthFragment refreshSelection() {
        return new YearMonthFragment();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // title must be set through setTitle before the view is created, since it is read only
        // here.
        super.setTitle2(title);

        setPickerMode(2);
        setUnitResIds(R.plurals.years_abbreviated, R.plurals.months_abbreviated);
        setTitles(getString(R.string.years), getString(R.string.months));
        setExcludedValues(new Integer[]{0});

        // Values are preselected only when both YEAR and MONTH were supplied; one alone is
        // ignored.
        if (yearValue != null && monthValue != null) {
            selectValues(yearValue, monthValue);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            yearValue = getArguments().getString("YEAR");
            monthValue = getArguments().getString("MONTH");
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
