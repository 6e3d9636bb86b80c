package com.belleria.qualification.common

import android.content.Context
import android.widget.Spinner
import com.belleria.qualification.R
import com.belleria.uicomponent.form.adapters.KeyValueSpinnerAdapter2
import com.belleria.uicomponent.form.listeners.SpinnerSelectionListener

object SpinnerHelper {
    /**
     * add spinner to fill the data and act as single select option
     *
     * @param context: context for adapter
     * @param spinner: spinner to be populated
     * @param keyValueMap: key value map
     * @param defaultInitialKey: key to setup initial value
     */
    fun addSpinnerFor(
        context: Context,
        spinner: Spinner,
        keyValueMap: Map<String, String>,
        defaultInitialKey: String,
        itemSelectionListener: SpinnerItemSelectionListener
    ) {
        val spinnerAdapter: KeyValueSpinnerAdapter2 =
            KeyValueSpinnerAdapter2(context, R.layout.keyvalue_spinner_item)
        spinnerAdapter.defaultKey = defaultInitialKey
        spinnerAdapter.setItems(keyValueMap.keys.toList(), keyValueMap.values.toList(), true)
        spinner.adapter = spinnerAdapter
        spinner.onItemSelectedListener = object : SpinnerSelectionListener() {
            override fun onItemSelected(position: Int, key: String, value: String) {
                spinner.setSelection(position)
                spinner.tag = value
                itemSelectionListener.onItemSelected(position, key, value)
            }
        }
    }


    interface SpinnerItemSelectionListener {
        fun onItemSelected(position: Int, key: String, value: String)
    }
}
