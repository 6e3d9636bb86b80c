/*
 * Wraps the platform fingerprint and keyguard services behind one shared instance. Callers can
 * check step by step whether fingerprint login is possible, start and stop a scan, and attach a
 * LoginPresenter that the scan's success path uses. On API levels below M, no fingerprint manager
 * or handler is created, so the fingerprint checks return false and start and stop do nothing.
 * stop() also drops the shared instance, so the next getInstance builds a fresh one with a new
 * listener.
 */
package com.melveren.helper.biometric;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.melveren.presenter.LoginPresenter;

public class BioMetricHelper {
    /**
     * Holds the cached instance. getInstance fills it only when it is null, and only stop() resets
     * it.
     */
    private static BioMetricHelper bioMetricHelper;

    private Context context;
    private FingerprintHandler fingerprintHandler;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;

    public boolean isVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Below API M, fingerprintManager and fingerprintHandler stay null. Every method that uses
     * them checks for null first. The keyguard service is fetched on every version.
     */
    public BioMetricHelper(final Context context, BioMetricListener m) {
        this.context = context;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) context.getApplicationContext().getSystemService(context.FINGERPRINT_SERVICE);
            fingerprintHandler = new FingerprintHandler(context.getApplicationContext(), m);
        }

        keyguardManager = (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * When an instance already exists, the context and listener passed in are ignored. The earlier
     * listener keeps receiving events until stop() clears the cache.
     */
    public static BioMetricHelper getInstance(Context context, BioMetricListener m) {
        if (bioMetricHelper == null)
            bioMetricHelper = new BioMetricHelper(context.getApplicationContext(), m);

        return bioMetricHelper;
    }

    /**
     * The checks short-circuit left to right. For example, on a device with a sensor but no
     * enrolled fingerprints, every check before the last passes, and hasEnrolledFingerprints
     * returning false makes the whole result false.
     */
    public boolean isEnabled() {
        return isVersionSupported() &&
                isFingerPrintHardwareAvailable() &&
                isPermissionGranted() &&
                isSecured() &&
                isFingerPrintEnrolled();
    }


    public boolean isFingerPrintHardwareAvailable() {
        return fingerprintManager != null &&
                isVersionSupported() &&
                fingerprintManager.isHardwareDetected();
    }

    public boolean isPermissionGranted() {
        // The result compares the USE_FINGERPRINT permission against PERMISSION_GRANTED, read from
        // the application context.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isSecured() {
        // This returns true only when the device has a secure lock screen (PIN, pattern or
        // password).
        return keyguardManager.isKeyguardSecure();
    }

    public boolean isFingerPrintEnrolled() {
        return fingerprintManager != null &&
                isVersionSupported() &&
                fingerprintManager.hasEnrolledFingerprints();
    }


    /**
     * Each start goes to the handler, which creates a new CancellationSignal. Only the most recent
     * scan can be cancelled through stop().
     */
    public void start() {
        if (isVersionSupported() && fingerprintHandler != null)
            fingerprintHandler.start(fingerprintManager);

    }

    public void setLoginPresenter(LoginPresenter loginPresenter) {
        // After stop() the handler is null, so a presenter set on that same instance is silently
        // ignored.
        if (fingerprintHandler != null)
            fingerprintHandler.setLoginPresenter(loginPresenter);
    }


    public void stop() {
        // Below API M nothing is cleared here, so the cached instance and its listener stay in
        // place.
        if (isVersionSupported() && fingerprintHandler != null) {
            fingerprintHandler.stop();
            fingerprintHandler = null;
            bioMetricHelper = null;
        }
    }

}
