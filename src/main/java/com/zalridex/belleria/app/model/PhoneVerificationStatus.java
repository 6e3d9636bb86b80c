/*
 * Carries one flag for whether the phone is verified; it reads false until set.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class PhoneVerificationStatus implements DomainModel {
    private boolean phoneVerified;

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }
}
