/*
 * Holds the MoEngage app id, the GCM sender id and two int icon values, all fixed in the
 * constructor and read through getters; nothing here checks them or gives defaults.
 */
package com.belleria.analytics.moengage;

import com.belleria.analytics.core.ConfigProvider;

public class MoEngageConfig extends ConfigProvider {

  private String moEngageAppId;
  private String gcmSenderId;
  private int smallIcon;
  private int largeIcon;

  public MoEngageConfig(String moEngageAppId, String gcmSenderId, int smallIcon, int largeIcon) {
    this.moEngageAppId = moEngageAppId;
    this.gcmSenderId = gcmSenderId;
    this.smallIcon = smallIcon;
    this.largeIcon = largeIcon;
  }

  public String getGcmSenderId() {
    return gcmSenderId;
  }

  public int getLargeIcon() {
    return largeIcon;
  }

  public String getMoEngageAppId() {
    return moEngageAppId;
  }

  public int getSmallIcon() {
    return smallIcon;
  }
}
