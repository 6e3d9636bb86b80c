/*
 * Lists the loans picked for foreclosure, showing each loan's requested amount and a "Loan N"
 * label. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder from the list
 * given to the constructor, which the adapter only reads.
 */
package com.zalridex.belleria.app.features.foreclosure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureEligibleLoanModel
import com.zalridex.belleria.app.utils.StringUtils

import java.util.ArrayList

class SelectedLoansAdapter(private val selectedLoansList: ArrayList<ForeclosureEligibleLoanModel>) :
    RecyclerView.Adapter<SelectedLoansAdapter.LoanViewHolder>() {

    override fun getItemCount(): Int {
        return selectedLoansList.size
    }

    override fun onBindViewHolder(holder: LoanViewHolder, position:Int) {
        val selectedLoan = selectedLoansList[position]
        holder.bindLoan(selectedLoan)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder {
        return LoanViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_selected_foreclosure_loan, parent, false)
        )
    }

    class LoanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var loanAmountView: TextView = view.findViewById(R.id.loan_amount)
        private var loanNumberView: TextView = view.findViewById(R.id.txt_loan_amount_title)

        fun bindLoan(loan: ForeclosureEligibleLoanModel) {
            // The requested amount is converted to Double before it goes to the shared currency
            // formatter.
            loanAmountView.text = StringUtils.getFormattedIndianCurrencyWithSymbol(loan.amountRequested.toDouble()).toString()
            // adapterPosition starts at zero, so the first row reads "Loan 1" and the fifth reads
            // "Loan 5".
            loanNumberView.text = "Loan ${adapterPosition + 1}"
        }
    }
}
