/*
 * Sends analytics events to Facebook App Events through an AppEventsLogger created in initialize,
 * which must run before flush or postEvent. transformEvent turns an AnalyticsEvent into an FBEvent
 * holding a Bundle of string values and three ids. postEvent then adds those ids to the Bundle
 * under fixed keys before logging it. User properties and logout are accepted but do nothing.
 */
package com.belleria.analytics.facebook;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.belleria.analytics.core.AbstractTracker;
import com.belleria.analytics.core.AnalyticsEvent;
import com.belleria.analytics.core.AnalyticsProperty;
import com.belleria.analytics.core.TrackingProvider;

import java.util.Map;

import timber.log.Timber;

public class FacebookTracker extends AbstractTracker<FBEvent, AnalyticsProperty>
    implements TrackingProvider<FacebookConfig> {

  /**
   * Null until initialize runs; flush and postEvent both call through it.
   */
  private AppEventsLogger mLogger;

  /**
   * Keeps only entries whose key and value are both non-null and stores each value's toString, so
   * an Integer 3 becomes "3"; a null map gives an empty Bundle.
   */
  private Bundle getBundleFromMap(Map<String, Object> map) {
    Bundle bundle = new Bundle();

    if (map != null) {
      for (String key : map.keySet()) {

        if (key != null && map.get(key) != null) {
          bundle.putString(key, map.get(key).toString());
        }
      }
    }

    return bundle;
  }

  @Override public boolean acceptEvent(AnalyticsEvent event) {
    return true;
  }

  @Override public boolean acceptProperty(AnalyticsProperty property) {
    return true;
  }

  @Override public void flush() {
    mLogger.flush();
  }

  @Override public FacebookTracker initialize(Application application, FacebookConfig config) {
    FacebookSdk.sdkInitialize(application);
    AppEventsLogger.activateApp(application);

    // Debug and APP_EVENTS logging are only switched on here, never off.
    if (config.isLoggingEnabled()) {
      FacebookSdk.setIsDebugEnabled(true);
      FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    mLogger = AppEventsLogger.newLogger(application);

    return this;
  }

  @Override public void logout() {
  }

  /**
   * Any exception, such as one from a logger that is still null, is caught and reported through
   * Timber with a fixed message and is not rethrown.
   */
  @Override public void postEvent(FBEvent event) {
    try {
      Bundle bundle = event.getBundle();
      bundle.putString("Customer ID", event.getCustomerId());
      bundle.putString("Email ID", event.getEmail());
      bundle.putString("Device ID", event.getDeviceId());

      mLogger.logEvent(event.getEventName(), bundle);
    } catch (Exception e) {
      Timber.e(new IllegalStateException("Issue while posting FB event"));
    }
  }

  @Override public void postUserProperty(AnalyticsProperty property) {
  }

  @Override public FBEvent transformEvent(AnalyticsEvent event) {
    Map<String, Object> params = event.getParams();

    Bundle bundle = getBundleFromMap(params);
    String emailID;
    String customerID;
    String deviceID;

    // Values under these keys must be Strings for the cast. A missing key gives "", and the keys
    // also stay in the bundle under their own names.
    if (params.containsKey("email")) {
      emailID = (String) params.get("email");
    } else {
      emailID = "";
    }

    if (params.containsKey("customer_id")) {
      customerID = (String) params.get("customer_id");
    } else {
      customerID = "";
    }

    if (params.containsKey("device_id")) {
      deviceID = (String) params.get("device_id");
    } else {
      deviceID = "";
    }

    return new FBEvent(event.getEventName(), bundle, emailID, customerID, deviceID);
  }

  @Override public AnalyticsProperty transformProperty(AnalyticsProperty property) {
    return property;
  }
}
