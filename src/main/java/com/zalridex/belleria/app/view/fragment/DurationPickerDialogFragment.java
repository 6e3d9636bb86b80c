/*
 * Two-column duration picker on top of PickerDialogFragment, with years in one column and months
 * in the other. The starting year and month come from the arguments. The title is held locally:
 * setTitle stores it, saved state restores it, and onCreateView passes it to the base. The picker
 * settings are applied after super.onCreateView has built the view.
 */
package com.zalridex.belleria.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.common.framework.ui.view.PickerDialogFragment;
import com.zalridex.belleria.app.R;

public class DurationPickerDialogFragment extends PickerDialogFragment {

    private static final String ARG_YEAR  = "YEAR";
    private static final String ARG_MONTH = "MONTH";
    private static final String STATE_TITLE = "TITLE";

    /**
     * Not part of the arguments, so it is saved in onSaveInstanceState to survive recreation; null
     * until setTitle is called or state is restored.
     */
    private String mTitle;
    private String mYear;
    private String mMonth;

    public DurationPickerDialogFragment() {
        // Required empty public constructor
    }

    public static DurationPickerDialogFragment newInstance() {
        return new DurationPickerDialogFragment();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param year The year.
     * @param month The month.
     * @return A new instance of fragment DurationPickerDialogFragment.
     */
    public static DurationPickerDialogFragment newInstance(String year, String month) {
        DurationPickerDialogFragment fragment = new DurationPickerDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_YEAR, year);
        args.putString(ARG_MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mYear = getArguments().getString(ARG_YEAR);
            mMonth = getArguments().getString(ARG_MONTH);
        }
        if (savedInstanceState != null) {
            // If the key is absent, mTitle keeps its current value.
            mTitle = savedInstanceState.getString(STATE_TITLE, mTitle);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TITLE, mTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Calls the base setTitle directly, because this class's override only stores the value.
        super.setTitle(mTitle);

        setPickerMode(DUAL_PICKER);
        setPluralResourceIDs(R.plurals.years_abbreviated, R.plurals.months_abbreviated);
        setPickerTitles(getString(R.string.years), getString(R.string.months));
        // Passes index 0 of the second (month) column to the base as the index to ignore.
        setPickerTwoIndicesToIgnore(Integer.valueOf(0));

        // Preselects only when both values were supplied; otherwise the base picker's default
        // selection stays.
        if (mYear != null && mMonth != null) {
            setSelectedValue(mYear, mMonth);
        }

        return view;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

}
