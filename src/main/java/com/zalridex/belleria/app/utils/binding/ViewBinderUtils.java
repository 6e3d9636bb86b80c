/*
 * Binds spinners to paired lists of keys and display values, and maps a chosen display value back
 * to its key. Every bindSpinner overload ends up building a KeyValueSpinnerAdapter on the
 * spinner_item layout. Each one also installs a listener that clears the field's error, re-applies
 * the chosen position and stores the chosen value in the spinner's tag. The getKeyForValue
 * overloads all reduce to the list version, which looks up a value's index and returns the key at
 * that index. Keys and values must therefore stay aligned by position. getFormattedDurationString
 * builds a localized years-and-months label.
 */
package com.zalridex.belleria.app.utils.binding;

import android.content.Context;
import android.widget.Spinner;

import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.model.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ViewBinderUtils {

    public static void bindSpinner(Context context,
                                   Spinner spinner,
                                   FormFieldLayout layout,
                                   int keysArrayId,
                                   int valuesArrayId){
        // Delegates with a null default initial key.
        bindSpinner(context, spinner, layout, keysArrayId, valuesArrayId, null);
    }

    public static void bindSpinner(Context context,
                                   Spinner spinner,
                                   FormFieldLayout layout,
                                   int keysArrayId,
                                   int valuesArrayId,
                                   String defaultInitialKey) {
        // Both resource arrays are paired by index, so the two array resources must list their
        // entries in the same order and with the same length.
        String keysArray[] = context.getResources().getStringArray(keysArrayId);
        String valuesArray[] = context.getResources().getStringArray(valuesArrayId);
        bindSpinner(context, spinner, layout, keysArray, valuesArray, defaultInitialKey);
    }

    public static void bindSpinner(Context context,
                                   Spinner spinner,
                                   FormFieldLayout layout,
                                   Map<String, String> statesMap,
                                   String defaultInitialKey
    ) {
        KeyValueSpinnerAdapter adapter =
                new KeyValueSpinnerAdapter(context, R.layout.spinner_item);
        adapter.setDefaultInitialKey(defaultInitialKey);
        // Keys and values are copied from two views of the same map, which iterate in matching
        // order, so each key stays paired with its value. The spinner's item order is the map's
        // iteration order.
        adapter.setData(new ArrayList<>(statesMap.keySet()), new ArrayList<>(statesMap.values()), true);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String key, String value) {
                // Picking any item clears the validation error shown on the surrounding field.
                layout.clearError();
                spinner.setSelection(position);
                // The tag holds the display value, not the key; getKeyForValue can turn it back
                // into a key.
                spinner.setTag(value);
            }
        });
    }

    public static void bindSpinner(
            Context context,
            final Spinner spinner,
            final FormFieldLayout layout,
            String[] keysArray, String[] valuesArray,
            String defaultInitialKey) {
        // Arrays.asList wraps the arrays as fixed-size lists without copying them.
        bindSpinner(context, spinner, layout, Arrays.asList(keysArray), Arrays.asList(valuesArray),
                defaultInitialKey);
    }

    public static void bindSpinner(
            Context context,
            final Spinner spinner,
            final FormFieldLayout layout,
            List<String> keysList,
            List<String> valuesList, String defaultInitialKey) {
		KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(context, R.layout.spinner_item);
        adapter.setDefaultInitialKey(defaultInitialKey);
		adapter.setData(keysList,valuesList, true);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new KeyValueSpinnerListener() {
			@Override
			public void onItemSelected(int position, String key, String value) {
                layout.clearError();
                spinner.setSelection(position);
                spinner.setTag(value);
			}
		});
    }

    public static String getFormattedDurationString(Context context,
                                                    Duration duration, String title){
        // Each count is printed and also picks the plural form. For title "Tenure" with 2 years
        // and 1 month, the result is "Tenure 2 " plus the plural string for 2, then ", 1 " plus
        // the plural string for 1.
        return  title + " "
                + duration.getYears() + " "
                + context.getResources().getQuantityString(R.plurals.years_abbreviated, duration.getYears()) + ", "
                + duration.getMonths() + " "
                + context.getResources().getQuantityString(R.plurals.months_abbreviated, duration.getMonths());
    }

    public static String getKeyForValue(Context context, String value, int keysList, int valuesList) {
        // An unmatched value yields the empty string as the key.
        return getKeyForValue(context, value, keysList, valuesList, "");
    }


    public static String getKeyForValue(String value,
                                        Map<String, String> statesMap) {
        // Same paired-view copy as in bindSpinner, so keys and values stay aligned.
        return getKeyForValue(value, new ArrayList<>(statesMap.keySet()), new ArrayList<>(statesMap.values()), "");
    }

    public static String getKeyForValue(Context context, String value, int keysList, int valuesList, String defaultKey) {
        List<String> keys = Arrays.asList(context.getResources().getStringArray(keysList));
        List<String> values = Arrays.asList(context.getResources().getStringArray(valuesList));
        return getKeyForValue(value, keys, values, defaultKey);
    }

    public static String getKeyForValue(String value,
                                        List<String> keys,
                                        List<String> values,
                                        String defaultKey) {
        // indexOf compares with equals and returns the first match, so a repeated value resolves
        // to the key of its first occurrence. Example: with keys [M, F] and values [Male, Female],
        // "Female" gives index 1 and returns "F", while "Other" gives -1 and returns defaultKey.
        int index = values.indexOf(value);
        if (index == -1) {
            return defaultKey;
        }

        // keys must be at least as long as values; otherwise a match past the end of keys throws
        // IndexOutOfBoundsException.
        return keys.get(index);
    }

}
