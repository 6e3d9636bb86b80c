/*
 * Carries a customer's identity, contact, consent and lock details as one entity that persists
 * itself through the application's preferences. Construction always fills deviceId from the
 * advertising-id helper, so the application instance must be available before any Customer is
 * created. save stores the whole object, while lock and unlock record or clear this customer as
 * the locked one in the same preferences. Most accessors are plain, but city values are trimmed on
 * the way in and out, and getName combines the first and last names.
 */
package com.zalridex.belleria.app.business.model;

import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;
import com.obromex.android.sdk.TrueProfile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Customer implements Entity, Lockable {
    private String customerId;
    private String firstName;
    private String lastName;
    private String middleName;
    private String emailId;

    /**
     * Marked transient, so Java serialization and serializers that honour the modifier leave the
     * encoded email out; it lives only on this in-memory object.
     */
    private transient String encodedEmailId;
    private String deviceId;
    private String authType;
    private String maritalstatus;
    private String imageUrl;
    private String phone;
    private boolean phoneVerified;
    private String otp;
    private String clientId;
    private String clientSecret;
    private String inviteCode;
    private String currentCity;
    private String idToken;
    private TrueProfile trueProfile;
    private String loanStatus;
    private String aadhaarLink;
    private String isAcctLocked;
    private String mobileVerificationSource;
    private String source;
    private String trueCallerToken;

    /**
     * Consent flags and timestamps are public fields, so they can be written directly as well as
     * through the setters.
     */
    public boolean tcAccepted;

    public Date tcAcceptedAt;

    public boolean privacyPolicyAccepted;

    public Date privacyPolicyAcceptedAt;

    /**
     * Allowed values for the lock status string kept by setLockedStatus and returned by
     * getLockedStatus.
     */
    public static final String LOCK = "LOCK";
    public static final String OPEN = "OPEN";

    /**
     * Source retention means the annotation only guides lint and the compiler; at run time any
     * string can still be passed to setLockedStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LOCK, OPEN})
    @interface LockStatus {
    }

    public Customer() {
        setDeviceId(AdvertisingIdHelper.getDeviceId(MTApplication.getInstance()));
    }

    public Customer(String emailId, String idToken, String authType) {
        // Delegates first so deviceId is filled before the email, token and auth type are applied.
        this();
        setEmail(emailId);
        setIdToken(idToken);
        setAuthType(authType);
    }

    public String getAadhaarLink() {
        return aadhaarLink;
    }

    public String getAuthType() {
        return authType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getCurrentCity() {
        // Trims lazily and writes the trimmed value back, so a value stored without passing
        // through setCurrentCity is normalised on first read; null and empty values are returned
        // unchanged.
        if (!TextUtils.isEmpty(currentCity)) {
            currentCity = currentCity.trim();
        }
        return currentCity;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return emailId;
    }

    public String getEncodedEmailId() {
        return encodedEmailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLastName() {
        return lastName;
    }

    @Deprecated
    public String getLoanStatus() {
        return loanStatus;
    }

    public String getLockedStatus() {
        return isAcctLocked;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileVerificationSource() {
        return mobileVerificationSource;
    }

    public String getName() {
        // Falls back to whichever name part is non-empty: first "X" with an empty last name gives
        // "X", an empty first name with last "Y" gives "Y", and both present gives "X Y".
        String name = TextUtils.isEmpty(firstName) ? lastName
                : TextUtils.isEmpty(lastName) ? firstName : firstName + " " + lastName;
        // When both parts are null or empty the result is null rather than an empty string, so
        // callers test for null to detect a missing name.
        return TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) ? null : name;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhone() {
        return phone;
    }

    public Date getPrivacyPolicyAcceptedAt() {
        return privacyPolicyAcceptedAt;
    }

    public String getSource() {
        return source;
    }

    public Date getTcAcceptedAt() {
        return tcAcceptedAt;
    }

    @Deprecated
    public boolean isPhoneVerified() {
        // Answers true for every customer; the phoneVerified field written by setPhoneVerified is
        // not read here.
        return true;
    }

    public boolean isPrivacyPolicyAccepted() {
        return privacyPolicyAccepted;
    }

    public boolean isTcAccepted() {
        return tcAccepted;
    }

    @Override
    public void lock() {
        // Hands this whole object to preferences as the locked customer; unlock clears the same
        // slot by passing null.
        MTApplication.getInstance().getPreferences().setCustomerLocked(this);
    }

    @Override
    public void save() {
        // Writes this customer through the application's preferences, so it depends on the
        // application instance being available.
        MTApplication.getInstance().getPreferences().saveCustomer(this);
    }

    public void setAadhaarLink(String aadhaarLink) {
        this.aadhaarLink = aadhaarLink;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setCurrentCity(String city) {
        // Trims on the way in; null and empty values are stored as given, since calling trim on
        // null would throw.
        currentCity = !TextUtils.isEmpty(city) ? city.trim() : city;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String emailId) {
        this.emailId = emailId;
    }

    public void setEncodedEmailId(String encodedEmailId) {
        this.encodedEmailId = encodedEmailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Deprecated
    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setLockedStatus(@LockStatus String lockedStatus) {
        isAcctLocked = lockedStatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobileVerificationSource(String mobileVerificationSource) {
        this.mobileVerificationSource = mobileVerificationSource;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setPrivacyPolicyAccepted(boolean privacyPolicyAccepted) {
        this.privacyPolicyAccepted = privacyPolicyAccepted;
    }

    public void setPrivacyPolicyAcceptedAt(Date privacyPolicyAcceptedAt) {
        this.privacyPolicyAcceptedAt = privacyPolicyAcceptedAt;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTcAccepted(boolean tcAccepted) {
        this.tcAccepted = tcAccepted;
    }

    public void setTcAcceptedAt(Date tcAcceptedAt) {
        this.tcAcceptedAt = tcAcceptedAt;
    }

    public void setTrueCallerToken(String trueCallerToken) {
        this.trueCallerToken = trueCallerToken;
    }

    public void setTrueProfile(TrueProfile trueProfile) {
        this.trueProfile = trueProfile;
    }

    @Override
    public void unlock() {
        // Passing null clears the locked customer in preferences rather than storing an
        // open-status copy.
        MTApplication.getInstance().getPreferences().setCustomerLocked(null);
    }

}
