/*
 * Shows the application-status screen for a point-of-sale loan that has passed approval. The
 * screen has a status message and a three-row summary of the loan amount, the down payment and the
 * product price. All loan, product, merchant and logo data come from fields that the parent class
 * fills in its onCreate, so onLayoutInflated depends on that having run first. The status message
 * depends on a stored flag that records whether additional details were submitted.
 */
package com.zalridex.belleria.app.features.poslending.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.poslending.PosLendingUtils
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.asHtml
import com.zalridex.belleria.app.view.widget.HorizontalDetailItem
import com.zalridex.belleria.app.view.widget.HorizontalDetailView

class PosAdditionalInfoFragment : PosLendingPostAipItemFragment() {

    companion object {
        /**
         * Each access builds a new fragment, and nothing is cached.
         */
        val instance: PosAdditionalInfoFragment
            get() = PosAdditionalInfoFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.trackPageEvent("EVENT_POS_ADDITIONAL_INFO")
    }

    override fun getLayoutRes(): Int = R.layout.fragment_pos_additional_info

    override fun onLayoutInflated(fragmentView: View) {
        // When the additionalDetailsSubmitted preference is set, a fixed processed message is
        // shown; otherwise the received message is formatted with the merchant name and the amount
        // payable, then passed through asHtml.
        fragmentView.findViewById<TextView>(R.id.txtApplicationStatus).text =
            if (MTApplication.getInstance().preferences.additionalDetailsSubmitted) {
                getString(R.string.additional_details_application_received_processed).asHtml()
            } else {
                getString(
                    R.string.additional_details_application_received,
                    merchant.merchantName,
                    StringUtils.getFormattedIndianCurrencyWithSymbol(product.amountPayable)
                ).asHtml()
            }
        logoRes.load(fragmentView.findViewById<ImageView>(R.id.imgPartnerLogo), 0, null)
        // The applied-amount row uses loanResponse.loanAmount directly, not the parent's
        // loanAmount field, so a banker-approved amount never appears here.
        fragmentView.findViewById<HorizontalDetailView>(R.id.horizontalDetailView).let {
            it.addItem(
                getString(R.string.item_title_applied_loan_amount),
                StringUtils.getFormattedIndianCurrencyWithSymbol(loanResponse.loanAmount),
                HorizontalDetailItem.Style.BOLD
            )
            it.addItem(
                getString(R.string.item_title_down_payment, merchant.merchantName),
                StringUtils.getFormattedIndianCurrencyWithSymbol(product.downpaymentAmount),
                HorizontalDetailItem.Style.REGULAR
            )
            it.addItem(
                PosLendingUtils.getProductFeeText(it.context, merchant),
                StringUtils.getFormattedIndianCurrencyWithSymbol(product.productPrice),
                HorizontalDetailItem.Style.REGULAR
            )
        }
    }

}
