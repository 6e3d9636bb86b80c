/*
 * A LinearLayout that inflates the bullet_list layout into itself and writes the given term into
 * its first bullet TextView.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.belleria.app.R

class TermsInfoView(context: Context?, term: String) : LinearLayout(context) {
    init {
        inflate(context, R.layout.bullet_list, this)
        val line = findViewById<View>(R.id.tv_bullet_one) as TextView
        line.text = term
    }
}
