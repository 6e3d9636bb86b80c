/*
 * Holds Aadhaar card details for Gson to read and write: card number and raw XML, name parts,
 * birth data, parent or spouse name, address, verification flags and a status string. The status
 * constants are the allowed status values, and isComplete treats three of them as finished. lock,
 * save and unlock store this object in, or clear it from, the application's preferences. The
 * address-part setters write into the held Address, which must be set first.
 */
package com.zalridex.belleria.app.features.qual.model;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;

public class AadhaarCard implements DomainModel, Lockable {

    /**
     * Answer values; they are not part of the AadhaarStatus set below.
     */
    public static final String YES = "YES";
    public static final String NO = "NO";
    public static final String UNKNOWN = "UNKNOWN";

    public static final  String STATUS_AVAILABLE = "AVAILABLE";
    public static final String STATUS_BYPASS = "BY_PASS";
    public static final String STATUS_BYPASS_COMPLETE = "BY_PASS_COMPLETE";
    public static final String STATUS_NOT_AVAILABLE = "NOT_AVAILABLE";
    public static final  String STATUS_NOT_AVAILABLE_COMPLETE = "NOT_AVAILABLE_COMPLETE";
    /**
     * setAadhaarNumber keeps this null rather than empty, while getAadhaarNumber returns "" for
     * null, so callers never get null from the getter.
     */
    private String aadhaarNumber;
    private String rawXml;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * transient, so Gson leaves it out of the JSON it writes and reads; it holds a value only in
     * memory after setName.
     */
    private transient String name;
    private String gender;
    private String dateOfBirth;
    /**
     * JSON key is yob; stays 0 when the key is absent.
     */
    @SerializedName("yob")
    private int yearOfBirth;
    private String fatherOrSpouseName;
    private Address address;
    private String status;
    private String displayableAadhaar;
    private boolean demoVerified;
    private boolean otpVerified;
    /**
     * Starts as an empty string, so getEmail returns "" rather than null unless setEmail(null) is
     * called.
     */
    private String email = "";

    public String getAadhaarNumber() {
        return aadhaarNumber == null ? "" : aadhaarNumber;
    }

    public Address getAddress() {
        return address;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public boolean getDemoVerified() {
        return demoVerified;
    }

    public String getDisplayableAadhaar() {
        return displayableAadhaar;
    }

    public String getEmail() {
        return email;
    }

    public String getFatherOrSpouseName() {
        return fatherOrSpouseName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getName() {
        return name;
    }

    public String getRawXml() {
        return rawXml;
    }

    public String getStatus() {
        return status;
    }

    public int getYearOfBirth() {
        return yearOfBirth;
    }

    public boolean hasValidAddress() {
        // False when no address is held, so callers need no null check; otherwise the Address
        // decides.
        return getAddress() != null && getAddress().isValid();
    }

    public boolean isComplete() {
        // Only AVAILABLE, BY_PASS_COMPLETE and NOT_AVAILABLE_COMPLETE count; BY_PASS,
        // NOT_AVAILABLE and a null status give false. Calling equals on the constant keeps a null
        // status from throwing.
        return STATUS_AVAILABLE.equals(status) || STATUS_BYPASS_COMPLETE.equals(status) || STATUS_NOT_AVAILABLE_COMPLETE.equals(status);
    }

    public boolean isOtpVerified() {
        return otpVerified;
    }

    @Override
    public void lock() {
        // Stores this card as the locked copy in preferences; unlock clears it by storing null,
        // and save writes a separate saved copy.
        MTApplication.getInstance().getPreferences().setLockedAadhaarCard(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().setSavedAadhaarCard(this);
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        // Null or empty input becomes null, so an empty number is never kept.
        if (TextUtils.isEmpty(aadhaarNumber)) {
            this.aadhaarNumber = null;
        } else {
            this.aadhaarNumber = aadhaarNumber;
        }
    }

    /**
     * Writes into the existing address, so setAddress(Address) must first be called with a
     * non-null value or this throws NullPointerException; setCity, setPincode and setState have
     * the same need.
     */
    public void setAddress(String addressLine1, String addressLine2) {
        setAddressLine1(addressLine1);
        setAddressLine2(addressLine2);
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressLine1(String addressLine1) {
        address.setAddressLine1(addressLine1);
    }

    public void setAddressLine2(String addressLine2) {
        address.setAddressLine2(addressLine2);
    }

    public void setCity(String city) {
        address.setCity(city);
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDemoVerified(boolean demoVerified) {
        this.demoVerified = demoVerified;
    }

    public void setDisplayableAadhaar(String displayableAadhaar) {
        this.displayableAadhaar = displayableAadhaar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFatherOrSpouseName(String fatherOrSpouseName) {
        this.fatherOrSpouseName = fatherOrSpouseName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtpVerified(boolean otpVerified) {
        this.otpVerified = otpVerified;
    }

    public void setPincode(String pincode) {
        address.setPincode(pincode);
    }

    public void setRawXml(String rawXml) {
        this.rawXml = rawXml;
    }

    public void setState(String state) {
        address.setState(state);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setYearOfBirth(int yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setLockedAadhaarCard(null);
    }

    public boolean wasScanned() {
        // True only when raw XML is present and non-empty.
        return !TextUtils.isEmpty(rawXml);
    }

    /**
     * Lets lint check that a String marked with this annotation is one of the five status
     * constants.
     */
    @StringDef(value = {STATUS_AVAILABLE, STATUS_BYPASS, STATUS_BYPASS_COMPLETE, STATUS_NOT_AVAILABLE, STATUS_NOT_AVAILABLE_COMPLETE})
    public @interface AadhaarStatus { }
}
