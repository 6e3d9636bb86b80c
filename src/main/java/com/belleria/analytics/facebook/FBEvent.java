/*
 * Carries one Facebook event from FacebookTracker.transformEvent to postEvent: the event name, a
 * parameter Bundle and three id strings, all fixed in the constructor.
 */
package com.belleria.analytics.facebook;

import android.os.Bundle;

public class FBEvent {
  private String eventName;
  private Bundle bundle;
  private String customerId;
  private String deviceId;
  private String email;

  public FBEvent(String name, Bundle bundle, String email, String customerId, String deviceId) {
    this.eventName = name;
    this.bundle = bundle;
    this.email = email;
    this.customerId = customerId;
    this.deviceId = deviceId;
  }

  /**
   * Returns the stored Bundle itself, so postEvent's three id keys are written into this event's
   * bundle.
   */
  public Bundle getBundle() {
    return bundle;
  }

  public String getCustomerId() {
    return customerId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getEmail() {
    return email;
  }

  public String getEventName() {
    return eventName;
  }
}
