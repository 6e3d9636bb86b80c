/*
 * Serializable pair of KYC flags for upload and oKyc. With no setters here, both stay false unless
 * filled by deserialization or reflection.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;

public class KycConfig implements Serializable {

    private boolean uploadAllowed;
    private boolean oKycAllowed;

    public boolean isUploadAllowed() {
        return uploadAllowed;
    }

    public boolean isoKycAllowed() {
        return oKycAllowed;
    }
}
