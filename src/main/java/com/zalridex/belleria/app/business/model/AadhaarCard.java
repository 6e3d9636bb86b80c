/*
 * Holds one person's Aadhaar data: name parts, number, birth details, gender, an Address, raw XML,
 * a status string and two verification flags. isComplete compares status with the STATUS_
 * constants, wasScanned checks rawXml, and hasValidAddress defers to Address.isValid. Address-part
 * setters such as setCity write into the Address already held, so setAddress(Address) must run
 * before them. lock and unlock pass this card, or null, to the preferences object through
 * setAadhaarCard, while save goes through saveAadhaarCard.
 */
package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

public class AadhaarCard implements Entity, Lockable {

    public static final String UNKNOWN = "UNKNOWN";
    public static final String NO = "NO";
    public static final String YES = "YES";

    /**
     * Only the _COMPLETE variants and STATUS_AVAILABLE make isComplete true; STATUS_NOT_AVAILABLE
     * and STATUS_BYPASS count as not finished.
     */
    public static final String STATUS_NOT_AVAILABLE = "NOT_AVAILABLE";
    public static final String STATUS_NOT_AVAILABLE_COMPLETE = "NOT_AVAILABLE_COMPLETE";

    public static final String STATUS_BYPASS = "BY_PASS";
    public static final String STATUS_BYPASS_COMPLETE = "BY_PASS_COMPLETE";

    public static final String STATUS_AVAILABLE = "AVAILABLE";

    public @interface AadhaarStatus {
    }

    /**
     * transient keeps name out of Java serialization, and Gson with its default settings skips
     * transient fields too, so name is not carried in JSON.
     */
    private transient String name;

    private String firstName;
    private String middleName;
    private String lastName;

    private String displayableAadhaar;
    private String aadhaarNumber;

    /**
     * Gson reads and writes this field under the JSON key "yob"; being an int, it is 0 when never
     * set.
     */
    @SerializedName("yob")
    private int yearOfBirth;
    private String dateOfBirth;
    private String gender;

    private String fatherOrSpouseName;

    private String rawXml;

    private String status;

    /**
     * Starts as an empty string, so getEmail gives "" rather than null until setEmail stores
     * another value.
     */
    private String email = "";

    private boolean demoVerified;
    private boolean otpVerified;

    private Address address;

    public String getAadhaarNumber() {
        // A null number comes back as "", so callers never get null here; because setAadhaarNumber
        // turns "" into null, both cases read as "".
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
        // A null address gives false without calling isValid.
        return getAddress() != null && getAddress().isValid();
    }

    /*
    * This method helps differentiate whether all steps for Aadhaar are complete or not
    * */
    public boolean isComplete() {
        // The constants are the receivers, so a null status yields false instead of throwing; for
        // example "BY_PASS" gives false while "BY_PASS_COMPLETE" gives true.
        return STATUS_AVAILABLE.equals(status)
                || STATUS_BYPASS_COMPLETE.equals(status)
                || STATUS_NOT_AVAILABLE_COMPLETE.equals(status);
    }

    public boolean isOtpVerified() {
        return otpVerified;
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setAadhaarCard(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().saveAadhaarCard(this);
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        // TextUtils.isEmpty is true for both null and "", so either input stores null.
        if (TextUtils.isEmpty(aadhaarNumber)) {
            this.aadhaarNumber = null;
        } else {
            this.aadhaarNumber = aadhaarNumber;
        }
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddress(String addressLine1, String addressLine2) {
        setAddressLine1(addressLine1);
        setAddressLine2(addressLine2);
    }

    public void setAddressLine1(String addressLine1) {
        // Requires a non-null address, as do setAddressLine2, setCity, setPincode and setState,
        // since each calls straight into it.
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
        // Undoes lock by passing null to the same preferences setter that lock fills with this
        // card.
        MTApplication.getInstance().getPreferences().setAadhaarCard(null);
    }

    public boolean wasScanned() {
        // True for any non-empty rawXml; null and "" both give false.
        return !TextUtils.isEmpty(rawXml);
    }
}
