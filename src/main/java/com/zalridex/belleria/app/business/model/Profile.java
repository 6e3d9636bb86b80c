/*
 * User profile entity with city, marital status, an Aadhaar card and a local customer id. It
 * implements Lockable by delegating to the application's preferences: lock registers this instance
 * with setProfile, unlock passes null there, and save hands the instance to saveProfile.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

public class Profile implements Entity, Lockable {

	// Local attributes
	private transient String customerId;

	private AadhaarCard aadhaarCard;

	private String currentCity;
	private String maritalStatus;
	
	public AadhaarCard getAadhaarCard() {
		return aadhaarCard;
	}

	public String getCurrentCity() {
		return currentCity;
	}

	/**
	 * customerId is transient, so standard Java serialization drops it and a restored Profile has
	 * it null until setCustomerId is called.
	 */
	public String getCustomerId() {
		return customerId;
	}


	public String getMaritalStatus() {
		return maritalStatus;
	}

	@Override
	public void lock() {
		MTApplication.getInstance().getPreferences().setProfile(this);
	}

	@Override
	public void save() {
		MTApplication.getInstance().getPreferences().saveProfile(this);
	}

	public void setAadhaarCard(AadhaarCard aadhaarCard) {
		this.aadhaarCard = aadhaarCard;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	@Override
	public void unlock() {
		MTApplication.getInstance().getPreferences().setProfile(null);
	}
}
