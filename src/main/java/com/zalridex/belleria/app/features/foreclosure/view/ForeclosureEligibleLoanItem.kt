/*
 * Builds one selectable loan row showing the loan amount, tenure and EMIs left, with a radio
 * button that the parent view wires up and reads. The four-argument constructor stores the values
 * and then calls init, which inflates the row layout and fills its text views.
 */
package com.zalridex.belleria.app.features.foreclosure.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.utils.StringUtils

import kotlin.properties.Delegates

class ForeclosureEligibleLoanItem : FrameLayout {
    /**
     * A null context throws at the !! before the view is built, and this constructor alone neither
     * sets the values nor calls init.
     */
    constructor(context: Context?) : super(context!!)
    constructor(
        context: Context,
        loanAmount: Float,
        tenure: Int,
        emisLeft: Int
    ) : this(context) {
        this.loanAmount = loanAmount
        this.tenure = tenure
        this.emisLeft = emisLeft
        // init must run last because it reads the three notNull values, and reading any of them
        // before it is set throws IllegalStateException.
        init()
    }

    var loanAmount by Delegates.notNull<Float>()
    var tenure by Delegates.notNull<Int>()
    var emisLeft by Delegates.notNull<Int>()
    lateinit var loanIdentifier: String
    lateinit var loanSelectRadioButton: RadioButton

    fun init() {
        inflate(context, R.layout.item_foreclosure_eligible, this)
        findViewById<TextView>(R.id.txt_loan_amount).text =
            loanAmountText(this.loanAmount)
        findViewById<TextView>(R.id.txt_loan_tenure).text =
            tenureText(tenure)
        findViewById<TextView>(R.id.txt_loan_emis_left).text =
            emisLeftText(emisLeft)
        // Kept as a property so the parent can attach listeners and check or read the selection;
        // it stays uninitialized until init runs.
        loanSelectRadioButton = findViewById(R.id.loan_radio_button)
    }

    private fun loanAmountText(loanAmount: Float): String =
        StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount.toDouble()).toString()

    /**
     * For example, an emisLeft of 3 gives "3 EMIs Left" and a tenure of 12 gives "Tenure: 12
     * Months".
     */
    private fun emisLeftText(emisLeft: Int): String = "$emisLeft EMIs Left"
    private fun tenureText(tenure: Int): String = "Tenure: $tenure Months"
}
