/*
 * Action bar variant for credit management V2 that uses its own layout and, once inflated, greets
 * the stored customer by first name. getActionBarLayoutRes and getType override MTActionBar, and
 * onViewInflated binds the inherited logo field and the greeting view.
 */
package com.zalridex.belleria.app.features.postaip.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication

class CMActionBarV2 : MTActionBar {

    private lateinit var mTxtCustomerName: TextView

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getActionBarLayoutRes(): Int = R.layout.layout_actionbar_cm_v2

    override fun getType(): MTActionBar.Type {
        return MTActionBar.Type.CREDIT_MANAGEMENT_V2
    }

    override fun onViewInflated() {
        mImgLogo = findViewById<ImageView>(R.id.img_actionbar_default_logo)
        mTxtCustomerName = findViewById(R.id.txt_cm_customer_name)
        val customer = MTApplication.getInstance().preferences.customer
        // With no stored customer the greeting view keeps its layout text.
        if (customer != null) {
            mTxtCustomerName.text = context.getString(R.string.cm_actionbar_welcome_message, customer.firstName)
            // Uniform autosize shrinks the text so a long first name still fits the bar.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mTxtCustomerName, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

        }

    }

}
