/*
 * Shows the follow-up screen after a support ticket rating, choosing its layout from the
 * ARG_RATING argument. Ratings below 5 show a layout for a written suggestion. On that layout the
 * done button sends the ticket id, the text and the converted rating label to the activity-scoped
 * SupportViewModel. The screen then follows the view model's uiState: it shows progress while
 * loading, goes back to support home on success and shows a toast on error. Higher ratings, and a
 * null argument bundle, instead schedule a GoBackToSupportHome event two seconds later on a
 * main-thread Handler, which onDestroyView cancels.
 */
package com.belleria.support.freshDesk.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.support.R
import com.belleria.support.databinding.FragmentResponseToRatingBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.domain.SupportContract
import com.belleria.uicomponent.helper.KeyboardUtils

/**
 * Shows response view to user's rating
 */
class ResponseToRatingFragment : Fragment() {

    /**
     * Obtained from the host activity, so this fragment shares the view model instance and its
     * uiState with the activity's other fragments, such as the rating bottom sheet.
     */
    internal val supportViewModel: SupportViewModel by activityViewModels()
    private var _viewBinding: FragmentResponseToRatingBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Runs the delayed return to support home on the main thread; its pending posts are cleared in
     * onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun addListeners() {
        viewBinding.ratingMoodDoneBtn.setOnClickListener {
            // Nothing is sent when the ticket id argument is absent; the id string is parsed as an
            // Int with toInt.
            arguments?.getString("ARG_TICKET_ID")?.let {
                viewBinding.apply {
                    // With a null bundle the rating defaults to 3, giving "Neutral"; a bundle
                    // without the key yields 0, which the converter also maps to "Neutral".
                    val rating = SupportTicketRating(
                        it.toInt(),
                        suggestionText.text.toString(),
                        SupportRatingBottomSheetFragment.ratingStringConverter(
                            arguments?.getInt("ARG_RATING") ?: 3,
                        ),
                    )
                    // The outcome comes back through uiState and is handled in initObservers.
                    supportViewModel.submitUserRatingForSupportTicket(rating)
                }
            }
        }


        // hide keyboard when clicked on view
        viewBinding.poorRatingLayout.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)
        }
    }

    /**
     * configure view according to the rating
     */
    private fun configureView() {
        // A null bundle makes the check use Int.MAX_VALUE and take the else branch. A bundle
        // lacking the key gives 0 and shows the poor-rating layout. For example, rating 4 shows
        // the suggestion form, while rating 5 waits 2000 ms and then returns home.
        when {
            (arguments?.getInt("ARG_RATING") ?: Int.MAX_VALUE) < 5 -> {
                viewBinding.apply {
                    poorRatingLayout.visibility = View.VISIBLE
                    goodRatingLayout.visibility = View.GONE
                }
            }
            else -> {
                handler.postDelayed({
                    supportViewModel.setEvent(SupportContract.Event.GoBackToSupportHome)
                }, 2000L)
            }
        }
    }

    internal fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    internal fun showLoading() {
        viewBinding.progressBar.isVisible = true
    }

    internal fun stopLoading() {
        viewBinding.progressBar.isVisible = false
    }

    private fun initObservers() {
        with(viewLifecycleOwner.lifecycleScope) {
            // Collection is bound to the view lifecycle and paused below STARTED, so the binding
            // exists whenever a state is handled.
            launchWhenStarted {
                supportViewModel.uiState.collect { state ->
                    when (state.state) {
                        SupportContract.SupportUiState.ShowLoading -> {
                            showLoading()
                        }
                        is SupportContract.SupportUiState.RatingSubmittedSuccessfully -> {
                            stopLoading()
                            // On success the screen leaves at once instead of going through the
                            // handler.
                            supportViewModel.setEvent(
                                SupportContract.Event.GoBackToSupportHome
                            )
                        }
                        SupportContract.SupportUiState.ShowError -> {
                            stopLoading()
                            val message = getString(
                                R.string.fetch_detail_failed
                            )
                            showErrorToast(message)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentResponseToRatingBinding.inflate(layoutInflater)
        viewBinding.lifecycleOwner = this
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending 2000 ms navigation so it cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null)
        // Returns the shared view model to idle so this screen's last loading, success or error
        // state is not left behind.
        supportViewModel.setEvent(SupportContract.Event.SetIdleUiState)
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureView()
        // Listeners and observers are attached only for the poor-rating layout; the good-rating
        // path relies on the delayed handler alone.
        if ((arguments?.getInt("ARG_RATING") ?: Int.MAX_VALUE) < 5) {
            addListeners()
            initObservers()
        }
    }
}
