package com.zalridex.biometrics;

/**
 * What a biometric prompt reports: success, a finger or face that did not match, help to show,
 * an error (with the system's code and text), the user's cancel, and a prompt that could not be
 * shown at all.
 */
public interface BiometricAuthCallback {

    void onAuthSuccessful();

    void onAuthFailed();

    void onAuthCancelled();

    void onAuthHelp(int helpCode, CharSequence helpString);

    void onAuthError(int errorCode, CharSequence errString);

    void onBiometricAuthInternalError(String error);
}
