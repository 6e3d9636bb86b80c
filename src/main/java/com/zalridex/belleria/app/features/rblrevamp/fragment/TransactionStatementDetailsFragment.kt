/*
 * Shows a credit bill summary: the billing cycle, total and minimum amount due, due date and last
 * payment, with buttons that open statement lists, help and a payment link. onViewCreated picks
 * one of two data sources. When the RBL partner condition and the SDK preference both hold and the
 * user is registered with the SDK, it asks RBLSdkHelper for the card limit, then the card
 * description, then the billing cycles. In every other case it loads statements through
 * MyTransactionService and binds them in bindData. mBinding and mProgressDialog are set in
 * onCreateView and used by every later callback, and onClick reads the statements model and the
 * SDK flags stored along the way.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.fasterxml.jackson.core.type.TypeReference
import com.google.gson.Gson
import com.belleria.support.domain.FaqInit
import com.zalridex.common.framework.fragment.AppBaseFragment
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.FragmentTransactionsBillDetailsBinding
import com.zalridex.belleria.app.features.rblrevamp.activity.TransactionListActivity
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.flutter.rbl.RBLErrorCodes
import com.zalridex.belleria.app.flutter.rbl.RBLMethodCallback
import com.zalridex.belleria.app.flutter.rbl.RBLNativeMethod
import com.zalridex.belleria.app.flutter.rbl.RBLResponseModel
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity
import com.zalridex.belleria.app.libs.transaction.v2.TransactionListFragment
import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.PartnerSpecific
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.melveren.helper.common.TransactionCycle
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse

/**
 * Serves as the click listener for the six views wired in onViewCreated; onClick chooses what to
 * do by view id.
 */
class TransactionStatementDetailsFragment : AppBaseFragment(), View.OnClickListener {

    /**
     * Read only through getUNBILLED in this class.
     */
    private val UNBILLED = "UNBILLED"

    /**
     * Holds the unbilled statement once getStatementDetails fetches it with an empty statement id.
     * onClick builds an empty model with count 0 when it is still null.
     */
    private var mUnbilledStatement: AllStatementModel? = null

    /**
     * Set in onCreateView. onViewCreated and the SDK callbacks dereference it with !!, so they
     * assume the view still exists when they run.
     */
    var mBinding: FragmentTransactionsBillDetailsBinding? = null
    private var mUnbilledListFragment: TransactionListFragment? = null

    /**
     * Holds the last model passed to bindData, kept even when that model is null. onClick and
     * getStatementDetails read it for the billed statement id, title and amount.
     */
    private var statements: AllBillDetailsModel? = null
    /**
     * Created in onCreateView, shown before each service call and dismissed in that call's
     * callbacks.
     */
    var mProgressDialog: ProgressDialog? = null

    /**
     * Both flags are set once in onViewCreated. Together they decide what the
     * unbilled-transactions button opens.
     */
    private var rblSdkEnabled: Boolean = false
    private var isUserRegistered = false

    /**
     * Stores the model before any checks so later clicks see it even when binding stops early. A
     * null model leaves the views untouched, and a missing cycle start or end date swaps the
     * content for the error pane.
     */
    private fun bindData(statements: AllBillDetailsModel?) {
        this.statements = statements
        if (statements == null) {
            return
        }
        if (statements.statementCycleEndDate == null || statements.statementCycleStartDate == null) {
            showErrorPane()
            return
        }
        val mtApp = MTApplication.getInstance()
        val partner = mtApp.partnerBank
        val isCreditCardSupportedPartner = PartnerBankUtils.isCreditCardSupportedPartner()
        // For partners without credit-card support, a statement id that is empty or the literal
        // text "null" hides the billed-details entry. An empty id would otherwise send its click
        // down the unbilled branch of getStatementDetails.
        if (!isCreditCardSupportedPartner && (TextUtils.isEmpty(statements.statementId)
                    || "null".equals(statements.statementId, ignoreCase = true))
        ) {
            mBinding?.billedAmountDetails?.visibility = View.GONE
        }

        mBinding?.billingCycle?.text = MyTransactionsActivity.getBillDateRange(statements)

        // Negative amounts are shown as zero. For example, a bill amount of -250.0 displays as the
        // formatted 0.0, while statements.billAmount itself keeps -250.0.
        var totalAmount = statements.billAmount
        if (statements.billAmount < 0) {
            totalAmount = 0.0
        }
        mBinding?.billingAmountDue?.text = StringUtils.getFormattedIndianCurrencyWithSymbol(totalAmount)
        var minimumAmount = statements.madAmount
        if (minimumAmount < 0) {
            minimumAmount = 0.0
        }
        mBinding?.minimumAmountDue?.text = StringUtils.getFormattedIndianCurrencyWithSymbol(minimumAmount)
        // Fills the format resource with a day suffix computed from the due date, so the pattern
        // depends on the date being formatted. The last payment date below is handled the same
        // way.
        val dateFormat = getString(
            R.string.statement_date_format,
            DateUtils.getDateFormatWithSuffix(statements.paymentDueDate)
        )
        mBinding?.dueDate?.text = DateUtils.getFormattedDate(statements.paymentDueDate, dateFormat)
        val lastTxnAmount = statements.lastPaymentAmount
        val lastPaymentAmount = lastTxnAmount?.toString()

        val lastPaymentDate = statements.lastPaymentDate
        // A null, empty or "null" amount string hides the last-payment pane. Otherwise the string
        // is parsed back to a Double for currency formatting, and the !! below only runs once the
        // empty check has passed.
        if (TextUtils.isEmpty(lastPaymentAmount) || lastPaymentAmount.equals(
                "null",
                ignoreCase = true
            )
        ) {
            mBinding?.paneLastPayment?.visibility = View.GONE
        } else {
            val mDateDfFormat = getString(
                R.string.statement_date_format,
                DateUtils.getDateFormatWithSuffix(lastPaymentDate)
            )
            val lastPaymentAmountInIC = StringUtils.getFormattedIndianCurrencyWithSymbol(
                lastPaymentAmount!!.toDouble()
            )
            mBinding?.tvLastPaymentDate?.text = DateUtils.getFormattedDate(
                lastPaymentDate,
                mDateDfFormat
            )
            mBinding?.tvLastPayment?.text = lastPaymentAmountInIC
            mBinding?.paneLastPayment?.visibility = View.VISIBLE
        }
        // Runs after every field is set, so its zero-amount check can hide views this method made
        // visible.
        showNoBillDetails()
    }

    /**
     * Binds the SDK's limit response: the amounts come straight from the response, and the due
     * date is normalised to yyyy-MM-dd and then shown as "MMM dd, yyyy". The billing cycle text
     * arrives later, through the asynchronous callbacks started in getBillingCycles.
     */
    private fun bindRblData(rblSdkHelper: RBLSdkHelper, response: DashboardAvailableLimitAndAmountResponse) {
        getBillingCycles(rblSdkHelper)
        mBinding!!.billingAmountDue.text =
            StringUtils.getFormattedIndianCurrencyWithSymbol(response.totalAmountDue.toDouble())
        mBinding!!.minimumAmountDue.visibility = View.VISIBLE
        mBinding!!.billedAmountDetails.visibility = View.GONE
        mBinding!!.minimumAmountDue.text =
            StringUtils.getFormattedIndianCurrencyWithSymbol(response.minimumAmount.toDouble())
        val inputDate: String =
            DateUtils.getDateInDefaultFormat(response.paymentDueDate, "yyyy-MM-dd")
        mBinding!!.dueDate.text = DateUtils.getFormattedDate(inputDate, "MMM dd, yyyy")
    }

    /**
     * Chains two SDK calls. getBillingCycles is requested on a new helper only after
     * getCardDescription succeeds, and the card data itself is not used. Each call logs an
     * analytics event before it starts, and a failure event that includes the error serialized
     * with Gson when the error is an RBLResponseModel.
     */
    private fun getBillingCycles(rblSdkHelper: RBLSdkHelper) {
        AnalyticsManager.trackRblSdkApi(
            mapOf(
                "event_origin" to "platform_android",
                "event_name" to "getCardDescription",
            )
        )
        rblSdkHelper.getCardDescription(object : RBLMethodCallback {
            override fun onFailure(error: Any?) {
                // Only an RBLResponseModel carries an error code. SESSION_EXPIRED shows the logout
                // dialog, and any other failure here is only logged, so the cycle views keep their
                // layout values.
                val isHandled = error is RBLResponseModel
                if (isHandled && (error as RBLResponseModel).errorCode == RBLErrorCodes.SESSION_EXPIRED) {
                    rblSdkHelper.showLogoutUserDialog(requireActivity())
                }
                val params = mutableMapOf(
                    "event_origin" to "platform_flutter_android",
                    "event_name" to "getCardDescription"
                )
                if (isHandled) {
                    params["event_properties"] = Gson().toJson(error)
                }
                AnalyticsManager.trackRblSdkFailure(params.toMap())
            }

            override fun onSuccess(cardData: Any?) {
                AnalyticsManager.trackRblSdkApi(
                    mapOf(
                        "event_origin" to "platform_android",
                        "event_name" to "getBillingCycles",
                    )
                )
                val helper = RBLSdkHelper()
                helper.getBillingCycles(object : RBLMethodCallback {
                    override fun onFailure(error: Any?) {
                        // A cycle failure hides both the billing-date label and the cycle text.
                        // Session expiry gets the logout dialog; every other error gets the
                        // generic toast.
                        mProgressDialog!!.dismiss()
                        mBinding!!.billingDateLabel.visibility = View.GONE
                        mBinding!!.billingCycle.visibility = View.GONE

                        val isHandled = error is RBLResponseModel
                        if (isHandled && (error as RBLResponseModel).errorCode == RBLErrorCodes.SESSION_EXPIRED) {
                            rblSdkHelper.showLogoutUserDialog(requireActivity())
                        } else {
                            ViewUtils.showErrorToast(getActivity(), R.string.error_generic)
                        }
                        val params = mutableMapOf(
                            "event_origin" to "platform_flutter_android",
                            "event_name" to "getBillingCycles"
                        )
                        if (isHandled) {
                            params["event_properties"] = Gson().toJson(error)
                        }
                        AnalyticsManager.trackRblSdkFailure(params.toMap())
                    }

                    override fun onSuccess(res: Any?) {
                        // Any result that is not a non-empty ArrayList whose first element is a
                        // TransactionCycle becomes an empty list. Only the first element's type is
                        // checked before the cast.
                        val data: List<TransactionCycle> =
                            if (res is ArrayList<*> && res.isNotEmpty() && res.first() is TransactionCycle) {
                                res as MutableList<TransactionCycle>
                            } else {
                                mutableListOf()
                            }
                        // Shows the element at index 1, so at least two cycles are needed. For
                        // example, a three-item list shows data[1]'s dates, while a one-item list
                        // hides only the label and leaves the cycle text as it was.
                        if (data.count() >= 2) {
                            val cycle: TransactionCycle = data[1]
                            mBinding!!.billingCycle.text = cycle.currentBillingCycleDates
                        }else{
                            mBinding!!.billingDateLabel.visibility = View.GONE
                        }
                    }
                })
            }
        })
    }

    /**
     * Requests all statements with a null first argument. Both callbacks return early once the
     * fragment is detached. Success casts the result to AllBillDetailsModel and binds it; failure
     * sets the bill-details error text and shows the error pane.
     */
    private fun getBillingDetails() {
        mProgressDialog!!.show()
        val myTransactionService = MyTransactionService(activity)
        myTransactionService.getAllStatements(null, object : DomainCallback {
            override fun onFailure(obj: DomainErrors) {
                if (!isAdded) {
                    return
                }
                mProgressDialog!!.dismiss()
                mBinding?.txtTransactionsError?.setText(R.string.error_bill_details)
                showErrorPane()
            }

            override fun onSuccess(obj: DomainModel) {
                if (!isAdded) {
                    return
                }
                // bindData accepts a null model, so a null cast result only skips binding; the
                // dialog is dismissed either way.
                bindData(obj as AllBillDetailsModel?)
                mProgressDialog!!.dismiss()
            }
        })
    }

    fun getUNBILLED() = UNBILLED

    /**
     * Parses a bundled JSON asset through AppUtils.parseFile. The anonymous Jackson TypeReference
     * carries the target type to the parser.
     */
    private fun getMockBillDetailsResponse() : AllBillDetailsModel {
        return AppUtils.parseFile(context, "my_transactions_bill_details.json", object : TypeReference<AllBillDetailsModel>() {})
    }

    /**
     * Same as above, for a single statement asset.
     */
    private fun getMockUnbilledStatement() : AllStatementModel {
        return AppUtils.parseFile(context, "my_transactions_statement.json", object : TypeReference<AllStatementModel>() {})
    }

    /**
     * An empty statementId means the unbilled statement, with a title from resources and a total
     * of 0.0. Any other id takes its title from the bound model's date range and its total from
     * billAmount, so statements must be non-null on that path. These values are fixed before the
     * asynchronous call so the callbacks use them as they were when the request started.
     */
    private fun getStatementDetails(sourceId: String?, statementId: String?) {
        val myTransactionService = MyTransactionService(
            activity
        )
        val isUnbilled: Boolean
        val title: String
        val totalAmount: Double
        if (TextUtils.isEmpty(statementId)) {
            isUnbilled = true
            title = getString(R.string.unbilled_statement_title)
            totalAmount = 0.0
        } else {
            isUnbilled = false
            title = MyTransactionsActivity.getBillDateRange(statements)
            totalAmount = statements!!.billAmount
        }

        mProgressDialog!!.show()
        myTransactionService.getBillStatements(object : DomainCallback {
            override fun onFailure(domainErrors: DomainErrors) {
                if (!isAdded) {
                    return
                }
                mProgressDialog!!.dismiss()
                ViewUtils.showErrorToast(activity, R.string.error_generic)
            }

            override fun onSuccess(domainModel: DomainModel) {
                if (!isAdded) {
                    return
                }
                mProgressDialog!!.dismiss()
                // An unbilled result is stored for later clicks and shows the EMI-eligible count
                // only when it is above zero. A billed result opens TransactionListActivity right
                // away, with 3 as its second argument.
                if (isUnbilled) {
                    mUnbilledStatement = domainModel as AllStatementModel
                    mUnbilledStatement?.let {
                        if (it.emiEligibleTxns > 0) {
                            mBinding?.tvEmiEligibleTransactions?.visibility = View.VISIBLE
                            mBinding?.tvEmiEligibleTransactions?.let {
                                it.text = getString(
                                    R.string.txn_eligible_emi,
                                    mUnbilledStatement?.emiEligibleTxns.toString()
                                )
                            }
                        }
                    }
                } else {
                    val intent = TransactionListActivity.createIntent(
                        requireContext(), 3,
                        domainModel as AllStatementModel, title, totalAmount, isUnbilled
                    )
                    activity?.startActivity(intent)
                }
            }
        }, sourceId, statementId)
    }

    /**
     * Hides the whole content view and shows the error pane; nothing in the class switches back.
     */
    private fun showErrorPane() {
        mBinding?.contentView?.visibility = View.GONE
        mBinding?.paneErrorTransactionsList?.visibility = View.VISIBLE
    }

    /**
     * Called only from bindData after statements has been set to a non-null model, so the !! holds
     * there. The exact 0.0 test hides the pay button and billed entry; a negative amount such as
     * -5.0 keeps them visible even though it is displayed as zero.
     */
    private fun showNoBillDetails() {
        if (statements!!.billAmount == 0.0) {
            mBinding?.billingMakePaymentButton?.visibility = View.INVISIBLE
            mBinding?.billedAmountDetails?.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Does nothing until bindData has stored a model. The id is passed as is, so an empty
            // one takes the unbilled branch.
            R.id.billed_amount_details -> {
                if (statements != null) {
                    getStatementDetails(null, statements!!.statementId)
                }
            }
            R.id.total_amount_due_view -> {
                // Toggles the minimum-amount row between VISIBLE and GONE, and only for partners
                // with credit-card support.
                if (PartnerBankUtils.isCreditCardSupportedPartner()) {
                    mBinding?.viewMinimumAmountDue?.let {
                        val isHidden = it.visibility == View.GONE
                        it.visibility = if (isHidden) View.VISIBLE else View.GONE
                    }
                }
            }
            R.id.billing_need_help_button -> {
                val intent = FaqInit.billingDetailsFaqIntent(requireContext())
                startActivity(intent)
            }
            R.id.billing_make_payment_button -> {
                // Opens the payment URL from resources in whatever app handles ACTION_VIEW.
                // startActivity throws ActivityNotFoundException if no app can handle it.
                val makePaymentIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.rbl_make_payment_url))
                )
                startActivity(makePaymentIntent)
            }
            R.id.view_unbilled_transactions -> {
                // With the SDK enabled and the user registered, opens the unbilled list natively,
                // using an empty model with count 0 if no statement was fetched. Otherwise it
                // opens the Flutter screen at Route.RblBaseRoute.
                if (rblSdkEnabled && isUserRegistered) {
                    if (mUnbilledStatement == null) {
                        mUnbilledStatement = AllStatementModel()
                        mUnbilledStatement?.count = 0
                    }
                    val intent = TransactionListActivity.createIntent(
                        requireContext(),
                        3,
                        mUnbilledStatement,
                        getString(R.string.unbilled_statement_title),
                        0.0,
                        true
                    )
                    activity?.startActivity(intent)
                } else {
                    val context = requireContext()
                    val intent = FlutterPluginActivity.createIntent(context, Route.RblBaseRoute)
                    requireActivity().startActivity(intent)
                }
            }
            R.id.view_transaction_history -> {
                // Passes an empty model to the history list. The bound statement is kept for
                // billed-detail clicks.
                val intent = TransactionListActivity.createIntent(
                    requireContext(),
                    0,
                    AllBillDetailsModel(),
                    getString(R.string.all_bill_details_title)
                )
                activity?.startActivity(intent)
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // attaches it.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transactions_bill_details,
            container,
            false
        )
        // Only created here; it is shown by the service calls.
        mProgressDialog = ViewUtils.getProgressDialog(activity, R.string.loading_progress)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set mBinding. Listeners are attached before any
        // partner-specific visibility is applied.
        mBinding!!.billedAmountDetails.setOnClickListener(this)
        mBinding!!.totalAmountDueView.setOnClickListener(this)
        mBinding!!.billingNeedHelpButton.setOnClickListener(this)
        mBinding!!.billingMakePaymentButton.setOnClickListener(this)
        mBinding!!.viewUnbilledTransactions.setOnClickListener(this)
        mBinding!!.viewTransactionHistory.setOnClickListener(this)
        // The casts assume both drawable resources are shape drawables. Corner radius and stroke
        // are then set in code from dimension and colour resources.
        val needHelpBg: GradientDrawable = ContextCompat.getDrawable(
            requireActivity(), R.drawable.bg_button_hollow_dark
        ) as GradientDrawable
        needHelpBg.cornerRadius =
            resources.getDimensionPixelSize(R.dimen.button_default_radius).toFloat()
        mBinding!!.billingNeedHelpButton.background = needHelpBg
        val makePaymentBg: GradientDrawable = ContextCompat.getDrawable(
            requireActivity(), R.drawable.bg_button_solid_default
        ) as GradientDrawable
        makePaymentBg.setStroke(
            resources.getDimensionPixelSize(R.dimen.border_stroke_width),
            ContextCompat.getColor(
                requireActivity(),
                R.color.button_base
            )
        )
        mBinding!!.billingMakePaymentButton.background = makePaymentBg
        // Partners without credit-card support get the statement-generated and auto-debit labels
        // and lose the pay button, unbilled link and minimum-due row. MUSKMELON then drops the
        // auto-debit message and uses the due-date label.
        if (!PartnerBankUtils.isCreditCardSupportedPartner()) {
            mBinding!!.billingDateLabel.setText(R.string.transaction_statement_generated_title)
            mBinding!!.billingDueDateLabel.setText(R.string.transaction_auto_debit_title)
            mBinding!!.billingMakePaymentButton.visibility = View.INVISIBLE
            mBinding!!.viewUnbilledTransactions.visibility = View.GONE
            mBinding!!.viewMinimumAmountDue.visibility = View.GONE
            mBinding!!.txtAutoDebitMsg.visibility = View.VISIBLE
            if (BelleRiaPartner.MUSKMELON == MTApplication.getInstance().partnerBank) {
                mBinding!!.txtAutoDebitMsg.visibility = View.GONE
                mBinding!!.billingDueDateLabel.setText(R.string.transaction_due_date)
            }
        } else {
            // For credit-card partners, the total-due label includes the partner sync time,
            // formatted with its own day suffix, when that time is set.
            val activeChannel = CreditLineManager.getInstance().activeChannel
            activeChannel.partnerSyncedTs?.let {
                val dateFormat = getString(
                    R.string.statement_date_format,
                    DateUtils.getDateFormatWithSuffix(it)
                )
                mBinding!!.totalDueLabel.text = getString(
                    R.string.transaction_total_amount_due_label,
                    DateUtils.getFormattedDate(it, dateFormat)
                )
            }
        }
        // The SDK path requires both the RBL partner condition and the preference flag; the helper
        // exists only then. Only a registered user goes through the SDK, and everyone else loads
        // statements through getBillingDetails.
        rblSdkEnabled = PartnerSpecific.condition(BelleRiaPartner.RBL)
                && MTApplication.getInstance().preferences.isRblSdkEnabled
        val rblSdkHelper = if (rblSdkEnabled) RBLSdkHelper() else null

        if (rblSdkHelper != null && rblSdkHelper.isUserRegistered()) {
            isUserRegistered = true
            AnalyticsManager.trackRblSdkApi(
                mapOf(
                    "event_origin" to "platform_android",
                    "event_name" to RBLNativeMethod.GetAvailableCardLimit,
                )
            )
            rblSdkHelper.getAvailableCardLimit(
                object : RBLMethodCallback {
                    override fun onFailure(error: Any?) {
                        mProgressDialog!!.dismiss()
                        showErrorPane()

                        val isHandled = error is RBLResponseModel
                        if (isHandled && (error as RBLResponseModel).errorCode == RBLErrorCodes.SESSION_EXPIRED) {
                            rblSdkHelper.showLogoutUserDialog(requireActivity())
                        }else{
                            ViewUtils.showErrorToast(getActivity(), R.string.error_generic)
                        }

                        val params = mutableMapOf(
                            "event_origin" to "platform_android",
                            "event_name" to RBLNativeMethod.GetAvailableCardLimit
                        )
                        if (isHandled) {
                            params["event_properties"] = Gson().toJson(error)
                        }
                        AnalyticsManager.trackRblSdkFailure(params.toMap())
                    }

                    override fun onSuccess(data: Any?) {
                        // Results of any other type are ignored, which leaves the amount views in
                        // their layout state.
                        if (data is DashboardAvailableLimitAndAmountResponse) {
                            bindRblData(RBLSdkHelper(), data)
                        }
                    }
                }
            )
        } else {
            getBillingDetails()
        }
    }

    /**
     * Forwards the refresh to the unbilled list fragment when one is set; otherwise it does
     * nothing.
     */
    fun refreshData() {
        mUnbilledListFragment?.refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
