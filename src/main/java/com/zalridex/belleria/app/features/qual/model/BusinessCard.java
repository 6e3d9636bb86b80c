/*
 * Holds employment and business details: company, job type and title, joining date, turnover
 * range, office contacts, an address and two experience durations, all serialized with Gson.
 * isSalaried, isSelfEmployed and isEmploymentNoGo classify the jobType string. lock, save and
 * unlock keep this object in, or clear it from, the application's preferences.
 */
package com.zalridex.belleria.app.features.qual.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;
import com.zalridex.belleria.app.model.Duration;

public class BusinessCard implements DomainModel, Lockable {
    private DetailedAddress address;
    private String companyName;
    private String companyType;
    private Duration currentExperienceDuration;
    private String emailByOCR;
    private String employeeID;
    /**
     * A String rather than a boolean; no value is checked here.
     */
    private String isWorkHomeAddressSame;
    private String jobTitle;
    private String jobType;
    private String joiningDate;
    private String lineOfBusiness;
    /**
     * Boxed, so both ends of the turnover range stay null until set; nothing keeps min at or below
     * max.
     */
    private Double maxMonthlyTurnover;
    private Double minMonthlyTurnover;
    private String name;
    /**
     * Read and written as employmentType in JSON and through get/setEmploymentType; it is separate
     * from jobType, which drives the classification methods.
     */
    @SerializedName(value = "employmentType")
    private String typeOfEmployment;
    /**
     * Exposed as getWorkEmail and setWorkEmail.
     */
    private String officeEmail;
    private String officePhone;
    private Duration totalExperienceDuration;



    public DetailedAddress getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public Duration getCurrentExperienceDuration() {
        return currentExperienceDuration;
    }

    public String getEmailByOCR() {
        return emailByOCR;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public String getEmploymentType() {
        return typeOfEmployment;
    }

    public String getIsWorkHomeAddressSame() {
        return isWorkHomeAddressSame;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobType() {
        return jobType;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getLineOfBusiness() {
        return lineOfBusiness;
    }

    public Double getMaxMonthlyTurnover() {
        return maxMonthlyTurnover;
    }

    public Double getMinMonthlyTurnover() {
        return minMonthlyTurnover;
    }

    public String getName() {
        return name;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public Duration getTotalExperienceDuration() {
        return totalExperienceDuration;
    }

    public String getWorkEmail() {
        return officeEmail;
    }

    public boolean isEmploymentNoGo() {
        // True for any jobType outside the four known values, including null. For example, jobType
        // SALARIED gives false and an unset jobType gives true.
        return !isSalaried() && !isSelfEmployed();
    }

    public boolean isSalaried() {
        return "SALARIED".equals(jobType);
    }

    public boolean isSelfEmployed() {
        // Three self-employed variants count; matching is exact and case-sensitive, so
        // self_employed gives false, and a null jobType gives false without throwing.
        return "SELF_EMPLOYED_BUSINESS".equals(jobType) || "SELF_EMPLOYED_PROFESSIONAL".equals(jobType) || "SELF_EMPLOYED".equals(jobType);
    }

    @Override
    public void lock() {
        // Keeps this card as the locked copy in preferences; unlock stores null there instead.
        MTApplication.getInstance().getPreferences().setLockedBusinessCard(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().setSavedBusinessCard(this);
    }

    public void setAddress(DetailedAddress address) {
        this.address = address;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setCurrentExperienceDuration(int years, int months) {
        // Creates the Duration only when none is held; otherwise it changes the held object in
        // place, so a Duration passed to the other setter is changed too. For example,
        // setCurrentExperienceDuration(2, 5) on a new card yields a Duration of 2 years and 5
        // months; neither value is range-checked.
        if (currentExperienceDuration == null) {
            currentExperienceDuration = new Duration();
        }
        currentExperienceDuration.setYears(years);
        currentExperienceDuration.setMonths(months);
    }

    public void setCurrentExperienceDuration(Duration currentExperienceDuration) {
        this.currentExperienceDuration = currentExperienceDuration;
    }

    public void setEmailByOCR(String emailByOCR) {
        this.emailByOCR = emailByOCR;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setEmploymentType(String typeOfEmployment) {
        this.typeOfEmployment = typeOfEmployment;
    }

    public void setIsWorkHomeAddressSame(String isWorkHomeAddressSame) {
        this.isWorkHomeAddressSame = isWorkHomeAddressSame;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public void setLineOfBusiness(String lineOfBusiness) {
        this.lineOfBusiness = lineOfBusiness;
    }

    public void setMaxMonthlyTurnover(Double maxMonthlyTurnover) {
        this.maxMonthlyTurnover = maxMonthlyTurnover;
    }

    public void setMinMonthlyTurnover(Double minMonthlyTurnover) {
        this.minMonthlyTurnover = minMonthlyTurnover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public void setTotalExperienceDuration(int years, int months) {
        // Same lazy creation and in-place update as the current-experience setter.
        if (totalExperienceDuration == null) {
            totalExperienceDuration = new Duration();
        }
        totalExperienceDuration.setYears(years);
        totalExperienceDuration.setMonths(months);
    }

    public void setTotalExperienceDuration(Duration totalExperienceDuration) {
        this.totalExperienceDuration = totalExperienceDuration;
    }

    public void setWorkEmail(String workEmail) {
        this.officeEmail = workEmail;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setLockedBusinessCard(null);
    }
}
