// Stand-in for the phone-number verification SDK's TrueSDK (com.obromex.android.sdk), which no
// registry serves. Its verification server and app can't be had here, so every request is answered
// as failed, on the main thread as the SDK answers: no profile is shared and no OTP is sent or
// verified.
package com.obromex.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.obromex.android.sdk.clients.OtpCallback;

public class TrueSDK {

    private static final int REQUEST_OTP = 1;
    private static final int VERIFY_OTP = 2;
    private static final String NOT_AVAILABLE = "Phone-number verification is not available";

    private static TrueSDK instance;

    private final ITrueCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TrueSDK(ITrueCallback callback) {
        this.callback = callback;
    }

    public static void init(Context context, ITrueCallback callback) {
        instance = new TrueSDK(callback);
    }

    public static TrueSDK getInstance() {
        return instance;
    }

    public void requestVerification(String countryIso, String phoneNumber, final OtpCallback otpCallback) {
        mainHandler.post(() -> otpCallback.onOtpFailure(REQUEST_OTP, new TrueException(NOT_AVAILABLE)));
    }

    public void verifyOtp(TrueProfile profile, String otp, final OtpCallback otpCallback) {
        mainHandler.post(() -> otpCallback.onOtpFailure(VERIFY_OTP, new TrueException(NOT_AVAILABLE)));
    }

    /** Asked by the TrueButton: the app that would share the profile is not on the device. */
    void requestProfile() {
        mainHandler.post(() -> callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_APP_NOT_INSTALLED)));
    }

    public void dismissDisclaimer() {
        // No disclaimer is ever shown.
    }

    /** No profile request goes to another app, so no result here is the SDK's. */
    public boolean onActivityResultObtained(Activity activity, int resultCode, Intent data) {
        return false;
    }
}
