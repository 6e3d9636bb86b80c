/*
 * Renders the credit-line dashboard: a ring and limit display for the approved, available or used
 * amount, a get-money button and offer panes. Credit data comes from the cached active credit
 * line, the RBL card SDK or a network fetch. On success, each source fills the limit view and
 * starts the ring animation, whose listener reveals the value and runs follow-up prompts. The
 * blank pager, root touches and segment indicator are kept in step. Get-money taps from the
 * button, panes and a deep link pass through onGetMoneyClicked, which checks partner, line type,
 * withdrawal counts and mandate status, then hands off to cmViewListener or an activity.
 */
package com.zalridex.belleria.app.features.rblrevamp.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.belleria.repository.di.RepositoryModuleAppDependencies
import com.belleria.repository.picasso.PicassoUseCase
import com.belleria.uicomponent.helper.toStyledText
import com.belleria.uicomponent.utils.TextStyleUtils
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.CMTransactionService
import com.zalridex.belleria.app.api.service.legacy.CreditLineService
import com.zalridex.belleria.app.application.Build
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.cards.BelleRiaCard
import com.zalridex.belleria.app.features.cards.view.CardPromptDialog
import com.zalridex.belleria.app.features.moratorium.MoratoriumConsentActivity
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.features.postaip.fragment.CMDashboardFragment
import com.zalridex.belleria.app.features.postaip.view.LimitDisplayView
import com.zalridex.belleria.app.features.postaip.view.MTActionBar
import com.zalridex.belleria.app.features.postaip.view.SegmentIndicatorLayout
import com.zalridex.belleria.app.features.qual.api.CustomerService
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity
import com.zalridex.belleria.app.features.rblrevamp.fragment.OfferTermsBottomSheetFragment
import com.zalridex.belleria.app.features.setting.SettingsActivity
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.flutter.rbl.RBLErrorCodes
import com.zalridex.belleria.app.flutter.rbl.RBLMethodCallback
import com.zalridex.belleria.app.flutter.rbl.RBLNativeMethod
import com.zalridex.belleria.app.flutter.rbl.RBLResponseModel
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferResultActivity
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagBottomSheetDialogFragment
import com.zalridex.belleria.app.manager.DeepLinkManager
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.model.BigCookie
import com.zalridex.belleria.app.model.Feature
import com.zalridex.belleria.app.model.RBLMandateConfig
import com.zalridex.belleria.app.model.WithdrawalRestriction
import com.zalridex.belleria.app.utils.ImageUtils
import com.zalridex.belleria.app.utils.PartnerSpecific
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.binding.ViewBinder
import com.zalridex.belleria.app.view.activity.AppActivity
import com.zalridex.belleria.app.view.widget.CircularImageView
import com.zalridex.belleria.app.view.widget.LabelInfoView
import com.zalridex.belleria.app.view.widget.MTRingView
import com.zalridex.belleria.app.view.widget.RingView
import com.melveren.models.response.CardManageOption
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse

import dagger.hilt.EntryPoints

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * Reads its credit data from shared singletons (CreditLineManager, ConfigurationManager and the
 * application preferences), not from constructor arguments. deepLinkManager is optional; when it
 * is null, onRequestsComplete skips deep-link handling. State that spans calls lives in
 * mCreditLineInfo, mShouldAnimateRing and the two RBL card flags, so methods that read them depend
 * on which refresh ran last.
 */
class CMDashboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val deepLinkManager: DeepLinkManager? = null,
) : CMLandingScreenView(context) {
    /**
     * Holds three blank pages only so the user can swipe between segments. Its page index is the
     * same number as the selected segment (0 approved, 1 available, 2 used), and the listeners in
     * init copy one to the other.
     */
    private var mBlankViewPager: ViewPager? = null
    private var mRootView: View? = null
    var lockAnimation: LottieAnimationView? = null
    var animationBg: View? = null
    private var mRingView: MTRingView? = null
    private var mImgProfile: CircularImageView? = null
    private var mLimitDisplayView: LimitDisplayView? = null
    private var mSegmentIndicatorLayout: SegmentIndicatorLayout? = null
    private var mBtnGetMoney: Button? = null
    private var rblSdkHelper: RBLSdkHelper? = null
    /**
     * The credit line whose limits are shown. It stays null until onResume, refreshCreditLineInfo
     * or a successful balance fetch assigns it. While it is null, showLimitDisplayText does
     * nothing, the label info view is hidden, and cashLineWithdraw shows a beneficiary prompt or
     * an error toast instead of opening the transfer screen.
     */
    private var mCreditLineInfo: CreditLineInfo? = null
    private var mTxtCfTransactionRemaining: TextView? = null
    private var mLabelInfoView: LabelInfoView? = null
    private var mBottomSheetDialogFragment: TransactionTagBottomSheetDialogFragment? = null
    private var mAppConfiguration: AppConfiguration? = null
    /**
     * Assigned in init right after the layout is inflated and before the shouldShow checks that
     * use them, so any method that touches these panes must run after construction.
     */
    private lateinit var paneLsfRemoval : FrameLayout
    private lateinit var paneRoiReduction : FrameLayout
    private lateinit var paneForeclosureOffer : FrameLayout

    private val EXTRA_BELLERIA_REF_NUMBER = "EXTRA_BELLERIA_REF_NUMBER"

    /**
     * Set when getPartnerBalance starts a fetch, and cleared on success with a valid response or
     * on a failure path.
     */
    private var mPendingCreditBalanceRequest = false

    private val TAG = CMDashboardFragment::class.java.simpleName
    /**
     * Delay before the first ring animation after credit data arrives, passed on to
     * runPendingAnimations; segment switches animate with no delay.
     */
    private val RING_ANIMATION_START_DELAY = 500
    /**
     * Both flags start false and are set only by getRblCardInfo. onGetMoneyClicked reads them, so
     * for RBL SDK users a get-money tap made before card data arrives goes to card registration or
     * card settings.
     */
    private var rblOnlineTransactionEnabled = false
    private var isRblCardUnlocked = false
    private var mPlayStoreRatingDialogVersion = "v1"

    /**
     * True when the next credit-data update should animate the ring. The first update after
     * construction or after onStop animates and clears it; later updates only show the limit text,
     * so the ring plays once per return to the screen.
     */
    private var mShouldAnimateRing = true
    /**
     * Percentage of the sanctioned limit still available. animateBalance sets it before the ring
     * runnables read it as the animation target.
     */
    private var mPercentRemaining = 0
    private val mAntiClockwiseAnimation = Runnable {
        if (mRingView != null) {
            mRingView!!.setAntiClockwise(true)
            mRingView!!.animateFromValueToValue(0, mPercentRemaining)
        }
    }
    /**
     * Queued by animateBalance. It sweeps the ring clockwise from 0 to mPercentRemaining, reading
     * the field when the runnable runs rather than when it was queued.
     */
    private val mClockwiseAnimation = Runnable {
        if (mRingView != null) {
            mRingView!!.setAntiClockwise(false)
            mRingView!!.animateFromValueToValue(0, mPercentRemaining)
        }
    }
    /**
     * Drives what the user sees while the ring moves. Progress ticks count the displayed amount up
     * with the arc; completion restores the mode text and triggers the prompts and the lock
     * animation.
     */
    private val mRingAnimationListener: RingView.ProgressAnimationListener =
        object : RingView.ProgressAnimationListener {
            override fun onAnimationComplete() {
                showLimitDisplayText()
                // Leaves before any prompt when a PIN is set and the hosting AppActivity is
                // finishing, so no dialog or animation starts on a closing screen. The limit text
                // has already been restored by this point.
                if (MTApplication.getInstance().preferences.isPinSet && context is AppActivity
                    && (context as AppActivity).isFinishing()
                ) {
                    return
                }
                val appConfiguration = ConfigurationManager.getInstance().appConfiguration
                val mandateConfig: RBLMandateConfig? = appConfiguration?.rblMandateConfig
                // The card prompt needs the app configuration, its RBL mandate config with mandate
                // changes enabled, and the preference flag. A missing config at either level means
                // no prompt.
                val mandateChangesEnabled = appConfiguration != null && mandateConfig != null && mandateConfig.isMandateChangesEnabled()
                if (mandateChangesEnabled && MTApplication.getInstance().preferences.shouldShowRBLEnableCardPrompt()) {
                    cmViewListener?.showRBLEnableCardPrompt()
                }
                val activeCreditLine = CreditLineManager.getInstance().activeCreditLine
                // The lock animation plays only while its preference is set and the active line
                // has no successful withdrawals, for example a line with 0 withdrawals on first
                // view.
                if (MTApplication.getInstance().preferences.shouldShowCMAnimation() && activeCreditLine.successfulWithdrawals <= 0) {
                    animationBg?.visibility = View.VISIBLE
                    lockAnimation?.visibility = View.VISIBLE
                    lockAnimation?.playAnimation()
                    lockAnimation?.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        // The listener removes itself so a later playAnimation cannot fire it
                        // again. It then hides the overlay, starts the confetti and clears the
                        // preference, so the lock animation is not shown a second time.
                        override fun onAnimationEnd(animator: Animator) {
                            lockAnimation?.removeAnimatorListener(this)
                            lockAnimation?.visibility = View.GONE
                            animationBg?.visibility = View.GONE
                            cmViewListener?.startConfettiAnimation()
                            MTApplication.getInstance().preferences.setShowCMAnimation(
                                false
                            )
                        }

                        override fun onAnimationCancel(animator: Animator) {
                            lockAnimation?.removeAnimatorListener(this)
                        }
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }
            }

            // arcLength is treated as the ring's current percent. Ticks at 0 are ignored, so the
            // value stays hidden until the arc first moves.
            override fun onAnimationProgress(arcLength: Int) {
                if (arcLength > 0) {
                    setLimitDisplayVisibility(true)
                    // Example: a display amount of 50000 at arcLength 40 gives 50000 × 0.40 =
                    // 20000, which is rounded and formatted as Indian currency. A missing amount
                    // shows 0.
                    val percentValue = mLimitDisplayView?.amount?.times((arcLength / 100f)) ?: 0.0
                    val percentValueString = StringUtils.getFormattedIndianCurrencyWithSymbol(
                        percentValue.roundToInt().toDouble()
                    )
                    mLimitDisplayView?.setValue(percentValueString)
                    // Only when the ring reaches 100, on the BelleRia flavor, and while the
                    // preference allows it. The dialog opens 3 seconds later, and
                    // onAnimationProgressDone clears the preference so it is not offered again.
                    if (arcLength == 100 && Build.isBelleRiaFlavor() && MTApplication.getInstance().preferences.shouldShowPlayStorePrompt()) {
                        val handler = Handler()
                        handler.postDelayed(Runnable { onAnimationProgressDone() }, 3000)
                    }
                }
            }
        }
    /**
     * Forwards a tapped segment index to mOnSegmentIndicatorSelectedListenerAction, which moves
     * the pager and replays the ring.
     */
    private val mOnSegmentIndicatorSelectedListener: SegmentIndicatorLayout.OnSegmentIndicatorSelectedListener =
        SegmentIndicatorLayout.OnSegmentIndicatorSelectedListener { index -> mOnSegmentIndicatorSelectedListenerAction(index) }

    /**
     * Order matters here. Views are looked up after inflation, the pager starts on page 1 to match
     * the AVAILABLE_LIMIT segment selected below, and the offer panes are assigned before their
     * visibility checks run.
     */
    init {
        FrameLayout.inflate(context, R.layout.view_cm_dashboard_v4, this)
        mBlankViewPager = findViewById(R.id.pager_cm_dashboard)
        mRootView = findViewById(R.id.root_view_post_aip)
        mBlankViewPager?.adapter =
            TestPagerAdapter(context)
        lockAnimation = findViewById(R.id.lock_animation)
        animationBg = findViewById(R.id.animation_bg)
        // Page 1 matches segment index 1, the AVAILABLE_LIMIT mode the limit view is set to a few
        // lines below.
        mBlankViewPager?.currentItem = 1
        mBlankViewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Syncs the indicator to the swiped page. The check skips the call when the indicator
            // already shows that segment, so a selection that began on the indicator is not
            // applied again.
            override fun onPageSelected(position: Int) {
                if (mSegmentIndicatorLayout == null || mSegmentIndicatorLayout?.selectedSegment != position) {
                    mSegmentIndicatorLayout?.selectSegment(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Every touch on the root is fed to the pager and consumed, so a horizontal swipe anywhere
        // on the dashboard changes the page, and with it the segment.
        mRootView?.setOnTouchListener { view, motionEvent ->
            mBlankViewPager?.onTouchEvent(motionEvent)
            true
        }
        mRingView = findViewById(R.id.ring_cmd)
        mRingView?.setAnimationListener(mRingAnimationListener)
        mImgProfile = findViewById(R.id.img_cmd_profile)
        ViewBinder.bindProfileImage(mImgProfile)
        mImgProfile?.setOnClickListener {
            context.startActivity(
                SettingsActivity.createIntent(
                    context
                )
            )
        }
        mLimitDisplayView = findViewById(R.id.limit_display_view_cmd)
        // Starts in available-limit mode with the value hidden. The value appears only once the
        // ring animates or credit data arrives.
        mLimitDisplayView?.setMode(LimitDisplayView.Mode.AVAILABLE_LIMIT, true, false)
        setLimitDisplayVisibility(false)
        mSegmentIndicatorLayout = findViewById(R.id.segment_indicator_cmd)
        mSegmentIndicatorLayout?.selectSegment(
            getSegmentIndexForLimitDisplayMode(
                LimitDisplayView.Mode.AVAILABLE_LIMIT
            )
        )
        mSegmentIndicatorLayout?.setOnSegmentIndicatorSelectedListener(mOnSegmentIndicatorSelectedListener)
        mBtnGetMoney = findViewById(R.id.btn_cmd_get_money)
        // A tap logs analytics and a user action, then enters the shared get-money decision path
        // with the beneficiary-pending action card ID; the offer panes use the same handler.
        mBtnGetMoney?.setOnClickListener {
            AnalyticsManager.trackGetMoneyClick()
            MTPreferencesManager.getInstance(context)!!.addUserAction("get_money_click")
            onGetMoneyClicked(
                false,
                ActionCenterUtils.getActionCardID("beneficiary_details_pending")
            )
        }
        // The SDK helper exists only for the RBL partner when the SDK preference is on. The later
        // SDK checks all test it for null, so for other partners the SDK branches are skipped.
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)
            && MTApplication.getInstance().preferences.isRblSdkEnabled
        ) {
            rblSdkHelper = RBLSdkHelper()
        }
        // The button label comes from the partner bank's withdrawal action. Without a partner bank
        // configuration, the label from the layout stays and an exception is recorded to
        // Crashlytics.
        val partnerBankConfiguration = ConfigurationManager.getInstance().partnerBankConfiguration
        if (partnerBankConfiguration != null) {
            val actionForCode = partnerBankConfiguration.getActionForCode("withdrawal")
            mBtnGetMoney?.text = actionForCode.title
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                java.lang.Exception(
                    "Partner bank was null :" + MTApplication.getInstance().partnerBank + " : " + MTApplication.getInstance().preferences.emailId + " :" + MTApplication.getInstance().preferences.approvedPartner
                )
            )
        }
        mTxtCfTransactionRemaining = findViewById(R.id.tv_cf_transactions_remaining)
        mLabelInfoView = findViewById(R.id.labelInfoView)
        val actionBar: View =
            MTActionBar.forType(context, MTActionBar.Type.CREDIT_MANAGEMENT_V2)
        val container = findViewById<LinearLayout>(R.id.action_bar_container)
        container.removeAllViews()
        container.addView(actionBar)
        mAppConfiguration = ConfigurationManager.getInstance().appConfiguration
        mPlayStoreRatingDialogVersion = mAppConfiguration?.playStoreRatingDialogVersion ?: "v1"
        // Runs during construction, so it opens the moratorium consent screen only if
        // cmViewListener is already set. The intent is sent with request code 47.
        showEmiMoratoriumConsentIfApplicable()
        showLoanRestructureNoteIfApplicable()
        paneLsfRemoval = findViewById(R.id.pane_lsf_removal)
        paneRoiReduction = findViewById(R.id.pane_roi_reduction)
        paneForeclosureOffer = findViewById(R.id.pane_zero_foreclosure_offer)
        // Each offer pane keeps its layout state unless its check passes; the zero-foreclosure
        // pane is handled in onResume instead.
        if (shouldShowLsfRemovalView()) {
            updateLsfRemovalView()
        }
        if(shouldShowRoiReductionOffer()) {
            showContainerRoiReductionOffer()
        }

        val belleRiaCard = BelleRiaCard
        // Shows the card prompt only when the card is not eligible for activation and has new
        // transactions. The fragment manager is taken from the host when the host is an
        // AppCompatActivity.
        if (!belleRiaCard.isEligibleForActivation() && belleRiaCard.hasNewTransactions()) {
            CardPromptDialog.newInstance().show(
                (context as? AppCompatActivity)?.supportFragmentManager,
                CardPromptDialog.CardPromptState.NewTransaction
            )
        }
    }

    /**
     * Shows the fee-removal pane, wires it to the same get-money handler as the main button, and
     * fills its offer text from a styled string resource.
     */
    private fun updateLsfRemovalView() {
        paneLsfRemoval.visibility = View.VISIBLE
        paneLsfRemoval.setOnClickListener {
            AnalyticsManager.trackGetMoneyClick()
            MTPreferencesManager.getInstance(context)!!.addUserAction("get_money_click")
            onGetMoneyClicked(
                false,
                ActionCenterUtils.getActionCardID("beneficiary_details_pending")
            )
        }
        val txtAvailOffer: TextView = paneLsfRemoval.findViewById(R.id.txt_avail_offer)
        txtAvailOffer.text = context.getString(R.string.txt_get_money_avail_offer).toStyledText()

    }

    /**
     * Runs from the delayed post in the ring listener. Clearing the preference after showing the
     * dialog keeps later full-ring animations from scheduling it again.
     */
    private fun onAnimationProgressDone() {
        cmViewListener?.showPlayStoreRatingDialog()
        MTApplication.getInstance().preferences.setShouldShowPlayStorePrompt(false)
    }

    /**
     * Applies a segment change: moves the pager, switches the limit view to the matching mode,
     * hides the value, and replays the ring with no delay so the amount counts up again in the new
     * mode.
     */
    private fun mOnSegmentIndicatorSelectedListenerAction(index: Int) {
        mBlankViewPager?.currentItem = index
        mLimitDisplayView?.setMode(getLimitDisplayModeForSegmentSelection(), true, true)
        setLimitDisplayVisibility(false)
        animateBalance(0)
    }

    /**
     * Maps a display mode to its segment. AVAILABLE_LIMIT gives 1 and USED_LIMIT gives 2;
     * APPROVED_LIMIT, any other mode or null give 0.
     */
    private fun getSegmentIndexForLimitDisplayMode(mode: LimitDisplayView.Mode?): Int {
        when (mode) {
            LimitDisplayView.Mode.AVAILABLE_LIMIT -> return 1
            LimitDisplayView.Mode.USED_LIMIT -> return 2
            else -> {}
        }
        return 0
    }

    /**
     * Inverse of getSegmentIndexForLimitDisplayMode. An unknown index or a missing indicator falls
     * back to APPROVED_LIMIT, the same mode as segment 0.
     */
    private fun getLimitDisplayModeForSegmentSelection(): LimitDisplayView.Mode {
        when (mSegmentIndicatorLayout?.getSelectedSegment()) {
            0 -> return LimitDisplayView.Mode.APPROVED_LIMIT
            1 -> return LimitDisplayView.Mode.AVAILABLE_LIMIT
            2 -> return LimitDisplayView.Mode.USED_LIMIT
        }
        return LimitDisplayView.Mode.APPROVED_LIMIT
    }

    private fun getPicassoUseCase(context: Context): PicassoUseCase {
        return getRepoDependencies(context).picassoUseCase()
    }

    /**
     * Fetches the repository dependencies through a Hilt entry point on the application context,
     * so this view can reach them without field injection.
     */
    private fun getRepoDependencies(context: Context): RepositoryModuleAppDependencies {
        return EntryPoints.get(
            context.applicationContext,
            RepositoryModuleAppDependencies::class.java
        )
    }

    /**
     * Supplies three empty pages. The pager serves only as a swipe surface and a position tracker,
     * so page content is never shown.
     */
    class TestPagerAdapter(private var context: Context? = null) :
        PagerAdapter() {
        override fun getCount(): Int {
            return 3
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return View(context)
        }
    }

    /**
     * Fetches fresh credit-line data. First the value is hidden and a progress state shown. On
     * success the preferences are updated, the active line is read from CreditLineManager and
     * displayed, and pending transaction and deep-link work follows. On failure a placeholder
     * value and an error toast are shown.
     */
    private fun getPartnerBalance() {
        setLimitDisplayVisibility(false)
        mLimitDisplayView?.setInProgress(true)
        mPendingCreditBalanceRequest = true
        CreditLineService(context).getCreditLineInfo(object : DomainCallback {
            override fun onSuccess(maskBaseModel: DomainModel) {
                mLimitDisplayView?.setInProgress(false)
                // A response that does not assert as a BigCookie only clears the progress state;
                // the value stays hidden and nothing is stored.
                if (WebServiceResponse.assertResponse(
                        maskBaseModel,
                        BigCookie::class.java
                    )
                ) {
                    mPendingCreditBalanceRequest = false
                    val cookie = maskBaseModel as BigCookie
                    MTApplication.getInstance().preferences
                        .setWithdrawalRestrictions(cookie.withdrawalRestrictions)
                    MTApplication.getInstance().preferences.disbursalInfo = cookie.disbursalInfo
                    // A null or empty list is reported to Crashlytics and the stored list is left
                    // unchanged. CreditLineManager is still queried afterwards.
                    val creditLineInfoList = cookie.getCreditLinesInfo()
                    if (creditLineInfoList.isNullOrEmpty()) {
                        FirebaseCrashlytics.getInstance().recordException(
                            java.lang.Exception(
                                "PartnerBalance creditLineInfo was null|empty :" + creditLineInfoList
                            )
                        )
                    } else {
                        MTApplication.getInstance().preferences
                            .setCreditLineInfoList(cookie.getCreditLinesInfo())
                    }
                    // The IMPS flag is derived after the new list is saved. It is true once the
                    // active line has at least one successful withdrawal; for example, 0
                    // withdrawals stores false.
                    val activeCreditLine = CreditLineManager.getInstance().activeCreditLine
                    MTApplication.getInstance().preferences.setHasDoneImps(activeCreditLine.successfulWithdrawals > 0)
                    mCreditLineInfo = activeCreditLine
                    if (mCreditLineInfo != null) {
                        onCreditBalanceSet()
                        cmViewListener?.showLimitIncreaseSuccessBottomSheet()
                    }
                    // Both calls run after the balance is shown, even when the active line is
                    // null. A pending transaction result or a get-money deep link therefore opens
                    // on top of an updated dashboard.
                    transactionNotifyPending()
                    onRequestsComplete()
                }
            }

            override fun onFailure(error: DomainErrors) {
                mPendingCreditBalanceRequest = false
                mLimitDisplayView?.setInProgress(false)
                setLimitDisplayVisibility(true)
                mLimitDisplayView?.setValue(context.getString(R.string.error_server_value_fetch_placeholder))
                val errorMessage = WebServiceResponse.getErrorMessage(
                    context, error, R.string.error_available_balance_fetching
                )
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                // For cash and fast-cash lines with no locked bank info on a non-RBL partner, a
                // failed fetch also prompts for a beneficiary update, with no specific message.
                if (CreditLineManager.getInstance().isCashLine || CreditLineManager.getInstance().isFastCash) {
                    if (shouldForceUpdateBeneficiary()) {
                        cmViewListener?.let {
                            it.showBeneficiaryUpdatePrompt("")
                        }
                    }
                }
            }
        })
    }

    /**
     * Only consumer-finance lines check the stored notify list, and only its first entry is looked
     * up per call; an empty list does nothing.
     */
    private fun transactionNotifyPending(){
        val mPreferencesManager = MTPreferencesManager.getInstance(context)
        val list = mPreferencesManager!!.transactionNotifyList
        if (CreditLineManager.getInstance().isConsumerFinanceLine) {
            if (list.isNotEmpty()) {
                val transactionId = list[0]
                getTransactionDetails(transactionId)
            }
        }
    }

    private fun getTransactionDetails(transactionId: String) {
        val cmTransaction = CMTransaction()
        cmTransaction.belleRiaReferenceNumber = transactionId
        CMTransactionService(context).getTransactionDetails(cmTransaction, object : DomainCallback {
            override fun onSuccess(maskBaseModel: DomainModel) {
                if (WebServiceResponse.assertResponse(
                        maskBaseModel,
                        CreditLineImpsTransaction::class.java
                    )
                ) {
                    // Ignores the response if the view was detached while the request ran, so no
                    // activity starts from a dashboard that is gone.
                    if (parent == null) return
                    val transaction = maskBaseModel as CreditLineImpsTransaction
                    // Only a successful transaction with at least one voucher opens the result
                    // screen. Other statuses and failed requests are dropped.
                    if ("SUCCESS" == transaction.status && transaction.vouchers != null && transaction.vouchers.isNotEmpty()
                    ) {
                        startFundTransferResultActivity(transaction)
                    }
                }
            }

            override fun onFailure(error: DomainErrors) {
                // failures are not shown to the user
            }
        })
    }

    /**
     * Opens the result screen through the listener with request code 30; if no listener is set,
     * nothing happens.
     */
    private fun startFundTransferResultActivity(transaction: CreditLineImpsTransaction) {
        val cmViewListener = cmViewListener
        if (cmViewListener != null) {
            val intent =
                FundTransferResultActivity.createIntent(
                    context,
                    transaction
                )
            cmViewListener.openActivityForResult(intent, 30)
        }
    }

    /**
     * Once the loan restructure is complete, the note is shown and the main button is disabled.
     */
    fun showLoanRestructureNoteIfApplicable() {
        if (MTApplication.getInstance().preferences.isLoanRestructureComplete) {
            findViewById<LinearLayout>(R.id.cm_note_container).visibility = View.VISIBLE
            mBtnGetMoney?.isEnabled = false
        }
    }

    /**
     * Partners for which isCreditCardSupportedPartner is false get the message variant without the
     * card reference.
     */
    private fun getInsufficientBalanceAlertMessage(): String {
        var message = context.getString(R.string.ft_insufficient_funds_dialog_detail)
        if (!PartnerBankUtils.isCreditCardSupportedPartner()) {
            message = context.getString(R.string.ft_insufficient_funds_dialog_detail_without_belleria_card)
        }
        return message
    }

    /**
     * Prefers the locally stored profile image file. Next it loads the customer's image URL
     * through Picasso with a placeholder, and uses the placeholder alone when the URL is empty.
     */
    private fun populateProfileImage() {
        val customer = MTApplication.getInstance().preferences.customer
        if (ImageUtils.fileExists(ImageUtils.getFilePathForType(3))) {
            val profileBitmap = ImageUtils.getBitmapFromFilePath(
                context, ImageUtils.getFilePathForType(
                    3
                )
            )
            mImgProfile?.setImageBitmap(profileBitmap)
        } else {
            val profileUrl = customer!!.imageUrl
            if (!TextUtils.isEmpty(profileUrl)) {
                if (mImgProfile != null) {
                    val imageResource = R.drawable.ic_account_circle_placeholder
                    val placeHolderDrawable = ContextCompat.getDrawable(
                        mImgProfile!!.context, imageResource
                    )
                    val target = mImgProfile as ImageView
                    val picassoUseCase = getPicassoUseCase(context)
                    picassoUseCase.load(target, placeHolderDrawable, profileUrl)
                }
            } else {
                mImgProfile?.setImageResource(R.drawable.ic_account_circle_placeholder)
            }
        }
    }

    /**
     * Computes the ring target as the share of the sanctioned limit that is available. It then
     * resets the ring to 0 and queues the clockwise animation to run after delay milliseconds.
     */
    private fun animateBalance(delay: Int) {
        val availableBalance =
            MTApplication.getInstance().preferences.rblAvailableBalance
        val isRblSdkEnabled =
            PartnerSpecific.condition(BelleRiaPartner.RBL) && rblSdkHelper != null && rblSdkHelper!!.isSdkEnabled()
        val isRblUserRegistered =
            rblSdkHelper != null && rblSdkHelper!!.isUserRegistered() && availableBalance != null
        // available comes from the limit view's current amount, clamped at 0 so that a negative
        // amount cannot produce a negative ring.
        val available = mLimitDisplayView?.amount?.coerceAtLeast(0.0) ?: 0.0
        // RBL SDK users with a stored balance use the SDK's total credit limit, parsed from text.
        // Other users use the credit line's sanctioned limit, or 1.0 when that limit is missing.
        val sanctioned = if (isRblSdkEnabled && isRblUserRegistered) {
            java.lang.Double.parseDouble(availableBalance!!.totalCreditLimit)
        } else {
            mCreditLineInfo?.limit?.sanctioned ?: 1.0
        }
        // Example: available 30000 and sanctioned 120000 give 30000 / 120000 × 100 = 25. The
        // result is truncated, so 99.9 becomes 99.
        mPercentRemaining = (available / sanctioned.toDouble() * 100).toInt()
        // At 0 the value is shown right away, because the progress listener reveals it only once
        // the arc is above 0.
        if (mPercentRemaining == 0) {
            setLimitDisplayVisibility(true)
        }
        if (mRingView != null) {
            mRingView!!.setProgressWithoutAnimation(0)
            mRingView!!.addPendingAnimation(mClockwiseAnimation)
            mRingView!!.runPendingAnimations(delay)
        }
    }

    /**
     * Resets the limit view to the current segment's mode without animation; skipped until credit
     * data exists.
     */
    private fun showLimitDisplayText() {
        if (mCreditLineInfo == null) {
            return
        }
        mLimitDisplayView?.setMode(getLimitDisplayModeForSegmentSelection(), true, false)
    }

    /**
     * INVISIBLE rather than GONE keeps the value's space, so the layout does not shift when the
     * value is revealed.
     */
    private fun setLimitDisplayVisibility(visible: Boolean) {
        val valueTextView = mLimitDisplayView?.valueTextView
        valueTextView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }


    private fun shouldShowLsfRemovalView(): Boolean {
        val configuration: PartnerBank? =
            ConfigurationManager.getInstance().getPartnerBankConfiguration()
        return configuration != null && configuration.isLsfStrikeOffViewEnabled()
    }

    /**
     * True only when the active channel's original rate is above its current rate, for example
     * 18.0 over 15.0; a null channel gives false.
     */
    private fun shouldShowRoiReductionOffer(): Boolean {
        var activeChannel = CreditLineManager.getInstance().activeChannel
        return activeChannel?.let {
            it.originalRateOfInterest > it.rateOfInterest
        }?:false
    }

    /**
     * The pane needs a partner bank config with the view enabled and a zero-foreclosure config
     * present.
     */
    private fun shouldShowZeroForeclosureView(): Boolean {
        val configuration: PartnerBank? =
            ConfigurationManager.getInstance().getPartnerBankConfiguration()
        return (configuration != null && configuration.isZeroForeclosureViewEnabled() && configuration.getZeroForeclosureConfig() != null)
    }


    /**
     * Fills the reduced-interest pane. Both rates are formatted to two decimals and inserted into
     * the resource text, and the original rate gets a strikethrough.
     */
    private fun showContainerRoiReductionOffer() {
        paneRoiReduction.visibility = VISIBLE
        val txtRoiTitle = paneRoiReduction.findViewById<TextView>(R.id.txt_roi_reduction_title)
        val txtAvailOffer = paneRoiReduction.findViewById<TextView>(R.id.txt_roi_avail_offer)
        val originalROI = String.format("%.2f", CreditLineManager.getInstance().activeChannel.originalRateOfInterest )
        val reducedROI = String.format("%.2f", CreditLineManager.getInstance().activeChannel.rateOfInterest )
        val origString = String.format(context.getString(R.string.txt_interest_reducted_to), originalROI, reducedROI)
        // The strike starts at the first occurrence of the original rate in the formatted text and
        // covers its characters plus one more; for example, 18.00 gives a six-character span.
        val strikeIndex = origString.indexOf(originalROI)
        val spannableString = SpannableString(origString)
        spannableString.setSpan(
            StrikethroughSpan(),
            strikeIndex,
            strikeIndex + originalROI.length + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        txtRoiTitle.text = spannableString
        txtAvailOffer?.text = Html.fromHtml(resources.getString(R.string.select_and_transfer_roi))


        // Tapping the pane follows the same get-money path as the main button.
        paneRoiReduction.setOnClickListener {
            AnalyticsManager.trackGetMoneyClick()
            MTPreferencesManager.getInstance(context)!!.addUserAction("get_money_click")
            onGetMoneyClicked(
                false,
                ActionCenterUtils.getActionCardID("beneficiary_details_pending")
            )
        }
    }


    /**
     * Fills the zero-foreclosure pane from the partner bank's config. Label and title are set
     * straight from the config, and the description is styled only when it is present.
     */
    private fun showZeroForeclosureView() {
        paneForeclosureOffer.visibility = View.VISIBLE
        val tvForclosureDesc = this.findViewById<TextView>(R.id.tv_foreclosure_select_transfer)
        val config = ConfigurationManager.getInstance().partnerBankConfiguration
        val tvForeclosureLable = findViewById<TextView>(R.id.tv_label_zero_foreclosure)
        tvForeclosureLable.text = config?.zeroForeclosureConfig?.label
        val tvForecloseTitle = findViewById<TextView>(R.id.tv_zero_foreclosure_title)
        tvForecloseTitle.text = config?.zeroForeclosureConfig?.title
        val title = context.getString(R.string.zero_foreclosure_select_transfer)
        tvForclosureDesc.text = TextStyleUtils.getStyledText(title)
        paneForeclosureOffer.setOnClickListener {
            AnalyticsManager.trackGetMoneyClick()
            MTPreferencesManager.getInstance(context)!!.addUserAction("get_money_click")
            onGetMoneyClicked(
                false,
                ActionCenterUtils.getActionCardID("beneficiary_details_pending")
            )
        }
        val tvdesc = findViewById<TextView>(R.id.tv_zero_foreclosure_description)
        val desc = config?.zeroForeclosureConfig?.description
        desc?.let {
            val applyTerms = context.resources.getString(R.string.tandc_apply)
            val spannableString = SpannableString(desc)

            // Locates the terms phrase from resources within the description, makes it clickable
            // to open the offer-terms bottom sheet, and colors it. The host context is cast to
            // FragmentActivity for that sheet.
            val startingIndexOfLink = desc.indexOf(applyTerms)
            val flagINClicableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val bundle = Bundle()
                    val offerTermsBottomSheetFragment =
                        OfferTermsBottomSheetFragment.getInstance()
                    offerTermsBottomSheetFragment.showDialog(context as FragmentActivity,
                        bundle)
                }
            }

            spannableString.setSpan(
                flagINClicableSpan,
                startingIndexOfLink,
                startingIndexOfLink + applyTerms.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val fcsc = ForegroundColorSpan(Color.parseColor("#666666"))
            spannableString.setSpan(
                fcsc,
                startingIndexOfLink,
                startingIndexOfLink + applyTerms.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it, the
            // terms link would not respond.
            tvdesc.movementMethod = LinkMovementMethod.getInstance()
            tvdesc.text = spannableString
        }
    }

    /**
     * Always refetches the balance. The profile image is reloaded only when the preference says it
     * changed, and the flag is then cleared so it loads once per change.
     */
    private fun setupViewOnResume() {
        getPartnerBalance()
        if (MTApplication.getInstance().preferences.profileImageUpdated) {
            populateProfileImage()
            MTApplication.getInstance().preferences.setProfileImageUpdated(false)
        }
    }

    /**
     * First shows the data at hand, from the RBL SDK or the cached active line. It then starts the
     * network refresh, either directly or after the partner check below.
     */
    override fun onResume() {
        var rblV4Bypassed = false
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)
            && rblSdkHelper != null && rblSdkHelper!!.isSdkEnabled()
            && rblSdkHelper!!.isUserRegistered()
        ) {
            setCreditBalanceFromRblSdk()
            rblV4Bypassed = true
        }
        if (!rblV4Bypassed) {
            mCreditLineInfo = CreditLineManager.getInstance().activeCreditLine
            if (mCreditLineInfo != null) {
                onCreditBalanceSet()
            }
        }
        // For HDBFS and MUSKMELON partners the big cookie is fetched first. A non-null get-money
        // status other than SUCCESS hands the landing screen to the listener with that model.
        // SUCCESS, a null status, a missing model or a failed request continue with the normal
        // refresh. A success model that is not a BigCookie ends with no refresh.
        if (PartnerSpecific.condition( BelleRiaPartner.HDBFS,
                BelleRiaPartner.MUSKMELON)) {
            CustomerService(context)
                .getBigCookie(
                    MTApplication.getInstance().preferences.customerId,
                    object : DomainCallback {
                        override fun onSuccess(model: DomainModel) {
                            if (model is BigCookie) {
                                val getMoneyModel = model.getMoneyModel
                                var showMoney = false
                                if (getMoneyModel != null) {
                                    val status = getMoneyModel.status
                                    if (status != null && "SUCCESS" != status) {
                                        showMoney = true
                                    }
                                }
                                if (showMoney) {
                                    val bundle = Bundle()
                                    bundle.putSerializable("ARG_GET_MONEY_MODEL", getMoneyModel)
                                    cmViewListener?.updateCmLandingScreenView(
                                        getMoneyModel!!.status,
                                        bundle
                                    )
                                } else {
                                    setupViewOnResume()
                                }
                            }
                        }

                        override fun onFailure(errors: DomainErrors) {
                            setupViewOnResume()
                        }
                    })
        } else {
            setupViewOnResume()
        }

        // Checked on each resume, so the pane appears once the partner config enables it.
        if (shouldShowZeroForeclosureView()) {
            showZeroForeclosureView()
        }
    }

    /**
     * Rearms the ring so the next credit-data update after coming back animates again.
     */
    override fun onStop() {
        mShouldAnimateRing = true
    }

    /**
     * Runs after a successful balance fetch. A valid deep link from the hosting AppActivity whose
     * action matches the get-money case writes a shortcut extra into the activity's intent and
     * then enters the get-money path.
     */
    private fun onRequestsComplete() {
        if (context is AppActivity) {
            val deepLink = (context as AppActivity).deepLink
            if (deepLinkManager != null) {
                if (deepLinkManager.validDeepLink(deepLink)) {
                    val deepLinkAction = deepLinkManager.getDeepLinkAction(deepLink)
                    // deep link action that opens the get money flow
                    if (deepLinkAction == 13) {
                        (context as AppActivity).intent
                            .putExtra("EXTRA_DEEP_LINK_SHORTCUT", "")
                        val actionCenterCardId =
                            ActionCenterUtils.getActionCardID("beneficiary_details_pending")
                        onGetMoneyClicked(false, actionCenterCardId)
                    }
                }
            }
        }
    }

    /**
     * Pushes mCreditLineInfo into the limit view, then either animates the ring or shows the text
     * at once. It also updates the transaction count and the label info.
     */
    private fun onCreditBalanceSet() {
        Timber.i("mCreditLineInfo:$mCreditLineInfo")
        mLimitDisplayView?.setInProgress(false)
        setLimitDisplayVisibility(false)
        val limit = mCreditLineInfo?.limit
        // With a maximum-outstanding-principal restriction, the available figure is replaced by
        // the restriction's effective available limit. Withdrawable and withdrawn come from the
        // line in both cases, and a null limit leaves the values untouched.
        if (WithdrawalRestriction
                .withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL")
        ) {
            if (limit != null) {
                mLimitDisplayView?.setValues(
                    limit.getWithdrawable(), WithdrawalRestriction.getEffectiveAvailableLimit(),
                    limit.getWithdrawn()
                )
            }
        } else if (limit != null) {
            mLimitDisplayView?.setValues(
                limit.getWithdrawable(),
                limit.getAvailable(),
                limit.getWithdrawn()
            )
        }

        mLimitDisplayView?.setData(mCreditLineInfo)
        // Only the first update after construction or onStop animates; see mShouldAnimateRing.
        if (mShouldAnimateRing) {
            animateBalance(RING_ANIMATION_START_DELAY)
            mShouldAnimateRing = false
        } else {
            setLimitDisplayVisibility(true)
            showLimitDisplayText()
        }
        validateLimits()
        showLabelInfoViewIfApplicable()
    }

    /**
     * Reads the balance from the RBL SDK. The label info check at the end runs right away, not
     * after the callback returns.
     */
    private fun setCreditBalanceFromRblSdk() {
        mLimitDisplayView?.setInProgress(true)
        AnalyticsManager.trackRblSdkApi(
            mapOf(
                "event_origin" to "platform_android",
                "event_name" to RBLNativeMethod.GetAvailableCardLimit
            )
        )
        rblSdkHelper?.getAvailableCardLimit(object : RBLMethodCallback {
            override fun onSuccess(response: Any?) {
                // A response of any other type is ignored and leaves the progress state on.
                var response = response as? DashboardAvailableLimitAndAmountResponse
                if (response != null) {
                    getRblCardInfo()
                    MTApplication.getInstance().preferences.setRblAvailableBalance(response)
                    mLimitDisplayView?.setInProgress(false)
                    setLimitDisplayVisibility(false)
                    // Used is derived as total minus available; for example, a 100000 total with
                    // 35000 available shows 65000 used. The card info request starts before the
                    // values are set.
                    mLimitDisplayView?.setValues(
                        response!!.getTotalCreditLimit().toDouble(),
                        response!!.getAvailableCreditLimit().toDouble(),
                        (response!!.getTotalCreditLimit()
                            .toDouble() - response!!.getAvailableCreditLimit().toDouble()))
                    if (mShouldAnimateRing) {
                        animateBalance(RING_ANIMATION_START_DELAY)
                        mShouldAnimateRing = false
                    } else {
                        setLimitDisplayVisibility(true)
                        showLimitDisplayText()
                    }
                }
            }

            // An expired session also logs the RBL session out through the listener. Every failure
            // shows the placeholder and a toast and sends a failure event, which includes the
            // error model as JSON when there is one.
            override fun onFailure(exception: Any?) {
                if (exception is RBLResponseModel && exception.errorCode == RBLErrorCodes.SESSION_EXPIRED) {
                    cmViewListener?.logoutRblSession(rblSdkHelper)
                }
                mPendingCreditBalanceRequest = false
                mLimitDisplayView?.setInProgress(false)
                setLimitDisplayVisibility(true)
                mLimitDisplayView?.setValue(context.getString(R.string.error_server_value_fetch_placeholder))
                Toast.makeText(
                    context,
                    R.string.error_available_balance_fetching,
                    Toast.LENGTH_LONG
                ).show()
                val fail = mutableMapOf(
                    "event_origin" to "platform_android",
                    "event_name" to RBLNativeMethod.GetAvailableCardLimit
                )
                if (exception is RBLResponseModel) {
                    fail["event_properties"] = Gson().toJson(exception)
                }
                AnalyticsManager.trackRblSdkFailure(fail.toMap())
            }
        })
        showLabelInfoViewIfApplicable()
    }

    /**
     * Fetches card control settings with a new helper instance, but only when the SDK is enabled
     * and the user is registered.
     */
    private fun getRblCardInfo() {
        if (rblSdkHelper != null && rblSdkHelper!!.isSdkEnabled() && rblSdkHelper!!.isUserRegistered()) {
            AnalyticsManager.trackRblSdkApi(
                mapOf(
                    "event_origin" to "platform_android",
                    "event_name" to RBLNativeMethod.GetCardControlsData
                )
            )
            RBLSdkHelper().getCardControlsData(object : RBLMethodCallback {
                override fun onSuccess(response: Any?) {
                    try {
                        val cardManageOption: CardManageOption =
                            response as CardManageOption
                        // The card counts as unlocked if any one of the ten domestic or
                        // international options is on. Online-transaction access is tracked
                        // separately because onGetMoneyClicked sends users without it to card
                        // settings. A response of another type throws inside the try and leaves
                        // both flags as they were.
                        rblOnlineTransactionEnabled = cardManageOption.isDomesticOnlineTransaction
                        val domesticOption =
                            cardManageOption.isDomesticCashWithdrawal || cardManageOption.isDomesticContactlessTransaction || cardManageOption.isDomesticMOTO || cardManageOption.isDomesticOnlineTransaction || cardManageOption.isDomesticPOSTransaction
                        val internationalOption =
                            cardManageOption.isInternationalCashWithdrawal || cardManageOption.isInternationalContactlessTransaction || cardManageOption.isInternationalMOTO || cardManageOption.isInternationalOnlineTransaction || cardManageOption.isInternationalPOSTransaction
                        isRblCardUnlocked = domesticOption || internationalOption
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(exception: Any?) {
                    val fail = mutableMapOf(
                        "event_origin" to "platform_android",
                        "event_name" to RBLNativeMethod.GetCardControlsData
                    )
                    if (exception is RBLResponseModel) {
                        if (exception.errorCode == RBLErrorCodes.SESSION_EXPIRED) {
                            cmViewListener?.logoutRblSession(rblSdkHelper)
                        }
                        fail["event_properties"] = Gson().toJson(exception)
                    }
                    AnalyticsManager.trackRblSdkFailure(fail.toMap())
                }
            })
        }
    }

    /**
     * Builds a DISABLED imps feature with a withdrawal-exhausted reason from a fixed JSON string.
     * It passes the feature to the same block-communication path used for features from
     * preferences.
     */
    private fun showWithdrawalsExhaustedBlock() {
        val gson = Gson()
        val feature = gson.fromJson(
            "    {\n" +
                    "      \"name\": \"imps\",\n" +
                    "      \"status\": \"DISABLED\",\n" +
                    "      \"reasonCode\": \"CF_IMPS_MAX_WITHDRAWALS_EXHAUST\",\n" +
                    "      \"reasonMessage\": \"IMPS is blocked as the line is not yet issued to the customer.\"\n" +
                    "    }\n", Feature::class.java
        )
        cmViewListener?.showBlockCodeCommunication(feature)
    }

    private fun consumerFinanceWithdraw() {
    }

    fun getEXTRA_BELLERIA_REF_NUMBER(): String {
        return EXTRA_BELLERIA_REF_NUMBER
    }

    /**
     * Consumer-finance lines with any active offline channel partner show shopping options;
     * otherwise the listener's withdraw flow runs.
     */
    private fun showConsumerFinanceOptions() {
        val mActiveOfflineChannelPartners =
            CreditLineManager.getInstance().offlineActiveChannelPartners
        if (mActiveOfflineChannelPartners.isNotEmpty()) {
            cmViewListener?.showShoppingOptions()
        } else {
            cmViewListener?.consumerFinanceWithdraw()
        }
    }

    /**
     * Decides what a get-money tap does. Checks run in order and the first match wins: RBL card
     * gates, consumer-finance withdrawal count, IMPS withdrawal count, locked bank info, mandate
     * status, disbursal block, blocked feature and the delay dialog, and only then
     * cashLineWithdraw.
     */
    fun onGetMoneyClicked(isEmandate: Boolean, selectedAction: String?) {
        // For RBL SDK users, an unregistered user or a locked card goes to card registration, and
        // a card without online transactions goes to card settings.
        if (PartnerSpecific.condition(BelleRiaPartner.RBL) &&
            rblSdkHelper != null && rblSdkHelper!!.isSdkEnabled() && (!rblSdkHelper!!.isUserRegistered() || !isRblCardUnlocked)
        ) {
            cmViewListener?.showCardReg()
            return
        } else if(PartnerSpecific.condition(BelleRiaPartner.RBL) && rblSdkHelper !=null && rblSdkHelper!!.isSdkEnabled() && !rblOnlineTransactionEnabled) {
            cmViewListener?.showCardSettings()
            return
        }

        // A consumer-finance line with 0 or fewer remaining withdrawals is blocked; when no line
        // info has arrived yet, the check is skipped.
        if (CreditLineManager.getInstance().isConsumerFinanceLine) {
            if (mCreditLineInfo != null && mCreditLineInfo!!.remainingWithdrawals <= 0){
                showWithdrawalsExhaustedBlock()
                return
            }
        }
        // Cash and fast-cash lines are blocked when the IMPS channel has no remaining withdrawals,
        // for example 0.
        if ((CreditLineManager.getInstance().isCashLine || CreditLineManager.getInstance().isFastCash)
            && CreditLineManager.getInstance().getRemainingWithdrawalsByChannel(
                "IMPS"
            ) <= 0
        ) {
            showWithdrawalsExhaustedBlock()
        } else if (CreditLineManager.getInstance().isCashLine || CreditLineManager.getInstance().isFastCash) {
            val bankInfo = MTApplication.getInstance().preferences.lockedBankInfo
            val emandateSetupStatus = bankInfo?.mandateSetupStatus
            if (bankInfo == null) {
                cmViewListener?.showBeneficiaryUpdateRequired()
            } else if (emandateSetupStatus.isNullOrEmpty() || "VERIFIED" == emandateSetupStatus) {
                val disbursalInfo = MTApplication.getInstance().getPreferences().getDisbursalInfo()
                // Only an explicit false disbursalEnabled blocks; missing disbursal info lets the
                // flow continue.
                if (disbursalInfo != null && disbursalInfo.disbursalEnabled == false) {
                    cmViewListener?.showDisbursalBlockedPrompt()
                } else {
                    // flag is 1 for RBL SDK users, which makes them skip the blocked-feature
                    // dialog.
                    var flag = 0;
                    if (PartnerSpecific.condition(BelleRiaPartner.RBL)
                        && rblSdkHelper != null && rblSdkHelper!!.isSdkEnabled()
                    ) {
                        flag = 1;
                    }

                    val blockedFeature = getBlockedFeature()
                    if (flag != 1 && blockedFeature != null) {
                        // show block dialog
                        cmViewListener?.showBlockCodeCommunication(blockedFeature)
                    } else {
                        // Non-RBL partners see the delay dialog when the config enables it, and
                        // the withdrawal then runs from its callback. A null selectedAction means
                        // no withdrawal in either branch.
                        if (mAppConfiguration != null
                            && mAppConfiguration!!.isFundTransferDelayDialogEnabled
                            && BelleRiaPartner.RBL != MTApplication.getInstance().partnerBank
                        ) {
                            cmViewListener?.showFundTransferDelayDialog {
                                selectedAction?.let {
                                    cashLineWithdraw(
                                        isEmandate,
                                        it
                                    )
                                }
                            }
                        } else if (selectedAction != null) {
                            cashLineWithdraw(isEmandate, selectedAction)
                        }
                    }
                }
            } else if ("BD_PENDING" == emandateSetupStatus || "BLOCKED" == emandateSetupStatus) {
                cmViewListener?.showFlutterBeneficiaryUpdate()
            } else if ("PICKUP_PENDING_EMANDATE_ELIGIBLE" == emandateSetupStatus
                || "PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE" == emandateSetupStatus
                || "MANDATE_PENDING_EMANDATE_ELIGIBLE" == emandateSetupStatus
                || "EMANDATE_CX_ATN_PENDING" == emandateSetupStatus
            ) {
                cmViewListener?.openEmandateFlow(bankInfo.supportedDigitalMandate)
            } else if (!emandateSetupStatus.isNullOrEmpty()) {
                cmViewListener?.showEmandateCommunication(emandateSetupStatus)
            }
        } else if (CreditLineManager.getInstance().isConsumerFinanceLine) {
            showConsumerFinanceOptions()
        }
    }

    /**
     * Final checks before the transfer screen: credit data, balance and locked bank info. The
     * Flutter get-money route opens only for partners without card support or users who have done
     * an IMPS; otherwise the call ends with no action.
     */
    fun cashLineWithdraw(isEmandate: Boolean, messageId: String) {
        if (mCreditLineInfo == null) {
            // With no credit data yet, a non-RBL user without locked bank info is prompted to
            // update the beneficiary with messageId; everyone else gets an error toast.
            if (shouldForceUpdateBeneficiary()) {
                cmViewListener?.showBeneficiaryUpdatePrompt(messageId)
            } else {
                Toast.makeText(context, context.getString(R.string.error_credit_limit_get), Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            if (CreditLineManager.getInstance().isInsufficientBalanceCashLine) {
                cmViewListener?.showInsufficientFundError(getInsufficientBalanceAlertMessage())
                return
            }
            if (MTApplication.getInstance().preferences.lockedBankInfo == null) {
                cmViewListener?.showBeneficiaryUpdateRequired()
            } else {
                if (!PartnerBankUtils.isCreditCardSupportedPartner()
                    || MTPreferencesManager.getInstance(context).hasDoneImps()
                ) {
                    val intent = FlutterPluginActivity.createIntent(
                        context,
                        Route.GetMoneyScreen
                    )
                    // With a pending limit-increase consent, the intent is launched only through
                    // PostQualActivity's limit-increase handler; other hosts start nothing in that
                    // case.
                    if (ActionCenterUtils.isActionablePresent("cm_limit_increase_consent")) {
                        if (context is PostQualActivity) (context as PostQualActivity).launchFundTransferForLimitIncrease(
                            intent
                        )
                    } else {
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Returns the first feature named imps with status DISABLED; an empty list or no match gives
     * null.
     */
    private fun getBlockedFeature(): Feature? {
        val featureList = MTApplication.getInstance().preferences.featureList
        for (feature in featureList) {
            if ("imps" == feature.name &&
                "DISABLED" == feature.status
            ) {
                return feature
            }
        }
        return null
    }

    /**
     * True only when no locked bank info is stored and the partner is not RBL.
     */
    private fun shouldForceUpdateBeneficiary(): Boolean {
        return MTApplication.getInstance().preferences.lockedBankInfo == null &&
                BelleRiaPartner.RBL != MTApplication.getInstance().partnerBank
    }

    /**
     * Opens the consent screen only while the moratorium actionable is present and not dismissed.
     */
    private fun showEmiMoratoriumConsentIfApplicable() {
        if (!ActionCenterUtils.isActionablePresentAndNotDismissed(
                "moratorium_consent"
            )
        ) {
            return
        }
        val intent = MoratoriumConsentActivity.createIntent(context)
        val routerListener = cmViewListener
        routerListener?.openActivityForResult(intent, 47)
    }

    /**
     * Shown only when credit data exists and a maximum-outstanding-principal restriction applies.
     * If the last loan response requires a finance report after AIP, the alternative detail
     * resource is used; otherwise the detail includes the maximum outstanding principal formatted
     * as Indian currency.
     */
    private fun showLabelInfoViewIfApplicable() {
        if (mCreditLineInfo != null && WithdrawalRestriction
                .withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL")
        ) {
            mLabelInfoView?.setVisibility(View.VISIBLE)
            val getMoneyModel: LoanResponse? =
                MTApplication.getInstance().getPreferences().getLastKnownLoanResponse()
            if (getMoneyModel != null && getMoneyModel.isFinanceReportRequiredPostAip()) {
                mLabelInfoView?.setData(
                    context.getString(R.string.covid_label),
                    context.getString(R.string.covid_temp_limit_cm_title),
                    context.getString(R.string.covid_temp_limit_cm_can_increase),
                    R.drawable.ic_virus
                )
            } else {
                mLabelInfoView?.setData(
                    context.getString(R.string.covid_label),
                    context.getString(R.string.covid_temp_limit_cm_title),
                    context.getString(
                        R.string.covid_temp_limit_cm_detail,
                        StringUtils.getFormattedIndianCurrencyWithSymbol(
                            WithdrawalRestriction.getMaximumOutstandingPrincipal()
                        )
                    ),
                    R.drawable.ic_virus
                )
            }
        } else {
            mLabelInfoView?.setVisibility(View.GONE)
        }
    }

    fun refreshProfileImage() {
        ViewBinder.bindProfileImage(mImgProfile)
    }

    /**
     * For consumer-finance lines with data, shows how many transactions remain by putting the
     * count into the formatted string; other lines hide the text.
     */
    private fun validateLimits() {
        if (CreditLineManager.getInstance().isConsumerFinanceLine
            && mCreditLineInfo != null
        ) {
            val txnsRemaining = mCreditLineInfo!!.remainingWithdrawals
            mTxtCfTransactionRemaining?.text = context.getString(R.string.no_transaction_s_can_be_done, txnsRemaining)
            mTxtCfTransactionRemaining?.visibility = View.VISIBLE
        } else {
            mTxtCfTransactionRemaining?.visibility = View.GONE
        }
    }

    /**
     * Refreshes from the RBL SDK when it is available; otherwise it redisplays the cached active
     * line. Unlike onResume, it makes no network fetch.
     */
    fun refreshCreditLineInfo() {
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)
            && rblSdkHelper != null && rblSdkHelper!!.isSdkEnabled()
            && rblSdkHelper!!.isUserRegistered()
        ) {
            setCreditBalanceFromRblSdk()
            return
        }
        mCreditLineInfo = CreditLineManager.getInstance().activeCreditLine
        if (mCreditLineInfo != null) {
            onCreditBalanceSet()
        }
    }

}
