/*
 * Shows a bottom sheet where the user gives a support ticket a star rating, then submits it,
 * passes it on or skips. The submit button stays disabled until the bar holds a rating above zero.
 * A whole-number rating of 5 is sent straight to the shared SupportViewModel. When uiState then
 * reports RatingSubmittedSuccessfully, the sheet closes and emits a RatingSubmitted event with the
 * ticket id and rating. Lower ratings skip the submission, close the sheet and emit
 * RatingSubmitted at once. The companion converter maps a 1 to 5 rating to the label text carried
 * by SupportTicketRating, and ResponseToRatingFragment uses it as well.
 */
package com.belleria.support.freshDesk.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belleria.models.support.freshdesk.SupportTicketRating
import com.belleria.support.R
import com.belleria.support.databinding.FragmentSupportRatingBsBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.domain.SupportContract

class SupportRatingBottomSheetFragment : BottomSheetDialogFragment() {
    private var _viewBinding: FragmentSupportRatingBsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Activity-scoped, so its uiState and events are shared with other fragments of the activity.
     */
    private val supportViewModel: SupportViewModel by activityViewModels()


    private fun addListeners() {
        viewBinding.apply {
            faqRatingBar.setOnClickListener {
                val rating = faqRatingBar.rating
                // Restyles the submit button on each tap of the bar.
                submitRating.setBackgroundResource(
                    R.drawable.bg_button_solid_default,
                )

                // Uses the truncated value, so a rating of 0.5 leaves submit disabled here, while
                // the change listener below tests the raw float and enables it.
                submitRating.isEnabled = rating.toInt() > 0
            }

            // Starts disabled so nothing can be sent before the user picks a rating.
            submitRating.isEnabled = false
            faqRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
                // Handle rating change
                submitRating.isEnabled = rating > 0
            }

            skipRating.setOnClickListener {
                dialog?.dismiss()
            }

            submitRating.setOnClickListener {
                // Fractions are dropped, so 4.5 becomes 4 and takes the below-5 path.
                val rating = faqRatingBar.rating.toInt()
                //1=>Extremely Unhappy
                //2=>Very Unhappy
                //3=>Neutral
                //4=>Very Happy
                //5=>Extremely Happy
                if (rating >= 5) {
                    // Sent without suggestion text; the sheet stays open until the success state
                    // arrives in initObservers.
                    arguments?.getString("ARG_TICKET_ID")?.let {
                        val rating = SupportTicketRating(
                            ticketId = it.toInt(),
                            ratingValue = ratingStringConverter(rating),
                        )
                        supportViewModel.submitUserRatingForSupportTicket(rating)
                    }
                } else {
                    // No submission is made here for ratings below 5: the sheet is closed and the
                    // ticket id and whole rating go out in the event instead.
                    arguments?.getString("ARG_TICKET_ID")?.let {
                        dialog?.dismiss()
                        supportViewModel.setEvent(
                            SupportContract.Event.RatingSubmitted(
                                ticketId = it,
                                rating = rating,
                            ),
                        )
                    }
                }
            }
        }
    }

    private fun initObservers() {
        // Collects on the fragment's own lifecycle scope rather than the view's, pausing below
        // STARTED.
        with(lifecycleScope) {
            launchWhenStarted {
                supportViewModel.uiState.collect { state ->
                    when (state.state) {
                        SupportContract.SupportUiState.ShowError -> {
                            val message = getString(
                                R.string.fetch_detail_failed,
                            )
                            showErrorToast(message)
                        }
                        SupportContract.SupportUiState.RatingSubmittedSuccessfully -> {
                            // The event carries the ticket id argument, which is null if it is
                            // missing, and the bar's truncated rating.
                            dialog?.dismiss()
                            supportViewModel.setEvent(
                                SupportContract.Event.RatingSubmitted(
                                    arguments?.getString("ARG_TICKET_ID"),
                                    viewBinding.faqRatingBar.rating.toInt(),
                                ),
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    internal fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBinding = FragmentSupportRatingBsBinding.inflate(layoutInflater)
        viewBinding.lifecycleOwner = this
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // reset ui state
        supportViewModel.setEvent(SupportContract.Event.SetIdleUiState)
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListeners()
        initObservers()
    }

    // 1=>Extremely Unhappy
    //2=>Very Unhappy
    //3=>Neutral
    //4=>Very Happy
    //5=>Extremely Happy
    companion object {
        /**
         * Any value outside 1 to 5, such as 0 or 6, yields "Neutral"; for example, 4 returns "Very
         * Happy".
         */
        fun ratingStringConverter(rating: Int): String {
            return when (rating) {
                1 -> "Extremely Unhappy"
                2 -> "Very Unhappy"
                3 -> "Neutral"
                4 -> "Very Happy"
                5 -> "Extremely Happy"
                else -> "Neutral"
            }
        }
    }
}
