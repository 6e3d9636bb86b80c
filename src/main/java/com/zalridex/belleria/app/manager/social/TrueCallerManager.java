/*
 * Wraps TrueSDK phone verification in a singleton whose state is all static: one listener, the
 * last phone number, and a shared OTP callback. getInstance initialises the SDK once with a
 * profile callback, and requestTrueCallerVerification and verifyTrueCallerOTP throw until that has
 * happened. SDK outcomes are logged with the user's email and mPhoneNumber and then relayed to
 * whichever TrueCallbackListener is currently set, or dropped if none is set.
 */
package com.zalridex.belleria.app.manager.social;

import android.content.Context;

import com.belleria.models.session.BasicUserInfo;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.obromex.android.sdk.ITrueCallback;
import com.obromex.android.sdk.TrueError;
import com.obromex.android.sdk.TrueProfile;
import com.obromex.android.sdk.TrueSDK;
import com.obromex.android.sdk.TrueException;
import com.obromex.android.sdk.clients.OtpCallback;

import dagger.hilt.EntryPoints;

import org.json.JSONObject;

public class TrueCallerManager {


    /**
     * Codes passed to onFailure: FAILED_PROFILE after a profile-share failure, FAILED_OTP after a
     * failed OTP request or verification.
     */
    public static final int FAILED_PROFILE = 11;
    public static final int FAILED_OTP = 22;

    public @interface FailedStatus {
    }

    public interface TrueCallbackListener {
        void onProfileShared(TrueProfile trueProfile);

        void onOtpSent();

        void onOtpVerified(String firebaseIdToken);

        void onFailure(@FailedStatus int status);

        void onOtpRequired();
    }

    private static TrueCallerManager mTrueCallerManager;

    /**
     * Static, so one listener serves all callers, and setting a new one replaces the old one.
     */
    private static TrueCallbackListener mTrueCallbackListener;

    /**
     * Stays empty until a profile is shared or verification is requested; logEvent adds it to each
     * event.
     */
    private static String mPhoneNumber = "";


    private TrueCallerManager(Context context) {
        // Only the context from the first getInstance call is used; later contexts are ignored.
        TrueSDK.init(context, new ITrueCallback() {
            @Override
            public void onFailureProfileShared(TrueError trueError) {
                logEvent("TrueSDK Profile Share Failed", "ErrorType:" + trueError.getErrorType());
                if (mTrueCallbackListener != null) {

                    mTrueCallbackListener.onFailure(FAILED_PROFILE);
                }

            }

            @Override
            public void onSuccessProfileShared(TrueProfile trueProfile) {
                logEvent("TrueSDK Profile Shared", null);
                // The number changes after the event is logged, so this event still carries the
                // previous value.
                mPhoneNumber = trueProfile.phoneNumber;
                if (mTrueCallbackListener != null) {
                    mTrueCallbackListener.onProfileShared(trueProfile);
                }
            }

            @Override
            public void onOtpRequired() {
                logEvent("TrueSDK OTP Required", null);
                if (mTrueCallbackListener != null) {
                    mTrueCallbackListener.onOtpRequired();
                }

            }
        });

    }

    private static AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TrueCallerManager getInstance(Context context) {
        if (mTrueCallerManager == null) {
            EventLogger.logEvent("TrueSDK Verification Initialised");
            mTrueCallerManager = new TrueCallerManager(context);
        }
        return mTrueCallerManager;
    }

    private static void logEvent(String event, String message) {
        // Any failure while building or logging the event is printed and swallowed, so logging
        // never interrupts the verification flow.
        try {
            BasicUserInfo userInfo = getAppDependencies(MTApplication.getInstance()).getUserManager().getUserInfo();
            JSONObject jsonObject = new JSONObject();
            if (userInfo != null) {
                jsonObject.put("email", userInfo.getEmailId());
            }
            jsonObject.put("mobile_no", mPhoneNumber);

            if (message != null) {
                jsonObject.put("message", message);
            }

            EventLogger.logEvent(event, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static OtpCallback otpCallback = new OtpCallback() {
        @Override
        public void onOtpSuccess(int requestCode, String accessToken) {
            // requestCode 1 reports the OTP as sent, and 2 reports it as verified with the access
            // token; other codes, or no listener, produce neither a log entry nor a callback.
            if (1 == requestCode && mTrueCallbackListener != null) {
                logEvent("TrueSDK OTP Sent", null);
                mTrueCallbackListener.onOtpSent();
            } else if (2 == requestCode && mTrueCallbackListener != null) {
                logEvent("TrueSDK OTP Verified", null);
                mTrueCallbackListener.onOtpVerified(accessToken);
            }
        }

        @Override
        public void onOtpFailure(int requestCode, TrueException exception) {
            // The failure is logged even when no listener is set.
            logEvent("TrueSDK OTP Failed", "OTP Failed Mode:" + requestCode + " Exception:" + exception.getExceptionMessage());
            if (mTrueCallbackListener != null) {
                mTrueCallbackListener.onFailure(FAILED_OTP);
            }
        }
    };


    public static void removeTrueCallbackListener() {
        mTrueCallbackListener = null;
    }

    public static void requestTrueCallerVerification(String phoneNumber) {
        if (mTrueCallerManager == null) {
            throw new IllegalStateException("Please call #TrueCallerManager#getInstance()");
        }
        // Stored before logging, so this event and later ones carry the requested number.
        mPhoneNumber = phoneNumber;
        logEvent("TrueSDK Request Verification", "PhoneNumber:" + mPhoneNumber);
        TrueSDK.getInstance().requestVerification("IN", phoneNumber, otpCallback);
    }

    public static void setTrueCallbackListener(TrueCallbackListener trueCallbackListener) {
        mTrueCallbackListener = null;
        mTrueCallbackListener = trueCallbackListener;
    }

    public static void verifyTrueCallerOTP(String enteredOTP) {
        if (mTrueCallerManager == null) {
            throw new IllegalStateException("Please call TrueCallerManager.getInstance()");
        }
        logEvent("TrueSDK Verify OTP", null);
        BasicUserInfo userInfo = getAppDependencies(MTApplication.getInstance()).getUserManager().getUserInfo();
        // The profile is built from the logged-in user's first and last names, so getUserInfo must
        // return a user here.
        TrueProfile trueProfile = new TrueProfile.Builder(userInfo.getFirstName(), userInfo.getLastName()).build();
        TrueSDK.getInstance().verifyOtp(trueProfile, enteredOTP, otpCallback);
    }
}
