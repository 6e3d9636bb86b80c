/*
 * Builds a campaign-fetch request from stored preferences and uses the server's answer to bring
 * local campaign storage up to date. The body carries the user key, the stored current-campaign
 * list and the remind-later ids. On success it saves per-campaign data, flags images for refresh,
 * prunes expired remind-later entries, clears campaigns the server no longer returns, stores the
 * new list and reloads the callback's campaign list. An empty server list instead wipes every
 * stored campaign. The static campaignsLoading flag is set to false on construction, on failure
 * and at the end of success handling.
 */
package com.cyveria;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetCampaignRequest extends ApiRequest
{
    /**
     * Shared by all instances; every assignment in this class sets it to false.
     */
    protected static boolean campaignsLoading = false;

    GetCampaignRequest(Context context)
    {
        super(context, Constants.Endpoint.GetCampaign);
        // The body is built here, so it reflects the preferences as they are when the request is
        // constructed.
        this.requestBody = buildRequestBody();
        campaignsLoading = false;
    }
    
    /**
     * For each stored campaign id, scans the server's list; an id with no match has its data,
     * refresh flag, images and status cleared. Example: stored [A, B] and current [B] clears only
     * A. A stored entry without campaignId throws, and the exception reaches onSuccess's catch.
     */
    private void clearRemovedCampaigns(String storedList, JSONArray currentCampaigns) throws JSONException {
        JSONArray storedCampaigns = new JSONArray(storedList);
        for (int i = 0; ; i++) {
            if (i >= storedCampaigns.length())
                return;
            String campaignId = storedCampaigns.getJSONObject(i).getString("campaignId");
            // Works as a flag: 1 until a matching id is found, then 0, which skips the clearing.
            int unmatched = 1;
            for (int k = 0; ; k++) {
                if (k >= currentCampaigns.length()) {
                    if (unmatched != 0) {
                        PreferenceStore.clearCampaignData(campaignId);
                        PreferenceStore.clearCampaignRefresh(campaignId);
                        PreferenceStore.clearCampaignImages(campaignId);
                        PreferenceStore.clearCampaignStatus(campaignId);
                    }
                    break;
                }
                if (campaignId.equals(currentCampaigns.getJSONObject(k).getString("campaignId"))) {
                    unmatched = 0;
                    break;
                }
            }
        }
    }

    private JSONObject buildRequestBody() {
        JSONObject requestData = new JSONObject();
        // Any exception, such as the stored list not parsing as a JSON array, is swallowed, and
        // the body is sent with whatever keys were added before it.
        try {
            requestData.put("userkey", PreferenceStore.getUserKey());
            String campaignList = PreferenceStore.getCurrentCampaigns();
            if (campaignList != null)
                requestData.put("currentcampaigns", new JSONArray(campaignList));

            requestData.put("remindlatercampaigns", getRemindLaterCampaigns());
        } catch (Exception ignored) {
        }
        return requestData;
    }

    /**
     * Splits the stored string into ':'-separated "id&days&date" entries and collects the ids that
     * parse as positive integers, as strings. Example: "12&3&d:0&1&d" gives ["12"]. A non-numeric
     * id throws, which buildRequestBody swallows, so no remind-later key is added. Returns null
     * when nothing is stored.
     */
    private JSONArray getRemindLaterCampaigns()
    {
        JSONArray remindArray = new JSONArray();
        String remindStr = PreferenceStore.getRemindLaterCampaigns();
        if (remindStr != null) {
            String[] remindList = remindStr.split(":");
            for (int i = 0; i < remindList.length; i++) {
                String[] remindItem = remindList[i].split("&");
                if ((remindItem[0] != null) && (Integer.parseInt(remindItem[0]) > 0)) {
                    remindArray.put(remindItem[0]);
                }
            }
            return remindArray;
        }
        return null;
    }

    /**
     * The first pass records the ids whose age exceeds their day limit. The second pass rejoins,
     * with ':', the entries whose id was not recorded. Any parse error prints the stack trace and
     * leaves the preference unchanged, because the write comes after both passes.
     */
    private void removeExpiredRemindLater() {
        try {
            String remindStr = PreferenceStore.getRemindLaterCampaigns();
            if (remindStr != null) {
                // Entries are "campaignId&days&date", separated by ':'
                String[] entries = remindStr.split(":");
                // Sized so every entry could expire; unused slots stay null and never match a real
                // id.
                String[] expiredIds = new String[entries.length];
                int entryCount = entries.length;
                int expiredCount = 0;
                String remaining = null;
                for (int k = 0; ; k++) {
                    if (k >= entryCount) {
                        for (int m = 0; m < entries.length; m++) {
                            String[] entryFields = entries[m].split("&");
                            if (!Arrays.asList(expiredIds).contains(entryFields[0]))
                                if (remaining == null) {
                                    remaining = entries[m];
                                } else {
                                    remaining = remaining + ":" + entries[m];
                                }
                        }
                        break;
                    }
                    String[] fields = entries[k].split("&");
                    String limit = fields[1];
                    long elapsed = AppUtils.getCurrentTime() - AppUtils.parseDate(fields[2]);
                    // Whole units, truncated; an entry expires only when strictly more units than
                    // its limit have passed, so a limit of 3 needs 4.
                    long diff = elapsed / Constants.timeUnitMillis;
                    if (diff > Integer.parseInt(limit)) {
                        expiredIds[(expiredCount++)] = fields[0];
                    }
                }

                // Writes null when every entry expired.
                PreferenceStore.setString("remind_later_campaigns", remaining);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, ResponseCallback callback) {
        campaignsLoading = false;
        // A null message falls back to the text looked up from the status code.
        String message = errorMessage;
        if (message == null)
            message = ErrorMessages.getMessage(statusCode);

        callback.notifyCampaignsLoaded(message);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback callback) {
        // Recorded before parsing, so the check date advances even when the body is null or
        // malformed.
        PreferenceStore.setLong("last_campaign_checked_date", AppUtils.getCurrentTime());
        try {
            JSONObject campaignResponse = response.json;
            if (campaignResponse != null) {
                // A missing currentCampaigns key throws straight to the catch, which also skips
                // the stats and config calls below.
                JSONArray currentCampaigns = campaignResponse.getJSONArray("currentCampaigns");
                // Read before campaigns_list is overwritten, so the reconciliation compares the
                // old list with the new one.
                String storedList = PreferenceStore.getCurrentCampaigns();
                if (currentCampaigns.length() > 0) {
                    JSONArray campaignDataArray;
                    // JSON null compares equal to null here, so a null campaignData skips both
                    // saving data and pruning remind-later entries.
                    if (!campaignResponse.get("campaignData")
                            .equals(null)) {
                        campaignDataArray = campaignResponse.getJSONArray("campaignData");

                        // For each current campaign, finds the campaignData entry with the same id
                        // by linear search. It stores that entry's JSON and marks its images for
                        // refresh. A campaign with no data entry keeps whatever was stored for it
                        // before.
                        for (int i = 0; i < currentCampaigns
                                .length(); i++) {
                            int dataIndex = -1;
                            String campaignId = currentCampaigns.getJSONObject(i).getString("campaignId");
                            if (campaignDataArray != null) {
                                for (int k = 0; k < campaignDataArray.length(); k++) {
                                    String dataCampaignId = campaignDataArray.getJSONObject(k).getString("campaignId");
                                    if (campaignId.equals(dataCampaignId)) {
                                        dataIndex = k;
                                        break;
                                    }
                                }
                            }

                            if (dataIndex != -1) {
                                PreferenceStore.saveCampaignData(
                                        currentCampaigns.getJSONObject(i).getString("campaignId"),
                                        campaignDataArray.getJSONObject(dataIndex).toString());
                                PreferenceStore.setBoolean("should_refresh_images_" + currentCampaigns.getJSONObject(i).getString("campaignId"), true);
                            }

                        }

                        removeExpiredRemindLater();
                    }

                    // An empty stored list, written literally as "[]", has nothing to reconcile.
                    if ((storedList != null) && (!storedList.equals("[]"))) {
                        clearRemovedCampaigns(storedList, currentCampaigns);
                    }

                    PreferenceStore.setString("campaigns_list", currentCampaigns.toString());
                    // getString throws if whiteLabel is absent, which skips the list reload, the
                    // ready flag and the background calls.
                    PreferenceStore.setBoolean("is_white_label", campaignResponse
                            .getString("whiteLabel").equalsIgnoreCase("False"));
                    callback.loadCampaignList();
                    PreferenceStore.setBoolean("is_campaign_ready", true);
                } else {
                    // The server returned no campaigns, so the stored list is nulled and each
                    // previously stored campaign's data is cleared. The in-memory list is also
                    // emptied before reloading.
                    PreferenceStore.setBoolean("is_campaign_ready", false);
                    if ((storedList != null) && (!storedList.equals("[]"))) {
                        PreferenceStore.setString("campaigns_list", null);
                        JSONArray savedCampaigns = new JSONArray(storedList);
                        for (int i = 0; i < savedCampaigns.length(); i++) {
                            String savedId = savedCampaigns.getJSONObject(i).getString("campaignId");
                            PreferenceStore.clearCampaignData(savedId);
                            PreferenceStore.clearCampaignRefresh(savedId);
                            PreferenceStore.clearCampaignImages(savedId);
                            PreferenceStore.clearCampaignStatus(savedId);
                        }
                    }

                    callback.campaigns.clear();
                    callback.loadCampaignList();
                }
            }

            // Runs after either branch, and also when response.json is null.
            callback.sendUserStatsInBackground();
            callback.syncConfigInBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the flag is reset even after a parsing exception.
        campaignsLoading = false;
    }
}
