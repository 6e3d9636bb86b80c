/*
 * Wraps the CyveRia SDK behind a lazily created singleton whose gate is a static referralEnabled
 * flag, refreshed from configuration in getInstance, combined with the build flavor. init starts
 * an SDK session with user details read from preferences, stores the returned user key, submits
 * any referrer code it receives, and caches the active campaign list. Other methods fetch
 * campaigns to launch GrowthHackActivity, submit referral codes, update user details and record
 * conversion events; every conversionEvent overload ends in the six-argument version. Until
 * getInstance runs, referralEnabled keeps its default false, and the gated methods return early.
 */
package com.zalridex.belleria.app.manager.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyveria.CyveRia;
import com.cyveria.CampaignDetail;
import com.cyveria.Constants;
import com.cyveria.UserDetails;
import com.cyveria.appviralityui.Utils;
import com.cyveria.appviralityui.activities.GrowthHackActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.LogoutObserver;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.ReferConfig;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.store.GcmPreferencesManager;
import com.zalridex.belleria.app.utils.ViewUtils;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazy singleton around the CyveRia SDK. Most calls return early unless isEnabled(), which
 * needs referral enabled in the configuration and the BelleRia flavor.
 */
public class CyveRiaManager {

    public static final int REFERRAL_CODE_MAX_LENGTH = 10;

    /**
     * Values passed as the source argument of startGrowthHackActivity and logged with the Growth
     * Hack Activity event.
     */
    public static final String SOURCE_QUAL_REFER_CARD = "Qual Refer Card";
    public static final String SOURCE_SHALLOW_LINK = "Shallow Link";
    public static final String SOURCE_QUAL_DASHBOARD = "Qual Dashboard";
    public static final String SOURCE_CM_DASHBOARD = "Credit Management Dashboard";
    public static final String SOURCE_FUND_TRANSFER_SUCCESS = "Fund Transfer Success Screen";
    public static final String SOURCE_QUAL_BLOCK_SCREEN = "Qual Block Screen";
    public static final String SOURCE_QUAL_APPLICATION_STATUS = "Qual Application Status";
    public static final String SOURCE_DEEP_LINK = "Deep Link";

    /**
     * Module ids passed to conversionEvent and forwarded to saveConversionEvent.
     */
    public static final String CONVERSION_EVENT_SIGN_UP = "PROFILE";
    public static final String CONVERSION_EVENT_NETBANKING_COMPLETE = "BANK_STMT";
    public static final String CONVERSION_EVENT_BANKER_APPROVAL = "BANK_APPRVL";
    public static final String CONVERSION_EVENT_BANKER_REJECT = "BANK_REJECT";
    public static final String CONVERSION_EVENT_TU_1_SUBMIT = "TU1_SUBMIT";
    public static final String CONVERSION_EVENT_TU_1_SUCCESS = "TU1_SUCCESS";
    public static final String CONVERSION_EVENT_TU_1_REJECT = "TU1_REJECT";
    public static final String CONVERSION_EVENT_TU_1_ERROR = "TU1_ERROR";
    public static final String CONVERSION_EVENT_TU_2_SUBMIT = "TU2_SUBMIT";
    public static final String CONVERSION_EVENT_TU_2_SUCCESS = "TU2_SUCCESS";
    public static final String CONVERSION_EVENT_TU_2_REJECT = "TU2_REJECT";
    public static final String CONVERSION_EVENT_TU_2_ERROR = "TU2_ERROR";

    /**
     * Recomputed on every getInstance call, and read by isEnabled, so it can change between calls.
     */
    public static boolean referralEnabled;

    /**
     * Has no members; it only labels parameters that take the SOURCE_ constants, just as
     * ConversionEvent labels the CONVERSION_EVENT_ ones.
     */
    public @interface GrowthHackActivityLaunchSource {
    }

    public @interface ConversionEvent {
    }

    private static final String TAG = "CyveRiaManager";

    private CyveRia mCyveRia;
    /**
     * Filled by the campaign callback started in init; null until that callback runs.
     */
    private ArrayList<CampaignDetail> mActiveCampaigns;
    private static CyveRiaManager sInstance;

    private AppDependencies getAppDependencies(Context context) {
        // Looks up the Hilt entry point on the application context to reach UserManager.
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    /**
     * The constructor runs only once. mCyveRia and the logout observer are set up only if
     * isEnabled() was true on the first getInstance() call.
     */
    private CyveRiaManager() {
        if (!CyveRiaManager.isEnabled()) {
            return;
        }
        mCyveRia = CyveRia.getInstance(MTApplication.getInstance());

        getAppDependencies(MTApplication.getInstance()).getUserManager().addLogoutObserver(new LogoutObserver() {

            @Override
            public void didLogout() {
                // Ends the CyveRia session whenever the app user logs out.
                mCyveRia.logout();
            }

            @Override
            public void onLogoutError() {
            }

            @Override
            public void willLogout() {

            }
        });
    }

    public static CyveRiaManager getInstance() {
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
         // Because this is recomputed on each call, configuration loaded after the first call can
         // switch the manager on.
         referralEnabled = appConfiguration != null && appConfiguration.isReferralEnabled();
        // Rebuilds the instance when the earlier one was created while disabled (no SDK handle)
        // and referral is now enabled; an enabled instance is kept even if referral is later
        // turned off.
        if (sInstance == null || (sInstance.mCyveRia == null && isEnabled())) {
            sInstance = new CyveRiaManager();
        }
        return sInstance;
    }

    private static boolean isEnabled() {
        // True only when referral is enabled and the build is the BelleRia flavor.
        return referralEnabled ? Build.isBelleRiaFlavor() : false;
    }

    public static boolean isReferCodeBlacklisted(String refCode) {
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        if (appConfiguration != null) {
            List<String> blackListedCyveRiaCodes = appConfiguration.getBlackListedCyveRiaCodes();
            if (blackListedCyveRiaCodes != null) {
                for (String code : blackListedCyveRiaCodes) {
                    // Matching ignores case, so "abc" matches a blacklisted "ABC"; with no
                    // configuration or no list, every code counts as allowed.
                    if (refCode.equalsIgnoreCase(code)) {
                        return true;
                    }
                }
            }
        }

        return false;

    }


    public boolean activeCampaignExists() {
        // isEnabled is checked again, so a cached list is ignored once referral turns off.
        return isEnabled() && mActiveCampaigns != null && !mActiveCampaigns.isEmpty();
    }

    public void conversionEvent(@ConversionEvent String moduleId) {
        // Shorthand for a non-unique event with no listener.
        conversionEvent(moduleId, false, null);
    }

    public ArrayList<CampaignDetail> getActiveCampaigns() {
        return mActiveCampaigns;
    }

    public void getCampaignDetails(final CyveRia.CampaignDetailsListener listener) {
        if (!CyveRiaManager.isEnabled()) {
            return;
        }
        mCyveRia.getCampaigns(null, listener);
    }

    public UserDetails getDefaultUserDetails() {
        if (!CyveRiaManager.isEnabled()) {
            // When disabled, an empty UserDetails is returned and the SDK is not touched.
            return new UserDetails();
        }
        UserDetails userDetails = new UserDetails();
        userDetails.setAppUserId(MTApplication.getInstance().getPreferences().getCustomerId());
        userDetails.setUserEmail(MTApplication.getInstance().getPreferences().getEmailId());
        userDetails.setMobileNo(MTApplication.getInstance().getPreferences().getPhoneNumber());
        userDetails.setPushToken(GcmPreferencesManager.getInstance(MTApplication.getInstance()).getToken());
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        if (customer != null) {
            userDetails.setUserName(customer.getName());
            userDetails.setProfileImage(customer.getImageUrl());
        }
        // The referrer code is attached only when it is non-empty.
        String referrerRefCode = mCyveRia.getReferrerRefCode();
        if (!TextUtils.isEmpty(referrerRefCode)) {
            userDetails.setReferralCode(referrerRefCode);
        }
        return userDetails;
    }

    public String getReferrerCode() {
        return mCyveRia.getReferrerRefCode();
    }

    public void init() {
        if (!CyveRiaManager.isEnabled()) {
            return;
        }
        mCyveRia.init(getDefaultUserDetails(), new CyveRia.CyveRiaSessionInitListener() {

            @Override
            public void onInitFinished(boolean success, JSONObject error, String message) {
                // Despite its name, the error object carries userKey and the optional
                // referrerCode; if reading userKey throws, the exception goes to Crashlytics and
                // userKey stays null, and that null is still saved to preferences and ClientData.
                String userKey = null;
                String referrerCode = null;
                try {
                    userKey = error.getString("userKey");
                    if (error.has("referrerCode")) {
                        referrerCode = error.getString("referrerCode");
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                MTApplication.getInstance().getPreferences().setCyveRiaUserKey(userKey);

                // A referrer code returned by the session is submitted automatically; only a
                // successful submission is logged, together with the code.
                if (!TextUtils.isEmpty(referrerCode)) {
                    final String code = referrerCode;
                    submitReferral(referrerCode, new CyveRia.SubmitReferralCodeListener() {

                        @Override
                        public void onResponse(boolean status, JSONObject jsonResponse, String message) {
                            if (status) {
                                EventLogger.logEvent("CyveRia Referral Code Submission : Success", "referralCode", code);
                            }
                        }
                    });
                }

                // The same user key is written to ClientData and persisted with save().
                ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
                clientData.setCyveRiaUserKey(userKey);
                clientData.save();
            }
        });
        getCampaignDetails(new CyveRia.CampaignDetailsListener() {
            @Override
            public void onGetCampaignDetails(ArrayList<CampaignDetail> campaignDetails, boolean success, String message) {
                // The list is stored even when success is false, so a failed fetch replaces the
                // cache with whatever list it returns.
                mActiveCampaigns = campaignDetails;
                if (activeCampaignExists() && success) {
                    // Images are refreshed only for the Word_of_Mouth campaign.
                    CampaignDetail campaignDetail = mCyveRia.getCampaignDetail(Constants.GrowthHackType.Word_of_Mouth, campaignDetails);
                    new Utils(MTApplication.getInstance()).refreshImages(campaignDetail);
                }
            }
        });
    }

    public void startGrowthHackActivity(final Context context, @GrowthHackActivityLaunchSource final String source, final String referenceSourceId) {
        if (!CyveRiaManager.isEnabled()) {
            return;
        }
        getCampaignDetails(new CyveRia.CampaignDetailsListener() {
            @Override
            public void onGetCampaignDetails(ArrayList<CampaignDetail> campaignDetails, boolean success, String message) {
                // A null or empty list shows an error toast instead of launching the activity.
                if (campaignDetails == null || campaignDetails.isEmpty()) {
                    ViewUtils.showErrorToast(context, R.string.cyveria_no_campaigns);
                } else {
                    JSONObject params = new JSONObject();
                    // If building the params fails, the failure is recorded and the event is still
                    // logged with whatever params hold.
                    try {
                        params.put("source", source);
                        params.put("reference", referenceSourceId);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    EventLogger.logEvent("Growth Hack Activity", params);

                    // Configuration and its ReferConfig must be present at this point.
                    ReferConfig referConfig = ConfigurationManager.getInstance().getAppConfiguration().getReferConfig();
                    Bundle bundle = new Bundle();
                    bundle.putString("referral_image", referConfig.getReferralImage());

                    Intent launchIntent = new Intent(context, GrowthHackActivity.class);
                    launchIntent.putExtra("campaign_details", campaignDetails);
                    launchIntent.putExtra("is_earnings", false);
                    launchIntent.putExtra("refer_config", bundle);
                    // NEW_TASK allows the launch from a non-activity context, such as the
                    // application.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            }
        });
    }

    public void submitReferral(String refCode, CyveRia.SubmitReferralCodeListener listener) {
        if (!CyveRiaManager.isEnabled()) {
            // Unlike the other gated methods, this one always answers the listener, with false and
            // a reason, when it refuses the call.
            listener.onResponse(false, new JSONObject(), "Referral disabled");
            return;
        }
        if (TextUtils.isEmpty(refCode)) {
            listener.onResponse(false, new JSONObject(), "Empty referral code");
            return;
        }
        mCyveRia.submitReferralCode(refCode, listener);
    }

    public void updateUserDetails(UserDetails userDetails) {
        if (!CyveRiaManager.isEnabled()) {
            return;
        }
        // The response is ignored; the two-argument overload lets callers observe it.
        mCyveRia.updateAppUserInfo(userDetails, new CyveRia.UpdateUserInfoListener() {
            @Override
            public void onResponse(boolean status, String message) {

            }
        });
    }

    public void conversionEvent(@ConversionEvent final String moduleId, boolean uniqueOnly) {
        // With uniqueOnly, an event already marked as sent is dropped before any SDK call.
        if (uniqueOnly && MTApplication.getInstance().getPreferences().isCyveRiaUniqueEventSent(moduleId)) {
            return;
        }
        CyveRia.ConversionEventListener listener = null;
        if (uniqueOnly) {
            // The sent flag is set on any response, whether status is true or false.
            listener = new CyveRia.ConversionEventListener() {
                @Override
                public void onResponse(boolean status, String message, String referrerCode) {
                    MTApplication.getInstance().getPreferences().setCyveRiaUniqueEventSent(moduleId);
                }
            };
        }
        conversionEvent(moduleId, null, null, null, Constants.GrowthHackType.Word_of_Mouth, listener);
    }

    public void updateUserDetails(UserDetails userDetails, CyveRia.UpdateUserInfoListener listener) {
        if (!CyveRiaManager.isEnabled()) {
            return;
        }
        mCyveRia.updateAppUserInfo(userDetails, listener);
    }

    public void conversionEvent(@ConversionEvent String moduleId, boolean uniqueOnly, CyveRia.ConversionEventListener listener) {
        // The caller's listener is passed through, and nothing here marks the event as sent, so
        // unlike the two-argument overload this never sets the unique flag itself.
        if (uniqueOnly && MTApplication.getInstance().getPreferences().isCyveRiaUniqueEventSent(moduleId)) {
            return;
        }
        conversionEvent(moduleId, null, null, null, Constants.GrowthHackType.Word_of_Mouth, listener);
    }

    public void submitReferral(CyveRia.SubmitReferralCodeListener listener) {
        // Submits the code the SDK already holds as referrer; this overload does not check
        // isEnabled, so it needs mCyveRia to have been created.
        if (TextUtils.isEmpty(mCyveRia.getReferrerRefCode())) {
            listener.onResponse(false, new JSONObject(), "Empty referral code");
            return;
        }
        mCyveRia.submitReferralCode(mCyveRia.getReferrerRefCode(), listener);
    }

    public void conversionEvent(@ConversionEvent String moduleId, String referralCode, String productId, String cyveRiaLink, Constants.GrowthHackType growthHackType, CyveRia.ConversionEventListener listener) {
        if (!CyveRiaManager.isEnabled()) {
            return;
        }
        JSONObject jsonExtra = new JSONObject();
        // cyveRiaLink is sent as campaignId. If a JSONException occurs, the conversion is not
        // saved at all.
        try {
            // The referral code and product id are passed as given and may be null.
            jsonExtra.put("campaignId", cyveRiaLink);

            mCyveRia.saveConversionEvent(moduleId, referralCode, productId, jsonExtra, growthHackType, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
