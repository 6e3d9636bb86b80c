/*
 * Feeds a spinner from an ordered string map. Position i is the i-th key in insertion order, and
 * getItem returns that key, which ArrayAdapter's base views show as the row text. setItems
 * rebuilds the map and can put a placeholder entry with an empty value at position 0; both view
 * methods then colour that row as a hint. The item count comes from the map, not from
 * ArrayAdapter's own list.
 */
package com.belleria.uicomponent.form.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.belleria.support.R
import java.util.LinkedHashMap
import kotlin.properties.Delegates

class KeyValueSpinnerAdapter2(private var context: Context, @LayoutRes resourceId: Int) :
        ArrayAdapter<Any>(context, resourceId) {
    private var spinnerData: MutableMap<String, String>
    var defaultKey: String? = null
    private var showDefaultItem = false
    /**
     * Walks the map's iteration order in O(i) steps: for keys a, b, c and i = 2, it skips a and b
     * and returns c. An index past the end throws NoSuchElementException.
     */
    fun getKeyAt(i: Int): Any {
        val iterator: MutableIterator<String> = spinnerData.keys.iterator()
        for (j in 0 until i) {
            iterator.next()
        }
        return iterator.next()
    }

    fun getValueAt(i: Int): Any {
        val iterator = spinnerData.values.iterator()
        for (j in 0 until i) {
            iterator.next()
        }
        return iterator.next()
    }

    fun setItems(keys: List<String>, values: List<String>, showDefaultItem: Boolean) {
        // If the sizes differ, nothing changes, not even showDefaultItem.
        if (keys.size == values.size) {
            this.showDefaultItem = showDefaultItem
            val newData: MutableMap<String, String> = LinkedHashMap(keys.size)
            if (this.showDefaultItem) {
                // Uses defaultKey when it is set and non-empty; otherwise it uses the string
                // resource.
                val defaultKey = if (!TextUtils.isEmpty(this.defaultKey)) this.defaultKey!! else context.getString(R.string.spinner_default_initial_key)
                // If a real key equals the placeholder key, the loop overwrites its value, but the
                // entry stays at position 0, because LinkedHashMap keeps the first insertion
                // order.
                newData[defaultKey] = ""
            }
            for (i in keys.indices) {
                newData[keys[i]] = values[i]
            }
            setSpinnerData(newData)
        }
    }

    /**
     * Keeps the caller's map by reference, so later changes the caller makes to it affect this
     * adapter.
     */
    fun setSpinnerData(spinnerData: MutableMap<String, String>) {
        this.spinnerData = spinnerData
        notifyDataSetChanged()
    }

    var resourceId: Int by Delegates.notNull()

    override fun getCount(): Int = spinnerData.size

    @SuppressLint("RtlHardcoded")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        view.setTextColor(ContextCompat.getColor(context, R.color.mt_dark))
        if (showDefaultItem && position == 0) {
            view.setTextColor(ContextCompat.getColor(context, R.color.fieldHintText))
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.fieldEditText))
        }
        // The dimension is in pixels, and the fraction is dropped.
        val padding = context.resources.getDimension(R.dimen.widget_spinner_dropdown_padding).toInt()
        view.setPadding(padding, padding, padding, padding)
        return view
    }

    override fun getItem(i: Int): Any? = getKeyAt(i)
    /**
     * Every row reports the same id, 0.
     */
    override fun getItemId(i: Int): Long = 0
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        if (showDefaultItem && position == 0) {
            view.setTextColor(ContextCompat.getColor(context, R.color.fieldHintText))
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.fieldEditText))
        }
        return view
    }

    companion object {
        val TAG: String = KeyValueSpinnerAdapter2::class.java.simpleName
    }

    /**
     * Property initialisers and init blocks run in source order, so the resourceId delegate
     * declared above already exists here. spinnerData has no initialiser, so it must be assigned
     * here before any use.
     */
    init {
        this.resourceId = resourceId
        spinnerData = LinkedHashMap()
    }
}
