/*
 * Lists UPI transactions, one row each, showing the payee virtual address, the requested amount as
 * Indian currency with its symbol, and the date with an English ordinal day. setTxnList can swap
 * the list. Binding reads the list by position, builds a per-row date pattern from TXN_DATE_FORMAT
 * and ordinalSuffix, and forwards taps with the current adapter position.
 */
package com.zalridex.belleria.app.features.cupi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.cupi.model.UpiTransaction
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.StringUtils
import java.util.ArrayList

class UpiTransactionListAdapter(
        private var mContext: Context?,
        transactionList: ArrayList<UpiTransaction>,
        listener: BaseRecyclerAdapter.OnItemClickListener
) : RecyclerView.Adapter<UpiTransactionListAdapter.UpiTransactionHolder>() {

    private var mTransactionList: ArrayList<UpiTransaction> = transactionList
    private var mListener: BaseRecyclerAdapter.OnItemClickListener = listener

    companion object {
        /**
         * The quoted 'th' is literal text; when binding, it is swapped for the day's own suffix.
         */
        const val TXN_DATE_FORMAT = "dd'th' MMM, yyyy"
    }

    override fun getItemCount(): Int {
        return mTransactionList?.size ?: 0
    }

    /**
     * Only replaces the backing list reference. No change notification is sent from here, so rows
     * already on screen are not redrawn by this call.
     */
    fun setTxnList(txnList: ArrayList<UpiTransaction>) {
        mTransactionList = txnList
    }

    override fun onBindViewHolder(holder: UpiTransactionHolder, position: Int) {
        val upiTransaction = mTransactionList[position]
        holder.payeeVpaAddress.text = upiTransaction.payeeVirAddr
        holder.txnAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(upiTransaction.amountRequested)
        // Formats just the day of month with no leading zero, for example "3", which ordinalSuffix
        // then parses as a number.
        val dayOfMonth = DateUtils.getFormattedDate(upiTransaction.txnDate, "d")
        // Replaces the fixed dd'th' part with d plus the real suffix. For day 22 the pattern
        // becomes d'nd' MMM, yyyy, which renders the day as "22nd".
        holder.txnDate.text = DateUtils.getFormattedDate(upiTransaction.txnDate,
                TXN_DATE_FORMAT.replace("dd'th'", "d'" + ordinalSuffix(dayOfMonth) + "'"))

        holder.itemView.setOnClickListener { view -> mListener.onItemClick(view, holder.adapterPosition) }
    }

    private fun ordinalSuffix(day: String?): String {
        // A null or non-numeric day falls back to "th".
        val n = day?.toIntOrNull() ?: return "th"
        // Values whose last two digits are 11, 12 or 13 take "th" even though they end in 1, 2 or
        // 3. Otherwise the last digit decides, so 21 gives "st" and 23 gives "rd".
        if (n % 100 in 11..13) return "th"
        return when (n % 10) { 1 -> "st"; 2 -> "nd"; 3 -> "rd"; else -> "th" }
    }

    /**
     * View holder for a UPI transaction entry.
     */
    class UpiTransactionHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var payeeVpaAddress: TextView = view.findViewById(R.id.payee_vpa_address)
        internal var txnDate: TextView = view.findViewById(R.id.transaction_date)
        internal var txnAmount: TextView = view.findViewById(R.id.txn_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiTransactionHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.upi_transaction_list_item, parent, false)
        return UpiTransactionHolder(itemView)
    }
}
