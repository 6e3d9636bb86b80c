/*
 * Shows a label together with an info title, detail text and icon from an inflated layout, filled
 * through ViewBinder in setData.
 */
package com.zalridex.belleria.app.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.utils.binding.ViewBinder

/**
 * A null context throws NullPointerException here.
 */
class LabelInfoView(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs) {

    init {
        inflate(context, R.layout.layout_label_info, this)
    }

    /**
     * Call this after construction, because the target views exist only once init has inflated the
     * layout.
     */
    fun setData(label: String, title: String, detail: String, infoIconResId: Int) {
        ViewBinder.bindData(label, findViewById<TextView>(R.id.txtLabel))
        ViewBinder.bindData(title, findViewById<TextView>(R.id.txtLabelInfoTitle))
        ViewBinder.bindData(detail, findViewById<TextView>(R.id.txtLabelInfoDetail))
        ViewBinder.bindData(infoIconResId, findViewById<ImageView>(R.id.imgLabelInfo))
    }
}
