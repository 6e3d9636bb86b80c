/*
 * Holds a customer's employment record (employer, job, contact details, address and experience
 * durations) and implements Lockable by writing itself to the preference store. lock stores the
 * card, unlock replaces the stored value with null, and save goes through a separate
 * saveBusinessCard call. Two checks sort jobType into self-employed, salaried or neither.
 */
package com.zalridex.belleria.app.business.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

public class BusinessCard implements Entity, Lockable {

	private Address address;
	private String companyName;
	private String jobType;
	private String emailByOCR;
	private String jobTitle;
	/**
	 * The JSON key "employmentType" maps to this field, which the getter and setter also expose as
	 * employmentType.
	 */
	@SerializedName("employmentType")
	private String typeOfEmployment;
	private String name;
	private String employeeID;
	private String officeEmail;
	private String joiningDate;
	private String companyType;
	private String officePhone;
	/**
	 * The int overload of its setter changes an existing Duration in place, so an object passed in
	 * earlier through the other overload changes too.
	 */
	private Duration currentExperienceDuration;
	private Duration totalExperienceDuration;

	public Address getAddress() {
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

	public String getJobTitle() {
		return jobTitle;
	}

	public String getJobType() {
		return jobType;
	}

	public String getJoiningDate() {
		return joiningDate;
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

	/**
	 * Returns the officeEmail field; its setter is named for work email as well.
	 */
	public String getWorkEmail() {
		return officeEmail;
	}

	/**
	 * True for any jobType that is neither "SALARIED" nor one of the two self-employed values,
	 * null included; e.g. "SALARIED" gives false and "STUDENT" gives true.
	 */
	public boolean isEmploymentNoGo() {
		return "SALARIED".equals(jobType) == false && isSelfEmployed() == false;
	}

	public boolean isSelfEmployed() {
		return "SELF_EMPLOYED_BUSINESS".equals(jobType) || "SELF_EMPLOYED_PROFESSIONAL".equals(jobType);
	}

	/**
	 * Locking stores this card in preferences; unlock below stores null in its place.
	 */
	@Override
	public void lock() {
		MTApplication.getInstance().getPreferences().setBusinessCard(this);
	}
	
	@Override
	public void save() {
		MTApplication.getInstance().getPreferences().saveBusinessCard(this);
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	/**
	 * Creates a Duration only when none exists, then overwrites its years and months; e.g. (2, 5)
	 * on a null field yields a new Duration of 2 years and 5 months.
	 */
	public void setCurrentExperienceDuration(int years, int months) {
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

	public void setEmploymentType(String employmentType) {
		this.typeOfEmployment = employmentType;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public void setTotalExperienceDuration(int years, int months) {
		if (totalExperienceDuration == null) {
			totalExperienceDuration = new Duration();
		}
		totalExperienceDuration.setYears(years);
		totalExperienceDuration.setMonths(months);
	}

	public void setTotalExperienceDuration(Duration totalExperienceDuration) {
		this.totalExperienceDuration = totalExperienceDuration;
	}

	public void setWorkEmail(String officeEmail) {
		this.officeEmail = officeEmail;
	}

	@Override
	public void unlock() {
		MTApplication.getInstance().getPreferences().setBusinessCard(null);
	}

}
