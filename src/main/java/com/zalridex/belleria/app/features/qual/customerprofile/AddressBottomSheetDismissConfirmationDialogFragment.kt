/*
 * Shows a confirmation dialog over the customer-profile address sheet. A reason string picks the
 * texts, and an optional listener handles the buttons. The reason is stored in the fragment
 * arguments, so onCreate can read it back before any view exists. onCreateView inflates the
 * binding first, and onViewCreated then fills the texts and wires the buttons, so both steps
 * depend on that order. onStart sizes and dims the window, and each dismissal sets the
 * activity-scoped CustomerProfileViewModel event to Idle.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.belleria.uicomponent.helper.toSpanned
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentAddressBottomSheetDismissConfirmationDialogBinding
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

/**
 * Asks before the address sheet closes. The reason chooses the texts, and the listener decides
 * what each button does, including whether to dismiss. The reason is kept in the arguments; a
 * dialog that the system re-creates has no listener, and its buttons only dismiss it.
 */
class AddressBottomSheetDismissConfirmationDialogFragment(
    private val onDismissListener: OnDialogDismissListener?,
    private var reason: String
) : DialogFragment() {

    init {
        // Puts the reason in the arguments, so it is kept with the fragment's saved state and not
        // only in the constructor field.
        arguments = bundleOf(KEY_REASON to reason)
    }

    /**
     * Leaves the listener null and the reason empty, so onCreate's read of the arguments is what
     * restores a real reason.
     */
    constructor() : this(null, "")

    private lateinit var viewDataBinding: FragmentAddressBottomSheetDismissConfirmationDialogBinding
    private val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefers the reason stored in the arguments and falls back to the field only when the key
        // is absent.
        reason = arguments?.getString(KEY_REASON) ?: reason
        setStyle(STYLE_NORMAL, R.style.Widget_BelleRia_AddressDismissConfirmationDialogFragment);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding =
            FragmentAddressBottomSheetDismissConfirmationDialogBinding.inflate(inflater)
        viewDataBinding.lifecycleOwner = this

        return viewDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether from a button or a back press, so the shared view
        // model always returns to Idle.
        customerProfileViewModel.setEvent(CustomerProfileContract.Event.Idle)
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        dialog?.window?.apply {
            // Makes the dialog full width, with its height fitted to the content; the dim flag
            // darkens the screen behind it.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes = attributes
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogDetails(reason)
        initListeners()
    }

    private fun initListeners() {

        viewDataBinding.apply {
            btnDismissDialogNegative.setOnClickListener {
                // A listener call returns Unit, which is non-null, so the elvis dismisses only
                // when there is no listener; a listener that is set must dismiss the dialog
                // itself.
                onDismissListener?.onNegativeButtonClicked(dialog) ?: dialog?.dismiss()
            }
            btnDismissDialogPositive.setOnClickListener {
                onDismissListener?.onPositiveButtonClicked(dialog) ?: dialog?.dismiss()
            }
        }
    }

    private fun setDialogDetails(dismissReason: String) {
        viewDataBinding.apply {
            // For the add reason, positive keeps editing and negative closes the sheet. For the
            // edit reason, positive cancels and negative deletes. Any other reason, such as an
            // empty one, keeps the layout's own texts.
            if (dismissReason == "REASON_ADD_ADDRESS") {
                txtTitleDismissBottomSheet.text =
                    getString(R.string.txt_title_close_without_saving)
                txtDetailsDismissBottomSheet.text =
                    getString(R.string.txt_details_close_without_saving).toSpanned()
                btnDismissDialogPositive.text = getString(R.string.txt_continue_editing)
                btnDismissDialogNegative.text = getString(R.string.txt_close_bottom_sheet)
            } else if (dismissReason == "REASON_EDIT_ADDRESS") {
                txtTitleDismissBottomSheet.text = getString(R.string.txt_title_delete_address)
                txtDetailsDismissBottomSheet.text =
                    getString(R.string.txt_details_delete_address).toSpanned()
                btnDismissDialogPositive.text = getString(R.string.txt_cancel_dialog)
                btnDismissDialogNegative.text = getString(R.string.txt_delete_address)
            }
        }
    }

    interface OnDialogDismissListener {
        /**
         * Receives the fragment's dialog at click time, which may be null.
         */
        fun onPositiveButtonClicked(fragmentDialog: DialogInterface?)
        fun onNegativeButtonClicked(fragmentDialog: DialogInterface?)
    }

    companion object {
        private const val KEY_REASON = "KEY_REASON"
    }
}
