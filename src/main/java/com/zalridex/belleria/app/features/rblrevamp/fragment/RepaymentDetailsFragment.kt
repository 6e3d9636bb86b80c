/*
 * Shows the user's latest repayment (date and amount) and how many repayments there are, loading
 * the data either from the RBL SDK or from the app's transaction service. onCreateView caches
 * every view reference and builds the progress dialog. onViewCreated then shows the partner note,
 * styles the help button and starts getAllRepayments. Each loading path dismisses the dialog and
 * either passes an AllStatementModel to bindData or switches to the error pane through
 * showErrorPane. The view fields are dereferenced with !!, so loading must only start after
 * onCreateView has assigned them.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment

import android.app.ProgressDialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.zalridex.belleria.app.features.rblrevamp.activity.TransactionListActivity
import com.zalridex.belleria.app.flutter.rbl.RBLErrorCodes
import com.zalridex.belleria.app.flutter.rbl.RBLMethodCallback
import com.zalridex.belleria.app.flutter.rbl.RBLResponseModel
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.flutter.rbl.RblSdkModelConvertor
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.PartnerSpecific
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse

class RepaymentDetailsFragment : AppBaseFragment() {
    /**
     * All view fields stay null until onCreateView assigns them, and every later use dereferences
     * them with !!.
     */
    private var lastPaymentDate: TextView? = null
    private var lastAmountReceived: TextView? = null
    private var errorText: TextView? = null
    private var repaymentNote: TextView? = null
    private var needHelpButton: Button? = null
    private var repaymentsView: View? = null
    private var contentView: View? = null
    private var errorPane: View? = null
    private var repaymentsCountLabel: TextView? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Returns early when the fragment is detached or the model is null. A count of 0 shows the
     * error pane instead of the summary.
     */
    private fun bindData(model: AllStatementModel?) {
        if (!isAdded) return
        if (model == null) return
        if (model.count == 0) {
            showErrorPane()
            return
        }
        repaymentsCountLabel!!.text = getString(R.string.transactions_count, model.count)
        // Shows transactions[0] as the last payment. A non-zero count therefore requires the list
        // to hold at least one entry, or this index throws.
        val transaction: StatementDetailsModel =
            model.transactions[0]
        // Builds the format pattern from the suffix of this transaction's own day, then formats
        // that same date with it.
        val dateFormat = requireContext().getString(
            R.string.repayments_date_format,
            DateUtils.getDateFormatWithSuffix(transaction?.transactionDate)
        )
        lastPaymentDate!!.text =
            DateUtils.getFormattedDate(transaction?.transactionDate, dateFormat)
        lastAmountReceived!!.text =
            StringUtils.getFormattedIndianCurrencyWithSymbol(transaction.transactionAmount)
        // The tap opens the full list after a 200 ms delay. isAdded is checked again inside
        // because the fragment can detach during the wait, and requireContext would then throw.
        repaymentsView!!.setOnClickListener {
            Handler().postDelayed({
                if (!isAdded) return@postDelayed
                val intent = TransactionListActivity.createIntent(
                    requireContext(),
                    2,
                    model,
                    getString(R.string.all_repayments_title),
                    0.0,
                    false
                )
                activity?.startActivity(intent)
            }, 200)
        }
    }

    /**
     * An RBLSdkHelper is created only when the partner is RBL and the SDK preference is enabled.
     * Otherwise it is null, which routes the request to MyTransactionService.
     */
    private fun getAllRepayments() {
        val rblSdkHelper = if (PartnerSpecific.condition(BelleRiaPartner.RBL)
            && MTApplication.getInstance().preferences.isRblSdkEnabled
        ) {
            RBLSdkHelper()
        } else {
            null
        }
        // An RBL build whose user is not registered with the SDK also falls back to the service
        // path below.
        if (rblSdkHelper != null && rblSdkHelper.isUserRegistered()) {
            AnalyticsManager.trackRblSdkApi(
                mapOf(
                    "event_origin" to "platform_android",
                    "event_name" to "getRepaymentData"
                )
            )
            // Asks the SDK for the window from twelve months ago up to today.
            val startDate = DateUtils.get12MonthOldDate()
            val endDate = DateUtils.getTodayDate()

            rblSdkHelper.getRepaymentData(startDate, endDate, object : RBLMethodCallback {
                // Shows the error message and pane. A session-expired RBLResponseModel
                // additionally opens the logout dialog, but only while the fragment is attached,
                // since requireActivity would throw otherwise.
                override fun onFailure(`object`: Any?) {
                    errorText!!.setText(R.string.error_repayments)
                    progressDialog!!.dismiss()
                    showErrorPane()

                    if (isAdded && `object` is RBLResponseModel
                        && `object`.errorCode == RBLErrorCodes.SESSION_EXPIRED
                    ) {
                        rblSdkHelper.showLogoutUserDialog(requireActivity())
                    }
                    // Kept mutable so the Gson JSON of an RBLResponseModel can be added as
                    // event_properties. Other failure objects are tracked without properties.
                    val map = mutableMapOf(
                        "event_origin" to "platform_android",
                        "event_name" to "getRepaymentData",
                    )
                    if (`object` is RBLResponseModel) {
                        val properties = Gson().toJson(`object`)
                        map["event_properties"] = properties
                    }
                    AnalyticsManager.trackRblSdkFailure(map.toMap())
                }

                override fun onSuccess(`object`: Any?) {
                    progressDialog!!.dismiss()
                    // The cast throws ClassCastException if the SDK returns any other type.
                    // Converting to AllStatementModel lets both paths share bindData.
                    val response = `object` as ViewPaymentHistoryResponse
                    val allStatementModel =
                        RblSdkModelConvertor.convertRepaymentModel(response)
                    bindData(allStatementModel)
                }
            })
        } else {
            // Service path. Both callbacks return early when detached, so no view is touched after
            // the fragment leaves its activity.
            MyTransactionService(this.activity).getAllRepayments(object : DomainCallback {
                override fun onFailure(obj: DomainErrors) {
                    if (!isAdded) return
                    errorText!!.setText(R.string.error_repayments)
                    progressDialog!!.dismiss()
                    showErrorPane()
                }

                override fun onSuccess(obj: DomainModel) {
                    if (!isAdded) return
                    // Assumes the service delivers an AllStatementModel for this request; any
                    // other DomainModel makes the cast throw.
                    val model: AllStatementModel = obj as AllStatementModel
                    bindData(model)
                    progressDialog!!.dismiss()
                }
            })
        }
    }

    /**
     * Parses the named JSON file through AppUtils.parseFile, with the TypeReference giving Jackson
     * the generic target type.
     */
    private fun getMockRepaymentsResponse(): AllStatementModel {
        val jsonFileName = "my_transactions_repayments.json"
        val typeRef = object : TypeReference<AllStatementModel>() {}
        return AppUtils.parseFile(context, jsonFileName, typeRef)
    }

    /**
     * Replaces the whole content area with the error pane, rather than showing both.
     */
    private fun showErrorPane() {
        contentView!!.visibility = View.GONE
        errorPane!!.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_transaction_repayments, container, false)
        lastPaymentDate = view.findViewById(R.id.last_payment_date)
        lastAmountReceived = view.findViewById(R.id.amount_received)
        errorText = view.findViewById(R.id.txt_transactions_error)
        repaymentNote = view.findViewById(R.id.dmi_repayment_note)
        needHelpButton = view.findViewById(R.id.repayments_need_help_button)
        repaymentsView = view.findViewById(R.id.view_repayments)
        contentView = view.findViewById(R.id.content_view)
        errorPane = view.findViewById(R.id.pane_error_transactions_list)
        repaymentsCountLabel = view.findViewById(R.id.repayments_count_label)
        // Created once per view. Both loading paths dismiss this dialog on success and on failure.
        progressDialog = ViewUtils.getProgressDialog(activity, R.string.loading_progress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only for these partners is the repayment note made visible; for any other partner it
        // keeps its inflated visibility.
        if (PartnerSpecific.condition(
                BelleRiaPartner.DMI,
                BelleRiaPartner.MUSKMELON,
                BelleRiaPartner.INCRED,
                BelleRiaPartner.LENDBOX,
                BelleRiaPartner.CREDITSAISON,
                BelleRiaPartner.HDBFS,
                BelleRiaPartner.TAPSTART,
                BelleRiaPartner.CHOLAMANDALAM,
                BelleRiaPartner.FULLERTON
            )
        ) {
            repaymentNote!!.visibility = View.VISIBLE
        }

        // Called here so that every view field used by the callbacks has already been assigned.
        getAllRepayments()

        // The hollow-button drawable is cast to GradientDrawable so its corner radius can be set
        // from the default button radius dimension.
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.bg_button_hollow_dark
        ) as GradientDrawable?
        drawable!!.cornerRadius = resources.getDimensionPixelSize(R.dimen.button_default_radius)
            .toFloat()
        needHelpButton!!.background = drawable
        // Opens the repayment-details FAQ screen built by FaqInit.
        needHelpButton!!.setOnClickListener {
            startActivity(FaqInit.repaymentDetailsFaqIntent(requireContext()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
