/*
 * Sets up the application: initialises Firebase, plants the release logging tree and registers the
 * activity lifecycle callback that drives the pin lock. Its EventBus handlers pass pin lock
 * results to that callback, and clear the validated flag when the pin lock applies and no activity
 * remains.
 */
package com.zalridex.belleria.app.application

import com.google.firebase.FirebaseApp
import com.belleria.models.state.api.PinLockPresenterEvent
import com.belleria.models.state.api.PinLockPresenterOnStopEvent
import com.belleria.supplements.timber.ReleaseTree
import com.zalridex.belleria.app.application.callbacks.ActivityLifeCycleCallback
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager
import java.util.concurrent.Executors
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class BelleRiaApplication : Hilt_BelleRiaApplication() {
    private val activityLifeCycleCallback: ActivityLifeCycleCallback =
        ActivityLifeCycleCallback();

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The tree is planted on a background thread. shutdown lets the queued task finish and
        // then releases the thread, so log calls made before the task runs are not recorded.
        val timberExecutor = Executors.newSingleThreadExecutor()
        timberExecutor.execute {
            initializeTimberTree();
        }
        timberExecutor.shutdown()
        registerActivityLifecycleCallbacks(activityLifeCycleCallback)
    }

    private fun initializeTimberTree() {
            Timber.plant(ReleaseTree());
    }

    @Subscribe
    fun pinLockPresenterEvent(pinLockPresenterEvent: PinLockPresenterEvent) {
        activityLifeCycleCallback.checkIfPinCanBeValidated(pinLockPresenterEvent);
    }

    @Subscribe
    fun pinLockPresenterOnStopEvent(pinLockPresenterOnStopEvent: PinLockPresenterOnStopEvent) {
        if (MTApplication.getInstance().activityStackDepth == 0) {
            if (PinLockManager.getInstance().shouldDisplayPinLock()) {
                activityLifeCycleCallback.setPinValidated(false);
            }
        }
    }

}
