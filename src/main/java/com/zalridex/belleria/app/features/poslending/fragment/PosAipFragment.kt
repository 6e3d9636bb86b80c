/*
 * Shows the approval-in-principle result for a point-of-sale loan: a status icon, a title, detail
 * text, an amount breakdown and a button that opens tenure selection. Which variant appears
 * depends on two values the parent class sets in onCreate, incomeVerificationRequired and
 * counterOffer, so that onCreate must run before anything here reads them. Tapping the button
 * starts PosTenureSelectionActivity for a result, and a RESULT_OK reply hides the button pane and
 * asks postAipBaseFragment to run its pending animations. If tenure was already submitted, the
 * pane starts hidden and those animations run from onViewCreated instead.
 */
package com.zalridex.belleria.app.features.poslending.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.poslending.PosLendingUtils
import com.zalridex.belleria.app.features.poslending.activity.PosTenureSelectionActivity
import com.zalridex.belleria.app.libs.base.model.ApplicationState
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.asHtml
import com.zalridex.belleria.app.view.widget.HorizontalDetailItem
import com.zalridex.belleria.app.view.widget.HorizontalDetailView

class PosAipFragment : PosLendingPostAipItemFragment() {

    companion object {
        /**
         * Returns a fresh fragment on every access.
         */
        val instance: PosAipFragment
            get() = PosAipFragment()
    }

    override fun getLayoutRes() = R.layout.fragment_pos_aip

    // Tenure counts as submitted once the application has reached status 30000.75000
    private fun tenureSubmitted() = MTApplication.getInstance().preferences.applicationState
        .isApplicationStatusCode(ApplicationState.Precision.GREATER_THAN_OR_EQUALS, "30000.75000")

    /**
     * Assigned in onLayoutInflated; onActivityResult reads it, so the view must have been built
     * before a tenure result arrives.
     */
    private lateinit var ctaFrame: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // counterOffer is nullable and is only set by the parent's onCreate, so super.onCreate
        // must come before this unwrap or it throws.
        AnalyticsManager.trackPageEvent(
            if (counterOffer!!) "EVENT_VIEW_PAGE_POS_AIP_COUNTER_OFFER"
            else "EVENT_VIEW_PAGE_POS_AIP"
        )
    }

    override fun onLayoutInflated(fragmentView: View) {
        // The order of the branches sets precedence: when income verification is required, the
        // received icon wins even for a counter offer.
        fragmentView.findViewById<ImageView>(R.id.imgApplicationStatus).setImageResource(
            when {
                incomeVerificationRequired -> R.drawable.ic_pos_received
                counterOffer!! -> R.drawable.ic_pos_partial_offer
                else -> R.drawable.ic_pos_pre_approved
            }
        )

        // A counter offer does not change the title; only income verification does.
        fragmentView.findViewById<TextView>(R.id.txtApplicationStatusTitle).text = when {
            incomeVerificationRequired -> getString(R.string.pos_aip_pending_title)
            else -> getString(R.string.pos_aip_title)
        }

        // loanAmount here is the banker-approved amount when that is positive, otherwise the
        // requested amount, as chosen by the parent.
        fragmentView.findViewById<TextView>(R.id.txtApplicationStatusDetail).text = when {
            incomeVerificationRequired -> getString(
                R.string.pos_aip_pending_detail,
                merchant.merchantName
            ).asHtml()

            else -> getString(
                R.string.pos_aip_detail,
                merchant.merchantName,
                StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount)
            ).asHtml()
        }

        logoRes.load(fragmentView.findViewById<ImageView>(R.id.imgPartnerLogo), 0, null)

        fragmentView.findViewById<HorizontalDetailView>(R.id.horizontalDetailView).let {
            // The rows below are still added when the view is hidden for income verification.
            it.isVisible = !incomeVerificationRequired
            when {
                counterOffer!! -> {
                    it.addItem(
                        getString(R.string.item_pre_approved_amount),
                        StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount),
                        HorizontalDetailItem.Style.HIGHLIGHTED
                    )
                    it.addItem(
                        PosLendingUtils.getProductFeeText(it.context, merchant),
                        StringUtils.getFormattedIndianCurrencyWithSymbol(product.productPrice),
                        HorizontalDetailItem.Style.REGULAR
                    )
                    it.addItem(
                        getString(R.string.item_title_down_payment, merchant.merchantName),
                        StringUtils.getFormattedIndianCurrencyWithSymbol(product.downpaymentAmount),
                        HorizontalDetailItem.Style.REGULAR
                    )
                    // This is the part of the payable amount that the loan does not cover: for
                    // example, 50,000 payable with 40,000 approved gives 10,000. Nothing clamps
                    // it, so an approved amount above amountPayable gives a negative figure.
                    val partialPayment = product.amountPayable - loanAmount
                    it.addItem(
                        getString(R.string.item_partial_payment),
                        StringUtils.getFormattedIndianCurrencyWithSymbol(partialPayment),
                        HorizontalDetailItem.Style.REGULAR
                    )
                    // The total paid up front is the down payment plus the uncovered part: a 5,000
                    // down payment with the 10,000 above shows 15,000.
                    it.addItem(
                        getString(R.string.item_total_upfront_payment),
                        StringUtils.getFormattedIndianCurrencyWithSymbol(product.downpaymentAmount + partialPayment),
                        HorizontalDetailItem.Style.HIGHLIGHTED
                    )
                }
                else -> {
                    // For a normal offer the down-payment row comes before the product-price row,
                    // the reverse of the counter-offer order.
                    it.addItem(
                        getString(R.string.item_pre_approved_amount),
                        StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount),
                        HorizontalDetailItem.Style.HIGHLIGHTED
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

        ctaFrame = fragmentView.findViewById<FrameLayout>(R.id.paneChooseTenure).apply {
            isVisible = !tenureSubmitted()
        }
        fragmentView.findViewById<Button>(R.id.buttonChooseTenure).let {
            it.text = getString(
                if (counterOffer!!) R.string.action_choose_tenure_counter_offer
                else R.string.action_choose_tenure
            )
            // The activity is started from the fragment rather than its activity, so the result is
            // delivered to this fragment's onActivityResult with code 48.
            it.setOnClickListener { view ->
                // 48: request code for the tenure selection screen
                startActivityForResult(
                    PosTenureSelectionActivity.createIntent(view.context),
                    48
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When tenure was submitted earlier, the button pane is hidden and no tenure result can
        // arrive, so the pending animations are triggered here instead.
        if (tenureSubmitted()) {
            postAipBaseFragment.runPendingAnimations()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled results are ignored, which leaves the pane visible.
        if (requestCode == 48 && resultCode == Activity.RESULT_OK) {
            ctaFrame.isVisible = false
            postAipBaseFragment.runPendingAnimations()
        }
    }

}
