/*
 * Shows a bottom sheet that breaks down a repayment: a header total, a loan count, a list of loans
 * and one row per extra charge. A caller passes a bundle to showDialog, which stores the
 * RepaymentDataModel, its RepaymentModel and the title, then hands the fragment to FragmentUtils
 * to show. setupDialogView reads those fields to build its views, so showDialog must run first.
 * Loans go through a LoanDisplayAdapter on a RecyclerView, and the companion helpers inflate
 * charge rows into a LinearLayout. When the model has no loan list, the loan headers are hidden
 * and charge amounts are shown without the extra-charges wording.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.repayment.model.LoanModel
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel
import com.zalridex.belleria.app.features.repaymentV2.adapter.LoanDisplayAdapter
import com.zalridex.belleria.app.features.repaymentV2.model.RepaymentDataModel
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.StringUtils
import kotlin.jvm.JvmStatic

class RepaymentBottomSheetFragment : BottomSheet<Any>() {

    private lateinit var closeIcon: ImageView
    private lateinit var loanEmiDetailsView: RecyclerView
    private lateinit var repaymentExtraDetailsView: LinearLayout
    private lateinit var dialogview: View
    private lateinit var mLoanDisplayAdapter: LoanDisplayAdapter
    private lateinit var repaymentDataModel: RepaymentDataModel
    /**
     * Starts as an empty model and is replaced in showDialog by the one inside repaymentDataModel.
     */
    private var repaymentModel: RepaymentModel = RepaymentModel()
    private var outstanding = false
    /**
     * Starts empty so the adapter can be built before the data is bound, then points to the
     * model's loan list.
     */
    private var mLoanDetails: ArrayList<LoanModel> = ArrayList()
    private lateinit var titleTextBs: TextView
    private lateinit var amountTextBs: TextView
    private lateinit var numberOfLoansText: TextView
    private lateinit var numberOfLoansBs: TextView
    private lateinit var loanDateText: TextView
    private lateinit var amountText: TextView
    /**
     * Compared against resource strings and literal keys in setupDialogView to pick the heading
     * text.
     */
    private var title: String = ""


    companion object {
        /**
         * Bundle keys. showDialog reads only TITLE and REPAYMENT_DATA_MODEL.
         */
        const val TITLE = "TITLE"
        const val REPAYMENT_DATA_MODEL = "REPAYMENT_DATA_MODEL"
        const val REPAYMENT_MODEL = "REPAYMENT_MODEL"
        const val AMOUNT = "AMOUNT"

        /**
         * Inflates one label/amount row into parentView. Special names change its style: Total
         * shows a divider, AdvancePayment is tinted with a fixed accent color, and the summary
         * names get a plain amount, bold text and a divider.
         */
        private fun addOtherChargeItem(context: Context, name: String, amount: Double, repaymentModel: RepaymentModel, parentView: LinearLayout) {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.layout_item_bs_repayment_detail, parentView, false)
            val chargeName = view.findViewById<TextView>(R.id.txtTitle)
            chargeName.text = name
            val amount_ =  view.findViewById<TextView>(R.id.txtDetail)
            // With a loan list the amount is wrapped in the ExtraCharges format string. Without
            // one it is the bare formatted amount.
            if(repaymentModel.loanList != null){
                amount_.text = context.getString(R.string.ExtraCharges, StringUtils.getFormattedAmountWithSymbol(amount))
            } else {
                amount_.text = StringUtils.getFormattedAmountWithSymbol(amount)
            }
            amount_.setTypeface(null,Typeface.NORMAL)
            val divider = view.findViewById<View>(com.belleria.support.R.id.divider)
            // The divider is hidden by default and shown again only for the Total and summary rows
            // below.
            divider.visibility = View.GONE

            if (name == context.getString(R.string.Total)) {
                divider.visibility = View.VISIBLE
            }
            if(name == context.getString(R.string.AdvancePayment)){
                chargeName.setTextColor(Color.parseColor("#FF822E"))
                amount_.setTextColor(Color.parseColor("#FF822E"))
            }
            // Summary rows are shown in bold with a plain amount and a divider
            if(name == context.getString(R.string.total_emi_amount) || name == context.getString(R.string.outstanding_amount)){
                divider.visibility = View.VISIBLE
                amount_.text = StringUtils.getFormattedAmountWithSymbol(amount)
                chargeName.setTypeface(null,Typeface.BOLD)
                amount_.setTypeface(null,Typeface.BOLD)
            }
            parentView.addView(view)
        }

        /**
         * Adds a row for each non-zero fee in a fixed order, then one outstanding row when any fee
         * is non-zero. For example, EMI 1000, late fee 50 and all other fees 0 give a late fee row
         * of 50 and an outstanding row of 1050. With all fees 0, no rows are added.
         */
        fun addAllOtherCharges(context: Context, mRepaymentDataModel: RepaymentDataModel, container: LinearLayout) {
            val repaymentModel = mRepaymentDataModel.repaymentModel

            if (repaymentModel.totalLineSetupFee != 0.0) {
                addOtherChargeItem(context, context.getString(R.string.line_set_up_fee), repaymentModel.totalLineSetupFee.toDouble(), repaymentModel, container)
            }
            if (repaymentModel.totalProcFee != 0.0) {
                addOtherChargeItem(context, context.getString(R.string.proc_fee_charges), repaymentModel.totalProcFee.toDouble(), repaymentModel, container)
            }
            if (repaymentModel.totalLateFee != 0.0) {
                addOtherChargeItem(context, context.getString(R.string.late_fee), repaymentModel.totalLateFee.toDouble(), repaymentModel, container)
            }
            if (repaymentModel.totalBounceCharge != 0.0) {
                addOtherChargeItem(context, context.getString(R.string.bounce_charges), repaymentModel.totalBounceCharge.toDouble(), repaymentModel, container)
            }
            if(repaymentModel.totalLineSetupFee != 0.0 || repaymentModel.totalProcFee != 0.0
                || repaymentModel.totalLateFee != 0.0 || repaymentModel.totalBounceCharge != 0.0)
            {
                // Uses the same sum as the header amount in setupDialogView. Its name matches
                // outstanding_amount, so addOtherChargeItem shows it bold with a plain amount.
                addOtherChargeItem(context, context.getString(R.string.outstanding_amount),
                    (repaymentModel.totalEmiDue + repaymentModel.totalBounceCharge + repaymentModel.totalLateFee
                            + repaymentModel.totalProcFee + repaymentModel.totalLineSetupFee).toDouble(), repaymentModel, container)
            }
        }

        /**
         * Lets Java callers use this as a static method. The fragment gets no arguments here,
         * because its data arrives through showDialog.
         */
        @JvmStatic
        fun newInstance(): RepaymentBottomSheetFragment {
            val fragmentPayBottomSheet = RepaymentBottomSheetFragment()
            return fragmentPayBottomSheet
        }
    }

    override fun setupDialogView(dialog: Dialog?): View {
        dialogview = View.inflate(context, R.layout.fragment_bottom_sheet_repayment, null)
        // The content view has to be set before the window's design_bottom_sheet container can be
        // looked up and given the rounded background.
        dialog?.setContentView(dialogview)

        if (dialog?.window != null) {
            val window = dialog.window!!
            val bottomSheetLayout = window.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheetLayout.background = ResourcesCompat.getDrawable(resources,
                    R.drawable.bg_bottom_sheet_rounded_corner, null)
        }
        closeIcon = dialogview.findViewById(R.id.bs_close_icon)
        loanEmiDetailsView = dialogview.findViewById(R.id.emi_details_recycler_view)
        repaymentExtraDetailsView = dialogview.findViewById(R.id.extra_payment_details)
        titleTextBs = dialogview.findViewById(R.id.bs_title_txt)
        amountTextBs = dialogview.findViewById(R.id.final_amount_text)
        numberOfLoansText = dialogview.findViewById(R.id.number_of_loans_text)
        numberOfLoansBs = dialogview.findViewById(R.id.number_of_loans)
        loanDateText = dialogview.findViewById(R.id.loan_date_txt)
        amountText = dialogview.findViewById(R.id.amount_text)

        loanEmiDetailsView.apply {
            layoutManager = LinearLayoutManager(activity)
        }

        mLoanDisplayAdapter = LoanDisplayAdapter(mLoanDetails, context)


        loanEmiDetailsView.adapter = mLoanDisplayAdapter

        if(repaymentModel.loanList == null){
            dialog?.dismiss()}
        // Maps the title to a heading. A title that matches none of these leaves the layout's own
        // heading text.
        if(title == getString(R.string.outstanding_amt)||title == "PAYMENT_DISABLED_OVERDUE"){
            titleTextBs.text = getString(R.string.OutstandingAmountSummary)
        } else if(title == getString(R.string.total_emi_amount)){
            titleTextBs.text = getString(R.string.total_emi_amount)
        } else if (title == "AUTO_PAY"){
            titleTextBs.text = getString(R.string.PaymentInitiated)
        }else if(title == getString(R.string.viewStatementSummary)){
            titleTextBs.text = getString(R.string.LoanStatementSummary)
        }
        // Header total is the EMI due plus late, bounce, processing and line setup fees.
        amountTextBs.text = StringUtils.getFormattedAmountWithSymbol((repaymentModel.totalEmiDue
                + repaymentModel.totalLateFee + repaymentModel.totalBounceCharge
                + repaymentModel.totalProcFee + repaymentModel.totalLineSetupFee).toDouble())
        if(repaymentModel.loanList == null){
            numberOfLoansBs.visibility = View.GONE
            numberOfLoansText.text = getString(R.string.active_loans_text)
        } else if (repaymentModel.loanList.size in 2..9){
            numberOfLoansBs.text = getString(R.string.NoOfLoansText, repaymentModel.loanList.size.toString())
        } else {
            numberOfLoansBs.text = repaymentModel.loanList.size.toString()
        }
        // Swaps the adapter's list to the model's loans and redraws. Without this the RecyclerView
        // keeps the empty list it was created with.
        if(repaymentModel.loanList != null){
        mLoanDetails = repaymentModel.loanList
        mLoanDisplayAdapter.mLoanList = mLoanDetails
        mLoanDisplayAdapter.notifyDataSetChanged()}
        if(repaymentModel.loanList == null){
            loanDateText.visibility = View.GONE
            amountText.visibility = View.GONE
        }
        // Reads repaymentDataModel, which is lateinit and set only in showDialog.
        addAllOtherCharges(requireContext(), repaymentDataModel, repaymentExtraDetailsView)



        closeIcon.setOnClickListener {
            dialog?.dismiss()
        }
        return dialogview
    }

    override fun setBottomSheetClickListener(listener: BottomSheetClickListener): BottomSheet<Any> {
        TODO("Not yet implemented")
    }

    override fun showDialog(activity: FragmentActivity?, bundle: Bundle?) {
        // A null bundle or a missing entry makes the cast to the non-null RepaymentDataModel
        // throw. TITLE must also be present, since it is cast to a non-null String.
        repaymentDataModel = bundle?.getSerializable(REPAYMENT_DATA_MODEL) as RepaymentDataModel
        repaymentModel = repaymentDataModel.repaymentModel
        title = bundle.getString(TITLE) as String
        // The fragment's simple class name is passed as the tag.
        FragmentUtils.showBottomSheetFragment(activity?.supportFragmentManager, this,
                RepaymentBottomSheetFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
