/*
 * Shows a list of loans in a RecyclerView, one row per LoanModel with its disbursal date and
 * amount due. onCreateViewHolder inflates the row layout and keeps its two TextViews in a
 * LoanDisplay holder. onBindViewHolder then fills them from the entry of mLoanList at the given
 * position.
 */
package com.zalridex.belleria.app.features.repaymentV2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.repayment.model.LoanModel
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.StringUtils

import java.util.ArrayList

class LoanDisplayAdapter(loanlist: ArrayList<LoanModel>, private val mContext: Context?) :
    RecyclerView.Adapter<LoanDisplayAdapter.LoanDisplay>() {

    /**
     * This list is public and can be replaced, but nothing here refreshes the view afterwards, so
     * the owner must notify the adapter.
     */
    var mLoanList = loanlist

    override fun getItemCount(): Int {
        return if (mLoanList == null) {
            0
        } else {
            mLoanList.size
        }
    }

    override fun onBindViewHolder(holder: LoanDisplay, position: Int) {
        val model = mLoanList[position]
        holder.loanDate.text = DateUtils.getFormattedDate(model.disbursalDate, "dd MMM yyyy")
        holder.loanAmount.text =
            StringUtils.getFormattedAmountWithSymbol(model.amountDue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanDisplay {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // only supplies layout params.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.view_emi_details, parent, false)
        return LoanDisplay(view)
    }

    inner class LoanDisplay(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var loanDate: TextView = view.findViewById(R.id.loan_date)
        internal var loanAmount: TextView = view.findViewById(R.id.loan_amount)
    }


}
