/*
 * Shows a statement summary as a bottom sheet: a list of loans, rows of other charges, and a
 * pending-versus-paid split of the EMI and other charges. The constructor values go into the
 * fragment arguments in init and are read back into the fields in onCreate, so a sheet made
 * through the no-argument constructor can still get its data back from its arguments. When
 * setupDialogView runs, it inflates the layout and then calls updateLoanView and
 * updatePendingPaymentView in that order. Both read the same three fields, and the pending view
 * bases each of its choices on getEmiAmount.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.repayment.model.LoanModel
import com.zalridex.belleria.app.features.repaymentV2.adapter.LoanDisplayAdapter
import com.zalridex.belleria.app.features.repaymentV2.model.RepaymentDataModel
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.StringUtils

/**
 * Bottom sheet displaying a statement summary with details about active loans,
 * pending payments, and other charges.
 *
 * @property repaymentDataModel Data model containing repayment details.
 * @property otherChargesAmountShown Amount of other charges shown.
 * @property emiShown Amount of EMI shown.
 */
class ViewStatementSummaryBottomSheetFragment(
    private var repaymentDataModel: RepaymentDataModel?,
    private var otherChargesAmountShown: Double,
    private var emiShown: Double,
) : BottomSheet<Any>() {

    init {
        // Runs for both constructors, so the no-argument path stores null and two zeros here;
        // bundleOf only accepts a model type a Bundle can hold, which onCreate expects to be
        // Serializable.
        arguments = bundleOf(
            KEY_REPAYMENT_DATA_MODEL to repaymentDataModel,
            KEY_OTHER_CHARGES_AMOUNT_SHOWN to otherChargesAmountShown,
            KEY_EMI_SHOWN to emiShown
        )
    }

    /**
     * Lets the sheet be built without data; its fields are filled from the arguments in onCreate.
     */
    constructor() : this(null, 0.0, 0.0)

    /**
     * These lateinit views are assigned in setupDialogView and updateLoanView; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogView: View
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLoanDisplayAdapter: LoanDisplayAdapter
    private lateinit var repaymentExtraDetailsContainer: LinearLayout
    private lateinit var noOfLoans: TextView
    private lateinit var noOfLoansText: TextView
    /**
     * Starts empty, so the adapter shows no rows until bindLoanData swaps in the model's list.
     */
    private var mLoanDetails: ArrayList<LoanModel> = ArrayList()

    /**
     * Binds loan data to the UI components.
     */
    private fun bindLoanData() {
        // With no model the method does nothing, and the count views keep their layout text.
        repaymentDataModel?.let { model ->
            val repaymentModel = model.repaymentModel
            repaymentModel.loanList?.let {
                // Replaces the adapter's list reference and asks for a full redraw rather than
                // item-level updates.
                mLoanDetails = it
                mLoanDisplayAdapter.mLoanList = mLoanDetails
                mLoanDisplayAdapter.notifyDataSetChanged()
            }

            val context = requireContext()
            // Fills the extra-details container with other-charge rows built from the whole model.
            RepaymentBottomSheetFragment.addAllOtherCharges(context, model, repaymentExtraDetailsContainer)

            // A null list hides the count and switches the label; otherwise 3 loans show the
            // formatted NoOfLoansText with "3", while 0, 1 or 10 loans show only the bare number.
            if (repaymentModel.loanList == null) {
                noOfLoans.visibility = View.GONE
                noOfLoansText.text = getString(R.string.active_loans_text)
            } else when (repaymentModel.loanList.size) {
                in 2..9 -> noOfLoans.text = getString(R.string.NoOfLoansText, repaymentModel.loanList.size.toString())
                else -> noOfLoans.text = repaymentModel.loanList.size.toString()
            }
        }
    }

    /**
     * Calculates the EMI amount based on the repayment model.
     *
     * @return The EMI amount.
     */
    private fun getEmiAmount(): Double {
        // With no model the EMI is 0.0, which updatePendingPaymentView never reaches because it
        // also needs a model.
        return repaymentDataModel?.let { model ->
            val repaymentModel = model.repaymentModel
            // Separate charges leave the EMI alone, while combined charges fold them in:
            // totalEmiDue 5000 with otherCharges 300 gives 5000 or 5300.
            if (model.isShowSeperateOtherCharges) repaymentModel.totalEmiDue
            else repaymentModel.totalEmiDue + repaymentModel.otherCharges
        } ?: 0.0
    }

    /**
     * Initializes the loan view components.
     *
     * @param view The root view of the bottom sheet.
     */
    private fun updateLoanView(view: View) {
        mRecyclerView = view.findViewById(R.id.emi_details_recycler_view)
        repaymentExtraDetailsContainer = view.findViewById(R.id.extra_payment_details)
        noOfLoans = view.findViewById(R.id.number_of_loans)
        noOfLoansText = view.findViewById(R.id.number_of_loans_text)

        // The adapter must be created and attached before bindLoanData, which writes to it.
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mLoanDisplayAdapter = LoanDisplayAdapter(mLoanDetails, context)
        mRecyclerView.adapter = mLoanDisplayAdapter

        // Runs last because it uses the container and count views looked up above.
        bindLoanData()
    }

    /**
     * Updates the pending payment view components based on the repayment data.
     *
     * @param view The root view of the bottom sheet.
     */
    private fun updatePendingPaymentView(view: View) {
        repaymentDataModel?.let { model ->
            val repaymentModel = model.repaymentModel
            val txtEmiAmountPending: TextView = view.findViewById(R.id.txt_emi_amount_pending)
            val emiAmountValuePending: TextView = view.findViewById(R.id.emi_amount_value_pending)
            val txtOtherChargesPending: TextView = view.findViewById(R.id.txt_other_charges_pending)
            val otherChargesValuePending: TextView = view.findViewById(R.id.other_charges_value_pending)
            val txtEmiAmountPaid: TextView = view.findViewById(R.id.txt_emi_amount_paid)
            val emiAmountValuePaid: TextView = view.findViewById(R.id.emi_amount_value_paid)
            val txtOtherChargesPaid: TextView = view.findViewById(R.id.txt_other_charges_paid)
            val otherChargesValuePaid: TextView = view.findViewById(R.id.other_charges_value_paid)
            val pendingPayment: FrameLayout = view.findViewById(R.id.pending_payment)
            val paidPayment: FrameLayout = view.findViewById(R.id.paid_payment)

            // The paid frame is hidden when nothing was paid. That holds when the shown amounts
            // equal the full totals, or for other charges when they are folded into the EMI. The
            // comparisons use exact Double equality.
            if ((otherChargesAmountShown == repaymentModel.otherCharges || !model.isShowSeperateOtherCharges) && emiShown == getEmiAmount()) {
                paidPayment.visibility = View.GONE
            }

            // The pending frame is hidden only when both shown amounts are exactly zero.
            if (otherChargesAmountShown == 0.0 && emiShown == 0.0) {
                pendingPayment.visibility = View.GONE
            }

            // The steps below only ever set GONE, never VISIBLE, so anything hidden here stays
            // hidden whichever branch follows.
            if (getEmiAmount() == 0.0) {
                txtEmiAmountPaid.visibility = View.GONE
                txtEmiAmountPending.visibility = View.GONE
                emiAmountValuePaid.visibility = View.GONE
                emiAmountValuePending.visibility = View.GONE
            }

            // Other-charge rows go away entirely when there are none or when they are already
            // inside the EMI figure.
            if (repaymentModel.otherCharges == 0.0 || !model.isShowSeperateOtherCharges) {
                txtOtherChargesPaid.visibility = View.GONE
                txtOtherChargesPending.visibility = View.GONE
                otherChargesValuePaid.visibility = View.GONE
                otherChargesValuePending.visibility = View.GONE
            }

            // Example with otherCharges 300: shown 300 gives pending "total" 300, shown 0 gives
            // paid "total" 300, and shown 100 gives pending 100 and paid 200.
            if (otherChargesAmountShown == repaymentModel.otherCharges) {
                otherChargesValuePaid.visibility = View.GONE
                txtOtherChargesPaid.visibility = View.GONE
                txtOtherChargesPending.text = getString(R.string.txt_total_other_charges)
                otherChargesValuePending.text = StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown)
            } else if (otherChargesAmountShown == 0.0) {
                txtOtherChargesPending.visibility = View.GONE
                otherChargesValuePending.visibility = View.GONE
                txtOtherChargesPaid.text = getString(R.string.txt_total_other_charges)
                otherChargesValuePaid.text = StringUtils.getFormattedIndianNumberWithSymbol(repaymentModel.otherCharges)
            } else {
                txtOtherChargesPending.setText(R.string.txt_partial_other_charges)
                txtOtherChargesPaid.setText(R.string.txt_partial_other_charges)
                otherChargesValuePending.text = StringUtils.getFormattedIndianNumberWithSymbol(otherChargesAmountShown)
                otherChargesValuePaid.text = StringUtils.getFormattedIndianNumberWithSymbol(repaymentModel.otherCharges - otherChargesAmountShown)
            }

            // Example with an EMI of 5300: shown 5300 gives pending "total" 5300, shown 0 gives
            // paid "total" 5300, and shown 2000 gives pending 2000 and paid 3300.
            if (emiShown == getEmiAmount()) {
                emiAmountValuePaid.visibility = View.GONE
                txtEmiAmountPaid.visibility = View.GONE
                txtEmiAmountPending.text = getString(R.string.txt_total_emi_amount)
                emiAmountValuePending.text = StringUtils.getFormattedIndianNumberWithSymbol(emiShown)
            } else if (emiShown == 0.0) {
                txtEmiAmountPending.visibility = View.GONE
                emiAmountValuePending.visibility = View.GONE
                txtEmiAmountPaid.text = getString(R.string.txt_total_emi_amount)
                emiAmountValuePaid.text = StringUtils.getFormattedIndianNumberWithSymbol(getEmiAmount())
            } else {
                txtEmiAmountPending.setText(R.string.txt_partial_emi_amount)
                txtEmiAmountPaid.setText(R.string.txt_partial_emi_amount)
                emiAmountValuePending.text = StringUtils.getFormattedIndianNumberWithSymbol(emiShown)
                emiAmountValuePaid.text = StringUtils.getFormattedIndianNumberWithSymbol(getEmiAmount() - emiShown)
            }
        }
    }

    /**
     * Reads the data passed in back from the arguments, which a re-created sheet has too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable cast lets a missing model come back as null, and getDouble gives 0.0
            // for a missing key.
            repaymentDataModel = it.getSerializable(KEY_REPAYMENT_DATA_MODEL) as RepaymentDataModel?
            otherChargesAmountShown = it.getDouble(KEY_OTHER_CHARGES_AMOUNT_SHOWN)
            emiShown = it.getDouble(KEY_EMI_SHOWN)
        }
    }

    /**
     * Creates the dialog for the bottom sheet.
     *
     * @param savedInstanceState The saved instance state.
     * @return The created dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context the dialog is null and the !! on the next line throws.
        val dialog = context?.let { BottomSheetDialog(it, R.style.RoundedBottomSheet) }
        // On each show the sheet is forced to the expanded state, so it opens fully instead of at
        // its peek height.
        dialog!!.setOnShowListener { ds ->
            val d = ds as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    /**
     * Not implemented; always throws.
     *
     * @param bottomSheetClickListener The bottom sheet click listener.
     */
    override fun setBottomSheetClickListener(bottomSheetClickListener: BottomSheetClickListener?): BottomSheet<Any> {
        TODO("Not yet implemented")
    }

    /**
     * Sets up the dialog view.
     *
     * @param dialog The dialog to set up.
     * @return The set up view.
     */
    override fun setupDialogView(dialog: Dialog?): View {
        // Inflated with no parent, then made the dialog's content.
        dialogView = View.inflate(context, R.layout.dialog_statement_summary, null)
        dialog?.setContentView(dialogView)
        val img_close = dialogView.findViewById<ImageView>(R.id.img_close)

        // The close icon just dismisses the dialog.
        img_close.setOnClickListener { dialog?.dismiss() }

        // Loan views are bound before the pending and paid split; both read the same layout.
        updateLoanView(dialogView)
        updatePendingPaymentView(dialogView)
        return dialogView
    }

    /**
     * Shows the dialog.
     *
     * @param activity The activity to show the dialog from.
     * @param bundle The data bundle.
     */
    override fun showDialog(activity: FragmentActivity?, bundle: Bundle?) {
        // Uses the class's simple name as the fragment tag; the bundle argument is not used.
        FragmentUtils.showBottomSheetFragment(activity?.supportFragmentManager, this, ViewStatementSummaryBottomSheetFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * These keys tie the bundle written in init to the reads in onCreate, so they must match in
     * both places.
     */
    companion object {
        private const val KEY_REPAYMENT_DATA_MODEL = "KEY_REPAYMENT_DATA_MODEL"
        private const val KEY_OTHER_CHARGES_AMOUNT_SHOWN = "KEY_OTHER_CHARGES_AMOUNT_SHOWN"
        private const val KEY_EMI_SHOWN = "KEY_EMI_SHOWN"
    }
}
