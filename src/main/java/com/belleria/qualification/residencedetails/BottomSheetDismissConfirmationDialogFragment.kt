/*
 * Shows a confirmation dialog for an address bottom sheet, with texts chosen by a reason string
 * and button clicks passed to an optional listener. The reason is stored in the fragment arguments
 * when the fragment is built and read back in onCreate, so a dialog re-created through the
 * no-argument constructor shows the same texts. onCreateView inflates the binding before
 * onViewCreated fills the texts and wires the buttons. onStart sizes the window, and onDismiss
 * resets the activity-scoped view model's event to Idle.
 */
package com.belleria.qualification.residencedetails

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.belleria.qualification.QualificationViewModel
import com.belleria.qualification.R
import com.belleria.qualification.databinding.FragmentBottomSheetDismissConfirmationDialogBinding
import com.belleria.qualification.domain.QualificationContract
import com.belleria.uicomponent.helper.toSpanned

class BottomSheetDismissConfirmationDialogFragment(
    private val onDismissListener: OnDialogDismissListener?,
    private var reason: String,
) :
    DialogFragment() {

    init {
        // The arguments bundle survives re-creation, so the reason does too; the listener is held
        // only in this instance.
        arguments = bundleOf(KEY_REASON to reason)
    }

    /**
     * Fragments are re-created through a no-argument constructor, which gives a null listener and
     * an empty reason that onCreate then replaces from the arguments.
     */
    constructor() : this(null, "")

    private lateinit var viewDataBinding: FragmentBottomSheetDismissConfirmationDialogBinding

    private val qualificationViewModel by activityViewModels<QualificationViewModel>()
    interface OnDialogDismissListener {
        fun onNegativeButtonClicked(dialog: DialogInterface?)
        fun onPositiveButtonClicked(dialog: DialogInterface?)
    }

    private fun initListeners() {
        // The buttons do not dismiss here; the listener gets the dialog and decides whether to
        // close it. A dialog that the system re-created has no listener, and its buttons only
        // dismiss it.
        viewDataBinding.btnDismissDialogNegative.setOnClickListener {
            onDismissListener?.onNegativeButtonClicked(
                dialog
            ) ?: dialog?.dismiss()
        }
        viewDataBinding.btnDismissDialogPositive.setOnClickListener {
            onDismissListener?.onPositiveButtonClicked(
                dialog
            ) ?: dialog?.dismiss()
        }
    }

    private fun setDialogDetails(reason: String) {
        // Any other reason, including an empty one, matches neither branch and leaves the layout's
        // own texts. With "REASON_EDIT_ADDRESS" the negative button reads as delete, so
        // onNegativeButtonClicked is the destructive choice in that case.
        when (reason) {
            "REASON_ADD_ADDRESS" -> {
                viewDataBinding.txtTitleDismissBottomSheet.text =
                    getString(R.string.txt_title_close_without_saving)
                viewDataBinding.txtDetailsDismissBottomSheet.text =
                    getString(R.string.txt_details_close_without_saving).toSpanned()
                viewDataBinding.btnDismissDialogPositive.text =
                    getString(R.string.txt_continue_editing)
                viewDataBinding.btnDismissDialogNegative.text =
                    getString(R.string.txt_close_bottom_sheet)
            }

            "REASON_EDIT_ADDRESS" -> {
                viewDataBinding.txtTitleDismissBottomSheet.text =
                    getString(R.string.txt_title_delete_address)
                viewDataBinding.txtDetailsDismissBottomSheet.text =
                    getString(R.string.txt_details_delete_address).toSpanned()
                viewDataBinding.btnDismissDialogPositive.text =
                    getString(R.string.txt_cancel_dialog)
                viewDataBinding.btnDismissDialogNegative.text =
                    getString(R.string.txt_delete_address)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored argument wins, and the constructor value is used only when the key is absent.
        reason = arguments?.getString(KEY_REASON) ?: reason
        setStyle(STYLE_NORMAL, R.style.Widget_BelleRia_AddressDismissConfirmationDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentBottomSheetDismissConfirmationDialogBinding.inflate(inflater)
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from a button, the back key or an outside tap.
        qualificationViewModel.setEvent(QualificationContract.Event.Idle)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when this fragment is not being shown as a dialog, so there is no window
        // to size.
        if (dialog == null) {
            return
        }
        val window = dialog?.window
        // Full screen width, with the height fitting the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Assigning the attributes back pushes the window's current attribute set to it again.
        window?.attributes = window?.attributes
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogDetails(reason)
        initListeners()
    }

    companion object {
        private const val KEY_REASON = "KEY_REASON"
    }
}
