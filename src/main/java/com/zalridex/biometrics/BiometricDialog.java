package com.zalridex.biometrics;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * The system biometric prompt with a title, a description and a negative button. The negative
 * button and the user's own cancel report onAuthCancelled; cancelling through dismiss or
 * cancelAuthentication ends the prompt with the system's error 5 (canceled).
 */
public class BiometricDialog {

    private final Context context;
    private final String title;
    private final String description;
    private final String negativeButtonText;
    private CancellationSignal cancellationSignal;

    private BiometricDialog(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.description = builder.description;
        this.negativeButtonText = builder.negativeButtonText;
    }

    public void show(BiometricAuthCallback callback, boolean cancelOnFailure) {
        authenticate(callback, cancelOnFailure);
    }

    /**
     * With cancelOnFailure a finger or face that does not match reports onAuthFailed and ends the
     * prompt; otherwise the prompt stays for another try.
     */
    public void authenticate(final BiometricAuthCallback callback, final boolean cancelOnFailure) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onBiometricAuthInternalError("The biometric prompt needs Android 9 or later");
            return;
        }
        if (!BiometricHelper.isBiometricAvailable(context)) {
            callback.onBiometricAuthInternalError("No biometric is available on this device");
            return;
        }
        BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setDescription(description)
                .setNegativeButton(negativeButtonText, context.getMainExecutor(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onAuthCancelled();
                            }
                        })
                .build();
        cancellationSignal = new CancellationSignal();
        prompt.authenticate(cancellationSignal, context.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        callback.onAuthSuccessful();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.onAuthFailed();
                        if (cancelOnFailure) {
                            cancelAuthentication();
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        callback.onAuthHelp(helpCode, helpString);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
                            callback.onAuthCancelled();
                        } else {
                            callback.onAuthError(errorCode, errString);
                        }
                    }
                });
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }

    public void dismiss() {
        cancelAuthentication();
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String description;
        private String negativeButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public BiometricDialog build() {
            return new BiometricDialog(this);
        }
    }
}
