/*
 * Shows the result screen for a pending fund transfer, built from a GetMoneyModel taken from the
 * constructor Bundle or else from saved preferences. The constructor inflates the action-bar frame
 * first and then the result layout inside it. It binds the views and renders them through
 * setupView, which fills the header, the partner logo, the detail rows from setupTxnDetails and a
 * note giving the expected wait. Each onResume fetches a fresh model. A SUCCESS status is passed
 * to the landing-screen listener, and any other status re-renders the same view from the new
 * model.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.postaip.view.MTActionBar
import com.zalridex.belleria.app.features.qual.api.CustomerService
import com.zalridex.belleria.app.features.qual.model.GetMoneyModel
import com.zalridex.belleria.app.features.rblrevamp.view.CMLandingScreenView
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.utils.binding.ViewBinder
import com.zalridex.belleria.app.view.widget.HorizontalDetailItem
import com.zalridex.belleria.app.view.widget.HorizontalDetailView
import java.util.Calendar

class StplFundTransferResultView: CMLandingScreenView {

    @JvmOverloads
    constructor(context: Context, args: Bundle? = null) : super(context) {
        // Property initializers run before this body, so defaultGetMoneyModel is already loaded
        // here; a missing or null bundle entry falls back to it.
        getMoneyModel = args?.getSerializable(ARG_GET_MONEY_MODEL) as GetMoneyModel? ?: defaultGetMoneyModel
        // Must run before init, because init inflates into containerView, which is only assigned
        // inside attachActionBar.
        attachActionBar()
        init()
    }

    private lateinit var containerRoot: FrameLayout
    private lateinit var containerView: FrameLayout
    private lateinit var imgResultStatus: ImageView
    private lateinit var txtResultTitle: TextView
    private lateinit var txtResultDetail: TextView
    private lateinit var imgPartnerLogo: ImageView
    private lateinit var containerTxnDetails: HorizontalDetailView
    private lateinit var containerFundTransferNote: View
    /**
     * Replaced on every successful refresh in onResume; a null value makes the screen render as
     * PENDING_APPROVAL with zero amount and tenure.
     */
    private var getMoneyModel: GetMoneyModel?

    private val defaultTxnStatus = PENDING_APPROVAL
    private val defaultGetMoneyModel = MTApplication.getInstance().preferences.getMoneyModel

    private fun attachActionBar() {
        // The layout is attached to this view, and the action bar's content pane becomes the
        // parent for the result layout.
        val v = inflate(context, R.layout.layout_stpl_fund_transfer_view, this)
        containerRoot = v.findViewById(R.id.pane_container)
        val mtActionBar = MTActionBar.forType(context, MTActionBar.Type.DEFAULT)
        mtActionBar.setActionBarItemsVisibility(View.GONE)
        containerView = mtActionBar.findViewById(R.id.pane_mt_actionbar_content)
        containerRoot.addView(mtActionBar)
    }

    private fun init() {
        val v = inflate(context, R.layout.layout_stpl_imps_result, containerView)

        imgResultStatus = v.findViewById(R.id.img_result_status)
        txtResultTitle = v.findViewById(R.id.txt_result_title)
        txtResultDetail = v.findViewById(R.id.txt_result_detail)
        imgPartnerLogo = v.findViewById(R.id.img_partner_logo)
        containerTxnDetails = v.findViewById(R.id.container_txn_details)
        containerFundTransferNote = v.findViewById(R.id.container_fund_transfer_note)

        setupView()
    }

    private fun setupTxnDetails() {
        // Each pending refresh rebuilds the rows from the latest model, so earlier rows go first.
        containerTxnDetails.findViewById<ViewGroup>(R.id.pane_root).removeAllViews()
        val bankInfo = MTApplication.getInstance().preferences.lockedBankInfo
        val bankName = bankInfo.bankName
        val accountNumber = bankInfo.accountNumber

        // Missing amount or tenure fall back to 0.0 and 0, so the rows still render.
        val lAmount = getMoneyModel?.loanAmount ?: 0.0
        val tenure = getMoneyModel?.tenure ?: 0
        val interest = getMoneyModel?.interest
        // Only an exact SUCCESS status shows "Success"; every other value, including a null
        // status, shows "Processing".
        val status =
            if ((getMoneyModel?.status ?: defaultTxnStatus) == SUCCESS)
                DISPLAY_STATUS_SUCCESS
        else
            DISPLAY_STATUS_PROCESSING

        val displayAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(lAmount)
        val style = HorizontalDetailItem.Style.REGULAR
        containerTxnDetails.apply {
            addItem(
                title = "Loan Amount",
                detail = displayAmount,
                style = style
            )

            // Drops trailing zeros from the rate, so 12.50 becomes "12.5" and, with tenure 6, the
            // row reads "6mo @ 12.5%".
            val interestStr = interest?.stripTrailingZeros()?.toPlainString()
            val loanDuration = "${tenure}mo @ $interestStr%"
            addItem(
                title = "Tenure & Interest",
                detail = loanDuration,
                style = style
            )

            addItem(
                title = "Bank Name",
                detail = StringUtils.toTitleCase(bankName),
                style = style
            )

            addItem(
                title = "Bank A/c No",
                detail = accountNumber,
                style = style
            )

            addItem(
                title = "Transfer Status",
                detail = status,
                style = style
            )
        }
    }

    private fun setupView() {
        // The when has no other branches, so a status outside these three, such as SUCCESS, leaves
        // the views as they were last drawn.
        val status = getMoneyModel?.status ?: defaultTxnStatus
        when(status) {
            INITIATED, PENDING_APPROVAL, WAITING -> {
                imgResultStatus.setImageResource(R.drawable.ic_imps_pending)
                txtResultTitle.text = context.getString(R.string.imps_status_pending)
                val displayAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(
                    getMoneyModel?.loanAmount ?: 0.0
                )
                txtResultDetail.text = Html.fromHtml(
                    context.getString(
                        R.string.imps_status_detail_pending,
                        displayAmount,
                        (getMoneyModel?.tenure ?: 0).toString()
                    )
                )
                val imgNormalLogoUrl = ConfigurationManager.getInstance().partnerBankConfiguration?.mtBankImageUrl
                // The configured partner image URL is bound with the grey logo as the fallback
                // drawable.
                ViewBinder.bindData(
                    context,
                    imgNormalLogoUrl,
                    R.drawable.ic_mt_logo_grey,
                    imgPartnerLogo,
                    null
                )

                setupTxnDetails()
                //days view
                val txnCreatedCal = Calendar.getInstance()
                // Captured before the calendar is moved, so it keeps the current time for the
                // comparison below.
                val dateToday = txnCreatedCal.time
                txnCreatedCal.also {
                    // Without a dateObject, the current time is used as the creation time.
                    it.time = getMoneyModel?.dateObject ?: dateToday
                    // Deadline is creation plus 24 hours. With creation 30 hours ago the deadline
                    // is 6 hours ago, now is after it, and the note says "2 - 3 days". With
                    // creation 10 hours ago the note says "24 hours".
                    it.add(Calendar.HOUR_OF_DAY, 24)
                }
                val txnDays = if (dateToday.after(txnCreatedCal.time))
                    "2 - 3 days"
                else
                    "24 hours"
                containerFundTransferNote.apply {
                    val txtMsg = findViewById<TextView>(R.id.txt_fund_transfer_note)
                    txtMsg.text = Html.fromHtml(
                        context.getString(
                            R.string.imps_status_pending_note,
                            txnDays
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so each return to the screen makes a new request for the customer
        // stored in preferences.
        CustomerService(context)
            .getBigCookie(
                MTApplication.getInstance().preferences.customerId,
                object : DomainCallback {
                    override fun onFailure(errors: DomainErrors) {
                        // On failure only a toast is shown, and the screen keeps its last rendered
                        // model.
                        val errMsg = WebServiceResponse.getErrorMessage(context, errors)
                        ViewUtils.showErrorToast(context, errMsg)
                    }

                    override fun onSuccess(model: DomainModel) {
                        // Results of any other model type are ignored.
                        if (model is GetMoneyModel) {
                            getMoneyModel = model
                            if (getMoneyModel?.status == SUCCESS) {
                                // A completed transfer is handed to the landing-screen listener
                                // instead of being drawn here, since setupView has no SUCCESS
                                // branch.
                                cmViewListener?.updateCmLandingScreenView(SUCCESS, null)
                            } else
                                setupView()
                        }
                    }
                }
            )
    }

    override fun onStop() {

    }

    companion object {
        /**
         * Bundle key that the constructor reads the serialized GetMoneyModel from.
         */
        const val ARG_GET_MONEY_MODEL = "ARG_GET_MONEY_MODEL"
        /**
         * These raw values are compared with the model's status; the two display strings below are
         * what the Transfer Status row shows.
         */
        const val SUCCESS = "SUCCESS"
        const val INITIATED = "INITIATED"
        const val PENDING_APPROVAL = "PENDING_APPROVAL"
        const val WAITING = "WAITING"
        const val DISPLAY_STATUS_SUCCESS = "Success"
        const val DISPLAY_STATUS_PROCESSING = "Processing"
    }


}
