/*
 * Backs a Spinner with an ordered key/value map: row position follows the map's insertion order,
 * and each row's text comes from its key, because getItem returns the key and ArrayAdapter builds
 * row views from getItem. setData builds the map from parallel lists and can put a placeholder key
 * with an empty value first. setDefaultKey must be called before setData for its key to be used;
 * an empty default falls back to a string resource. When showDefault is set, row 0 is tinted with
 * the hint color in both the closed view and the dropdown view.
 */
package com.zalridex.common.framework.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalridex.common.framework.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for holding Spinner fields
 */
public class KeyValueSpinnerAdapter extends ArrayAdapter
{
    private static final String TAG = "a";

    private String defaultKey;

    private Map<String, String> entries;

    private boolean showDefault;

    public KeyValueSpinnerAdapter(Context context, int resource)
    {
        super(context, resource);
        entries = new LinkedHashMap<String, String>();
    }

    public KeyValueSpinnerAdapter(Context context, int textViewResourceId,
            Map<String, String> entries)
    {
        super(context, textViewResourceId);
        setEntries(entries);
    }

    /**
     * Returns the position of the first entry whose value equals the argument, or -1 if there is
     * none; e.g. values ["x","y"] give indexOfValue("y") == 1.
     */
    public int indexOfValue(Object value)
    {
        if (!entries.values().contains(value)) {
            return -1;
        }
        Iterator<String> iterator = entries.values().iterator();
        for (int i = 0; i < entries.values().size(); i++) {
            String e = iterator.next();
            if (e.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks the key set i steps, so the cost grows with i; an i at or past getCount() makes the
     * iterator throw NoSuchElementException.
     */
    public Object keyAt(int i)
    {
        Iterator<String> iterator = entries.keySet().iterator();
        for (int j = 0; j < i; j++) {
            iterator.next();
        }
        return iterator.next();
    }

    public void setDefaultKey(String defaultKey)
    {
        this.defaultKey = defaultKey;
    }

    public void put(String key, String value)
    {
        entries.put(key, value);
    }

    public void setData(List<String> keys, List<String> values,
            boolean showDefault)
    {
        // Null or mismatched lists are logged and ignored, which leaves both the entries and
        // showDefault as they were.
        if (keys == null || values == null || keys.size() != values.size()) {
            Log.e(TAG, "Bad input to KeyValueSpinnerAdapter");
            return;
        }

        this.showDefault = showDefault;

        // A repeated key keeps its first position but takes the last value; e.g. keys [a,b,a] with
        // values [1,2,3] give {a=3,b=2} and two rows. A key equal to the placeholder overwrites
        // the placeholder's empty value at position 0.
        LinkedHashMap<String, String> temp = new LinkedHashMap<String, String>(
                keys.size());
        if (this.showDefault) {
            temp.put(
                    (!TextUtils.isEmpty(defaultKey)) ? defaultKey : getContext()
                            .getString(R.string.spinner_default_initial_key), "");
        }
        for (int i = 0; i < keys.size(); i++) {
            temp.put(keys.get(i), values.get(i));
        }
        setEntries(temp);
    }

    /**
     * Stores the given map itself, so later changes to it show through; a null map makes getCount
     * return 0.
     */
    public void setEntries(Map<String, String> entries)
    {
        this.entries = entries;
    }

    /**
     * Only changes the tinting of row 0; it neither adds nor removes the placeholder entry.
     */
    public void setShowDefault(boolean showDefault)
    {
        this.showDefault = showDefault;
    }

    /**
     * Same walk and end-of-map rule as keyAt, but over the values.
     */
    public Object valueAt(int i)
    {
        Iterator<String> iterator = entries.values().iterator();
        for (int j = 0; j < i; j++) {
            iterator.next();
        }
        return iterator.next();
    }

    @Override
    public int getCount()
    {
        if (entries != null) {
            return entries.size();
        }
        return 0;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public View getDropDownView(int position, View convertView,
            ViewGroup parent)
    {
        TextView view = (TextView) super.getDropDownView(position,
                convertView, parent);
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        if (showDefault && position == 0) {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldHintText));
        }
        else {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldEditText));
        }
        int padding = (int) getContext().getResources().getDimension(
                R.dimen.spinner_dropdown_padding);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public Object getItem(int position)
    {
        return keyAt(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (showDefault && position == 0) {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldHintText));
        }
        else {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldEditText));
        }
        return view;
    }
}
