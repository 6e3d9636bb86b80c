/*
 * Shows the qualification landing screen, with a welcome state offering credit line, credit card
 * or UCL cards, an in-progress card with a step counter, and a side drawer of menu links. The
 * activity is a thin view over QualLandingViewModel. onCreate wires card clicks that send
 * QualLandingContract events, starts four flow collectors for eligibility, step progress, UI state
 * and one-shot effects, then asks the view model to fetch and sync customer data. onResume
 * re-requests the landing and qual state each time the screen returns to the foreground. Effects
 * from the view model drive navigation to the forms, review or post-AIP screens, each tagged with
 * a SOURCE_QUAL_LANDING source extra.
 */
package com.belleria.qualification.landing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationView
import com.belleria.models.customerdata.ApplicationModel
import com.belleria.models.qualification.PreferredLineType
import com.belleria.qualification.R
import com.belleria.qualification.analytics.QualLandingInteractor
import com.belleria.qualification.databinding.ActivityQualLandingBinding
import com.belleria.qualification.di.QualificationActionListener
import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.landing.domain.QualLandingContract
import com.belleria.repository.picasso.PicassoUseCase
import com.belleria.sharedfeature.base.PermissionsPresenter
import com.belleria.supplements.helper.Activities
import com.belleria.supplements.helper.intentTo
import com.belleria.uicomponent.helper.toSpanned
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import kotlin.math.roundToInt

@AndroidEntryPoint
class QualLandingActivity : Hilt_QualLandingActivity(), PermissionsPresenter {
    @Inject
    lateinit var analytics: QualLandingInteractor

    @Inject
    lateinit var picassoUseCase: PicassoUseCase

    @Inject
    lateinit var qualificationActionListener: QualificationActionListener

    private lateinit var viewBinding: ActivityQualLandingBinding
    /**
     * Obtained through the viewModels delegate, so the same instance survives configuration
     * changes and the collectors reattach to it after the activity is recreated.
     */
    private val qualLandingViewModel: QualLandingViewModel by viewModels()

    /**
     * Handles drawer menu taps, and each known id starts a separate screen or dialog. For terms
     * and privacy, the view is tracked after the launch call. An unknown id does nothing but still
     * closes the drawer.
     */
    private val onNavigationItemSelectedListener: NavigationView.OnNavigationItemSelectedListener =
        NavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_settings -> launchSettingFlow()
                R.id.action_tnc -> {
                    val url = getString(R.string.terms_and_conditions_url)
                    launchWebUrlFlow(url)
                    analytics.trackTermsAndConditionsView()
                }
                R.id.action_privacy_policy -> {
                    val url = getString(R.string.privacy_policy_url)
                    launchWebUrlFlow(url)
                    analytics.trackPrivacyPolicyView()
                }
                R.id.action_contact -> showContactUsDialog()
                R.id.action_esign -> launchESignFlow()
            }
            viewBinding.drawerLayoutPreAip.closeDrawers()
            // Returning false tells NavigationView not to mark the tapped item as selected, so no
            // entry stays highlighted when the drawer is opened again.
            false
        }

    /**
     * Uses the same EXTRA_SOURCE key and SOURCE_QUAL_LANDING value as the other launchers in this
     * class.
     */
    private fun launchESignFlow() {
        startActivity(
            intentTo(this, Activities.E_SIGN_ACTIVITY).putExtras(
                bundleOf(
                    "EXTRA_SOURCE" to
                        "SOURCE_QUAL_LANDING"
                )
            )
        )
    }

    /**
     * Works with the LOCK_MODE_LOCKED_CLOSED set in onCreate. The drawer cannot be swiped open and
     * is only opened by the floating button. While open it is unlocked so it can be swiped shut,
     * and it is locked again once closed.
     */
    private val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerOpened(drawerView: View) {
            viewBinding.drawerLayoutPreAip.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }

        override fun onDrawerClosed(drawerView: View) {
            viewBinding.drawerLayoutPreAip.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackQualLandingView()
        // Data binding needs a lifecycle owner to observe lifecycle-aware values used in the
        // layout. The root is set as content before any view below is touched.
        viewBinding = ActivityQualLandingBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@QualLandingActivity
        }.also {
            setContentView(it.root)
        }
        // Locked closed, the user cannot swipe the drawer open, but the programmatic openDrawer
        // call from the button below is still honoured.
        viewBinding?.drawerLayoutPreAip?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        viewBinding?.drawerLayoutPreAip?.addDrawerListener(drawerListener)
        viewBinding?.navigationViewPreAip?.setNavigationItemSelectedListener(
            onNavigationItemSelectedListener
        )
        // GravityCompat.END follows layout direction, so the drawer comes from the right in
        // left-to-right locales and from the left in right-to-left ones.
        viewBinding?.fabActionBarMenuItem?.setOnClickListener {
            viewBinding?.drawerLayoutPreAip?.openDrawer(GravityCompat.END)
        }

        // A SOURCE_REAPPLY source clears form data in the view model before any observer starts or
        // any fetch is requested. Any other value, or a missing extra, leaves the data as it is.
        val source = intent.getStringExtra("EXTRA_SOURCE")
        Timber.i("landing source:$source")
        if (source == "SOURCE_REAPPLY") {
            qualLandingViewModel.clearFormData()
        }

        // Each observer uses launchWhenStarted, so collection suspends until the activity reaches
        // STARTED and pauses while it is stopped.
        observerEligibilityState()
        observeQualSteps()
        observeUiState()
        observeEffects()

        // The four cards only forward events. The view model decides which screen opens and
        // answers through observeEffects.
        viewBinding.clInitiatedCard.setOnClickListener {
            qualLandingViewModel.setEvent(QualLandingContract.Event.Continue)
        }

        viewBinding.cardviewCreditLine.setOnClickListener {
            qualLandingViewModel.setEvent(QualLandingContract.Event.ContinueWithCreditLine)
        }

        viewBinding.cardviewCreditCard.setOnClickListener {
            qualLandingViewModel.setEvent(QualLandingContract.Event.ContinueWithCreditCard)
        }

        viewBinding.cardviewUcl.setOnClickListener {
            qualLandingViewModel.setEvent(QualLandingContract.Event.ContinueWithUCL)
        }

        // load the data
        qualLandingViewModel.fetchAndSyncCustomerData()
        qualificationActionListener.registerFCM(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including coming back from any screen this
        // activity launched, so state is requested again each time rather than only once.
        qualLandingViewModel.fetchQualLandingState()
        qualLandingViewModel.getQualState()
    }

    private fun observerEligibilityState() {
        lifecycleScope.launchWhenStarted {
            qualLandingViewModel.eligibilityInitiated.collect { qualInitiated ->
                Timber.i("Eligibility State is:" + qualInitiated)
                // The welcome block and the initiated card are exclusive. False shows only the
                // welcome block, and true shows only the initiated card.
                toggleWelcomeState(!qualInitiated)
                toggleQualInitiatedCard(qualInitiated)
            }
        }
    }

    private fun observeQualSteps() {
        lifecycleScope.launchWhenStarted {
            qualLandingViewModel.qualStepsRemaining.collect { stepsToGo ->
                // handle step count
                val steps = stepsToGo.stepsRemaining
                val currState = stepsToGo.state
                // This is integer arithmetic on a two-step scale. With 0 steps left the bar shows
                // 100, with 1 it shows 100 - 50 = 50, and with 2 it shows 0.
                viewBinding.applicationProgress.progress = 100 - steps * 100 / 2
                // handle the special case of Perfios
                if (currState == QualUiState.ShowPerfiosFlow ||
                    currState == QualUiState.ShowPerfiosSubmitted
                ) {
                    // The two states tested first override the count-based text, and they also
                    // swap the left icon and switch the image background to grey.
                    viewBinding.applicationProgressText.text = getString(R.string.qual_last_step)
                    // swap the card icon
                    viewBinding.imgCardLeft.setImageResource(R.drawable.ic_perfios_startup_p)
                    // change the bg to gray
                    viewBinding.clImg.setBackgroundResource(R.drawable.bg_product_image_bg_gray)
                } else if (currState == QualUiState.ShowApplicationSubmitPolling) {
                    viewBinding.applicationProgressText.text = getString(R.string.qual_submit_polling_step)
                } else if (currState == QualUiState.ShowEligibleState) {
                    // ShowEligibleState and RouteToQualState share the same one-step text, passed
                    // through toSpanned as in the default branch.
                    viewBinding.applicationProgressText.text = getString(R.string.qual_one_step_way).toSpanned()
                } else if (currState == QualUiState.RouteToQualState) {
                    viewBinding.applicationProgressText.text = getString(R.string.qual_one_step_way).toSpanned()
                } else if (currState == QualUiState.ShowEligibilityPendingState) {
                    viewBinding.applicationProgressText.text = getString(R.string.qual_eligibility_pending_step)
                } else {
                    // update the text
                    viewBinding.applicationProgressText.text = getString(if (steps == 1) {
                        R.string.qual_one_step_way
                    } else {
                        R.string.cl_application_progress_status
                    }, steps).toSpanned()
                }
            }
        }
    }

    private fun observeUiState() {
        lifecycleScope.launchWhenStarted {
            qualLandingViewModel.uiState.collect {
                // Welcome shows both the credit line and credit card cards, and WelcomeUcl shows
                // only the UCL card, filled from its application model. InitiatedCl hides the two
                // cards, InitiatedUCL hides the UCL card, and Idle leaves every card untouched.
                when (it.state) {
                    QualLandingContract.LandingUiState.Welcome -> {
                        showCreditLine(true)
                        showCreditCard(true)
                    }
                    is QualLandingContract.LandingUiState.WelcomeUcl -> {
                        showUCLCard(visible = true, it.state.applicationModel)
                    }
                    QualLandingContract.LandingUiState.InitiatedCl -> {
                        showCreditLine(false)
                        showCreditCard(false)
                    }
                    QualLandingContract.LandingUiState.InitiatedUCL -> {
                        showUCLCard(false)
                    }

                    QualLandingContract.LandingUiState.Idle -> {} // nothing
                }
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launchWhenStarted {
            // Effects are navigation commands, and each branch starts another activity. Both
            // NavigateToRejected and NavigateToPostAip go through launchPostAipFlow, which also
            // finishes this screen.
            qualLandingViewModel.effect.collect { effect ->
                when (effect) {
                    is QualLandingContract.Effect.NavigateToQualState -> {
                        launchQualFormsForLineType(effect.lineType)
                    }
                    is QualLandingContract.Effect.NavigateToQualReviewWithPolling -> {
                        // The three review effects differ only in the EXTRA_REASON string handed
                        // to the review screen along with the line type.
                        launchReviewApplicationFlow(
                            effect.lineType,
                            "REASON_TO_SHOW_POLLING"
                        )
                    }
                    is QualLandingContract.Effect.NavigateToQualReviewWithPerfios -> {
                        launchReviewApplicationFlow(
                            effect.lineType,
                            "REASON_TO_SHOW_PERFIOS"
                        )
                    }

                    is QualLandingContract.Effect.NavigateToQualReviewWithPerfiosSubmitted -> {
                        launchReviewApplicationFlow(
                            effect.lineType,
                            "REASON_TO_SHOW_PERFIOS_SUBMITTED"
                        )
                    }

                    QualLandingContract.Effect.NavigateToRejected -> {
                        launchPostAipFlow()
                    }
                    QualLandingContract.Effect.NavigateToPostAip -> {
                        launchPostAipFlow()
                    }
                }
            }
        }
    }

    private fun showContactUsDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_contact))
            .setMessage(getString(R.string.contact_detail))
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun showCreditCard(show: Boolean) {
        // GONE rather than INVISIBLE means a hidden card takes no layout space, so the remaining
        // cards close up.
        viewBinding.cardviewCreditCard.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showCreditLine(show: Boolean) {
        viewBinding.cardviewCreditLine.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Only the first product of the model is shown. With visible false the card is just hidden,
     * and the welcome description is not made visible again here. With a null model or an empty
     * product list, the card is shown without its values being set.
     */
    private fun showUCLCard(visible: Boolean, model: ApplicationModel? = null) {
        viewBinding.cardviewUcl.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // INVISIBLE keeps the description's space in the layout while the UCL card takes its
            // place visually.
            viewBinding.tvWelcomeDesc.visibility = View.INVISIBLE
            model?.let {
                val productList = it.products ?: emptyList()
                if (productList.isNotEmpty()) {
                    // set the logo url for this merchant
                    observeMerchantLogoUrl()
                    val productDetails = productList.first()
                    productDetails.merchantCode?.let { mCode ->
                        qualLandingViewModel.fetchUclMerchantLogo(mCode)
                    }
                    // set the values now
                    viewBinding.tvUclMerchantCodeValue.text = productDetails.merchantCode
                    viewBinding.tvUclProductIdValue.text = productDetails.productId
                    // roundToInt rounds to the nearest whole number, so 1249.6 shows as 1250 and
                    // 1249.4 as 1249. It throws IllegalArgumentException on NaN.
                    viewBinding.tvUclPriceValue.text =
                        productDetails.productPrice.roundToInt().toString()
                    viewBinding.tvUclDescriptionValue.text = productDetails.productDescription
                }
            }
        }
    }

    private fun observeMerchantLogoUrl() {
        lifecycleScope.launchWhenStarted {
            qualLandingViewModel.uclPartnerLogo.collect {
                // Only non-empty URLs are passed to picassoUseCase for imgUclPartner, and any
                // other value leaves the image as it is.
                if (it.isNotEmpty()) {
                    picassoUseCase.load(viewBinding.imgUclPartner, it)
                }
            }
        }
    }

    private fun toggleQualInitiatedCard(show: Boolean) {
        viewBinding.clInitiatedCard.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toggleWelcomeState(show: Boolean) {
        viewBinding.welcomeLl.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun launchQualFormsForLineType(lineType: PreferredLineType) {
        // The line type travels as its enum name, so the receiving screen must map it back using
        // the same PreferredLineType constant names.
        startActivity(
            intentTo(this, Activities.QUAL_2_0).putExtras(
                bundleOf(
                    "EXTRA_LINE_TYPE" to
                        lineType.name,
                    "EXTRA_SOURCE" to "SOURCE_QUAL_LANDING"
                )
            )
        )
    }

    /**
     * reason = reason to show the review screen
     * line type = chosen line type for which the app is being shown
     */
    private fun launchReviewApplicationFlow(lineType: PreferredLineType, reason: String) {
        // The reason string chosen in observeEffects is passed unchanged under EXTRA_REASON,
        // beside the source and the line type's enum name.
        startActivity(
            intentTo(this, Activities.APP_REVIEW).putExtras(
                bundleOf(
                    "EXTRA_SOURCE" to "SOURCE_QUAL_LANDING",
                    "EXTRA_LINE_TYPE" to lineType.name,
                    "EXTRA_REASON" to reason
                )
            )
        )
    }

    private fun launchPostAipFlow() {
        val intent = intentTo(this, Activities.POST_AIP)
        intent.putExtra("EXTRA_SOURCE", "SOURCE_QUAL_LANDING")
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task before the
        // post-AIP screen starts, so back cannot return to this screen or earlier ones. finish()
        // also ends this instance right away.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        finish()
    }

    private fun launchSettingFlow() {
        startActivity(intentTo(this, Activities.SETTINGS))
    }

    private fun launchWebUrlFlow(url: String) {
        // The address is passed under the url key, and no source extra is added, unlike the other
        // launchers.
        startActivity(intentTo(this, Activities.WEB_LINKS).apply { putExtra("url", url) })
    }
}
