/*
 * Shows an animated waiting view whose message and analytics event depend on a source string read
 * from the fragment arguments. onCreate reads the source and reason strings, and onCreateView
 * inflates and binds the layout. onViewCreated then starts the animation and branches on the
 * source. Both known sources set the same eligibility message. Any other source keeps the layout's
 * own text and sends no analytics event.
 */
package com.belleria.qualification.polling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belleria.qualification.R
import com.belleria.qualification.analytics.QualFormInteractor
import com.belleria.qualification.databinding.FragmentPollingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class PollingFragment : Hilt_PollingFragment() {

    @Inject
    lateinit var analytics: QualFormInteractor

    private lateinit var viewDataBinding : FragmentPollingBinding

    /**
     * Defaults to empty, so a missing arguments bundle or key matches neither source check.
     */
    private var source = ""
    private var reason = ""

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        arguments?.run {
            source = getString("EXTRA_SOURCE", "")
            reason = getString("EXTRA_REASON", "")
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = FragmentPollingBinding.bind(inflater.inflate(R.layout.fragment_polling, container, false))
        // Data-binding expressions that observe LiveData only update once a lifecycle owner is
        // set.
        viewDataBinding.lifecycleOwner = this@PollingFragment
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.pollingAnimation.playAnimation()
        Timber.i("show polling from source:$source")
        // The check is an exact string comparison. For example, "SOURCE_QUAL_FORM" tracks
        // eligibility polling, while any other value skips this branch.
        if (source == "SOURCE_QUAL_FORM") {
            analytics.trackEligibilityPolling()
            viewDataBinding.tvPollingMessage.setText(R.string.polling_eligibility)
        }
        if (source == "SOURCE_APP_REVIEW") {
            analytics.trackApplicationSubmitPolling()
            viewDataBinding.tvPollingMessage.setText(R.string.polling_eligibility)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The class's simple name, usable as a tag when adding this fragment.
         */
        val TAG : String = PollingFragment::class.java.simpleName
    }
}
