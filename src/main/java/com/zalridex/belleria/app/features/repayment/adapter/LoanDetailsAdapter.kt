/*
 * Binds a list of loan records to RecyclerView rows, each showing the loan id, the total amount
 * owed, an optional action area and a status badge. onCreateViewHolder inflates a row, and the
 * LoanDetails holder looks up its views once. onBindViewHolder then fills those views from
 * mLoanList at the given position. Taps on the action area go to the supplied listener along with
 * the holder's current adapter position.
 */
package com.zalridex.belleria.app.features.repayment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.repayment.model.LoanModel
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter
import com.zalridex.belleria.app.utils.StringUtils

class LoanDetailsAdapter(
  loanList: ArrayList<LoanModel>,
  private var mContext: Context?,
  private var mClickListener: BaseRecyclerAdapter.OnItemClickListener?
) :
  RecyclerView.Adapter<LoanDetailsAdapter.LoanDetails>() {
  /**
   * getItemCount and onBindViewHolder read this list directly, so any change to it needs a
   * matching notify call before the rows refresh.
   */
  var mLoanList: ArrayList<LoanModel> = loanList
  override fun getItemCount(): Int {
    return mLoanList.size
  }

  override fun onBindViewHolder(holder: LoanDetails, position: Int) {
    val loanModel = mLoanList[position]
    holder.loanId.text = loanModel.id
    // The amount shown is the sum of four fields: amountDue 5000 + lateFee 200 + bounceCharge 0 +
    // procFee 100 gives 5300, which is then formatted as currency.
    holder.loanAmtDue.text = StringUtils.getFormattedIndianCurrencyWithSymbol(
      loanModel.amountDue + loanModel.lateFee + loanModel.bounceCharge + loanModel.procFee
    )
    // Both branches set visibility because a recycled holder keeps the previous row's state; the
    // action area shows only when the loan has EMI entries.
    if (loanModel.emiList.isEmpty()) {
      holder.actionView.setVisibility(View.GONE)
    } else {
      holder.actionView.setVisibility(View.VISIBLE)
    }
    // The position is read when the click happens, not taken from bind time, so it still points at
    // the right row after the item moves.
    holder.actionView.setOnClickListener { view ->
      if (mClickListener != null) {
        mClickListener!!.onItemClick(view, holder.getAdapterPosition())
      }
    }
    // The badge is hidden only for a status of exactly "Due"; any other value is shown as the
    // badge text.
    if ("Due" != loanModel.loanStatus) {
      holder.loanStatusTxt.text = loanModel.loanStatus
      holder.loanStatus.visibility = View.VISIBLE
    } else {
      holder.loanStatus.visibility = View.GONE
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanDetails {
    val inflate =
      LayoutInflater.from(mContext).inflate(R.layout.loan_details_list_item, parent, false)
    return LoanDetails(inflate)
  }

  /**
   * Holds the row's views, looked up once when the holder is created so binding does not search
   * the layout each time.
   */
  inner class LoanDetails(view: View) : RecyclerView.ViewHolder(view) {
    internal var loanId: TextView
    internal var loanAmtDue: TextView
    internal var actionView: LinearLayout
    internal var loanStatusTxt: TextView
    internal var loanStatus: LinearLayout

    init {
      loanId = view.findViewById(R.id.loan_id_txt)
      loanAmtDue = view.findViewById(R.id.loan_due_amount_txt)
      actionView = view.findViewById(R.id.action_view)
      loanStatusTxt = view.findViewById(R.id.loan_status)
      loanStatus = view.findViewById(R.id.loan_repayment_status_view)
    }
  }
}
