/*
 * Lists the loans that are eligible for foreclosure, each with a radio button, and tracks which
 * ones the user has picked. The selection lives in selectedLoansList: bindItem reads it to check
 * each button, and the click handler updates it. In single-selection mode, lastSelectedPosition
 * remembers the one chosen row so that a new pick can uncheck it. Every change is reported to the
 * listener registered with setLoanItemClickListener, and callers read the result through
 * getSelectedLoans. Clicking a loan that carries a message adds nothing to the selection and calls
 * invalidLoan instead.
 */
package com.zalridex.belleria.app.features.foreclosure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureEligibleLoanModel
import com.zalridex.belleria.app.utils.StringUtils
import java.util.ArrayList

class ForeclosureEligibleLoansAdapter(
    private val loanList: ArrayList<ForeclosureEligibleLoanModel>, private val multiLoanForeclosureEnabled: Boolean
) : RecyclerView.Adapter<ForeclosureEligibleLoansAdapter.LoanViewHolder>() {
    /**
     * The listener is null until it is set, and the ?. calls are skipped while it is null.
     */
    private var listener: EligibleLoanClickListener? = null

    private val NOT_SET: Int = -1
    /**
     * Holds NOT_SET (-1) when no row is picked. It is used only when multi-loan foreclosure is
     * off.
     */
    private var lastSelectedPosition: Int = -1
    /**
     * Membership checks use contains and remove, so they depend on how the model defines equality.
     */
    private var selectedLoansList = ArrayList<ForeclosureEligibleLoanModel>()

    interface EligibleLoanClickListener {
        fun selectLoan(position: Int)
        fun deselectLoan(position: Int)
        fun invalidLoan(position: Int, message: String)
    }

    override fun getItemCount(): Int {
        return loanList.size
    }

    /**
     * Returns the adapter's own list, which later clicks keep changing.
     */
    fun getSelectedLoans(): ArrayList<ForeclosureEligibleLoanModel> {
        return this.selectedLoansList
    }

    /**
     * Builds a new list, so any list obtained earlier from getSelectedLoans keeps its old
     * contents. Rows already on screen update only when they are bound again.
     */
    fun selectAllLoans() {
        this.selectedLoansList = ArrayList<ForeclosureEligibleLoanModel>(this.loanList)
    }

    fun setLoanItemClickListener(listener: EligibleLoanClickListener) {
        this.listener = listener
    }

    /**
     * The holder is inner so it can read the selection state and call notifyItemChanged.
     */
    inner class LoanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtLoanAmount: TextView = itemView.findViewById(R.id.txt_loan_amount)
        private val txtLoanTenure: TextView = itemView.findViewById(R.id.txt_loan_tenure)
        private val txtLoanEmisLeft: TextView = itemView.findViewById(R.id.txt_loan_emis_left)
        val btnSelectLoan: RadioButton = itemView.findViewById(R.id.loan_radio_button)

        private fun getEmisLeft(emisLeft: Int): String {
            return "$emisLeft EMIs Left"
        }

        private fun getLoanAmount(loanAmount: Float): String {
            val amountString = StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount.toDouble())
            return amountString.toString()
        }

        private fun getTenure(tenureMonths: Int): String {
            return "Tenure: $tenureMonths Months"
        }

        fun bindItem(item: ForeclosureEligibleLoanModel, position: Int) {
            txtLoanAmount.text = getLoanAmount(item.amountRequested)
            txtLoanTenure.text = getTenure(item.tenureInMonths)
            txtLoanEmisLeft.text = getEmisLeft(item.emisDue)
            // The checked state is set on every bind so that a recycled button does not keep
            // another row's state.
            btnSelectLoan.isChecked = selectedLoansList.contains(item)
            btnSelectLoan.setOnClickListener {
                // a loan with a message cannot be selected
                if (item.message.isNullOrEmpty().not()) {
                    listener?.invalidLoan(position, item.message!!)
                } else {
                    if (!multiLoanForeclosureEnabled) {
                        // single selection: a new choice replaces the previous one
                        if (lastSelectedPosition == NOT_SET) {
                            selectedLoansList.add(loanList[position])
                            listener?.selectLoan(position)
                            lastSelectedPosition = position
                        } else if (lastSelectedPosition == position) {
                            selectedLoansList.remove(loanList[position])
                            listener?.deselectLoan(position)
                            lastSelectedPosition = NOT_SET
                        } else {
                            selectedLoansList.remove(loanList[lastSelectedPosition])
                            selectedLoansList.add(loanList[position])

                            listener?.deselectLoan(lastSelectedPosition)
                            listener?.selectLoan(position)
                            // The previous row's button changes only when that row is bound again,
                            // so it must be notified.
                            notifyItemChanged(lastSelectedPosition)
                            lastSelectedPosition = position
                        }
                    } else {
                        // With multi-loan selection on, each click toggles that loan's membership,
                        // and other rows are left as they are.
                        val selectedLoan = loanList[position]
                        if (selectedLoansList.contains(selectedLoan)) {
                            selectedLoansList.remove(selectedLoan)
                            listener?.deselectLoan(position)
                        } else {
                            selectedLoansList.add(selectedLoan)
                            listener?.selectLoan(position)
                        }
                    }
                }
                // The button is re-synced with the list after every click, so a loan rejected with
                // a message stays unchecked.
                btnSelectLoan.isChecked = selectedLoansList.contains(item)
            }
            // A tap anywhere on the row runs the same handler as the radio button.
            itemView.setOnClickListener {
                btnSelectLoan.performClick()
            }
        }
    }


    override fun onBindViewHolder(
        holder: LoanViewHolder, position: Int
    ) {
        val item = loanList[position]
        // The position is captured by the click handler, so it stays fixed until the row is bound
        // again.
        holder.bindItem(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LoanViewHolder {
        // The parent is passed for layout params, but the view is not attached, because
        // RecyclerView adds it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_foreclosure_eligible, parent, false)
        return LoanViewHolder(view)
    }


}
