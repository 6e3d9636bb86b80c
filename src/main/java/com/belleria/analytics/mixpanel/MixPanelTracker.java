/*
 * Sends events and user properties to Mixpanel. initialize must be called first, since it obtains
 * the MixpanelAPI that every other call uses. Events become MixPanelEvent name-and-params pairs,
 * properties become one-entry maps, and logout resets the Mixpanel identity.
 */
package com.belleria.analytics.mixpanel;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.belleria.analytics.core.AbstractTracker;
import com.belleria.analytics.core.AnalyticsEvent;
import com.belleria.analytics.core.AnalyticsProperty;
import com.belleria.analytics.core.TrackingProvider;

import java.util.HashMap;

public class MixPanelTracker extends AbstractTracker<MixPanelEvent, MixPanelUserProps>
    implements TrackingProvider<MixPanelConfig> {

  private static final String TAG = "MixPanelTracker";
  private MixpanelAPI mixpanel;

  @Override public void flush() {
    mixpanel.flush();
  }

  @Override public void logout() {
    mixpanel.reset();
  }

  @Override public MixPanelTracker initialize(Application application, MixPanelConfig config) {
    mixpanel = MixpanelAPI.getInstance(application, config.getMixPanelToken());

    return this;
  }

  /**
   * Events with an empty name are not sent; transformEvent gives a null event the name "".
   */
  @Override public void postEvent(MixPanelEvent event) {
    if (event.getName().isEmpty()) return;
    mixpanel.trackMap(event.getName(), event.getParams());
  }

  /**
   * When the map has an email key, its value becomes the alias and the identified id for both
   * events and people before setMap, and a null value becomes the string "null". The whole map,
   * email included, is then set on the people profile.
   */
  @Override public void postUserProperty(MixPanelUserProps props) {
    HashMap<String, Object> map = props.getProperties();

    if (map.containsKey("email")) {
      String email = String.valueOf(map.get("email"));

      mixpanel.alias(email, null);
      mixpanel.identify(email);

      mixpanel.getPeople().identify(email);
    }

    mixpanel.getPeople().setMap(props.getProperties());
  }

  @Override public MixPanelEvent transformEvent(AnalyticsEvent event) {
    return event == null ? new MixPanelEvent("", null)
        : new MixPanelEvent(event.getEventName(), event.getParams());
  }

  @Override public MixPanelUserProps transformProperty(AnalyticsProperty property) {
    return new MixPanelUserProps(property.getPropertyName(), property.getParameter());
  }

  @Override public boolean acceptEvent(AnalyticsEvent event) {
    return true;
  }

  @Override public boolean acceptProperty(AnalyticsProperty property) {
    return true;
  }
}
