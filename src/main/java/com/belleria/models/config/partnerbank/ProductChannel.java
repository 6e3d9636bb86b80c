/*
 * Serializable bean for one channel through which a product is offered: identifiers, display text,
 * app and web URLs, an icon, and two ProductFeature lists for steps and eligibility.
 * ProductOffering.getProductChannel scans its channel list and matches on getCode to pick one of
 * these.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;
import java.util.List;

public class ProductChannel implements Serializable {

    private String channel;
    /**
     * code is the value ProductOffering.getProductChannel compares against; the separate channel
     * field plays no part in that match.
     */
    private String code;
    private String name;
    private String tagline;
    private String appUrl;
    private String webUrl;
    private String icon;
    /**
     * Both lists hold ProductFeature items, but ProductOffering.setWildcardParam rewrites only the
     * offering's own productFeatures, so placeholders in these lists are left untouched.
     */
    private List<ProductFeature> steps;
    private List<ProductFeature> eligibility;

    public String getAppUrl() {
        return appUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public List<ProductFeature> getEligibility() {
        return eligibility;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public List<ProductFeature> getSteps() {
        return steps;
    }

    public String getTagline() {
        return tagline;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Changing the code changes which getProductChannel lookup finds this channel.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setEligibility(List<ProductFeature> eligibility) {
        this.eligibility = eligibility;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSteps(List<ProductFeature> steps) {
        this.steps = steps;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
