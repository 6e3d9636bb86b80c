/*
 * Shows past payments in a RecyclerView, and every row is drawn as a successful payment.
 * onBindViewHolder reads the transaction amount and date from each StatementDetailsModel. It then
 * sets the labels, grey text color, success backgrounds and success icon, none of which depend on
 * the model. PreviousPayments looks up the row's views once when the holder is created, so binding
 * only assigns values.
 */
package com.zalridex.belleria.app.features.repaymentV2.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.StringUtils

import java.util.ArrayList

class PreviousSuccessfulPaymentsListAdapter(
    paymentsList: ArrayList<StatementDetailsModel>,
    private val mContext: Context?
) :
    RecyclerView.Adapter<PreviousSuccessfulPaymentsListAdapter.PreviousPayments>() {

    /**
     * Replacing this list does not refresh the view on its own; the owner has to notify the
     * adapter.
     */
    var mPaymentsList = paymentsList

    override fun getItemCount(): Int {
        return if (mPaymentsList == null) {
            0
        } else {
            mPaymentsList.size
        }
    }

    override fun onBindViewHolder(holder: PreviousPayments, position: Int) {
        val model = mPaymentsList[position]
        holder.mAmountPaid.text =
            StringUtils.getFormattedIndianCurrencyWithSymbol(model.transactionAmount)
        // Labels, colors, visibility and backgrounds are set on every bind, not once, so a
        // recycled holder always ends up with the same success styling.
        holder.mPaymentDateTxt.setText(R.string.payment_date_Text)
        holder.mPaymentMonthTxt.setText(R.string.month_Text)
        // The hex string is parsed on each bind, and both title labels share this color.
        holder.mPaymentMonthTxt.setTextColor(Color.parseColor("#6F7D84"))
        holder.mPaymentDateTxt.setTextColor(Color.parseColor("#6F7D84"))
        holder.mCopyIcon.visibility = View.GONE
        val mSuccessDrawable = R.drawable.bg_previous_payment_success_top
        holder.mTopHalfLayout.setBackgroundResource(mSuccessDrawable)
       val mDrawableBottom =
            R.drawable.bg_previous_payment_common
        holder.mBottomHalfLayout.setBackgroundResource(mDrawableBottom)
        val mPaymentIcon =
            R.drawable.ic_success_on_transaction_detail_page

        holder.mPaymentIcon.setImageResource(mPaymentIcon)
        // The same transactionDate fills two fields: the full date goes under the date label and
        // only month and year go under the month label.
        holder.mPaymentDate.text = DateUtils.getFormattedDate(model.transactionDate, "dd MMM yyyy")
        holder.mPaymentMonth.text = DateUtils.getFormattedDate(model.transactionDate, "MMM yyyy")
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviousPayments {
        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.view_repayment_status_details, parent, false)
        return PreviousPayments(view)
    }

    /**
     * Holds references to the row's views; the fields are internal vars so the adapter in this
     * module can reach them while binding.
     */
    inner class PreviousPayments(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var mPaymentStatus: TextView = view.findViewById(R.id.payment_status)
        internal var mPaidTypeTxt: TextView =
            view.findViewById(R.id.payment_type_card_text)
        internal var mPaymentIcon: ImageView = view.findViewById(R.id.payment_status_icon)
        internal var mCopyIcon: ImageView = view.findViewById(R.id.payment_copy_id)
        internal var mGotoIcon: ImageView = view.findViewById(R.id.payment_goto_details)
        internal var mAmountPaid: TextView = view.findViewById(R.id.prev_amount_paid)
        internal var mPaymentMonthTxt: TextView = view.findViewById(R.id.title1)
        internal var mPaymentDateTxt: TextView = view.findViewById(R.id.title2)
        internal var mPaymentMonth: TextView = view.findViewById(R.id.title1_value)
        internal var mPaymentDate: TextView = view.findViewById(R.id.title2_value)
        internal var mTopHalfLayout: ConstraintLayout = view.findViewById(R.id.top_half_view)
        internal var mBottomHalfLayout: ConstraintLayout = view.findViewById(R.id.bottom_half_view)

    }

}
