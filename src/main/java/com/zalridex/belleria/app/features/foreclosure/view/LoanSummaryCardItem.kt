/*
 * Card that shows one loan's total, paid and outstanding amounts under labels built from the loan
 * number, with each amount formatted through StringUtils. The full constructor fills every field
 * and then calls init, which binds the inflated layout to those values. The context-only
 * constructor leaves the fields unset, so calling init after it alone would throw on the first
 * read.
 */
package com.zalridex.belleria.app.features.foreclosure.view

import android.content.Context
import android.widget.LinearLayout
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.ItemLoanSummaryCardBinding
import com.zalridex.belleria.app.utils.StringUtils
import kotlin.properties.Delegates

class LoanSummaryCardItem : LinearLayout {
    var mEmiInfoClickListener: EmiInfoClickListener? = null
    /**
     * Readable from outside, but assigned only by the constructor.
     */
    lateinit var loanIdentifier: String
        private set
    private lateinit var loanAmountTitle:String
    /**
     * A notNull delegate throws IllegalStateException if read before assignment, which is why init
     * runs last.
     */
    private var loanAmount:Float by Delegates.notNull<Float>()
    private lateinit var amountPaidTitle:String
    private var amountPaid:Float by Delegates.notNull<Float>()
    private lateinit var amountOutstandingTitle:String
    private var amountOutstanding:Float by Delegates.notNull<Float>()
    private lateinit var binding: ItemLoanSummaryCardBinding
    constructor (context: Context,loanNumber: Int,loanIdentifier:String, loanAmount: Float, amountPaid: Float, amountoutstanding: Float) : this(context) {
        this.loanIdentifier=loanIdentifier
        // For loanNumber 2, the labels read Loan 2, Paid for Loan 2 and Loan 2 outstanding.
        loanAmountTitle = "Loan $loanNumber"
        this.loanAmount = loanAmount
        this.amountPaidTitle = "Paid for Loan $loanNumber"
        this.amountPaid =amountPaid
        amountOutstandingTitle = "Loan $loanNumber outstanding"
        this.amountOutstanding = amountoutstanding
        init()
    }
    constructor(context: Context):super(context)
    fun init(){
        val view = inflate(context, R.layout.item_loan_summary_card,this)
        binding = ItemLoanSummaryCardBinding.bind(view)
        binding.txtLoanAmountTitle?.text = loanAmountTitle
        binding.txtLoanAmount?.text = StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount.toDouble())
        binding.txtLoanPaidTitle?.text = amountPaidTitle
        // The paid amount is shown with a leading minus sign, set apart from the total above it.
        binding.txtLoanAmountPaid?.text = "- ${StringUtils.getFormattedIndianCurrencyWithSymbol(amountPaid.toDouble())}"
        binding.txtLoanOutstandingTitle?.text= amountOutstandingTitle
        binding.txtLoanAmtOutstanding?.text = StringUtils.getFormattedIndianCurrencyWithSymbol(amountOutstanding.toDouble())

    }

    fun setInfoClickListener(listener:EmiInfoClickListener){
        mEmiInfoClickListener = listener
    }



    interface EmiInfoClickListener{
        fun onEmiInfoClick(position:Int,identifier:String)
    }
}
