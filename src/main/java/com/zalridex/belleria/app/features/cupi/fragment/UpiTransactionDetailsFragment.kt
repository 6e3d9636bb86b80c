/*
 * Shows the details of one UPI transaction in a dialog. newInstance puts the transaction into the
 * argument bundle. onCreateView looks up every view, and onViewCreated then reads the transaction
 * back and fills those views in, so the lookups must happen first. The close button dismisses the
 * dialog, and the help button opens an intent from FAQManager.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.cupi.model.UpiTransaction
import com.zalridex.belleria.app.flutter.FAQManager
import com.zalridex.belleria.app.utils.StringUtils
import androidx.fragment.app.DialogFragment

class UpiTransactionDetailsFragment : DialogFragment() {
    /**
     * Assigned in onViewCreated from the arguments bundle, not passed in through a constructor.
     */
    private lateinit var mUpiTxn: UpiTransaction
    private lateinit var mPayeeVpa: TextView
    private lateinit var mPayeeInfo: TextView
    private lateinit var mAmountSent: TextView
    private lateinit var mAmountDeducted: TextView
    private lateinit var mTxnStatus: TextView
    private lateinit var mBtnClose: ImageView
    private lateinit var mBtnNeedHelp: Button
    private lateinit var mTenure: TextView
    private lateinit var mEmiAmount: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_upi_transaction_details, container, false)
        mPayeeVpa = view.findViewById(R.id.payee_vpa)
        mPayeeInfo = view.findViewById(R.id.payee_info)
        mAmountSent = view.findViewById(R.id.upi_amount_sent)
        mTxnStatus = view.findViewById(R.id.upi_txn_status)
        mAmountDeducted = view.findViewById(R.id.upi_cl_deduction)
        mTenure = view.findViewById(R.id.upi_tenure)
        mEmiAmount = view.findViewById(R.id.upi_emi_amount)
        mBtnClose = view.findViewById(R.id.btn_close)
        mBtnNeedHelp = view.findViewById(R.id.btn_need_help)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Precondition: the arguments must carry a UpiTransaction under this key, as newInstance
        // puts it; a missing bundle or value makes this non-null cast throw.
        mUpiTxn = arguments?.getSerializable(ARG_UPI_TRANSACTION_ITEM) as UpiTransaction
        mPayeeVpa.text = mUpiTxn.payeeVirAddr
        mPayeeInfo.text = mUpiTxn.payeeName
        mTxnStatus.text = mUpiTxn.status
        val currencyFormatted = StringUtils.getFormattedIndianCurrencyWithSymbol(mUpiTxn.amountRequested)
        mAmountSent.text = currencyFormatted
        mAmountDeducted.text = StringUtils.getFormattedIndianCurrencyWithSymbol(mUpiTxn.totalAmount)
        mEmiAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(mUpiTxn.emiValue)
        // The tenure is shown as the bare number from toString, with no unit added.
        mTenure.text = mUpiTxn.emiTenure.toString()
        mBtnClose.setOnClickListener {
            // dialog is null when this fragment is not shown as a dialog, and the safe call then
            // skips the dismiss.
            val dismiss = dialog
            dismiss?.dismiss()
        }

        mBtnNeedHelp.setOnClickListener {
            startActivity(FAQManager.getUpiTransactionIntent(requireContext()))
        }
    }

    companion object {
        private const val ARG_UPI_TRANSACTION_ITEM = "ARG_UPI_TRANSACTION_ITEM"

        @JvmStatic
        fun newInstance(model: UpiTransaction): UpiTransactionDetailsFragment {
            val args = Bundle()
            args.putSerializable(ARG_UPI_TRANSACTION_ITEM, model)
            val fragment = UpiTransactionDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
