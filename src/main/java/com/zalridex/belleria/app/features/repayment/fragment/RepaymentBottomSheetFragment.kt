/*
 * Shows a bottom sheet that sums up a repayment: a total amount due, one row per loan, extra rows
 * for each nonzero fee, and a button that opens the payment screen. showDialog must run first. It
 * takes the RepaymentModel from the bundle under REPAYMENT_MODEL and asks FragmentUtils to show
 * this sheet. setupDialogView then builds the content from that model. The same four-part sum is
 * computed for the displayed total and again, at click time, for the amount passed to
 * MakePaymentActivity.
 */
package com.zalridex.belleria.app.features.repayment.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.repayment.activity.MakePaymentActivity
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.StringUtils
import kotlin.jvm.JvmStatic

class RepaymentBottomSheetFragment : BottomSheet<Any>() {
  /**
   * Starts as an empty model and is replaced in showDialog; setupDialogView reads only this field,
   * so the replacement must happen before the sheet is shown.
   */
  private var repaymentModel = RepaymentModel()
  private lateinit var dialogView: View
  private lateinit var closeImg: ImageView
  private lateinit var repaymentDetailsView: LinearLayout
  private lateinit var totalAmountTxt: TextView
  private lateinit var totalAmountLabel: TextView
  private lateinit var payAmountBtn: Button

  override fun setupDialogView(dialog: Dialog?): View {
    dialogView = View.inflate(
      context, R.layout.fragment_repayment_bottom_sheet, null
    )
    dialog?.setContentView(dialogView)

    // Gives the dialog's design_bottom_sheet container a rounded-corner background.
    dialog?.window?.let {
      val bottomSheet: FrameLayout =
        it.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
      bottomSheet.background = resources.getDrawable(R.drawable.bg_bottom_sheet_rounded_corner)
    }

    closeImg = dialogView.findViewById(R.id.img_close_popup)
    repaymentDetailsView = dialogView.findViewById(R.id.repayment_details_view)
    totalAmountTxt = dialogView.findViewById(R.id.total_amount_due)
    totalAmountLabel = dialogView.findViewById(R.id.total_amount_label)
    payAmountBtn = dialogView.findViewById(R.id.pay_due_amount_btn)

    // Without an EMI total there is nothing to sum, so the sheet is dismissed, the hosting
    // activity is finished, and the view is returned unfilled.
    if (repaymentModel.totalEmiDue == null) {
      dialog?.dismiss()
      activity?.finish()
      return dialogView
    }

    // A status of exactly "Pending" is swapped for a string resource; any other status goes into
    // both the label and the button text as it is.
    val repaymentStatus = if ("Pending"
        == repaymentModel.repaymentStatus
    )
      getString(R.string.repayment_pending_alias) else repaymentModel.repaymentStatus
    totalAmountLabel.text =
      getString(R.string.repayments_total_amount, repaymentStatus)
    payAmountBtn.text =
      getString(R.string.repayments_cta, repaymentStatus)

    // Total is EMI plus bounce, late and processing fees, e.g. 4500 + 0 + 250 + 100 = 4850; all
    // three fee fields must be non-null at this point, or the !! calls throw.
    val totalAmountDue = repaymentModel.totalEmiDue!!.plus(
      repaymentModel.totalBounceCharge!!.toDouble()
    ).plus(repaymentModel.totalLateFee!!.toDouble()
    ).plus(repaymentModel.totalProcFee!!.toDouble())

    totalAmountTxt.text =
      StringUtils.getFormattedIndianCurrencyWithSymbol(totalAmountDue)

    // Clearing first keeps rows from an earlier setup from being added a second time.
    repaymentDetailsView.removeAllViews()
    val params = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )
    // Converts an 8 dp top margin to pixels, e.g. density 2.0 gives 16 px; every loan row reuses
    // this same params object.
    params.setMargins(0, (8 * context!!.resources.displayMetrics.density).toInt(), 0, 0)
    val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val loanListSize = repaymentModel.loanList
    // An empty list adds no loan rows but keeps the sheet open; only a null list dismisses it, and
    // the fee rows below are built in both cases.
    if (loanListSize != null && loanListSize.size > 0) {
      for (loanModel in loanListSize) {
        val view = inflater.inflate(
          R.layout.payment_details_view,
          repaymentDetailsView,
          false
        )
        view.layoutParams = params
        val paymentTypeTxt = view.findViewById<TextView>(R.id.payment_type)
        // Each loan row shows the loan number and that loan's amountDue alone, without its fees.
        paymentTypeTxt.text = loanModel.loanNumber
        paymentTypeTxt.setTextColor(resources.getColor(R.color.mt_light_grey_3))
        val paymentAmountTxt = view.findViewById<TextView>(R.id.payment_amount)
        paymentAmountTxt.text = StringUtils.getFormattedIndianCurrencyWithSymbol(
          loanModel.amountDue
        )
        paymentAmountTxt.setTextColor(resources.getColor(R.color.mt_light_grey_3))
        repaymentDetailsView.addView(view)
      }
    } else if (loanListSize == null) {
      dialog?.dismiss()
    }

    // Fee rows follow the loan rows and are added only for nonzero amounts. Their order is
    // processing or platform fee, then late fee, then bounce charge.
    if (repaymentModel.totalProcFee != 0.0) {
      val isPlatformFees = CreditLineManager.getInstance().activeCreditLine.isPlatFormFees
      val view = inflater.inflate(R.layout.payment_details_view, repaymentDetailsView, false)
      val paymentTypeTxt = view.findViewById<TextView>(R.id.payment_type)
      // The title depends on the platform-fee flag of the credit line that CreditLineManager holds
      // as active.
      paymentTypeTxt.text =
        getString(if (isPlatformFees) R.string.ftc_addl_deductions_platform_fee_title else R.string.proc_fee_charges)
      paymentTypeTxt.setTextColor(resources.getColor(R.color.mt_light_grey_3))
      val paymentAmountTxt = view.findViewById<TextView>(R.id.payment_amount)
      paymentAmountTxt.text =
        StringUtils.getFormattedIndianCurrencyWithSymbol(
          repaymentModel.totalProcFee!!.toDouble()
        )
      paymentAmountTxt.setTextColor(resources.getColor(R.color.mt_light_grey_3))
      repaymentDetailsView.addView(view)
    }


    if (repaymentModel.totalLateFee != 0.0) {
      val view = inflater.inflate(R.layout.payment_details_view, repaymentDetailsView, false)
      val paymentTypeTxt = view.findViewById<TextView>(R.id.payment_type)
      paymentTypeTxt.text = getString(R.string.late_fee_charges)
      paymentTypeTxt.setTextColor(resources.getColor(R.color.mt_light_grey_3))
      val paymentAmountTxt = view.findViewById<TextView>(R.id.payment_amount)
      paymentAmountTxt.text =
        StringUtils.getFormattedIndianCurrencyWithSymbol(repaymentModel.totalLateFee!!.toDouble())
      paymentAmountTxt.setTextColor(resources.getColor(R.color.mt_light_grey_3))
      repaymentDetailsView.addView(view)
    }
    // The bounce-charge row is the last row added, so it always sits at the bottom of the
    // breakdown.
    if (repaymentModel.totalBounceCharge != 0.0) {
      val view = inflater.inflate(R.layout.payment_details_view, repaymentDetailsView, false)
      val paymentTypeTxt = view.findViewById<TextView>(R.id.payment_type)
      paymentTypeTxt.text = getString(R.string.bounce_charges)
      paymentTypeTxt.setTextColor(resources.getColor(R.color.mt_light_grey_3))
      val paymentAmountTxt = view.findViewById<TextView>(R.id.payment_amount)
      paymentAmountTxt.text =
        StringUtils.getFormattedIndianCurrencyWithSymbol(repaymentModel.totalBounceCharge!!.toDouble())
      paymentAmountTxt.setTextColor(resources.getColor(R.color.mt_light_grey_3))
      repaymentDetailsView.addView(view)
    }

    closeImg.setOnClickListener { dialog?.dismiss() }
    payAmountBtn.setOnClickListener {
      // Recomputed from the model at click time with the same sum as the displayed total, then
      // passed as the Double's string form, e.g. "4850.0".
      val totalDue = repaymentModel.totalEmiDue!!.plus(
        repaymentModel.totalLateFee!!.toDouble()
      ).plus(
        repaymentModel.totalBounceCharge!!.toDouble()
      ).plus(repaymentModel.totalProcFee!!.toDouble())
      val intent: Intent =
        MakePaymentActivity.createIntent(context, totalDue.toString())
      // Started through the hosting activity with request code 46, so the result comes back to
      // that activity's onActivityResult rather than to this fragment.
      activity?.startActivityForResult(intent, 46)
    }
    return dialogView
  }

  override fun showDialog(fragmentActivity: FragmentActivity?, bundle: Bundle?) {
    // The bundle must hold a RepaymentModel under REPAYMENT_MODEL, or the cast fails.
    val bundleRepaymentModel = bundle?.getSerializable(REPAYMENT_MODEL) as RepaymentModel
    run { repaymentModel = bundleRepaymentModel }
    // The class's simple name serves as the fragment tag.
    FragmentUtils.showBottomSheetFragment(
      fragmentActivity?.supportFragmentManager,
      this,
      RepaymentBottomSheetFragment::class.java.simpleName
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun setBottomSheetClickListener(bottomSheetCallback: BottomSheetClickListener?): BottomSheet<Any> {
    TODO("not implemented")
  }

  companion object {
    /**
     * Bundle key that showDialog reads the RepaymentModel from.
     */
    val REPAYMENT_MODEL = "repayment_model"

    @JvmStatic
    fun newInstance(): RepaymentBottomSheetFragment {
      return RepaymentBottomSheetFragment()
    }
  }
}
