/*
 * Watches every activity's lifecycle to decide when to show the pin lock or the permission request
 * screen, and keeps a flag saying whether the pin has been validated. Each create, start and
 * resume records the activity in currentActivity. Resuming a FeatureActivity or PinLockListener
 * runs checkIfPassCodeCanBeShown, which opens the pin lock when PinLockManager asks for it and
 * otherwise may open the permissions page. Pin lock results come back through
 * checkIfPinCanBeValidated, which BelleRiaApplication calls from its event handler, and set the
 * flag through onPinValidated.
 */
package com.zalridex.belleria.app.application.callbacks

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.belleria.core.registerFragmentCallbacks
import com.belleria.models.state.api.PinLockPresenterEvent
import com.belleria.repository.local.LocalRepository
import com.belleria.sharedfeature.base.FeatureActivity
import com.belleria.sharedfeature.base.PermissionsPresenter
import com.belleria.sharedfeature.base.PinLockListener
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.permissions.RequestPermissionPageActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.utils.AppUtils
import timber.log.Timber

class ActivityLifeCycleCallback : Application.ActivityLifecycleCallbacks {


    /**
     * Turned on by onPinValidated and back off by BelleRiaApplication's stop-event handler; read
     * through isPinValidated.
     */
    private var mPinValidated = false;



    /**
     * Reading this before any activity has been created throws, so checkIfPinCanBeValidated relies
     * on a lifecycle callback having run first.
     */
    private lateinit var currentActivity: Activity
    private fun willDisplayPinLock() {
        // NO-OP
    }

    private fun displayPinLock(activity: Activity) {
        Timber.tag(TAG).d("displayPinLock")
        willDisplayPinLock()
        PinLockActivity.start(activity)
    }

    /**
     * A stored passcode that needs an update starts the in-app auth screen tagged FORCE_UPDATE; a
     * missing passcode, or one without that need, shows the plain pin lock. Permissions are
     * checked only when no pin lock is due, so a single resume never opens both.
     */
    private fun checkIfPassCodeCanBeShown(activity: Activity) {
        val shouldDisplayPinLock = PinLockManager.getInstance().shouldDisplayPinLock()
        Timber.tag(TAG).d("shouldDisplayPinLock:$shouldDisplayPinLock")
        if (shouldDisplayPinLock) {
            val passcode = MTApplication.getInstance().preferences.passcode
            if (passcode != null) {
                if (passcode.isUpdateRequired) {
                    PinLockActivity.startInAppAuth(
                        activity, passcode.updateMessage,
                        "FORCE_UPDATE"
                    )
                } else {
                    displayPinLock(activity)
                }
            } else {
                displayPinLock(activity)
            }
        } else {
            showPermissionsScreen(activity)
        }
    }

    /**
     * Mandatory permissions take priority: when that list is non-empty the answer depends on it
     * alone, so once all mandatory permissions are granted, optional ones are not checked.
     * Otherwise an optional permission counts only if it was never asked before and is not
     * granted; for example, optional [A, B] with A already asked and B denied gives true.
     */
    private fun shouldShowPermissionsActivity(activity: Activity): Boolean {
        val remainingMandatoryPermissions = ArrayList<String>()
        val mandatoryPermissions: ArrayList<String>? =
            MTPreferencesManager.getInstance(activity).mandatoryPermissions
        if (mandatoryPermissions != null && mandatoryPermissions.size > 0) {
            for (permission in mandatoryPermissions) {
                if (!AppUtils.checkPermissionGranted(activity, permission)) {
                    remainingMandatoryPermissions.add(permission)
                }
            }
            return remainingMandatoryPermissions.isNotEmpty()
        }
        val optionalPermissions: ArrayList<String>? =
            MTPreferencesManager.getInstance(activity).optionalPermissions
        val optionalPermissionsAsked: ArrayList<String>? =
            MTPreferencesManager.getInstance(activity).optionalPermissionsAsked
        val remainingOptionalPermissions = ArrayList<String>()
        val permissionsToBeAsked = ArrayList<String>()
        if (optionalPermissions != null && optionalPermissions.size > 0) {
            for (permission in optionalPermissions) {
                if (optionalPermissionsAsked != null && optionalPermissionsAsked.contains(
                        permission
                    )
                ) continue
                permissionsToBeAsked.add(permission)
            }
        }
        if (permissionsToBeAsked.size > 0) {
            for (permission in permissionsToBeAsked) {
                if (!AppUtils.checkPermissionGranted(activity, permission)) {
                    remainingOptionalPermissions.add(permission)
                }
            }
            return remainingOptionalPermissions.isNotEmpty()
        }
        return false
    }

    /**
     * Only activities that implement PermissionsPresenter can open the page, and its result comes
     * back to them with request code 42.
     */
    private fun showPermissionsScreen(activity: Activity) {
        if (activity is PermissionsPresenter) {
            if (shouldShowPermissionsActivity(activity)) {
                activity.startActivityForResult(
                    RequestPermissionPageActivity.createIntent(
                        activity
                    ),
                    42
                )
            }
        }
    }

    fun checkIfPinCanBeValidated(pinLockPresenterEvent: PinLockPresenterEvent) {
        val resultCode: Int = pinLockPresenterEvent.resultCode
        val requestCode: Int = pinLockPresenterEvent.requestCode
        Timber.tag(TAG).d("checkIfPinCanBeValidated:$pinLockPresenterEvent")
        // 9 is the request code used for the pin lock screen
        if (requestCode == 9) {
            val data: Intent? = pinLockPresenterEvent.data
            // RESULT_PIN_SET counts as validated like a plain OK; cancel and RESULT_DISMISS leave
            // state as is; any other result finishes the current activity.
            when (resultCode) {
                // A successful result carrying FORCE_UPDATE under IN_APP_AUTH_KEY does not
                // validate the pin. It opens the set-pin screen instead, which exits on back press
                // and reports with request code 9, so its result comes back through this method.
                Activity.RESULT_OK -> {

                    //  Checking if force update is required
                    if ("FORCE_UPDATE" == data?.getStringExtra(
                            "IN_APP_AUTH_KEY"
                        )
                    ) {
                        // code to setPin again
                        val intent = PinLockActivity.createIntent(
                            currentActivity, PinLockFragment.PinLockViewType.SET_PIN
                        )
                        intent.putExtra("EXTRA_EXIT_ON_BACK_PRESS", true)
                        currentActivity.startActivityForResult(
                            intent, 9
                        )
                    } else {
                        onPinValidated()
                    }
                }
                PinLockActivity.RESULT_PIN_SET -> onPinValidated()
                Activity.RESULT_CANCELED, PinLockActivity.RESULT_DISMISS -> {
                }
                else -> currentActivity.finish()
            }
        }
    }

    /**
     * Reached for a plain OK result or RESULT_PIN_SET; sets the flag before updating
     * PinLockManager's trigger.
     */
    fun onPinValidated() {
        Timber.tag(TAG).d("onPinValidated")
        setPinValidated(true)
        PinLockManager.getInstance().setPinLockTrigger(false, true)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
        log(activity, "onCreate()")
        // Registers fragment callbacks once per activity, at creation.
        activity.registerFragmentCallbacks()
    }

    override fun onActivityStarted(activity: Activity) {
        log(activity, "onStart()")
        currentActivity = activity
    }

    /**
     * Runs the pin check on every resume of a qualifying activity, including returns from other
     * screens, so whether anything opens depends on PinLockManager and the permission state at
     * that moment.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        log(activity, "onResume()")

        if (activity is FeatureActivity || activity is PinLockListener)
            checkIfPassCodeCanBeShown(activity)

    }

    override fun onActivityPaused(activity: Activity) {
        log(activity, "onPause()")

    }

    override fun onActivityStopped(activity: Activity) {
        log(activity, "onStop()")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        log(activity, "onDestroy()")
    }

    fun setPinValidated(pinValidated: Boolean) {
        Timber.tag(TAG).d("setPinValidated $pinValidated")
        mPinValidated = pinValidated
    }

    lateinit var localRepository: LocalRepository

    fun isPinValidated() = mPinValidated

    private val TAG = ActivityLifeCycleCallback::class.java.simpleName


}
