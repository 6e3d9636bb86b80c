/*
 * A card that shows one loan's total, the amount paid and the amount outstanding. The full
 * constructor builds the three titles from loanIndex and stores the amounts, then init inflates
 * the layout and writes each value through the shared currency formatter. It also keeps the loan
 * identifier, which others can read, and a single EMI-info listener slot.
 */
package com.zalridex.belleria.app.features.foreclosure

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.utils.StringUtils
import kotlin.properties.Delegates

class LoanSummaryCardItem(context: Context) : LinearLayout(context) {
    constructor(
        context: Context,
        loanIndex: Int,
        loanIdentifier: String,
        loanAmt: Float,
        amtPaid: Float,
        amtOutstanding: Float
    ) : this(context) {
        this.loanIdentifier = loanIdentifier

        // Example: loanIndex 2 gives "Loan 2", "Paid for Loan 2" and "Loan 2 outstanding".
        loanAmountTitle = "Loan $loanIndex"
        loanAmount = loanAmt

        amountPaidTitle = "Paid for Loan $loanIndex"
        amountPaid = amtPaid

        amountOutstandingTitle = "Loan $loanIndex outstanding"
        amountOutstanding = amtOutstanding
        // init must come last because it reads the notNull amounts and the lateinit titles, and
        // reading any of them before assignment throws.
        init()
    }

    /**
     * The notNull delegate stands in for lateinit, which Kotlin does not allow on a primitive
     * Float.
     */
    private var loanAmount: Float by Delegates.notNull()
    private var amountPaid: Float by Delegates.notNull()
    private var amountOutstanding: Float by Delegates.notNull()

    private lateinit var loanAmountTitle: String
    private lateinit var amountPaidTitle: String
    private lateinit var amountOutstandingTitle: String
    /**
     * The identifier is readable from outside but is assigned only by the constructor.
     */
    lateinit var loanIdentifier : String
        private set

    fun init() {
        View.inflate(context, R.layout.item_loan_summary_card, this)
        findViewById<TextView>(R.id.txt_loan_amount_title).text = loanAmountTitle
        // The Float is widened to Double for the formatter, so any rounding the Float already
        // holds is carried into the displayed text.
        findViewById<TextView>(R.id.txt_loan_amount).text =
            StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount.toDouble())

        findViewById<TextView>(R.id.txt_loan_paid_title).text = amountPaidTitle
        findViewById<TextView>(R.id.txt_loan_amount_paid).text =
            "- ${StringUtils.getFormattedIndianCurrencyWithSymbol(amountPaid.toDouble())}"

        findViewById<TextView>(R.id.txt_loan_outstanding_title).text = amountOutstandingTitle
        findViewById<TextView>(R.id.txt_loan_amt_outstanding).text =
            StringUtils.getFormattedIndianCurrencyWithSymbol(amountOutstanding.toDouble())
    }

    var mEmiInfoClickListener: EmiInfoClickListener? = null

    interface EmiInfoClickListener {
        fun onEmiInfoClick(lonIndex: Int, loanId : String)
    }

    /**
     * This replaces any earlier listener. The field is public, so it can also be set directly.
     */
    fun setInfoClickListener(listener: EmiInfoClickListener) {
        mEmiInfoClickListener = listener
    }
}
