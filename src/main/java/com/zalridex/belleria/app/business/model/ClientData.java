/*
 * Holds per-client state: app mode, a user key, document and Aadhaar confirmation flags, selected
 * language, locked screen names and the user's application status. The derived checks read only
 * appMode and userApplicationStatus. lock() and save() both store this object through the
 * application's preferences with setClientData, and unlock() stores null there instead. sync()
 * hands the work to ClientDataIntentService using the application instance as its context.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;
import com.zalridex.belleria.app.service.ClientDataIntentService;

import java.util.ArrayList;

public class ClientData implements Entity, Lockable {

	private String appMode;

	private String cyveRiaUserKey;

	private boolean aadhaarConfirmed;
	private boolean idProofDocumentsUploaded;
	private boolean residenceProofDocumentsUploaded;

	private Language selectedLanguage;

	/**
	 * Starts as an empty list, so getLockedScreens() returns a non-null list unless
	 * setLockedScreens was given null.
	 */
	private ArrayList<String> lockedScreens = new ArrayList<>();

	private UserApplicationStatus userApplicationStatus;

	public String getAppMode() {
		return appMode;
	}

	public String getCyveRiaUserKey() {
		return cyveRiaUserKey;
	}

	/**
	 * @return the lockedScreens
	 */
	public ArrayList<String> getLockedScreens() {
		return lockedScreens;
	}

	public Language getSelectedLanguage() {
		return selectedLanguage;
	}

	/**
	 * @return the userApplicationStatus
	 */
	public UserApplicationStatus getUserApplicationStatus() {
		return userApplicationStatus;
	}

	public boolean isAadhaarConfirmed() {
		return aadhaarConfirmed;
	}

	public boolean isIdProofDocumentsUploaded() {
		return idProofDocumentsUploaded;
	}

	/**
	 * The match is exact and case-sensitive, and calling equals on the literal means a null
	 * appMode gives false instead of throwing.
	 */
	public boolean isInCreditManagementMode() {
		return "CREDIT_MANAGEMENT".equals(appMode);
	}

	public boolean isResidenceProofDocumentsUploaded() {
		return residenceProofDocumentsUploaded;
	}

	/**
	 * A null status object gives false, so callers don't need a null check first.
	 */
	public boolean isUserInterested() {
		return userApplicationStatus != null && "APPLICATION_USER_STATUS_INTERESTED".equals(userApplicationStatus.getStatus());
	}

	@Override
	public void lock() {
		// lock() does the same write as save(), so both persist the current object state.
		MTApplication.getInstance().getPreferences().setClientData(this);
	}

	@Override
	public void save() {
		MTApplication.getInstance().getPreferences().setClientData(this);
	}

	public void setAadhaarConfirmed(final boolean aadhaarConfirmed) {
		this.aadhaarConfirmed = aadhaarConfirmed;
	}

	public void setAppMode(final String appMode) {
		this.appMode = appMode;
	}

	public void setCyveRiaUserKey(final String key) {
		this.cyveRiaUserKey = key;
	}

	public void setIdProofDocumentsUploaded(final boolean idProofDocumentsUploaded) {
		this.idProofDocumentsUploaded = idProofDocumentsUploaded;
	}

	public void setLockedScreens(final ArrayList<String> lockedScreens) {
		this.lockedScreens = lockedScreens;
	}

	public void setResidenceProofDocumentsUploaded(final boolean residenceProofDocumentsUploaded) {
		this.residenceProofDocumentsUploaded = residenceProofDocumentsUploaded;
	}

	public void setSelectedLanguage(final Language selectedLanguage) {
		this.selectedLanguage = selectedLanguage;
	}

	/**
	 * @param userApplicationStatus the userApplicationStatus to set
	 */
	public void setUserApplicationStatus(final UserApplicationStatus userApplicationStatus) {
		this.userApplicationStatus = userApplicationStatus;
	}

	@Deprecated
	public void sync() {
		ClientDataIntentService.sync(MTApplication.getInstance());
	}

	@Override
	public void unlock() {
		// Clears the stored client data by passing null to the same setter the save path uses.
		MTApplication.getInstance().getPreferences().setClientData(null);
	}

}
