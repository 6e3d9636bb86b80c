/*
 * Holds the settings for reading install referrer data and reporting conversions. They say which
 * query parameters to read, which channel value counts as a match, which analytics event names to
 * log, and how to build a web hook post-back URL. It is a mutable bean with no checks, so every
 * field stays null until its setter is called.
 */
package com.zalridex.belleria.app.analytics.model;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class InstallReferrerConfiguration implements Serializable {
	/**
	 * postBackType must equal this string exactly, case included, for InstallReferrerUtils to
	 * build a post-back URL; any other value, or null, turns the post-back off.
	 */
	public static final String POST_BACK_TYPE_WEB_HOOK = "WEB_HOOK";
	
	/**
	 * When customerReferenceType equals EMAIL_ID, the stored email id goes into the post-back; any
	 * other value, including EXTERNAL_ID or null, falls back to the customer id.
	 */
	public static final String CUST_LINK_TYPE_EMAIL_ID = "EMAIL_ID";
	public static final String CUST_LINK_TYPE_EXTERNAL_ID = "EXTERNAL_ID";
	
	private String channelIdFilter;
	private String channelIdParam;
	private String customerReferenceType;
	private String installConversionEvent;
	private String postBackType;
	/**
	 * Names of the query parameters copied out of the referrer string; when null, no map is built,
	 * so check returns false and both post methods do nothing.
	 */
	private List<String> referrerParams;
	private String registrationConversionEvent;
	/**
	 * A Chunk template whose tags are filled from the parsed referrer parameters plus
	 * customer_ref.
	 */
	private String webHookUrl;
	
	public String getChannelIdFilter() {
		return channelIdFilter;
	}
	public String getChannelIdParam() {
		return channelIdParam;
	}
	public String getCustomerReferenceType() {
		return customerReferenceType;
	}
	public String getInstallConversionEvent() {
		return installConversionEvent;
	}
	public String getPostBackType() {
		return postBackType;
	}
	public List<String> getReferrerParams() {
		return referrerParams;
	}
	public String getRegistrationConversionEvent() {
		return registrationConversionEvent;
	}
	public String getWebHookUrl() {
		return webHookUrl;
	}
	public void setChannelIdFilter(String channelIdFilter) {
		this.channelIdFilter = channelIdFilter;
	}
	public void setChannelIdParam(String channelIdParam) {
		this.channelIdParam = channelIdParam;
	}
	public void setCustomerReferenceType(String customerReferenceType) {
		this.customerReferenceType = customerReferenceType;
	}
	public void setInstallConversionEvent(String installConversionEvent) {
		this.installConversionEvent = installConversionEvent;
	}
	public void setPostBackType(String postBackType) {
		this.postBackType = postBackType;
	}
	public void setReferrerParams(List<String> referrerParams) {
		this.referrerParams = referrerParams;
	}
	public void setRegistrationConversionEvent(String registrationConversionEvent) {
		this.registrationConversionEvent = registrationConversionEvent;
	}
	public void setWebHookUrl(String webHookUrl) {
		this.webHookUrl = webHookUrl;
	}
}
