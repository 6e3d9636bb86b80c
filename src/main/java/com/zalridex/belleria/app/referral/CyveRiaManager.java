/*
 * Wraps the CyveRia referral client as a lazily created singleton for campaigns, referral codes,
 * conversion events and user registration. When MTApplication.isBelleRiaFlavor() is false, the
 * client is never created and the flavor-guarded methods return early or return an empty
 * UserDetails. syncCyveRia is the startup path: it opens the client session with buildUserInfo,
 * stores the returned user key in preferences and ClientData, and submits any referrer code it
 * received. It then requests campaigns into the campaigns field that hasCampaigns and getCampaigns
 * read. A session logout listener logs the client out once logout completes.
 */
package com.zalridex.belleria.app.referral;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyveria.appviralityui.activities.GrowthHackActivity;
import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.AppConfiguration;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.common.preferences.GcmTokenStore;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lazily created holder for the referral client. Most methods return early unless the BelleRia
 * flavor is enabled.
 */
public class CyveRiaManager {
    private static final String TAG = "a";
    private static CyveRiaManager instance;

    /**
     * Stays null when the flavor is off, which is why the methods that use it check the flavor
     * first.
     */
    private com.cyveria.CyveRia cyveRiaClient;
    private ArrayList<com.cyveria.CampaignDetail> campaigns;

    /**
     * Case-insensitive match against the configured blacklist; returns false when there is no
     * configuration or no list. Example: a code "abc" with the list ["ABC"] returns true.
     */
    public static boolean isBlackListed(String viralityCode) {
        AppConfiguration appConfiguration = MTApplication.getInstance().getAppConfiguration();
        if(appConfiguration!=null) {
            List<String> blackListedCyveRiaCodes = appConfiguration.getBlackListedCyveRiaCodes();
            if(blackListedCyveRiaCodes!=null) {
                for (String blackListedClient : blackListedCyveRiaCodes) {
                    if (viralityCode.equalsIgnoreCase(blackListedClient)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    private CyveRiaManager(){
        if (!isFlavorEnabled()) {
            return;
        }

        // Built from the application object, so the client is not tied to any activity.
        cyveRiaClient = com.cyveria.CyveRia.getInstance(MTApplication.getInstance());

        // The private constructor runs only through getInstance, so this listener is registered
        // once; only didLogout acts.
        SessionManager.getInstance().addListener(new SessionManager.LogoutListener() {
            @Override
            public void willLogout() {

            }

            @Override
            public void didLogout() {
                cyveRiaClient.logout();
            }

            @Override
            public void onLogoutError() {

            }
        });
    }

    public static CyveRiaManager getInstance() {
        if (instance == null) {
            instance = new CyveRiaManager();
        }
        return instance;
    }

    private static boolean isFlavorEnabled() {
        return MTApplication.isBelleRiaFlavor();
    }

    /**
     * Fetches campaigns on each call instead of using the cached field. A null or empty list shows
     * a toast; otherwise it logs an analytics event and opens GrowthHackActivity with the list.
     * The success flag and error message are not read.
     */
    public void openGrowthHack(final Context context, final String source, final String reference) {
        if (!isFlavorEnabled()) {
            return;
        }

        fetchCampaigns(new com.cyveria.CyveRia.CampaignDetailsListener() {
            @Override
            public void onGetCampaignDetails(ArrayList<com.cyveria.CampaignDetail> campaignList, boolean success, String errorMessage) {
                if (campaignList == null || campaignList.isEmpty()) {
                    UiUtils.showToastResource(context, R.string.cyveria_no_campaigns);
                }
                else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("source", source);
                        jsonObject.put("reference", reference);
                    }
                    catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    EventlyFacade.logEventWithAttributes("Growth Hack Activity" , jsonObject);
                    Intent intent = new Intent(context, GrowthHackActivity.class);
                    intent.putExtra("campaign_details", campaignList);
                    intent.putExtra("is_earnings", false);
                    // NEW_TASK lets startActivity work when context is not an activity, such as
                    // the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

    }

    public void fetchCampaigns(com.cyveria.CyveRia.CampaignDetailsListener campaignsCallback) {

        // When the flavor is off, the callback is never invoked, so callers must not wait on it.
        if (!isFlavorEnabled()) {
            return;
        }

        cyveRiaClient.getCampaigns(null, campaignsCallback);
    }

    public void registerUser(com.cyveria.UserDetails userInfo) {
        if (!isFlavorEnabled()) {
            return;
        }

        // The response is ignored; the update is neither checked nor retried.
        cyveRiaClient.updateAppUserInfo(userInfo, new com.cyveria.CyveRia.UpdateUserInfoListener() {
            @Override
            public void onResponse(boolean success, String message) {
            }
        });
    }

    /**
     * Submits on every call, with no once check and no callback.
     */
    public void applyReferralCode (String referralCode) {
        applyReferralCodeWithCallback(referralCode, false, null);
    }

    public void submitReferralCode(String referralCode, com.cyveria.CyveRia.SubmitReferralCodeListener callback) {

        // A null or empty code is answered at once with status false and an empty JSON object, and
        // the client is not contacted.
        if (TextUtils.isEmpty(referralCode)) {
            callback.onResponse(false, new JSONObject(), "Empty referral code");
            return;
        }

        cyveRiaClient.submitReferralCode(referralCode, callback);
    }

    public void submitReferral(String data, String eventUuid, String eventName, String orderId,
                                            com.cyveria.Constants.GrowthHackType source, com.cyveria.CyveRia.ConversionEventListener callback) {
        if (!isFlavorEnabled()) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        try {
            // org.json drops a key whose value is null, so calls through the apply methods, which
            // pass a null orderId, send an empty extraInfo.
            extraInfo.put("orderId", orderId);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        cyveRiaClient.saveConversionEvent(data, eventUuid, eventName, extraInfo, source, callback);
    }

    /**
     * With once true, codes already recorded are skipped, and the code is recorded when the client
     * responds, whatever the status. With once false it submits every time without a callback.
     */
    public void applyReferralCodeOnce(final String referralCode, boolean once) {
        if (once) {
            if (MTApplication.getInstance().getPreferences()
                    .hasCyveriaUniqueEventSent(referralCode)) {
                return;
            }
        }
        com.cyveria.CyveRia.ConversionEventListener callback = !once ? null : new com.cyveria.CyveRia.ConversionEventListener() {
            @Override
            public void onResponse(boolean status, String message, String usersReferralCode) {
                // Mark that a code has been applied once.
                MTApplication.getInstance().getPreferences()
                        .addCyveriaUniqueEventSent(referralCode);
            }
        };
        submitReferral(referralCode, null, null, null,
                com.cyveria.Constants.GrowthHackType.Word_of_Mouth, callback);
    }

    /**
     * Only reads the once-record; adding the code to it is done by applyReferralCodeOnce's
     * callback.
     */
    public void applyReferralCodeWithCallback(String referralCode, boolean once,
                                              com.cyveria.CyveRia.ConversionEventListener callback) {
        if (once) {
            if (MTApplication.getInstance().getPreferences()
                    .hasCyveriaUniqueEventSent(referralCode)) {
                return;
            }
        }

        submitReferral(referralCode, null, null, null,
                com.cyveria.Constants.GrowthHackType.Word_of_Mouth, callback);
    }

    /**
     * campaigns is filled only by the fetch in syncCyveRia and stays null until that callback
     * runs.
     */
    public boolean hasCampaigns() {
        return campaigns != null && !campaigns.isEmpty();
    }

    /**
     * Returns the field itself, which is null until the prefetch in syncCyveRia has answered.
     */
    public ArrayList<com.cyveria.CampaignDetail> getCampaigns() {
        return campaigns;
    }

    public void syncCyveRia() {
        if (!isFlavorEnabled()) {
            return;
        }

        cyveRiaClient.init(buildUserInfo(), new com.cyveria.CyveRia.CyveRiaSessionInitListener() {
            @Override
            public void onInitFinished(boolean status, JSONObject data, String errorMessage) {
                // A missing userKey makes getString throw, leaving userKey null, and that null is
                // still written to preferences and ClientData. referrerCode is optional, so has is
                // checked first.
                String userKey = null, referralCode = null;
                try {
                    userKey = data.getString("userKey");
                    if (data.has("referrerCode"))
                        referralCode = data.getString("referrerCode");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                MTApplication.getInstance().getPreferences()
                        .setCyveriaUserKey(userKey);

                // The referrer code returned by init is submitted back to the client; only a
                // successful submission is logged to analytics.
                if (!TextUtils.isEmpty(referralCode)) {
                    // Copied into a final local so the anonymous listener can read it.
                    final String code = referralCode;
                    submitReferralCode(referralCode, new com.cyveria.CyveRia.SubmitReferralCodeListener() {
                        @Override
                        public void onResponse(boolean status, JSONObject jsonResponse, String data) {
                            if (status) {
                                EventlyFacade.logEventWithAttributes("CyveRia Referral Code Submission : Success",
                                        Event.getParam("referralCode", code));
                            }
                        }
                    });
                }
                ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
                clientData.setCyveRiaUserKey(userKey);
                clientData.save();
            }
        });

        // Load campaign in advance.
        fetchCampaigns(new com.cyveria.CyveRia.CampaignDetailsListener() {
            @Override
            public void onGetCampaignDetails(ArrayList<com.cyveria.CampaignDetail> campaignList, boolean success, String errorMessage) {
                // Stores the list even when success is false. Images are refreshed only for a
                // non-empty list with success, using the word-of-mouth campaign picked from it.
                campaigns = campaignList;
                if (hasCampaigns() && success) {
                    // Find the word-of-mouth campaign
                    com.cyveria.CampaignDetail campaign = cyveRiaClient.getCampaignDetail(com.cyveria.Constants.GrowthHackType.Word_of_Mouth, campaignList);
                    new com.cyveria.appviralityui.Utils(MTApplication.getInstance()).refreshImages(campaign);
                }
            }
        });
    }

    /**
     * Returns an empty UserDetails when the flavor is off, so callers never get null. Otherwise it
     * fills email, customer id, phone and push token from preferences and GcmTokenStore, and name
     * and image only when a Customer is stored.
     */
    public com.cyveria.UserDetails buildUserInfo() {
        if (!isFlavorEnabled()) {
            return new com.cyveria.UserDetails();
        }
        com.cyveria.UserDetails userInfo = new com.cyveria.UserDetails();
        userInfo.setUserEmail(MTApplication.getInstance().getPreferences()
                .getEmailId());
        userInfo.setAppUserId(MTApplication.getInstance().getPreferences()
                .getCustomerId());
        userInfo.setMobileNo(MTApplication.getInstance().getPreferences()
                .getPhoneNumber());
        userInfo.setPushToken(GcmTokenStore.getInstance(MTApplication.getInstance())
                .getToken());
        Customer customer = MTApplication.getInstance().getPreferences()
                .getCustomer();
        if (customer != null) {
            userInfo.setUserName(customer.getName());
            userInfo.setProfileImage(customer.getImageUrl());
        }

        // The referrer's code is set only when the client already holds a non-empty one.
        String userKey = cyveRiaClient.getReferrerRefCode();
        if (!TextUtils.isEmpty(userKey)) {
            userInfo.setReferralCode(userKey);
        }

        return userInfo;
    }

    /**
     * Same client value that buildUserInfo sends as the referral code.
     */
    public String getUserKey() {
        return cyveRiaClient.getReferrerRefCode();
    }
}
