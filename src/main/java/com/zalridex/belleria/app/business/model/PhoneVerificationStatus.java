/*
 * Entity holding one flag that tells whether the user's phone is verified; it is false until set.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class PhoneVerificationStatus implements Entity {

   private boolean phoneVerified;

	public boolean isPhoneVerified() {
		return phoneVerified;
	}

	public void setPhoneVerified(boolean phoneVerified) {
		this.phoneVerified = phoneVerified;
	}
}
