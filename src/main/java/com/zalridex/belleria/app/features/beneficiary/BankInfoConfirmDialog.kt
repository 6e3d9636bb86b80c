/*
 * Confirmation dialog that shows the bank name, account number and IFSC carried in its arguments,
 * with Cancel and Continue buttons. newInstance puts a BankInfo into the arguments. onCreateView
 * finds the views, and onViewCreated fills them in and wires both buttons. Both buttons dismiss
 * the dialog, and Continue also calls the listener passed to setListener.
 */
package com.zalridex.belleria.app.features.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.model.BankInfo

/**
 * @apiNote This is a dialog to confirm bank info.
 * @implNote Confirm Bank Info.
 */
class BankInfoConfirmDialog : DialogFragment() {

    /**
     * The view references are null until onCreateView finds them, which is why every access goes
     * through a safe call.
     */
    private var mBankNameTxt: TextView? = null
    private var mBankActTxt: TextView? = null
    private var mBankIfscTxt: TextView? = null

    private var mBtnContinue: Button? = null
    private var mBtnCancel: TextView? = null

    /**
     * setListener should be called before Continue is tapped; without it Continue only dismisses. It is
     * not kept in arguments, so a recreated dialog has no listener.
     */
    private lateinit var mBankUpdateListener : BankUpdateListener

    interface BankUpdateListener {
        fun bankUpdate()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bank_info_confirm, container, false)
        mBankNameTxt = view.findViewById(R.id.bank_name)
        mBankActTxt = view.findViewById(R.id.account_number)
        mBankIfscTxt = view.findViewById(R.id.ifsc_code)
        mBtnCancel = view.findViewById(R.id.btn_cancel)
        mBtnContinue = view.findViewById(R.id.btn_continue)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // If no bank info was supplied, the text views keep whatever the layout gives them.
            if(it.containsKey(ARG_BANK_INFO)) {
                val bankInfo = it.getSerializable(ARG_BANK_INFO) as BankInfo
                mBankNameTxt?.text = bankInfo.bankName
                mBankActTxt?.text = bankInfo.accountNumber
                mBankIfscTxt?.text = bankInfo.ifsc
            }
        }

        mBtnCancel?.setOnClickListener {
            dialog?.dismiss()
        }

        mBtnContinue?.setOnClickListener {
            dialog?.dismiss()
            // The isInitialized check avoids the UninitializedPropertyAccessException that reading
            // an unset lateinit would throw.
            if (::mBankUpdateListener.isInitialized) {
                mBankUpdateListener.bankUpdate()
            }
        }
    }
    fun setListener(listener: BankUpdateListener) {
        this.mBankUpdateListener = listener
    }
    companion object {
        /**
         * This key is shared by newInstance, which writes it, and onViewCreated, which reads it.
         */
        const val ARG_BANK_INFO = "BANK_INFO"

        @JvmStatic
        fun newInstance(bankInfo: BankInfo): BankInfoConfirmDialog {
            val args = Bundle()
            // The BankInfo is kept in the fragment arguments, which Android restores when the
            // dialog is recreated, unlike the listener.
            args.putSerializable(ARG_BANK_INFO, bankInfo)
            return BankInfoConfirmDialog().apply {
                arguments = args
            }
        }

    }

}
