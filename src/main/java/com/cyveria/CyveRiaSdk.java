/*
 * Runs a referral and campaign client as one shared object: public calls store a one-shot
 * listener, queue an API request, and start the dispatcher, which sends one request at a time on a
 * background task and starts the next request when a response arrives. Request results come back
 * through the invoke and notify methods, and each of them calls its listener once and then clears
 * it. Campaigns stored in preferences are parsed into Campaign objects, together with their social
 * actions, targeting rules and a sorted list of installed apps that can share them. A session must
 * start through initialize, which checks the API key and queues an RiRequest. The dispatcher puts
 * that request ahead of the others. The flags isFetching, initInProgress and sessionStarted, and
 * the shared request queue, decide when a request may start.
 */
package com.cyveria;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cyveria.Constants.Endpoint;
import com.cyveria.Constants.GrowthHack;
import com.cyveria.Constants.SocialChannel;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one listener field for each kind of request, so a second call of the same kind before the
 * answer arrives replaces the first listener, and only the newer one is called.
 */
public class CyveRiaSdk {
    /**
     * Created by the first getInstance call with a non-null context, and handed to every request's
     * onSuccess and onFailure.
     */
    private static CyveRiaSdk instance;
    private ApiClient apiClient;
    private PrefsManager prefs;
    private Context context;

    /**
     * Shared queue from RequestQueue.getInstance; the request at its head is the next one
     * processTaskQueue sends.
     */
    private RequestQueue taskQueue;
    private ResponseCallback responseCallback;
    private SignupCallback signupCallback;
    private ProfileCallback profileCallback;
    private JsonCallback userDataCallback;
    /**
     * Filled by loadCampaignList and emptied by resetSession; notifyCampaignsLoaded picks the
     * campaigns to deliver from this list.
     */
    protected ArrayList<Campaign> campaigns = new ArrayList<>();

    private CampaignTarget campaignTarget;
    /**
     * Filter for the next notifyCampaignsLoaded call; null means every campaign is delivered, and
     * the field is set back to null after each delivery.
     */
    GrowthHack growthHack;

    /**
     * Read by flushPendingCallback to decide whether the profile listener can be answered yet.
     */
    protected boolean sessionActive = false;

    /**
     * Static flag set while resetSession wipes state; processTaskQueue starts nothing while it is
     * true.
     */
    static boolean initInProgress;
    /**
     * Set by initialize; processTaskQueue only starts a session by itself after this is true.
     */
    boolean initialized;
    /**
     * Stops initSession from running twice; invokeSignupCallback and resetSession set it back to
     * false so a new session can start.
     */
    protected boolean sessionStarted = false;
    private AppUtils configStore;
    private CampaignsCallback campaignsCallback;

    private ResultCallback referrerCallback;
    private AttributionCallback linkCallback;
    private AttributionResponseListener attributionCallback;
    private StatusCallback attributionListener;
    private UrlCallback urlCallback;

    /**
     * Keeps at most one request in flight: set just before a task executes and cleared in
     * onPostExecute.
     */
    private boolean isFetching = false;
    private InstallCallback installCallback;
    private UserDataCallback dataCallback;
    private ClaimCallback claimCallback;
    private ShareCallback shareCallback;
    private CampaignListCallback listCallback;
    protected String cachedCode;
    /**
     * Last tskey value handed out by buildEventParams, so two events in the same millisecond get
     * different keys.
     */
    private long lastTimestamp;

    /**
     * Receives the application context from getInstance and takes the shared config, preference
     * and queue singletons built from it.
     */
    private CyveRiaSdk(Context context) {
        this.context = context;
        configStore = AppUtils.getInstance(context);
        prefs = PrefsManager.getInstance(context);
        taskQueue = RequestQueue.getInstance(context);
        apiClient = new ApiClient(context);
    }

    /**
     * Maps the package to a SocialChannel and returns the displayOrder of the first action whose
     * name matches that channel's name, ignoring case. For example, with actions Twitter at order
     * 2 and Mail at order 5, a package that maps to Mail gives 5. No match, or any exception
     * during the search, gives 1000.
     */
    private static int findActionOrder(List<SocialAction> actions, String packageName) {
        try {
            for (int i = 0; i < actions.size(); i++) {
                SocialChannel ch = SocialChannel.fromKey(packageName);
                if (actions.get(i).actionName.equalsIgnoreCase(ch.name())) {
                    return actions.get(i).displayOrder;
                }
            }
        } catch (Exception ignored) {

        }
        // Same default order that buildShareTargets gives packages with no matching action, so
        // those entries sort together.
        return 1000;
    }

    /**
     * Builds the instance lazily from the application context. A null context logs and returns
     * whatever instance already exists, which is null before the first successful call.
     */
    public static CyveRiaSdk getInstance(Context context) {
        if (context != null) {
            if (instance == null) {
                instance = new CyveRiaSdk(context.getApplicationContext());
                Log.i("ReferralKitSDK", "New ReferralKit Instance created");
            }
        } else {
            Log.i("ReferralKitSDK", "Null context provided, Init failed");
        }

        return instance;
    }

    private static Campaign parseSocialActions(Campaign campaign, JSONArray actionsArray, String shortCode, String shortBaseURL) {
        ArrayList<SocialAction> socialActions = new ArrayList<>();
        try {
            for (int i = 0; i < actionsArray.length(); i++) {
                JSONObject jsonItem = actionsArray.getJSONObject(i);

                SocialAction action = new SocialAction();
                action.actionId = jsonItem.getString("socialActionId");
                action.shareMessage = AppUtils.urlDecode(jsonItem.getString("shareMessage"));
                action.actionName = jsonItem.getString("socialActionName");
                action.shareTitle = AppUtils.urlDecode(jsonItem.getString("shareTitle"));
                action.shareImageUrl = jsonItem.getString("shareImageUrl");
                // displayOrder arrives as a string; a non-numeric value throws and aborts the
                // whole parse.
                action.displayOrder = Integer.parseInt(jsonItem.getString("displayOrder"));
                action.shareLink = shortBaseURL + shortCode + "/" + action.actionId;
                action.confirmRequired = jsonItem.getString("isActionConfirmedReqired").equalsIgnoreCase("false");
                action.shareMessageType = jsonItem.getInt("shareMessageType");
                // Turns the literal text "null" and the placeholder image name into a real null,
                // so callers test a single value.
                if (action.shareImageUrl == null || action.shareImageUrl.equals("null") || action.shareImageUrl.equals("No-Image.png")) {
                    action.shareImageUrl = null;
                }

                socialActions.add(action);

                // Mail actions are offered for GMail as well
                if (action.actionName.equalsIgnoreCase(SocialChannel.Mail.toString())) {
                    // The copy shares every field, including actionId and shareLink, so a share
                    // through either entry is reported under the same action id.
                    SocialAction gmailAction = new SocialAction();
                    gmailAction.actionName = SocialChannel.GMail.toString();
                    gmailAction.actionId = action.actionId;
                    gmailAction.shareMessage = action.shareMessage;
                    gmailAction.shareTitle = action.shareTitle;
                    gmailAction.shareImageUrl = action.shareImageUrl;
                    gmailAction.displayOrder = action.displayOrder;
                    gmailAction.shareLink = action.shareLink;
                    gmailAction.confirmRequired = action.confirmRequired;
                    gmailAction.shareMessageType = action.shareMessageType;
                    socialActions.add(gmailAction);
                }

                // This flag is later passed to buildShareTargets as isMiniTarget, which widens the
                // list of apps offered.
                if (action.actionName.equalsIgnoreCase(SocialChannel.CustomLink.toString()) && action.actionId != null) {
                    campaign.hasCustomLink = true;
                }
            }

            // Assigned only here, after every entry has parsed.
            campaign.socialActions = socialActions;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return campaign;
    }

    /**
     * Copies the five known target names, ignoring case, into string fields of the campaign.
     * Unknown names are skipped, and a later duplicate overwrites an earlier one. An exception
     * stops the loop but keeps the fields already set.
     */
    private static Campaign parseTargeting(JSONArray targetingArray, Campaign campaign) {
        try {
            for (int i = 0; i < targetingArray.length(); i++) {
                JSONObject jsonItem = targetingArray.getJSONObject(i);
                String targetName = jsonItem.getString("targetName");
                String targetValue = jsonItem.getString("targetValue");

                if (targetName.equalsIgnoreCase("Days_After_launch"))
                    campaign.daysAfterLaunch = targetValue;

                if (targetName.equalsIgnoreCase("Number_of_Launches"))
                    campaign.numberOfLaunches = targetValue;

                if (targetName.equalsIgnoreCase("For_Every_NDays"))
                    campaign.everyNDays = targetValue;

                if (targetName.equalsIgnoreCase("On_RemindMeLater"))
                    campaign.remindMeLater = targetValue;

                if (targetName.equalsIgnoreCase("Show_Campaign_For"))
                    campaign.showCampaignFor = targetValue;
            }
        } catch (Exception ignored) {

        }

        return campaign;
    }

    /**
     * Lists installed apps that accept ACTION_SEND with text/plain. When isMiniTarget is false it
     * keeps only the packages of the campaign's actions. When it is true it keeps every app except
     * the packages of known channels that are not enabled, so apps outside every SocialChannel
     * also appear, at order 1000. App Invites and image-sharing entries are added, then the result
     * is sorted by displayOrder.
     */
    private ArrayList<ShareTarget> buildShareTargets(List<SocialAction> actions, int textColor, boolean isMiniTarget) {
        ArrayList<ShareTarget> shareTargets = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent iShare = new Intent(Intent.ACTION_SEND);
            iShare.setType("text/plain");
            // If mapping an action name throws, the loop stops and only the packages found before
            // it count as enabled.
            List<String> enabledPackages = new ArrayList<>();
            try {
                for (int z = 0; z < actions.size(); z++) {
                    enabledPackages.add(SocialChannel.fromActionName(actions.get(z).actionName).packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every SocialChannel package not enabled by the campaign; used only for the
            // isMiniTarget filter.
            List<String> disabledPackages = new ArrayList<>();
            for (SocialChannel channel : SocialChannel.values()) {
                if (!enabledPackages.contains(channel.packageName)) {
                    disabledPackages.add(channel.packageName);
                }
            }

            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(iShare, 0);
            String packageFacebook = SocialChannel.Facebook.packageName;


            for (ResolveInfo resolveInfo : resInfo) {
                String packageName = resolveInfo.activityInfo.packageName;
                String activityName = resolveInfo.activityInfo.name;
                CharSequence appName = resolveInfo.loadLabel(packageManager);
                int icon = resolveInfo.getIconResource();

                // For example, with isMiniTarget true, an app whose package belongs to no
                // SocialChannel is absent from disabledPackages and is kept.
                if (isMiniTarget ? !disabledPackages.contains(packageName) : enabledPackages.contains(packageName)) {
                    String actionName = appName.toString();
                    // Only enabled packages look up their action order; the others get the same
                    // 1000 that findActionOrder returns on a miss.
                    int displayOrder = enabledPackages.contains(packageName) ? findActionOrder(actions, packageName) : 1000;
                    shareTargets.add(new ShareTarget(icon, actionName, packageName, activityName, displayOrder, textColor));
                }

                //Split Facebook Action and App Invites
                if (packageFacebook.equals(packageName) && enabledPackages.contains(SocialChannel.AppInvite.packageName)) {
                    // The extra entry reuses the icon and activity of the SocialChannel.Facebook
                    // app but carries the AppInvite package, which shareViaActivity recognises and
                    // routes to a dialog instead of an intent.
                    if (AppUtils.canShowFacebookShare()) {
                        String appInviteActionName = "App Invites";
                        String appInvitePackageName = SocialChannel.AppInvite.packageName;
                        // The order is looked up with the SocialChannel.Facebook package, not the
                        // AppInvite one.
                        int appInviteActionOrder = enabledPackages.contains(packageName) ? findActionOrder(actions, packageName) : 1000;
                        shareTargets.add(new ShareTarget(icon, appInviteActionName, appInvitePackageName, activityName, appInviteActionOrder, textColor));
                    }
                }
            }

            //Special block for Instagram
            try {
                if (enabledPackages.contains(SocialChannel.Instagram.packageName)) {
                    Intent iShareInsta = new Intent(Intent.ACTION_SEND);
                    iShareInsta.setType("image/*");
                    iShareInsta.setPackage(SocialChannel.Instagram.packageName);
                    resInfo = packageManager.queryIntentActivities(iShareInsta, 0);
                    ResolveInfo ri = resInfo.get(0);

                    String packageName = ri.activityInfo.packageName;
                    String activityName = ri.activityInfo.name;
                    CharSequence appName = ri.loadLabel(packageManager);
                    int icon = ri.getIconResource();
                    String actionName = appName.toString();

                    int displayOrder = findActionOrder(actions, packageName);
                    shareTargets.add(new ShareTarget(icon, actionName, packageName, activityName, displayOrder, textColor));
                }
            } catch (Exception ignored) {

            }
            // Sorts by ascending displayOrder; Collections.sort is stable, so entries with equal
            // orders keep the order the package manager returned.
            Collections.sort(shareTargets, new Comparator() {
                public int compare(Object o1, Object o2) {
                    ShareTarget p1 = (ShareTarget) o1;
                    ShareTarget p2 = (ShareTarget) o2;
                    return (p1.displayOrder < p2.displayOrder ? -1 : (p1.displayOrder == p2.displayOrder ? 0 : 1));
                }
            });
        } catch (Exception ignored) {

        }

        // If an exception occurs partway, the list built so far is returned and may be unsorted.
        return shareTargets;
    }

    /**
     * Builds the body of a ReferralRequest. org.json drops keys put with a null value, so a null
     * growthHack, transactionValue or transactionUnit leaves that key out.
     */
    private JSONObject buildEventParams(String eventName, String campaignId, GrowthHack growthHack, String transactionValue, String transactionUnit) {
        JSONObject params = new JSONObject();
        try {
            params.put("userkey", prefs.getUserKey());
            params.put("campaignId", campaignId);

            params.put("growthHack", (growthHack != null) ? growthHack.name() : null);
            params.put("eventName", eventName);

            params.put("transactionValue", transactionValue);
            params.put("transactionUnit", transactionUnit);

            // Putting null means extrainfo never appears in the output.
            params.put("extrainfo", null);

            // Keep the timestamp key unique across consecutive events
            long newTimeStamp = System.currentTimeMillis();
            // For example, two events at millisecond 1000 get tskey 1000 and 1001; the bump
            // applies only when the clock matches the previous value.
            if (lastTimestamp == newTimeStamp) {
                newTimeStamp++;
            }
            lastTimestamp = newTimeStamp;
            params.put("tskey", newTimeStamp);

            // An Install event whose transactionValue is "onlyref" in any case also carries the
            // separate onlyref flag.
            if (eventName.equalsIgnoreCase("Install") && transactionValue != null && transactionValue.equalsIgnoreCase("onlyref")) {
                params.put("onlyref", "1");
            }
        } catch (Exception ignored) {

        }
        return params;
    }

    /**
     * Body of a WordOfMouthRequest; unlike buildReferralParams, the share message is URL-encoded
     * here.
     */
    private JSONObject buildShareParams(String socialActionId, String campaignId, String referralCode, String shareMessage) {
        JSONObject params = new JSONObject();
        try {
            params.put("userkey", prefs.getUserKey());
            params.put("socialActionId", socialActionId);
            params.put("campaignid", campaignId);
            params.put("shortcode", referralCode);
            params.put("shareMessage", AppUtils.urlEncode(shareMessage));
        } catch (Exception ignored) {

        }

        return params;
    }

    /**
     * Body of a ProductShareRequest. The combined key is the plain concatenation, so code "R12"
     * and product "P9" give "R12P9". A true longMessage sends shareMessageType 1, false sends 2.
     */
    private JSONObject buildReferralParams(String referralCode, String productCode, String campaignId, String socialActionId, String shareMessage, boolean longMessage) {
        JSONObject params = new JSONObject();
        try {
            params.put("userkey", prefs.getUserKey());
            params.put("referrercode", referralCode);
            params.put("productcode", productCode);
            params.put("referrerandproductcode", referralCode + productCode);
            params.put("campaignid", campaignId);
            params.put("socialactionid", socialActionId);
            params.put("sharemessage", shareMessage);
            params.put("shareMessageType", longMessage ? 1 : 2);
            params.put("extrainfo", null);
        } catch (Exception ignored) {

        }

        return params;
    }

    /**
     * Decodes the whole string before splitting on "&" and "=", so an encoded "&" inside a value
     * also acts as a separator. An avclk value is split on "-": for example, "avclk=K1-C2" stores
     * referrer_key "K1" and referrer_ref_code "C2". A pcode pair stores the entire decoded URL,
     * re-encoded.
     */
    public static void handleDeepLink(Context context, String data) {
        try {
            String decodedUrl = URLDecoder.decode(data, "UTF-8");

            String[] params = decodedUrl.split("&");
            for (String param : params) {
                String[] paramVals = param.split("=");
                if (paramVals.length > 1 && paramVals[0].equals("avclk")) {
                    if (!TextUtils.isEmpty(paramVals[1])) {
                        String[] keys = paramVals[1].trim().split("-");
                        if (keys.length > 0 && !TextUtils.isEmpty(keys[0])) {
                            String referrerKey = keys[0].trim();
                            PrefsManager.getInstance(context).putString("referrer_key", referrerKey);
                        }
                        if (keys.length > 1 && !TextUtils.isEmpty(keys[1])) {
                            String referrerCode = keys[1].trim();
                            PrefsManager.getInstance(context).putString("referrer_ref_code", referrerCode);
                        }
                        // May create the shared instance here, and then queues the install request
                        // only when a user key already exists.
                        CyveRiaSdk instance = getInstance(context);
                        if (instance != null) {
                            if (instance.prefs.getUserKey() != null) {
                                instance.queueInstallTask();
                            }
                        }
                    }
                } else if (paramVals.length > 1 && paramVals[0].equals("pcode")) {
                    if (!TextUtils.isEmpty(paramVals[1])) {
                        String[] pvals = param.split("=");
                        if (pvals.length > 1) {
                            if (pvals[0].equals("pcode") && !TextUtils.isEmpty(pvals[1])) {
                                // Stores the whole link, not just the pcode value, so later
                                // readers get every parameter.
                                PrefsManager.getInstance(context).putString("product_sharing_referrer", URLEncoder.encode(decodedUrl, "UTF-8"));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null requests are silently ignored.
     */
    private void enqueueTask(ApiRequest task) {
        if (task != null) {
            taskQueue.addRequest(task);
        }
    }

    /**
     * Requires an API key; without one the signup listener gets a failure. Runs once per session
     * thanks to sessionStarted. When the API key differs from the stored one, stored state is
     * wiped. It then queues the first RiRequest, records the first launch date and counts a
     * launch.
     */
    private void initSession(boolean fetchOnInit) {
        if (TextUtils.isEmpty(configStore.getApiKey())) {
            // invokeSignupCallback also sets sessionStarted back to false.
            invokeSignupCallback(false, null, "ReferralKit Api Key cannot be null. Make sure you have provided the Api Key in the Manifest");
            return;
        }

        if (sessionStarted)
            return;

        // The stored key is compared case-insensitively, so a key that differs only in case keeps
        // the session.
        String storedKey = prefs.sharedPrefs.getString("api_key", null);
        String newKey = configStore.getApiKey();
        if (TextUtils.isEmpty(storedKey)) {
            prefs.putString("api_key", newKey);
        } else if (!newKey.equalsIgnoreCase(storedKey)) {
            // A different api key wipes the stored session, but keeps the pending target
            CampaignTarget oldTarget = campaignTarget;
            resetSession();
            // Written after resetSession because that call clears every stored preference,
            // including the old key.
            prefs.putString("api_key", newKey);
            campaignTarget = oldTarget;
        }

        sessionStarted = true;
        // Queued first; processTaskQueue also promotes any waiting RiRequest before sending other
        // requests.
        enqueueTask(new RiRequest(context, true, null));
        // processTaskQueue calls this method with false because it goes on to dispatch the queue
        // itself.
        if (fetchOnInit) {
            processTaskQueue();
        }

        if (prefs.getFirstLaunchDate() == null) {
            prefs.putString("first_launch_date", AppUtils.formatDate(new Date()));
        }

        // Incremented once per started session rather than once per call, because later calls
        // return at the sessionStarted check.
        prefs.putInt("launch_count", prefs.getLaunchCount() + 1);
        if (configStore.isTestMode() && !LaunchHelper.isInitialized()) {
            LaunchHelper.init(context);
        }
    }

    /**
     * Dispatcher for the shared queue. It does nothing when the queue is empty, a request is in
     * flight, or a reset is running. It may start a session first and may promote setup requests,
     * then sends the head request and removes it. onPostExecute calls this again, so requests run
     * one after another.
     */
    private void processTaskQueue() {
        if (taskQueue.getRequestCount() > 0 && !isFetching && !initInProgress) {
            // Starts a session when there is no user key yet, initialize has run and no session is
            // active, unless the head request is itself an RiRequest or a TrackEventRequest.
            if (prefs.getUserKey() == null && initialized && !sessionStarted && !(taskQueue.getFirstRequest() instanceof RiRequest) && !(taskQueue.getFirstRequest() instanceof TrackEventRequest))
                initSession(false);

            // When the head is not an RiRequest but one is waiting, prioritizeRequest is applied
            // to RiRequest before the head is read. InitRequest gets the same treatment only when
            // no RiRequest is waiting and the head is neither type.
            if (!(taskQueue.getFirstRequest() instanceof RiRequest) && taskQueue.containsRequestType(RiRequest.class)) {
                taskQueue.prioritizeRequest(RiRequest.class);
            } else if (!(taskQueue.getFirstRequest() instanceof RiRequest) && !(taskQueue.getFirstRequest() instanceof InitRequest) && taskQueue.containsRequestType(InitRequest.class)) {
                taskQueue.prioritizeRequest(InitRequest.class);
            }

            final ApiRequest task = taskQueue.getFirstRequest();
            if (task != null && !isFetching) {
                isFetching = true;
                // The task keeps its own reference to the request, so removing it from the list
                // afterwards does not affect the call in progress.
                new ApiRequestTask(task).execute();
                try {
                    taskQueue.requests.remove(0);
                } catch (UnsupportedOperationException | IndexOutOfBoundsException ignored) {
                }

                // Static flag that makes queueStatsTask skip queuing a second fetch while this one
                // runs.
                if (task instanceof CampaignFetcher) {
                    CampaignFetcher.campaignsLoading = true;
                }
                return;
            }

            // Reached when the head entry is null; removing it lets a later call reach the next
            // real request.
            if (taskQueue.requests.contains(null)) {
                taskQueue.requests.remove(null);
            }
        }
    }

    /**
     * Return the campaign object from the provided list with the specified growth hack type
     *
     * @param growthHack growth hack type of the campaign to find
     * @param campaigns  list of campaigns to search through
     * @return returns the found campaign, or null
     */
    public Campaign findCampaign(GrowthHack growthHack, ArrayList<Campaign> campaigns) {
        // Delegates the search to AppUtils; null when no campaign has that growth hack.
        return AppUtils.findRequestByType(growthHack, campaigns);
    }

    /**
     * Only queues the request; it is sent at the next processTaskQueue call.
     */
    protected final void fetchAppCampaigns() {
        enqueueTask(new InitRequest(context, campaignTarget));
    }

    /**
     * The listener replaces any earlier one still waiting; invokeInstallResult delivers the answer
     * and clears it.
     */
    public void requestInstallData(int offset, int limit, InstallCallback listener) {
        installCallback = listener;
        enqueueTask(new InstallDataRequest(context, offset, limit));
        processTaskQueue();
    }

    /**
     * Besides storing the listener, queues a UserCouponsRequest at once; invokeListCallback
     * delivers the result.
     */
    public void setCampaignListCallback(CampaignListCallback listener) {
        this.listCallback = listener;
        enqueueTask(new UserCouponsRequest(context));
        processTaskQueue();
    }

    public void trackCopyClick(Campaign campaign) {
        // The package value "copyclicked" makes shareViaActivity build and report the share
        // without starting any activity.
        shareViaActivity(campaign, "copyclicked", null, false, null);
    }

    /**
     * Works out the action for the chosen app, builds the share text and starts an explicit send
     * intent. It then reports the share: Word_of_Mouth campaigns queue a WordOfMouthRequest,
     * Product_Sharing campaigns queue a ProductShareRequest, and any other type returns without
     * reporting. Any exception is printed and nothing is reported.
     */
    public void shareViaActivity(Campaign campaign, String packageName, ComponentName componentName, boolean findShortCode, String productId) {
        String shareActionId;
        String shareText;
        String campaignId;
        String shortCode;
        try {
            Intent shareIntent = new Intent();
            // An explicit component sends the text straight to the chosen app, with no chooser.
            shareIntent.setComponent(componentName);
            shareIntent.setAction(Intent.ACTION_SEND);
            // Needed because the stored context is an application context, and starting an
            // activity outside an activity requires a new task.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("text/plain");

            String shareLink, shareActionName;
            Constants.SocialChannel selectedChannel = Constants.SocialChannel.fromKey(packageName);
            SocialAction selectedAction = new SocialAction();
            if (selectedChannel != null) {
                // Looks up the campaign action matching the channel; findShortCode is passed
                // through to the lookup.
                selectedAction = AppUtils.findEntryByName(campaign.socialActions, selectedChannel.toString(), findShortCode);
            }
            if (selectedChannel != null && selectedAction != null) {
                shareActionName = selectedChannel.toString();
                shareActionId = selectedAction.actionId;
                shareLink = selectedAction.shareLink;
            } else {
                // Fallback for apps without a matching action: the label comes from shareTargets,
                // the text from the first social action, the id from the CustomLink action, and
                // the link is campaign.shareUrl. An empty action list throws here, and the outer
                // catch skips the share.
                shareActionName = AppUtils.findValueByName(campaign.shareTargets, packageName);
                selectedAction = campaign.socialActions.get(0);
                shareActionId = AppUtils.findValueByEnumName(campaign.socialActions, SocialChannel.CustomLink);
                shareLink = campaign.shareUrl;
            }

            String referrerListShortCode = campaign.referralCode;
            if (campaign.growthHack == GrowthHack.Product_Sharing)
                shareLink = shareLink.replace(campaign.shortCode, campaign.shortCode + "-" + productId);

            if (packageName.equals(SocialChannel.AppInvite.packageName)) {
                AppUtils.showFacebookShareDialog(shareLink, selectedAction.shareImageUrl, (Activity) context);
                // No text is built for app invites, so the reported share carries a null message.
                shareText = null;
            } else {
                if (selectedAction.shareMessage != null && selectedAction.shareMessage.contains("SHARE_URL")) {
                    // SHARE_URL and SHARE_CODE are replaced only when SHARE_URL is present;
                    // otherwise the link is appended after a space.
                    shareText = selectedAction.shareMessage.replaceAll("SHARE_URL", " " + shareLink + " ");
                    shareText = shareText.replaceAll("SHARE_CODE", " " + referrerListShortCode + " ");
                } else {
                    shareText = selectedAction.shareMessage + " " + shareLink;
                }

                // A single pass halves runs of spaces: "Join SHARE_URL now" with link L becomes
                // "Join  L  now", then "Join L now".
                shareText = shareText.replaceAll("  ", " ");

                // Invite contacts and copy clicks are only tracked, no share intent is started
                if (!packageName.equals(SocialChannel.InviteContacts.packageName) && !packageName.equals("copyclicked")) {
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText);

                    // The title is added as the subject only for Mail and GMail, which also
                    // switches the type to an email type.
                    if (shareActionName.equalsIgnoreCase(Constants.SocialChannel.Mail.name()) || shareActionName.equalsIgnoreCase(Constants.SocialChannel.GMail.name())) {
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, selectedAction.shareTitle);
                        shareIntent.setType("message/rfc822");
                    }
                    if (shareActionName.equalsIgnoreCase(Constants.SocialChannel.Instagram.name()) && !TextUtils.isEmpty((String) null)) {
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + (String) null));
                    }

                    if (shareActionName.equalsIgnoreCase(Constants.SocialChannel.Pinterest.name()) && !TextUtils.isEmpty((String) null)) {
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + (String) null));
                    }

                    if (shareActionName.equalsIgnoreCase(Constants.SocialChannel.Twitter.name()) && !TextUtils.isEmpty((String) null)) {
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + (String) null));
                    }

                    if (shareActionName.equalsIgnoreCase(Constants.SocialChannel.WhatsApp.name()) && !TextUtils.isEmpty((String) null)) {
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + (String) null));
                    }

                    context.startActivity(shareIntent);
                }
            }

            // Only Word_of_Mouth leaves the switch; the other branches return, so the request
            // after the try runs for that type only.
            switch (campaign.growthHack) {
                case Word_of_Mouth:
                    campaignId = campaign.campaignId;
                    shortCode = campaign.shortCode;
                    break;
                case Product_Sharing:
                    // findShortCode doubles as the long-message flag, which selects
                    // shareMessageType.
                    enqueueTask(new ProductShareRequest(context, buildReferralParams(campaign.referralCode, productId, campaign.campaignId, shareActionId, shareText, findShortCode)));
                    processTaskQueue();
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // Uses the campaign id and short code taken in the Word_of_Mouth branch; a failure
            // here is ignored.
            enqueueTask(new WordOfMouthRequest(context, buildShareParams(shareActionId, campaignId, shortCode, shareText)));
            processTaskQueue();
        } catch (Exception ignored) {

        }
    }

    /**
     * Stores the filter and listener. Campaigns already loaded are delivered at once; otherwise
     * they may be rebuilt from preferences, which also delivers them. Outside test mode, a check
     * made within the last DAY_MS skips the network fetch; every other path ends in
     * queueStatsTask. Because delivery clears the listener, later notify calls in this method do
     * nothing once it has been answered.
     */
    public void loadCampaigns(GrowthHack growthHack, CampaignsCallback listener) {
        this.growthHack = growthHack;
        campaignsCallback = listener;

        if (campaigns.size() > 0) {
            notifyCampaignsLoaded(null);
        } else if (prefs.shouldLoadCampaigns()) {
            loadCampaignList();
        }

        if (prefs.shouldLoadCampaigns() && !configStore.isTestMode()) {
            long lastCheckDate = prefs.sharedPrefs.getLong("last_campaign_checked_date", 0);
            boolean isRecent = false;
            // A stored value of 0 means no check was ever recorded, so the fetch goes ahead.
            if (lastCheckDate != 0) {
                // Integer division: any gap shorter than one DAY_MS gives 0, which counts as
                // recent.
                long interval = (AppUtils.getCurrentTime() - lastCheckDate) / Constants.DAY_MS;
                isRecent = interval <= 0;
            }

            if (isRecent) {
                notifyCampaignsLoaded(null);
                return;
            }
        }
        queueStatsTask();
    }

    /**
     * Appends the request type and body to a JSON array kept in preferences under failed_requests.
     * The id is the array length before the append: the first entry gets 0, and with two stored
     * entries the new one gets 2. Unparsable stored text throws, and the new entry is then lost
     * after the stack trace.
     */
    protected final void queueFailedRequest(Endpoint type, JSONObject data) {
        try {
            JSONObject newRequest = new JSONObject();
            newRequest.put("request_type", type.toString());
            newRequest.put("post_data", data);
            String existingRequests = prefs.getFailedRequests();
            if (existingRequests == null) {
                prefs.putString("failed_requests", new JSONArray().put(newRequest.put("id", 0)).toString());
            } else {
                JSONArray array = new JSONArray(existingRequests);
                prefs.putString("failed_requests", array.put(newRequest.put("id", array.length())).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the target and listener, clears the reset flag and starts a session that sends its
     * queue at once. If a session is already running, only the listener and target change.
     */
    public void initialize(CampaignTarget obj, ResponseCallback listener) {
        responseCallback = listener;
        campaignTarget = obj;
        initInProgress = false;
        initialized = true;
        initSession(true);
    }

    /**
     * Sends an update only when the config store reports changed user data; otherwise the listener
     * is told success at once.
     */
    public void attribute(CampaignTarget obj, StatusCallback listener) {
        attributionListener = listener;
        if (configStore.isUserDataChanged(obj, prefs)) {
            enqueueTask(new UpdateAppUserInfoRequest(context, obj));
            processTaskQueue();
        } else {
            invokeAttributionStatus(true, null);
        }
    }

    /**
     * Only queues the event; the next dispatch sends it.
     */
    protected final void trackEvent(String eventName) {
        enqueueTask(new TrackEventRequest(context, eventName));
    }

    public void requestUrl(String sharedUrl, UrlCallback listener) {
        urlCallback = listener;
        enqueueTask(new RequestUrlRequest(context, sharedUrl));
        processTaskQueue();
    }

    public void requestShareData(String eventName, ShareCallback listener) {
        shareCallback = listener;
        enqueueTask(new CouponPoolRequest(context, eventName));
        processTaskQueue();
    }

    public void requestClaim(String couponData, ClaimCallback listener) {
        claimCallback = listener;
        enqueueTask(new ClaimRequest(context, couponData));
        processTaskQueue();
    }

    public void requestResult(String eventName, ResultCallback listener) {
        referrerCallback = listener;
        enqueueTask(new ResultRequest(context, eventName));
        processTaskQueue();
    }

    public void requestAttributionLink(String referrerCode, AttributionResponseListener listener) {
        attributionCallback = listener;
        String setting = prefs.getAttributionSetting();
        // Answers at once with false when the attribution setting is exactly "0" or the referrer
        // is already confirmed; the confirmed message takes precedence.
        if ((!TextUtils.isEmpty(setting) && setting.equals("0")) || prefs.isReferrerConfirmed()) {
            listener.onResponse(false, prefs.isReferrerConfirmed() ? "User already attributed." : "Attribution setting is only Link.");
            return;
        }

        enqueueTask(new AttributionRequest(context, referrerCode, null));
        processTaskQueue();
    }

    public void requestUserData(String userKey, UserDataCallback listener) {
        dataCallback = listener;
        enqueueTask(new UserBalanceRequest(context, userKey));
        processTaskQueue();
    }

    protected final void invokeReferrerCallback(String code, String name) {
        // Answers the listener from requestUrl.
        if (urlCallback != null) {
            urlCallback.onResult(code, name);
            urlCallback = null;
        }
    }

    /**
     * A null listener keeps whichever listener was stored before. The arguments are rearranged:
     * pCategory becomes the campaign id, while pName and pId become the transaction value and
     * unit.
     */
    public void sendReferralEvent(String eventName, String pName, String pId, String pCategory, GrowthHack growthHack, AttributionCallback listener) {
        if (listener != null) {
            linkCallback = listener;
        }

        try {
            JSONObject request = buildEventParams(eventName, pCategory, growthHack, pName, pId);
            enqueueTask(new ReferralRequest(context, request));
            processTaskQueue();
        } catch (Exception ignored) {

        }
    }

    protected final void invokeInstallCallback(JSONObject data, String message) {
        if (userDataCallback != null) {
            userDataCallback.onResult(data, message);
            userDataCallback = null;
        }
    }

    protected final void invokeStatusCallback(boolean success, String message) {
        // Answers the listener from requestAttributionLink.
        if (attributionCallback != null) {
            attributionCallback.onResponse(success, message);
            attributionCallback = null;
        }
    }

    protected final void invokeAttributionCallback(boolean success, String attributionRequest, String responseStatus) {
        // Answers the listener from sendReferralEvent.
        if (linkCallback != null) {
            linkCallback.onResult(success, attributionRequest, responseStatus);
            linkCallback = null;
        }
    }

    protected final void invokeListCallback(boolean success, JSONArray userCouponList, String message) {
        // Answers the listener from setCampaignListCallback.
        if (listCallback != null) {
            listCallback.onResult(success, userCouponList, message);
            listCallback = null;
        }
    }

    protected final void invokeSignupCallback(boolean success, JSONObject data, String message) {
        // Clears sessionStarted before calling the listener, on success or failure, so initSession
        // can run again.
        sessionStarted = false;
        if (responseCallback != null) {
            responseCallback.onResult(success, data, message);
            responseCallback = null;
        }
    }

    protected final void queueStatsTask() {
        // Queues at most one campaign fetch: nothing is added while one waits in the queue or is
        // still loading.
        if (!taskQueue.containsRequestType(CampaignFetcher.class) && !CampaignFetcher.campaignsLoading) {
            enqueueTask(new CampaignFetcher(context));
            processTaskQueue();
        }
    }

    /**
     * Delivers either every campaign or the one matching growthHack, which may give an empty list.
     * With no filter the shared list itself is passed, not a copy. The image-refresh flag of the
     * Word_of_Mouth campaign is read and then reset, so it is reported true at most once per
     * setting.
     */
    protected final void notifyCampaignsLoaded(String extras) {
        if (campaignsCallback != null) {
            ArrayList<Campaign> requestedCampaigns = new ArrayList<>();
            if (growthHack == null) {
                requestedCampaigns = campaigns;
            } else {
                Campaign campaign = findCampaign(growthHack, campaigns);
                if (campaign != null) {
                    requestedCampaigns.add(campaign);
                }
            }
            boolean shouldRefreshImage = false;
            Campaign woMCampaign = findCampaign(GrowthHack.Word_of_Mouth, requestedCampaigns);
            if (woMCampaign != null) {
                shouldRefreshImage = prefs.sharedPrefs.getBoolean("should_refresh_images_" + woMCampaign.campaignId, false);
                prefs.resetRefreshImages(woMCampaign.campaignId);
            }

            campaignsCallback.onCampaigns(requestedCampaigns, shouldRefreshImage, extras);
            campaignsCallback = null;
            growthHack = null;
        }
    }

    protected final void invokeUserDataCallback(JSONObject data, String message) {
        // Answers the listener from requestUserData.
        if (dataCallback != null) {
            dataCallback.onResult(data, message);
            dataCallback = null;
        }
    }

    protected final void invokeAttributionStatus(boolean success, String message) {
        // Answers the listener from attribute.
        if (attributionListener != null) {
            attributionListener.onResult(success, message);
            attributionListener = null;
        }
    }

    /**
     * Both times are read before the thread starts, and the request is queued only after more than
     * STATS_INTERVAL_MS has passed. The queue is dispatched on the UI thread only when the context
     * is an Activity; otherwise the request waits until another call dispatches.
     */
    protected final void sendUserStatsInBackground() {
        final long currentTime = System.currentTimeMillis();
        final long lastSendTime = prefs.sharedPrefs.getLong("last_user_stats_time", 0);
        new Thread(new Runnable() {
            public void run() {
                if (currentTime - lastSendTime > Constants.STATS_INTERVAL_MS) {
                    UserStatsRequest task = new UserStatsRequest(context);
                    enqueueTask(task);
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            public void run() {
                                CyveRiaSdk.this.processTaskQueue();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    protected final void invokeShareCallback(JSONObject data, String message) {
        // Answers the listener from requestShareData.
        if (shareCallback != null) {
            shareCallback.onResult(data, message);
            shareCallback = null;
        }
    }

    protected final void invokeReferrerStatus(boolean success, String message) {
        // Answers the listener from requestResult.
        if (referrerCallback != null) {
            referrerCallback.onResult(success, message);
            referrerCallback = null;
        }
    }

    protected final void queueInstallTask() {
        // Once the referrer is confirmed, no further click-id request is queued.
        if (!prefs.isReferrerConfirmed()) {
            enqueueTask(new SetClickIdRequest(context, null));
            processTaskQueue();
        }
    }

    protected final void invokeInstallResult(JSONObject data, String message) {
        // Answers the listener from requestInstallData.
        if (installCallback != null) {
            installCallback.onResult(data, message);
            installCallback = null;
        }
    }

    protected final void invokeClaimCallback(boolean success, String message) {
        // Answers the listener from requestClaim.
        if (claimCallback != null) {
            claimCallback.onResult(success, message);
            claimCallback = null;
        }
    }

    protected final void syncConfigInBackground() {
        if (configStore.isDeviceProfileChanged(prefs)) {
            // Posted to the main looper so queuing and dispatch happen on the main thread, the
            // same thread onPostExecute uses.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    ConfigSyncRequest task = new ConfigSyncRequest(context);
                    enqueueTask(task);
                    processTaskQueue();
                }
            });
        }
    }

    protected final void invokeProfileCallback(JSONObject data, String message) {
        if (signupCallback != null) {
            signupCallback.onResult(data, message);
            signupCallback = null;
        }
    }

    protected final void queueRegistrationTask() {
        // Queues registration and tries to send it at once.
        enqueueTask(new RegistrationRequest(context));
        processTaskQueue();
    }

    /**
     * Cancels every queued request but leaves them in the queue.
     */
    protected final void cancelPendingTasks() {
        for (int i = 0; i < taskQueue.getRequestCount(); i++) {
            taskQueue.getRequest(i).cancel();
        }
    }

    /**
     * Builds the user profile from preferences. The referrer name falls back to the referral code,
     * and isRewardExists is true only when the friend reward event is "Install", ignoring case,
     * and the reward type is 2 or 3. A non-numeric reward type throws, and the method then returns
     * null.
     */
    protected final JSONObject buildUserJson() {
        try {
            JSONObject user = new JSONObject();
            String referrerName = prefs.sharedPrefs.getString("referrer_name", null);
            user.put("userKey", prefs.getUserKey());
            user.put("referrerName", referrerName == null ? prefs.getReferralCode() : referrerName);
            user.put("referrerCode", prefs.getReferralCode());
            user.put("hasReferrer", prefs.hasReferrer());
            user.put("isExistingUser", prefs.isExistingUser());
            user.put("friendReward", prefs.sharedPrefs.getString("friend_reward", null));
            user.put("friendRewardUnit", prefs.sharedPrefs.getString("friend_reward_unit", null));
            user.put("profileImage", prefs.sharedPrefs.getString("referrer_image_url", null));
            user.put("rewardType", prefs.getRewardType());
            user.put("userEmail", prefs.getUserEmail());
            user.put("offerTitleColor", prefs.sharedPrefs.getString("offer_title_color", null));
            user.put("offerDescriptionColor", prefs.sharedPrefs.getString("offer_desc_color", null));
            user.put("campaignBGColor", prefs.sharedPrefs.getString("campaign_bg_color", null));

            int rewardType = !TextUtils.isEmpty(prefs.getRewardType()) ? Integer.parseInt(prefs.getRewardType()) : 0;
            String friendRewardEvent = prefs.sharedPrefs.getString("friend_reward_event", null);
            if (!TextUtils.isEmpty(friendRewardEvent) && friendRewardEvent.equalsIgnoreCase("Install") && (rewardType == 2 || rewardType == 3)) {
                user.put("isRewardExists", true);
            } else {
                user.put("isRewardExists", false);
            }
            user.put("friendRewardEvent", friendRewardEvent == null ? "None" : friendRewardEvent);
            user.put("friendIncentiveDesc", prefs.sharedPrefs.getString("friend_incentive_desc", null));

            // Without a stored welcome message, the default uses the referrer name chosen above,
            // which may be the referral code.
            String welcomeMessage = prefs.sharedPrefs.getString("welcome_message", null);
            if (welcomeMessage != null)
                user.put("welcomeMessage", welcomeMessage);
            else
                user.put("welcomeMessage", "Your friend " + user.optString("referrerName") + " has invited you to explore this app!");

            user.put("attributionSetting", prefs.getAttributionSetting());
            user.put("isReferrerConfirmed", prefs.isReferrerConfirmed());

            return user;
        } catch (Exception ignored) {

        }

        return null;
    }

    /**
     * Empties campaigns and rebuilds them from the stored list, reading each campaign's full data
     * by its id. Any failure ends the loop but keeps the campaigns already added. Listeners are
     * notified in every case.
     */
    protected final void loadCampaignList() {
        try {
            JSONArray campaignList = new JSONArray(prefs.getCampaignList());
            campaigns.clear();
            for (int i = 0; i < campaignList.length(); i++) {
                JSONObject campaignItem = campaignList.getJSONObject(i);

                Campaign campaign = new Campaign();

                JSONObject data = new JSONObject(prefs.getCampaignData((campaignItem.getString("campaignId"))));
                campaign.campaignId = data.getString("campaignId");
                campaign.campaignName = AppUtils.urlDecode(data.getString("campaignName"));
                campaign.growthHack = GrowthHack.valueOf(campaignItem.getString("growthHackType"));
                String launchBGImage = data.getString("campaignImage");
                // A stored file name is turned into a full image URL; an empty name or the
                // placeholder gives an empty string.
                campaign.campaignImageUrl = !TextUtils.isEmpty(launchBGImage) && !launchBGImage.equalsIgnoreCase("No-Image.png") ? "https://sdk.referralkit.example/sdk/v2_0Images/CampaignImage/" + launchBGImage : "";
                campaign.offerTitle = AppUtils.urlDecode(data.getString("offerTitle"));
                campaign.offerDescription = AppUtils.urlDecode(data.getString("offerDescription"));
                campaign.offerTitleColor = data.getString("offerTitleColor");
                campaign.offerDescriptionColor = data.getString("offerDescriptionColor");
                campaign.launchMessage = AppUtils.urlDecode(data.getString("launchMessage"));
                campaign.launchIconId = Integer.parseInt(data.getString("launchIconId"));
                campaign.launchBGColor = data.getString("launchBGColor");
                campaign.launchMsgColor = data.getString("launchMsgColor");
                campaign.launchButtonBGColor = data.getString("launchButtonBGColor");
                campaign.launchButtonText = AppUtils.urlDecode(data.getString("launchButtonText"));
                campaign.launchButtonTextColor = data.getString("launchButtonTextColor");
                campaign.userWillChoose = !TextUtils.isEmpty(data.getString("userWillChoose")) && Boolean.parseBoolean(data.getString("userWillChoose"));
                campaign.campaignBGColor = data.getString("campaignBGColor");
                campaign.customDomain = data.getString("customDomain");
                campaign.remindButtonText = AppUtils.urlDecode(data.getString("remindButtonText"));
                // Both flags are true only for the text "True", ignoring case.
                campaign.enableMini = data.getString("enableMini").equalsIgnoreCase("True");
                campaign.enablePopup = data.getString("enablePopup").equalsIgnoreCase("True");
                campaign.lastModifiedDate = data.getString("lastModifiedDate");
                campaign.shortCode = data.getString("shortCode");
                campaign.referralCode = data.getString("referralCode");
                String reward = data.getString("rewardType");
                // Any non-empty reward type other than "0" means the campaign has a reward.
                campaign.hasReward = !TextUtils.isEmpty(reward) && !reward.equals("0");

                // A custom domain is reduced to its scheme and host, ending with "/"
                String shortBaseURL = "http://r.referralkit.example/";
                if (!TextUtils.isEmpty(campaign.customDomain)) {
                    shortBaseURL = campaign.customDomain.trim();
                    if (!shortBaseURL.startsWith("http")) {
                        shortBaseURL = "http://" + shortBaseURL;
                    }
                    if (shortBaseURL.length() > 9 && shortBaseURL.indexOf("/", 8) != -1) {
                        shortBaseURL = shortBaseURL.substring(0, shortBaseURL.indexOf("/", 8)) + "/";
                    } else if (!shortBaseURL.endsWith("/")) {
                        shortBaseURL += "/";
                    }
                }

                campaign.shareUrl = shortBaseURL + campaign.shortCode;
                campaign = parseSocialActions(campaign, AppUtils.getJsonArraySafe(data, "socialActions"), campaign.shortCode, shortBaseURL);
                // data.get throws when the key is absent, and the outer catch then ends the whole
                // load.
                if (data.get("campaignUserTargettingDetails") != null) {
                    campaign = parseTargeting(AppUtils.getJsonArraySafe(data, "campaignUserTargettingDetails"), campaign);
                }
                List<SocialAction> socialActions = campaign.socialActions;
                // Uses the description color for share-target labels, or white when that color is
                // empty or "null"; unparsable color text throws.
                int iconTextColor = !TextUtils.isEmpty(campaign.offerDescriptionColor) && !campaign.offerDescriptionColor.equals("null") ? Color.parseColor(campaign.offerDescriptionColor) : Color.WHITE;
                // A campaign with a custom-link action gets the wider app list, as described in
                // buildShareTargets.
                campaign.shareTargets = buildShareTargets(socialActions, iconTextColor, campaign.hasCustomLink);
                // An empty app list sets a fallback message for the UI.
                if (campaign.shareTargets.size() == 0) {
                    campaign.noShareApps = true;
                    campaign.noShareAppsMessage = "You don't have any apps to share this message. \nPlease copy this message and share in any social medias.";
                }
                campaigns.add(campaign);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyCampaignsLoaded(null);
    }

    public String getReferralCode() {
        return prefs.getReferralCode();
    }

    /**
     * Sets initInProgress first so processTaskQueue starts nothing while state is wiped. It then
     * resets every in-memory flag, the queue and the campaign list, and clears all stored
     * preferences with a blocking commit, releasing the flag while holding the editor's lock.
     */
    public void resetSession() {
        initInProgress = true;
        taskQueue.clearRequests();
        CampaignFetcher.campaignsLoading = false;
        campaignTarget = null;
        initialized = false;
        sessionStarted = false;
        sessionActive = false;
        isFetching = false;
        cachedCode = null;
        growthHack = null;
        lastTimestamp = 0;
        campaigns.clear();

        PrefsManager manager = prefs;
        synchronized (manager.editor) {
            manager.editor.clear();
            manager.editor.commit();
            initInProgress = false;
        }
    }

    protected final void notifyTasksCancelled() {
        // Every queued request first gets onFailure with code -103 and then the queue is emptied.
        for (int i = 0; i < taskQueue.requests.size(); i++) {
            taskQueue.requests.get(i).onFailure(-103, null, instance);
        }
        taskQueue.clearRequests();
    }

    protected final void persistTasks() {
        taskQueue.loadRequests(context);
    }

    protected final void flushPendingCallback() {
        if (profileCallback != null) {
            // Answered only when a session is active or none is starting, so a profile requested
            // during start-up waits for a later call.
            if (sessionActive || !sessionStarted) {
                profileCallback.onProfile(buildUserJson());
                profileCallback = null;
            }
        }
    }

    public interface SignupCallback {
        void onResult(JSONObject data, String message);
    }

    public interface InstallCallback {
        void onResult(JSONObject data, String message);
    }

    public interface ClaimCallback {
        void onResult(boolean success, String message);
    }

    public interface ShareCallback {
        void onResult(JSONObject data, String message);
    }

    public interface CampaignListCallback {
        void onResult(boolean isSuccess, JSONArray userCouponList, String message);
    }

    public interface UserDataCallback {
        void onResult(JSONObject data, String message);
    }

    public interface ResultCallback {
        void onResult(boolean status, String message);
    }

    public interface UrlCallback {
        void onResult(String restUrl, String message);
    }

    public interface CampaignsCallback {
        void onCampaigns(ArrayList<Campaign> campaigns, boolean shouldRefreshImage, String message);
    }

    public interface AttributionCallback {
        /**
         * requestSent tells whether the event request was sent.
         */
        void onResult(boolean requestSent, String attributionRequest, String responseStatus);
    }

    public interface StatusCallback {
        void onResult(boolean success, String message);
    }

    public interface AttributionResponseListener {
        /**
         * Answered directly by requestAttributionLink with false when attribution is skipped, or
         * through invokeStatusCallback after the request.
         */
        void onResponse(boolean isPopUpShowing, String message);
    }

    public interface ProfileCallback {
        void onProfile(JSONObject data);
    }

    public interface ResponseCallback {
        void onResult(boolean success, JSONObject data, String message);
    }

    public interface JsonCallback {
        void onResult(JSONObject data, String message);
    }

    /**
     * Sends one queued request off the main thread, then on the main thread hands the response to
     * the request and sends the next queued one.
     */
    private final class ApiRequestTask extends AsyncTask {
        ApiRequest request;

        private ApiRequestTask(ApiRequest request) {
            this.request = request;
        }

        protected final Object doInBackground(Object[] params) {
            // POST requests go through send, all others through sendRaw; both receive 0 as their
            // second argument.
            if (request.isPost()) {
                return apiClient.send(request, 0);
            } else {
                return apiClient.sendRaw(request, 0);
            }
        }

        protected final void onPostExecute(Object result) {
            ServerResponse2 response = (ServerResponse2) result;
            super.onPostExecute(response);

            if (response != null) {
                if (response.json != null) {
                    AppUtils.nop();
                }

                // Only an exact 200 counts as success; any other code, with its message, goes to
                // onFailure.
                if (response.code == 200) {
                    switch (request.endpoint) {
                        default:
                            request.onSuccess(response, instance);
                    }
                } else {
                    request.onFailure(response.code, response.message, instance);
                }
                // Cleared before the next dispatch, so processTaskQueue can start the next request
                // in the queue.
                isFetching = false;
                processTaskQueue();
            }
        }
    }
}
