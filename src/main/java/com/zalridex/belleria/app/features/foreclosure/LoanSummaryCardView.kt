/*
 * A container that stacks loan summary cards in call order. The init block inflates the layout and
 * looks up the inner container once, and addItem builds a fully filled card and appends it there.
 */
package com.zalridex.belleria.app.features.foreclosure

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalridex.belleria.app.R

class LoanSummaryCardView(context: Context, attributeSet: AttributeSet ) : LinearLayout (
    context,
    attributeSet
) {

    private lateinit var loanSummaryCardContainer: LinearLayout

    init {
        View.inflate(context, R.layout.layout_loan_summary_card, this)
        loanSummaryCardContainer = findViewById(R.id.loan_summary_card_container)
    }

    fun addItem(
        loanIndex: Int,
        loanIdentifier : String,
        loanAmount: Float,
        amountPaid: Float,
        amountOutstanding: Float
    ) {
        // The arguments are passed through in the same order, and the card inflates and fills
        // itself inside its own constructor.
        val item = LoanSummaryCardItem(context, loanIndex, loanIdentifier, loanAmount, amountPaid, amountOutstanding)
        loanSummaryCardContainer.addView(item)
    }
}
