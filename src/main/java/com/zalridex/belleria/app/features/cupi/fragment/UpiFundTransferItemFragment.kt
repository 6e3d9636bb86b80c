/*
 * Shows a UPI payment confirmation screen that funds the payment from a credit line and sends the
 * user's decision to ImpsService. newUpiTransactionInstance packs an action type, a channel
 * partner and a nested UPI bundle into the arguments. onCreateView reads them and builds a
 * TransactionWrapper from the partner's terms. onViewCreated rebuilds that wrapper around the UPI
 * amount for pay-later partners. Proceed starts a PIN check whose successful result, through
 * onActivityResult, submits an approval, while Decline submits at once; createUpiTransaction
 * builds the request from the bundle and either the flat amount or the selected credit term.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.ImpsService
import com.zalridex.belleria.app.features.cupi.model.UpiTransaction
import com.zalridex.belleria.app.features.cupi.model.UpiTransactionDisbursal
import com.zalridex.belleria.app.features.cupi.view.UpiTransactionAmountDetailsView
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm
import com.zalridex.belleria.app.libs.base.model.fund.Term
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.libs.transaction.fundtransfer.TransactionWrapper
import com.zalridex.belleria.app.model.ChannelPartner
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.JvmStatic

class UpiFundTransferItemFragment : MTPageItemFragment<DomainModel>() {
    private var upiAmountDetailsView: UpiTransactionAmountDetailsView? = null
    /**
     * Parsed in onViewCreated from the "amount" string of the UPI bundle. It is the displayed
     * amount and, for pay-later partners, the amount sent.
     */
    private var upiAmount: Double? = null
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Set only for PAY_LATER partners. In createUpiTransaction it chooses between the flat-amount
     * request and the term-based EMI request.
     */
    private var isPayLaterTxn = false
    /**
     * Set to "FLEXIBLE" for transaction type 4; otherwise parseCreditBalanceData chooses it. emiID
     * returns a plan id only when this is FLEXIBLE.
     */
    private var mPlanType: String? = null
    /**
     * Supplies rate, tenure, fee and plan id to the EMI branch of createUpiTransaction; emiID
     * reads it only when it is a CreditBalanceTerm.
     */
    private var mSelectedTerm: Term? = null
    /**
     * First built in prepareFundTransferData with the sanctioned limit as its amount, then
     * replaced in onViewCreated for pay-later partners; it also supplies the line setup fee.
     */
    private var mTransactionWrapper: TransactionWrapper<CreditBalanceTerm>? = null

    //CB data
    private var mMin: Double? = null
    /**
     * Smaller of the flexible-term maximum and the available limit, set only for action types 3
     * and 4; mRange is null whenever this is null.
     */
    private var mMax: Double? = null
    private var mRange: Double? = null
    /**
     * 3 sends CONFIRM_COLLECT and shows an expiry time; 4 sends SCAN_AND_PAY.
     */
    private var mActionType = 0
    private var mTransactionType = 0
    private var upiMerchantName: TextView? = null
    private var upiTxnAmount: TextView? = null
    private var btnAmountEdit: TextView? = null
    private var btnDecline: Button? = null
    private var btnProceed: Button? = null

    /**
     * Request code 51 matches the PIN check started by Proceed. Only RESULT_OK from it submits
     * APPROVED, so a cancelled PIN entry sends nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode,resultCode,data)
        if (requestCode == 51 && resultCode == Activity.RESULT_OK) {
            createUpiTransaction("APPROVED")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_upi_fund_transfer, container, false)
        upiMerchantName = view.findViewById(R.id.txt_merchant_name)
        upiTxnAmount = view.findViewById(R.id.txt_transaction_amount)
        btnAmountEdit = view.findViewById(R.id.btn_edit_amount)
        upiAmountDetailsView = view.findViewById(R.id.upi_amount_details_view)
        btnDecline = view.findViewById(R.id.btn_decline)
        btnProceed = view.findViewById(R.id.btn_proceed)
        val mArgumentBundle = arguments
        if (mArgumentBundle != null) {
            mActionType = mArgumentBundle.getInt(ARG_ACTION_TYPE)
            mTransactionType = mArgumentBundle.getInt(ARG_TRANSACTION_TYPE)
            // Fixing the plan as FLEXIBLE before prepareFundTransferData stops
            // parseCreditBalanceData from choosing FIXED. Every instance made by
            // newUpiTransactionInstance stores type 4.
            if (mTransactionType == 4) {
                mPlanType = "FLEXIBLE"
                prepareFundTransferData(arguments)
            }
        }
        // Editing the amount is handed to the hosting actionable with no data attached.
        btnAmountEdit?.setOnClickListener { actionable?.doAction("ACTION_ENTER_AMOUNT", null, null) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mArgumentBundle = arguments
        // The channel partner argument must be present, since the cast to a non-null
        // ChannelPartner throws when it is absent.
        val channelPartner = mArgumentBundle?.getSerializable(ARG_CHANNEL_PARTNER) as ChannelPartner
        val mArgumentsBundle = arguments!!.getBundle(ARG_UPI_BUNDLE)
        mProgressDialog = ViewUtils.getProgressDialog(activity, R.string.loading)
        upiAmount = mArgumentsBundle?.getString("amount")?.toDouble()
        if (upiAmountDetailsView != null) {
            upiAmountDetailsView!!.setUpiAmountDetailsViewActionListener(object : UpiTransactionAmountDetailsView.UpiAmountDetailsViewActionListener {
                override fun onAmountDetailsViewAction(action: Int) {
                    when (action) {
                        // Action 3 from the details view is treated as a decline, the same request
                        // the Decline button sends.
                        3 -> createUpiTransaction("DECLINE")
                    }
                }
            })
            upiAmountDetailsView!!.setActionType(mActionType)
            upiAmountDetailsView!!.setTransactionType(mTransactionType)
            // Keeps the partner and terms of the earlier wrapper but swaps the sanctioned limit
            // for the UPI amount, and fixes the view's selected amount to that value.
            if ("PAY_LATER" == channelPartner.channelPartner) {
                upiAmountDetailsView!!.setAmountSelected(upiAmount!!)
                mTransactionWrapper = TransactionWrapper(mTransactionWrapper!!.channelPartner, mTransactionWrapper?.terms, upiAmount!!, mPlanType)
                upiAmountDetailsView!!.setTransactionWrapper(mTransactionWrapper as TransactionWrapper<Term>)
                isPayLaterTxn = true
            }
            if (mActionType == 3) {
                // Collect requests need an expiryTimeStamp in the UPI bundle; the !! throws when
                // it is missing.
                upiAmountDetailsView!!.setExpiryTime(mArgumentsBundle?.getString("expiryTimeStamp")!!)
            }
        }
        upiTxnAmount?.text = StringUtils.getFormattedAmountWithSymbol(upiAmount!!)
        // Proceed opens the PIN lock screen to check the UPI PIN. The approval is sent only from
        // onActivityResult after it returns.
        btnProceed?.setOnClickListener { startActivityForResult(PinLockActivity.createIntent(activity, PinLockFragment.PinLockViewType.VALIDATE_UPI_PIN, "", "IN_APP_AUTH_KEY_UPI_PAYMENTS"), 51) }
        btnDecline?.setOnClickListener { createUpiTransaction("DECLINE") }
    }

    /**
     * Shows progress, builds the disbursal request and posts it. The approval string becomes the
     * collect review, and on success a DECLINE closes the activity while an approval shows a
     * status dialog.
     */
    private fun createUpiTransaction(@UpiTransactionDisbursal.UpiCollectReview approval: String) {
        mProgressDialog?.show()
        val upiTransactionDisbursal = UpiTransactionDisbursal()
        // The UPI bundle was stored with putParcelable under this same key. A null bundle leaves
        // the transaction reference and payee fields null.
        val mArgumentBundle = arguments!!.getParcelable<Bundle>("ARG_UPI_BUNDLE")
        if (mArgumentBundle != null && mArgumentBundle.containsKey("txnId")) {
            upiTransactionDisbursal.setTxnRefId(mArgumentBundle.getString("txnId"))
        }
        upiTransactionDisbursal.setPayeeVirAddr(mArgumentBundle?.getString("payeeVirAddr"))
        upiTransactionDisbursal.setPayeeName(mArgumentBundle?.getString("payeeName"))
        upiTransactionDisbursal.setPayeeCode(mArgumentBundle?.getString("payeeCode"))
        // Pay-later sends the UPI amount as both amount and total, with no interest, tenure or fee
        // fields.
        if (isPayLaterTxn) {
            upiTransactionDisbursal.setAmount(upiAmount!!)
            upiTransactionDisbursal.setTotalAmount(upiAmount!!)
            upiTransactionDisbursal.setEmiPlanId(emiID)
        } else {
            // Otherwise the amount is the details view's net transfer amount, and the EMI comes
            // from the selected CreditBalanceTerm.
            val selectedBuNPlan = mSelectedTerm as CreditBalanceTerm
            upiTransactionDisbursal.setAmount(upiAmountDetailsView!!.getDeductions()!!.netTransferAmount!!)
            upiTransactionDisbursal.setTotalAmount(upiAmountDetailsView!!.getDeductions()!!.netTransferAmount!!)
            upiTransactionDisbursal.setEmiPlanId(emiID)
            // Converts an annual percentage rate into a monthly fraction: 18 becomes 18 / 1200 =
            // 0.015.
            val rate = (selectedBuNPlan.interestRate / (12 * 100).toFloat()).toDouble()
            // The result of calculateEmi is negated, then rounded to two decimals by scaling by
            // 100: -4583.456 gives Math.round(458345.6) = 458346, which becomes 4583.46.
            var emi_value = Math.round(-1.0 * AppUtils.calculateEmi(rate, selectedBuNPlan.tenure.toDouble(), upiAmountDetailsView!!.getDeductions()!!.netTransferAmount!!, 0.0, false) * 100.0) / 100.0
            // Then rounded up to a whole unit: 4583.46 becomes 4584.0.
            emi_value = BigDecimal(emi_value).setScale(0, RoundingMode.CEILING).toDouble()
            upiTransactionDisbursal.setInterestRate(selectedBuNPlan.interestRate)
            upiTransactionDisbursal.setTenure(selectedBuNPlan.tenure)
            upiTransactionDisbursal.setEmiValue(emi_value)
            upiTransactionDisbursal.setProcessingFee(selectedBuNPlan.getProcessingFee(upiAmountDetailsView!!.getDeductions()!!.netTransferAmount!!))
            upiTransactionDisbursal.setLineSetupFee(mTransactionWrapper!!.channelPartner.deductionsFromWithdrawalAmount.lineSetupFee)
            // The broken-period interest is found by the localized title of the pre-EMI interest
            // deduction, so it relies on that text matching the deduction's label.
            upiTransactionDisbursal.setBrokenPeriodInterest(upiAmountDetailsView!!.getDeductions()!!.getDeductionAmount(getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi))!!)
        }
        upiTransactionDisbursal.setTransferType("VIR")
        if (mArgumentBundle != null && mArgumentBundle.containsKey("expiryTimeStamp")) {
            upiTransactionDisbursal.setExpiryTimestamp(mArgumentBundle.getString("expiryTimeStamp"))
        }
        upiTransactionDisbursal.setCollectReview(approval)
        // Any action type other than 3 or 4 leaves the transfer mode unset.
        if (mActionType == 4) {
            upiTransactionDisbursal.setTransferMode("SCAN_AND_PAY")
        } else if (mActionType == 3) {
            upiTransactionDisbursal.setTransferMode("CONFIRM_COLLECT")
        }
        val impsService = ImpsService(activity)
        impsService.disburseUpiTransaction(upiTransactionDisbursal, object : DomainCallback {
            override fun onSuccess(domainModel: DomainModel) {
                // The callback can arrive after the fragment is detached. Returning early avoids
                // using a null activity and leaves the progress dialog as it is.
                if (activity == null || !isAdded) {
                    return
                }
                mProgressDialog?.dismiss()
                // A successful decline finishes the activity with RESULT_OK. A successful approval
                // casts the model to UpiTransaction and shows its status dialog.
                if ("DECLINE" == approval) {
                    activity!!.setResult(Activity.RESULT_OK)
                    activity!!.finish()
                } else {
                    val upiTransaction = domainModel as UpiTransaction
                    val statusDialog: DialogFragment = UpiTransactionStatusDialogFragment.newInstance(upiTransaction)
                    statusDialog.show(fragmentManager!!, UpiTransactionStatusDialogFragment::class.java.simpleName)
                }
            }

            override fun onFailure(domainErrors: DomainErrors) {
                if (activity == null || !isAdded) {
                    return
                }
                mProgressDialog?.dismiss()
                // The message is built from domainErrors, with error_init_repayments passed as the
                // fallback resource. Both popup buttons only dismiss it, so the user stays on this
                // screen.
                val errorMessage = WebServiceResponse.getErrorMessage(activity, domainErrors, R.string.error_init_repayments)
                val errorDialog = ViewUtils.showErrorPopup(activity, fragmentManager, errorMessage)
                errorDialog!!.setListener(object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
                    override fun onConfirm() {
                        errorDialog.dismiss()
                    }

                    override fun onCancel() {
                        errorDialog.dismiss()
                    }
                })
            }
        })
    }

    /**
     * Returns the selected term's emiPlanId only for a FLEXIBLE plan whose selected term is a
     * CreditBalanceTerm. Every other case returns an empty string, never null.
     */
    private val emiID: String?
        get() {
            if ("FLEXIBLE" == mPlanType) {
                if (mSelectedTerm != null && mSelectedTerm is CreditBalanceTerm) {
                    return (mSelectedTerm as CreditBalanceTerm).emiPlanId
                }
            }
            return ""
        }


    /**
     * Needs a non-null partner. Example: a flexible maximum of 50000 and an available limit of
     * 30000 give mMax 30000, and with a minimum of 5000, mRange is 25000.
     */
    private fun parseCreditBalanceData(channelPartner: ChannelPartner?) {
        mMin = channelPartner!!.flexibleTermsMinimum
        CreditLineManager.getInstance().activeCreditLine.maxLimit
        if (mActionType == 3 || mActionType == 4) {
            mMax = Math.min(channelPartner.flexibleTermsMaximum, channelPartner.limit.available)
        }
        mRange = if (mMax != null) mMax!! - mMin!! else null
        if (mPlanType == null) {
            // Chooses only when no plan type is set yet: FIXED if the partner reports too little
            // balance for flexible plans for this action type, otherwise FLEXIBLE.
            mPlanType = if (channelPartner.isInsufficientBalanceForFlexiblePlans(mActionType)) "FIXED" else "FLEXIBLE"
        }
    }

    /**
     * Terms are fetched for the plan type against the sanctioned limit. The wrapper is created
     * only once, so a later call keeps the first one.
     */
    private fun prepareFundTransferData(bundle: Bundle?) {
        val channelPartner = bundle?.getSerializable(ARG_CHANNEL_PARTNER) as ChannelPartner
        parseCreditBalanceData(channelPartner)
        val terms = channelPartner.getTermsForPlanType(mPlanType, channelPartner.limit.sanctioned)
        if (mTransactionWrapper == null) {
            mTransactionWrapper = TransactionWrapper(channelPartner, terms, channelPartner.limit.sanctioned, mPlanType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_CHANNEL_PARTNER = "channel_partner"
        private const val ARG_UPI_BUNDLE = "ARG_UPI_BUNDLE"
        private const val ARG_ACTION_TYPE = "action_type"
        private const val ARG_TRANSACTION_TYPE = "transaction_type"
        /**
         * The transaction type is always 4, so every fragment made here follows the FLEXIBLE path.
         * The UPI bundle must hold "amount", and for action type 3 also "expiryTimeStamp".
         */
        @JvmStatic
        fun newUpiTransactionInstance(channelPartner: ChannelPartner?, actionType: Int, bundle: Bundle?): UpiFundTransferItemFragment {
            val args = Bundle()
            args.putInt(ARG_ACTION_TYPE, actionType)
            args.putInt(ARG_TRANSACTION_TYPE, 4)
            args.putParcelable(ARG_UPI_BUNDLE, bundle)
            args.putSerializable(ARG_CHANNEL_PARTNER, channelPartner)
            val fragment = UpiFundTransferItemFragment()
            fragment.arguments = args
            return fragment
        }

        private const val ARG_TRANSACTION = "transaction"
    }

    override fun bindDataToView(model: DomainModel) {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }
}
