/*
 * Collects a signed-in user's identity and profile: email, OAuth id and type, login token, display
 * and split names, photo URL, plus a phone number and language that only setters fill. One
 * constructor reads a Google sign-in account and tags the user GMAIL, another reads a JSON profile
 * and tags it FACEBOOK, and a third takes the identity fields directly. setCustomerData later
 * overwrites the profile fields from a Customer.
 */
package com.zalridex.belleria.app.business.model;

import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.zalridex.common.framework.callback.Entity;

import org.json.JSONObject;

public class BasicUserInfo implements Entity {

    private String name;
    private String firstName;
    private String middleName;
    private String lastName;
    private String oauthType;
    public static final String OAUTH_TYPE_GMAIL = "GMAIL";
    public static final String OAUTH_TYPE_FACEBOOK = "FACEBOOK";
    private String emailId;
    private String oauthId;
    private String photoUrl;
    private String loginToken;
    private String phoneNumber;
    private Language language;

    public BasicUserInfo(final GoogleSignInAccount account) {
        // Any exception is logged to Crashlytics and swallowed, so fields assigned before the
        // failure keep their values and the rest stay null; a null account ends up here with no
        // fields set.
        try {
            final Uri photoUri = account.getPhotoUrl();
            emailId = account.getEmail();
            // The OAuth id is the account's email rather than a separate identifier, so emailId
            // and oauthId match for Google users.
            oauthId = account.getEmail();
            photoUrl = photoUri != null ? photoUri.toString() : null;
            name = account.getDisplayName();
            firstName = account.getGivenName();
            lastName = account.getFamilyName();
            // The ID token is present only when the sign-in was configured to request it;
            // otherwise this stays null.
            loginToken = account.getIdToken();
            oauthType = OAUTH_TYPE_GMAIL;
        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets only the identity fields; names, photo URL, phone number and language start as null.
     */
    public BasicUserInfo(final String emailId, final String oauthId, final String oauthType, final String loginToken) {
        this.emailId = emailId;
        this.oauthId = oauthId;
        this.oauthType = oauthType;
        this.loginToken = loginToken;
    }

    public BasicUserInfo(final JSONObject jsonObject, final String loginToken) {
        try {
            // optString with a null fallback leaves a field null when its key is absent, rather
            // than storing an empty string.
            emailId = jsonObject.optString("email", null);
            oauthId = jsonObject.optString("id", null);
            name = jsonObject.optString("name", null);
            firstName = jsonObject.optString("first_name", null);
            middleName = jsonObject.optString("middle_name", null);
            lastName = jsonObject.optString("last_name", null);
            // The picture.data.url path is optional. If it is missing, photoUrl stays null.
            final JSONObject picture = jsonObject.optJSONObject("picture");
            final JSONObject data = picture != null ? picture.optJSONObject("data") : null;
            photoUrl = data != null ? data.optString("url", null) : null;
            // The token comes from the caller, not from the JSON, and is set even when every key
            // above is missing.
            this.loginToken = loginToken;
            oauthType = OAUTH_TYPE_FACEBOOK;
        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public Language getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getName() {
        return name;
    }

    public String getOauthId() {
        return oauthId;
    }

    public String getOauthType() {
        return oauthType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Copies the email, photo URL and names from the customer and replaces the current values,
     * even with nulls; the OAuth id and type, token, phone number and language are left untouched.
     * A null customer or a throwing getter is logged and stops the copy partway.
     */
    public void setCustomerData(final Customer customer) {
        try {
            setEmailId(customer.getEmail());
            setPhotoUrl(customer.getImageUrl());
            setName(customer.getName());
            setFirstName(customer.getFirstName());
            setMiddleName(customer.getMiddleName());
            setLastName(customer.getLastName());
        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void setEmailId(final String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setLanguage(final Language language) {
        this.language = language;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setLoginToken(final String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMiddleName(final String middleName) {
        this.middleName = middleName;

    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOauthId(final String oauthId) {
        this.oauthId = oauthId;
    }

    public void setOauthType(final String oauthType) {
        this.oauthType = oauthType;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoUrl(final String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public @interface OAuthType {
    }
}
