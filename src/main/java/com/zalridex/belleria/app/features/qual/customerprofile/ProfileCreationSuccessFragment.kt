/*
 * Shows a success screen with a live countdown and a button that leads on to the pending steps.
 * Once the view exists, it starts the auto-redirect timer on the view model shared with the host
 * activity, then collects that timer's remaining time into the text view. Pressing the button
 * cancels the timer before sending the navigation event.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentProfileCreationSuccessBinding
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

class ProfileCreationSuccessFragment : Fragment() {

    internal lateinit var viewDataBinding: FragmentProfileCreationSuccessBinding

    private val customerProfileViewModel: CustomerProfileViewModel by activityViewModels()

    private fun initListeners() {
        viewDataBinding.btnNavigateHome.setOnClickListener {
            // Cancelling first stops the countdown before navigation is requested.
            customerProfileViewModel.cancelAutoRedirectTimer()
            customerProfileViewModel.setEvent(CustomerProfileContract.Event.NavigateToPendingSteps)
        }
    }

    private fun initObservers() {
        // Collection pauses while the view is below STARTED and ends when the view's lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            customerProfileViewModel.autoRedirectTime.collect {
                viewDataBinding.txtAutoRedirectTimer.text = getString(
                    R.string.txt_auto_redirect,
                    DateUtils.formatElapsedTime(it)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_creation_success,
            container,
            false
        )
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including when a view is rebuilt from the back stack.
        customerProfileViewModel.startAutoRedirectTimer()
        initObservers()
        initListeners()
    }

    companion object {
        /**
         * 15 * 1000L gives 15000, which is fifteen ONE_SECOND steps.
         */
        const val COUNTDOWN_TIME = 15 * 1000L

        const val TIMER_END = 0L

        const val ONE_SECOND = 1_000L
    }
}
