/*
 * Carries a passcode together with a server flag and message that say whether an update is
 * required.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.common.util.AppUtils;

public class Passcode implements Entity {
	
	

	private String passcode;
	
	private String updateMessage;
	private boolean updateRequired;
  
	
	


	public String getRawPasscode() {
		return passcode;
	}

	public String getUpdateMessage() {
		return updateMessage;
	}

	public boolean isUpdateRequired() {
		return updateRequired;
	}

	/**
	 * @param passcode the passcode to save
	 */
	public void setPasscodeToEncrypt(String passcode) {
		// Stores the result of AppUtils.encryptPasscode rather than the argument, so
		// getRawPasscode later returns that encrypted form; no setter stores a value unchanged.
		this.passcode = AppUtils.encryptPasscode(passcode);
	}

	public void setUpdateMessage(String updateMessage) {
		this.updateMessage = updateMessage;
	}

	public void setUpdateRequired(boolean updateRequired) {
		this.updateRequired = updateRequired;
	}




}
