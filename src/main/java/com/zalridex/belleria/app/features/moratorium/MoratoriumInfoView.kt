/*
 * A LinearLayout that shows one configured moratorium info item as a title line and a detail line.
 */
package com.zalridex.belleria.app.features.moratorium

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.app.model.MoratoriumConfig

class MoratoriumInfoView(context: Context, item: MoratoriumConfig.InfoItem?) : LinearLayout(context) {

    init {
        init(item)
    }

    private fun init(item: MoratoriumConfig.InfoItem?) {
        // Inflates the item layout with this view as its parent; a null item leaves both texts
        // empty.
        View.inflate(context, R.layout.item_moratorium_info, this)
        findViewById<TextView>(R.id.txt_moratorium_info_title).text = item?.title
        findViewById<TextView>(R.id.txt_moratorium_info_detail).text = item?.message
    }
}
