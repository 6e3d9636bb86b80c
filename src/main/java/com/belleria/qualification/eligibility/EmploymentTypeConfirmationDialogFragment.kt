/*
 * Shows a dialog where the user confirms an employment type of salaried or self-employed, stores
 * it in the QualificationViewModel shared with the host activity, and then closes. The data
 * binding is inflated in onCreateView before onViewCreated attaches the button listeners. onStart
 * then makes the window full width and dims what is behind it.
 */
package com.belleria.qualification.eligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.belleria.models.state.ui.EmploymentType
import com.belleria.qualification.QualificationViewModel
import com.belleria.qualification.R
import com.belleria.qualification.databinding.FragmentEmploymentTypeConfirmationDialogBinding

class EmploymentTypeConfirmationDialogFragment : DialogFragment() {

    /**
     * activityViewModels scopes this view model to the host activity, so other fragments of that
     * activity see the employment type set here.
     */
    private val qualificationViewModel: QualificationViewModel by activityViewModels()

    private lateinit var viewDataBinding: FragmentEmploymentTypeConfirmationDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.Widget_BelleRia_DialogFragment
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentEmploymentTypeConfirmationDialogBinding
            .inflate(inflater)
            .apply {
                // Ties binding observation to this fragment's lifecycle.
                lifecycleOwner = this@EmploymentTypeConfirmationDialogFragment
            }
        return viewDataBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Without a dialog there is no window to size or dim.
        if (dialog == null) {
            return
        }

        // The dialog spans the full screen width but is only as tall as its content.
        val width = WindowManager.LayoutParams.MATCH_PARENT
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        val window = dialog?.window
        window?.setLayout(width, height)

        window?.apply {
            attributes = attributes
        }

        // dim background effect
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {
        // Dismissing leaves the stored employment type unchanged; only the confirm buttons below
        // write one.
        viewDataBinding.btnDismissDialog.setOnClickListener {
            dismiss()
        }

        viewDataBinding.btnConfirmEmploymentTypeSalaried.setOnClickListener {
            qualificationViewModel.setEmploymentType(EmploymentType.SALARIED)
            dismiss()
        }
        viewDataBinding.btnConfirmEmploymentTypeSelfEmployed.setOnClickListener {
            qualificationViewModel.setEmploymentType(EmploymentType.SELF_EMPLOYED)
            dismiss()
        }
    }
}
