/*
 * Keeps a vertical list of query rows inside pane_root and lets at most one of them be open at a
 * time. lastSelectedPosition holds the child index of the open row, or NOT_SET. Each row's click
 * handler compares that index with its own and collapses the previous row before expanding the new
 * one. The listener hears true whenever a row opens and false only when the open row is closed
 * again.
 */
package com.zalridex.belleria.app.features.foreclosure

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalridex.belleria.app.R

class ForeclosureQueryView: LinearLayout {

    constructor(context: Context, attributeSet : AttributeSet?): super(context, attributeSet) {
        View.inflate(context, R.layout.layout_foreclosure_query, this)
    }

    /**
     * This sentinel means no row is open. It is never a valid child index.
     */
    val NOT_SET = -1

    var lastSelectedPosition = NOT_SET

    private var mListener: QueryItemClickListener? = null

    fun addItem(title: String, detail: String) {
        val item = ForeclosureQueryItem(context, title, detail)
        // The index equals the row's position because the row is appended right after this line.
        // The else branch later finds the previous row by this index, so rows must only be
        // appended, never removed or reordered.
        item.index = findViewById<LinearLayout>(R.id.pane_root).childCount
        // Only one query stays expanded: selecting another collapses the previous one
        item.setOnClickListener {
            when {
                // Example: nothing is open and row 0 is tapped, so row 0 opens, the listener gets
                // true, and lastSelectedPosition becomes 0.
                lastSelectedPosition == NOT_SET -> {
                    item.onClicked()
                    mListener?.onQueryClick(true)
                    lastSelectedPosition = item.index!!
                }

                // Example: row 0 is open and tapped again, so it closes, the listener gets false,
                // and the tracker resets to NOT_SET.
                lastSelectedPosition == item.index -> {
                    mListener?.onQueryClick(false)
                    lastSelectedPosition = NOT_SET
                    item.onClicked()
                }

                else -> {
                    // Example: row 0 is open and row 2 is tapped. Row 0 closes through its own
                    // toggle, row 2 opens, the listener gets only true, and lastSelectedPosition
                    // becomes 2.
                    findViewById<LinearLayout>(R.id.pane_root).getChildAt(
                        lastSelectedPosition
                    ).let {
                        (it as ForeclosureQueryItem).onClicked()
                    }
                    item.onClicked()
                    mListener?.onQueryClick(true)
                    lastSelectedPosition = item.index!!
                }
            }
        }
        findViewById<LinearLayout>(R.id.pane_root).addView(item)
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setQueryItemClickListener(listener: QueryItemClickListener) {
        mListener = listener
    }

    interface QueryItemClickListener {
        fun onQueryClick(isSelected: Boolean)

    }
}
