/*
 * Hosts the qualification form: it reads the launch reason and source from the intent, asks
 * QualificationViewModel to load or resume state, and turns each uiState and effect the view model
 * emits into a fragment swap in fragment_container, a bottom sheet or dialog, or a hand-off to
 * another screen. When isFlutterQualEnabled() is true, most screens are instead opened by starting
 * the FLUTTER_PLUGIN activity with a route string and finishing this one. Child activities report
 * back through startActivityForResult, which branches on the returned EXTRA_SOURCE and
 * EXTRA_REASON and usually ends by calling populateQualState again. EventBus events, received only
 * between onResume and onPause, feed application-state and eligibility pushes into the same view
 * model and error handler. The source, lineType and reason fields taken from the intent are read
 * later to decide which extras to forward.
 */
package com.belleria.qualification

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.belleria.messenger.events.EligibilityDataValidationNotificationEvent
import com.belleria.messenger.events.EligibilityPollingViewEvent
import com.belleria.messenger.events.EligibilityServerValidationNotificationEvent
import com.belleria.messenger.events.EligibilityStatusNotificationEvent
import com.belleria.messenger.events.PreApplicationStatusNotificationEvent
import com.belleria.models.customerdata.DataErrorType
import com.belleria.models.qualification.PreferredLineType
import com.belleria.models.state.api.ApplicationStateUpdateEvent
import com.belleria.models.state.api.PreApplicationStatusNotificationEventQualTwo
import com.belleria.qualification.analytics.QualFormInteractor
import com.belleria.qualification.curring.pan.DataCurringFragment
import com.belleria.qualification.databinding.ActivityUserProfileQualificationBinding
import com.belleria.qualification.di.QualificationActionListener
import com.belleria.qualification.domain.DataErrorListener
import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract
import com.belleria.qualification.domain.UniversalQualificationErrorHandler
import com.belleria.qualification.domain.ValidationSource
import com.belleria.qualification.eligibility.EligibilityCheckFragment
import com.belleria.qualification.eligibility.EligibleStateFragment
import com.belleria.qualification.eligibility.EmploymentTypeConfirmationDialogFragment
import com.belleria.qualification.polling.PollingFragment
import com.belleria.qualification.residencedetails.AddAddressBottomSheetFragment
import com.belleria.qualification.residencedetails.BottomSheetDismissConfirmationDialogFragment
import com.belleria.qualification.residencedetails.PreAipResidenceDetailsFragment
import com.belleria.qualification.residencedetails.RecommendationsListBottomSheetFragment
import com.belleria.qualification.review.perfios.PerfiosFragment
import com.belleria.supplements.helper.Activities
import com.belleria.supplements.helper.intentTo
import com.belleria.supplements.keyboard.FluidContentResizer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

@AndroidEntryPoint
class UserProfileQualificationActivity : Hilt_UserProfileQualificationActivity() {

    companion object {
        /**
         * Bundle key for a Boolean that tells PreAipResidenceDetailsFragment whether address
         * recommendations exist. It is filled from hasAddressRecommendations() in the
         * ShowAddressSelectionState branch.
         */
        const val EXTRA_ADDRESS_RECOMMENDATIONS_AVAILABLE = "EXTRA_ADDRESS_RECOMMENDATIONS_AVAILABLE"
    }

    @Inject
    lateinit var analytics: QualFormInteractor

    /**
     * Scoped to this activity through viewModels, so the instance outlives configuration changes
     * of this screen.
     */
    private val qualificationViewModel by viewModels<QualificationViewModel>()

    /**
     * source and lineType are assigned only in parseIntentData, and only when the intent carries
     * extras. launchPerfiosFlow, the fragment bundles, the phone-verify listener and the
     * cancelled-result branch all read them afterwards.
     */
    private lateinit var source: String
    private lateinit var lineType: String
    /**
     * Starts empty so that, without extras, the reason switch in onCreate matches none of its
     * cases.
     */
    private var reason: String = ""

    private lateinit var viewBinding: ActivityUserProfileQualificationBinding

    @Inject
    lateinit var qualificationActionListener: QualificationActionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hilt injects the @Inject fields during super.onCreate, so analytics can only be used
        // after that call.
        analytics.trackQualFormView()

        viewBinding =
            ActivityUserProfileQualificationBinding.inflate(layoutInflater)
        // Gives the bound layout a lifecycle owner, so any LiveData expressions in it update with
        // this activity.
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)
        FluidContentResizer.listen(this@UserProfileQualificationActivity)

        // launchWhenStarted keeps both collectors suspended until the activity reaches STARTED,
        // even though they are registered before any loading begins.
        initObservers()

        // This may already open phone verification or start loading state before the reason-based
        // routing below runs.
        parseIntentData()
        addListeners()

        observerForFormProgress()

        // Each matched reason returns early, which skips the remaining setup calls. For example,
        // "REASON_TO_SHOW_POLLING" with Flutter off starts polling and shows PollingFragment. With
        // Flutter on it opens /eligibility_pending_route and finishes. Any other reason, including
        // the empty default, falls through.
        when (reason) {
            "REASON_TO_SHOW_POLLING" -> {
                if (qualificationViewModel.isFlutterQualEnabled()) {
                    launchEligibilityPendingRoute()
                } else {
                    qualificationViewModel.startPolling()
                    showSubmittingView()
                }
                return
            }

            "REASON_TO_SHOW_PERFIOS_SUBMITTED" -> {
                if (qualificationViewModel.isFlutterQualEnabled()) {
                    // Same local path as the polling reason, but the Flutter path uses the
                    // /submit_poll_pending route instead.
                    launchSubmitPollPendingRoute()
                } else {
                    qualificationViewModel.startPolling()
                    showSubmittingView()
                }
                return
            }

            "REASON_TO_SUBMIT_APPLICATION" -> {
                // Nothing is shown at this point. The next screen comes from whatever the uiState
                // and effect collectors receive afterwards.
                qualificationViewModel.setEvent(QualificationContract.Event.SubmitApplication)
                return
            }
        }
        addListeners()

        observerForFormProgress()
    }

    private fun parseIntentData() {

        // With no extras, nothing here runs: reason stays "" and the lateinit fields stay
        // unassigned.
        val bundle = intent.extras
        if (bundle != null) {

            source = bundle.getString("EXTRA_SOURCE", "")
            lineType =
                bundle.getString("EXTRA_LINE_TYPE", PreferredLineType.CASH_LINE.name)
            reason = bundle.getString("EXTRA_REASON", "")

            Timber.i("Review source:$source lineType:$lineType reason:$reason")

            // A mobile-update launch goes straight to PHONE_LINKING and skips state loading. The
            // outcome returns through startActivityForResult.
            if (reason == "REASON_TO_UPDATE_MOBILE") {
                launchPhoneVerifyFlow(
                    bundleOf(
                        "EXTRA_SOURCE" to source
                    )
                )
            } else {
                // The subject is the constant and the branch condition is source, so the first
                // branch runs only when source equals "SOURCE_APP_REVIEW". Review mode loads form
                // progress and hands source and reason to the view model. Every other source calls
                // populateQualState instead.
                when ("SOURCE_APP_REVIEW") {
                    source -> {
                        Timber.i("In Review Mode for a reason:$reason")
                        qualificationViewModel.getQualUiStateForFormProgress()
                        qualificationViewModel.setSourceAndReason(source, reason)
                    }
                    else -> {
                        qualificationViewModel.populateQualState()
                    }
                }
            }
            Timber.i("Qual launched from:$source  for line type:$lineType")
        }
    }

    override fun onResume() {
        super.onResume()
        // EventBus delivers any sticky ApplicationStateUpdateEvent as soon as register runs here.
        // Because of the pairing with onPause, non-sticky events posted while the activity is
        // paused are not received.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With EventBus's default thread mode, this runs on the posting thread, or inside register
     * when the event is sticky. runBlocking holds that thread until the state has been parsed and
     * applied and the sticky event has been removed.
     */
    @Throws(InterruptedException::class)
    @Subscribe(sticky = true)
    fun onEvent(event: ApplicationStateUpdateEvent) {
        val applicationStateString = event.applicationStateString

        runBlocking {
            // The sticky event is removed from the bus once the state has been applied here
            val applicationState = qualificationViewModel.parseApplicationStateData(applicationStateString)

            // The parsed state is stored first and then used to rebuild the qual state.
            qualificationViewModel.updateApplicationState(applicationState)
            qualificationViewModel.populateQualState(applicationState)
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe
    fun onEvent(event: PreApplicationStatusNotificationEvent) {
    }

    /**
     * A polling-view push refreshes customer data and rebuilds state; the event's task model is
     * not passed on.
     */
    @Subscribe
    fun onEvent(event: EligibilityPollingViewEvent) {

        val eventData = event.taskModel
        qualificationViewModel.fetchCustomerData()
        qualificationViewModel.populateQualState()
    }

    @Subscribe
    fun onEvent(event: EligibilityStatusNotificationEvent) {

        val eventData = event.taskModel
        qualificationViewModel.fetchCustomerData()
        qualificationViewModel.stopCheckEligibilityPolling()
        qualificationViewModel.populateQualState()
    }

    @Subscribe
    fun onEvent(event: EligibilityDataValidationNotificationEvent) {

        val eventData = event.userDataErrors
        qualificationViewModel.stopCheckEligibilityPolling()
        UniversalQualificationErrorHandler().handleDataValidationError(
            this,
            eventData,
            ValidationSource.CheckEligibility,
            dataErrorListener
        )
    }

    @Subscribe
    fun onEvent(event: EligibilityServerValidationNotificationEvent) {

        val eventData = event.error
        qualificationViewModel.stopCheckEligibilityPolling()
        UniversalQualificationErrorHandler().handleServerValidationError(
            this,
            ValidationSource.CheckEligibility,
            lifecycleScope,
            eventData,
            dataErrorListener
        )
    }

    @Subscribe
    fun onEvent(event: PreApplicationStatusNotificationEventQualTwo) {
        // Only parsing happens here; any screen change follows from the view model's later
        // uiState.
        val loanResponseString = event.loanResponseString
        qualificationViewModel.parseLoanResponseDetails(loanResponseString)

    }

    /**
     * A single listener passed to UniversalQualificationErrorHandler from every error path in this
     * class: EventBus events, uiState and effects. As a property it exists before onCreate runs.
     */
    private val dataErrorListener = object : DataErrorListener {

        override fun onPhoneVerificationRequired(isCancelled: Boolean) {
            Timber.d("onPhoneVerificationRequired:isCancelled:%s", isCancelled)
            // A cancelled verification just reloads state. Otherwise PHONE_LINKING opens with this
            // activity's own source, so a SOURCE_PLUGIN launch keeps that source.
            if (isCancelled) {
                qualificationViewModel.populateQualState()
            } else {
                val bundle = bundleOf(
                    "EXTRA_SOURCE" to source
                )
                launchPhoneVerifyFlow(bundle)
            }
        }

        override fun onValidateErrorData(code: String?) {
            // Only the native curing screen receives code, as CURING_ERROR_TYPE. The Flutter path
            // opens /pan_pending_route and finishes without it.
            if (qualificationViewModel.isFlutterQualEnabled()) {
                launchDataCurringRoute()
            } else {
                showCurringDetails(code)
            }
        }
    }

    private fun addListeners() {

        // Routed through onBackPressed so the fragment-specific back rules below also apply to the
        // toolbar button.
        viewBinding.btnBackQual.setOnClickListener {
            onBackPressed()
        }

        viewBinding.btnQualHelp.setOnClickListener {
            // The visible toolbar title is sent as the screen name. The effect collector handles
            // NavigateToHelpScreen by opening the FAQ.
            val title = viewBinding.toolbarTitle.text.toString()
            qualificationViewModel.setEvent(QualificationContract.Event.NavigateToHelp(title))

        }
        // The listener receives this activity. In this class only showResidenceDetails adds to the
        // back stack.
        this.supportFragmentManager.addOnBackStackChangedListener(QualificationFragmentListener(this))

    }

    fun updateToolbarTitle() {
        // Keeps the toolbar title in line with the fragment on top
        val currentFragment =
            supportFragmentManager.fragments.lastOrNull()

        // Matching is by simple class name. Any other fragment, such as PollingFragment or
        // EligibilityCheckFragment, leaves the title unchanged, because their show methods set it
        // themselves.
        if (currentFragment != null) {
            val fragmentClass = currentFragment.javaClass.simpleName
            if (fragmentClass == EligibleStateFragment::class.java.simpleName) {
                viewBinding.toolbarTitle.text =
                    getString(R.string.title_check_eligibility)
            } else if (fragmentClass == PreAipResidenceDetailsFragment::class.java.simpleName) {
                viewBinding.toolbarTitle.text =
                    getString(R.string.title_residence_details)
            } else if (fragmentClass == DataCurringFragment::class.java.simpleName) {
                viewBinding.toolbarTitle.text =
                    getString(R.string.title_check_eligibility)
            }
        }
    }

    private fun observerForFormProgress() {
        // Null emissions are skipped; each non-null value writes eligibilityProgress straight into
        // the bar.
        lifecycleScope.launchWhenStarted {
            qualificationViewModel.qualFormProgress.collect {
                if (it != null) {
                    val eligibilityProgress = it.eligibilityProgress
                    Timber.i("Form progress -> eligibilityProgress:$eligibilityProgress")
                    viewBinding.progressFormEligibility.progress = eligibilityProgress

                }
            }
        }
        // This runs synchronously, before the collector can start, so the bar shows 0 until the
        // first non-null progress arrives.
        viewBinding.progressFormEligibility.progress = 0
    }

    private fun initObservers() {

        lifecycleScope.launchWhenStarted {
            qualificationViewModel.uiState.collect { qualificationViewModelState ->
                Timber.i("Qual ui state was:%s", qualificationViewModelState.uiState)
                // Idle, ShowEligibilitySubmittedState, SubmittingApplication and unlisted states
                // do nothing. ShowQualState and RouteToQualState are handled identically.
                when (qualificationViewModelState.uiState) {
                    QualUiState.Idle -> {

                    }
                    QualUiState.ShowQualState -> {
                        if (qualificationViewModel.isFlutterQualEnabled()) {
                            launchProductDetailsRoute()
                        } else {
                            showEligibilityScreen()
                        }
                    }
                    QualUiState.RouteToQualState -> {
                        if (qualificationViewModel.isFlutterQualEnabled()) {
                            launchProductDetailsRoute()
                        } else {
                            showEligibilityScreen()
                        }
                    }
                    is QualUiState.ShowEligibleState -> {
                        // Shows the same view as the NavigateToEligibleView effect.
                        showEligibleStateView()
                    }
                    QualUiState.ShowNotEligibleState -> {
                        // Leaves for POST_AIP with SOURCE_QUAL_FORM and finishes this activity.
                        launchPostAipFlow()
                    }
                    is QualUiState.ShowEligibilitySubmittedState -> {

                    }
                    QualUiState.ShowEligibilityPendingState -> {
                        // The local path calls startEligibilityPolling, not startPolling. It shows
                        // PollingFragment with SOURCE_QUAL_FORM, where showSubmittingView uses
                        // SOURCE_APP_REVIEW.
                        if (qualificationViewModel.isFlutterQualEnabled()) {
                            launchEligibilityPendingRoute()
                        } else {
                            qualificationViewModel.startEligibilityPolling()
                            showCheckEligibilityPendingScreen()
                        }
                    }
                    QualUiState.ShowAddressSelectionState -> {
                        if (qualificationViewModel.isFlutterQualEnabled()) {
                            launchAddressPendingRoute()
                        } else {
                            // Address details are initialised before hasAddressRecommendations is
                            // read into the fragment bundle.
                            qualificationViewModel.initAddressDetails()
                            showResidenceDetails(
                                bundleOf(
                                    EXTRA_ADDRESS_RECOMMENDATIONS_AVAILABLE to qualificationViewModel.hasAddressRecommendations(),
                                )
                            )
                        }
                    }
                    QualUiState.ShowLinkedAddresses -> {
                        // Shows the recommendations list as a bottom sheet added by tag, not
                        // inside fragment_container.
                        showLinkedAddressesBottomSheet()
                    }
                    is QualUiState.ShowAddAddressBottomSheet -> {
                        // Add and edit open the same bottom sheet. Add passes
                        // EXTRA_ADDRESS_SELECTED false and no model. Edit passes the address and
                        // its isSelected value.
                        this@UserProfileQualificationActivity.showAddAddressBottomSheet(
                            bundleOf(
                                "EXTRA_REASON" to "REASON_ADD_ADDRESS",
                                "EXTRA_ADDRESS_SELECTED" to false
                            )
                        )
                    }
                    is QualUiState.ShowEditAddressBottomSheet -> {
                        this@UserProfileQualificationActivity.showAddAddressBottomSheet(
                            bundleOf(
                                "EXTRA_ADDRESS_MODEL" to qualificationViewModelState.uiState.address,
                                "EXTRA_REASON" to "REASON_EDIT_ADDRESS",
                                "EXTRA_ADDRESS_SELECTED" to qualificationViewModelState.uiState.isSelected
                            )
                        )
                    }
                    QualUiState.LoadingView -> {
                        Timber.d("Loading State")
                    }
                    is QualUiState.ShowGenericErrorMessage -> {
                        // errorMessage is a string resource id, resolved with getString before it
                        // is shown.
                        Toast.makeText(
                            this@UserProfileQualificationActivity,
                            getString(qualificationViewModelState.uiState.errorMessage),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is QualUiState.HandleServerValidationError -> {
                        val error =
                            qualificationViewModelState.uiState.serverValidationError
                        // Here the state supplies its own ValidationSource, while the EventBus
                        // path always uses CheckEligibility.
                        UniversalQualificationErrorHandler().handleServerValidationError(
                            this@UserProfileQualificationActivity,
                            qualificationViewModelState.uiState.source,
                            lifecycleScope,
                            error,
                            dataErrorListener
                        )
                    }
                    is QualUiState.HandleDataError -> {
                        UniversalQualificationErrorHandler().handleDataValidationError(
                            this@UserProfileQualificationActivity,
                            qualificationViewModelState.uiState.dataError,
                            qualificationViewModelState.uiState.source,
                            dataErrorListener
                        )
                    }
                    QualUiState.ShowPerfiosFlow -> {
                        // Perfios, rejected and post-AIP states all stop eligibility polling
                        // before leaving this screen.
                        qualificationViewModel.stopCheckEligibilityPolling()
                        this@UserProfileQualificationActivity.launchPerfiosFlow()
                    }

                    QualUiState.ShowRejectedState -> {
                        qualificationViewModel.stopCheckEligibilityPolling()
                        this@UserProfileQualificationActivity.launchPostAipFlow()
                    }
                    QualUiState.ShowPostAipState -> {
                        qualificationViewModel.stopCheckEligibilityPolling()
                        this@UserProfileQualificationActivity.launchPostAipFlow()
                    }
                    QualUiState.ApplicationSubmitted -> {
                        // The local path shows PollingFragment in review mode; the Flutter path
                        // opens /submit_poll_pending and finishes.
                        if (qualificationViewModel.isFlutterQualEnabled()) {
                            launchSubmitPollPendingRoute()
                        } else {
                            showSubmittingView()
                        }
                    }
                    QualUiState.SubmittingApplication -> {

                    }
                    is QualUiState.FailedToSubmitApplication -> {
                        Toast.makeText(
                            this@UserProfileQualificationActivity,
                            getString(qualificationViewModelState.uiState.errorMessage),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    QualUiState.ShowAipView -> {
                        // Opens POST_AIP with SOURCE_APP_REVIEW, while ShowPostAipState and
                        // ShowNotEligibleState send SOURCE_QUAL_FORM.
                        showPostAipUiState()
                    }
                    QualUiState.ShowPerfiosView -> {
                        // Shows PerfiosFragment inside this activity rather than launching
                        // PERFIOS_OLD.
                        showPerfiosView()
                    }
                    else -> {}
                }
            }
        }

        // A second, separate collector handles effects: dialogs, help, Perfios navigation and
        // error toasts. LoadingEffect, NavigateToNotEligibleView and unlisted effects do nothing.
        lifecycleScope.launchWhenStarted {
            qualificationViewModel.effect.collect { qualificationEffect ->
                Timber.i("qual effect collected:%s", qualificationEffect)

                when (qualificationEffect) {
                    QualificationContract.Effect.LoadingEffect -> {

                    }
                    QualificationContract.Effect.ShowEmploymentTypeConfirmationDialog -> {
                        showEmploymentTypeConfirmationDialog()
                    }
                    QualificationContract.Effect.NavigateToEligibleView -> {
                        showEligibleStateView()
                    }
                    QualificationContract.Effect.NavigateToNotEligibleView -> {

                    }
                    QualificationContract.Effect.NavigateToPerfiosFlow -> {
                        // Opens PERFIOS_OLD with a fixed SOURCE_QUAL_FORM and no line type, unlike
                        // launchPerfiosFlow.
                        showPerfiosActivity()
                    }
                    is QualificationContract.Effect.NavigateToHelpScreen -> {
                        Timber.d("ScreenName:${qualificationEffect.fromScreen}")
                        showFaqHelpActivity()
                    }

                    is QualificationContract.Effect.ShowAddressDeletionConfirmationDialog -> {
                        // The listener and reason carried by the effect are passed to the dialog
                        // unchanged.
                        showAddressBottomSheetDismissConfirmationDialog(
                            qualificationEffect.onDialogDismissListener,
                            qualificationEffect.reason
                        )
                    }

                    is QualificationContract.Effect.HandleServerValidationError -> {
                        UniversalQualificationErrorHandler().handleServerValidationError(
                            this@UserProfileQualificationActivity,
                            qualificationEffect.source,
                            lifecycleScope,
                            qualificationEffect.serverValidationError,
                            dataErrorListener
                        )
                    }

                    is QualificationContract.Effect.ShowGenericErrorWithMessage -> {
                        Toast.makeText(
                            this@UserProfileQualificationActivity,
                            getString(qualificationEffect.errorMessage),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun launchPhoneVerifyFlow(bundle: Bundle? = null) {

        // The local source shadows the field. It falls back to SOURCE_QUAL_FORM when bundle is
        // null or lacks the key, so a call with no argument sends SOURCE_QUAL_FORM.
        val intent = intentTo(this, Activities.PHONE_LINKING)
        val source: String =
            bundle?.getString("EXTRA_SOURCE")
                ?: "SOURCE_QUAL_FORM"

        // The result handler reacts to the same SOURCE_QUAL_FORM and REASON_TO_UPDATE_MOBILE pair
        // by requesting RefreshEligibilityAfterCurring.
        intent.putExtras(
            bundleOf(
                "EXTRA_SOURCE" to source,
                "EXTRA_REASON" to "REASON_TO_UPDATE_MOBILE"
            )
        )
        startActivityForResult.launch(intent)
    }

    private fun launchPostAipFlow() {
        val intent = intentTo(this@UserProfileQualificationActivity, Activities.POST_AIP)
        intent.putExtra(
            "EXTRA_SOURCE",
            "SOURCE_QUAL_FORM"
        )
        // NEW_TASK together with CLEAR_TASK clears the existing task, so back cannot return to any
        // screen of the old task. finish also ends this activity.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        finish()
    }

    private fun launchProductDetailsRoute() {
        // Every Flutter route launcher starts FLUTTER_PLUGIN with a route in EXTRA_PLUGIN_ROUTE
        // and finishes. None of them uses startActivityForResult, so no result comes back here.
        val intent = intentTo(this, Activities.FLUTTER_PLUGIN)
        intent.putExtra("EXTRA_PLUGIN_ROUTE", "/product_detail_route")
        startActivity(intent)
        finish()
    }

    private fun launchDataCurringRoute() {
        val intent = intentTo(this, Activities.FLUTTER_PLUGIN)
        intent.putExtra("EXTRA_PLUGIN_ROUTE", "/pan_pending_route")
        startActivity(intent)
        finish()
    }

    private fun launchAddressPendingRoute() {
        val intent = intentTo(this, Activities.FLUTTER_PLUGIN)
        intent.putExtra("EXTRA_PLUGIN_ROUTE", "/address_pending_route")
        startActivity(intent)
        finish()
    }

    private fun launchPerfiosFlow() {
        val intent = intentTo(this@UserProfileQualificationActivity, Activities.PERFIOS_OLD)

        // Only SOURCE_PLUGIN is passed through. Any other launch source, including
        // SOURCE_APP_REVIEW, is sent as SOURCE_QUAL_FORM.
        val source = if (source == "SOURCE_PLUGIN") {
            source
        } else {
            "SOURCE_QUAL_FORM"
        }

        intent.putExtras(
            bundleOf(
                "EXTRA_SOURCE" to source,
                "EXTRA_REASON" to "REASON_TO_SHOW_PERFIOS",
                "EXTRA_LINE_TYPE" to lineType,
            )
        )

        // If the result returns REASON_TO_SHOW_PERFIOS, a SOURCE_PLUGIN source opens
        // /submit_poll_pending. Any other source calls fetchCustomerDataAfterPerfios.
        startActivityForResult.launch(intent)
    }

    private fun launchEligibilityPendingRoute() {
        val intent = intentTo(this, Activities.FLUTTER_PLUGIN)
        intent.putExtra(
            "EXTRA_PLUGIN_ROUTE",
            "/eligibility_pending_route"
        )
        startActivity(intent)
        finish()
    }

    private fun launchSubmitPollPendingRoute() {
        val intent = intentTo(this, Activities.FLUTTER_PLUGIN)
        intent.putExtra("EXTRA_PLUGIN_ROUTE", "/submit_poll_pending")
        startActivity(intent)
        finish()
    }

    private fun showSubmittingView() {
        val bundle = Bundle()
        bundle.putString("EXTRA_SOURCE", "SOURCE_APP_REVIEW")
        bundle.putString(
            "EXTRA_REASON",
            "REASON_TO_SHOW_POLLING"
        )

        // The fragment is replaced without a back stack entry. Back while it is on top is
        // swallowed by the PollingFragment rule in onBackPressed.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                PollingFragment::class.java, bundle, null
            )
            .commit()

        // Overrides the title; updateToolbarTitle has no case for PollingFragment.
        viewBinding.toolbarTitle.text = getString(R.string.polling_eligibility)
    }

    private fun showPostAipUiState() {
        val intent = intentTo(this@UserProfileQualificationActivity, Activities.POST_AIP)
        intent.putExtra("EXTRA_SOURCE", "SOURCE_APP_REVIEW")
        intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        finish()
    }

    private fun showPerfiosActivity() {

        // The launched screen's result comes back through the same callback, so its branch depends
        // only on the returned extras.
        val intent = intentTo(this@UserProfileQualificationActivity, Activities.PERFIOS_OLD)
        intent.putExtras(
            bundleOf(
                "EXTRA_SOURCE" to "SOURCE_QUAL_FORM",
                "EXTRA_REASON" to "REASON_TO_SHOW_PERFIOS",
            )
        )
        startActivityForResult.launch(intent)

    }

    private fun showPerfiosView() {

        val bundle = Bundle()
        // Review-mode arguments for PerfiosFragment. Like the other replace calls except
        // showResidenceDetails, this one adds no back stack entry.
        bundle.putString("EXTRA_SOURCE", "SOURCE_APP_REVIEW")
        bundle.putString(
            "EXTRA_REASON",
            "REASON_TO_SHOW_PERFIOS"
        )

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                PerfiosFragment::class.java, bundle, null
            )
            .commit()

        viewBinding.toolbarTitle.text = getString(R.string.title_submit_bank_statement)
    }

    private fun showFaqHelpActivity() {
        // The FAQ launch is delegated to the injected listener, with this activity as context.
        qualificationActionListener.launchFAQ(this)
    }

    private fun showLinkedAddressesBottomSheet() {
        val fragment = RecommendationsListBottomSheetFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(fragment, RecommendationsListBottomSheetFragment::class.java.simpleName)
        // commitAllowingStateLoss lets the sheet be added even after onSaveInstanceState, but the
        // transaction is then not kept if the saved state is restored.
        transaction.commitAllowingStateLoss()
    }

    private fun showAddAddressBottomSheet(bundle: Bundle? = null) {
        // bundle may be null; add uses it and edit passes an address model.
        val fragment = AddAddressBottomSheetFragment.newInstance(bundle)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(fragment, AddAddressBottomSheetFragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
    }

    private fun showAddressBottomSheetDismissConfirmationDialog(
        listener: BottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener,
        reason: String
    ) {
        BottomSheetDismissConfirmationDialogFragment(
            listener,
            reason
        ).show(
            supportFragmentManager, BottomSheetDismissConfirmationDialogFragment::class.java.simpleName
        )
    }

    private fun showEmploymentTypeConfirmationDialog() {
        // Shown under its simple class name as the tag, like the dismiss-confirmation dialog.
        EmploymentTypeConfirmationDialogFragment()
            .show(
                supportFragmentManager, EmploymentTypeConfirmationDialogFragment::class.java.simpleName
            )
    }

    private fun showEligibleStateView() {
        val bundle = Bundle()
        // lineType must already be set by parseIntentData before this bundle is built.
        bundle.putString("EXTRA_LINE_TYPE", lineType)

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                EligibleStateFragment::class.java, bundle, null
            )
            .commit()

        viewBinding.toolbarTitle.text = getString(R.string.title_check_eligibility)
    }

    private fun showEligibilityScreen() {
        val bundle = Bundle()
        // The eligibility form gets the same line type argument as the eligible-state view.
        bundle.putString("EXTRA_LINE_TYPE", lineType)
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                EligibilityCheckFragment::class.java, bundle, null
            )
            .commit()

        viewBinding.toolbarTitle.text = getString(R.string.title_check_eligibility)
    }

    private fun showResidenceDetails(bundle: Bundle? = null) {

        // This is the only transaction in this class added to the back stack, named by the
        // fragment's simple class name. onBackPressed nevertheless finishes the activity while
        // this fragment is on top.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                PreAipResidenceDetailsFragment::class.java, bundle, null
            )
            .addToBackStack(PreAipResidenceDetailsFragment::class.java.simpleName)
            .commit()
    }

    private fun showCurringDetails(errorType: String?) {

        // CURING_ERROR_TYPE sends the error code out. The result handler compares the returned
        // value with INVALID_PAN and INVALID_CUSTOMER_NAME.
        val intent = intentTo(this@UserProfileQualificationActivity, Activities.QUAL_CURING)
        intent.putExtras(
            bundleOf(
                "EXTRA_SOURCE" to "SOURCE_QUAL_FORM",
                "CURING_ERROR_TYPE" to errorType
            )
        )
        startActivityForResult.launch(intent)
    }

    private fun showCheckEligibilityPendingScreen() {
        // Same PollingFragment as showSubmittingView, but with SOURCE_QUAL_FORM and the
        // check-eligibility title.
        val bundle = Bundle()
        bundle.putString("EXTRA_SOURCE", "SOURCE_QUAL_FORM")
        bundle.putString(
            "EXTRA_REASON",
            "REASON_TO_SHOW_POLLING"
        )

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                PollingFragment::class.java, bundle, null
            )
            .commit()

        viewBinding.toolbarTitle.text = getString(R.string.title_check_eligibility)
    }



    /**
     * This runs as a property initializer, during construction, which meets the AndroidX rule that
     * launchers be registered before the activity is STARTED. One launcher serves every child
     * activity, so the branching relies entirely on the extras returned.
     */
    private val startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        Timber.i("startActivityForResult:onActivityResult:%s %s", activityResult.resultCode, activityResult.data)
        val code = activityResult.resultCode
        if (code == RESULT_OK) {
            // When the data or its extras are null, reason and source are null. The flow then
            // reaches the final else with a null errorType and only reloads state.
            val extras = activityResult.data?.extras

            val reason = extras?.getString("EXTRA_REASON", "")
            val source = extras?.getString("EXTRA_SOURCE", "")

            if (source == "SOURCE_PLUGIN") {
                // In the plugin branch, Perfios opens /submit_poll_pending, which finishes without
                // reloading. A mobile update finishes directly. Any other reason reloads state and
                // returns.
                when (reason) {
                    "REASON_TO_SHOW_PERFIOS" -> {
                        launchSubmitPollPendingRoute()
                    }
                    "REASON_TO_UPDATE_MOBILE" -> {
                        finish()
                        return@registerForActivityResult
                    }
                    else -> {
                        qualificationViewModel.populateQualState()
                        return@registerForActivityResult
                    }
                }
            } else {
                // Example: a returned SOURCE_QUAL_FORM with REASON_TO_UPDATE_MOBILE requests
                // RefreshEligibilityAfterCurring, then reloads state at the end of this branch.
                if ("SOURCE_QUAL_FORM" == source && "REASON_TO_UPDATE_MOBILE" == reason) {
                    qualificationViewModel.setEvent(
                        QualificationContract.Event.RefreshEligibilityAfterCurring
                    )
                } else if ("REASON_TO_SHOW_PERFIOS" == reason) {
                    Timber.d("Perfios Submitted")
                    qualificationViewModel.fetchCustomerDataAfterPerfios()
                } else if ("REASON_TO_SHOW_POLLING_AFTER_CURRING" == reason) {
                    // Polling is started after curing; the reload below still runs afterwards.
                    qualificationViewModel.startPolling()
                } else {
                    val errorType = extras?.getString("CURING_ERROR_TYPE", "")

                    Timber.i("onActivityResult:reason:$reason source:$source errorType:$errorType <---")

                    // Example: CURING_ERROR_TYPE "INVALID_PAN" requests
                    // RefreshEligibilityAfterCurring before the reload. Any other value, including
                    // "" or null, only reloads.
                    if (DataErrorType.INVALID_PAN.name == errorType
                        || DataErrorType.INVALID_CUSTOMER_NAME.name == errorType
                    ) {
                        qualificationViewModel.setEvent(QualificationContract.Event.RefreshEligibilityAfterCurring)
                    }
                }
                // Every non-plugin RESULT_OK result ends with this reload.
                qualificationViewModel.populateQualState()
            }

        } else if (code == RESULT_CANCELED) {
            // source here is the activity's own field, because the result's source exists only
            // inside the RESULT_OK block. Plugin launches close on cancel; others reload. Result
            // codes other than OK and CANCELED do nothing.
            if ("SOURCE_PLUGIN" == source) {
                finish()
            } else {
                qualificationViewModel.populateQualState()
            }
        }
    }

    override fun onBackPressed() {
        // The last entry of the fragments list is treated as the top fragment. With
        // PollingFragment on top, back does nothing. With residence details on top, the activity
        // finishes instead of popping.
        when (this.supportFragmentManager.fragments.lastOrNull()?.javaClass?.simpleName) {
            PollingFragment::class.java.simpleName -> {
                return
            }
            PreAipResidenceDetailsFragment::class.java.simpleName -> {
                finish()
                return
            }
        }
        // Every other case gets the default behaviour, which pops the back stack or finishes.
        super.onBackPressed()
    }
}
