/*
 * Runs a step-by-step customer profile flow: a view model decides what to show, and this screen
 * turns each UI state into a fragment, bottom sheet, dialog or another activity. Three coroutines
 * on the lifecycle scope collect the view model's UI state, its one-off effects and its profile
 * progress. The first adds screens, the second shows toasts and dialogs and hides the progress
 * bar, and the third marks the personal and work sections complete. A back stack listener restyles
 * the toolbar and the two section indicators for whichever fragment is on top, and back presses
 * close the screen once only one entry is left.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.ActivityCustomerProfileCompletionBinding
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsFragment
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddAddressOptionBottomSheetFragment
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressRecommendationsListBottomSheetFragment
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.AddWorkAddressBottomSheetFragment
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.LoanApplicationFormActivity
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Host screen for the profile flow; it holds no flow state of its own beyond the views, and reads
 * everything it shows from the shared view model.
 */
@AndroidEntryPoint
class CustomerProfileCompletionActivity : Hilt_CustomerProfileCompletionActivity() {
    /**
     * Activity-scoped view model, so it outlives rotation and is the one source of UI state,
     * effects and progress for this screen.
     */
    private val customerProfileViewModel: CustomerProfileViewModel by viewModels()
    /**
     * Assigned in onCreate before any observer or listener is set up, and every view helper reads
     * it, so none of them may run earlier.
     */
    private lateinit var viewDataBinding: ActivityCustomerProfileCompletionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding = ActivityCustomerProfileCompletionBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        // The toolbar must become the support action bar before the up arrow is enabled, because
        // supportActionBar is null until then.
        with(viewDataBinding.customerProfileToolbar) {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The view model is asked for the starting state before the collectors start; the first
        // screen appears only when the UI state collector receives a state.
        customerProfileViewModel.evaluateProfileCompletionState()
        initObservers()
        initListeners()
    }

    private fun initObservers() {
        // UI State Observer
        lifecycleScope.launch {
            // Each UI state maps to one navigation action; Idle does nothing, so the view model
            // can reset to it without the last screen being shown again.
            customerProfileViewModel.uiState.collect {
                Timber.d("Customer Profile UI State: %s", it.state)
                when (it.state) {
                    CustomerProfileContract.CustomerProfileUiState.Idle -> {
                        // Do NOTHING
                    }
                    is CustomerProfileContract.CustomerProfileUiState.ShowProfileCompletionLandingView -> showProfileCompletionLandingView(
                        bundleOf(
                            EXTRA_PERSONAL_DETAILS_REQUIRED to it.state.personalDetailsRequired,
                            EXTRA_ADDRESS_RECOMMENDATIONS_AVAILABLE to it.state.addressRecommendationsAvailable,
                            EXTRA_RESIDENCE_DETAILS_REQUIRED to it.state.residenceDetailsRequired
                        )
                    )
                    CustomerProfileContract.CustomerProfileUiState.ShowLinkedAddresses -> showLinkedAddressesBottomSheet()
                    CustomerProfileContract.CustomerProfileUiState.ShowAddAddressBottomSheet -> showAddAddressBottomSheet(
                        bundleOf(
                            "EXTRA_REASON" to "REASON_ADD_ADDRESS",
                            "EXTRA_ADDRESS_SELECTED" to false
                        )
                    )
                    is CustomerProfileContract.CustomerProfileUiState.ShowEditAddressBottomSheet -> showAddAddressBottomSheet(
                        bundleOf(
                            "EXTRA_ADDRESS_MODEL" to it.state.address,
                            "EXTRA_REASON" to "REASON_EDIT_ADDRESS",
                            "EXTRA_ADDRESS_SELECTED" to it.state.isSelected
                        )
                    )
                    is CustomerProfileContract.CustomerProfileUiState.ShowWorkDetailsView -> showWorkDetailsView(
                        bundleOf(
                            EXTRA_OFFICE_ADDRESS_REQUIRED to it.state.officeAddressWaived
                        )
                    )
                    is CustomerProfileContract.CustomerProfileUiState.ShowAddWorkAddressBottomSheet -> showAddWorkAddressBottomSheet(
                        bundleOf(
                            "EXTRA_ADDRESS_MODEL" to it.state.address,
                            "EXTRA_REASON" to "REASON_ADD_ADDRESS"
                        )
                    )
                    is CustomerProfileContract.CustomerProfileUiState.ShowEditWorkAddressBottomSheet -> showAddWorkAddressBottomSheet(
                        bundleOf(
                            "EXTRA_ADDRESS_MODEL" to it.state.address,
                            "EXTRA_REASON" to "REASON_EDIT_ADDRESS"
                        )
                    )
                    is CustomerProfileContract.CustomerProfileUiState.ShowLoanApplicationFormWebView -> showLoanApplicationFormWebView(
                        url = it.state.url
                    )
                    // Called with no bundle, so the success fragment gets no arguments.
                    CustomerProfileContract.CustomerProfileUiState.ShowCustomerProfileSubmitSuccessView -> showProfileSubmitSuccessView()
                    // setResult must come before finish so that a caller waiting for a result gets
                    // RESULT_OK.
                    CustomerProfileContract.CustomerProfileUiState.NavigateToPendingSteps -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }

        // Effects Observer
        lifecycleScope.launch {
            // Effects are one-off UI actions such as toasts and dialogs, kept apart from the UI
            // state stream so that they do not decide which screen is showing.
            customerProfileViewModel.effect.collect {
                when (it) {
                    is CustomerProfileContract.Effect.ShowGenericErrorWithMessage -> {
                        // Here errorMessage is a string resource id, turned into text with
                        // getString before the toast is built.
                        Toast.makeText(
                            this@CustomerProfileCompletionActivity,
                            getString(it.errorMessage),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is CustomerProfileContract.Effect.ShowAddressDeletionConfirmationDialog -> {
                        // The dialog gets the listener and reason from the effect, so the view
                        // model decides what happens when the user confirms or cancels.
                        showAddressBottomSheetDismissConfirmationDialog(
                            it.onDialogDismissListener,
                            it.reason
                        )
                    }
                    is CustomerProfileContract.Effect.ToggleProgressIndicatorVisibility -> {
                        // Passes only the personal-details flag; toggleProgressIndicator hides the
                        // bar when it is true and never shows it again.
                        toggleProgressIndicator(it.personalDetailsSectionComplete)
                    }

                    is CustomerProfileContract.Effect.ShowGenericError -> {
                        // Unlike the case above, errorMessage goes straight to makeText with no
                        // getString lookup.
                        Toast.makeText(
                            this@CustomerProfileCompletionActivity,
                            it.errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        // Progress Indicator Observer
        lifecycleScope.launch {
            // collectLatest drops work for an older progress value when a newer one arrives, and a
            // null value is skipped.
            customerProfileViewModel.customerProfileProgress.collectLatest { progressInfo ->
                if (progressInfo != null) {
                    val personalDetailsProgress =
                        progressInfo.personalAndResidenceDetailsCombinedProgress
                    val workDetailsProgress = progressInfo.workDetailsProgress
                    // Both the combined progress and the submitted flags must hold. For example,
                    // progress 100 with residenceInfoSubmitted false leaves the section unmarked.
                    if (personalDetailsProgress == 100 && progressInfo.personalInfoSubmitted && progressInfo.residenceInfoSubmitted)
                        // Sections are only ever marked complete here; nothing in this collector
                        // resets them when progress drops.
                        setPersonalInfoSectionComplete()
                    if (workDetailsProgress == 100 && progressInfo.workInfoSubmitted)
                        setWorkInfoSectionComplete()
                }
            }
        }
    }

    /**
     * The listener is given this activity so it can reach the private onBackStackChanged through
     * the companion's static bridge.
     */
    private fun initListeners() {
        supportFragmentManager.addOnBackStackChangedListener(FragmentStackListener(this))
    }

    /**
     * Updates the toolbar and section indicators for the fragment on top of the back stack.
     */
    private fun onBackStackChanged() {
        run {
            // The last entry in fragments is taken as the top one; bottom sheets added without a
            // container also appear in this list.
            val fragmentList = supportFragmentManager.fragments
            val activeFragment: Fragment? = fragmentList.lastOrNull()

            activeFragment?.let { fragment ->
                when (fragment.javaClass.simpleName) {
                    PersonalDetailsFragment::class.java.simpleName -> {
                        with(viewDataBinding) {
                            customerProfileToolbar.visibility = View.VISIBLE
                            supportActionBar?.title =
                                getString(R.string.title_customer_profile_activity)
                            // When progress has not loaded yet, only the toolbar and title are
                            // updated and the section indicators keep their current look.
                            customerProfileViewModel.customerProfileProgress.value?.let { progressInfo ->
                                if (progressInfo.personalAndResidenceDetailsCombinedProgress != 100) {
                                    setPersonalInfoSectionActive()
                                }
                                txtPersonalInfoSection.setTextColor(
                                    ContextCompat.getColor(
                                        this@CustomerProfileCompletionActivity,
                                        R.color.white
                                    )
                                )
                                if (progressInfo.workDetailsProgress != 100) {
                                    setWorkInfoSectionInactive()
                                }
                                txtWorkInfoSection.setTextColor(
                                    ContextCompat.getColor(
                                        this@CustomerProfileCompletionActivity,
                                        R.color.white_40_opacity
                                    )
                                )
                            }
                        }
                    }
                    // The recommendations list takes over the screen, so the toolbar is hidden;
                    // the other cases make it visible again.
                    AddressRecommendationsListBottomSheetFragment::class.java.simpleName -> {
                        viewDataBinding.customerProfileToolbar.visibility = View.GONE
                    }
                    WorkDetailsFragment::class.java.simpleName -> {
                        with(viewDataBinding) {
                            customerProfileToolbar.visibility = View.VISIBLE
                            supportActionBar?.title =
                                getString(R.string.title_customer_profile_activity)
                            customerProfileViewModel.customerProfileProgress.value?.let { progressInfo ->
                                if (progressInfo.personalAndResidenceDetailsCombinedProgress != 100) {
                                    setPersonalInfoSectionInactive()
                                }
                                txtPersonalInfoSection.setTextColor(
                                    ContextCompat.getColor(
                                        this@CustomerProfileCompletionActivity,
                                        R.color.white_40_opacity
                                    )
                                )
                                if (progressInfo.workDetailsProgress != 100) {
                                    setWorkInfoSectionActive()
                                }
                                txtWorkInfoSection.setTextColor(
                                    ContextCompat.getColor(
                                        this@CustomerProfileCompletionActivity,
                                        R.color.white
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Active means enabled icon and accent-coloured section number; inactive below uses a disabled
     * icon and a 40 percent white number.
     */
    private fun setPersonalInfoSectionActive() {
        with(viewDataBinding) {
            imgPersonalInformation.isEnabled = true
            txtSectionOne.visibility = View.VISIBLE
            txtSectionOne.setTextColor(ContextCompat.getColor(this@CustomerProfileCompletionActivity, R.color.mt_accent))
        }
    }

    /**
     * Called from the progress collector; isActivated drives the completed look of the icon, and
     * the section number is hidden instead of recoloured.
     */
    internal fun setPersonalInfoSectionComplete() {
        with(viewDataBinding) {
            imgPersonalInformation.isActivated = true
            txtSectionOne.visibility = View.GONE
        }
    }

    private fun setPersonalInfoSectionInactive() {
        with(viewDataBinding) {
            // Only isEnabled changes here, so an icon that was activated as complete stays
            // activated.
            imgPersonalInformation.isEnabled = false
            txtSectionOne.visibility = View.VISIBLE
            txtSectionOne.setTextColor(ContextCompat.getColor(this@CustomerProfileCompletionActivity, R.color.white_40_opacity))
        }
    }

    private fun setWorkInfoSectionActive() {
        with(viewDataBinding) {
            imgWorkInformation.isEnabled = true
            txtSectionTwo.visibility = View.VISIBLE
            txtSectionTwo.setTextColor(ContextCompat.getColor(this@CustomerProfileCompletionActivity, R.color.mt_accent))
        }
    }

    /**
     * Same as the personal version: sets isActivated and hides the section number, and nothing in
     * this class clears it.
     */
    internal fun setWorkInfoSectionComplete() {
        with(viewDataBinding) {
            imgWorkInformation.isActivated = true
            txtSectionTwo.visibility = View.GONE
        }
    }

    private fun setWorkInfoSectionInactive() {
        with(viewDataBinding) {
            imgWorkInformation.isEnabled = false
            txtSectionTwo.visibility = View.VISIBLE
            txtSectionTwo.setTextColor(ContextCompat.getColor(this@CustomerProfileCompletionActivity, R.color.white_40_opacity))
        }
    }

    /**
     * Adds the sheet as a tagged fragment with no container and no back stack entry, so it does
     * not affect the entry count checked in onBackPressed.
     */
    internal fun showAddAddressBottomSheet(bundle: Bundle? = null) {
        val addressOptionBottomSheet =
            AddAddressOptionBottomSheetFragment.newInstance(bundle)
        // commitAllowingStateLoss lets the sheet open even after onSaveInstanceState, at the cost
        // that the transaction can be lost if the activity is then recreated.
        this.supportFragmentManager.beginTransaction().apply {
            this.add(
                addressOptionBottomSheet,
                AddAddressOptionBottomSheetFragment::class.java.simpleName
            )
        }.commitAllowingStateLoss()
    }

    /**
     * Same pattern as the home address sheet, but shows the work address sheet; the bundle's
     * EXTRA_REASON tells it whether to add or edit.
     */
    internal fun showAddWorkAddressBottomSheet(bundle: Bundle? = null) {
        val addWorkAddressBottomSheet =
            AddWorkAddressBottomSheetFragment.newInstance(bundle)
        this.supportFragmentManager.beginTransaction().apply {
            this.add(
                addWorkAddressBottomSheet,
                AddWorkAddressBottomSheetFragment::class.java.simpleName
            )
        }.commitAllowingStateLoss()
    }

    /**
     * Shows a confirmation dialog built around the listener and reason from the view model effect;
     * the dialog is tagged by its class name.
     */
    internal fun showAddressBottomSheetDismissConfirmationDialog(
        listener: AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener,
        reason: String
    ) {
        AddressBottomSheetDismissConfirmationDialogFragment(
            listener,
            reason
        ).apply {
            this.show(
                this@CustomerProfileCompletionActivity.supportFragmentManager,
                AddressBottomSheetDismissConfirmationDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Opens the recommended addresses sheet with no arguments, using the same tagged add without
     * back stack as the other sheets.
     */
    internal fun showLinkedAddressesBottomSheet() {
        val linkedAddresses =
            AddressRecommendationsListBottomSheetFragment.newInstance()
        this.supportFragmentManager.beginTransaction().apply {
            this.add(
                linkedAddresses,
                AddressRecommendationsListBottomSheetFragment::class.java.simpleName
            )
        }.commitAllowingStateLoss()
    }

    /**
     * The view model is set back to Idle before the form activity starts; the url comes from the
     * UI state.
     */
    internal fun showLoanApplicationFormWebView(url: String) {
        customerProfileViewModel.setEvent(CustomerProfileContract.Event.Idle)
        startActivity(
            LoanApplicationFormActivity.createIntent(
                this,
                url
            )
        )
    }

    /**
     * add, not replace, keeps earlier steps in the container below the new one, and addToBackStack
     * lets back pop to them; the entry name is the fragment's simple name.
     */
    internal fun showProfileCompletionLandingView(bundle: Bundle? = null) {
        this.supportFragmentManager.beginTransaction().apply {
            this.add(
                R.id.fragment_container,
                PersonalDetailsFragment::class.java,
                bundle,
                null
            )
            this.addToBackStack(PersonalDetailsFragment::class.java.simpleName)
        }.commitAllowingStateLoss()
    }

    /**
     * The success screen goes on the back stack, but onBackPressed checks for it and closes the
     * activity instead of popping back into the flow.
     */
    private fun showProfileSubmitSuccessView(bundle: Bundle? = null) {
        this.supportFragmentManager.beginTransaction().apply {
            this.add(
                R.id.fragment_container,
                ProfileCreationSuccessFragment::class.java,
                bundle,
                null
            )
            this.addToBackStack(ProfileCreationSuccessFragment::class.java.simpleName)
        }.commitAllowingStateLoss()
    }

    /**
     * Work details stack on top of personal details, so back returns to the personal step while
     * the entry count stays above one.
     */
    internal fun showWorkDetailsView(bundle: Bundle? = null) {
        this.supportFragmentManager.beginTransaction().apply {
            this.add(R.id.fragment_container, WorkDetailsFragment::class.java, bundle, null)
            this.addToBackStack(WorkDetailsFragment::class.java.simpleName)
        }.commitAllowingStateLoss()
    }

    /**
     * Only hides the bar: with false the visibility is left as it is, so once hidden it stays
     * hidden.
     */
    internal fun toggleProgressIndicator(personalDetailsSectionComplete: Boolean) {
        viewDataBinding.containerProgressIndicator.apply {
            if (personalDetailsSectionComplete) this.visibility = View.GONE
        }
    }

    /**
     * The top fragment is read from fragments before the decision, the same way onBackStackChanged
     * reads it.
     */
    override fun onBackPressed() {
        val lastFragment: Fragment? =
            supportFragmentManager.fragments.lastOrNull()
        // Pops only when more than one entry exists and the top is not the success screen. For
        // example, with just PersonalDetailsFragment on the stack the count is 1, so the screen
        // finishes rather than leave an empty container.
        if (supportFragmentManager.backStackEntryCount > 1 && lastFragment?.javaClass?.simpleName != ProfileCreationSuccessFragment::class.java.simpleName)
            super.onBackPressed()
        else
            finish()
    }

    /**
     * The toolbar up arrow goes through the same back logic, so up and the system back button act
     * alike.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The keys are shared with the fragments that read these bundles, so the strings must match on
     * both sides.
     */
    companion object {
        const val EXTRA_PERSONAL_DETAILS_REQUIRED = "EXTRA_PERSONAL_DETAILS_REQUIRED"
        const val EXTRA_RESIDENCE_DETAILS_REQUIRED = "EXTRA_RESIDENCE_DETAILS_REQUIRED"
        const val EXTRA_ADDRESS_RECOMMENDATIONS_AVAILABLE =
            "EXTRA_ADDRESS_RECOMMENDATIONS_AVAILABLE"
        /**
         * Filled in the UI state collector from the state's officeAddressWaived field.
         */
        const val EXTRA_OFFICE_ADDRESS_REQUIRED = "EXTRA_OFFICE_ADDRESS_REQUIRED"

        /**
         * Static bridge to the private onBackStackChanged, for code that has the activity
         * instance, such as the listener made in initListeners.
         */
        @JvmStatic
        fun onBackStackChanged(activity: CustomerProfileCompletionActivity) = activity.onBackStackChanged()

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CustomerProfileCompletionActivity::class.java)
        }
    }
}
