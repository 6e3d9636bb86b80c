/*
 * Shows the outcome of one foreclosure payment, built entirely in onCreateView from the request
 * model that newInstance places in the argument bundle. onCreateView fills the top and bottom
 * included layouts and lists the loans. It then hands the status-dependent styling to
 * setRequestItemLayout, which, for a failed payment, starts a countdown through initRetryTimer and
 * attachTimerListener. The bottom included layout and the countdown view are kept in fields
 * because those later helpers and the timer callback look them up again. User actions leave
 * through actionable.doAction with string action keys, and the countdown is cancelled when the
 * view is destroyed.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.FacebookSdk
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestModel
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import com.zalridex.belleria.app.view.widget.MTCountdownTimerView
import java.util.Calendar

class PaymentDetailFragment : MTPageItemFragment<DomainModel>() {

    /**
     * Filled from the arguments in onCreateView and read by every helper after that; null until
     * then.
     */
    private var foreclosureRequestItem: ForeclosureRequestModel? = null
    /**
     * Assigned before setRequestItemLayout runs, because that method, and later the timer-finish
     * callback, search it for views.
     */
    private lateinit var includedLayoutBottom: View
    /**
     * Must be found before setRequestItemLayout, because initRetryTimer asserts it is non-null; it
     * is also kept so onDestroyView can cancel the timer.
     */
    private var retryCounterView: MTCountdownTimerView? = null

    override fun bindDataToView(data: DomainModel) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel? {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootlayout = inflater.inflate(R.layout.fragment_payment_detail, container, false)
        val txtPartnerBank = rootlayout.findViewById<TextView>(R.id.txt_partner_bank)
        val titleContainer = rootlayout.findViewById<ConstraintLayout>(R.id.title_container)
        val includedLayoutTop = rootlayout.findViewById<View>(R.id.included_layout_top)
        val txtPaymentDate = rootlayout.findViewById<TextView>(R.id.txt_payment_date)
        val btnLayoutNeedHelp =
            rootlayout.findViewById<ConstraintLayout>(R.id.btn_layout_need_help)

        includedLayoutBottom = rootlayout.findViewById(R.id.included_layout_bottom)

        // Passes the current request along with the action; the field is read when the click
        // happens, after it has been set below.
        btnLayoutNeedHelp.setOnClickListener {
            actionable.doAction("ACTION_OPEN_RELATED_QUERIES", foreclosureRequestItem, null)
        }

        // The cast expects the bundle written by newInstance; if the argument is missing, this
        // cast throws rather than leaving the field null.
        foreclosureRequestItem =
            arguments?.getSerializable(ARG_FORECLOSURE_REQUEST_ITEM) as ForeclosureRequestModel
        txtPartnerBank.text = MTApplication.getInstance().getPartnerBank().toString()
        val txtItemTitle = includedLayoutTop.findViewById<TextView>(R.id.txt_item_title)
        txtItemTitle.text = foreclosureRequestItem?.itemTitle
        val txtLoanAmt = includedLayoutTop.findViewById<TextView>(R.id.txt_loan_amount)
        // loanAmount is asserted non-null, so a request without an amount stops view creation
        // here.
        txtLoanAmt.text = StringUtils.getFormattedIndianCurrencyWithSymbol(
            foreclosureRequestItem?.loanAmount!!
        )

        txtPaymentDate.text = foreclosureRequestItem?.paymentDate

        val txtNoOfLoans = includedLayoutBottom.findViewById<TextView>(R.id.txt_no_of_loans)
        txtNoOfLoans.text = "${foreclosureRequestItem?.loansList?.size} Loans"

        val txtTransactionID =
            includedLayoutBottom.findViewById<TextView>(R.id.txt_transaction_ID)
        txtTransactionID.text = foreclosureRequestItem?.transactionID

        val txtPostPaymentMsg =
            includedLayoutBottom.findViewById<TextView>(R.id.post_payment_message)
        txtPostPaymentMsg.text = foreclosureRequestItem?.itemMessage


        val imgPaymentStatus =
            includedLayoutTop.findViewById<ImageView>(R.id.img_item_payment_status)
        val containerRetryCounter =
            includedLayoutBottom.findViewById<LinearLayout>(R.id.container_retry_counter)
        retryCounterView =
            includedLayoutBottom.findViewById<MTCountdownTimerView>(R.id.retry_countdown_view)
        // Runs after retryCounterView and includedLayoutBottom are set, because a failed status
        // immediately starts the timer through them.
        setRequestItemLayout(titleContainer, imgPaymentStatus, btnLayoutNeedHelp, containerRetryCounter)
        //        inflate loan list here
        val imgListDropDown = includedLayoutBottom.findViewById<ImageView>(R.id.ic_list_drop_down)
        // The loan list is always shown expanded, so its drop-down icon is hidden.
        imgListDropDown.visibility = GONE
        val loanListContainer =
            includedLayoutBottom.findViewById<LinearLayout>(R.id.loan_list_container)

        setupLoanListView(loanListContainer)
        loanListContainer.visibility = VISIBLE

        val imgCopyTransID = includedLayoutBottom.findViewById<ImageView>(R.id.img_copy_trans_id)
        // Copies whatever text the transaction ID view currently shows; any exception from the
        // clipboard service is swallowed, so a failure just shows no toast.
        imgCopyTransID.setOnClickListener {
            try {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copy Transaction ID", txtTransactionID.text);
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
            } catch (exception: Exception) {
//                Nothing to do
            }
        }

        return rootlayout
    }

    /**
     * Adds one row per loan, in loansList order, showing its amount and its tenure in months.
     * loansList is asserted non-null, and an empty list adds no rows.
     */
    private fun setupLoanListView(container: LinearLayout) {
        foreclosureRequestItem?.loansList!!.forEach { loanItem ->
            val view = layoutInflater.inflate(R.layout.foreclosure_status_loan_item, null)
            val loanAmt = view.findViewById<TextView>(R.id.txt_loan_amt)
            loanAmt.text = StringUtils.getFormattedIndianCurrencyWithSymbol(loanItem.txnAmount)

            val txtLoanTenure = view.findViewById<TextView>(R.id.txt_loan_tenure)
            txtLoanTenure.text = "${loanItem.tenure} Months"
            // Margins are set only after addView because the row was inflated without a parent; it
            // receives LinearLayout.LayoutParams from the container when added, and before that
            // there are none to cast.
            container.addView(view)
            val params = view.layoutParams as LinearLayout.LayoutParams
            // Each row gets 8 dp above it and 16 dp on each side, converted to pixels for the
            // device.
            params.topMargin = AppUtils.convertDpToPixels(8)
            params.leftMargin = AppUtils.convertDpToPixels(16)
            params.rightMargin = AppUtils.convertDpToPixels(16)
            view.layoutParams = params
        }
    }

    /**
     * Back navigation is delegated to the host through the action key instead of being handled
     * here.
     */
    override fun onBackPressed() {
        actionable.doAction("ACTION_BACK_PAYMENT_DETAIL", null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its listener no longer reaches into the bottom layout once the
        // views are gone.
        retryCounterView?.cancelTimer()
    }

    /**
     * Chooses the styling by paymentStatus. Success and failure each set their own background and
     * icon, and any other status leaves the layout as inflated. The status is asserted non-null.
     */
    private fun setRequestItemLayout(
        container: View,
        imgItemPaymentStatus: ImageView,
        btnNeedHelp: ConstraintLayout,
        containerRetryCounter: LinearLayout
    ) {
        val imgItemStatusMsg = includedLayoutBottom.findViewById<View>(R.id.important_note)

        when (foreclosureRequestItem?.paymentStatus!!) {
            "PAYMENT_SUCCESS" -> {
                container.setBackgroundResource(R.drawable.bg_item_foreclosure_success)
                imgItemPaymentStatus.setImageDrawable(
                    AppCompatResources.getDrawable(
                        FacebookSdk.getApplicationContext(),
                        R.drawable.ic_success_on_transaction
                    )
                )
//                Handle success message
                val txtImpMsg = imgItemStatusMsg.findViewById<TextView>(R.id.txt_important_note)
                // The note depends on the partner configuration. If it supplies a link, the note
                // ends with that link and tapping it opens the browser; otherwise, a message
                // naming the partner is shown.
                val partnerNOCLink =
                    ConfigurationManager.getInstance().partnerBankConfiguration?.foreclosureConfig?.partnerNocLink
                if (!partnerNOCLink.isNullOrEmpty()) {
                    txtImpMsg.text =
                        "${resources.getString(R.string.post_payment_noc_note_substring)}$partnerNOCLink"
                    ViewUtils.addLinkToTextView(txtImpMsg, partnerNOCLink) {
                        AppUtils.launchExternalWebBrowser(requireContext(), partnerNOCLink)
                    }
                } else {
                    // An unknown or missing partner code yields an empty name, and the message is
                    // formatted with that empty name.
                    val bankName =
                        getPartnerDisplayName(MTApplication.getInstance().partnerBank?.partnerCode)
                    txtImpMsg.text =
                        resources.getString(R.string.foreclosure_noc_not_sent, bankName)
                }
            }
            "PAYMENT_FAILED" -> {
                container.setBackgroundResource(R.drawable.bg_item_foreclosure_failed)
                imgItemPaymentStatus.setImageDrawable(
                    AppCompatResources.getDrawable(
                        FacebookSdk.getApplicationContext(),
                        R.drawable.ic_failed_on_transaction
                    )
                )

                // Only the failure case hides the note; the success case keeps it and sets its
                // text.
                imgItemStatusMsg.visibility = View.GONE
//                handle failure message here
                val retryPeriod =
                    ConfigurationManager.getInstance().partnerBankConfiguration?.foreclosureConfig?.foreclosureRetryPeriod
                containerRetryCounter.visibility = VISIBLE
                initRetryTimer(retryPeriod ?: 0)
                btnNeedHelp.visibility = VISIBLE
            }
        }
    }

    /**
     * Counts down from now to the payment time plus the retry period. For a payment at 10:00 with
     * a 30-minute period, the end is 10:30; if the screen opens at 10:12, 18 minutes remain. The
     * listener is attached before the timer starts.
     */
    private fun initRetryTimer(retryPeriodInMin: Int) {
        val calendar = Calendar.getInstance()
        val startDate = calendar.time
        val requestTime = foreclosureRequestItem?.paymentDateObject
        // startDate was read first, so it keeps the current moment while the calendar is moved to
        // the request time.
        calendar.time = requestTime
        calendar.add(Calendar.MINUTE, retryPeriodInMin)
        val endDate = calendar.time
        attachTimerListener(retryCounterView!!)
        retryCounterView?.initTimer(startDate, endDate)
        retryCounterView?.startTimer()
    }

    /**
     * When the countdown ends, the active counter is hidden and a retry button appears, and its
     * click opens the eligible loans. The views are looked up from includedLayoutBottom at that
     * moment.
     */
    private fun attachTimerListener(view: MTCountdownTimerView) {
        view.setTimerListener(object : MTCountdownTimerView.MTCountdownTimerListener {
            override fun onTimerFinish() {
                val containerActiveCounter =
                    includedLayoutBottom.findViewById<ConstraintLayout>(R.id.container_active_counter)
                val btnRetry = includedLayoutBottom.findViewById<Button>(R.id.btn_retry_foreclosure)
                containerActiveCounter.visibility = GONE
                btnRetry.visibility = VISIBLE
                btnRetry.setOnClickListener {
                    actionable.doAction("ACTION_OPEN_ELIGIBLE_LOANS", null, null)
                }
            }

        })
    }

    /**
     * Maps a partner code to its display name; null or any unlisted code gives an empty string.
     */
    private fun getPartnerDisplayName(partnerName: String?): String {
        var partnerDisplayName = ""
        partnerDisplayName = when (partnerName) {
            BelleRiaPartner.RBL.partnerCode -> "RBL"
            BelleRiaPartner.IDFC.partnerCode -> "IDFC"
            BelleRiaPartner.ABFL.partnerCode -> "ABFL"
            BelleRiaPartner.SFL.partnerCode -> "SFL"
            BelleRiaPartner.DMI.partnerCode -> "DMI"
            BelleRiaPartner.MUSKMELON.partnerCode -> "Muskmelon"
            BelleRiaPartner.FULLERTON.partnerCode -> "Fullerton"
            BelleRiaPartner.INCRED.partnerCode -> "InCred"
            BelleRiaPartner.CREDITSAISON.partnerCode -> "Credit Saison"
            BelleRiaPartner.HDBFS.partnerCode -> "HDBFS"
            BelleRiaPartner.TAPSTART.partnerCode -> "Tapstart"
            BelleRiaPartner.LENDBOX.partnerCode -> "Lendbox"
            BelleRiaPartner.CHOLAMANDALAM.partnerCode -> "CholaMandalam"
            else -> ""
        }
        return partnerDisplayName
    }

    companion object {

        /**
         * Key shared by newInstance and onCreateView for the serialized request.
         */
        const val ARG_FORECLOSURE_REQUEST_ITEM = "FORECLOSURE_REQUEST_ITEM"

        @JvmStatic
        fun newInstance(item: ForeclosureRequestModel) =
            PaymentDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FORECLOSURE_REQUEST_ITEM, item)
                }
            }
    }
}
