/*
 * Two read-only flags saying whether document upload and oKyc are allowed; both read false when
 * unset.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class KycConfig {

  private boolean uploadAllowed;
  private boolean oKycAllowed;

  public boolean isUploadAllowed() {
    return uploadAllowed;
  }

  public boolean isoKycAllowed() {
    return oKycAllowed;
  }
}
