/*
 * Builds the app-update check request body from values given through the setters.
 */
package com.melveren.models.request.appupdate;

import json.JsonBodyBuilder;

import com.melveren.helper.common.BaseRequest;

public class AppVersionCheckRequest extends BaseRequest
{
	private String channel;
	private String appVersion;
	private String os;

	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public void setOs(String os)
	{
		this.os = os;
	}


	public String toJson()
	{
		// Wraps OS and AppVersion in an AppUpdateActionRequest object, passing the prefix,
		// appVersion and closing text to JsonBodyBuilder.build.
		return JsonBodyBuilder.build(new StringBuilder("{\"AppUpdateActionRequest\":{\"OS\":\"").append(os)
				.append("\",\"AppVersion\":\""), appVersion, "\"}}");

	}
}
