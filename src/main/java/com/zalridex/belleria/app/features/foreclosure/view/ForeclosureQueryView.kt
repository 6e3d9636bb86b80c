/*
 * Vertical list of ForeclosureQueryItem rows that behaves as an accordion, with at most one row
 * expanded at a time. lastSelectedPosition tracks the open row, and the listener receives true
 * when a row opens and false when the open row closes.
 */
package com.zalridex.belleria.app.features.foreclosure.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.LayoutForeclosureQueryBinding

class ForeclosureQueryView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var binding = LayoutForeclosureQueryBinding.bind(View.inflate(context,R.layout.layout_foreclosure_query,this))
    private var mListener:QueryItemClickListener? = null
    val NOT_SET = -1
    /**
     * Index of the expanded row in paneRoot, or NOT_SET when no row is open.
     */
    var lastSelectedPosition = NOT_SET

    fun addItem(title: String, detail: String) {
        val item = ForeclosureQueryItem(context, title, detail)
        // Taken from the child count before the add, so rows get 0, 1, 2 in order, matching
        // getChildAt as long as paneRoot holds only these rows.
        item.index = binding.paneRoot.childCount
        item.setOnClickListener {
            if (lastSelectedPosition == NOT_SET) {
                item.onClicked()
                mListener?.onQueryClick(true)
                lastSelectedPosition = item.index!!
            } else if (item.index == null || lastSelectedPosition != item.index) {
                // Collapse the previously expanded item before expanding this one
                (binding.paneRoot.getChildAt(lastSelectedPosition) as ForeclosureQueryItem).onClicked()
                item.onClicked()
                mListener?.onQueryClick(true)
                lastSelectedPosition = item.index!!
            }else{
                // Tapping the open row again closes it; for example, tapping row 0, then row 1,
                // then row 1 again leaves nothing open.
                mListener?.onQueryClick(false)
                lastSelectedPosition=NOT_SET
                item.onClicked()
            }
        }
        binding.paneRoot.addView(item)
    }

    fun setQueryItemClickListener(listener:QueryItemClickListener){
        mListener = listener
    }

    interface QueryItemClickListener{
        fun onQueryClick(isQueryVisible:Boolean)
    }
}
