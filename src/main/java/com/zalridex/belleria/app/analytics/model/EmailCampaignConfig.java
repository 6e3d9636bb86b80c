/*
 * Holds the email-campaign settings: an enabled flag, a map from raw conversion names to event
 * names, and a list of channel partners. The public postEmailCampaignConversion reads the stored
 * install referrer and parses it into query parameters. It picks the first enabled partner whose
 * lookup parameter matches and adds customer_ref, conversion_event and channel_partner. The mapped
 * event is logged through EventlyFacade, and the partner's webhook for that conversion is called
 * asynchronously with OkHttp. Failures are logged and sent to Crashlytics rather than thrown.
 */
package com.zalridex.belleria.app.analytics.model;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.x5.template.Chunk;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class EmailCampaignConfig implements Serializable {

  public static final String CONVERSION_EVENT_INSTALL = "INSTALL";
  public static final String CONVERSION_EVENT_REGISTRATION = "REGISTRATION";
  public static final String CONVERSION_EVENT_AIP_SUBMIT = "AIP_SUBMIT";
  public static final String CONVERSION_EVENT_AIP_SUCCESS = "AIP_SUCCESS";

  // Conversion events mapping
  private Map<String, String> conversionEvents;
  /**
   * Both postEmailCampaignConversion overloads check this; false makes them return before logging
   * or posting anything.
   */
  private boolean enabled;
  // Channel partners
  private List<EmailChannelPartnerConfig> channelPartnersList;

  /**
   * Example: "src=news&cid=42" is parsed as "?src=news&cid=42", giving {src=news, cid=42} with
   * values URL-decoded. A null or empty referrer gives an empty map, never null. A repeated key
   * keeps its first value.
   */
  private Map<String, String> parseReferrerMap(String referrer) {

    Map<String, String> map = new HashMap<>();

    if (!TextUtils.isEmpty(referrer)) {
      // The referrer is a bare query string, so prefix it to parse it as a URI query
      Uri uri = Uri.parse("?" + referrer);
      for (String key : uri.getQueryParameterNames()) {
        map.put(key, uri.getQueryParameter(key));
      }
    }

    return map;
  }

  private void postEmailCampaignConversion(String conversionEvent, String referrer) {

    Map<String, String> referrerMap = parseReferrerMap(referrer);
    // The partner is chosen from the referrer parameters, so a referrer that matches no enabled
    // partner ends the post here.
    EmailChannelPartnerConfig channelPartner = getApplicableChannelPartner(referrerMap);

    if (!enabled || channelPartner == null || referrerMap == null) {
      return;
    }

    MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();

    // Only the EMAIL_ID reference type selects the stored email; any other type, including null,
    // selects the stored customer id.
    String customerRef =
        EmailChannelPartnerConfig.CUST_REF_TYPE_EMAIL_ID.equals(channelPartner.getCustomerReferenceType()) ?
        preferences.getEmailId() : preferences.getCustomerId();

    // Added after partner matching, so these keys overwrite referrer parameters of the same name.
    // The enriched map feeds both the event attributes and the webhook template.
    referrerMap.put("customer_ref", customerRef);
    referrerMap.put("conversion_event", conversionEvent);
    referrerMap.put("channel_partner", channelPartner.getPartnerName());

    String evenlyConvEvent = getConversionEventName(conversionEvent);
    String webHookUrl = channelPartner.getWebHookUrl(conversionEvent);
    // The event is logged only when the raw name is mapped; the webhook below is decided
    // independently.
    if (!TextUtils.isEmpty(evenlyConvEvent)) {
      EventlyFacade.logEventWithAttributes(evenlyConvEvent, new JSONObject(referrerMap));
    }

    if (!TextUtils.isEmpty(webHookUrl)) {
      // The partner URL is treated as a Chunk template whose tags are filled from referrerMap. It
      // can therefore carry customer_ref, conversion_event, channel_partner or any referrer
      // parameter.
      Chunk chunk = new Chunk();
      chunk.append(webHookUrl);
      chunk.putAll(referrerMap);

      webHookUrl = chunk.toString();
      Log.d("EMAIL_CAMPAIGN_CONV", "Posting to web hook url : " + webHookUrl);
      final String finalWebhookUrl = webHookUrl;
      // A new client is built for each post, with 30-second connect, write and read timeouts.
      // enqueue returns immediately and the callbacks run on OkHttp's threads.
      OkHttpClient client = new OkHttpClient.Builder()
          .connectTimeout(30, TimeUnit.SECONDS)
          .writeTimeout(30, TimeUnit.SECONDS)
          .readTimeout(30, TimeUnit.SECONDS)
          .build();

      Request request = new Request.Builder().url(webHookUrl).build();
      client.newCall(request).enqueue(new Callback() {
        // Adds the resolved URL to the captured map and logs EMAIL_CAMPAIGN_WEB_HOOK_FAILED with
        // every parameter, so failed posts stay traceable in Evently.
        @Override public void onFailure(Call call, IOException e) {
          Log.e("EMAIL_CAMPAIGN_CONV", "Unable to post the conversion", e);
          referrerMap.put("webHookUrl", finalWebhookUrl);
          EventlyFacade.logEventWithAttributes("EMAIL_CAMPAIGN_WEB_HOOK_FAILED",
              new JSONObject(referrerMap));
          Crashlytics.logException(new Exception("Unable to post email campaign conversion", e));
        }

        @Override public void onResponse(Call call, Response response) throws IOException {
          // A non-2xx reply closes the body and reuses the failure path, e.g. a 404 reports
          // "Unexpected HTTP status 404". On success the body is read, which also closes it, only
          // for the debug log.
          if (!response.isSuccessful()) {
            response.body().close();
            onFailure(call, new IOException("Unexpected HTTP status " + response.code()));
            return;
          }
          Log.d("EMAIL_CAMPAIGN_CONV",
              "Successfully posted the conversion : " + response.body().string());
        }
      });
    }
  }

  /**
   * Returns the first partner, in list order, that is enabled and matches. A null list, or a null
   * or empty map, gives null.
   */
  public EmailChannelPartnerConfig getApplicableChannelPartner(Map<String, String> referrerMap) {
    if (channelPartnersList == null || referrerMap == null || referrerMap.isEmpty()) {
      return null;
    }
    for (EmailChannelPartnerConfig channelPartner : channelPartnersList) {
      if (channelPartner.isEnabled() && channelPartner.isReferrerApplicable(referrerMap)) {
        return channelPartner;
      }
    }
    return null;
  }

  public List<EmailChannelPartnerConfig> getChannelPartnersList() {
    return channelPartnersList;
  }

  /**
   * Null for an empty name or a missing mapping; otherwise the configured event name, which may
   * also be null.
   */
  public String getConversionEventName(String rawConversionEventName) {
    if (TextUtils.isEmpty(rawConversionEventName) || conversionEvents == null) {
      return null;
    }
    return conversionEvents.get(rawConversionEventName);
  }

  public Map<String, String> getConversionEvents() {
    return conversionEvents;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void postEmailCampaignConversion(String conversionEvent) {
    // A disabled config returns before preferences are read.
    if (!enabled) return;

    // Catches Throwable, so any error from reading preferences, matching, templating or building
    // the request reaches only the log and Crashlytics.
    try {
      MTApplication mtApplication = MTApplication.getInstance();
      MTPreferencesManager preferences = mtApplication.getPreferences();
      String referrer = preferences.getInstallReferrer();

      postEmailCampaignConversion(conversionEvent, referrer);
    } catch (Throwable e) {
      Log.e("EMAIL_CAMPAIGN_CONV", "Unable to post the conversion", e);
      Crashlytics.logException(new Exception("Unable to post email campaign conversion", e));
    }
  }

  public void setChannelPartnersList(List<EmailChannelPartnerConfig> channelPartnersList) {
    this.channelPartnersList = channelPartnersList;
  }

  public void setConversionEvents(Map<String, String> conversionEvents) {
    this.conversionEvents = conversionEvents;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
