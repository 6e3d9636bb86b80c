/*
 * Confirms a newly raised support query, fills in a due-time range in days from its arguments, and
 * sends the user back to support home through the activity-scoped view model. Each resume logs a
 * view event.
 */
package com.belleria.support.freshDesk.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belleria.support.R
import com.belleria.support.databinding.FragmentFaqQueryRaisedBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.domain.SupportContract

class NewQueryRaisedFragment : Fragment() {

    private val supportViewModel: SupportViewModel by activityViewModels()

    private var _viewBinding: FragmentFaqQueryRaisedBinding? = null
    private val viewBinding get() = _viewBinding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _viewBinding = FragmentFaqQueryRaisedBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
        }

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _viewBinding = null
    }

    override fun onResume() {
        super.onResume()

        supportViewModel.trackSupportTicketRaisedView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 when the key is absent, so the default of 2 applies only when there are
        // no arguments at all.
        val dueTimeInDays = arguments?.getInt("ARG_DUE_DAYS") ?: 2

        // The upper bound is one more than the lower: an ARG_DUE_DAYS of 4 passes 4 and 5 into the
        // text, and with no arguments it passes 3.
        val dueHighTimeInDays = arguments?.getInt("ARG_DUE_DAYS")?.plus(1) ?: 3

        viewBinding.txtDetailQueryRaised.text = getString(
            R.string.details_query_raised, "$dueTimeInDays", "$dueHighTimeInDays"
        )

        viewBinding.btnGoToHome.setOnClickListener {
            supportViewModel.setEvent(SupportContract.Event.GoBackToSupportHome)
        }
    }
}
