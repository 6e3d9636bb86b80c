/*
 * Bottom sheet listing the locked bank account's name, number and IFSC from preferences. It has a
 * close button and a link that opens BankInfoPageActivity for correcting those details.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.LayoutBankInfoBottomSheetBinding
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity
import com.zalridex.belleria.app.libs.base.model.BankInfo
import com.zalridex.belleria.app.utils.ViewUtils

class BankInfoBottomSheet : BottomSheetDialogFragment() {

    private lateinit var viewDataBinding: LayoutBankInfoBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the custom bottom
        // sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BelleRia_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated unattached; the fragment adds the returned root to its container itself.
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_bank_info_bottom_sheet,
            container,
            false
        )
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no locked bank info the method returns early. The fields keep their layout defaults
        // and the close button gets no listener.
        val bankInfo: BankInfo =
            MTApplication.getInstance().preferences.lockedBankInfo ?: return
        viewDataBinding.btnClose.setOnClickListener { dialog?.dismiss() }
        viewDataBinding.bankAccountName.text = bankInfo.bankName
        viewDataBinding.bankAccountNumber.text = bankInfo.accountNumber
        viewDataBinding.bankIfsc.text = bankInfo.ifsc
        ViewUtils.addLinkToTextView(
            viewDataBinding.txtIncorrectDetailsMessage,
            getString(R.string.bank_incorrect_details_text_link)
        ) {
            val bankInfoIntent = BankInfoPageActivity.createIntent(context)
            // Passes false under this key to the target activity; the sheet itself is not
            // dismissed.
            bankInfoIntent.putExtra("EXTRA_ANIMATE_TRANSITION", false)
            startActivity(bankInfoIntent)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BankInfoBottomSheet {
            return BankInfoBottomSheet()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
