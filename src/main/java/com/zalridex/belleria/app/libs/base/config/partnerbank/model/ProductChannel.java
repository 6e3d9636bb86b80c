/*
 * Describes one channel through which a product is offered: its code, name, channel, icon,
 * tagline, app and web URLs, and two ProductFeature lists for eligibility and steps.
 * PartnerBank.getChannelEligibility and getChannelSteps pick a channel by its code and return one
 * of these lists.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class ProductChannel implements DomainModel {

  private String appUrl;
  private String channel;
  /**
   * PartnerBank compares this value with String.equals, so the match is case-sensitive and the
   * code must be non-null for those lookups to work.
   */
  private String code;
  /**
   * Returned as is by PartnerBank.getChannelEligibility; may be null when unset.
   */
  private List<ProductFeature> eligibility;
  private String icon;
  private String name;
  private List<ProductFeature> steps;
  private String tagline;
  private String webUrl;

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
