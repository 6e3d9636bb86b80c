package com.cyveria;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the campaigns the service runs for this user: each entry of currentCampaigns with its
 * campaignData.
 */
final class CampaignsRequest extends ApiRequest {
    final Constants.GrowthHackType growthHackType;

    CampaignsRequest(Context context, Constants.GrowthHackType growthHackType) {
        super(context, Constants.ApiEndpoint.GetCampaign);
        this.growthHackType = growthHackType;
        this.params = new JSONObject();
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, CyveRia cyveRia) {
        cyveRia.onCampaigns(null, false, errorMessage != null ? errorMessage : ErrorMessages.getErrorMessage(statusCode));
    }

    @Override
    public final void handleResponse(ApiResponse2 apiResponse, CyveRia cyveRia) {
        try {
            JSONObject json = apiResponse.responseJson;
            JSONArray current = json.getJSONArray("currentCampaigns");
            JSONArray data = json.optJSONArray("campaignData");
            ArrayList<CampaignDetail> campaigns = new ArrayList<>();
            for (int i = 0; i < current.length(); i++) {
                JSONObject entry = current.getJSONObject(i);
                JSONObject details = findById(data, entry.getString("campaignId"));
                // Campaigns of an unknown type or without data are left out.
                if (details != null && growthHackType(entry.optString("growthHackType")) != null) {
                    campaigns.add(toCampaignDetail(entry, details));
                }
            }
            userPrefs.putBoolean("is_white_label", json.optString("whiteLabel", "True").equalsIgnoreCase("False"));
            cyveRia.onCampaigns(campaigns, true, null);
        } catch (Exception e) {
            cyveRia.onCampaigns(null, false, "Exception parsing response data.");
        }
    }

    private static Constants.GrowthHackType growthHackType(String name) {
        for (Constants.GrowthHackType type : Constants.GrowthHackType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    private static JSONObject findById(JSONArray data, String campaignId) throws Exception {
        for (int i = 0; data != null && i < data.length(); i++) {
            if (campaignId.equals(data.getJSONObject(i).optString("campaignId"))) {
                return data.getJSONObject(i);
            }
        }
        return null;
    }

    private static CampaignDetail toCampaignDetail(JSONObject entry, JSONObject data) {
        CampaignDetail campaign = new CampaignDetail();
        campaign.campaignId = data.optString("campaignId");
        campaign.growthHackType = growthHackType(entry.optString("growthHackType"));
        campaign.campaignName = data.optString("campaignName");
        campaign.campaignTitle = data.optString("offerTitle", campaign.campaignName);
        campaign.campaignDescription = data.optString("offerDescription", null);
        campaign.referralCode = data.optString("referralCode", null);
        campaign.shortCode = data.optString("shortCode", null);
        campaign.shareUrl = data.optString("shareUrl", null);
        campaign.campaignImgUrl = data.optString("campaignImage", null);
        campaign.lastModifiedDate = data.optString("lastModifiedDate", null);
        String reward = data.optString("rewardType", data.optString("rewardAmount"));
        campaign.isRewardExists = !TextUtils.isEmpty(reward) && !reward.equals("0");
        campaign.campaignSocialActions = new ArrayList<>();
        campaign.campaignSocialItems = new ArrayList<>();
        return campaign;
    }
}
