/*
 * Static helpers that turn model values into form text and wire key/value spinners for form
 * fields. Lookups and spinners both take keys and values as two lists paired by position. The map
 * overloads split a map's key set and values into such lists, and the array overloads wrap arrays.
 * Picking a spinner item clears the field's error on its FormFieldLayout and stores the chosen
 * value in the spinner's tag for later reading.
 */
package com.zalridex.belleria.app.common.mapper;

import android.content.Context;
import android.widget.Spinner;

import com.zalridex.common.framework.ui.adapter.KeyValueItemSelectedListener;
import com.zalridex.common.framework.ui.adapter.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FieldBinder {

    /**
     * Builds the prefix, then the years and the months, each followed by its matching quantity
     * string. For prefix "Delay", 1 year and 6 months, the result is "Delay 1 " plus the years
     * plural for 1, then ", 6 " plus the months plural for 6.
     */
    public final static String formatDuration(Context context, Duration duration, String prefix) {
        String message = prefix;
        message += " " + duration.getYears() + " " + context.getResources().getQuantityString(R.plurals.years_abbreviated, duration.getYears());
        message += ", " + duration.getMonths() + " " + context.getResources().getQuantityString(R.plurals.months_abbreviated, duration.getMonths());
        return message;
    }

    /**
     * Finds the key's position in valueList and returns the entry at that position in keyList, so
     * the two lists must be the same length and aligned. A key that is not found yields
     * defaultValue.
     */
    public final static String lookupValue(String key, List<String> keyList, List<String> valueList, String defaultValue) {
        int index = valueList.indexOf(key);
        if (index == -1) {
            return defaultValue;
        }
        return keyList.get(index);
    }

    /**
     * Falls back to an empty string when the key is absent.
     */
    public final static String lookupValue(String key, Map<String, String> keyValueMap) {
        return lookupValue(key,
                new ArrayList<>(keyValueMap.keySet()),
                new ArrayList<>(keyValueMap.values()),
                ""
        );
    }

    public final static void setupSpinner(Context context, Spinner spinner, FormFieldLayout formFieldLayout,
                                          List<String> keyList, List<String> valueList,
                                          String nonSelectedValue) {


        /**
         * Set key list
         */
        KeyValueSpinnerAdapter spinnerAdapter = new KeyValueSpinnerAdapter(context, R.layout.spinner_item);
        spinnerAdapter.setDefaultKey(nonSelectedValue);
        spinnerAdapter.setData(keyList, valueList, true);

        spinner.setAdapter(spinnerAdapter);
        // Set on-item selected listener
        spinner.setOnItemSelectedListener(new KeyValueItemSelectedListener() {
            @Override
            public void onKeyValueSelected(int position, String key, String value) {
                // Picking any item clears a validation error shown on the surrounding field.
                formFieldLayout.clearError();
                spinner.setSelection(position);
                // The selected value is kept in the spinner's tag, where it can be read back from
                // the view alone.
                spinner.setTag(value);
            }
        });
    }

    public final static void setupSpinner(Context context, Spinner spinner, FormFieldLayout formFieldLayout,
                                          Map<String, String> keyValueMap, String nonSelectedValue) {
        /**
         * Set key list
         */
        KeyValueSpinnerAdapter spinnerAdapter = new KeyValueSpinnerAdapter(context, R.layout.spinner_item);
        spinnerAdapter.setDefaultKey(nonSelectedValue);
        spinnerAdapter.setData(
                new ArrayList<>(keyValueMap.keySet()),
                new ArrayList<>(keyValueMap.values()),
                true);

        spinner.setAdapter(spinnerAdapter);
        // Set on-item selected listener
        spinner.setOnItemSelectedListener(new KeyValueItemSelectedListener() {
            @Override
            public void onKeyValueSelected(int position, String key, String value) {
                formFieldLayout.clearError();
                spinner.setSelection(position);
                spinner.setTag(value);
            }
        });
    }

    public final static void setupSpinner(Context context, Spinner spinner, FormFieldLayout formFieldLayout,
                                          String[] keys, String[] values,
                                          String nonSelectedValue) {
        // Wraps both arrays as lists and delegates to the list overload.
        setupSpinner(context, spinner, formFieldLayout, Arrays.asList(keys), Arrays.asList(values), nonSelectedValue);
    }
}
