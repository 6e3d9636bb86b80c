/*
 * Lets the user search FAQ questions by typing. Matches appear in a list, and a prompt or a
 * no-result message appears otherwise. Questions come from the activity-scoped SupportViewModel
 * once the fragment is started, and they are wrapped in a TagBasedFAQSearchAdapter. Each text
 * change runs that adapter's filter, and the returned match count decides whether the no-result
 * message shows. Tapping a question or the back arrow sends an event to the view model instead of
 * navigating here. Filtering is skipped until the adapter exists, so text typed earlier is
 * filtered again once the adapter is set.
 */
package com.belleria.support.faq.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.models.support.Question
import com.belleria.support.R
import com.belleria.support.databinding.FragmentFaqSearchBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.adapters.TagBasedFAQSearchAdapter
import com.belleria.support.faq.domain.SupportContract
import com.belleria.uicomponent.helper.KeyboardUtils

class SearchQuestionsFragment : Fragment() {

    private var _viewBinding: FragmentFaqSearchBinding? = null
    private lateinit var searchAdapter: TagBasedFAQSearchAdapter

    private val supportViewModel by activityViewModels<SupportViewModel>()
    /**
     * Throws between onDestroyView and the next onCreateView, so it must only be read while the
     * view exists.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBinding = FragmentFaqSearchBinding.inflate(layoutInflater)
        viewBinding.lifecycleOwner = this
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The asynchronous filter callback checks this field for null, so clearing it here stops
        // late results from touching a destroyed view.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initObservers only launches a coroutine, so setInitialScreenState runs before the
        // adapter exists and its filtering returns early. setSearchAdapter repeats that filtering
        // once the adapter is ready.
        initObservers()
        setInitialScreenState()
        addListeners()
    }

    private fun addListeners() {
        viewBinding.faqList.setOnItemClickListener { parent, view, position, id ->
            KeyboardUtils.hideKeyboard(viewBinding.faqSearchEditText)
            val question = parent.adapter.getItem(position) as Question
            supportViewModel.setEvent(SupportContract.Event.NavigateToAnswer(question))
        }

        viewBinding.faqSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank input such as "  " skips filtering, hides the list and restores the
                // starting prompt.
                if (s == null || s.isBlank()) {
                    viewBinding.faqList.visibility = View.GONE
                    viewBinding.faqSearchMessage.text = getString(R.string.faq_search_begin)
                    viewBinding.faqSearchMessage.visibility = View.VISIBLE
                    return
                }

                filterSearch(s.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        viewBinding.faqSearchEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(v)
                return@setOnEditorActionListener true
            }

            false
        }

        viewBinding.faqBackImg.setOnClickListener {
            supportViewModel.setEvent(SupportContract.Event.BackArrowClicked)
        }
    }

    private fun filterSearch(query: String) {
        if (!::searchAdapter.isInitialized) return
        // The listener receives the match count after filtering finishes, possibly after the view
        // is gone, hence the binding check. A count of 0 shows the no-result message.
        searchAdapter.filter.filter(query) {
            if (_viewBinding == null) return@filter
            if (it == 0){
                requestToModifySearchText()
            } else {
                viewBinding.faqSearchMessage.visibility = View.GONE
            }

            // The list is shown even with zero matches, so it appears empty under the message.
            viewBinding.faqList.visibility = View.VISIBLE
        }
    }

    private fun initObservers() {
        // The block waits until the lifecycle reaches STARTED before loading questions and
        // building the adapter.
        lifecycleScope.launchWhenStarted {
            setSearchAdapter()
        }
    }

    private fun requestToModifySearchText() {
        viewBinding.faqSearchMessage.visibility = View.VISIBLE

        // Emphasizes the first five characters of the message
        val boldSpannable = SpannableString(getString(R.string.faq_search_failed))
        // All three spans cover indices 0 to 5: a 1.375x size, a fixed colour and bold.
        // INCLUSIVE_INCLUSIVE makes them extend to text inserted at either edge.
        boldSpannable.setSpan(
                RelativeSizeSpan(1.375f),
                0,
                5,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        boldSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#3E475A")),
            0,
            5,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        boldSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                5,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Assignment is skipped when the current text compares equal to the new spannable, as on
        // repeated keystrokes that still match nothing.
        if (viewBinding.faqSearchMessage.text != boldSpannable) {
            viewBinding.faqSearchMessage.text = boldSpannable
        }
    }

    private fun setInitialScreenState() {
        // Text can already be present when the view is recreated, so it is filtered. Otherwise the
        // field takes focus, the keyboard opens and the starting prompt shows.
        if (viewBinding.faqSearchEditText.text.isNotEmpty()) {
            showSearchView()
        } else {
            viewBinding.faqSearchEditText.requestFocus()
            KeyboardUtils.showKeyboard(viewBinding.faqSearchEditText)
            viewBinding.faqSearchMessage.text = getString(R.string.faq_search_begin)
            viewBinding.faqList.visibility = View.GONE
        }
    }

    private suspend fun setSearchAdapter() {
        val questions = supportViewModel.getAllQuestionsForChannel()
        searchAdapter = TagBasedFAQSearchAdapter(
                requireContext(), R.layout.layout_faq_question_item,
                R.id.txt_question_item_title, questions
        )

        viewBinding.faqList.adapter = searchAdapter

        // Filters again on text entered before the adapter was ready, because those earlier
        // filterSearch calls returned without effect.
        if (viewBinding.faqSearchEditText.text.isNotEmpty()) {
            showSearchView()
        }
    }

    private fun showSearchView() {
        viewBinding.faqSearchEditText.run {
            // Unlike the text watcher, this path passes whitespace-only text straight to the
            // filter.
            filterSearch(text.toString())
        }
    }
}
