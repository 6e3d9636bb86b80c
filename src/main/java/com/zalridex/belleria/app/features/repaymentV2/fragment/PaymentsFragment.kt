/*
 * Shows a repayment summary: the total due, a list of loans, rows for extra charges, and links
 * that send payment actions back to the host. The host builds the fragment through newInstance
 * with a Bundle holding a payment type and a serialized RepaymentDataModel. onCreateView inflates
 * the layout and caches its views. onViewCreated then sets up the adapter, changes labels by
 * payment type, reads the model from the arguments, passes it to bindData, and decides whether the
 * custom amount link is shown. Back navigation and payment requests all go out through
 * actionable.doAction with string action keys.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.FragmentRepaymentsBinding
import com.zalridex.belleria.app.features.repayment.model.LoanModel
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel
import com.zalridex.belleria.app.features.repaymentV2.adapter.LoanDisplayAdapter
import com.zalridex.belleria.app.features.repaymentV2.model.RepaymentDataModel
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import kotlin.jvm.JvmStatic

class PaymentsFragment : MTPageItemFragment<DomainModel>() {

    /**
     * Assigned only in bindData. The lateinit property is read again later in onViewCreated, so
     * bindData must run first.
     */
    private lateinit var repaymentModel: RepaymentModel
    private var mRecyclerView: RecyclerView? = null
    /**
     * Starts empty so the adapter can be built in onViewCreated before any data arrives. bindData
     * swaps in the model's list.
     */
    private var mLoanDetails: ArrayList<LoanModel> = ArrayList()
    private lateinit var mLoanDisplayAdapter: LoanDisplayAdapter
    private lateinit var mTotalAmount: TextView
    private var outstanding = false
    private var binding: FragmentRepaymentsBinding? = null
    private lateinit var repaymentExtraDetailsContainer: LinearLayout
    private lateinit var noOfLoans: TextView


    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    /**
     * This override is reached only because onCreate asks the host activity to route back presses
     * here.
     */
    override fun onBackPressed() {
        actionable.doAction("BACK_TO_ITEM_FRAGMENT", null, null)
    }

    /**
     * The cast means this fragment must be hosted by a DefaultPageActivity. Any other host throws
     * ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as DefaultPageActivity).setOverrideBackPress(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.fragment_repayments, container, false)
        // Attaches data binding to the view that is already inflated, so the binding and the
        // cached findViewById references point into the same view tree.
        binding = DataBindingUtil.bind(view)
        mRecyclerView = view.findViewById(R.id.emi_details_recycler_view)
        mTotalAmount = view.findViewById(R.id.total_amount)
        repaymentExtraDetailsContainer = view.findViewById(R.id.extra_payment_details)
        noOfLoans = view.findViewById(R.id.number_of_loans)
        return view
    }


    fun bindData(repaymentDataModel: RepaymentDataModel) {
        repaymentModel = repaymentDataModel.repaymentModel
        // Adds the EMI due to four fee totals, each converted to Double. For example, 5000 + 500
        // bounce + 200 late + 0 + 0 gives 5700. Every one of the five fields must be non-null.
        val totalAmount =
            repaymentModel.totalEmiDue!!
                .plus(repaymentModel.totalBounceCharge!!.toDouble())
                .plus(repaymentModel.totalLateFee!!.toDouble())
                .plus(repaymentModel.totalProcFee!!.toDouble())
                .plus(repaymentModel.totalLineSetupFee!!.toDouble())

        mTotalAmount.text = StringUtils.getFormattedAmountWithSymbol(totalAmount)
        if (repaymentModel.loanList != null) {
            mLoanDetails = repaymentModel.loanList
            // Relies on mLoanDisplayAdapter having been created in onViewCreated before this
            // method is called.
            mLoanDisplayAdapter.mLoanList = mLoanDetails
            mLoanDisplayAdapter.notifyDataSetChanged()
        }
        // Hands the whole data model and the container to a shared helper, which fills in the rows
        // for the remaining charges.
        RepaymentBottomSheetFragment.addAllOtherCharges(requireContext(),
            repaymentDataModel,
            repaymentExtraDetailsContainer)

        // With no loan list, the count view is hidden and the label shows the active loans text
        // instead.
        if (repaymentModel.loanList == null) {
            noOfLoans.visibility = View.GONE
            binding?.loansEmiDetailsView?.findViewById<TextView>(R.id.number_of_loans_text)
                ?.text = getString(R.string.active_loans_text)
        } else {
            val count = repaymentModel.loanList.size
            // A count from 2 to 9 fills the formatted string resource, so 3 becomes that text with
            // "3". Any other count, such as 1 or 10, is shown as the bare number.
            if (count in 2..9)
                noOfLoans.text = getString(R.string.NoOfLoansText, count.toString())
            else
                noOfLoans.text = count.toString()
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        // The adapter is built here, before bindData, because bindData writes to its list and
        // refreshes it.
        mLoanDisplayAdapter = LoanDisplayAdapter(mLoanDetails, context)
        mRecyclerView?.adapter = mLoanDisplayAdapter
        // Hides the close icon and the final amount label of the included summary layout on this
        // screen.
        binding?.loansEmiDetailsView?.findViewById<ImageView>(R.id.bs_close_icon)?.visibility = View.GONE
        binding?.loansEmiDetailsView?.findViewById<TextView>(R.id.final_amount_text)?.visibility =
            View.GONE
        // The payment type is compared as a string against the serialized argument. A type other
        // than the three handled here leaves the layout's default labels in place.
        if ("PAY_IN_ADVANCE" == arguments?.getSerializable(PAYMENT_TYPE)) {
            binding?.payingTypeText?.text = getString(R.string.paying_emi_for)
            getView()!!.findViewById<TextView>(R.id.bs_title_txt)
                .text = getString(R.string.TotalEmiAmountSummary)
        } else if ("OVERDUE" == arguments?.getSerializable(PAYMENT_TYPE) || "CHARGES_DUE" == arguments?.getSerializable(
                PAYMENT_TYPE
            )
        ) {
            binding?.payingTypeText?.text = getString(R.string.Paying_overdue_for)
            binding?.loansEmiDetailsView?.findViewById<TextView>(R.id.bs_title_txt)
                ?.text = getString(R.string.OutstandingAmountSummary)
            // The important note is hidden only for the overdue and charges due types.
            binding?.importantNoteLayout?.visibility = View.GONE
        }
        binding?.partnerNameText?.text = MTApplication.getInstance().partnerBank.toString()
        if (arguments != null) {
            // The arguments must hold a RepaymentDataModel under this literal key. Otherwise the
            // non-null cast throws.
            val repaymentDataModel =
                arguments?.getSerializable("REPAYMENT_DATA_MODEL") as RepaymentDataModel
            bindData(repaymentDataModel)
        }
        // Reads repaymentModel, which bindData has just set.
        if (repaymentModel.loanList == null) {

            binding?.loansEmiDetailsView?.findViewById<TextView>(R.id.loan_date_txt)?.visibility =
                View.GONE

            binding?.loansEmiDetailsView?.findViewById<TextView>(R.id.amount_text)?.visibility =
                View.GONE
        }

        // custom amount pay button
        val partnerBank = ConfigurationManager.getInstance().partnerBankConfiguration
        // True only when both the bank configuration and its partial payment config exist and the
        // flag is false. If either config is missing, the link stays eligible.
        val isPartialPaymentNotAllowed =
            partnerBank != null && partnerBank.partialPaymentConfig != null && !partnerBank.partialPaymentConfig.isPartialEmiPaymentAllowed
        if (isPartialPaymentNotAllowed) {
            binding?.customAmountText?.visibility = View.GONE
        } else { // enable it when partial payment is enable and min amount should not be less then  min emi amount
            // Sums the same five amounts as bindData, in a different order, so the result is the
            // same.
            val totalAmount =
                repaymentModel.totalEmiDue!!
                    .plus(repaymentModel.totalLateFee!!.toDouble())
                    .plus(repaymentModel.totalBounceCharge!!.toDouble())
                    .plus(repaymentModel.totalLineSetupFee!!.toDouble())
                    .plus(repaymentModel.totalProcFee!!.toDouble())
            // Falls back to 2000.0 when any level of the configuration chain is null.
            val minimumCustomEmiAmount = ConfigurationManager.getInstance()
                .partnerBankConfiguration?.partialPaymentConfig
                ?.minimumCustomEmiAmount?.toDouble() ?: 2000.0
            // For example, a total of 1500 with the 2000.0 fallback hides the link. A total of
            // 5700 shows it.
            if (totalAmount < minimumCustomEmiAmount) {
                binding?.customAmountText?.visibility = View.GONE
            } else {
                val bounceText = getString(R.string.want_pay_custom_amount)
                val bounceOverstartIndex = getString(R.string.custom_amount)
                val span = SpannableString(bounceText)
                // Colors the last N characters of the prompt, where N is the length of the custom
                // amount string. For example, a 30-character prompt and a 13-character phrase give
                // a span from 17 to 30. The coloring lines up only if the prompt ends with that
                // phrase.
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF822E")),
                    bounceText.length - bounceOverstartIndex.length,
                    bounceText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding?.customAmountText?.text = span
            }
        }
        // The listener is attached even when the link is hidden. It sends the same action and
        // arguments as the pay total button below.
        binding?.customAmountText?.setOnClickListener { actionable.doAction("PAY_CUSTOM_AMOUNT",
            arguments,
            null) }
        binding?.payTotalBtn?.setOnClickListener {
            actionable.doAction("PAY_CUSTOM_AMOUNT",
                arguments,
                null)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to views after they are destroyed.
        // The binding calls elsewhere use safe calls so they tolerate this null.
        binding = null
    }

    companion object {
        const val PAYMENT_STATUS = "PAYMENT_STATUS"
        const val RAZOR_PAY_SUCCESS = "RAZOR_PAY_SUCCESS"
        const val SUCCESS = "SUCCESS"

        @JvmStatic
        fun newInstance(bundle: Bundle): PaymentsFragment {
            val fragment = PaymentsFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        const val AMOUNT_PAYING = "PAYMENT_AMOUNT"
        /**
         * The key onViewCreated reads to choose labels and visibility.
         */
        const val PAYMENT_TYPE = "PAYMENT_TYPE"
        const val REPAYMENT_MODEL = "REPAYMENT_MODEL"
    }
}
