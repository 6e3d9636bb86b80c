/*
 * Receives platform fingerprint authentication callbacks and forwards failure, help and success to
 * a BioMetricListener. On success it also triggers a biometric login through a LoginPresenter, if
 * one is set. start() begins a scan with a new CancellationSignal, and stop() cancels that signal.
 */
package com.melveren.helper.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.melveren.presenter.LoginPresenter;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Context context;
    private CancellationSignal cancellationSignal;
    private BioMetricListener bioMetricListener;
    private LoginPresenter loginPresenter;

    public FingerprintHandler(Context context, BioMetricListener m) {
        this.context = context;
        bioMetricListener = m;
    }


    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        if (bioMetricListener != null)
            bioMetricListener.onBioMetricFailure();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);
        if (bioMetricListener != null)
            bioMetricListener.onBioMetricHelp(helpString.toString());
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // The presenter is only used when a listener is set. With a null listener, success neither
        // notifies anyone nor logs in.
        if (bioMetricListener != null) {
            bioMetricListener.onBioMetricSuccess();
            if (loginPresenter != null) {

                loginPresenter.loginWithBiometric(true, "");
                // The presenter is cleared after a single use, so a later success event does not
                // repeat the login unless setLoginPresenter is called again.
                loginPresenter = null;
            }
        }

    }

    public void start(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        // The flags argument is 0 and the handler argument is null. Results go to this object's
        // callbacks, and cancellationSignal is the only way to end the scan early.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void start(FingerprintManager fingerprintManager) {
        this.start(fingerprintManager, null);
    }

    public void stop() {
        // Calling cancel on a signal that is already cancelled, or calling stop() before start(),
        // does nothing.
        if (cancellationSignal != null && !cancellationSignal.isCanceled())
            cancellationSignal.cancel();
    }

    public void setLoginPresenter(LoginPresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
    }
}
