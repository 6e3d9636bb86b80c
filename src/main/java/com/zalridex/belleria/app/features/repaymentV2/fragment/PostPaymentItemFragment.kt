/*
 * Shows the outcome of a customer's most recent repayment in a status card and a two-step status
 * flow. The caller passes a LastPayment and a RepaymentDataModel in the arguments bundle.
 * onCreateView inflates the layout and binds it, and onViewCreated then reads both arguments
 * before calling setState. setState fills the card according to repayment mode and status, and
 * updates the two shared StatusFlowItem fields before handing their StatusFlowData to the flow
 * view. Click listeners on the card's info and copy icons open a bottom sheet or copy text to the
 * clipboard.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.FragmentPostpaymentItemBinding
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel
import com.zalridex.belleria.app.features.repaymentV2.model.LastPayment
import com.zalridex.belleria.app.features.repaymentV2.model.RepaymentDataModel
import com.zalridex.belleria.app.features.repaymentV2.model.StatusFlowData
import com.zalridex.belleria.app.features.repaymentV2.model.StatusFlowItem
import com.zalridex.belleria.app.features.repaymentV2.view.RepaymentStatusView
import com.zalridex.belleria.app.features.repaymentV2.view.StatusFlowView
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class PostPaymentItemFragment : MTPageItemFragment<DomainModel>() {

    /**
     * Found by id in onCreateView; setState pushes the flow data into it, so the view must be
     * inflated before setState runs.
     */
    private lateinit var mRepaymentStatusFlowView: StatusFlowView
    private lateinit var mRepaymentStatusView: RepaymentStatusView
    private var binding: FragmentPostpaymentItemBinding? = null
    /**
     * Holds lastPayment.repaymentStatus; it is compared only with exact, case-sensitive literals
     * such as "PAYMENT_SUCCESS".
     */
    private var mtRepaymentConfirmation: String? = null
    private lateinit var repaymentModel: RepaymentModel
    private lateinit var lastPayment: LastPayment
    private lateinit var repaymentDataModel: RepaymentDataModel

    /**
     * Step one starts as "Done" and step two as "Pending"; setState only rewrites their
     * description, expected date or status.
     */
    private var mRepaymentStatusItemOne: StatusFlowItem =
        StatusFlowItem("Payment Initiated", "", "Done", null, 0)
    private var mRepaymentStatusItemTwo: StatusFlowItem =
        StatusFlowItem("Payment Confirmation", "", "Pending", null, 1)
    /**
     * Built from the two item instances above, so changes setState makes to those items appear in
     * this data once it is passed to the flow view.
     */
    private var mRepaymentStatusFlowData: StatusFlowData =
        StatusFlowData(listOf(mRepaymentStatusItemOne, mRepaymentStatusItemTwo))

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun onBackPressed() {
        // With the back-press override enabled in onCreate, back navigation is delegated to the
        // actionable as this action instead of the default pop.
        getActionable().doAction("BACK_TO_ITEM_FRAGMENT", null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getActivity() as DefaultPageActivity).setOverrideBackPress(true);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_postpayment_item, container, false)
        mRepaymentStatusFlowView =
            view.findViewById(R.id.post_repayment_status_flow) as StatusFlowView
        mRepaymentStatusView =
            view.findViewById(R.id.post_repayment_status) as RepaymentStatusView
        // Binds the same inflated view, so the binding and the two findViewById fields refer to
        // the same widgets.
        binding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * Requires lastPayment and repaymentModel to be assigned first, as onViewCreated does;
     * touching a lateinit before that throws.
     */
    private fun setState() {
        mtRepaymentConfirmation = lastPayment.repaymentStatus
        // The mode is compared ignoring case, so "alternate" also takes the else branch; every
        // other mode is shown as an auto-pay card filled in here.
        if (!lastPayment.repaymentMode.equals("ALTERNATE", ignoreCase = true)) {
            binding?.postRepaymentStatus?.setAutoPayInitiatedView()
            binding?.postRepaymentStatus?.findViewById<ImageView>(R.id.no_of_loans_info)?.visibility = View.VISIBLE
            binding?.postRepaymentStatus?.findViewById<ImageView>(R.id.payment_detail_goto_image)?.visibility = View.GONE

            // With a loan list, desc1 shows its size, for example "3" for three loans; without
            // one, a fixed zero-loans message is used.
            if (repaymentModel.loanList != null) {
                binding?.postRepaymentStatus?.findViewById<TextView>(R.id.desc1)?.text =
                    getString(
                        R.string.NumberOfLoans,
                        repaymentModel.loanList.size.toString()
                    )
            } else {
                val text: String = getString(R.string.AutoPayForZeroLoans)
                val spannableString = SpannableStringBuilder(text)
                // Shrinks the trailing part of the message to 77% size, with the same length as
                // the extra_charges string; for a 40-character text and a 12-character suffix the
                // span covers 28..40. The message has to be at least that long, or the start index
                // goes negative.
                spannableString.setSpan(
                    RelativeSizeSpan(0.77f),
                    text.length - getString(R.string.extra_charges).length,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding?.postRepaymentStatus?.findViewById<TextView>(R.id.desc1)?.text =
                    spannableString
            }

            binding?.postRepaymentStatus?.findViewById<TextView>(R.id.repayment_status_amount_value)?.text =
                StringUtils.getFormattedAmountWithSymbol(
                    lastPayment.lastRepaymentAmount.toDouble()
                )

            // A null status does not match, so it falls to the initiated branch and shows the init
            // date.
            if (mtRepaymentConfirmation.equals("PAYMENT_SUCCESS")) {
                binding?.postRepaymentStatus?.findViewById<ImageView>(R.id.no_of_loans_info)?.visibility = View.GONE
                binding?.postRepaymentStatus?.findViewById<TextView>(R.id.repayment_status_text)?.text =
                    getString(R.string.PaidSuccesfully)
                binding?.postRepaymentStatus?.findViewById<TextView>(R.id.desc2)?.text =
                    DateUtils.getFormattedDate(
                        lastPayment.lastRepaymentConfirmDate,
                        "dd MMM yyyy"
                    )
            } else {
                binding?.postRepaymentStatus?.findViewById<TextView>(R.id.repayment_status_text)?.text =
                    getString(R.string.PaymentInitiated)
                binding?.postRepaymentStatus?.findViewById<TextView>(R.id.desc2)?.text =
                    DateUtils.getFormattedDate(
                        lastPayment.lastRepaymentInitDate,
                        "dd MMM yyyy"
                    )
            }
        } else {
            // In alternate mode the card is not filled here; the status view gets the optional
            // post-payment details bundle (null if absent) together with the last payment.
            val bundle = Bundle()
            bundle.putBundle(
                "RAZOR_PAY_SUCCESS",
                getArguments()?.getBundle("POST_PAYMENT_DETAILS")
            )
            bundle.putSerializable("LAST_PAYMENT", lastPayment)
            binding?.postRepaymentStatus?.setLastPaymentData(bundle)
        }

        // The confirmed background and hidden waiting note apply in both modes, but only for an
        // exact "PAYMENT_SUCCESS".
        if (mtRepaymentConfirmation != null && mtRepaymentConfirmation.equals("PAYMENT_SUCCESS")) {
            binding?.postRepaymentStatus?.setBackground(
                ContextCompat.getDrawable(
                    getActivity()!!,
                    R.drawable.bg_mt_payment_confirmed
                )
            )
            binding?.paymentConfirmationWaitingNote?.visibility = View.GONE
        }

        // The month heading always comes from the init date, for example "March 2024", whatever
        // the status.
        binding?.paymentStatusMonth?.text = DateUtils.getFormattedDate(
            lastPayment.lastRepaymentInitDate.toString(),
            "MMMM yyyy"
        )

        // An attempted payment gets an expected-date label and date on step two, and success marks
        // step two done. Any other status leaves step two's defaults, while step one stays "Done".
        if (mtRepaymentConfirmation.equals("PAYMENT_ATTEMPTED")) {
            mRepaymentStatusItemOne.setDescription(
                DateUtils.getFormattedDate(
                    lastPayment.lastRepaymentInitDate,
                    " dd MMMM yyyy "
                )
            )
            mRepaymentStatusItemTwo.setDescription(getString(R.string.ExpectedDate))
            mRepaymentStatusItemTwo.setExpectedDate(
                DateUtils.getFormattedDate(
                    lastPayment.lastRepaymentConfirmDate
                )
            )
        } else if (mtRepaymentConfirmation.equals("PAYMENT_SUCCESS")) {
            mRepaymentStatusItemOne.setDescription(
                DateUtils.getFormattedDate(
                    lastPayment.lastRepaymentInitDate,
                    " dd MMMM yyyy "
                )
            )
            mRepaymentStatusItemTwo.setDescription(
                DateUtils.getFormattedDate(
                    lastPayment.lastRepaymentConfirmDate,
                    " dd MMMM yyyy"
                )
            )
            mRepaymentStatusItemTwo.setStatus(getString(R.string.done))
        }

        mRepaymentStatusFlowView.setData(mRepaymentStatusFlowData)
    }

    /**
     * Order matters: the arguments must be read before setState, and setState must run before the
     * listeners, which use views it has already filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.partnerNameText?.text = MTApplication.getInstance().partnerBank.toString()
        // Both casts are non-null, so a bundle missing either key throws here.
        lastPayment =
            getArguments()?.getSerializable("LAST_PAYMENT") as LastPayment
        repaymentDataModel =
            getArguments()?.getSerializable("REPAYMENT_DATA_MODEL") as RepaymentDataModel
        repaymentModel = repaymentDataModel.getRepaymentModel()
        setState()

        // Opens the bottom sheet with the AUTO_PAY title and the full data model, so the sheet can
        // list the loans.
        binding?.postRepaymentStatus?.findViewById<ImageView>(R.id.no_of_loans_info)?.setOnClickListener {
            val args: Bundle = Bundle()
            args.putString("TITLE", "AUTO_PAY")
            args.putSerializable("REPAYMENT_DATA_MODEL", repaymentDataModel)
            RepaymentBottomSheetFragment.newInstance().showDialog(getActivity(), args)
        }

        binding?.postRepaymentStatus?.findViewById<ImageView>(R.id.txn_id_copy_image)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Copies whatever text desc2 holds at the time of the click, looked up again
                    // through the root view.
                    val copiedTextToTransactionID: CharSequence =
                        getView()!!.findViewById<RepaymentStatusView>(R.id.post_repayment_status)
                            .findViewById<TextView>(R.id.desc2).text
                    val clipboard: ClipboardManager =
                        getActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData = ClipData.newPlainText(
                        getString(R.string.transaction_ID_text),
                        copiedTextToTransactionID
                    )
                    clipboard.setPrimaryClip(clip)

                    val view: RepaymentStatusView =
                        getView()!!.findViewById<RepaymentStatusView>(R.id.post_repayment_status)
                    val toast: Toast =
                        Toast.makeText(getContext(), getString(R.string.transaction_id_copied), Toast.LENGTH_SHORT)
                    // The x offset is the card's left edge plus a third of (left minus right);
                    // with left 30 and right 330 this gives 30 + (-300)/3 = -70. The y offset is
                    // the card's vertical centre; with top 100 and bottom 300 it is 200.
                    toast.setGravity(
                        Gravity.END or Gravity.TOP,
                        view.getLeft() + (view.getLeft() - view.getRight()) / 3,
                        view.getBottom() - (view.getBottom() - view.getTop()) / 2
                    )
                    toast.show()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is gone turns later binding?. calls into no-ops and
        // releases the destroyed views.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): PostPaymentItemFragment {
            val fragment: PostPaymentItemFragment = PostPaymentItemFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
