/*
 * Shows the user's repayment screen. It fetches a RepaymentDataModel through MyTransactionService,
 * copies its status fields into the fragment's own fields, and then afterFetch decides which cards
 * and layouts are visible from those fields. The fetch starts in onViewCreated behind a progress
 * dialog, either immediately or after a 1700 ms delay when arguments were supplied. afterFetch
 * branches on repaymentCardStatus for the main card, on autoPayStatus for the auto-pay sections
 * and on lastPayment for the last-payment area. Taps go to the host through actionable.doAction or
 * open bottom sheets, and a successful return from the e-mandate flow records the application in
 * preferences and fetches again.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService
import com.zalridex.belleria.app.databinding.FragmentRepaymentItemBinding
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel
import com.zalridex.belleria.app.features.repaymentV2.model.AutoPayApplicationStatus
import com.zalridex.belleria.app.features.repaymentV2.model.LastPayment
import com.zalridex.belleria.app.features.repaymentV2.model.RepaymentDataModel
import com.zalridex.belleria.app.features.repaymentV2.model.StatusFlowData
import com.zalridex.belleria.app.features.repaymentV2.model.StatusFlowItem
import com.zalridex.belleria.app.features.repaymentV2.view.RepaymentCardView
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.TestResponse
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

import timber.log.Timber

class RepaymentItemFragment : MTPageItemFragment<DomainModel?>() {
    private lateinit var progressDialog: ProgressDialog
    /**
     * Replaced on every successful fetch, and passed whole as a Serializable to bottom sheets and
     * host actions, so those receive whatever the latest response held.
     */
    private var repaymentDataModel = RepaymentDataModel()
    /**
     * Keeps its default until a response carries a non-null repaymentModel, and keeps the previous
     * one when a later response has none; setUpRepaymentCard and autoPayUserFlow read its amounts
     * and due date.
     */
    private var repaymentModel = RepaymentModel()
    private var autoPayApplicationStatus = AutoPayApplicationStatus()
    /**
     * Replaced only when the response's lastPayment is non-null; afterFetch shows nothing for it
     * unless hasData() is true.
     */
    private var lastPayment = LastPayment()
    /**
     * Drives the main card branches. It is compared against literals and companion constants, and
     * the nullable String equals extension used in several places returns false for null.
     */
    private var repaymentCardStatus: String? = null
    private var autoPayStatus: String? = null
    /**
     * Read with !! in showNonAutoPayRepaymentPage, so it must be non-null whenever autoPayStatus
     * is one of the two mandate statuses.
     */
    private var eMandateEligible: Boolean? = null
    /**
     * Set together with lastPayment, so it always mirrors lastPayment.repaymentStatus from the
     * same response.
     */
    private var mtRepaymentStatus: String? = null
    /**
     * Overwritten only by non-null values, so a refetch keeps the earlier init and confirm dates
     * when the new response omits them.
     */
    private var autoPayInitDate: String? = null
    private var autoPayConfirmDate: String? = null
    /**
     * Reloaded from preferences each time showNonAutoPayRepaymentPage runs, after onActivityResult
     * may have set it to true.
     */
    private var appliedForAutoPay: Boolean? = null
    /**
     * The card found by id in onCreateView; the code reaches the same card both through this field
     * and through binding.repaymentCardView.
     */
    private lateinit var mRepaymentCardView: RepaymentCardView
    private var autoPayRegistrationMode: String? = null
    /**
     * Nulled in onDestroyView, so every binding?. call made by a late network callback becomes a
     * no-op.
     */
    private var binding: FragmentRepaymentItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout first, then attaches data binding to the already inflated tree with
        // DataBindingUtil.bind instead of inflating a second time.
        val view: View = inflater.inflate(R.layout.fragment_repayment_item, container, false)
        activity?.actionBar?.title = "Repayment"

        mRepaymentCardView = view.findViewById<RepaymentCardView>(R.id.repayment_card_view)
        binding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * The progress dialog is created here, and onDestroyView dismisses it; as a lateinit it must
     * exist before that call. With arguments the fetch is posted through fetchHandler rather than
     * called directly, so onDestroyView can cancel it if the view goes away within the 1700 ms.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = ViewUtils.getProgressDialog(context, R.string.loading)
        if (arguments != null) {
            progressDialog.show()
            fetchHandler.postDelayed(fetchRunnable, 1700)
        } else {
            progressDialog.show()
            fetchLoanDetails()
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. The
     * Runnable is kept in a field because removeCallbacks only cancels the same instance that was
     * posted.
     */
    private val fetchHandler = Handler()
    private val fetchRunnable = Runnable { fetchLoanDetails() }

    /**
     * Cancels a pending delayed fetch before dropping the binding. A request already in flight can
     * still return; onSuccess then checks activity and view before rendering.
     */
    override fun onDestroyView() {
        fetchHandler.removeCallbacks(fetchRunnable)
        progressDialog.dismiss()
        binding = null
        super.onDestroyView()
    }

    /**
     * Shared by the info icon, the amount label and the amount value. The sheet title is read from
     * the label's text at tap time, so it reflects any card model set by setUpRepaymentCard.
     */
    private val bsListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putString(
            "TITLE",
            mRepaymentCardView.findViewById<TextView>(R.id.payment_amountText_type).text.toString()
        )
        bundle.putSerializable("REPAYMENT_DATA_MODEL", repaymentDataModel)
        RepaymentBottomSheetFragment.newInstance().showDialog(activity, bundle)
    }

    /**
     * Renders in three independent stages: main card by repaymentCardStatus, auto-pay by
     * autoPayStatus, then last payment. For example, EMIS_NOT_STARTED hides only the card, and the
     * later stages still run. The final view!! lookup requires the view to exist, which onSuccess
     * checks before calling.
     */
    private fun afterFetch() {
        if (EMIS_NOT_STARTED == repaymentCardStatus) {
            binding?.repaymentCardView?.visibility = View.GONE
            binding?.NoPaymentsText?.visibility = View.VISIBLE
            binding?.NoPaymentsText?.text = getString(R.string.EmisNotStarted)
        } else if (PAYMENT_NOT_ELIGIBLE == repaymentCardStatus || ALL_LOANS_SETTLED == repaymentCardStatus) {
            binding?.RepaymentMainLayout?.visibility = View.GONE
            binding?.NoEmisLayout?.visibility = View.VISIBLE
        } else {
            setUpRepaymentCard()
        }

        // Only these three auto-pay statuses produce UI here; any other value, including null,
        // skips both branches. AUTOPAY_APPROVED is matched ignoring case, while the two mandate
        // statuses must match exactly.
        if (MANDATE_ATTEMPTED == autoPayStatus || MANDATE_NOT_ATTEMPTED == autoPayStatus) {
            showNonAutoPayRepaymentPage()
        } else if (AUTOPAY_APPROVED.equals(autoPayStatus, ignoreCase = true)) {
            autoPayUserFlow()
        }

        // The failure reason replaces the last-payment view only when it is non-null and the card
        // is OVERDUE or CHARGES_DUE. With a reason but status PAY_IN_ADVANCE, showLastPaymentView
        // runs instead.
        if(lastPayment.hasData()){
            if(lastPayment.autoPayFailedReason!=null && (("OVERDUE" == repaymentCardStatus) || ("CHARGES_DUE" == repaymentCardStatus))){
                binding?.autopayFailedReasonCard?.visibility=View.VISIBLE;
                binding?.autoPayFailedMessage?.text=lastPayment.autoPayFailedReason;
            }else{
                showLastPaymentView()
            }

        }

        // Forwards the fragment's own arguments nested under POST_PAYMENT_DETAILS, which is null
        // when the fragment was built without a bundle, together with the last payment and the
        // full data model.
        binding?.statusViewPayment?.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putBundle(POST_PAYMENT_DETAILS, arguments)
            bundle.putSerializable(LAST_PAYMENT, lastPayment)
            bundle.putSerializable("REPAYMENT_DATA_MODEL", repaymentDataModel)
            actionable.doAction("POST_PAYMENT_SCREEN", bundle, null)
        })

        binding?.previousPaymentsCard?.setOnClickListener {
            actionable.doAction(
                "ACTION_PREVIOUS_TWELVE_PAYMENTS",
                null,
                null
            )
        }
        // Found through view!! rather than binding; the listener opens the sheet with an empty
        // bundle.
        view!!.findViewById<TextView>(R.id.benifits_of_paying_early_clickable)
            .setOnClickListener(
                View.OnClickListener {
                    val bundle = Bundle()
                    BenifitsOfPayingEarlyBottomSheetFragment.newInstance().showDialog(activity, bundle)
                }
            )
    }

    /**
     * Reached from afterFetch for the two mandate statuses. The enable-autopay card appears only
     * when the user is eligible, has not applied according to preferences, and the mandate was not
     * attempted. appliedForAutoPay is dereferenced only inside the eligible branch.
     */
    private fun showNonAutoPayRepaymentPage() {
        appliedForAutoPay = MTPreferencesManager.getInstance(context).appliedForAutoPay
        if (eMandateEligible!!) {
            if (!appliedForAutoPay!! && MANDATE_NOT_ATTEMPTED == autoPayStatus) {
                binding?.enableAutopayCard?.setVisibility(View.VISIBLE)
            }
        }
        // The request code passed here is the one onActivityResult matches to learn that the
        // e-mandate flow finished.
        binding?.autopaySetUpNowBtn?.setOnClickListener(View.OnClickListener {
            //start this emandate flow when not yet attempted
            startActivityForResult(
                FlutterPluginActivity.createIntent(
                    requireActivity(),
                    Route.EmandateRoute
                ), 46
            )
        })

        // Hides the active-autopay card, which only autoPayUserFlow shows, so the two auto-pay
        // layouts never appear together from this path.
        binding?.autoPayActiveStatusCard?.setVisibility(View.GONE)
        //if emis are eligible for payinadvance, show eligibility message
        if (repaymentCardStatus.equals("PAY_IN_ADVANCE")) {
            binding?.benifitsOfPayingEarly?.setVisibility(View.VISIBLE)
            binding?.commonButtons?.setBackgroundColor(Color.parseColor("#F0F3F5"))
        }
        if (MANDATE_ATTEMPTED.equals(autoPayStatus, ignoreCase = true)
            || AUTOPAY_APPROVED.equals(autoPayStatus, ignoreCase = true)
        ) {
            binding?.autoPayStatusCard?.setVisibility(View.VISIBLE)
            binding?.autoPayStatusCard?.findViewById<TextView>(R.id.auto_pay_status_text)?.setText(getString(R.string.AutoPayRegistration))
            binding?.autoPayStatusCard?.findViewById<TextView>(R.id.auto_pay_status_desc)?.setText(getString(R.string.autoPayRegistrationMessage))
            binding?.autoPayStatusFlow?.setVisibility(View.VISIBLE)
            // Only for an attempted mandate, the two shared step items get the formatted init date
            // and the expected confirm date before the flow view receives them.
            if (MANDATE_ATTEMPTED.equals(autoPayStatus, ignoreCase = true)) {
                mAutoPayStatusItemOne.setDescription(
                    getString(
                        R.string.InitiatedOn,
                        DateUtils.getFormattedDate(autoPayInitDate, "dd MMM yyyy")
                    )
                )
                mAutoPayStatusItemTwo.setExpectedDate(autoPayConfirmDate)
            }
            binding?.autopayEnabledStatusFlow?.setData(autoPayApplicationStatusFlowData)
            // The loop overwrites isDone on each pass, so only the last item's status counts. With
            // the items as constructed, that is item two, created as "Pending". The list always
            // has two items, so isDone is non-null at the !!.
            var isDone: Boolean? = null
            for (statusFlowItem in autoPayApplicationStatusFlowData.getStatuses()) {
                isDone = "Done" == statusFlowItem.getStatus()
            }
            // Once done or approved, the step flow collapses and the status card gets the plain
            // card background instead.
            if (isDone!! || AUTOPAY_APPROVED.equals(autoPayStatus, ignoreCase = true)) {
                binding?.autopayEnabledStatusFlow?.visibility = View.GONE
                binding?.autoPayStatusCard?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_repayment_partner_name_card)
            }
        }
    }


    /**
     * Kotlin runs property initializers in declaration order, so these two items must stay above
     * autoPayApplicationStatusFlowData, which captures them into its list; mutating them changes
     * what that list holds.
     */
    private var mAutoPayStatusItemOne = StatusFlowItem("E-mandate Flow", "", "Done", null, 0)

    private var mAutoPayStatusItemTwo = StatusFlowItem("Auto Pay Confirmation", "Expected Date", "Pending", null, 1)

    private var autoPayApplicationStatusFlowData =
        StatusFlowData(mutableListOf(mAutoPayStatusItemOne, mAutoPayStatusItemTwo))

    /**
     * Runs for AUTOPAY_APPROVED after setUpRepaymentCard has already filled the card, so the
     * PAY_IN_ADVANCE branch overwrites the date labels written there. Statuses not listed here
     * leave the card as setUpRepaymentCard left it.
     */
    private fun autoPayUserFlow() {
        if ("PAYMENT_DISABLED" == repaymentCardStatus) {
            binding?.autoPayActiveStatusCard?.setVisibility(View.VISIBLE)
            // The message string is parsed as HTML with CSS colours honoured, with the due month
            // and year formatted into it.
            binding?.autoPayActiveStatusCard?.findViewById<TextView>(R.id.autoPayMessage)?.setText(
                HtmlCompat.fromHtml(
                    getString(
                        R.string.autoPay_Message,
                        DateUtils.getFormattedDate(repaymentModel.dueDate, " MMMM yyyy")
                    ),
                    HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                )
            )
        } else if ("PAY_IN_ADVANCE" == repaymentCardStatus) {
            mRepaymentCardView.findViewById<TextView>(R.id.payment_day_text_type)
                .setText(getString(R.string.PayBy))
            // The day comes from payInAdvanceEndDate passed through
            // StringUtils.getSuffixAddedToNumber, and the month comes from the due date.
            mRepaymentCardView.findViewById<TextView>(R.id.payment_date).setText(
                getString(
                    R.string.AutoPayBy,
                    StringUtils.getSuffixAddedToNumber(repaymentDataModel.payInAdvanceEndDate),
                    DateUtils.getFormattedDate(repaymentModel.dueDate, " MMMM ")
                )
            )

            binding?.benifitsOfPayingEarly?.setVisibility(View.VISIBLE)

            binding?.autoPayActiveStatusCard?.setVisibility(View.VISIBLE)
            binding?.autoPayActiveStatusCard?.findViewById<TextView>(R.id.autoPayMessage)?.setText(
                HtmlCompat.fromHtml(
                    resources.getString(
                        R.string.autoPay_Message,
                        DateUtils.getFormattedDate(repaymentModel.dueDate, " MMMM yyyy")
                    ),
                    HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                )
            )
        } else if ("PAYMENT_IN_PROGRESS" == repaymentCardStatus) {
            // setUpRepaymentCard already hides the card for this status; this hides it again on
            // the auto-pay path.
            mRepaymentCardView.visibility = View.GONE
        } else if ("OVERDUE" == repaymentCardStatus || "CHARGES_DUE" == repaymentCardStatus) {
            binding?.autoPayActiveStatusCard?.visibility = View.VISIBLE
            binding?.autoPayActiveStatusCard?.findViewById<TextView>(R.id.autoPayMessage)?.text =
                getString(R.string.AutoPayActiveTextForOverdue)
        }
    }

    /**
     * Each call builds a new MyTransactionService. onViewCreated calls it first and
     * onActivityResult calls it again, and the callbacks capture this fragment.
     */
    private fun fetchLoanDetails() {
        MyTransactionService(context).getRepaymentData(object : DomainCallback {
            override fun onSuccess(responseModel: DomainModel?) {
                // Assigned before the activity check. The cast accepts only a non-null
                // RepaymentDataModel, and any other response type fails here.
                repaymentDataModel = responseModel as RepaymentDataModel
                // The dialog is dismissed whenever it is still showing.
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                // Fields are updated only while an activity is attached, and views only while
                // the view exists.
                if (activity != null) {
                    repaymentDataModel.repaymentModel?.let {
                        repaymentModel = it
                    }
                    repaymentCardStatus = repaymentDataModel.repaymentCardStatus
                    autoPayStatus = repaymentDataModel.autoPayStatus
                    // isAutoPayEligible feeds the !! read in showNonAutoPayRepaymentPage.
                    eMandateEligible = repaymentDataModel.isAutoPayEligible

                    if (repaymentDataModel.autoPayInitDate != null) {
                        autoPayInitDate = repaymentDataModel.autoPayInitDate
                    }
                    if (repaymentDataModel.autoPayConfirmDate != null) {
                        autoPayConfirmDate = repaymentDataModel.autoPayConfirmDate
                    }

                    // When present, the last payment also sets mtRepaymentStatus, which
                    // showLastPaymentView uses to choose between the success and pending styling.
                    repaymentDataModel.lastPayment?.let {
                        lastPayment = it
                        mtRepaymentStatus = lastPayment.repaymentStatus
                    }
                    if (view != null) {
                        afterFetch()
                    }
                }
            }

            // Requires the fragment to be added as well as attached. It dismisses the dialog,
            // shows a toast built by WebServiceResponse from the errors with lr_error_title passed
            // along, and replaces the card with a could-not-fetch message.
            override fun onFailure(errors: DomainErrors?) {
                if (isAdded && activity != null) {
                    progressDialog.dismiss()
                    val errorMessage = WebServiceResponse.getErrorMessage(context, errors, R.string.lr_error_title)
                    ViewUtils.showInfoToast(context, errorMessage)
                    binding?.repaymentCardView?.visibility=View.GONE
                    binding?.NoPaymentsText?.visibility = View.VISIBLE
                    binding?.NoPaymentsText?.text = getString(R.string.CouldNotFetchRepaymentDetails)
                }
            }
        })
    }

    /**
     * Fills the same fields as onSuccess from a bundled JSON response parsed with Gson, then
     * renders through afterFetch without touching the progress dialog.
     */
    private fun getRepaymentDataModelMock() {
        repaymentDataModel =
            Gson().fromJson<RepaymentDataModel>(TestResponse.TEST_REPAYMENT_DATA_MODEL, RepaymentDataModel::class.java)
        repaymentModel = repaymentDataModel.repaymentModel
        repaymentCardStatus = repaymentDataModel.repaymentCardStatus
        autoPayStatus = repaymentDataModel.autoPayStatus
        eMandateEligible = repaymentDataModel.isAutoPayEligible

        if (repaymentDataModel.autoPayInitDate != null) {
            autoPayInitDate = repaymentDataModel.autoPayInitDate
        }
        if (repaymentDataModel.autoPayConfirmDate != null) {
            autoPayConfirmDate = repaymentDataModel.autoPayConfirmDate
        }

        repaymentDataModel.lastPayment?.let {
            lastPayment = it
            mtRepaymentStatus = it.repaymentStatus
        }
        afterFetch()
    }

    /**
     * Builds the overdue amount text up front, as the formatted totalEmiDue, a space and the
     * OverdueAmountView label, with only the label shrunk to 77% size. For example, a 6-character
     * amount and a 10-character label give a span from index 7 to 17, found with indexOf on the
     * label.
     */
    private fun setUpRepaymentCard() {
        val feesAndCharges: String = getString(R.string.OverdueAmountView)
        val overdueEmiAmount: String =
            StringUtils.getFormattedAmountWithSymbol(repaymentModel.totalEmiDue.toDouble()) + " " + feesAndCharges

        val stringBuilder: SpannableStringBuilder = SpannableStringBuilder(overdueEmiAmount)
        val relsize = RelativeSizeSpan(0.77f)
        stringBuilder.setSpan(
            relsize,
            overdueEmiAmount.indexOf(getString(R.string.OverdueAmountView)),
            overdueEmiAmount.indexOf(getString(R.string.OverdueAmountView)) + getString(R.string.OverdueAmountView).length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // PAYMENT_DONE and PAYMENT_IN_PROGRESS hide the card and recolour the button strip. Every
        // other status sets the card model from the status and then fills the amount by status.
        if ("PAYMENT_DONE" == repaymentCardStatus) {
            binding?.paidAllEmis?.setVisibility(View.VISIBLE)
            binding?.lastPaymentDetails?.setVisibility(View.VISIBLE)
            mRepaymentCardView.visibility = View.GONE
            binding?.commonButtons?.setBackgroundColor(Color.parseColor("#F0F3F5"))
        } else if ("PAYMENT_IN_PROGRESS" == repaymentCardStatus) {
            mRepaymentCardView.visibility = View.GONE
            binding?.commonButtons?.setBackgroundColor(Color.parseColor("#F0F3F5"))
        } else {
            Timber.d("RepaymentCardStatus: %s", repaymentCardStatus)
            mRepaymentCardView.setCardModel(repaymentCardStatus)
            if (repaymentCardStatus.equals("OVERDUE")) {
                mRepaymentCardView.findViewById<TextView>(R.id.repyament_card_desc)?.text =
                    getString(
                        R.string.EMIsOverdueDescription,
                        DateUtils.getFormattedDate(repaymentModel.dueDate, "MMMM yyyy")
                    )
                // If any of the bounce, late, processing or line-setup charges is positive, the
                // styled amount with the label is shown. For example, a bounce charge of 0 and a
                // late fee of 50 still selects the styled text; all four at zero shows the bare
                // amount.
                if (repaymentModel.totalBounceCharge.toDouble() > 0.0 || repaymentModel.totalLateFee.toDouble() > 0.0 || repaymentModel.totalProcFee.toDouble() > 0.0 || repaymentModel.totalLineSetupFee.toDouble() > 0.0) {
                    mRepaymentCardView.findViewById<TextView>(R.id.payment_amount_Value).text =
                        stringBuilder
                } else {
                    mRepaymentCardView.findViewById<TextView>(R.id.payment_amount_Value).text =
                        StringUtils.getFormattedAmountWithSymbol(repaymentModel.totalEmiDue.toDouble())
                }
            } else if ("CHARGES_DUE" == repaymentCardStatus) {
                // CHARGES_DUE shows the charges string instead of any amount.
                mRepaymentCardView.findViewById<TextView>(R.id.payment_amount_Value)
                    .setText(getString(R.string.charges))
            } else if ("PAYMENT_DISABLED" == repaymentCardStatus) {
                // With any charge positive, PAYMENT_DISABLED switches the card to the
                // PAYMENT_DISABLED_OVERDUE model with the overdue description. Otherwise it keeps
                // the disabled model with the statement-generated description.
                if (repaymentModel.totalLateFee.toDouble() > 0.0 || repaymentModel.totalBounceCharge.toDouble() > 0.0 || repaymentModel.totalProcFee.toDouble() > 0.0 || repaymentModel.totalLineSetupFee.toDouble() > 0.0) {
                    mRepaymentCardView.setCardModel("PAYMENT_DISABLED_OVERDUE")
                    mRepaymentCardView.findViewById<TextView>(R.id.repyament_card_desc)?.text =
                        getString(
                            R.string.EMIsOverdueDescription,
                            DateUtils.getFormattedDate(
                                repaymentModel.dueDate,
                                "MMMM yyyy"
                            )
                        )
                    mRepaymentCardView.findViewById<TextView>(R.id.payment_amount_Value).text =
                        stringBuilder
                } else {
                    mRepaymentCardView.findViewById<TextView>(R.id.payment_amount_Value).text =
                        StringUtils.getFormattedAmountWithSymbol(repaymentModel.totalEmiDue.toDouble())
                    mRepaymentCardView.findViewById<TextView>(R.id.repyament_card_desc).text =
                        getString(
                            R.string.LoanStatementGenerated,
                            DateUtils.getFormattedDate(
                                repaymentModel.dueDate,
                                "MMMM yyyy"
                            )
                        )
                }
            } else {
                // Every remaining status, PAY_IN_ADVANCE included, uses the same four-charge rule
                // as OVERDUE, but its description is left unchanged.
                if (repaymentModel.totalLateFee.toDouble() > 0.0 || repaymentModel.totalProcFee.toDouble() > 0.0 || repaymentModel.totalBounceCharge.toDouble() > 0.0 || repaymentModel.totalLineSetupFee.toDouble() > 0.0) {
                    mRepaymentCardView.findViewById<TextView>(R.id.payment_amount_Value).text =
                        stringBuilder
                } else {
                    mRepaymentCardView.findViewById<TextView>(R.id.payment_amount_Value).text =
                        StringUtils.getFormattedAmountWithSymbol(repaymentModel.totalEmiDue.toDouble())
                }
            }

            // Written for every status that reaches this branch; autoPayUserFlow later overwrites
            // it for PAY_IN_ADVANCE when auto-pay is approved.
            mRepaymentCardView.findViewById<TextView>(R.id.payment_date).text =
                getString(
                    R.string.EmiDueDate,
                    DateUtils.getFormattedDate(
                        repaymentModel.dueDate,
                        "dd MMMM"
                    )
                )

            // The status is read at tap time, so after a refetch the button follows the new
            // status. Statuses other than these three make the tap do nothing. setOnClickListener
            // replaces any earlier listener, so repeated renders do not stack handlers.
            view!!.findViewById<Button>(R.id.repaymentCard_pay_button)
                .setOnClickListener(View.OnClickListener {
                    if (repaymentCardStatus.equals("PAY_IN_ADVANCE")) {
                        actionable.doAction(
                            "PAY_IN_ADVANCE",
                            repaymentDataModel,
                            null
                        )
                    } else if (repaymentCardStatus.equals("OVERDUE")) {
                        actionable.doAction(
                            "OVERDUE_PAYMENT",
                            repaymentDataModel,
                            null
                        )
                    } else if (repaymentCardStatus.equals("CHARGES_DUE")) {
                        actionable.doAction(
                            "CHARGES_DUE",
                            repaymentDataModel,
                            null
                        )
                    }

                })
            view!!.findViewById<ImageView>(R.id.payment_amount_info)
                .setOnClickListener(bsListener)
            view!!.findViewById<TextView>(R.id.payment_amountText_type)
                .setOnClickListener(bsListener)
            view!!.findViewById<TextView>(R.id.payment_amount_Value)
                .setOnClickListener(bsListener)
            // The sheet title becomes PAYMENT_DISABLED_OVERDUE when the bounce charge or the late
            // fee is positive. Otherwise it is the link's own text; processing and line-setup fees
            // are not checked here.
            view!!.findViewById<TextView>(R.id.view_statement_summary).setOnClickListener {
                val bundle = Bundle()
                var title = if (repaymentModel.totalBounceCharge.toDouble() > 0.0) {
                    "PAYMENT_DISABLED_OVERDUE"
                } else if (repaymentModel.totalLateFee.toDouble() > 0.0) {
                    "PAYMENT_DISABLED_OVERDUE"
                } else {
                    view!!.findViewById<TextView>(R.id.view_statement_summary).text.toString()
                }
                bundle.putString("TITLE", title)
                bundle.putSerializable("REPAYMENT_DATA_MODEL", repaymentDataModel)
                RepaymentBottomSheetFragment.newInstance().showDialog(activity, bundle)
            }
        }
    }

    /**
     * A failed or registered last payment only hides the status row. Any other status shows the
     * details, picks the success or waiting background from mtRepaymentStatus, and fills the view
     * in one of two ways depending on whether the repayment mode is ALTERNATE, compared ignoring
     * case.
     */
    private fun showLastPaymentView() {
        if (PAYMENT_FAILED == lastPayment.repaymentStatus ||
            REGISTERED == lastPayment.repaymentStatus
        ) {
            binding?.statusViewPayment?.setVisibility(View.GONE)
        } else {
            binding?.lastPaymentDetails?.setVisibility(View.VISIBLE)
            binding?.statusViewPayment?.setVisibility(View.VISIBLE)

            if (mtRepaymentStatus != null && mtRepaymentStatus.equals(
                    PAYMENT_SUCCESS,
                    ignoreCase = true
                )
            ) {
                binding?.paymentStatusView?.findViewById<ConstraintLayout>(R.id.repayment_status_details)
                    ?.setBackground(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.bg_previous_payment_success_top
                        )
                    )
                binding?.paymentConfirmationWaitingText?.setVisibility(View.GONE)
            } else {
                binding?.paymentStatusView?.findViewById<ConstraintLayout>(R.id.repayment_status_details)
                    ?.setBackground(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.bg_postrepayment_waiting_flat
                        )
                    )
            }
            binding?.paymentStatusView?.findViewById<ConstraintLayout>(R.id.repayment_details_state_layout)
                ?.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.bg_previous_payment_common
                    )
                )

            // For non-alternate payments, the fields are filled one by one: the loan count or the
            // zero-loan text, the amount, and a status line whose date is the confirm date on
            // success and the init date otherwise.
            if (!"ALTERNATE".equals(lastPayment.repaymentMode, ignoreCase = true)) {
                binding?.paymentStatusView?.setAutoPayInitiatedView()

                if (repaymentModel.loanList != null) {
                    binding?.paymentStatusView?.findViewById<TextView>(R.id.desc1)?.text =
                        getString(
                            R.string.NumberOfLoans,
                            repaymentModel.loanList!!.size.toString()
                        )
                } else {
                    // Shrinks the trailing part of the text whose length equals extra_charges. For
                    // example, a 40-character string and a 12-character suffix give the span 28 to
                    // 40; this assumes the text ends with that suffix.
                    val feesAndCharges: String = getString(R.string.AutoPayForZeroLoans)
                    val stringBuilder = SpannableStringBuilder(feesAndCharges)
                    val relsize = RelativeSizeSpan(0.77f)
                    stringBuilder.setSpan(
                        relsize,
                        feesAndCharges.length - getString(R.string.extra_charges).length,
                        feesAndCharges.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding?.paymentStatusView?.findViewById<TextView>(R.id.desc1)?.text =
                        stringBuilder
                }
                binding?.paymentStatusView?.findViewById<TextView>(R.id.repayment_status_amount_value)?.text =
                    StringUtils.getFormattedAmountWithSymbol(
                        lastPayment.lastRepaymentAmount.toDouble()
                    )
                if (PAYMENT_SUCCESS.equals(
                        mtRepaymentStatus,
                        ignoreCase = true
                    )
                ) {
                    binding?.paymentStatusView?.findViewById<TextView>(R.id.repayment_status_text)
                        ?.setText(getString(R.string.PaidSuccesfully))
                    binding?.paymentStatusView?.findViewById<TextView>(R.id.desc2)?.text =
                        DateUtils.getFormattedDate(
                            lastPayment.lastRepaymentConfirmDate,
                            "dd MMM yyyy"
                        )
                } else {
                    binding?.paymentStatusView?.findViewById<TextView>(R.id.repayment_status_text)
                        ?.setText(getString(R.string.PaymentInitiated))
                    binding?.paymentStatusView?.findViewById<TextView>(R.id.desc2)?.text =
                        DateUtils.getFormattedDate(
                            lastPayment.lastRepaymentInitDate,
                            "dd MMM yyyy"
                        )
                }
            } else {
                // Alternate-mode payments are handed to the status view as a bundle under
                // LAST_PAYMENT, and the view fills itself.
                val bundle = Bundle()
                bundle.putSerializable(LAST_PAYMENT, lastPayment)
                binding?.paymentStatusView?.setLastPaymentData(bundle)
            }
        }
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel? {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String? {
        TODO("Not yet implemented")
    }

    /**
     * Only the e-mandate request finishing with RESULT_OK counts; a cancelled flow leaves the
     * enable card as it was. The preference is saved before the refetch so that
     * showNonAutoPayRepaymentPage keeps the card hidden on the next render.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 46) {
            if (resultCode == Activity.RESULT_OK) {
                binding?.enableAutopayCard?.setVisibility(View.GONE)
                MTPreferencesManager.getInstance(context).setAppliedForAutoPay(true)
                // Refresh the repayment data from `getRepaymentData`
                fetchLoanDetails()
            }
        }
    }

    /**
     * The status values are compared against fields of the fetched model; LAST_PAYMENT and
     * POST_PAYMENT_DETAILS are bundle keys shared with the screens opened from here.
     */
    companion object {
        const val PAYMENT_NOT_ELIGIBLE: String = "PAYMENT_NOT_ELIGIBLE"
        const val EMIS_NOT_STARTED: String = "EMIS_NOT_STARTED"
        const val ALL_LOANS_SETTLED: String = "ALL_LOANS_SETTLED"
        const val PAYMENT_FAILED = "PAYMENT_FAILED"
        const val MANDATE_ATTEMPTED = "MANDATE_ATTEMPTED"
        const val REGISTERED = "REGISTERED"
        const val PAYMENT_ATTEMPTED = "PAYMENT_ATTEMPTED"
        const val PAYMENT_SUCCESS = "PAYMENT_SUCCESS"
        const val MANDATE_NOT_ATTEMPTED = "MANDATE_NOT_ATTEMPTED"
        const val AUTOPAY_APPROVED =  "AUTOPAY_APPROVED"
        const val LAST_PAYMENT = "LAST_PAYMENT"
        const val POST_PAYMENT_DETAILS = "POST_PAYMENT_DETAILS"

        /**
         * Without arguments, onViewCreated fetches immediately, and POST_PAYMENT_DETAILS then
         * carries a null bundle.
         */
        @JvmStatic
        fun newInstance(): RepaymentItemFragment {
            return RepaymentItemFragment()
        }

        /**
         * With a bundle, onViewCreated delays the first fetch by 1700 ms, and this bundle is later
         * forwarded under POST_PAYMENT_DETAILS.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): RepaymentItemFragment {
            val fragment = RepaymentItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
