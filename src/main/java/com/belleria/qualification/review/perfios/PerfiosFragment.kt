/*
 * Shows the startup screen for the Perfios step and passes the user's tap on to the activity-level
 * qualification view model. When the fragment is created it records a view event and copies the
 * source and reason strings out of its arguments. The layout is inflated through data binding. The
 * start button records an initiate click and then sends StartPerfiosFlow to the shared view model,
 * which handles the flow from there.
 */
package com.belleria.qualification.review.perfios

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.belleria.qualification.QualificationViewModel
import com.belleria.qualification.R
import com.belleria.qualification.analytics.ReviewInteractor
import com.belleria.qualification.databinding.FragmentPerfiosStartupBinding
import com.belleria.qualification.domain.QualificationContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PerfiosFragment : Hilt_PerfiosFragment() {
    companion object {
        val TAG: String = PerfiosFragment::class.java.simpleName
    }
    @Inject
    lateinit var analytics : ReviewInteractor
    /**
     * activityViewModels returns the host activity's instance, so the event sent here reaches the
     * same model that the activity and its other fragments observe.
     */
    private val qualificationViewModel: QualificationViewModel by activityViewModels()
    /**
     * Stays an empty string when the fragment has no arguments bundle or the key is missing.
     */
    private var source = ""
    private var reason =""
    private lateinit var viewDataBinding: FragmentPerfiosStartupBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects fields during onAttach, which runs before onCreate, so analytics is ready
        // here. The view event fires again each time the fragment is recreated.
        analytics.trackPerfiosView()
        arguments?.let {
            source = it.getString("EXTRA_SOURCE", "")
            reason = it.getString("EXTRA_REASON", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        viewDataBinding = FragmentPerfiosStartupBinding.bind(
            inflater.inflate(
                R.layout.fragment_perfios_startup,
                container,
                false
            )
        )
        // Lets LiveData-bound expressions in the layout follow this fragment's lifecycle.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is safe to use here because onCreateView, which assigns it, always runs
        // before onViewCreated.
        viewDataBinding.btnStartPerfios.setOnClickListener {
            analytics.trackPerfiosInitiateClick()
            qualificationViewModel.setEvent(QualificationContract.Event.StartPerfiosFlow)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
