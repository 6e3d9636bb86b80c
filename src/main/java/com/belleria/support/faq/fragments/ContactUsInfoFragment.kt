/*
 * Shows the support contact addresses. onCreate asks the shared view model to load the email
 * configuration. onViewCreated then collects contactEmails in the view lifecycle's scope and fills
 * one string resource with the three addresses for the text view. The binding exists only from
 * onCreateView until onDestroyView, and collection stops with the view.
 */
package com.belleria.support.faq.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belleria.support.R
import com.belleria.support.databinding.FragmentContactusInfoBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.uicomponent.helper.toSpanned
import kotlinx.coroutines.launch

class ContactUsInfoFragment : Fragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * loaded state.
     */
    private val supportViewModel: SupportViewModel by activityViewModels()

    private var _viewBinding: FragmentContactusInfoBinding? = null
    private val viewBinding: FragmentContactusInfoBinding
        get() = _viewBinding!!

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new value replaces the whole text; the config is read null-safely, so a null
            // emission still formats the resource instead of throwing.
            supportViewModel.contactEmails.collect { emailConfig ->
                viewBinding.txtContactInfo.text = getString(
                    R.string.faq_module_contact_us_info,
                    emailConfig?.belleRiaEmail,
                    emailConfig?.partnerEmail,
                    emailConfig?.dnbsRbiEmail
                ).toSpanned()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, not in a view callback, so the load runs once per fragment instance
        // rather than every time the view is rebuilt.
        supportViewModel.getEmailConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentContactusInfoBinding.inflate(layoutInflater)

        viewBinding.lifecycleOwner = this

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the viewBinding getter throws, so only code tied to the view lifecycle may
        // touch it.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initObservers()
    }
}
