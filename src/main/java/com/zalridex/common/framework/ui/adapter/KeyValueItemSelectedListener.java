package com.zalridex.common.framework.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemSelectListener with key/value pair view support for uses with Spinners.
 * Class implementing this Contract, we assume to have an Adapter of
 * KeyValueSpinnerAdapter type
 *
 */
public abstract class KeyValueItemSelectedListener implements
        AdapterView.OnItemSelectedListener
{
    /**
     * Called with the selected position and its key and value.
     */
    public abstract void onKeyValueSelected(int position, String key,
            String value);

    /**
     * Expects the spinner's adapter to be a KeyValueSpinnerAdapter. Any other adapter throws
     * ClassCastException.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
            int position, long id)
    {
        KeyValueSpinnerAdapter adapter = (KeyValueSpinnerAdapter) parent
                .getAdapter();
        // The spinner position indexes the same map order that keyAt and valueAt walk.
        onKeyValueSelected(position, (String) adapter.keyAt(position),
                (String) adapter.valueAt(position));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onNothingSelected(AdapterView parent)
    {
    }
}
