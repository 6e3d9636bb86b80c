/*
 * Turns app actions and profile objects into calls on one shared AnalyticsDispatcher, and picks
 * for each call which tracker group receives it, such as sessionTrackers, allTrackers,
 * primaryTrackers, secondaryTrackers or eventTrackers. init must run first because it fills the
 * static fields that every other method reads. Most methods wrap their work in a try block that
 * passes any Exception to Crashlytics.logException, so a call made before init is logged there
 * instead of reaching the caller. Event methods send a fixed or built label, while the profile
 * setters send key/value pairs and then close a session group. setCookieProperties splits a
 * BigCookie into calls on the per-section setters.
 */
package com.zalridex.belleria.app.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.ESign;
import com.zalridex.belleria.app.business.model.FinanceHistory;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.Language;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.business.model.MonthlyIncome;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.business.model.config.faq.Category;
import com.zalridex.belleria.app.business.model.config.faq.Question;
import com.zalridex.belleria.app.session.LoginProvider;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvents {

    /**
     * Set by init and shared by every method. It is null until init runs: logAppReferrer and
     * logReferrerSet check for that explicitly, and the other methods rely on their catch block.
     */
    private static AnalyticsDispatcher analyticsManager;
    /**
     * Application Context stored by init. Only setGoogleUserProperties reads it, to look up the
     * device ID through AdvertisingIdHelper.
     */
    private static Context appContext;


    /**
     * Builds a one-entry HashMap for events that carry a single parameter, used for the
     * transaction, promo code and referrer events. HashMap accepts a null key or value, so a null
     * argument still produces a map. If anything throws, it is logged and null is returned, and
     * callers pass that result straight on to trackEventWithParams.
     */
    private static Map<String, Object> createSingleEntryMap(String key, Object value) {

        try {

            Map<String, Object> params = new HashMap<>(1);
            params.put(key, value);

            return params;

        } catch (Exception e) { Crashlytics.logException(e); }

        return null;

    }


    /**
     * Must run before any other method here. It keeps the Context, gets the dispatcher from
     * getInstance with a null second argument, and then calls trackUserProperties on allTrackers
     * with a null map. The cast on null selects the Map overload. Unlike most methods in this
     * class it has no try block, so a failure here reaches the caller.
     */
    public static void init(Context context) {

        appContext = context;

        analyticsManager = AnalyticsDispatcher.getInstance(context, null);

        analyticsManager.trackUserProperties( (Map<String, Object>) null,
                analyticsManager.allTrackers );

    }

    public static void stubScreenEvent(String screenName) {}

    public static void logScreenEvent(String screenName) {

        stubScreenEvent(screenName);

    }

    /**
     * Hands the name, parameters and caller-chosen trackers straight to trackEventWithParams. The
     * varargs let a caller target any subset of tracker groups, and an Exception is logged rather
     * than thrown.
     */
    public static void logEventWithParams(String eventName, Map<String, Object> eventParams,
                                         AnalyticsTracker... trackers) {

        try {
            analyticsManager.trackEventWithParams(eventName, eventParams, trackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * Delegates to logEventWithParams, which already catches Exception itself, so what the caller
     * sees is the same as calling that method directly.
     */
    public static void logEventQuietly(String eventName, Map<String, Object> eventParams,
                                          AnalyticsTracker... trackers) {

        try {
            logEventWithParams(eventName, eventParams, trackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    public static void stubScreenView(String screenName) {}

    public static void logScreenView(String screenName) {

        stubScreenView(screenName);

    }

    /**
     * Sends pageName as a plain event to the given trackers, and passes it to logScreenView only
     * when log_screen is true. Both calls sit in one try, so if trackEvent throws, the screen view
     * is skipped.
     */
    public static void logPageWithOptionalScreen(String pageName, boolean log_screen,
                                                 AnalyticsTracker... trackers) {

        try {

            analyticsManager.trackEvent(pageName, trackers);

            if (log_screen) logScreenView(pageName);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    // General and Basic Framework / User Interface page tracking

    // Screen View Events

    public static void logRawEvent(String eventLabel) {

        // Sends any caller-supplied label to sessionTrackers only, with no screen view.
        try {
            analyticsManager.trackEvent(eventLabel, analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * Most page-view methods below follow one pattern: trackEvent with a fixed name, then the same
     * name passed to logScreenView. Because both calls share one try, a failure in trackEvent
     * skips the screen view. This one uses sessionTrackers.
     */
    public static void logLoginPageView() {

        try {
            analyticsManager.trackEvent("Login Page View", analyticsManager.sessionTrackers);
            logScreenView("Login Page View");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logGoogleSignupPageView() {

        try {
            analyticsManager.trackEvent("Google Signup Page View", analyticsManager.sessionTrackers);
            logScreenView("Google Signup Page View");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logAccountConfirmationPageView() {

        try {
            analyticsManager.trackEvent("Sign Up Account Confirmation Page View",
                    analyticsManager.sessionTrackers);
            logScreenView("Sign Up Account Confirmation Page View");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logESignPageView() {

        try {
            analyticsManager.trackEvent("eSign Page View", analyticsManager.sessionTrackers);
            logScreenView("eSign Page View");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * The Edit variants for bank info and OTP go to allTrackers, while the matching Locked
     * variants go to sessionTrackers only.
     */
    public static void logBankInfoEdit() {

        try {
            analyticsManager.trackEvent("Bank Info Edit", analyticsManager.allTrackers);
            logScreenView("Bank Info Edit");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logBankInfoLocked() {

        try {
            analyticsManager.trackEvent("Bank Info Locked", analyticsManager.sessionTrackers);
            logScreenView("Bank Info Locked");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logOtpEdit() {

        try {
            analyticsManager.trackEvent("OTP Verification Edit", analyticsManager.allTrackers);
            logScreenView("OTP Verification Edit");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logOtpLocked() {

        try {
            analyticsManager.trackEvent("OTP Verification Locked", analyticsManager.sessionTrackers);
            logScreenView("OTP Verification Locked");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Goes through logPageWithOptionalScreen to sessionTrackers and logs a screen only for names
     * ending in " Edit". For example, "Bank Info Edit" gets a screen view and "Bank Info Locked"
     * does not. pageName must be non-null because endsWith runs outside any try.
     */
    public static void logPageView(String pageName) {

        boolean shouldLogScreen = pageName.endsWith(" Edit");
        logPageWithOptionalScreen(pageName, shouldLogScreen, analyticsManager.sessionTrackers);

    }


    public static void logEmploymentTypeSelected() {

        try {
            analyticsManager.trackEvent("Employment Type Action Selected",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Goes to allTrackers, while the Limit Increase Intro method just below sends to
     * sessionTrackers only.
     */
    public static void logNetBankingIntroduction() {

        try {
            analyticsManager.trackEvent("Net Banking Introduction", analyticsManager.allTrackers);
            logScreenView("Net Banking Introduction");
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    public static void logLimitIncreaseIntro() {

        try {
            analyticsManager.trackEvent("Limit Increase Intro", analyticsManager.sessionTrackers);
            logScreenView("Limit Increase Intro");
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * Builds the label from the status: if getStatus returns DONE, the label is "ESign Status :
     * DONE". That label goes to trackEventOnce on sessionTrackers and is also sent as the value of
     * the fixed "ESign Status" key to primaryTrackers. endSession then closes the sessionTrackers
     * group. A null eSign throws inside the try and is only logged.
     */
    public static void logESignStatus(ESign eSign) {

        try {

            String sign_label = "ESign Status : " + eSign.getStatus();
            analyticsManager.trackEventOnce(sign_label, analyticsManager.sessionTrackers);
            analyticsManager.trackEventWithValue("ESign Status", sign_label, analyticsManager.primaryTrackers);
            analyticsManager.endSession(analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Each pre-approval card method sends one fixed label through trackEventOnce to
     * sessionTrackers. The label alone tells ERROR, WAITING, ON HOLD, APPROVED and REJECTED apart.
     */
    public static void logPreApprovalErrorCard() {

        try {
            analyticsManager.trackEventOnce("Pre-Approval Response ERROR Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    public static void logPreApprovalWaitingCard() {

        try {
            analyticsManager.trackEventOnce("Pre-Approval Response WAITING Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logPreApprovalOnHoldCard() {

        try {
            analyticsManager.trackEventOnce("Pre-Approval Response ON HOLD Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logPreApprovalApprovedCard() {

        try {
            analyticsManager.trackEventOnce("Pre-Approval Response APPROVED Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logPreApprovalRejectedCard() {

        try {
            analyticsManager.trackEventOnce("Pre-Approval Response REJECTED Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Same pattern as the pre-approval card methods, but the labels carry a "Loan Response"
     * prefix.
     */
    public static void logLoanErrorCard() {

        try {
            analyticsManager.trackEventOnce("Loan Response ERROR Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    public static void logLoanWaitingCard() {

        try {
            analyticsManager.trackEventOnce("Loan Response WAITING Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logLoanOnHoldCard() {

        try {
            analyticsManager.trackEventOnce("Loan Response ON HOLD Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logLoanApprovedCard() {

        try {
            analyticsManager.trackEventOnce("Loan Response APPROVED Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    public static void logLoanRejectedCard() {

        try {
            analyticsManager.trackEventOnce("Loan Response REJECTED Card",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Reads the isCheckKycStatusUpdate flag from the application preferences and sends the boolean
     * itself as the value of "Waiting for KYC". The event is therefore sent whether the flag is
     * true or false.
     */
    public static void logKycWaiting() {

        try {

            boolean show_kyc_card = MTApplication.getInstance()
                    .getPreferences()
                    .isCheckKycStatusUpdate();

            analyticsManager.trackEventWithValue("Waiting for KYC", show_kyc_card,
                    analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logLoanApprovedDetails() {

        try {
            analyticsManager.trackEvent("Loan Approved Details", analyticsManager.allTrackers);
            logScreenView("Loan Approved Details");
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    public static void logNetBankingSelector() {

        try {
            analyticsManager.trackEvent("Net Banking Selector", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logNetBankingPerfios() {

        try {
            analyticsManager.trackEvent("Net Banking Perfios", analyticsManager.allTrackers);
            logScreenView("Net Banking Perfios");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Sends the ID as the single "Transaction ID" parameter, and only to secondaryTrackers. A null
     * ID is stored as a null map value.
     */
    public static void logPerfiosTransaction(String transactionId) {

        try {
            analyticsManager.trackEventWithParams("Perfios Transaction",
                    createSingleEntryMap("Transaction ID", transactionId),
                    analyticsManager.secondaryTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logNetBankingResult() {

        try {
            analyticsManager.trackEvent("Net Banking Result", analyticsManager.allTrackers);
            logScreenView("Net Banking Result");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logNetBankingUploadDetails() {

        try {
            analyticsManager.trackEvent("Net Banking Upload Details",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logNetBankingUploadLink() {

        try {
            analyticsManager.trackEvent("Net Banking Upload Link",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logNetBankingCancelled() {

        try {
            analyticsManager.trackEvent("Net Banking Cancelled", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logNetBankingExplanation() {

        try {
            analyticsManager.trackEvent("Net Banking Explanation", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Maps the action code to a label: 0 gives "Net Banking Login" and 1 gives "Statement Upload".
     * The label is then sent as the value of "Net Banking Submission" to sessionTrackers. The two
     * codes are final local constants, which is what lets them serve as case labels.
     */
    public static void logNetBankingSubmission(int action) {

        final int LOGIN_TYPE_COMPUTED = 0;
        final int LOGIN_TYPE_UPLOADED = 1;

        try {

            String event_label = "";

            switch (action) {
                case LOGIN_TYPE_COMPUTED: event_label = "Net Banking Login"; break;
                case LOGIN_TYPE_UPLOADED: event_label = "Statement Upload"; break;
            }

            analyticsManager.trackEventWithValue("Net Banking Submission", event_label, analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * The three doubles are autoboxed into the Object map and sent as the parameters of a single
     * event to allTrackers. Because the event is sent before logDeviceInfo, a failure in
     * trackEventWithParams also skips the device info.
     */
    public static void logFundTransferSuccess(double ftRatio, double atRatio, double tatUnits) {

        try {

            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("Transferred to Approved ratio", ftRatio);
            eventParams.put("Available to Approved ratio", atRatio);
            eventParams.put("Transferred Amount Units", tatUnits);

            analyticsManager.trackEventWithParams("Fund Transfer Success Metrics",
                    eventParams, analyticsManager.allTrackers);

            // This also sends device info if it has not been sent yet, which marks it as
            // logged.
            logDeviceInfo();

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    // App Navigation-based Events ("Click Stream" Actions)

    public static void logFirstLaunch() {

        try {
            analyticsManager.trackEvent("First Launch", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Puts the config ID into the event name, so an ID of 7 gives "Media Launched: Id = 7" and
     * each media item becomes a separate event name. A null config throws inside the try and is
     * only logged.
     */
    public static void logMediaLaunched(MediaViewConfig config) {

        try {

            String event_label = "Media Launched: Id = " + config.getId();
            analyticsManager.trackEvent(event_label, analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * Reports the language ID twice to sessionTrackers: once as the "Language" parameter of
     * "Language Selected" and once as the value of the "Language" key.
     */
    public static void logLanguageSelected(Language language) {

        try {

            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("Language", language.getId());

            analyticsManager.trackEventWithParams("Language Selected",
                    eventParams, analyticsManager.sessionTrackers);

            analyticsManager.trackEventWithValue("Language", language.getId(),
                    analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * The same rating and text go into the parameters of one "User Rating" event and also into
     * separate "Rating" and "Feedback" values, all on sessionTrackers. If an earlier call throws,
     * the later ones are skipped.
     */
    public static void logUserFeedback(UserFeedback feedback) {

        try {

            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("Rating", feedback.getRating());
            eventParams.put("Feedback", feedback.getFeedback());

            analyticsManager.trackEventWithParams("User Rating", eventParams,
                    analyticsManager.sessionTrackers);

            analyticsManager.trackEventWithValue("Rating", feedback.getRating(),
                    analyticsManager.sessionTrackers);

            analyticsManager.trackEventWithValue("Feedback", feedback.getFeedback(),
                    analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Records the category and question IDs as parameters. Both arguments must be non-null, or the
     * event is skipped and the NullPointerException is logged.
     */
    public static void logFaqAnswerView(Category category, Question question) {

        try {

            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("Category", category.getId());
            eventParams.put("Question", question.getId());

            analyticsManager.trackEventWithParams("FAQ Answer Page View", eventParams,
                    analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    // Action-based Session, Signup and Login / Social Events

    public static void logLogout() {

        // resumeSession on sessionTrackers runs first, and only then is the Logout event sent to
        // allTrackers.
        try {
            analyticsManager.resumeSession(analyticsManager.sessionTrackers);
            analyticsManager.trackEvent("Logout", analyticsManager.allTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * Pauses the session on allTrackers, then sends a label chosen by provider, for example GOOGLE
     * gives "Login : Google", with the OAuth ID as its only parameter. Next it sends the "Flavor
     * Partner" value without a tracker argument. Last it calls logDeviceInfo, which returns at
     * once after the first successful sync.
     */
    public static void logLogin(LoginProvider provider, String oAuthID) {

        try {

            analyticsManager.pauseSession(analyticsManager.allTrackers);
            String loginLabel = null;

            switch (provider) {
                case GOOGLE: loginLabel = "Login : Google"; break;
                case FACEBOOK: loginLabel = "Login : Facebook"; break;
            }

            HashMap<String, Object> loginParams = new HashMap<>();
            loginParams.put("OAuth ID", oAuthID);

            analyticsManager.trackEventWithParams(loginLabel, loginParams,
                    analyticsManager.allTrackers);

            analyticsManager.trackEventWithValue( "Flavor Partner",
                    "samplefin" );

            logDeviceInfo();

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Reads the OAuth type and ID from the SessionManager user info and converts the type with
     * LoginProvider.fromString before calling logLogin. A null user info throws inside the try and
     * is only logged.
     */
    public static void startLogin() {

        try {

            BasicUserInfo basicUserInfo = SessionManager.getInstance().getUserInfo();

            String oauthType = basicUserInfo.getOauthType();
            String oauthId   = basicUserInfo.getOauthId();

            logLogin(LoginProvider.fromString(oauthType), oauthId);

        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * Sends brand, model and OS version to secondaryTrackers. The preferences flag is set to true
     * only after all three calls succeed, so if one throws the flag stays false and the next call
     * sends them again. The version text joins release and API level, so release 10 on API 29
     * gives "10 (29)". The flag check runs before the try, so a failure reading preferences
     * reaches the caller.
     */
    public static void logDeviceInfo() {

        if ( MTApplication.getInstance()
                .getPreferences()
                .isDeviceInfoSynced() ) return;

        try {

            analyticsManager.trackEventWithValue("Android Brand", Build.BRAND,
                    analyticsManager.secondaryTrackers);

            analyticsManager.trackEventWithValue("Android Model", Build.MODEL,
                    analyticsManager.secondaryTrackers);

            String release = Build.VERSION.RELEASE,
                    api_level = String.valueOf(Build.VERSION.SDK_INT),
                    android_version = release + " (" + api_level + ")";

            analyticsManager.trackEventWithValue("Android OS Version", android_version,
                    analyticsManager.secondaryTrackers);

            MTApplication.getInstance()
                    .getPreferences().setDeviceInfoSynced(true);

        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * Starts a session on allTrackers and sends the sign-up label chosen by provider. It then
     * calls logLogin, which pauses the session on allTrackers and sends the login events. The
     * sign-up event is therefore sent before the login events.
     */
    public static void logSignUp(LoginProvider provider, String oAuthID) {

        try {

            analyticsManager.startSession(analyticsManager.allTrackers);
            String signUpLabel = null;

            switch (provider) {
                case GOOGLE: signUpLabel = "Sign Up : Google"; break;
                case FACEBOOK: signUpLabel = "Sign Up : Facebook"; break;
            }

            analyticsManager.trackEvent(signUpLabel, analyticsManager.allTrackers); logLogin(provider, oAuthID);

            // Dispatch sign up and preceding login event immediately
            EventlyFacade.flush();

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Sends a generic "Sign Up" event to allTrackers, then reads the stored OAuth type and ID and
     * hands them to logSignUp.
     */
    public static void startSignUp() {

        analyticsManager.trackEvent("Sign Up", analyticsManager.allTrackers);

        try {

            BasicUserInfo basicUserInfo = SessionManager.getInstance().getUserInfo();

            String oauthType = basicUserInfo.getOauthType();
            String oauthId   = basicUserInfo.getOauthId();

            logSignUp(LoginProvider.fromString(oauthType), oauthId);

        } catch (Exception e) { Crashlytics.logException(e); }

    }

    /**
     * Ends the session on allTrackers. setGoogleUserProperties and setCustomerProperties call it
     * as their last step.
     */
    public static void flush() { analyticsManager.endSession(analyticsManager.allTrackers); }

    /**
     * The session start and end hooks act only on sessionTrackers, while flush ends the session on
     * allTrackers.
     */
    public static void onSessionStart() {

        try {
            analyticsManager.startSession(analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    public static void onSessionEnd() {

        try {
            analyticsManager.endSession(analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    // App Interaction Events

    public static void logPasscodeSet() {

        try {
            analyticsManager.trackEvent("Passcode Set", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Sends each entry as a key/value pair to sessionTrackers and then ends that session group. A
     * null map, or one with no keys, returns before anything is sent, so endSession is not called.
     * Entries are sent in the map's own iteration order.
     */
    public static void logPropertyMap(Map<String, ?> propertyMap) {

        if (propertyMap == null) return;

        try {

            if (propertyMap.keySet().isEmpty()) return;

            for (String key : propertyMap.keySet())
                analyticsManager.trackEventWithValue(key, propertyMap.get(key),
                        analyticsManager.sessionTrackers);

            analyticsManager.endSession(analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * The promo code is sent twice to sessionTrackers: as the parameter of "Promo Code Validated"
     * and as the value of the "Promo Code" key.
     */
    public static void logPromoCodeValidated(String promoCode) {

        try {

            analyticsManager.trackEventWithParams("Promo Code Validated",
                    createSingleEntryMap("Promo Code", promoCode),
                    analyticsManager.sessionTrackers);

            analyticsManager.trackEventWithValue("Promo Code", promoCode,
                    analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Appends the outcome to the label: true gives "Play Store Prompt Dialog : Redirected" and
     * false gives "Play Store Prompt Dialog : Cancelled".
     */
    public static void logPlayStorePrompt(boolean doRedirect) {

        try {

            String event_label = "Play Store Prompt Dialog : ";
            event_label += doRedirect? "Redirected" : "Cancelled";
            analyticsManager.trackEvent(event_label, analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    // Session Referrers

    public static void logAppReferrer(String referrerName) {

        // Unlike most methods here, this one checks for a dispatcher that init has not set and
        // writes a Crashlytics.log breadcrumb instead of reaching the catch. Otherwise it sends
        // the referrer as the "App Referrer" value and ends the session on sessionTrackers.
        try {

            if (analyticsManager == null) {
                Crashlytics.log("IllegalState: Attempt to use Analytics Provider " +
                        "Manager instance before initialization");
                return;
            }

            analyticsManager.trackEventWithValue("App Referrer", referrerName,
                    analyticsManager.sessionTrackers);
            analyticsManager.endSession(analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logReferrerSet(String referrerName) {

        try {

            // Same init guard as logAppReferrer. Here the referrer goes in as the parameter of
            // "Referrer Set", and no session is ended.
            if (analyticsManager == null) {
                Crashlytics.log("IllegalState: Attempt to use Analytics Provider " +
                        "Manager instance before initialization");
                return;
            }

            analyticsManager.trackEventWithParams("Referrer Set",
                    createSingleEntryMap("App Referrer", referrerName),
                    analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    // Enroll / Signup / Debit Transaction / User Interaction Events

    public static void setGoogleUserProperties(GoogleSignInAccount googleSignInAccount) {

        // Returns at once for a null account. Otherwise it sends the device ID and email tag to
        // eventTrackers and sets "Customer ID" to "Unregistered". It then splits the display name
        // for primaryTrackers, passes the email to setUserId on a separate tracker group, and ends
        // with flush.
        if (googleSignInAccount == null) return;

        try {

            analyticsManager.trackEventWithValue("Device ID",
                    AdvertisingIdHelper.getDeviceId( appContext ),
                    analyticsManager.eventTrackers);

            analyticsManager.trackEventWithValue("Flavor Partner", "samplefin");

            analyticsManager.addTag(googleSignInAccount.getEmail(),
                    analyticsManager.eventTrackers);

            // Customer ID stays Unregistered until a customer record is known
            analyticsManager.trackEventWithValue("Customer ID", "Unregistered",
                    analyticsManager.eventTrackers);

            String full_name = googleSignInAccount.getDisplayName();

            String first_name = null;
            String last_name = null;

            if (! TextUtils.isEmpty(full_name) )
            {
                // Splitting on single spaces keeps the first and last pieces, so "X Y Z" gives
                // first X and last Z, and a one-word name gives that word for both. A name made
                // only of spaces splits to an empty array, and the length check then leaves both
                // names null.
                String[] name = full_name.split(" ");

                if (name.length > 0) {
                    first_name = name[0];
                    last_name = name[name.length - 1];
                }
            }

            // The name pieces go to primaryTrackers through setUserProperty, setReferrer and
            // setScreenName, in that order. When the display name is empty, all three receive
            // null.
            analyticsManager.setUserProperty(first_name,
                    analyticsManager.primaryTrackers);

            analyticsManager.setReferrer(last_name,
                    analyticsManager.primaryTrackers);

            analyticsManager.setScreenName(full_name,
                    analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Build Variant", "samplefinProduction release",
                    analyticsManager.primaryTrackers);

            analyticsManager.setUserId(googleSignInAccount.getEmail(),
                    analyticsManager.appsFlyerTrackers);

            // flush ends the session on allTrackers only after every property above has been sent.
            flush();

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void placeholderOne() {}


    public static void placeholderTwo() {}


    // Loan Application and Inclusive Modules

    public static void logApplicationSubmitted() {

        // Submission milestones like this one go to allTrackers, while browsing events such as Get
        // Money Clicked go only to sessionTrackers.
        try {
            analyticsManager.trackEvent("Application Submitted", analyticsManager.allTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }

    public static void logPreApprovalApplicationSubmitted() {

        try {
            analyticsManager.trackEvent("Pre-Approval Application Submitted",
                    analyticsManager.allTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logGetMoneyClicked() {

        try {
            analyticsManager.trackEvent("Get Money Clicked", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logApplicationReview() {

        try {
            analyticsManager.trackEvent("Application Review", analyticsManager.sessionTrackers);
            logScreenView("Application Review");
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logGetCashSelected() {

        try {
            analyticsManager.trackEvent("Get Cash Selected", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Appends the source to the event name, so a source of "Wallet" gives "Fund Transfer :
     * Wallet".
     */
    public static void logFundTransfer(String sourceName) {

        try {
            analyticsManager.trackEvent("Fund Transfer : " + sourceName,
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logApplicationStatusView() {

        try {
            analyticsManager.trackEvent("Application Status Page",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logCreditLineConfirmation() {

        try {
            analyticsManager.trackEvent("Credit Line Confirmation", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }
    /**
     * Sends the reason twice to allTrackers: inside the event name, so a reason of AGE gives "Qual
     * Blocked : AGE", and as the value of the fixed "Qual Blocked" key.
     */
    public static void logQualBlocked(String rejectedFor) {

        try {
            analyticsManager.trackEvent("Qual Blocked : " + rejectedFor, analyticsManager.allTrackers);
            analyticsManager.trackEventWithValue("Qual Blocked", rejectedFor, analyticsManager.allTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logTransactionsListView() {

        try {
            analyticsManager.trackEvent("Transactions List View", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logApsiGenerated() {

        try {
            analyticsManager.trackEvent("APSI Generated", analyticsManager.allTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logBankerApprovalAccepted() {

        try {
            analyticsManager.trackEvent("Banker Approval Accepted", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logBankFormalitiesCompleted() {

        try {
            analyticsManager.trackEvent("Bank Formalities Completed", analyticsManager.allTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logEmiListView() {

        try {
            analyticsManager.trackEvent("EMI List View", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logBillAmountView() {

        try {
            analyticsManager.trackEvent("Bill Amount View", analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * The source and reference number travel as two parameters of a single event on
     * sessionTrackers.
     */
    public static void logTransactionTagSheet(String source, String mtRefNum) {

        try {

            HashMap<String, Object> sheetParams = new HashMap<>();
            sheetParams.put("Source", source);
            sheetParams.put("MT Ref No", mtRefNum);

            analyticsManager.trackEventWithParams("Transaction Tag BottomSheet", sheetParams,
                    analyticsManager.sessionTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logAadhaarSkipped() {

        try {
            analyticsManager.trackEvent("Aadhaar Confirmation Skipped",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    public static void logMonthlyIncomeSubmitted() {

        try {
            analyticsManager.trackEvent("Monthly Income Value Submitted",
                    analyticsManager.sessionTrackers);
        } catch (Exception e) { Crashlytics.logException(e); }

    }


    // Customer Profile / Attributes Events

    public static void setCustomerProperties(Customer customer) {

        // Returns at once for a null customer. The email tag, customer ID and phone go to
        // eventTrackers unconditionally. First name, last name, city and marital status reach
        // primaryTrackers only when non-empty.
        if (customer == null) return;

        try
        {
            analyticsManager.addTag(customer.getEmail(),
                    analyticsManager.eventTrackers);

            analyticsManager.trackEventWithValue("Customer ID",
                    customer.getCustomerId(), analyticsManager.eventTrackers);

            analyticsManager.setPhone( customer.getPhone(),
                    analyticsManager.eventTrackers );


            if ( ! TextUtils.isEmpty(customer.getFirstName()) )
                analyticsManager.setUserProperty(customer.getFirstName(),
                        analyticsManager.primaryTrackers);


            if ( ! TextUtils.isEmpty(customer.getLastName()) )
                analyticsManager.setReferrer(customer.getLastName(),
                        analyticsManager.primaryTrackers);


            // Requires both parts, so first A and last B give the screen name "A B"; if either is
            // empty, no screen name is set.
            if ( ! TextUtils.isEmpty(customer.getFirstName())
                      && ! TextUtils.isEmpty(customer.getLastName()) )
            {

                analyticsManager.setScreenName(
                        customer.getFirstName() + " " + customer.getLastName(),
                        analyticsManager.primaryTrackers);
            }

            if ( ! TextUtils.isEmpty(customer.getCurrentCity()) )
                analyticsManager.trackEventWithValue("Current City", customer.getCurrentCity(),
                        analyticsManager.primaryTrackers);


            if ( ! TextUtils.isEmpty(customer.getMaritalstatus()) )
                analyticsManager.trackEventWithValue("Marital Status",
                        customer.getMaritalstatus(), analyticsManager.primaryTrackers);


            // Reads the graph version from the application and sends it as text. If the version is
            // null, toString throws, flush is skipped, and the exception is logged.
            analyticsManager.trackEventWithValue("Graph Version",
                    MTApplication.getInstance().getGraphVersion().toString(),
                    analyticsManager.primaryTrackers);

            // Ends the session on allTrackers, whereas the other section setters end it on
            // primaryTrackers only.
            flush();

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Returns at once for a null card. Address fields are sent only when an address exists, but
     * the other work fields are sent even when null. Both experience durations are reported in
     * months through getTotalMonths, each only when its duration object is present. The method
     * finishes with endSession on primaryTrackers.
     */
    public static void setBusinessProperties(BusinessCard businessCard) {

        if (businessCard == null) return;

        try {

            if (businessCard.getAddress() != null) {

                analyticsManager.trackEventWithValue("Work City", businessCard.getAddress().getCity(),
                        analyticsManager.primaryTrackers);

                analyticsManager.trackEventWithValue("Work State", businessCard.getAddress().getState(),
                        analyticsManager.primaryTrackers);

                analyticsManager.trackEventWithValue("Work Pincode", businessCard.getAddress().getPincode(),
                        analyticsManager.primaryTrackers);

                // Joins the two address lines with a comma and a space, so lines L1 and L2 give
                // "L1, L2". A null second line appears as the text null because of string
                // concatenation.
                analyticsManager.trackEventWithValue("Work Address", businessCard.getAddress().getAddressLine1()
                        + ", " + businessCard.getAddress().getAddressLine2(), analyticsManager.primaryTrackers);
            }

            analyticsManager.trackEventWithValue("Office Email", businessCard.getWorkEmail(),
                    analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Company Name", businessCard.getCompanyName(),
                    analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Company Type", businessCard.getCompanyType(),
                    analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Employment Type", businessCard.getEmploymentType(),
                    analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Job Title", businessCard.getJobTitle(),
                    analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Job Type", businessCard.getJobType(),
                    analyticsManager.primaryTrackers);


            if (businessCard.getCurrentExperienceDuration() != null)
                analyticsManager.trackEventWithValue("Duration Work Current",
                        businessCard.getCurrentExperienceDuration().getTotalMonths(),
                        analyticsManager.primaryTrackers);


            if (businessCard.getTotalExperienceDuration() != null)
                analyticsManager.trackEventWithValue("Duration Work Total",
                        businessCard.getTotalExperienceDuration().getTotalMonths(),
                        analyticsManager.primaryTrackers);


            analyticsManager.endSession(analyticsManager.primaryTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Follows the same shape as setBusinessProperties for the residence. Address fields are sent
     * only when an address exists, residence type is sent regardless, and each duration is sent in
     * months when present. It then ends the session on primaryTrackers.
     */
    public static void setHomeProperties(Home home) {

        if (home == null) return;

        try {

            if (home.getAddress() != null) {

                analyticsManager.trackEventWithValue("Residence City",
                        home.getAddress().getCity(), analyticsManager.primaryTrackers);

                analyticsManager.trackEventWithValue("Residence State",
                        home.getAddress().getState(), analyticsManager.primaryTrackers);

                analyticsManager.trackEventWithValue("Residence Pincode",
                        home.getAddress().getPincode(), analyticsManager.primaryTrackers);

                analyticsManager.trackEventWithValue("Residence Address", home.getAddress().getAddressLine1()
                        + ", " + home.getAddress().getAddressLine2(), analyticsManager.primaryTrackers);
            }

            analyticsManager.trackEventWithValue("Residence Type", home.getResidenceType(),
                    analyticsManager.primaryTrackers);

            if (home.getCurrentAddressDuration() != null)
                analyticsManager.trackEventWithValue("Duration Residence Current",
                        home.getCurrentAddressDuration().getTotalMonths(),
                        analyticsManager.primaryTrackers);

            if (home.getCurrentCityDuration() != null)
                analyticsManager.trackEventWithValue("Duration Residence City",
                        home.getCurrentCityDuration().getTotalMonths(),
                        analyticsManager.primaryTrackers);

            analyticsManager.endSession(analyticsManager.primaryTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Returns at once for a null card. setCookieProperties calls this right after
     * setCustomerProperties, so these name values are sent after the customer's name values
     * through the same three setters on primaryTrackers.
     */
    public static void setAadhaarProperties(AadhaarCard aadhaarCard) {

        if (aadhaarCard == null) return;

        try
        {
            analyticsManager.setUserProperty(aadhaarCard.getFirstName(),
                    analyticsManager.primaryTrackers);

            analyticsManager.setReferrer(aadhaarCard.getLastName(),
                    analyticsManager.primaryTrackers);

            // middle_name starts as a single space so there is always a separator. First A, middle
            // M and last B give "A M B", and with no middle name the result is "A B".
            String middle_name = " ";

            if (! TextUtils.isEmpty(aadhaarCard.getMiddleName()))
                middle_name += aadhaarCard.getMiddleName() + " ";

            String full_name = aadhaarCard.getFirstName() + middle_name
                    + aadhaarCard.getLastName();

            analyticsManager.setScreenName(full_name, analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Gender", aadhaarCard.getGender(),
                    analyticsManager.primaryTrackers);

            String status = aadhaarCard.getStatus();

            // A null or empty status is reported as "Unknown" rather than sent as is.
            if ( TextUtils.isEmpty(status) ) status = "Unknown";

            analyticsManager.trackEventWithValue("Aadhaar Status", status,
                    analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Date of Birth", aadhaarCard.getDateOfBirth(),
                    analyticsManager.primaryTrackers);


            // Uses the same residence city, state and pincode keys as setHomeProperties. In
            // setCookieProperties the home values are sent after these.
            if (aadhaarCard.getAddress() != null)
            {
                analyticsManager.trackEventWithValue("Residence City",
                        aadhaarCard.getAddress().getCity(), analyticsManager.primaryTrackers);

                analyticsManager.trackEventWithValue("Residence State",
                        aadhaarCard.getAddress().getState(), analyticsManager.primaryTrackers);

                analyticsManager.trackEventWithValue("Residence Pincode",
                        aadhaarCard.getAddress().getPincode(), analyticsManager.primaryTrackers);
            }

            // Sends only whether raw XML is present, as a boolean, rather than the XML itself.
            analyticsManager.trackEventWithValue( "Aadhaar Scanned",
                    !TextUtils.isEmpty( aadhaarCard.getRawXml() ),
                    analyticsManager.primaryTrackers  );

            analyticsManager.endSession(analyticsManager.primaryTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Has no null check of its own. setCookieProperties calls it only with a non-null history, and
     * a null from any other caller throws inside the try and is logged.
     */
    public static void setFinanceProperties(FinanceHistory finHistory) {

        try {

            analyticsManager.trackEventWithValue("Loan Purpose",
                    finHistory.getLoanRequirementReason(), analyticsManager.primaryTrackers);

            analyticsManager.endSession(analyticsManager.primaryTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * The caller chooses the property name and the value comes from the status key. A null status
     * returns before anything is sent or ended.
     */
    public static void setLoanStatusProperty(String property_name, LoanStatus loanStatus) {

        if (loanStatus == null) return;

        try {

            analyticsManager.trackEventWithValue(property_name, loanStatus.getKey(),
                    analyticsManager.primaryTrackers);

            analyticsManager.endSession(analyticsManager.primaryTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * The approved and banker-approved amounts go to both sessionTrackers and primaryTrackers. The
     * pre-approval status goes to eventTrackers and the bank name to allTrackers. Each status
     * label embeds its status, so a loan status of X gives "Loan Status : X", and both labels go
     * through trackEventOnce on allTrackers. Only the primaryTrackers session is ended.
     */
    public static void setLoanResponseProperties(LoanResponse lResponse) {

        try {

            analyticsManager.trackEventWithValue("Loan Approved Amount", lResponse.getLoanAmount(),
                    analyticsManager.sessionTrackers);

            analyticsManager.trackEventWithValue("Loan Approved Banker Amount",
                    lResponse.getBankerApprovedAmount(), analyticsManager.sessionTrackers);

            analyticsManager.trackEventWithValue("Loan Approved Amount", lResponse.getLoanAmount(),
                            analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Loan Approved Banker Amount",
                    lResponse.getBankerApprovedAmount(), analyticsManager.primaryTrackers);

            analyticsManager.trackEventWithValue("Pre Approval Status", lResponse.getPreApprovalStatus(),
                    analyticsManager.eventTrackers);

            analyticsManager.trackEventWithValue("Partner Bank", lResponse.getBankName(), analyticsManager.allTrackers);

            String preapproval_label = "Pre Approval Status : " + lResponse.getPreApprovalStatus();
            analyticsManager.trackEventOnce(preapproval_label, analyticsManager.allTrackers);
            String loan_status_label = "Loan Status : " + lResponse.getLoanStatus();
            analyticsManager.trackEventOnce(loan_status_label, analyticsManager.allTrackers);

            analyticsManager.endSession(analyticsManager.primaryTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }


    /**
     * Passes each non-null section to its setter in a fixed order: customer, Aadhaar, income,
     * business, residence, loan response, finance. The overlapping name and residence keys are
     * therefore sent by the later setter after the earlier one. Each setter catches its own
     * exceptions, so a failing section does not stop the next. A null cookie returns at once, and
     * this method has no try of its own.
     */
    public static void setCookieProperties(BigCookie cookie) {

        if (cookie == null) return;

        if (cookie.getCustomer() != null)
            setCustomerProperties(cookie.getCustomer());

        if (cookie.getAadhaarCard() != null)
            setAadhaarProperties(cookie.getAadhaarCard());

        if (cookie.getMonthlyGrossIncome() != null)
            setMonthlyIncomeProperties(cookie.getMonthlyGrossIncome());

        if (cookie.getBusinessCard() != null)
            setBusinessProperties(cookie.getBusinessCard());

        if (cookie.getResidence() != null)
            setHomeProperties(cookie.getResidence());

        if (cookie.getLoanResponse() != null)
            setLoanResponseProperties(cookie.getLoanResponse());

        if (cookie.getFinanceHistory() != null)
            setFinanceProperties(cookie.getFinanceHistory());

    }


    /**
     * Sends each monthly income amount as a numbered property to primaryTrackers and then ends
     * that session group.
     */
    public static void setMonthlyIncomeProperties(MonthlyGrossIncome mIncome) {

        try {

            ArrayList<MonthlyIncome> monthly_incomes = mIncome.getMonthlyIncomes();

            // Returns without ending the session when there are no incomes. Otherwise three
            // incomes, for example, become "Monthly Income 1", "Monthly Income 2" and "Monthly
            // Income 3". A null mIncome throws on the line above inside the try and is only
            // logged.
            if ( ! mIncome.hasMonthlyIncomes() ) return;

            // Property names are numbered from 1
            for (int i = 0; i < mIncome.getMonthlyIncomes().size(); i++)
                analyticsManager.trackEventWithValue("Monthly Income " + String.valueOf(i + 1),
                        monthly_incomes.get(i).getAmount(), analyticsManager.primaryTrackers);

            analyticsManager.endSession(analyticsManager.primaryTrackers);

        } catch (Exception e) { Crashlytics.logException(e); }

    }

}
