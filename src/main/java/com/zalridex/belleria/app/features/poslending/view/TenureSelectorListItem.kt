/*
 * A tenure row for a check selector list. init inflates the row's own layout and binds the title,
 * subtitle pane and label views, plus the inherited check button and subtitle fields, then enables
 * clicks. The setters react differently to null or empty text: subtitle and label are hidden,
 * while the title keeps its old text. setSelected swaps the rounded-border background between the
 * accent and white drawables.
 */
package com.zalridex.belleria.app.features.poslending.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListItem
import com.zalridex.belleria.app.view.widget.CheckRadioButton

class TenureSelectorListItem(context: Context) : CheckSelectorListItem(context) {

    /**
     * These lateinit fields are assigned only in init. Any setter that touches them before init
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mPaneRoot: LinearLayout
    private lateinit var mTxtTitle: TextView
    private lateinit var mPaneSubtitle: View
    private lateinit var mTxtLabel: TextView

    override fun init() {
        inflate(context, R.layout.layout_tenure_selector_list_item, this)

        mPaneRoot = findViewById<LinearLayout>(R.id.pane_root)
        // mCheckRadioButton and mTxtSubtitle are declared by CheckSelectorListItem and are bound
        // here to this layout's views.
        mCheckRadioButton = findViewById<View>(R.id.check_radio_button) as CheckRadioButton
        mTxtTitle = findViewById<View>(R.id.txt_check_item_title) as TextView
        mTxtSubtitle = findViewById<View>(R.id.txt_check_item_subtitle) as TextView
        mPaneSubtitle = findViewById(R.id.pane_check_item_subtitle)

        mTxtLabel = findViewById<View>(R.id.txt_tenure_item_label) as TextView

        setClicksEnabled(true)
    }

    /**
     * The whole subtitle pane is shown or hidden, not just the text view. Null and empty both hide
     * it.
     */
    override fun setSubtitle(subtitle: String?) {
        if (!TextUtils.isEmpty(subtitle)) {
            mPaneSubtitle.visibility = View.VISIBLE
            mTxtSubtitle.text = subtitle
        } else {
            mPaneSubtitle.visibility = View.GONE
        }
    }

    /**
     * A null or empty title leaves the current text in place, unlike the subtitle and the label,
     * which hide.
     */
    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            mTxtTitle.text = title
        }
    }

    fun setLabel(label: String?) {
        if (!TextUtils.isEmpty(label)) {
            mTxtLabel.visibility = View.VISIBLE
            mTxtLabel.text = label
        } else {
            mTxtLabel.visibility = View.GONE
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Applied after super.setSelected, so the base selection state is updated before the
        // background changes.
        mPaneRoot.background = if (selected) ContextCompat.getDrawable(context,R.drawable.border_rounded_corners_accent_transparent)
        else ContextCompat.getDrawable(context, R.drawable.border_rounded_corners_white)
    }

}
