/*
 * Turns a spinner selection into a position, key and value read from the spinner's
 * KeyValueSpinnerAdapter, and hands them to the subclass's abstract onItemSelected.
 */
package com.zalridex.common.framework.ui.model;

import android.view.View;
import android.widget.AdapterView;

public abstract class KeyValueSpinnerListener
		implements
			AdapterView.OnItemSelectedListener {

	public abstract void onItemSelected(int position, String key, String value);

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The cast requires the spinner's adapter to be a KeyValueSpinnerAdapter.
		KeyValueSpinnerAdapter adapter = (KeyValueSpinnerAdapter) parent.getAdapter();
		String key = (String) adapter.getItemKey(position);
		String value = (String) adapter.getItemValue(position);
		onItemSelected(position, key, value);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

}
