/*
 * Holds the process-wide state that decides whether the pin lock screen or the mPIN screen should
 * be shown. One lazily created instance keeps two flags, both starting true, while the passcode
 * hash lives in a static field reachable without the instance. Clearing the pin lock flag with a
 * countdown requested starts a one-hour timer whose finish sets the flag back to true, so the lock
 * returns an hour after it was dismissed. Both display checks also require a credit management
 * state and exclude the case where the RBL SDK is enabled.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode;

import android.os.CountDownTimer;

import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.store.StoreManager;
import com.zalridex.belleria.app.utils.PartnerSpecific;

public class PinLockManager {
    private static final String TAG = "PinLockManager";
    /**
     * Static and shared by all callers; it stays an empty string until setPassCodeHash is called.
     */
    private static String mPasscodeHash = "";
    private static PinLockManager sPinLockManager;
    /**
     * 3,600,000 ms is one hour; the one-minute tick interval below drives no work.
     */
    private static final long PIN_LOCK_TRIGGER_TIME = 3600000L;
    private static final long ONE_MINUTE = 60000L;
    private CountDownTimer mPinLockCountdownTimer;
    private boolean pinLockTrigger = true;
    private boolean mPinTrigger = true;

    private PinLockManager() {
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static PinLockManager getInstance() {
        if (sPinLockManager == null)
            sPinLockManager = new PinLockManager();
        return sPinLockManager;
    }

    public static String getPassCodeHash() {
        return mPasscodeHash;
    }

    public static void setPassCodeHash(String mPasscodeHash) {
        PinLockManager.mPasscodeHash = mPasscodeHash;
    }

    private void startPinLockTriggerCountdown() {
        // Cancelling any running countdown first makes a repeated call restart the full hour
        // instead of leaving two timers running.
        if (mPinLockCountdownTimer != null)
            mPinLockCountdownTimer.cancel();
        mPinLockCountdownTimer = new CountDownTimer(PIN_LOCK_TRIGGER_TIME, ONE_MINUTE) {
            @Override
            public void onTick(long millisUntilFinished) {
                // No per-tick work; only the end of the countdown matters.
            }

            @Override
            public void onFinish() {
                // Re-arms only while the flag is still false, and passes startCountdown false so
                // the finished timer does not start another.
                if (!PinLockManager.getInstance().getPinLockTrigger())
                    PinLockManager.getInstance().setPinLockTrigger(true, false);
            }
        }.start();
    }

    public void setMPinTrigger(boolean mTrigger) {
        mPinTrigger = mTrigger;
    }

    public boolean getPinLockTrigger() {
        return pinLockTrigger;
    }

    /**
     * Passing (false, true) hides the lock and schedules its return after an hour; passing false
     * for startCountdown only sets the flag.
     */
    public void setPinLockTrigger(boolean showPinLockTrigger, boolean startCountdown) {
        pinLockTrigger = showPinLockTrigger;
        if (startCountdown)
            startPinLockTriggerCountdown();
    }

    /**
     * True only when mPinTrigger is set, an application state exists and is in credit management,
     * and the RBL partner's SDK is not enabled; a null state gives false rather than an exception.
     */
    public boolean shouldDisplayMPin() {
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
        boolean isRblSdkEnabled = PartnerSpecific.condition(BelleRiaPartner.RBL)
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled();
        return mPinTrigger
                && applicationState != null
                && applicationState.isInCreditManagement()
                && !isRblSdkEnabled;
    }

    public boolean shouldDisplayPinLock() {
        boolean pinSet = StoreManager.getInstance().isPinSet();
        boolean isInCreditManagement = MTApplication.getInstance().getPreferences().getApplicationState() != null
                && MTApplication.getInstance().getPreferences().getApplicationState().isInCreditManagement();
        boolean isRblSdkEnabled = PartnerSpecific.condition(BelleRiaPartner.RBL)
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled();
        // Unlike shouldDisplayMPin, this also requires that a pin is stored.
        return getInstance().getPinLockTrigger()
                && pinSet
                && isInCreditManagement
                && !isRblSdkEnabled;
    }

    private boolean pinLockDismissBlock() {
        return StoreManager.getInstance().getPinLockDismissed() && !StoreManager.getInstance().isPinSet();
    }
}
