/*
 * Shared constants: server endpoint paths, the map between social networks and Android package
 * names, growth-hack kinds and two time spans. findDisplayName chains the package lookup with a
 * scan of a SocialAction list to get a label.
 */
package com.cyveria;

import java.util.List;

public class Constants {
    /**
     * RequestQueue.parseRequest turns a saved request_type back into a constant with valueOf,
     * which matches on the constant name, not the path. Renaming a constant therefore makes
     * earlier saved requests of that kind unreadable.
     */
    public enum ApiEndpoint{
        RI("/RI"),
        CheckForAttribution("/checkforattribution"),
        Register("/register"),
        SetClickId("/setclickid"),
        SaveConversionEvent("/saveconversionevent"),
        GetCampaign("/getcampaign"),
        GetCampaignTerms("/campaignterms"),
        SetReferrerCode("/setreferrercode"),
        UpdateAppUserInfo("/updateappuserinfo"),
        DebugRegister("/debugregister"),
        RecordAppUserStats("/recordappuserstats"),
        RecordSocialActions("/recordsocialactions"),
        RecordImpressionsClicks("/recordimpressionsclicks"),
        CustomizeReferralCode("/customizereferralcode"),
        GetUserBalance("/getuserbalance"),
        GetUserCoupons("/getusercoupons"),
        GetUserRewards("/getuserrewards"),
        GetCouponPools("/getcouponpools"),
        RedeemFromPool("/redeemrewards"),
        RecordDevProfile("/recorddevprofile"),
        RequestGetFriends("/getfriendslist"),

        // Product sharing api endpoints
        RecordProductShares("/recordproductshares"),
        RecordProductAttribution("/recordproductattribution");

        ApiEndpoint(String path) {
            this.path = path;
        }

        public String path = "";
    }

    /**
     * Resolves the package to its SocialNetwork and returns the displayName of the first action
     * whose socialActionName equals that enum name, ignoring case. For example, com.whatsapp gives
     * WhatsApp, which matches an action named whatsapp. An unknown package makes name() throw on
     * null, and the catch turns that into null, the same result as no match.
     */
    public static String findDisplayName(List<SocialAction> socialActions, String pkgName){
        try {
            SocialNetwork socialNetwork = SocialNetwork.fromPackageName(pkgName);
            String socialActionName = socialNetwork.name();
            for (SocialAction socialAction : socialActions) {
                if(socialAction.socialActionName.equalsIgnoreCase(socialActionName)){
                    return socialAction.displayName;
                }
            }
        }catch (Exception ex){

        }
        return null;
    }

    public enum SocialNetwork{
        /**
         * CustomLink carries its own name instead of a real package.
         */
        CustomLink("CustomLink"), Facebook("com.facebook.katana"),
        Twitter("com.twitter.android"), WhatsApp("com.whatsapp"),
        Messages("com.google.android.apps.messaging"), Messaging("com.android.mms"),
        Mail("com.android.email"), Instagram("com.instagram.android"), WeChat("com.tencent.mm"),
        GooglePlus("com.google.android.apps.plus"), GMail("com.google.android.gm"),
        Pinterest("com.pinterest"), HangOuts("com.google.android.talk"),
        Messenger("com.facebook.orca"), Line("jp.naver.line.android"),
        AppInvite("com.facebook.invite"), InviteContacts("com.android.contacts");
        public String packageName;
        SocialNetwork(String packageName){
            this.packageName = packageName;
        }

        /**
         * Matches the enum name ignoring case and returns null when nothing matches; a null
         * argument throws.
         */
        public static SocialNetwork fromName(String socialNwName) {
            for (SocialNetwork socialNetwork: SocialNetwork.values()) {
                if(socialNwName.equalsIgnoreCase(socialNetwork.name())){
                    return socialNetwork;
                }
            }
            return null;
        }
        /**
         * Matches the package name ignoring case; a null argument is caught and, like no match,
         * gives null.
         */
        public static SocialNetwork fromPackageName(String pkgName) {
            try{
            for (SocialNetwork socialNetwork: SocialNetwork.values()) {
                if(pkgName.equalsIgnoreCase(socialNetwork.packageName)){
                    return socialNetwork;
                }
            }
            } catch (Exception e) {
            }
            return null;
        }
    }

    static public enum GrowthHackType{
        Word_of_Mouth, Loyalty_Program, Product_Sharing
    }

    /**
     * 24*60*60*1000 is 86,400,000 and 30*60*1000 is 1,800,000; both fit in int arithmetic before
     * widening to long.
     */
    public static long oneDayMillis = 24*60*60*1000;
    public static long halfHourMillis = 30*60*1000;

}
