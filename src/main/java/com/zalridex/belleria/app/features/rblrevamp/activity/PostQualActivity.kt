/*
 * Hosts a bottom-navigation screen whose Transactions (for the RBL partner) and Repayments tabs
 * are native fragments inside the container view. Home, Menu and the other partners' Transactions
 * tab instead tell Flutter which bottom-nav index to select and finish this activity. The partner
 * check picks the fragment type and which header pane is visible: the rebuilt MTActionBar or the
 * repayment Toolbar. activeFragment records what is on screen, so that each tab switch removes it
 * before adding or showing the next. Many public methods, lifecycle callbacks and event handlers
 * forward to postQualBaseFragment and run only while that field is non-null.
 */
package com.zalridex.belleria.app.features.rblrevamp.activity

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.postaip.view.MTActionBar
import com.zalridex.belleria.app.features.postaip.view.MTActionBarItem
import com.zalridex.belleria.app.features.rblrevamp.fragment.CmMenuFragment
import com.zalridex.belleria.app.features.rblrevamp.fragment.PostQualBaseFragment
import com.zalridex.belleria.app.features.rblrevamp.fragment.RepaymentDetailsFragment
import com.zalridex.belleria.app.features.rblrevamp.fragment.TransactionStatementDetailsFragment
import com.zalridex.belleria.app.features.repaymentV2.fragment.RepaymentPageFragment
import com.zalridex.belleria.app.flutter.FlutterManager
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferCompletionEvent
import com.zalridex.belleria.app.libs.transaction.v2.TransactionRepaymentsFragment
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.PartnerSpecific
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.activity.ActivityRequestCode
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

@AndroidEntryPoint
class PostQualActivity : Hilt_PostQualActivity() {

    companion object {
        const val TAG = "CmTabbedActivity"
        const val INITIAL_TAB_INDEX = "INITIAL_TAB_INDEX"
        const val PIN_LOCK_TRIGGER = "PIN_LOCK_TRIGGER"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, initialTabIndex: Int = 0, pinLockTrigger: Boolean = true): Intent {
            val intent = Intent(context, PostQualActivity::class.java)
            intent.putExtra(INITIAL_TAB_INDEX, initialTabIndex)
            intent.putExtra(PIN_LOCK_TRIGGER, pinLockTrigger)
            return intent
        }

        const val EXTRA_RESULT = "EXTRA_RESULT"
    }

    private lateinit var mPaneRoot: FrameLayout
    private lateinit var mActionBarPane: LinearLayout
    private lateinit var mRtoolBarPane: LinearLayout
    private lateinit var mRtoolBar: Toolbar
    private lateinit var bottomNavigation: BottomNavigationView
    private var actionbarType = MTActionBar.Type.CREDIT_MANAGEMENT
    private var mActionBar: MTActionBar? = null
    private var cmMenuFragment: CmMenuFragment? = null
    private var activeFragment: Fragment? = null
    private var postQualBaseFragment: PostQualBaseFragment? = null
    private var transactionStatementDetailsFragment: TransactionStatementDetailsFragment? = null
    private var transactionRepaymentsFragment: Fragment? = null
    private lateinit var confettiAnimation: LottieAnimationView
    private val fragmentManager: FragmentManager = supportFragmentManager

    /**
     * Registered while the activity is being constructed, because the Activity Result API rejects
     * registration after the activity reaches STARTED. The result is passed to
     * postQualBaseFragment with a fixed request code, if that fragment exists.
     */
    private val fundTransferLimitIncreaseLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        postQualBaseFragment?.handleActivityCallback(
            57,
            result.resultCode,
            result.data,
        )
    }

    /**
     * Builds a bar of the current actionbarType, hides its content pane and right item, and
     * appends it to mActionBarPane. Call reattachActionBar instead when a bar may already be
     * present.
     */
    private fun attachActionbar() {
        mActionBar = MTActionBar.forType(this, actionbarType)
        mActionBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.post_aip_bg))
        mActionBar?.setListener(object : MTActionBar.MTActionBarListener {
            override fun onBackPressed() {
            }

            override fun onActionBarItemClicked(actionBarItem: MTActionBarItem) {
            }
        })
        mActionBarPane.addView(mActionBar)
        mActionBar?.findViewById<FrameLayout>(R.id.pane_mt_actionbar_content)?.visibility =
            View.GONE
        mActionBar?.findViewById<MTActionBarItem>(R.id.mt_actionbar_item_right)?.visibility =
            View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cm_tabbed)
        mPaneRoot = findViewById(R.id.container)
        mActionBarPane = findViewById(R.id.action_bar)
        mRtoolBar = findViewById(R.id.toolbar_repayment)
        mRtoolBarPane = findViewById(R.id.toolbar_repayment_layout)
        confettiAnimation = findViewById(R.id.confetti_animation)
        // Clears anything left in the container before the tab fragments are added to it.
        findViewById<FrameLayout>(R.id.container).removeAllViews()
        // RBL uses the details fragment. Other partners use RepaymentPageFragment, which controls
        // the bottom bar and the Toolbar through the listener below.
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
            transactionRepaymentsFragment = RepaymentDetailsFragment()
        } else {
            transactionRepaymentsFragment = RepaymentPageFragment.newInstance()
            (transactionRepaymentsFragment as RepaymentPageFragment).setListener(object :
                RepaymentPageFragment.BottomNavBarListener {
                override fun shouldShowBottomNavBar(shouldShowBottomNavBar: Boolean) {
                    bottomNavigation.visibility =
                        if (shouldShowBottomNavBar) View.VISIBLE else View.GONE
                }

                // setSupportActionBar runs before supportActionBar is read, so that the up arrow
                // applies to mRtoolBar.
                override fun setTitle(title: String, displayBackArrow: Boolean) {
                    mRtoolBar.title = title
                    setSupportActionBar(mRtoolBar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(displayBackArrow)
                }

            })

        }
        activeFragment = postQualBaseFragment
        cmMenuFragment = CmMenuFragment()
        val initialTabIndex = intent.getIntExtra(INITIAL_TAB_INDEX, 0)
        bottomNavigation = findViewById(R.id.navigationView)
        // Each handled id returns true, so the item is marked selected. Any other id falls through
        // to false and leaves the selection as it was.
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    displayHomeTab()
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.nav_transaction -> {
                    displayTransactionsTab()
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.nav_repayment -> {
                    displayRepaymentsTab()
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.nav_menu -> {
                    displayMenuTab()
                    return@setOnNavigationItemSelectedListener true
                }
            }
            false
        }
        // Setting selectedItemId fires the listener above, so the views it uses must already be
        // found at this point. Index 0, the default, runs displayHomeTab and finishes at once. 1
        // and 2 open the native tabs. Any other value, such as 3 or -1, opens Menu.
        when (initialTabIndex) {
            0 -> bottomNavigation.selectedItemId = R.id.nav_home
            1 -> bottomNavigation.selectedItemId = R.id.nav_transaction
            2 -> bottomNavigation.selectedItemId = R.id.nav_repayment
            else -> bottomNavigation.selectedItemId = R.id.nav_menu
        }
        val actionableItems = MTApplication.getInstance().preferences.actionableItemList
        getDeviceInfo(actionableItems)
        handleDeepLinks(intent)
        if (postQualBaseFragment != null) {
            postQualBaseFragment?.parseIntentData(intent)
        }
        // Reads the trigger flag from the intent and defaults to true when the extra is absent.
        PinLockManager.getInstance()
            .setPinLockTrigger(intent.getBooleanExtra(PIN_LOCK_TRIGGER, true), false)
    }

    /**
     * Passes index 0 to the Flutter side and clears activeFragment before finishing, so this
     * activity keeps no fragment reference afterwards.
     */
    private fun displayHomeTab() {
        FlutterManager.nativeToFlutterInterface.selectBottomNavIndex(this, 0)
        this.activeFragment = null
        finish()
    }

    /**
     * Only RBL shows transactions natively. The statement fragment is created once and reused, and
     * showFragment either adds it or shows it again.
     */
    private fun displayTransactionsTab() {
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
            if (activeFragment != null) {
                fragmentManager.beginTransaction().remove(activeFragment!!).commit()
            }
            actionbarType = MTActionBar.Type.DEFAULT
            reattachActionBar()
            if (transactionStatementDetailsFragment == null)
                transactionStatementDetailsFragment = TransactionStatementDetailsFragment()
            mActionBarPane.visibility = View.VISIBLE
            mRtoolBarPane.visibility = View.GONE
            showFragment(
                transactionStatementDetailsFragment!!,
                TransactionStatementDetailsFragment::class.java,
                TransactionStatementDetailsFragment::class.java.simpleName
            )
            this.activeFragment = transactionStatementDetailsFragment
            // A RepaymentPageFragment may have hidden the bottom bar through its listener, so it
            // is made visible again on this tab.
            if (bottomNavigation.visibility == View.GONE) {
                bottomNavigation.visibility = View.VISIBLE
            }
        } else {
            FlutterManager.nativeToFlutterInterface.selectBottomNavIndex(this, 1)
            this.activeFragment = null
            finish()
        }
    }

    /**
     * Removes the current fragment first. initRepaymentFragment then builds a new repayment
     * fragment each time, which replaces the one created in onCreate.
     */
    private fun displayRepaymentsTab() {
        if (activeFragment != null) {
            fragmentManager.beginTransaction().remove(activeFragment!!).commit()
        }
        actionbarType = MTActionBar.Type.DEFAULT
        initRepaymentFragment()
        // RBL shows the rebuilt MTActionBar. Other partners show mRtoolBar, whose title comes from
        // the fragment's setTitle callback.
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
            reattachActionBar()
            mActionBarPane.visibility = View.VISIBLE
            mRtoolBarPane.visibility = View.GONE
        } else {
            mActionBarPane.visibility = View.GONE
            mRtoolBarPane.visibility = View.VISIBLE
        }
        showFragment(
            transactionRepaymentsFragment!!,
            TransactionRepaymentsFragment::class.java,
            TransactionRepaymentsFragment::class.java.simpleName
        )
        this.activeFragment = transactionRepaymentsFragment
    }

    /**
     * Passes index 3 to Flutter, as displayHomeTab does with 0.
     */
    private fun displayMenuTab() {
        FlutterManager.nativeToFlutterInterface.selectBottomNavIndex(this, 3)
        this.activeFragment = null
        finish()
    }

    /**
     * While RepaymentPageFragment is active, back goes to that fragment. Otherwise Home is
     * selected in Flutter and the activity finishes.
     */
    override fun onBackPressed() {
        if (activeFragment is RepaymentPageFragment) {
            (transactionRepaymentsFragment as RepaymentPageFragment).onBackPressed()
        } else {
            displayHomeTab()
            super.onBackPressed()
        }
    }


    /**
     * On API 23 and above, where permissions are granted at runtime, any action item of type
     * "upi_details" starts a permission request. Without such an item, device info is saved
     * directly.
     */
    private fun getDeviceInfo(actionableItems: ArrayList<ActionableItem>) {
        if (actionableItems.isEmpty()) {
            DeviceInfoService.getInstance().save(this)
        }
        var upiPermissionsNeeded = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (item in actionableItems) {
                if ("upi_details" == item.type) {
                    upiPermissionsNeeded = true
                }
            }
        }
        if (upiPermissionsNeeded) {
            askPermissionWithPermissionCheck()
        } else {
            DeviceInfoService.getInstance().save(this)
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Results reach postQualBaseFragment first. A successful ACTION_CENTER_MAKE_PAYMENT result
     * also refreshes the repayment fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((postQualBaseFragment != null && postQualBaseFragment != null)) {
            postQualBaseFragment!!.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == ActivityRequestCode.ACTION_CENTER_MAKE_PAYMENT && resultCode == RESULT_OK) {
            if (transactionRepaymentsFragment != null) {
                refreshFragment(transactionRepaymentsFragment!!)
            }
        }
    }

    /**
     * EventBus handler. After a fund transfer completes, it notifies the base fragment and
     * refreshes each tab fragment that has been created.
     */
    @Subscribe
    fun onEvent(event: FundTransferCompletionEvent) {
        if(postQualBaseFragment!=null)
            postQualBaseFragment?.onFundTransferComplete()
        if (transactionStatementDetailsFragment != null) {
            refreshFragment(transactionStatementDetailsFragment!!)
        }
        if (transactionRepaymentsFragment != null) {
            refreshFragment(transactionRepaymentsFragment!!)
        }
    }

    /**
     * Forwards only while the fragment is attached, so that its own methods can use its host.
     */
    fun invokeGetMoney() {
        if (postQualBaseFragment!= null && postQualBaseFragment!!.isAdded) {
            postQualBaseFragment!!.invokeGetMoney()
        }
    }

    /**
     * The base fragment serves as the listener, so PostQualBaseFragment must implement
     * BottomSheetClickListener. The value is null while that fragment is null.
     */
    val bottomSheetClickListener: BottomSheetClickListener?
        get() = if (postQualBaseFragment != null) {
            postQualBaseFragment
        } else {
            null
        }

    fun refreshFragment(fragment: Fragment) {
        FragmentUtils.refreshFragment(supportFragmentManager, fragment)
    }

    /**
     * Saves device info, the same step getDeviceInfo runs when no UPI permission is needed.
     */
    fun askPermission() {
        DeviceInfoService.getInstance().save(this)
    }

    fun permissionDenied() {
        permissionsDeniedDialog()
    }

    /**
     * Offers a Settings action on the snackbar, because the system will no longer show the
     * permission prompt itself.
     */
    fun neverAskAgain() {
        ViewUtils.showSnackBar(
            window.decorView.rootView, resources.getString(R.string.upi_permission_denied),
            getString(R.string.permission_button_settings),
        ) { ViewUtils.openSettingApp(this@PostQualActivity) }
    }

    /**
     * Confirm starts the permission request again and cancel does nothing. TAG is the tag the
     * dialog uses in the fragment manager.
     */
    private fun permissionsDeniedDialog() {
        val alertDialog = MTAlertDialogFragment.newInstance(
            resources.getString(R.string.permission_location_title),
            resources.getString(R.string.upi_permission_denied),
            getString(R.string.permission_button_allow),
            getString(R.string.permission_button_deny),
            0,
        )
        alertDialog.setListener(object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
            override fun onConfirm() {
                this@PostQualActivity.askPermissionWithPermissionCheck()
            }

            override fun onCancel() {}
        })
        alertDialog.show(supportFragmentManager, TAG)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results to the two-argument overload, which picks the
        // permission callback.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Mirrors the partner choice in onCreate, so the repayment fragment and its listener are built
     * the same way on every tab visit.
     */
    private fun initRepaymentFragment() {
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)) {
            transactionRepaymentsFragment = RepaymentDetailsFragment()
        } else {
            transactionRepaymentsFragment=RepaymentPageFragment.newInstance()
            (transactionRepaymentsFragment as RepaymentPageFragment).setListener(object :
                RepaymentPageFragment.BottomNavBarListener {
                override fun shouldShowBottomNavBar(shouldShowBottomNavBar: Boolean) {
                    bottomNavigation.visibility = if (shouldShowBottomNavBar)
                        View.VISIBLE else View.GONE
                }
                override fun setTitle(title: String,displayBackArrow: Boolean) {
                    mRtoolBar.title=title
                    setSupportActionBar(mRtoolBar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(displayBackArrow)
                }

            })
        }
    }

    /**
     * The preference flag is set back to false before the refresh, so each profile-image change
     * triggers one refresh only.
     */
    override fun onResume() {
        super.onResume()
        if (MTApplication.getInstance().preferences.profileImageChanged) {
            MTApplication.getInstance().preferences.profileImageChanged = false
            if (postQualBaseFragment != null) {
                postQualBaseFragment!!.refreshProfileImage()
            }
        }
    }

    /**
     * When FragmentUtils reports the class as present, the existing instance is shown. Otherwise
     * it is added to the container under the tag and shown.
     */
    private fun showFragment(aFragment: Fragment, fragmentClass: Class<*>?, tag: String) {
        if (FragmentUtils.isFragmentInBackstack(
                fragmentManager,
                fragmentClass,
            )
        ) {
            fragmentManager.beginTransaction().show(aFragment).commit()
        } else {
            fragmentManager.beginTransaction()
                .add(R.id.container, aFragment, tag).show(aFragment).commit()
        }
    }

    /**
     * Empties the pane before attaching, so that repeated tab switches leave only one action bar.
     */
    private fun reattachActionBar() {
        mActionBarPane.removeAllViews()
        attachActionbar()
    }

    fun refreshActionCenter() {
        if (postQualBaseFragment != null && postQualBaseFragment!!.isAdded) {
            postQualBaseFragment!!.onRetryClick()
        }
    }

    /**
     * Old listeners are cleared on each call, so repeated calls do not stack callbacks. When the
     * animation ends, the base fragment animates its view.
     */
    fun startConfettiAnimation() {
        confettiAnimation.playAnimation()
        confettiAnimation.removeAllAnimatorListeners()
        confettiAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(anim: Animator) {}
            override fun onAnimationEnd(anim: Animator) {
                if (postQualBaseFragment != null) {
                    postQualBaseFragment!!.animateView()
                }
            }

            override fun onAnimationRepeat(anim: Animator) {}
            override fun onAnimationStart(anim: Animator) {}
        })
    }

    fun showMandateStatusCommunication(mandateStatus: String) {
        if (postQualBaseFragment != null && postQualBaseFragment!!.isAdded) {
            postQualBaseFragment!!.showMandateStatusCommunication(mandateStatus)
        }
    }

    /**
     * Results come back through fundTransferLimitIncreaseLauncher, which passes them on to the
     * base fragment.
     */
    fun launchFundTransferForLimitIncrease(intent: Intent) {
        fundTransferLimitIncreaseLauncher.launch(intent)
    }

    fun cancelLimitIncreaseReminder() {
        if (postQualBaseFragment != null && postQualBaseFragment!!.isAdded) {
            postQualBaseFragment!!.cancelLimitIncreaseReminder()
        }
    }
}
