/*
 * Parses a raw install referrer string into a map of the configured parameters, then uses that map
 * to test the channel and report conversions. Parsing happens once, in the constructor. If the
 * referrer, the config or the parameter list is null, the map stays null, check returns false and
 * both post methods return at once. postInstallConversion logs an analytics event with the map.
 * postRegistrationConversion does the same, then, for web hook configurations, fills the template
 * URL and sends an asynchronous GET whose outcome is only logged.
 */
package com.zalridex.belleria.app.analytics.model;

import android.net.Uri;
import android.util.Log;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.x5.template.Chunk;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

@Deprecated
public class InstallReferrerUtils implements Serializable {
	private InstallReferrerConfiguration config;
	private Map<String, String> referrerMap;
	private String referrerUri;
	
	public InstallReferrerUtils(String referrerUri, InstallReferrerConfiguration config) {
		this.referrerUri = referrerUri;
		this.config = config;
		// The other methods only read referrerMap, so it must be filled here before any of them
		// runs.
		parseUri();
	}
	
	private String getPostBackUrl() {
		MTApplication application = MTApplication.getInstance();
		MTPreferencesManager preferences = application.getPreferences();
		
		if ((referrerMap != null) && (config != null) &&
				InstallReferrerConfiguration.POST_BACK_TYPE_WEB_HOOK.equals(config.getPostBackType())) {
			String customerId = InstallReferrerConfiguration.CUST_LINK_TYPE_EMAIL_ID.equals(
					config.getCustomerReferenceType()) ? preferences.getEmailId() : preferences.getCustomerId();
			// This writes into the shared referrerMap, so customer_ref stays in the map
			// afterwards; the registration event is logged before this call, so that first event
			// lacks it.
			referrerMap.put("customer_ref", customerId);
			
			// The web hook URL is a template filled with the referrer parameters
			Chunk postBackChunk = new Chunk();
			postBackChunk.append(config.getWebHookUrl());
			postBackChunk.putAll(referrerMap);
			
			return postBackChunk.toString();
		}
		
		return null;
	}
	
	private void parseUri(){
		if ((referrerUri != null) && (config != null) && (config.getReferrerParams() != null)) {
			if (referrerMap == null) {
				referrerMap = new HashMap<String, String>();
			}
			
			// The "?" makes the bare referrer read as a query string: "src=ads&ch=x" becomes
			// "?src=ads&ch=x", and getQueryParameter("ch") returns the decoded "x".
			Uri uri = Uri.parse("?" + referrerUri);
			
			for (String param : config.getReferrerParams()) {
				String value = uri.getQueryParameter(param);
				// A parameter missing from the referrer is still stored, with a null value, so the
				// map's keys always match the configured list.
				referrerMap.put(param, value);
			}
		}
	}
	
	public boolean check() {
		boolean check = false;
		
		if (referrerMap != null) {
			// The match is exact and case-sensitive; with filter "ads", a referrer "ch=ads" read
			// through param "ch" gives true, while "ch=Ads" or a null filter gives false.
			String channelId = referrerMap.get(config.getChannelIdParam());
			String channelIdFilter = config.getChannelIdFilter();
			
			if ((channelId != null) && channelId.equals(channelIdFilter)) {
				check = true;
			}
		}
		
		return check;
	}
	
	public void postInstallConversion() {
		if (referrerMap == null) {
			return;
		}
		
		JSONObject jRefMap = new JSONObject(referrerMap);
		EventlyFacade.logEventWithAttributes(config.getInstallConversionEvent(), jRefMap);
	}
	
	public void postRegistrationConversion() {
		if (referrerMap == null) {
			return;
		}
		
		JSONObject jRefMap = new JSONObject(referrerMap);
		EventlyFacade.logEventWithAttributes(config.getRegistrationConversionEvent(), jRefMap);
		
		// The analytics event above is sent whether or not a post-back URL can be built.
		String postBackUrl = getPostBackUrl();
		if ((config != null) && (postBackUrl != null)) {
			// A new client is created for each post-back.
			OkHttpClient client = new OkHttpClient();
			Request request = new Request.Builder()
					.url(postBackUrl)
					.build();
			
			// enqueue returns at once and runs the request on OkHttp's own threads, so this method
			// does not wait for the result.
			client.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					Log.w("INSTALL_REF_CONV", "Unable to post the conversion");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					Log.d("INSTALL_REF_CONV", "Successfully posted the conversion");
					// onResponse is reached for any HTTP status, not only success codes; closing
					// the body releases the connection.
					response.body().close();
				}
			});
		}
	}
}
