/*
 * Stacks HorizontalDetailItem rows inside the pane_root of its inflated layout and places dividers
 * between the rows.
 */
package com.zalridex.belleria.app.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalridex.belleria.app.R

class HorizontalDetailView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.layout_horizontal_detail, this)
    }

    fun addItem(title: String, detail: String, style: HorizontalDetailItem.Style) {
        val item = HorizontalDetailItem(context, title, detail, style)
        // The divider shows only when a row already exists, so the first row has none and each
        // later row is separated from the one above it.
        item.findViewById<View>(R.id.divider).visibility = if (findViewById<LinearLayout>(R.id.pane_root).childCount > 0) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.pane_root).addView(item)
    }
}
