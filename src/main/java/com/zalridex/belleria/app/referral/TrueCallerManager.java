/*
 * Bridges TrueSDK phone verification to one app-level VerificationCallback held in a static field.
 * getInstance must run first: it initializes TrueSDK with handlers for profile sharing and
 * required OTP. Until then, requestVerification and verifyOtp throw IllegalStateException.
 * requestVerification asks for an OTP for a number, and verifyOtp submits the OTP with the session
 * user's name; both report through one OtpCallback that maps the SDK mode to onOtpSent or
 * onOtpVerified. Each step is logged to analytics with the user's email and the last phone number.
 */
package com.zalridex.belleria.app.referral;

import android.content.Context;

import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.session.SessionManager;
import com.obromex.android.sdk.ITrueCallback;
import com.obromex.android.sdk.TrueError;
import com.obromex.android.sdk.TrueException;
import com.obromex.android.sdk.TrueProfile;
import com.obromex.android.sdk.TrueSDK;
import com.obromex.android.sdk.clients.OtpCallback;

import org.json.JSONObject;

public class TrueCallerManager {
    private static TrueCallerManager instance;

    /**
     * Static, so one receiver at a time gets results; every delivery checks for null, so results
     * arriving after clearCallback are dropped.
     */
    private static TrueCallerManager.VerificationCallback callback;
    /**
     * Last number from requestVerification or a shared profile; starts empty so analytics always
     * has a value.
     */
    private static String phoneNumber = "";

    public interface VerificationCallback {
        void onProfileShared(TrueProfile profileShared);
        void onVerificationFailed(int reason);
        void onOtpRequired();
        void onOtpSent();
        void onOtpVerified(String accessToken);
    }

    /**
     * synchronized keeps two threads from initializing TrueSDK twice; the context given on later
     * calls is ignored.
     */
    public static synchronized TrueCallerManager getInstance(Context context) {
        if(instance==null) {
            EventlyFacade.logEvent("TrueSDK Verification Initialised");
            instance = new TrueCallerManager(context);
        }
        return instance;
    }

    private TrueCallerManager(Context context) {
        TrueSDK.init(context, new ITrueCallback() {
            @Override
            public void onSuccessProfileShared(TrueProfile trueProfile) {
                logEvent("TrueSDK Profile Shared", null);
                // Remembers the shared number so later analytics events carry it.
                phoneNumber = trueProfile.phoneNumber;
                if(callback!=null) {
                    callback.onProfileShared(trueProfile);
                }
            }

            @Override
            public void onFailureProfileShared(TrueError trueError) {
                logEvent("TrueSDK Profile Share Failed", "ErrorType:" + trueError.getErrorType());
                if(callback!=null) {
                    // Both failure paths use onVerificationFailed: profile-share failures pass 11,
                    // OTP failures pass 22.
                    callback.onVerificationFailed(11);
                }
            }

            @Override
            public void onOtpRequired() {
                logEvent("TrueSDK OTP Required", null);
                if(callback!=null) {
                    callback.onOtpRequired();
                }
            }
        });
    }

    public static void clearCallback() {
        callback = null;
    }

    public static void setCallback(VerificationCallback callback) {
        TrueCallerManager.callback = null;
        TrueCallerManager.callback = callback;
    }

    public static void requestVerification(String phoneNumber) {
        if (instance == null) {
            throw new IllegalStateException("Please call #TrueCallerManager#getInstance()");
        }

        TrueCallerManager.phoneNumber = phoneNumber;
        logEvent("TrueSDK Request Verification", "PhoneNumber:" + phoneNumber);
        // Region code "IN" is fixed; the number is passed as given.
        TrueSDK.getInstance().requestVerification("IN", phoneNumber, verificationCallback);
    }

    public static void verifyOtp(String otp) {
        if (instance == null) {
            throw new IllegalStateException("Please call TrueCallerManager.getInstance()");
        }

        logEvent("TrueSDK Verify OTP", null);
        BasicUserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // The profile carries only first and last name from the session, so getUserInfo must
        // return a user here.
        TrueProfile trueProfile = new TrueProfile.Builder(userInfo.getFirstName(), userInfo.getLastName())
                .build();
        TrueSDK.getInstance().verifyOtp(trueProfile, otp, verificationCallback);
    }

    /**
     * One static listener shared by requestVerification and verifyOtp, created when the class
     * loads.
     */
    private static OtpCallback verificationCallback =
            new OtpCallback() {
                @Override
                public void onOtpSuccess(int mode, String accessToken) {
                    // Mode 1 reports the OTP as sent and mode 2 as verified with the access token;
                    // any other mode, or a null callback, is ignored without logging.
                    if (1 == mode && callback != null) {
                        logEvent("TrueSDK OTP Sent", null);
                        callback.onOtpSent();
                    }
                    else if (2 == mode && callback != null) {
                        logEvent("TrueSDK OTP Verified", null);
                        callback.onOtpVerified(accessToken);
                    }
                }

                @Override
                public void onOtpFailure(int i, TrueException exception) {
                    logEvent("TrueSDK OTP Failed", "OTP Failed Mode:" +
                            i + " Exception:" + exception.getExceptionMessage());
                    if(callback!=null) {
                        callback.onVerificationFailed(22);
                    }
                }
            };

    /**
     * Errors while building or sending attributes are printed and swallowed, so analytics never
     * interrupts verification. Example: logging "TrueSDK Verify OTP" with no session user and no
     * extra sends only mobile_no.
     */
    private static void logEvent(String eventName, String extra) {
        try {
            BasicUserInfo userInfo = SessionManager.getInstance().getUserInfo();
            JSONObject attributes = new JSONObject();
            if (userInfo != null) {
                attributes.put("email", userInfo.getEmailId());
            }
            attributes.put("mobile_no", phoneNumber);
            if (extra != null) {
                attributes.put("message", extra);
            }
            EventlyFacade.logEventWithAttributes(eventName, attributes);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
