/*
 * Adapts an ordered String-to-String map to a spinner. Keys are what the rows display, because
 * getItem returns the key and ArrayAdapter renders that as the row text; values are looked up by
 * position for the caller. Positions follow the map's iteration order, which is insertion order
 * for the LinkedHashMap instances built here. An optional placeholder at position 0 gets the hint
 * colour in both the closed view and the dropdown. Every key, value and position lookup walks the
 * map linearly.
 */
package com.zalridex.common.framework.ui.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides an array adapter for internal key value data mapping to a spinner choice
 */
public class KeyValueSpinnerAdapter
		extends
		ArrayAdapter
		implements
		KeyValueItemSelectedListener {

	private static final String TAG = KeyValueSpinnerAdapter.class.getSimpleName();

	/**
	 * Null when the key/value-list constructor gets null or unequal lists, because that setData
	 * returns early; getCount then reports 0.
	 */
	private Map<String, String> mData;
	private boolean mInvalidFirstIndex;
	private String mDefaultInitialKey;

	public KeyValueSpinnerAdapter(Context context, int resource) {
		super (context, resource);
		mData = new LinkedHashMap<String, String>();
	}

	public KeyValueSpinnerAdapter(Context context, int resource, Map<String, String> data) {
		super (context, resource);
		setData(data);
	}

	public KeyValueSpinnerAdapter(Context context, int resource, List<String> keys, List<String> values) {
		super (context, resource);
		setData(keys, values);
	}

	public void addData(String key, String value) {
		mData.put(key, value);
	}

	@Override
	public int getCount() {
		int count = 0;
		if (mData != null) {
			count = mData.size();
		}
		return count;
	}

	public Map<String, String> getData() {
		return mData;
	}

	@Override
	@SuppressLint("RtlHardcoded")
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getDropDownView(position, convertView, parent);
		v.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		v.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
		// Only the placeholder row gets the hint colour, and only while the flag is set; every
		// other row gets the field text colour.
		if (mInvalidFirstIndex && position == 0) {
			v.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldHintText));
		}
		else {
			v.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldEditText));
		}
		int padding = (int)getContext().getResources().getDimension(R.dimen.spinner_dropdown_padding);
		v.setPadding(padding, padding, padding, padding);
		return v;
	}

	@Override
	public Object getItem(int position) {
		// return the spinner adapter's selected item
		// use the key data as the item, we'll reference the value data as needed.
		return getItemKey(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public Object getItemKey(int position) {
		// Consumes position keys, then returns the next one. With keys a, b, c, position 1
		// consumes a and returns b. Position 5 exhausts the iterator, so it restarts and returns
		// a. A negative position skips the loop and also returns a, and an empty map returns null.
		Iterator<String> iterator = mData.keySet().iterator();
		Object retVal = null;

		int i = 0;
		while (i < position) {
			if (iterator.hasNext()) {
				retVal = iterator.next();
			}
			i++;
		}

		if (iterator.hasNext()) {
			retVal = iterator.next();
		}
		else {
			iterator = mData.keySet().iterator();
			if (iterator.hasNext()) {
				retVal = iterator.next();
			}
		}

		return retVal;
	}

	@Override
	public Object getItemValue(int position) {
		// The same walk over values, so an out-of-range position yields the first value rather
		// than failing.
		Iterator<String> iterator = mData.values().iterator();
		Object retVal = null;

		int i = 0;
		while (i < position) {
			if (iterator.hasNext()) {
				retVal = iterator.next();
			}
			i++;
		}

		if (iterator.hasNext()) {
			retVal = iterator.next();
		}
		else {
			iterator = mData.values().iterator();
			if (iterator.hasNext()) {
				retVal = iterator.next();
			}
		}

		return retVal;
	}

	/**
	 * With repeated values, this returns the key of the first matching entry; it returns null if
	 * the value is absent.
	 */
	public Object getKeyForValue(Object value) {
		int position = getPositionOfValue(value);

		if (position == -1) return null;

		return getItemKey(position);
	}

	public int getPositionOfKey(Object object) {
		int position = -1;

		// Absent keys return -1 before the scan; otherwise the scan yields the index of the first
		// equal key in iteration order.
		if (!mData.keySet().contains(object)) {
			return position;
		}

		Iterator<String> iterator = mData.keySet().iterator();
		for (int i = 0; i < mData.keySet().size(); i++) {
			if (iterator.next().equals(object)) {
				position = i;
				break;
			}
		}

		return position;
	}

	public int getPositionOfValue(Object object) {
		int position = -1;

		// Values may repeat, so this gives the index of the first equal value.
		if (!mData.values().contains(object)) {
			return position;
		}

		Iterator<String> iterator = mData.values().iterator();
		for (int i = 0; i < mData.values().size(); i++) {
			if (iterator.next().equals(object)) {
				position = i;
				break;
			}
		}

		return position;
	}

	public Object getValueForKey(Object key) {
		int position = getPositionOfKey(key);

		if (position == -1) return null;

		return getItemValue(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getView(position, convertView, parent);

		if (mInvalidFirstIndex && position == 0) {
			v.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldHintText));
		}
		else {
			v.setTextColor(ContextCompat.getColor(getContext(), R.color.fieldEditText));
		}
		return v;
	}

	/**
	 * Stores the given map itself, so later addData calls write into the caller's map.
	 */
	public void setData(Map<String, String> data) {
		mData = data;
	}

	/**
	 * Set data using a single List whose entries serve as both keys and values
	 *
	 * @param data
	 */
	public void setData(List<String> data) {
		if (data == null) {
			return;
		}

		// Each entry serves as both key and value. A repeated entry keeps its first position, so
		// x, y, x gives two rows: x, then y.
		Map<String, String> mapData = new LinkedHashMap<String, String>(data.size());

		for (int i=0; i<data.size(); i++) {
			mapData.put(data.get(i), data.get(i));
		}
		setData(mapData);
	}

	public void setData(List<String> keys, List<String> values) {
		// Null or unequal-length lists are ignored and the previous data stays. A repeated key
		// keeps its first position but takes the later value.
		if (keys == null || values == null || keys.size() != values.size()) {
			return;
		}

		Map<String, String> data = new LinkedHashMap<String, String>(keys.size());

		for (int i=0; i<keys.size(); i++) {
			data.put(keys.get(i), values.get(i));
		}
		setData(data);
	}

	/**
	 * Set data using Lists and adds a default "invalid" item
	 *
	 * @param keys
	 * @param values
	 * @param addInvalidFirstIndex
	 */
	public void setData(List<String> keys, List<String> values, boolean addInvalidFirstIndex) {
		if (keys == null || values == null || keys.size() != values.size()) {
			return;
		}

		mInvalidFirstIndex = addInvalidFirstIndex;
		Map<String, String> data = new LinkedHashMap<String, String>(keys.size());

		if (mInvalidFirstIndex) {
			// The label is mDefaultInitialKey when it is non-empty, otherwise the string resource,
			// so setDefaultInitialKey must come before this call. The placeholder's value is an
			// empty string, and a real key equal to the label would replace that value while
			// staying at position 0.
			data.put(!TextUtils.isEmpty(mDefaultInitialKey) ? mDefaultInitialKey : getContext().getString(R.string.spinner_default_initial_key), "");
		}

		for (int i=0; i<keys.size(); i++) {
			data.put(keys.get(i), values.get(i));
		}
		setData(data);
	}

	/**
	 * Set the default initial key entry label for this adapter
	 *
	 * @param key
	 */
	public void setDefaultInitialKey(String key) {
		mDefaultInitialKey = key;
	}

	/**
	 * Changes only how row 0 is coloured; it neither inserts nor removes a placeholder entry.
	 */
	public void setInvalidFirstIndex(boolean invalidFirstIndex) {
		mInvalidFirstIndex = invalidFirstIndex;
	}

}
