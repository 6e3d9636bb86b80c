/*
 * Holds settings for reading install referrer query parameters and posting conversions back. These
 * cover which parameters to read, a channel parameter and filter, a customer reference type,
 * install and registration event names, and a post-back type and web hook URL. It has only
 * constants, fields, getters and setters, with no matching or posting logic.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Configures the parameters to be read from the install referrer url query.
 */
@Deprecated
public class InstallReferrerConfiguration implements Serializable {

    /**
     * Candidate values for customerReferenceType; nothing in this class checks that the field
     * holds one of them.
     */
    public static final String CUST_LINK_TYPE_EXTERNAL_ID = "EXTERNAL_ID";
    public static final String CUST_LINK_TYPE_EMAIL_ID = "EMAIL_ID";

    /**
     * The only post-back type constant defined here; postBackType itself accepts any string.
     */
    public static final String POST_BACK_TYPE_WEB_HOOK = "WEB_HOOK";

    /**
     * Names of the referrer query parameters to read; null until set.
     */
    private List<String> referrerParams;
    private String channelIdParam;
    /**
     * Paired with channelIdParam as the parameter to inspect and the value to filter on; this
     * class applies no filter itself.
     */
    private String channelIdFilter;
    private String customerReferenceType;
    private String installConversionEvent;
    private String registrationConversionEvent;
    private String postBackType;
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
