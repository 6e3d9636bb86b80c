/*
 * Builds one user identity from a JSON profile, a Google sign-in account, a Customer record or
 * explicit values, and tags it with an oauth type constant. The JSON, Google and Customer paths
 * catch any exception and report it to Crashlytics, so fields assigned before the failure are kept
 * and the rest stay null. The merge method carries over only the rating-prompt flag. The
 * setCustomerData method puts either the phone or the email into emailId, depending on the oauth
 * type already set.
 */
package com.zalridex.belleria.app.libs.base.model.qual;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.Language;
import com.zalridex.common.framework.model.DomainModel;

import org.json.JSONObject;

public class BasicUserInfo implements DomainModel {

    public static final String OAUTH_TYPE_FACEBOOK = "FACEBOOK";
    public static final String OAUTH_TYPE_GMAIL = "GMAIL";
    public static final String OAUTH_TYPE_PHONE = "OTP";
    public @interface OAuthType {
    }

    private boolean dismissedRatingPrompts;
    private String emailId;
    private String firstName;
    private String lastName;
    private Language language;
    private String loginToken;
    private String middleName;
    private String name;
    private String oauthId;
    private String oauthType;
    private String otp;
    private String phoneNumber;
    private String photoUrl;

    public BasicUserInfo(JSONObject object, String loginToken) {
        // A null object throws NullPointerException on the first optString call. It is recorded
        // and every field stays null, including loginToken and oauthType.
        try {
            // The null fallback makes a missing key leave its field null instead of an empty
            // string.
            emailId = object.optString("email", null);
            oauthId = object.optString("id", null);
            name = object.optString("name", null);
            firstName = object.optString("first_name", null);
            middleName = object.optString("middle_name", null);
            lastName = object.optString("last_name", null);
            // picture.data.url is optional; when any part is missing, photoUrl stays null.
            JSONObject picture = object.optJSONObject("picture");
            JSONObject data = picture != null ? picture.optJSONObject("data") : null;
            photoUrl = data != null ? data.optString("url", null) : null;
            // The token and type are assigned last, so any earlier failure leaves both null.
            this.loginToken = loginToken;
            this.oauthType = OAUTH_TYPE_FACEBOOK;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * At this point oauthType is still null, so setCustomerData takes the email branch, never the
     * phone branch.
     */
    public BasicUserInfo(Customer customer) {
        setCustomerData(customer);
    }

    public BasicUserInfo(GoogleSignInAccount account) {
        try {
            Uri photoUri = account.getPhotoUrl();
            emailId = account.getEmail();
            // The email serves as both emailId and oauthId for this account type.
            oauthId = account.getEmail();
            photoUrl = photoUri != null ? photoUri.toString() : null;
            name = account.getDisplayName();
            firstName = account.getGivenName();
            lastName = account.getFamilyName();
            loginToken = account.getIdToken();
            oauthType = OAUTH_TYPE_GMAIL;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sets identity fields only; all name, photo and phone fields stay null.
     */
    public BasicUserInfo(String emailId, String oauthId, String oauthType, String loginToken) {
        this.emailId = emailId;
        this.oauthId = oauthId;
        this.oauthType = oauthType;
        this.loginToken = loginToken;
    }

    /**
     * One-time-password path; oauthId, loginToken and the name fields stay null.
     */
    public BasicUserInfo(String emailId, String oauthType, String otp) {
        this.emailId = emailId;
        this.oauthType = oauthType;
        this.otp = otp;
    }

    public boolean dismissedRatingPrompts() {
        return dismissedRatingPrompts;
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

    public String getOtp() {
        return otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Only the dismissed-rating-prompts flag is copied; identity fields are left as they are. A
     * null argument changes nothing.
     */
    public void merge(BasicUserInfo basicUserInfo) {
        if (basicUserInfo == null) {
            return;
        }
        setDismissedRatingPrompts(basicUserInfo.dismissedRatingPrompts());
    }

    public void setCustomerData(Customer customer) {
        try {
            // When the type is OAUTH_TYPE_PHONE, the customer's phone is written into emailId
            // rather than phoneNumber. For that to happen, oauthType must be set before this call.
            if (OAUTH_TYPE_PHONE.equals(getOauthType())) {
                setEmailId(customer.getPhone());
            } else {
                setEmailId(customer.getEmail());
            }
            // The customer's values overwrite these fields even when they are null.
            setPhotoUrl(customer.getImageUrl());
            setName(customer.getName());
            setFirstName(customer.getFirstName());
            setMiddleName(customer.getMiddleName());
            setLastName(customer.getLastName());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setDismissedRatingPrompts(boolean dismissedRatingPrompts) {
        this.dismissedRatingPrompts = dismissedRatingPrompts;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }

    public void setOauthType(String oauthType) {
        this.oauthType = oauthType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
