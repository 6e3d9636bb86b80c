/*
 * Hosts the post-qualification screen. It is a vertical RecyclerView whose first row is a landing
 * view, followed by action-center cards. The landing view is a CMDashboardView, or a
 * StplFundTransferResultView when a stored or reported transfer status is not SUCCESS. Cards are
 * built in onViewCreated from the actionable items kept in preferences and redrawn from that store
 * in onResume. getActionableList replaces them after fetching the customer's BigCookie, and a
 * failed fetch or an empty item list shows a single retry card instead. itemModelList,
 * recyclerAdapter and cmLandingScreenView are shared by all these paths, and each rebuild puts a
 * HEADER_VIEW row at index 0. The landing view calls back through listener, bottom sheets report
 * through onBottomSheetClick, and EventBus dismiss events remove cards between onResume and
 * onPause.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.core.type.TypeReference
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseBottomSheetFragment
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseModel
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseStatusBottomSheetFragment
import com.zalridex.belleria.app.features.postaip.actioncenter.ActionCenterRecyclerAdapter
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.features.postaip.fragment.AppRatingDialogFragment
import com.zalridex.belleria.app.features.postaip.fragment.BlockCodeCommunicationBottomSheetFragment
import com.zalridex.belleria.app.features.postaip.fragment.GetMoneySetPinHelperBottomSheetFragment
import com.zalridex.belleria.app.features.postaip.fragment.MandateStatusCommunication
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFChannelOfflineSelectionBottomSheet
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFChannelPartnerSelectionBottomSheet
import com.zalridex.belleria.app.features.postaip.fragment.cf.CFShoppingSelectionBottomSheet
import com.zalridex.belleria.app.features.qual.api.CustomerService
import com.zalridex.belleria.app.features.rblrevamp.CmViewListener
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity
import com.zalridex.belleria.app.features.rblrevamp.view.CMDashboardView
import com.zalridex.belleria.app.features.rblrevamp.view.CMLandingScreenView
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTEnableCardPromptDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity
import com.zalridex.belleria.app.libs.transaction.fundtransfer.StplFundTransferResultView
import com.zalridex.belleria.app.manager.DeepLinkManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.model.BigCookie
import com.zalridex.belleria.app.model.BigCookieManager
import com.zalridex.belleria.app.model.ChannelPartner
import com.zalridex.belleria.app.model.Feature
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.PartnerSpecific
import com.zalridex.belleria.app.view.activity.ActivityRequestCode
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Hilt injects deepLinkManager before the lifecycle callbacks below run. The fragment is also the
 * BottomSheetClickListener handed to most of the sheets it opens, so their actions come back into
 * onBottomSheetClick.
 */
@AndroidEntryPoint
class PostQualBaseFragment : Hilt_PostQualBaseFragment(), BottomSheetClickListener {
    private var mScrollView: NestedScrollView? = null
    private val TAG = PostQualBaseFragment::class.java.simpleName
    private val PARAM_ACTIONABLE_LIST = "actionable_list"
    /**
     * Picks which rating prompt showPlayStoreRatingDialog opens: "v1" shows the alert dialog and
     * "v2" shows AppRatingDialogFragment. Any other value shows nothing. Nothing in this class
     * changes it from "v1".
     */
    private var mPlayStoreRatingDialogVersion = "v1"
    /**
     * One-shot guard: onResume runs many times, but the mobile-mismatch screen is launched at most
     * once per fragment instance.
     */
    private var showMobileMismatch = true

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     * animateView posts the reminder check on it, and cancelLimitIncreaseReminder removes that
     * check.
     */
    private val limitIncreaseHandler = Handler()
    /**
     * Kept as a field so removeCallbacks in cancelLimitIncreaseReminder can match the exact
     * instance that animateView posted.
     */
    private val limitIncreaseRunnable = Runnable { checkLimitIncreaseReminderStatus() }

    /**
     * Passed into CMDashboardView the first time getCmLandingScreenView builds the header, which
     * happens from onViewCreated, after injection.
     */
    @Inject
    lateinit var deepLinkManager: DeepLinkManager
    /**
     * Found in onCreateView. setActionableAdapter dereferences it with !!, so the view must be
     * created before any adapter is set.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned in onViewCreated. animateView and its scroll listener use it directly, so they
     * depend on onViewCreated having run first.
     */
    lateinit var layoutManager: LinearLayoutManager
    private var recyclerAdapter: ActionCenterRecyclerAdapter? = null
    /**
     * Mirrors the adapter rows, with HEADER_VIEW at index 0 and cards from index 1.
     * setActionableAdapter and refreshActionCenter replace it, and removeItemFromList shrinks it.
     * getItemPositionByMessageId uses !!, so it must be set before a dismiss event arrives.
     */
    private var itemModelList: MutableList<ActionCenterItemModel>? = null
    /**
     * Header row shown by the adapter. getCmLandingScreenView creates it once, and
     * updateCMLandingScreenView swaps it later. invokeGetMoney, refreshProfileImage and the
     * loan-restructure handling act only while it is a CMDashboardView.
     */
    private var cmLandingScreenView: CMLandingScreenView? = null
    /**
     * The single callback object every landing view in this class receives. Through it the view
     * swaps itself, opens dialogs and sheets, starts other screens and manages the RBL SDK
     * session.
     */
    private val listener: CmViewListener = object : CmViewListener {
        override fun updateCmLandingScreenView(status: String, args: Bundle?) {
            // A SUCCESS status replaces the header with a fresh dashboard. Any other status shows
            // the transfer result view built from args.
            if (status == "SUCCESS") {
                updateCMLandingScreenView(CMDashboardView(requireActivity()))
            } else {
                updateCMLandingScreenView(StplFundTransferResultView(requireContext(), args))
            }
        }

        override fun startScrollAnimation() {
            animateView()
        }

        // The cast requires the host to be a PostQualActivity; in any other host it fails.
        override fun startConfettiAnimation() {
            (activity as PostQualActivity).startConfettiAnimation()
        }

        override fun showFundTransferDelayDialog(listener: MTInfoDialogFragment.MTInfoDialogListener) {
            val title = getString(R.string.doc_upload_item_info_link)
            val message = getString(R.string.cm_fund_transfer_delay_dialog)
            val positive = getString(R.string.okay)
            val fragment = MTAlertDialogFragment.newInstance(title, message, positive, null, 0)
            fragment.setListener(listener)
            // Nothing is shown while an MTAlertDialogFragment is already in the back stack, so
            // repeated callbacks don't pile up dialogs.
            if (!FragmentUtils.isFragmentInBackstack(fragmentManager, MTAlertDialogFragment::class.java))
                fragment.show(fragmentManager!!, TAG)
        }

        override fun extendRblSdkSession(rblSdkHelper: RBLSdkHelper?) {
            // A null helper makes this a no-op, as does a missing activity or helper in
            // logoutRblSession below.
            if (rblSdkHelper != null) {
                rblSdkHelper.extendSession(requireActivity())
            }
        }

        override fun showInsufficientFundError(message: String) {
            MTInfoDialogFragment.newInstance(getString(R.string.ft_insufficient_funds_dialog_title), message, getString(R.string.ft_insufficient_funds_dialog_confirm)).show(fragmentManager!!, TAG)
        }

        override fun logoutRblSession(rblSdkHelper: RBLSdkHelper?) {
            val activity = activity
            if (activity != null && rblSdkHelper != null) {
                rblSdkHelper.showLogoutUserDialog(activity)
            }
        }

        override fun showShoppingOptions() {
            // The sheet opens only while the fragment is added, visible and attached; otherwise
            // the request is dropped. Its clicks return to onBottomSheetClick.
            if (isVisible && isAdded && activity != null) {
                val args = Bundle()
                CFShoppingSelectionBottomSheet.getInstance()
                    .setBottomSheetClickListener(this@PostQualBaseFragment)
                    .showDialog(activity, args)
            }
        }

        override fun consumerFinanceWithdraw() {
            initConsumerFinanceWithdraw()
        }

        override fun showBlockCodeCommunication(feature: Feature?) {
            if (isVisible && isAdded && activity != null) {
                val args = Bundle()
                // The feature travels to the sheet under the "feature" key, so Feature must stay
                // Serializable.
                args.putSerializable("feature", feature)
                BlockCodeCommunicationBottomSheetFragment.getInstance()
                    .setBottomSheetClickListener(this@PostQualBaseFragment)
                    .showDialog(activity, args)
            }
        }

        override fun showEmandateCommunication(mandateStatus: String) {
            showMandateStatusCommunication(mandateStatus)
        }

        override fun openEmandateFlow(supportedDigitalMandate: String) {
            // Started on the activity rather than the fragment, so the result for
            // ACTION_OPEN_EMANDATE is delivered to the activity's onActivityResult, not to this
            // fragment's.
            val intent = FlutterPluginActivity.createIntent(requireActivity(), Route.EmandateRoute)
            requireActivity().startActivityForResult(intent, ACTION_OPEN_EMANDATE)
        }

        override fun showSetPinHelperDialog(args: Bundle?) {
            GetMoneySetPinHelperBottomSheetFragment.newInstance().showDialog(activity, args)
        }

        override fun showPlayStoreRatingDialog() {
            // For "v1", confirming and cancelling both set the rating-dismissed preference. Only
            // confirming also removes the line_issued_feedback actionable and opens the store
            // listing.
            if (mPlayStoreRatingDialogVersion == "v1") {
                val positive = getString(R.string.sure)
                val negative = getString(R.string.remind_later)
                val fragment = MTAlertDialogFragment.newInstance(null, null, positive, negative, 0)
                fragment.setContainerLayout(R.layout.dialog_play_store_prompt_2)
                fragment.setListener(object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
                    override fun onConfirm() {
                        EventLogger.logEvent("Play Store Rating Prompt Dialog CM Dashboard : Confirm")
                        MTApplication.getInstance().preferences.setRatingDialogDismissed(true)
                        ActionCenterUtils.dismissActionable("line_issued_feedback")
                        AppUtils.launchMarket(activity)
                    }

                    override fun onCancel() {
                        EventLogger.logEvent("Play Store Rating Prompt Dialog CM Dashboard : Cancel")
                        MTApplication.getInstance().preferences.setRatingDialogDismissed(true)
                    }
                })
                // Uses the activity's fragment manager and silently skips showing when the
                // fragment is detached.
                activity?.supportFragmentManager?.let { fragment.show(it, TAG) }
            } else if (mPlayStoreRatingDialogVersion == "v2") {
                // isStateSaved is checked because showing a dialog after state is saved throws.
                // The tag lookup keeps a second copy from opening.
                if (activity != null && !isStateSaved) {
                    val tag = AppRatingDialogFragment::class.java.simpleName
                    val fragmentManager = activity!!.supportFragmentManager
                    if (fragmentManager.findFragmentByTag(tag) == null)
                        AppRatingDialogFragment.newInstance().show(fragmentManager, tag)
                }
            }
        }

        override fun openActivityForResult(intent: Intent, requestCode: Int) {
            // Started from the fragment so the result comes back to this fragment's
            // onActivityResult, unlike the emandate launches.
            startActivityForResult(intent, requestCode)
        }

        override fun showDisbursalBlockedPrompt() {
            MTInfoDialogFragment.newInstance(getString(R.string.fund_transfer_blocked), getString(R.string.block_type_feature_disabled), getString(R.string.ft_insufficient_funds_dialog_confirm)).show(fragmentManager!!, TAG)
        }

        override fun showCardReg() {
            val intent = FlutterPluginActivity.createIntent(requireContext(), Route.RblBaseRoute)
            requireActivity().startActivity(intent)
        }

        override fun showCardSettings() {
            val intent = FlutterPluginActivity.createIntent(requireContext(), Route.RblCardUsageRoute)
            requireActivity().startActivity(intent)
        }

        override fun showFlutterBeneficiaryUpdate() {
            val intent = FlutterPluginActivity.createIntent(requireActivity(), Route.PennyDropOptionsRoute)
            startActivity(intent)
        }

        override fun showLimitIncreaseSuccessBottomSheet() {
            // previousLimit is the last recorded sanctioned limit. For example, previous 50000 and
            // current 75000 shows the LIMIT_ENHANCED sheet with Pair(50000.0, 75000.0) after 2 s.
            // The preference is then set to 75000 straight away, so the next call sees equal
            // values and shows nothing. A null previous value only records the current limit.
            val previousLimit = MTApplication.getInstance().preferences.previousSanctionedLimit
            val limit = CreditLineManager.getInstance().activeCreditLine.limit.sanctioned
            if (previousLimit != null) {
                if (previousLimit < limit) {
                    val handler = Handler()
                    // The delayed task is not cancelled on teardown.
                    // showCreditLimitIncreaseStatusBottomSheet drops it if the fragment is no
                    // longer added and visible by then.
                    handler.postDelayed({ showCreditLimitIncreaseStatusBottomSheet("LIMIT_ENHANCED", Pair(previousLimit, limit)) }, 2000)
                }
            }
            MTApplication.getInstance().preferences.previousSanctionedLimit = limit
        }

        override fun showRBLEnableCardPrompt() {
            if (activity != null && !isStateSaved) {
                val tag = MTEnableCardPromptDialogFragment::class.java.simpleName
                val fragmentManager = activity!!.supportFragmentManager
                if (fragmentManager.findFragmentByTag(tag) == null)
                    MTEnableCardPromptDialogFragment.newInstance().show(fragmentManager, tag)
            }
        }

        override fun showBeneficiaryUpdatePrompt(messageId: String) {
            val alertDialogFragment = MTAlertDialogFragment.newInstance(getString(R.string.title_beneficiary_info), getString(R.string.cm_beneficiary_info_empty), getString(R.string.update), null, R.drawable.ic_account_balance_black_24dp)
            // The message id is put on the request. onActivityResult later records a dismissed
            // card whenever the returned data carries a message_id extra.
            alertDialogFragment.setListener {
                val intent = BankInfoPageActivity.createIntent(activity)
                intent.putExtra("EXTRA_FORM_FORCE_EDIT", true)
                if (messageId.isNotEmpty()) {
                    intent.putExtra("message_id", messageId)
                }
                startActivityForResult(intent, ActivityRequestCode.ACTION_UPDATE_BENEFICIARY)
            }
            // The dialog has only the update action and can't be cancelled, so the user leaves it
            // only through the bank-info screen.
            alertDialogFragment.isCancelable = false
            if (!FragmentUtils.isFragmentInBackstack(fragmentManager, MTAlertDialogFragment::class.java))
                alertDialogFragment.show(fragmentManager!!, TAG)
        }

        override fun showBeneficiaryUpdateRequired() {
            // Unlike showBeneficiaryUpdatePrompt, this goes to the Flutter penny-drop route, and
            // cancelling does nothing.
            MTAlertDialogFragment.showDoubleAction(context, fragmentManager, R.string.title_cm_fund_transfer, R.string.cm_beneficiary_info_empty, R.string.update, R.string.cancel, R.drawable.ic_account_balance_black_24dp, object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
                override fun onConfirm() {
                    val intent = FlutterPluginActivity.createIntent(requireActivity(), Route.PennyDropOptionsRoute)
                    startActivity(intent)
                }

                override fun onCancel() {}
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        val root = inflater.inflate(R.layout.fragment_post_qual_base, container, false)
        recyclerView = root.findViewById(R.id.post_qual_recycler_view)
        return root
    }


    override fun onStop() {
        super.onStop()
        // Forwards lifecycle to the current header view; onResume below does the same.
        cmLandingScreenView?.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Redirects only when all of these hold: the one-shot flag is still set, a mobile change
        // is required, no PIN lock is due, and no mandatory permission is missing. The PIN and
        // permission screens therefore take precedence and the check repeats on a later resume.
        if (showMobileMismatch && MTApplication.getInstance().preferences.isMobileChangeRequired && !PinLockManager.getInstance().shouldDisplayPinLock() && !shouldShowPermissionsActivity()) {
            showMobileMismatch = false
            val intent = FlutterPluginActivity.createIntent(requireContext(), Route.RblMobileMismatch)
            // CLEAR_TASK with NEW_TASK empties the task before the mismatch screen starts. The
            // rest of onResume still runs on this instance after finish().
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity?.startActivity(intent)
            activity?.finish()
        }

        val actionableItems = MTPreferencesManager.getInstance(context).actionableItemList
        // An empty stored list leaves the current rows, including any retry card, as they are.
        if (actionableItems.isNotEmpty()) {
            refreshActionCenter(actionableItems)
        }
        cmLandingScreenView?.onResume()
        // Must stay paired with the unregister in onPause, because EventBus throws when the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updatePasscodeCardStatus runs before the list is built from the same stored items.
        // setActionableAdapter then prepends the header and builds the landing view through
        // getCmLandingScreenView.
        val actionableItems = MTPreferencesManager.getInstance(context).actionableItemList
        updatePasscodeCardStatus(actionableItems)
        itemModelList = ActionCenterConfig.getActionCenterList(context, actionableItems)
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL

        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        setActionableAdapter(itemModelList)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PostQualBaseFragment {
            val fragment = PostQualBaseFragment()
            return fragment
        }

        /**
         * Request code for the emandate Flutter route, used by openEmandateFlow and by
         * bottom-sheet id 22.
         */
        const val ACTION_OPEN_EMANDATE = 1221
    }

    /**
     * Fetches the BigCookie for the stored customer id. If assertResponse rejects the response,
     * nothing changes, not even the retry card. isInitialCall builds the landing view, and
     * refreshCMDashboardView reloads the dashboard's credit line once the new cookie is stored.
     */
    private fun getActionableList(isInitialCall: Boolean, refreshCMDashboardView: Boolean = false) {
        CustomerService(context).getBigCookie(MTApplication.getInstance().preferences.customerId, object : DomainCallback {
            override fun onSuccess(responseModel: DomainModel) {
                if (WebServiceResponse.assertResponse(responseModel, BigCookie::class.java)) {
                    // The response can arrive after the fragment is detached, so nothing past this
                    // point runs without it.
                    if (!isAdded) return
                    val cookie = responseModel as BigCookie
                    // Both local stores are updated before the dashboard refresh below reads
                    // credit-line data.
                    cookie.updateLocalStore()
                    BigCookieManager.updateLocalStore(cookie)
                    if (isInitialCall) {
                        getCmLandingScreenView()
                    }

                    if (refreshCMDashboardView && cmLandingScreenView is CMDashboardView) {
                        (cmLandingScreenView as CMDashboardView).refreshCreditLineInfo()
                    }

                    val actionableItems = cookie.actionableItems
                    // A null or empty item list becomes the single error_retry card from
                    // showErrorActionCenter.
                    if (actionableItems != null && !actionableItems.isEmpty()) {
                        refreshActionCenter(actionableItems)
                    } else {
                        showErrorActionCenter()
                    }
                }
            }

            override fun onFailure(error: DomainErrors) {
                if (!isAdded) return
                showErrorActionCenter()
            }
        })
    }

    fun onRetryClick() {
        // Reloads cards without rebuilding or refreshing the landing view.
        getActionableList(false)
    }


    fun invokeGetMoney() {
        // Does nothing while the header is the fund transfer result view.
        if (cmLandingScreenView is CMDashboardView) {
            (cmLandingScreenView as CMDashboardView).onGetMoneyClicked(true, "")
        }
    }

    fun onFundTransferComplete() {
        cmLandingScreenView?.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns before super when detached, so a late result is ignored entirely.
        if (context == null) return
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning screen that echoes a message_id marks that card dismissed, whatever the
        // request code.
        if (data != null && data.hasExtra("message_id")) {
            MTApplication.getInstance().preferences.setDismissedCard(data.getStringExtra("message_id"))
        }
        if (requestCode == ActivityRequestCode.START_LOAN_RESTRUCTURE && resultCode == Activity.RESULT_OK) {
            // The restructure-complete flag is saved only while the header is a dashboard, which
            // then shows its note.
            if (cmLandingScreenView is CMDashboardView) {
                MTApplication.getInstance().preferences.setLoanRestructureComplete(true)
                (cmLandingScreenView as CMDashboardView).showLoanRestructureNoteIfApplicable()
            }
        }
        // A refresh is requested after every result. It goes through onRetryClick for the listed
        // request codes or when the KYC upload, bank formalities or locked bank info states hold,
        // and through getActionableList(false) otherwise.
        if (requestCode == ActivityRequestCode.ACTION_CENTER_KYC_PENDING || requestCode == ActivityRequestCode.ACTION_CENTER_E_SIGN || requestCode == ActivityRequestCode.ACTION_E_KYC || requestCode == ActivityRequestCode.ACTION_DOC_PICKUP_SCHEDULER
                || AppUtils.isKycDocumentUploadComplete() || MTApplication.getInstance().preferences.bankFormalitiesComplete || MTApplication.getInstance().preferences.getLockedBankInfo() != null) {
            onRetryClick()
        } else {
            getActionableList(false)
        }
    }

    private fun getCmLandingScreenView(): CMLandingScreenView? {
        // Built only once; later swaps go through updateCMLandingScreenView. For example, a HDBFS
        // or MUSKMELON partner with a stored get-money status of "PENDING" starts on the transfer
        // result view. A null model or status keeps the dashboard.
        if (cmLandingScreenView == null) {
            cmLandingScreenView = CMDashboardView(requireActivity(), null, deepLinkManager)
            if (PartnerSpecific.condition(BelleRiaPartner.HDBFS, BelleRiaPartner.MUSKMELON)) {
                val getMoneyResponse = MTApplication.getInstance().preferences.getMoneyModel
                val status = getMoneyResponse?.status
                // A pending or failed transfer is shown in place of the dashboard
                if (status != null && status != "SUCCESS") {
                    val args = Bundle()
                    args.putSerializable("ARG_GET_MONEY_MODEL", getMoneyResponse)
                    cmLandingScreenView = StplFundTransferResultView(requireContext(), args)
                }
            }
            // The listener is attached once here, whichever view was chosen.
            cmLandingScreenView?.cmViewListener = listener
        }
        return cmLandingScreenView
    }

    @Subscribe
    fun onEvent(event: ActionCenterItemModel.DismissNotificationEvent) {
        removeItemFromList((event.messageId)!!)
    }

    /**
     * Finds the position of the item with the given message id in the action list, or -1.
     */
    private fun getItemPositionByMessageId(messageId: String?): Int {
        // Matches case-insensitively and returns the first match. A null id never matches.
        for (i in 0 until itemModelList!!.size) {
            if (messageId != null && messageId.equals(itemModelList!![i].messageId, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    private fun getMessageIdByActionType(actionType: String?, actionableItems: List<ActionableItem>): String {
        // Returns the id of the first item whose type equals actionType, ignoring case. It returns
        // "" when nothing matches or actionType is null, and callers test for that with
        // isNotEmpty.
        for (i in 0 until actionableItems.size) {
            if (actionType != null && actionType.equals(actionableItems[i].type, ignoreCase = true)) {
                return actionableItems[i].id
            }
        }
        return ""
    }

    private fun removeItemFromList(messageId: String?) {
        // The same list was handed to the adapter, so the removal is reported at the same index to
        // keep rows and animation in step.
        val position = getItemPositionByMessageId(messageId)
        if (position != -1) {
            if (position < itemModelList!!.size) {
                itemModelList!!.removeAt(position)
                recyclerAdapter!!.notifyItemRemoved(position)
            }
        }
    }

    override fun onBottomSheetClick(id: Int, bundle: Bundle?) {
        // Ignored while detached or finishing. Ids 11, 12 and 13 return at once. Ids 22, 30, 40
        // and unknown ids go on to the block-reason handling after the when.
        if (activity != null && !requireActivity().isFinishing) {
            when (id) {
                11 -> return
                12 -> {
                    // A bundle carrying a ChannelPartner under "channel_partner" is required here;
                    // a missing bundle throws.
                    val channelPartner = bundle!!.getSerializable("channel_partner") as ChannelPartner
                    startActivity(FundTransferEmiSelectionActivity.createIntent(activity, channelPartner, false))
                    return
                }
                13 -> {
                    val shoppingType = bundle!!.getString("shopping_option")
                    // Offline shopping opens the offline sheet with the PINE_LABS partner name.
                    // Online shopping reopens partner selection, and any other value does nothing.
                    if ("OFFLINE_SHOPPING" == shoppingType) {
                        showOfflineSelectionDetails("PINE_LABS")
                    } else if ("ONLINE_SHOPPING" == shoppingType) {
                        initConsumerFinanceWithdraw()
                    }
                    return
                }
                22 -> {
                    // As in openEmandateFlow, the emandate result goes to the activity under
                    // ACTION_OPEN_EMANDATE.
                    MTApplication.getInstance().preferences.lockedBankInfo
                    val intent = FlutterPluginActivity.createIntent(requireActivity(), Route.EmandateRoute)
                    requireActivity().startActivityForResult(intent, ACTION_OPEN_EMANDATE)
                }
                30 -> {
                    // A missing or non-CreditLimitIncreaseModel value skips the whole branch. Any
                    // status except LIMIT_INCREASE_FAILED reloads cards and the dashboard credit
                    // line.
                    val creditLimitResponse = bundle?.getSerializable("ARG_LIMIT_INCREASE_RESPONSE")
                    if (creditLimitResponse is CreditLimitIncreaseModel) {
                        if (creditLimitResponse.status != "LIMIT_INCREASE_FAILED") {
                            getActionableList(false, true)
                        }
                        // getInt returns 0 when EXTRA_SOURCE is absent, so only an explicit 57
                        // suppresses the status sheet; parseIntentData sends exactly that.
                        if (bundle!!.getInt("EXTRA_SOURCE") != 57) {
                            showCreditLimitIncreaseStatusBottomSheet(creditLimitResponse.status, Pair(creditLimitResponse.oldLimit, creditLimitResponse.newLimit))
                        }
                    }
                }
                40 -> {
                    // getDouble returns 0.0 when the key is missing, so a bundle without it still
                    // opens the sheet with 0.0. A null bundle opens nothing.
                    val increasedCreditLimit = bundle?.getDouble("ARG_INCREASED_CREDIT_LIMIT")
                    increasedCreditLimit?.let {
                        showCreditLimitIncreaseBottomSheet(it)
                    }
                }
                else -> {
                }
            }
            // Every action that did not return above also handles a block reason code
            val feature = if (bundle != null) bundle.getString("BLOCK_REASON_CODE") else null
            // Runs only for actions that reach this point with a BLOCK_REASON_CODE string in their
            // bundle.
            if (feature != null) {
                // The two exhausted or not-issued codes do nothing, and a late payment opens the
                // payment URL in a browser. The three named block codes pass themselves to the
                // support email screen, and any other code passes "IMPS BLOCKED".
                when (feature) {
                    "CF_IMPS_MAX_WITHDRAWALS_EXHAUST", "IMPS_LINE_NOT_ISSUED" -> { //Do nothing
                    }
                    "IMPS_LATE_PAYMENT" -> {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rbl_make_payment_url)))
                        startActivity(browserIntent)
                    }
                    "IMPS_TEMP", "IMPS_PERMANENT", "IMPS_MANUAL_BLOCKED" -> {
                        AppUtils.startSupportEmailActivity(activity, feature)
                    }
                    else -> {
                        AppUtils.startSupportEmailActivity(activity, "IMPS BLOCKED")
                    }
                }
            }
        }
    }

    private fun initConsumerFinanceWithdraw() {
        // Same visibility guard as the listener's sheets. The chosen channel partner comes back
        // through onBottomSheetClick.
        if (isVisible && isAdded && activity != null) {
            val args = Bundle()
            CFChannelPartnerSelectionBottomSheet.getInstance()
                    .setBottomSheetClickListener(this)
                    .showDialog(activity, args)
        }
    }

    private fun showOfflineSelectionDetails(@ChannelPartner.ChannelPartnerName partner: String?) {
        // This sheet gets a null click listener, so nothing it does reaches onBottomSheetClick.
        if (isVisible && isAdded && activity != null) {
            val args = Bundle()
            CFChannelOfflineSelectionBottomSheet.getInstance()
                    .setBottomSheetClickListener(null)
                    .showDialog(activity, args)
        }
    }

    fun showMandateStatusCommunication(mandateStatus: String) {
        // Unlike the other sheet launchers, this one has no visibility or attachment check. It
        // passes the status under MANDATE_STATUS.
        val args = Bundle()
        args.putString("MANDATE_STATUS", mandateStatus)
        MandateStatusCommunication.instance
                .setBottomSheetClickListener(this)
                .showDialog(activity, args)
    }

    private fun setActionableAdapter(actionableItemList: MutableList<ActionCenterItemModel>?) {
        // Inserts the header at index 0 of the caller's list and keeps that same list as
        // itemModelList. A null list leaves both null.
        actionableItemList?.add(0, ActionCenterItemModel("HEADER_VIEW"))
        itemModelList = actionableItemList
        recyclerAdapter = ActionCenterRecyclerAdapter(requireActivity(), getCmLandingScreenView(), actionableItemList) { }
        recyclerView!!.adapter = recyclerAdapter
        val creditLineInfo = CreditLineManager.getInstance().activeCreditLine
        // The scroll animation runs 1.5 s later unless shouldShowCMAnimation is true and there are
        // no successful withdrawals yet.
        if (!MTApplication.getInstance().preferences.shouldShowCMAnimation() || creditLineInfo.successfulWithdrawals > 0) {
            Handler().postDelayed({ animateView() }, 1500)
        }
    }

    private fun updateCMLandingScreenView(cmLandingScreenView: CMLandingScreenView) {
        // Attaches listener to each new view so it can swap itself again. The host activity is
        // then asked to refresh this fragment, which requires a PostQualActivity host.
        this.cmLandingScreenView = cmLandingScreenView
        cmLandingScreenView.cmViewListener = listener
        recyclerAdapter?.refresh(cmLandingScreenView)
        (activity as PostQualActivity).refreshFragment(this)
    }

    fun animateView() {
        // Returns quietly when detached. layoutManager must already be set by onViewCreated.
        val ctx = context ?: return

        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(ctx) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The result is milliseconds per pixel. At densityDpi 480 it is 80/480 ≈ 0.167 ms,
                // so a 1200 px scroll takes about 200 ms; higher densities move faster per pixel.
                val originalSpeed = 80f
                return originalSpeed / displayMetrics.densityDpi
            }

            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        // Index 2 is the second card after the header. SNAP_TO_START brings it to the top before
        // the scroll back.
        smoothScroller.targetPosition = 2
        layoutManager.startSmoothScroll(smoothScroller)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The listener removes itself on the first idle state, so each animateView
                    // call scrolls down and back once. The same scroller is reused for the return
                    // to the header.
                    recyclerView.removeOnScrollListener(this)
                    smoothScroller.targetPosition = 0
                    layoutManager.startSmoothScroll(smoothScroller)

                    // The reminder check is scheduled only from here, 2 s after the scroll back
                    // starts. It never runs if the list never reaches the idle state.
                    limitIncreaseHandler.postDelayed(limitIncreaseRunnable, 2000)
                }
            }
        })
    }


    private fun updatePasscodeCardStatus(actionableItems: List<ActionableItem>) {
        // Only without a PIN, and only when some cards were dismissed, is the passcode card's id
        // taken out of the dismissed list. The list is saved back even when no id matched.
        if (!MTApplication.getInstance().preferences.isPinSet) {
            val dismissedCardsList = MTApplication.getInstance().preferences.getDismissedCardsList()
            if (dismissedCardsList != null && !dismissedCardsList.isEmpty()) {
                val passcodeMessageId = getMessageIdByActionType("app_passcode_pending", actionableItems)
                if (passcodeMessageId.isNotEmpty()) {
                    dismissedCardsList.remove(passcodeMessageId)
                }
                MTApplication.getInstance().preferences.setDismissedCardsList(dismissedCardsList)
            }
        }
    }

    private fun refreshActionCenter(actionableItems: ArrayList<ActionableItem>) {
        // Builds new models from the items, prepends the header, then replaces itemModelList and
        // the adapter's list with a full redraw. With no adapter yet, only itemModelList changes.
        val actionCenterList: MutableList<ActionCenterItemModel> = ActionCenterConfig.getActionCenterList(context, actionableItems)
        actionCenterList.add(0, ActionCenterItemModel("HEADER_VIEW"))
        itemModelList = actionCenterList

        recyclerAdapter?.setmItemModelList(actionCenterList)
        recyclerAdapter?.notifyDataSetChanged()
    }

    private fun showErrorActionCenter() {
        // A synthetic item with a fixed id and the error_retry type, rendered as the lone card
        // after the header.
        val error = ActionableItem()
        error.id = "404"
        error.type = "error_retry"
        val errorList: MutableList<ActionableItem> = ArrayList()
        errorList.add(error)
        refreshActionCenter(ArrayList<ActionableItem>(errorList))
    }

    private fun loadLocalActionable() {
        // The !! throws if the raw resource can't be parsed. The parsed items are saved as the
        // stored actionable list, so later resumes show them too.
        val testItemList = AppUtils.parseFile(context, R.raw.action_center_test, object : TypeReference<List<ActionableItem>>() {})!!
        val actionableItems = testItemList as ArrayList<ActionableItem>
        MTPreferencesManager.getInstance(context).setActionableItemList(actionableItems)
        refreshActionCenter(actionableItems)
    }

    private fun shouldShowPermissionsActivity(): Boolean {
        // True when at least one mandatory permission is not granted. A null or empty list means
        // false.
        val mandatoryPermissions = MTPreferencesManager.getInstance(context).mandatoryPermissions
        val mandatoryNotGranted: MutableList<String> = ArrayList()
        if (mandatoryPermissions != null && mandatoryPermissions.size > 0) {
            for (permission in mandatoryPermissions) {
                if (!AppUtils.checkPermissionGranted(context, permission)) {
                    mandatoryNotGranted.add(permission)
                }
            }
        }
        return !mandatoryNotGranted.isEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showCreditLimitIncreaseBottomSheet(limit: Double) {
        // Dropped unless added and visible. The sheet is added by transaction to the parent
        // manager with the class name as tag and gets this fragment as its listener.
        if (isAdded && isVisible) {
            val bottomSheetFragment = CreditLimitIncreaseBottomSheetFragment(limit, this@PostQualBaseFragment)
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            fragmentTransaction.add(bottomSheetFragment, CreditLimitIncreaseBottomSheetFragment::class.java.simpleName)
            fragmentTransaction.commit()
        }
    }

    private fun showCreditLimitIncreaseStatusBottomSheet(@CreditLimitIncreaseModel.CreditLimitIncreaseStatus status: String, limitRange: Pair<Double, Double>) {
        if (isAdded && isVisible) {
            // LIMIT_ENHANCED also reloads cards and the dashboard's credit line before the status
            // sheet is added.
            if (status == "LIMIT_ENHANCED") {
                getActionableList(false, refreshCMDashboardView = true)
            }

            val statusBottomSheetFragment = CreditLimitIncreaseStatusBottomSheetFragment(status, limitRange, this@PostQualBaseFragment)
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            fragmentTransaction.add(statusBottomSheetFragment, CreditLimitIncreaseBottomSheetFragment::class.java.simpleName)
            fragmentTransaction.commit()
        }
    }

    private fun checkLimitIncreaseReminderStatus() {
        // Shows the reminder only when the cm_limit_increase_consent actionable has an
        // increasedLimit. A stored time of 0 shows it right away; otherwise at least 48 whole
        // hours must have passed.
        if (ActionCenterUtils.isActionablePresent("cm_limit_increase_consent")) {
            val dataForActionable = ActionCenterUtils.getDataForActionable("cm_limit_increase_consent")
            if (dataForActionable != null) {
                val increasedLimit = dataForActionable["increasedLimit"]?.toDouble()
                if (increasedLimit != null) {
                    if (MTApplication.getInstance().preferences.lastLimitIncreaseReminderShownTime != 0L) {

                        val lastShownTime = Date(MTApplication.getInstance().preferences.lastLimitIncreaseReminderShownTime)
                        val currentTime = Calendar.getInstance().time

                        val diffInMillis: Long = currentTime.time - lastShownTime.time
                        // toHours truncates, so 47 h 59 min gives 47 and no sheet; 48 h 0 min
                        // gives 48 and shows it.
                        val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis)

                        if (diffInHours >= 48) {
                            // Update last shown time
                            MTApplication.getInstance().preferences.setLastLimitIncreaseReminderShownTime(currentTime.time)
                            showCreditLimitIncreaseBottomSheet(increasedLimit)
                        }
                    } else { //Last shown time is zero
                        // Update last shown time
                        MTApplication.getInstance().preferences.setLastLimitIncreaseReminderShownTime(Calendar.getInstance().time.time)
                        showCreditLimitIncreaseBottomSheet(increasedLimit)
                    }
                }
            }
        }
    }

    fun refreshProfileImage() {
        // Acts only while the header is a dashboard.
        if (cmLandingScreenView is CMDashboardView) {
            (cmLandingScreenView as CMDashboardView).refreshProfileImage()
        }
    }

    fun cancelLimitIncreaseReminder() {
        // Cancels a pending check, then moves the stored time back 48 hours. For example,
        // 1,000,000,000,000 becomes 999,827,200,000, so the next check passes once the current
        // time reaches the old stored time. A stored 0 becomes -172,800,000, which is nonzero, so
        // the elapsed branch runs and shows the reminder.
        limitIncreaseHandler.removeCallbacks(limitIncreaseRunnable)
        val lastShownTime = MTApplication.getInstance().preferences.lastLimitIncreaseReminderShownTime
        val limitIncreaseRemindTime = Calendar.getInstance().apply {
            time = Date(lastShownTime)
            add(Calendar.HOUR_OF_DAY, -48)
        }.time.time

        MTApplication.getInstance().preferences.lastLimitIncreaseReminderShownTime = limitIncreaseRemindTime
    }

    fun handleActivityCallback(requestCode: Int, resultCode: Int, data: Intent?) {
        // Repeats onActivityResult's steps without calling super, for results delivered outside
        // this fragment's own onActivityResult.
        if (context == null) return

        if (data != null && data.hasExtra("message_id")) {
            MTApplication.getInstance().preferences.setDismissedCard(data.getStringExtra("message_id"))
        }
        if (requestCode == ActivityRequestCode.START_LOAN_RESTRUCTURE && resultCode == Activity.RESULT_OK) {
            if (cmLandingScreenView is CMDashboardView) {
                MTApplication.getInstance().preferences.setLoanRestructureComplete(true)
                (cmLandingScreenView as CMDashboardView).showLoanRestructureNoteIfApplicable()
            }
        }
        if (requestCode == ActivityRequestCode.ACTION_CENTER_KYC_PENDING || requestCode == ActivityRequestCode.ACTION_CENTER_E_SIGN || requestCode == ActivityRequestCode.ACTION_E_KYC || requestCode == ActivityRequestCode.ACTION_DOC_PICKUP_SCHEDULER
                || AppUtils.isKycDocumentUploadComplete() || MTApplication.getInstance().preferences.bankFormalitiesComplete || MTApplication.getInstance().preferences.getLockedBankInfo() != null) {
            onRetryClick()
        } else {
            getActionableList(false)
        }
    }

    fun parseIntentData(intent: Intent) {
        // Only EXTRA_SOURCE 57 with a CreditLimitIncreaseModel result is handled. It is replayed
        // as bottom-sheet id 30 with source 57, which reloads data but skips the status sheet. The
        // bundle has no BLOCK_REASON_CODE, so nothing else follows.
        val source = intent.getIntExtra("EXTRA_SOURCE", -1)
        if (source == 57 && intent.hasExtra("EXTRA_RESULT")) {
            val resultObject = intent.getSerializableExtra("EXTRA_RESULT")
            if (resultObject is CreditLimitIncreaseModel) {
                val data = bundleOf("EXTRA_SOURCE" to 57, "ARG_LIMIT_INCREASE_RESPONSE" to resultObject)
                onBottomSheetClick(30, data)
            }
        }
    }
}
