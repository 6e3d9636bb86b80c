/*
 * Shows foreclosure requests as list rows, one for each model in the list given to the
 * constructor. onCreateViewHolder inflates a row and its view holder looks up the row's views
 * once. onBindViewHolder then gives the row a click handler that passes that row's model to the
 * registered listener, and fills the row through bindItem. Until a listener is set, by property or
 * by setter, taps do nothing.
 */
package com.zalridex.belleria.app.features.foreclosure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestModel
import com.zalridex.belleria.app.utils.StringUtils

import java.util.ArrayList

class ForeclosureRequestAdapter(private val requestItemList: ArrayList<ForeclosureRequestModel>) :
    RecyclerView.Adapter<ForeclosureRequestAdapter.ForeclosureItemViewHolder>() {

    /**
     * The click lambda reads this property when the tap happens, not when the row is bound, so a
     * listener set after binding still gets clicks.
     */
    var requestItemClickListener: ForeclosureRequestClickListener? = null

    override fun getItemCount(): Int {
        return requestItemList.size
    }

    fun setForeclosureRequestClickListener(listener: ForeclosureRequestClickListener) {
        this.requestItemClickListener = listener
    }

    override fun onBindViewHolder(holder: ForeclosureItemViewHolder, position: Int) {
        // The model is captured for the click handler. When a recycled row is bound again, its
        // handler is replaced by one for the new item.
        val selectedItem = requestItemList[position]
        holder.itemView.setOnClickListener {
            requestItemClickListener?.onRequestItemClick(selectedItem)
        }
        holder.bindItem(selectedItem, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForeclosureItemViewHolder {
        return ForeclosureItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_foreclosure_request, parent, false)
        )
    }

    /**
     * Each lookup runs once per inflated row, not on every bind.
     */
    inner class ForeclosureItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val includedLayout: View = view.findViewById(R.id.included_layout)
        private val itemContainer: FrameLayout = view.findViewById(R.id.item_upper_container)
        private val txtItemTitle: TextView = includedLayout.findViewById(R.id.txt_item_title)
        private val txtItemAmount: TextView = includedLayout.findViewById(R.id.txt_loan_amount)
        private val imgPaymentStatus: ImageView = includedLayout.findViewById(R.id.img_item_payment_status)
        private val txtNoOfLoans: TextView = view.findViewById(R.id.txt_no_of_loans)
        private val txtPaymentDate: TextView = view.findViewById(R.id.txt_payment_date)
        private val txtMessage: TextView = view.findViewById(R.id.txt_message)
        /**
         * This and the icon below are captured at construction, before any bind changes them. A
         * recycled row that last showed a success or failed item can then be put back to its
         * inflated look.
         */
        private val defaultContainerBackground = itemContainer.background
        private val defaultStatusIcon = imgPaymentStatus.drawable


        fun bindItem(item: ForeclosureRequestModel, position: Int) {
            txtItemTitle.text = item.itemTitle
            txtItemAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(item.loanAmount)
            // The singular is used only for exactly 1, so 0 gives "0 Loans" and 3 gives "3 Loans".
            txtNoOfLoans.text = if (item.noOfLoans == 1)
                "${item.noOfLoans} Loan"
            else
                "${item.noOfLoans} Loans"
            txtPaymentDate.text = item.paymentDate
            // Only these two exact status strings change the look. Any other status restores the
            // background and icon that the row had when it was inflated.
            if (item.paymentStatus == "PAYMENT_SUCCESS") {
                itemContainer.setBackgroundResource(R.drawable.bg_item_foreclosure_success)
                // The drawable is loaded with the application context from FacebookSdk, not the
                // row's own context.
                imgPaymentStatus.setImageDrawable(
                    AppCompatResources.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.ic_success_on_transaction)
                )
            } else if (item.paymentStatus == "PAYMENT_FAILED") {
                itemContainer.setBackgroundResource(R.drawable.bg_item_foreclosure_failed)
                imgPaymentStatus.setImageDrawable(
                    AppCompatResources.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.ic_failed_on_transaction)
                )
            } else {
                itemContainer.background = defaultContainerBackground
                imgPaymentStatus.setImageDrawable(defaultStatusIcon)
            }
            txtMessage.text = item.itemMessage
        }
    }


    /**
     * The host screen implements this and gets the model of the tapped row.
     */
    interface ForeclosureRequestClickListener {
        fun onRequestItemClick(requestModel: ForeclosureRequestModel)
    }
}
