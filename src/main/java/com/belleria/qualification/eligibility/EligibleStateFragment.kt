/*
 * Shows the result screen for an eligible applicant, reading the amount from a
 * QualificationViewModel scoped to the activity so it is shared with the other qualification
 * screens. onCreate records an analytics view and asks the view model to load loan details and
 * save device details. onViewCreated wires the Next button to a navigation event and starts
 * collecting the eligible amount into the message text.
 */
package com.belleria.qualification.eligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.qualification.QualificationViewModel
import com.belleria.qualification.R
import com.belleria.qualification.analytics.EligibilityFormInteractor
import com.belleria.qualification.databinding.FragmentEligibleStateBinding
import com.belleria.qualification.domain.QualificationContract
import com.belleria.uicomponent.helper.toSpanned
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EligibleStateFragment : Hilt_EligibleStateFragment() {
    private lateinit var viewBinding: FragmentEligibleStateBinding
    private val qualificationViewModel: QualificationViewModel by activityViewModels()

    @Inject
    lateinit var analytics: EligibilityFormInteractor

    private fun observeLoanAmount() {
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            qualificationViewModel.eligibleAmount.collect {
                // The emitted amount is converted with toInt before being formatted into the
                // message.
                setEligibleAmount(it.toInt())
            }
        }
    }

    /**
     * viewBinding is lateinit, so calling this before onCreateView throws
     * UninitializedPropertyAccessException. The amount fills the format argument of
     * approval_success_title, and the result goes through toSpanned before display.
     */
    fun setEligibleAmount(amount: Int) {
        viewBinding.tvEligibleMessage.text = getString(R.string.approval_success_title, amount).toSpanned()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackEligibleView()
        qualificationViewModel.fetchLoanResponseDetails()
        qualificationViewModel.saveDeviceDetailsIfChanged()

        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_eligible_state, container, false)
        val binding = FragmentEligibleStateBinding.bind(root)
        // Gives data binding the view's lifecycle, so any bound observers stop with the view
        // rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        viewBinding = binding
        return viewBinding.root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.btnEligibleNext.setOnClickListener {
            analytics.trackNextClickOnEligibleState()
            // The fragment does not navigate itself; it posts an event to the shared view model,
            // which handles the move to address selection.
            qualificationViewModel.setEvent(QualificationContract.Event.NavigateToAddressSelection)
        }

        observeLoanAmount()
    }

    override fun onDestroyView() {
        // Unbinding happens before super so the binding releases its views while they still exist.
        viewBinding.unbind()
        super.onDestroyView()
    }
}
