/*
 * Renders a list of EMI history entries in a RecyclerView, one item_emi_history row per entry,
 * drawn as a chain joined by connector lines. onCreateViewHolder inflates a row and wraps it in
 * EmiItemViewHolder, which looks up its text views once. onBindViewHolder then sets the connector
 * lines from the row's position and passes the entry to bindItem, which fills in the texts and
 * picks the status icon. The list given to the constructor is read on every bind and count, so its
 * current contents decide what is shown.
 */
package com.zalridex.belleria.app.features.foreclosure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.models.EmiHistoryModel
import com.zalridex.belleria.app.utils.StringUtils
import java.util.ArrayList

class EmiHistoryScrollAdapter(private val emiItemsList: ArrayList<EmiHistoryModel>) :
    RecyclerView.Adapter<EmiHistoryScrollAdapter.EmiItemViewHolder>() {
    interface infoClickListener {
        fun onInfoClick()
    }

    /**
     * The count follows the backing list's size, so changes to that list appear only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return emiItemsList.size
    }

    override fun onBindViewHolder(holder: EmiItemViewHolder, position: Int) {
        val emiItem = emiItemsList[position]
        // reset lines of a recycled view before hiding them again
        holder.itemView.findViewById<View>(R.id.emi_item_line_start).visibility = View.VISIBLE
        holder.itemView.findViewById<View>(R.id.emi_item_line_end).visibility = View.VISIBLE
        //hide the connecting line before the first item and after the last item
        if (position == 0) {
            holder.itemView.findViewById<View>(R.id.emi_item_line_start).visibility =
                View.INVISIBLE
        }
        // For a one-item list both checks pass, so the row shows neither connector line.
        if (position == itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.emi_item_line_end).visibility =
                View.INVISIBLE
        }

        holder.bindItem(emiItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_emi_history, parent, false)
        return EmiItemViewHolder(view)
    }

    class EmiItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These text views are looked up once per holder, while the status icons are looked up
         * again on every bind.
         */
        private val txtEmiItemTitle: TextView = itemView.findViewById(R.id.txt_emi_number)
        private val txtEmiTotalAmt: TextView = itemView.findViewById(R.id.txt_emi_total_amt)
        private val txtEmiPaidDate: TextView = itemView.findViewById(R.id.txt_emi_paid_date)
        private val txtPaymentStatus: TextView = itemView.findViewById(R.id.txt_payment_status)
        fun bindItem(item: EmiHistoryModel) {
            // For example, paymentNo 3 gives the title "EMI 3".
            txtEmiItemTitle.text = "EMI ${item.paymentNo}"
            // The installment is widened to Double before it is formatted with the currency
            // symbol.
            txtEmiTotalAmt.text =
                StringUtils.getFormattedAmountWithSymbol(item.installment.toDouble())
            txtEmiPaidDate.text = item.paymentDueDate
            txtPaymentStatus.text = item.statusLabel
            // Status is matched exactly, so any other text, including a different case or spacing,
            // hides both icons. Every branch sets both icons because a recycled row keeps its
            // previous visibility.
            when (item.status) {
                "PAID" -> {
                    itemView.findViewById<ImageView>(R.id.img_status_paid).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.img_status_partial).visibility = View.GONE
                }

                "PARTIALLY PAID" -> {
                    itemView.findViewById<ImageView>(R.id.img_status_paid).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_status_partial).visibility =
                        View.VISIBLE
                }

                else -> {
                    itemView.findViewById<ImageView>(R.id.img_status_paid).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.img_status_partial).visibility = View.GONE
                }
            }
        }
    }
}
