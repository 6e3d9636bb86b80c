/*
 * Stands in for the referral service the app's referral SDK (com.cyveria) calls, and for the
 * backend's invite codes: each user's referral code, who signed up with whose code, the balance
 * that earns, and the campaign the app runs.
 */
package com.belleria.backend;

import com.belleria.backend.BackendServer.Call;
import com.belleria.backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.belleria.backend.BackendServer.array;
import static com.belleria.backend.BackendServer.obj;
import static com.belleria.backend.BackendServer.ok;
import static com.belleria.backend.BackendServer.str;

final class ReferralApi {

    static final String CAMPAIGN_ID = "INVITE";
    static final double REWARD = 100;

    /** Referral users by user key: their details, their code and the code they came with. */
    private static final class User {
        final String key;
        final String code;
        final JsonObject details = new JsonObject();
        String referredBy;

        User(String key) {
            this.key = key;
            this.code = key.substring(0, Math.min(8, key.length())).toUpperCase();
        }
    }

    private ReferralApi() {
    }

    /** A customer's own invite code: the first eight characters of the customer id, upper case. */
    static String codeFor(Store.Customer c) {
        return c.id.substring(0, 8).toUpperCase();
    }

    static Store.Customer customerForCode(Store store, String code) {
        for (Store.Customer c : store.customers()) {
            if (code != null && codeFor(c).equals(code.trim().toUpperCase())) {
                return c;
            }
        }
        return null;
    }

    static void register(BackendServer s) {
        Map<String, User> users = new LinkedHashMap<>();
        s.open("POST", "/RI.svc/v2/{call*}", call -> referral(users, call));
        s.open("GET", "/RI.svc/v2/{call*}", call -> referral(users, call));
    }

    private static Reply referral(Map<String, User> users, Call call) {
        JsonObject body = call.json();
        String key = str(body, "userkey");
        if (key == null) {
            key = call.form.getOrDefault("userkey", call.query("userkey"));
        }
        String endpoint = call.params.get("call").toLowerCase();
        if (key == null && endpoint.contains("register")) {
            key = java.util.UUID.randomUUID().toString();
        }
        User user = key == null ? null : users.computeIfAbsent(key, User::new);
        if (endpoint.contains("updateappuserinfo") && user != null) {
            BackendServer.merge(user.details, body);
            return ok(obj("success", true, "referralCode", user.code));
        }
        if (endpoint.contains("setreferrercode") && user != null) {
            String code = String.valueOf(str(body, "ReferrerCode")).trim().toUpperCase();
            User referrer = null;
            for (User u : users.values()) {
                if (u.code.equals(code) && u != user) {
                    referrer = u;
                }
            }
            if (referrer == null || user.referredBy != null) {
                return ok(obj("success", false, "Message", referrer == null ? "This referral code is not valid"
                        : "A referral code was already applied"));
            }
            user.referredBy = referrer.key;
            return ok(obj("success", true, "Message", "Referral code applied"));
        }
        if (endpoint.contains("getuserbalance") && user != null) {
            return ok(obj("success", true, "campaignId", CAMPAIGN_ID, "balance", friends(users, user).size() * REWARD,
                    "referrals", friends(users, user).size()));
        }
        if (endpoint.contains("getfriendslist") && user != null) {
            JsonArray list = new JsonArray();
            for (User friend : friends(users, user)) {
                list.add(obj("name", str(friend.details, "AppUserName"), "status", "SIGNED_UP", "reward", REWARD));
            }
            return ok(obj("success", true, "count", list.size(), "friends", list));
        }
        if (endpoint.contains("getcampaign")) {
            JsonObject campaign = obj("campaignId", CAMPAIGN_ID, "campaignName", "Invite friends",
                    "referralCode", user == null ? null : user.code, "rewardAmount", REWARD);
            return ok(obj("success", true, "currentCampaigns", array(List.of(obj("campaignId", CAMPAIGN_ID, "growthHackType", "Word_of_Mouth"))),
                    "campaignData", array(List.of(campaign))));
        }
        if (endpoint.contains("getusercoupons")) {
            return ok(obj("success", true, "coupons", new JsonArray()));
        }
        // registration, attribution, click ids, stats and the RI check answer with the user's code
        return ok(obj("success", true, "userkey", key, "referralCode", user == null ? null : user.code));
    }

    private static List<User> friends(Map<String, User> users, User user) {
        return users.values().stream().filter(u -> user.key.equals(u.referredBy)).toList();
    }
}
