/*
 * Lists the questions of one FAQ category. The category comes from the fragment arguments, and the
 * shared view model turns its question ids into question objects. A coroutine in the view
 * lifecycle scope waits for that lookup and then sets the adapter. A tapped question is sent back
 * to the view model as a NavigateToAnswer event, and each resume records a view of the list.
 */
package com.belleria.support.faq.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belleria.models.support.Category
import com.belleria.support.databinding.FragmentFaqQuestionsListBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.adapters.QuestionsListAdapter
import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.launch

class QuestionsListFragment : Fragment() {

    /**
     * Activity-scoped, so the event sent on a tap reaches whatever observes this activity's
     * support events.
     */
    internal val supportViewModel: SupportViewModel by activityViewModels()

    private var _viewBinding: FragmentFaqQuestionsListBinding? = null
    private val viewBinding: FragmentFaqQuestionsListBinding
        get() = _viewBinding!!

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            setUpQuestionsList()
        }
    }

    /**
     * Suspends on getQuestionsForIds, so it is launched in the view lifecycle's scope rather than
     * called directly from onViewCreated.
     */
    private suspend fun setUpQuestionsList() {
        viewBinding.recyclerFaqQuestions.layoutManager = LinearLayoutManager(requireContext())

        // Missing arguments or key give null, and null ids are then passed on to the lookup.
        val category = arguments?.getParcelable<Category>("QUESTIONS_CATEGORY")

        // The adapter is set only after the lookup returns, so the list stays empty until then.
        viewBinding.recyclerFaqQuestions.adapter = QuestionsListAdapter(
            context = requireContext(),
            questions = supportViewModel.getQuestionsForIds(category?.questions)
        ) {
            // The click callback may pass null; such clicks are ignored and no event is sent.
            it?.let {
                supportViewModel.setEvent(SupportContract.Event.NavigateToAnswer(question = it))
            }
        }
    }

    /*
    * OVERRIDE METHODS
    * */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentFaqQuestionsListBinding.inflate(layoutInflater)
        viewBinding.lifecycleOwner = this
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not held after it is destroyed; later viewBinding access throws.
        _viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from an answer screen, so one visit can be
        // tracked more than once.
        supportViewModel.trackFAQQuestionsView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }
}
