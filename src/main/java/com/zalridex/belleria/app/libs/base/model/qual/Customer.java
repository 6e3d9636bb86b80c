/*
 * Holds a customer's profile, sign-in and consent fields for (de)serialization, and persists
 * itself through the application preferences. Both constructors stamp the device id from the
 * running application, so MTApplication.getInstance() must return a live application before one is
 * built. The three-argument constructor also seeds the sign-in fields and attaches a CustomerData
 * carrying the stored user key. Most members are plain accessors, but a few derive values: names
 * are assembled from their parts, the phone number is masked for display, verification status is
 * read from the verification source, and the city is trimmed. save, lock and unlock hand this
 * object, or null, to the preferences store.
 */
package com.zalridex.belleria.app.libs.base.model.qual;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;
import com.zalridex.belleria.app.model.CustomerData;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.obromex.android.sdk.TrueProfile;

import java.util.Date;

/**
 * Abstraction over Customer to be used for (de)serialization
 */

public class Customer implements DomainModel, Lockable
{
    /**
     * MobileVerificationSource here and LockStatus below are marker annotations with no retention
     * or value list. They label intended values, but the compiler checks nothing, so any string is
     * accepted where they appear, as on setLockedStatus.
     */
    public @interface MobileVerificationSource { }

    public @interface LockStatus{ }

    public static final String UNVERIFIED = "UNVERIFIED";

    public static final String OTP = "OTP";

    public static final String TRUECALLER = "TRUECALLER";

    public static final String OPEN = "OPEN";

    public static final String LOCK = "LOCK";


    private String emailId;
    /**
     * Marked transient, so Java serialization and Gson's default settings skip it, and it is
     * absent from a serialized copy.
     */
    private transient String encodedEmailId;
    private String customerId;
    private TrueProfile trueProfile;
    private String firstName;
    private String middleName;
    private String lastName;
    private String phone;
    private boolean phoneVerificationRequired;
    private String clientId;
    private String clientSecret;
    private String currentCity;
    private boolean phoneVerified;
    private String otp;
    private String imageUrl;
    private String aadhaarLink;
    private String inviteCode;
    private CustomerData customerData;
    private String deviceId;
    private String authType;
    private String idToken;
    private String smsRetriever;
    private String loanStatus;


    public boolean tcAccepted;
    public boolean privacyPolicyAccepted;
    public Date tcAcceptedAt;
    public Date privacyPolicyAcceptedAt;
    public String whatsAppOptIn;

    private String maritalstatus;
    private String source;
    private String trueCallerToken;

    private String preferredLineType;

    private String mobileVerificationSource;

    private String isAcctLocked;

    private String signedImageUrl;


    public Customer()
    {
        // Every instance gets the device id of the running application at construction, including
        // one built by the three-argument constructor through this().
        setDeviceId( IdentityUtils.getDeviceId(MTApplication.getInstance()));
    }

    public Customer(String emailId, String idToken, String authType )
    {
        // Chained first so the device id is set before the sign-in fields and customer data.
        this();
        setEmail(emailId);
        setIdToken(idToken);
        setAuthType(authType);

        // The user key is read from the preferences at construction time and wrapped in a new
        // CustomerData, which replaces any customerData on this object.
        String key = MTApplication.getInstance().getPreferences().getCyveRiaUserKey();
        CustomerData custData = new CustomerData();
        custData.setCyveRiaKey(key);

        setCustomerData(custData);
    }

    public String getAadhaarLink()
    {
        return aadhaarLink;
    }

    public String getAuthType()
    {
        return this.authType;
    }

    public String getClientId()
    {
        return clientId;
    }

    public String getClientSecret()
    {
        return clientSecret;
    }

    /**
     * Trims a non-empty value and stores the trimmed result back, so this also normalises a value
     * that never passed through setCurrentCity, such as one filled in directly during
     * deserialization. For example, "  Pune " becomes "Pune"; null and "" are returned unchanged.
     */
    public String getCurrentCity() {
        if(!TextUtils.isEmpty(currentCity)) {
            currentCity = currentCity.trim();
        }
        return currentCity;
    }

    public CustomerData getCustomerData()
    {
        return customerData;
    }

    public String getCustomerId()
    {
        return customerId;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getEmail(){
        return emailId;
    }

    public String getEncodedEmailId() {
        return encodedEmailId;
    }

    public String getFirstName()
    {
        return firstName;
    }

    /**
     * Appends each non-null part followed by a space, so "Asha", null, "Rao" yields "Asha Rao "
     * with a trailing space. An empty but non-null first name still adds its space, so "" with
     * "Rao" gives " Rao ". When first and last names are both null or empty, it returns "- -" even
     * if a middle name is set.
     */
    public String getFullName()
    {
        StringBuilder fullName = new StringBuilder();
        if(firstName != null){
               fullName.append(firstName + " ");
        }
        if(middleName != null){
            fullName.append(middleName + " ");
        }
        if(lastName != null){
            fullName.append(lastName + " ");
        }
        if(TextUtils.isEmpty(this.firstName) && TextUtils.isEmpty(this.lastName)){
            return "- -";
        }
        return fullName.toString();
    }

    public String getIdToken()
    {
        return idToken;
    }

    public String getImageUrl()
    {
        return getSignedImageUrl();
    }

    public String getInviteCode()
    {
        return inviteCode;
    }

    public String getLastName()
    {
        return lastName;
    }

    @Deprecated
    public String getLoanStatus()
    {
        return loanStatus;
    }

    public String getLockedStatus()
    {
        return isAcctLocked;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public String getMiddleName() {
        return middleName;
    }
    
    public String getMobileVerificationSource() { return mobileVerificationSource; }

    /**
     * Joins only the first and last names, leaves out the middle name, and adds no trailing space.
     * With no first name, "Rao" becomes " Rao" with a leading space. With neither name it returns
     * "", not the "- -" that getFullName gives.
     */
    public String getName()
    {

      String name = "";
      if(firstName != null && !firstName.isEmpty())
        {
            name += firstName;
        }

        if (lastName != null && !lastName.isEmpty()) {
            name = name + " " + lastName;
        }

        return name;
    }

    /**
     * Replaces indices 2 to 5 one for one and copies every other character, so the length is
     * unchanged: "9876543210" becomes "98xxxx3210" and "123" becomes "12x". A null or empty phone
     * returns "".
     */
    public String getObfuscatedPhoneNumber()
    {
        if (phone == null || phone.isEmpty()) return "";
        StringBuilder obfuscated = new StringBuilder();
        // digits at positions 2..5 are masked
        for (int i = 0,l = phone.toCharArray().length ; i < l ; ++i)
        {
            int currentAsInt = i;
            if (currentAsInt < 2 || currentAsInt > 5) obfuscated.append(phone.charAt(i));
            else obfuscated.append("x");
        }
        return obfuscated.toString();
    }

    public String getOtp() {
        return otp;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPreferredLineType() {
        return preferredLineType;
    }

    public Date getPrivacyPolicyAcceptedAt() {
        return privacyPolicyAcceptedAt;
    }

    public String getSignedImageUrl()
    {
        return signedImageUrl;
    }


    public String getSmsRetriever()
    {
        return smsRetriever;
    }

    public String getSource()
    {
        return source;
    }

    public Date getTcAcceptedAt() {
        return tcAcceptedAt;
    }

    public boolean isPhoneVerificationRequired()
    {
        return phoneVerificationRequired;
    }

    /**
     * Derived only from mobileVerificationSource: OTP, TRUECALLER or any other non-empty value
     * except UNVERIFIED counts as verified, while null, "" and UNVERIFIED do not.
     */
    public boolean isPhoneVerified() {
        return !TextUtils.isEmpty(mobileVerificationSource) && !UNVERIFIED.equals(mobileVerificationSource);
    }

    public boolean isPrivacyPolicyAccepted() {
        return privacyPolicyAccepted;
    }

    public boolean isTcAccepted() {
        return tcAccepted;
    }

    @Override
    public void lock() {
        // Hands this instance to the preferences as the locked customer; unlock clears that slot
        // by passing null.
        MTApplication.getInstance().getPreferences().setLockedCustomer( this );
    }

    @Override
    public void save() {
        // Uses the saved-customer slot, which is separate from the locked-customer slot that lock
        // and unlock use.
        MTApplication.getInstance().getPreferences().setSavedCustomer( this );
    }

    public void setAadhaarLink(String aadhaarLink)
    {
        this.aadhaarLink = aadhaarLink;
    }

    public void setAuthType(String authType)
    {
        this.authType = authType;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret)
    {
        this.clientSecret = clientSecret;
    }

    /**
     * Trims non-empty input; null and "" are stored as given, matching what getCurrentCity does on
     * read.
     */
    public void setCurrentCity(String currentCity) {
        this.currentCity = !TextUtils.isEmpty(currentCity) ?
                currentCity.trim() :
                currentCity;
    }

    public void setCustomerData(CustomerData customerData)
    {
        this.customerData = customerData;
    }

    public void setCustomerId(String customerId)
    {
        this.customerId = customerId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setEmail(String email){
        this.emailId = email;
    }

    public void setEncodedEmailId(String encodedEmailId) {
        this.encodedEmailId = encodedEmailId;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setIdToken(String idToken)
    {
        this.idToken = idToken;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setInviteCode(String inviteCode)
    {
        this.inviteCode = inviteCode;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    @Deprecated
    public void setLoanStatus(String loanStatus)
    {
        this.loanStatus = loanStatus;
    }

    public void setLockedStatus(@LockStatus String isAcctLocked)
    {
        this.isAcctLocked = isAcctLocked;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }
    
    public void setMobileVerificationSource(String mobileVerificationSource) {
        this.mobileVerificationSource = mobileVerificationSource; }

    public void setOtp(String otp)
    {
        this.otp = otp;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPhoneVerificationRequired(boolean phoneVerificationRequired)
    {
        this.phoneVerificationRequired = phoneVerificationRequired;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setPreferredLineType(String preferredLineType) {
        this.preferredLineType = preferredLineType;
    }

    public void setPrivacyPolicyAccepted(boolean privacyPolicyAccepted) {
        this.privacyPolicyAccepted = privacyPolicyAccepted;
    }

    public void setPrivacyPolicyAcceptedAt(Date privacyPolicyAcceptedAt) {
        this.privacyPolicyAcceptedAt = privacyPolicyAcceptedAt;
    }

    public void setSmsRetriever(String smsRetriever)
    {
        this.smsRetriever = smsRetriever;
    }

    public void setSource(String source)
    {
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

    public void setWhatsAppOptIn(String whatsAppOptIn) {
        this.whatsAppOptIn = whatsAppOptIn;
    }

    @Override
    public void unlock() {
        // Passes null to the locked-customer slot that lock fills, without checking whether this
        // instance is the one stored there.
        MTApplication.getInstance().getPreferences().setLockedCustomer( null);
    }
}
