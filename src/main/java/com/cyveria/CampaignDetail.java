/*
 * Serializable holder for one campaign's referral codes, share links, display texts, colour
 * values, launch rules and share options, filled field by field by other code. Because it
 * implements Serializable, every field type, including SocialItem, SocialAction and
 * GrowthHackType, must stay serializable for Java serialization of an instance to work.
 */
package com.cyveria;

import java.io.Serializable;
import java.util.ArrayList;

public class CampaignDetail implements Serializable {
    public String referralCode, shortCode, shareUrl, campaignImgUrl, campaignTitleColor;
    public String campaignDescriptionColor, launchBgColor, campaignBgColor, launchBtnBgColor, launchBtnTxtColor;
    public String campaignTitle, campaignDescription, launchMessage, launchBtnTxt, remindBtnTxt;
    public String showCampaignFor, launchMsgColor, noOfLaunches, onRemindMeLater, forEveryNDays;
    public String daysAfterLaunch, campaignId, campaignName, lastModifiedDate, customDomain;
    public ArrayList<SocialItem> campaignSocialItems;
    public ArrayList<SocialAction> campaignSocialActions;
    /**
     * Until set, flags are false, launchIconId is 0 and object fields are null.
     */
    public int launchIconId;
    public Constants.GrowthHackType growthHackType;
    public boolean userWillChoose, noSocialActionsFound, isRewardExists;
    public boolean enableMini, enablePopUp, showCustomLink;
    public String noSocialActionsMessage;
    public ArrayList<SocialItem> allSocialItems;
}
