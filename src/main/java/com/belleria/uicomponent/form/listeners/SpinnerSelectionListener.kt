package com.belleria.uicomponent.form.listeners

import android.view.View
import android.widget.AdapterView
import com.belleria.uicomponent.form.adapters.KeyValueSpinnerAdapter2

/**
 * Reports a selection of a KeyValueSpinnerAdapter2's spinner by its position, key and value.
 */
abstract class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {

    abstract fun onItemSelected(position: Int, key: String, value: String)

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val adapter = parent?.adapter as? KeyValueSpinnerAdapter2 ?: return
        onItemSelected(position, adapter.getKeyAt(position).toString(), adapter.getValueAt(position).toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
