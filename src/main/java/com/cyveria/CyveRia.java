package com.cyveria;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The referral SDK's entry point. Calls are queued and sent one at a time off the main thread;
 * every listener is answered on the main thread. A call made before the session has a user key
 * is sent with the key once registration has given one.
 */
public class CyveRia {
    private static final String TAG = "CyveRia";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static CyveRia instance;

    private final Context context;
    private final UserPreferences prefs;
    private final DeviceUtils2 deviceInfo;
    private final RequestQueue queue;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ApiRequest, Object> listeners = new IdentityHashMap<>();
    private ApiRequest current;
    private boolean sessionInitialized;
    private UserDetails pendingUserDetails;
    private CyveRiaSessionInitListener initListener;

    private CyveRia(Context context) {
        this.context = context;
        prefs = UserPreferences.getInstance(context);
        deviceInfo = DeviceUtils2.getInstance(context);
        queue = RequestQueue.getInstance(context);
    }

    public static synchronized CyveRia getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new CyveRia(context.getApplicationContext());
        }
        return instance;
    }

    static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    /**
     * Keeps the referrer of an install referrer such as "utm_source=x&avclk=KEY-CODE": the
     * referrer key (before the dash) and the referrer's code (after it).
     */
    public static void setReferrerKey(Context context, String referrer) {
        try {
            UserPreferences userPrefs = UserPreferences.getInstance(context);
            for (String param : URLDecoder.decode(referrer, "UTF-8").split("&")) {
                String[] pair = param.split("=");
                if (pair.length > 1 && pair[0].trim().equals("avclk") && !TextUtils.isEmpty(pair[1].trim())) {
                    String[] keys = pair[1].trim().split("-");
                    if (!TextUtils.isEmpty(keys[0])) {
                        userPrefs.putString("referrer_key", keys[0].trim());
                    }
                    if (keys.length > 1 && !TextUtils.isEmpty(keys[1])) {
                        userPrefs.putString("referrer_ref_code", keys[1].trim());
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Could not read the install referrer", e);
        }
    }

    public boolean isSessionInitialized() {
        return sessionInitialized;
    }

    public String getReferrerRefCode() {
        return prefs.getReferrerRefCode();
    }

    /**
     * Starts the session: registers the install when it has no user key yet, then sends the user's
     * details and the install's referrer click. The listener gets the user key and, while the
     * referrer is not confirmed, the referrer's code to submit.
     */
    public void init(UserDetails userDetails, CyveRiaSessionInitListener listener) {
        if (TextUtils.isEmpty(deviceInfo.getApiKey())) {
            listener.onInitFinished(false, null, "CyveRia API key cannot be null. Make sure you have provided the API key in the manifest.");
            return;
        }
        if (deviceInfo.isTestMode() && !ShakeDetector.isRunning()) {
            ShakeDetector.startShakeDetection(context);
        }
        if (prefs.getUserKey() == null) {
            pendingUserDetails = userDetails;
            initListener = listener;
            enqueue(new RegisterRequest(context, userDetails), null);
        } else {
            startSession(userDetails, listener);
        }
    }

    void onRegistered(boolean success, String message) {
        CyveRiaSessionInitListener listener = initListener;
        UserDetails userDetails = pendingUserDetails;
        initListener = null;
        pendingUserDetails = null;
        if (success) {
            startSession(userDetails, listener);
        } else if (listener != null) {
            listener.onInitFinished(false, null, message);
        }
    }

    private void startSession(UserDetails userDetails, CyveRiaSessionInitListener listener) {
        sessionInitialized = true;
        enqueue(new UpdateUserInfoRequest(context, userDetails), null);
        if (!prefs.isReferrerConfirmed() && prefs.getReferrerKey() != null) {
            enqueue(new SetClickIdRequest(context, null), null);
        }
        JSONObject session = new JSONObject();
        try {
            session.put("userKey", prefs.getUserKey());
            if (!prefs.isReferrerConfirmed() && getReferrerRefCode() != null) {
                session.put("referrerCode", getReferrerRefCode());
            }
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.onInitFinished(true, session, null);
        }
    }

    /**
     * Ends the session: the user key, referrer details and queued calls are dropped.
     */
    public void logout() {
        queue.clearRequests();
        Object currentListener = current == null ? null : listeners.get(current);
        listeners.clear();
        if (currentListener != null) {
            listeners.put(current, currentListener);
        }
        prefs.clear();
        sessionInitialized = false;
    }

    /**
     * Fetches the campaigns: all of them for a null type, else the one of that type.
     */
    public void getCampaigns(Constants.GrowthHackType growthHackType, CampaignDetailsListener listener) {
        enqueue(new CampaignsRequest(context, growthHackType), listener);
    }

    void onCampaigns(ArrayList<CampaignDetail> campaigns, boolean success, String message) {
        Constants.GrowthHackType type = ((CampaignsRequest) current).growthHackType;
        ArrayList<CampaignDetail> result = campaigns;
        if (campaigns != null && type != null) {
            result = new ArrayList<>();
            CampaignDetail campaign = getCampaignDetail(type, campaigns);
            if (campaign != null) {
                result.add(campaign);
            }
        }
        CampaignDetailsListener listener = (CampaignDetailsListener) listeners.get(current);
        if (listener != null) {
            listener.onGetCampaignDetails(result, success, message);
        }
    }

    public CampaignDetail getCampaignDetail(Constants.GrowthHackType growthHackType, List<CampaignDetail> campaignDetails) {
        if (campaignDetails != null) {
            for (CampaignDetail campaign : campaignDetails) {
                if (campaign.growthHackType == growthHackType) {
                    return campaign;
                }
            }
        }
        return null;
    }

    public void submitReferralCode(String referralCode, SubmitReferralCodeListener listener) {
        enqueue(new SetReferrerCodeRequest(context, referralCode, null), listener);
    }

    void onSetReferrerCodeResult(boolean success, String message) {
        SubmitReferralCodeListener listener = (SubmitReferralCodeListener) listeners.get(current);
        if (listener != null) {
            listener.onResponse(success, result(success, message), message);
        }
    }

    public void updateAppUserInfo(UserDetails userDetails, UpdateUserInfoListener listener) {
        enqueue(new UpdateUserInfoRequest(context, userDetails), listener);
    }

    void onUpdateUserInfoResult(boolean success, String message) {
        UpdateUserInfoListener listener = (UpdateUserInfoListener) listeners.get(current);
        if (listener != null) {
            listener.onResponse(success, message);
        }
    }

    public void saveConversionEvent(String eventName, String referralCode, String productId, JSONObject extraInfo,
                                    Constants.GrowthHackType growthHackType, ConversionEventListener listener) {
        enqueue(new SaveConversionEventRequest(context, eventName, referralCode, productId, extraInfo, growthHackType), listener);
    }

    void onConversionEventResult(boolean success, String message, String referrerCode) {
        ConversionEventListener listener = (ConversionEventListener) listeners.get(current);
        if (listener != null) {
            listener.onResponse(success, message, referrerCode);
        }
    }

    /**
     * Keeps a failed call to send again when the queue is next built; ids grow past the highest
     * saved one.
     */
    void saveFailedRequest(Constants.ApiEndpoint requestType, JSONObject params) {
        try {
            String saved = prefs.getFailedRequests();
            JSONArray requests = TextUtils.isEmpty(saved) ? new JSONArray() : new JSONArray(saved);
            int id = 0;
            for (int i = 0; i < requests.length(); i++) {
                id = Math.max(id, requests.getJSONObject(i).getInt("id") + 1);
            }
            requests.put(new JSONObject().put("id", id).put("request_type", requestType.name()).put("post_data", params));
            prefs.putString("failed_requests", requests.toString());
        } catch (Exception e) {
            Log.w(TAG, "Could not save the failed request", e);
        }
    }

    /**
     * A replayed call was answered; once none is left the saved list goes.
     */
    void onFailedRequestRemoved() {
        String saved = prefs.getFailedRequests();
        if (saved != null && saved.equals("[]")) {
            prefs.putString("failed_requests", null);
        }
    }

    /**
     * In test mode a shake starts the referral session over, so a tester can go through the
     * install flow again.
     */
    void onShakeDetected() {
        Log.i(TAG, "Shake detected in test mode: the referral session is reset");
        logout();
    }

    private void enqueue(ApiRequest request, Object listener) {
        if (listener != null) {
            listeners.put(request, listener);
        }
        queue.addRequest(request);
        processQueue();
    }

    private void processQueue() {
        if (current != null) {
            return;
        }
        final ApiRequest request = queue.peekRequest();
        if (request == null) {
            return;
        }
        queue.requests.remove(request);
        current = request;
        EXECUTOR.execute(() -> {
            final ApiResponse2 response = request.send();
            mainHandler.post(() -> deliver(request, response));
        });
    }

    private void deliver(ApiRequest request, ApiResponse2 response) {
        try {
            if (response.statusCode == 200) {
                request.handleResponse(response, this);
            } else {
                request.onFailure(response.statusCode, response.errorMessage, this);
            }
        } finally {
            listeners.remove(request);
            current = null;
            processQueue();
        }
    }

    private static JSONObject result(boolean success, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("success", success);
            result.put("message", message);
        } catch (Exception ignored) {
        }
        return result;
    }

    public interface CyveRiaSessionInitListener {
        void onInitFinished(boolean success, JSONObject result, String message);
    }

    public interface CampaignDetailsListener {
        void onGetCampaignDetails(ArrayList<CampaignDetail> campaignDetails, boolean success, String message);
    }

    public interface SubmitReferralCodeListener {
        void onResponse(boolean status, JSONObject jsonResponse, String message);
    }

    public interface UpdateUserInfoListener {
        void onResponse(boolean status, String message);
    }

    public interface ConversionEventListener {
        void onResponse(boolean status, String message, String referrerCode);
    }
}
