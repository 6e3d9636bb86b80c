/*
 * Displays one title and detail row whose title weight and colors follow a Style value; the
 * four-argument constructor sets the fields and then builds the row.
 */
package com.zalridex.belleria.app.view.widget

import android.content.Context
import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalridex.belleria.app.R

class HorizontalDetailItem : FrameLayout {

    enum class Style { REGULAR, BOLD, HIGHLIGHTED }

    /**
     * All three must be set before init(), which reads them; the single-argument constructor sets
     * none and does not call init.
     */
    lateinit var title: String
    lateinit var detail: String
    lateinit var style: Style

    constructor(context: Context) : super(context)

    constructor(context: Context, title: String, detail: String, style: Style) : this(context) {
        this.title = title
        this.detail = detail
        this.style = style
        init()
    }

    fun init() {
        inflate(context, R.layout.layout_item_horizontal_detail, this)

        findViewById<TextView>(R.id.txt_title).text = title
        findViewById<TextView>(R.id.txt_detail).text = detail

        // REGULAR keeps the layout's default look, BOLD bolds the title, and HIGHLIGHTED also
        // colors both title and detail with the accent color.
        when (style) {
            Style.BOLD -> findViewById<TextView>(R.id.txt_title).setTypeface(null, Typeface.BOLD)
            Style.HIGHLIGHTED -> {
                findViewById<TextView>(R.id.txt_title).setTypeface(null, Typeface.BOLD)
                findViewById<TextView>(R.id.txt_title).setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                findViewById<TextView>(R.id.txt_detail).setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            else -> {}
        }
    }
}
