/*
 * Shows the sanctioned-loan screen. When the layout is inflated, it fills in a status message with
 * the merchant name and loan amount, the merchant logo, and a horizontal list of details:
 * sanctioned amount, first tenure and down payment. For a counter offer, the list also shows the
 * partial and total upfront payments. It also fills in the application id and a down-payment
 * warning pane, which is visible only when the down payment is not exactly 0.0. The action button
 * fetches the EMI list through RestService behind a progress dialog. It then opens the first
 * entry's amortization schedule or shows an error toast. A page-view analytics event is tracked in
 * onCreate.
 */
package com.zalridex.belleria.app.features.poslending.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.poslending.PosLendingUtils
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.transaction.emi.AmortizationScheduleActivity
import com.zalridex.belleria.app.libs.transaction.model.CMEmiList
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.utils.asHtml
import com.zalridex.belleria.app.view.widget.HorizontalDetailItem
import com.zalridex.belleria.app.view.widget.HorizontalDetailView

class PosSanctionedFragment : PosLendingPostAipItemFragment() {

    companion object {
        fun getInstance(): PosSanctionedFragment {
            return PosSanctionedFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than when the view is built, so it fires once per fragment
        // instance, not each time the view is rebuilt.
        AnalyticsManager.trackPageEvent("EVENT_VIEW_PAGE_POS_SANCTIONED")
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_pos_sanctioned
    }

    override fun onLayoutInflated(fragmentView: View) {
        //Sanctioned details
        val merchantName = merchant.merchantName
        val formattedLoanAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount)
        // The resource takes the merchant name and the formatted amount as format arguments. The
        // result goes through asHtml, so the string may contain markup.
        val detailText = getString(R.string.pos_sanctioned_detail, merchantName, formattedLoanAmount)
        (fragmentView.findViewById(R.id.txtApplicationStatusDetail)
                as TextView).text = detailText.asHtml()

        // set merchant logo
        val imgLogo: ImageView = fragmentView.findViewById(R.id.imgPartnerLogo)
        logoRes.load(imgLogo, 0, null)

        // add horizontal detail list
        val detailView: HorizontalDetailView = fragmentView.findViewById(R.id.horizontalDetailView)
        // Sanctioned amount
        detailView.addItem(getString(R.string.item_sanctioned_amount),
                StringUtils.getFormattedIndianCurrencyWithSymbol(loanAmount),
                HorizontalDetailItem.Style.REGULAR)

        // Tenure
        val tenurePeriods = MTApplication.getInstance().preferences.lastKnownLoanResponse.tenures
        // The row is added only when the last known loan response stored in preferences has at
        // least one tenure. Only the first tenure is shown, so with tenures [12, 24] the row is
        // built from 12.
        if (tenurePeriods != null && !tenurePeriods.isEmpty()) {
            detailView.addItem(getString(R.string.item_sanctioned_tenure),
                    getString(R.string.item_sanctioned_tenure_value, tenurePeriods[0]),
                    HorizontalDetailItem.Style.REGULAR)
        }

        // Down payment
        detailView.addItem(title = getString(R.string.item_sanctioned_down_payment),
                detail = StringUtils.getFormattedIndianCurrencyWithSymbol(product.downpaymentAmount),
                style = HorizontalDetailItem.Style.REGULAR)

        // Partial Down payment (only in case of counter offer)
        if (counterOffer!!) {
            // In a counter offer, the amount payable that the loan does not cover is paid upfront.
            // With amountPayable 50000 and loanAmount 40000, partialPayment is 10000. With a down
            // payment of 5000, the highlighted total upfront row shows 15000.
            val amountPayable: Double = product.amountPayable
            val partialPayment = amountPayable - loanAmount

            detailView.addItem(title = getString(R.string.item_partial_payment),
                    detail = StringUtils.getFormattedIndianCurrencyWithSymbol(partialPayment),
                    style = HorizontalDetailItem.Style.REGULAR)

            //Total upfront payment
            detailView.addItem(title = getString(R.string.item_total_upfront_payment),
                    detail = StringUtils.getFormattedIndianCurrencyWithSymbol(product.downpaymentAmount + partialPayment),
                    style = HorizontalDetailItem.Style.HIGHLIGHTED)
        }

        // Application ID
        val txtApplicationId: TextView = fragmentView.findViewById(R.id.txtLoanId)
        // The loan response's refId is what the screen shows as the application ID.
        txtApplicationId.text = loanResponse.refId

        //Down payment  warning
        if (product.downpaymentAmount == 0.0) {
            (fragmentView.findViewById(R.id.paneDownPaymentWarningDetail)
                    as LinearLayout).visibility = View.GONE
        } else {
            (fragmentView.findViewById(R.id.paneDownPaymentWarningDetail)
                    as LinearLayout).visibility = View.VISIBLE
            (fragmentView.findViewById(R.id.txtDownPaymentWarningDetail)
                    as TextView).text = PosLendingUtils.getDownPaymentWarningAmountText(
                    context = requireContext(),
                    formattedAmount =StringUtils.getFormattedIndianCurrencyWithSymbol(product.downpaymentAmount),
                    merchant = merchant).asHtml()
        }


        // Inside the anonymous DomainCallback below, this refers to the callback object, so the
        // fragment is captured here to reach getContext and getString.
        val fragment = this
        fragmentView.findViewById<TextView>(R.id.btnSanctionedAction)
                .setOnClickListener {
                    // A new dialog is created on each tap. It is dismissed in onFailure, and in
                    // onSuccess once the response passes the CMEmiList check.
                    val progressDialog: ProgressDialog = ViewUtils.getProgressDialog(fragment.getContext(),
                            fragment.getString(R.string.loading_progress))
                    RestService(fragment.getContext()).getEmiList(object : DomainCallback {
                        override fun onSuccess(model: DomainModel) {
                            // The cast to CMEmiList two lines down relies on this check having
                            // matched the model against that class.
                            if (WebServiceResponse.assertResponse(model, CMEmiList::class.java)) {
                                progressDialog.dismiss()
                                val emiList = (model as CMEmiList).emiList
                                if (emiList != null && !emiList.isEmpty()) {
                                    // Only the first EMI entry's amortization schedule is passed
                                    // on. A null or empty list shows the empty-schedule toast
                                    // instead.
                                    startActivity(AmortizationScheduleActivity.createIntent(fragment.getContext(),
                                            emiList.get(0).amortizationSchedule))
                                } else {
                                    ViewUtils.showErrorToast(fragment.getContext(),
                                            fragment.getString(R.string.pos_amortization_schedule_empty))
                                }
                            }
                        }

                        override fun onFailure(error: DomainErrors) {
                            progressDialog.dismiss()
                            // WebServiceResponse builds the toast text from the DomainErrors, and
                            // error_generic is passed along with it.
                            ViewUtils.showErrorToast(fragment.getContext(),
                                    WebServiceResponse.getErrorMessage(fragment.getContext(), error, R.string.error_generic))
                        }
                    })
                }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, so the base class's view setup is done before
        // postAipBaseFragment runs its pending animations.
        postAipBaseFragment.runPendingAnimations()
    }

}
