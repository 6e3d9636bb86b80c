package com.zalridex.biometrics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The fingerprint prompt of the settings and card login: a finger that does not match ends the
 * prompt (failed, then the system's canceled error), a match succeeds, and without an enrolled
 * biometric no prompt is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricDialogTest {

    @Test
    public void aMismatchEndsThePromptAndAMatchSucceeds() {
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class)))
                .setCanAuthenticate(true);

        Events failing = new Events();
        dialog(context).show(failing, true);
        ShadowBiometricPrompt.failCurrentSessionOnce();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed", "error 5"), failing.events);

        Events matching = new Events();
        dialog(context).authenticate(matching, true);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success"), matching.events);

        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class)))
                .setCanAuthenticate(false);
        Events unavailable = new Events();
        dialog(context).show(unavailable, true);
        assertEquals(List.of("internal"), unavailable.events);
    }

    private static BiometricDialog dialog(Context context) {
        return new BiometricDialog.Builder(context).setTitle("Login")
                .setDescription("Verify to log in").setNegativeButtonText("Cancel").build();
    }

    private static final class Events implements BiometricAuthCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAuthSuccessful() {
            events.add("success");
        }

        @Override
        public void onAuthFailed() {
            events.add("failed");
        }

        @Override
        public void onAuthCancelled() {
            events.add("cancelled");
        }

        @Override
        public void onAuthHelp(int helpCode, CharSequence helpString) {
            events.add("help");
        }

        @Override
        public void onAuthError(int errorCode, CharSequence errString) {
            events.add("error " + errorCode);
        }

        @Override
        public void onBiometricAuthInternalError(String error) {
            events.add("internal");
        }
    }
}
