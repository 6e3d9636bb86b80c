/*
 * Container view that inflates its layout once and, for each addItem call, appends a
 * LoanSummaryCardItem to the inner container in call order.
 */
package com.zalridex.belleria.app.features.foreclosure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zalridex.belleria.app.R

class LoanSummaryCardView  (context: Context, attributeSet: AttributeSet) :LinearLayout(context,attributeSet){
    private var loanSummaryCardContainer:LinearLayout

    init {
        inflate(context, R.layout.layout_loan_summary_card,this)
        // Looked up right after inflation so that addItem can append cards to it.
        loanSummaryCardContainer = findViewById(R.id.loan_summary_card_container)
    }
    public fun addItem(loanNumber:Int, loanIdentifier: String,loanAmount: Float, amountPaid: Float, amountOutstanding: Float){
        val item = LoanSummaryCardItem(context,loanNumber,loanIdentifier,loanAmount,amountPaid,amountOutstanding)
        loanSummaryCardContainer.addView(item)
    }
}
