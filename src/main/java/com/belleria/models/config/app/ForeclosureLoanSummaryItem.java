/*
 * Describes one row of a foreclosure loan summary: a string identifier, a title, a float amount,
 * optional info-dialog text, a display Style and an expanded flag. The class itself does no
 * formatting or lookup; every member is a plain field accessor.
 */
package com.belleria.models.config.app;

import java.io.Serializable;

public class ForeclosureLoanSummaryItem implements Serializable {

  /**
   * Each identifier constant's value is its own name spelled exactly. Nothing in this class
   * compares itemIdentifier against these constants.
   */
  public static final String AMOUNT_OUTSTANDING = "AMOUNT_OUTSTANDING";
  public static final String PRINCIPAL_OUTSTANDING = "PRINCIPAL_OUTSTANDING";
  public static final String INTEREST = "INTEREST";
  public static final String DAILY_INTEREST = "DAILY_INTEREST";
  public static final String BOUNCE_CHARGES = "BOUNCE_CHARGES";
  public static final String INTEREST_OVERDUE = "INTEREST_OVERDUE";
  public static final String FORECLOSURE_CHARGES = "FORECLOSURE_CHARGES";
  public static final String ARREARS = "ARREARS";
  public static final String ADVANCE_EMI_PAYMENT = "ADVANCE_EMI_PAYMENT";
  public static final String GST = "GST";
  public static final String NET_PRINCIPAL = "NET_PRINCIPAL";

  private String itemIdentifier;

  private String itemTitle;

  /**
   * A float gives about seven significant digits, so larger amounts stored here lose precision in
   * their lower digits.
   */
  private float itemAmount;

  private String infoDialogTitle;

  private String infoDialogContent;

  /**
   * Null until setStyle is called. Otherwise one of the five Style constants.
   */
  private Style style;

  /**
   * Starts false. The getter is isExpanded() and the setter is setExpanded(boolean).
   */
  private boolean isExpanded;

  public String getInfoDialogContent() {
    return infoDialogContent;
  }

  public String getInfoDialogTitle() {
    return infoDialogTitle;
  }

  public float getItemAmount() {
    return itemAmount;
  }

  public String getItemIdentifier() {
    return itemIdentifier;
  }

  public String getItemTitle() {
    return itemTitle;
  }

  public Style getStyle() {
    return style;
  }

  public boolean isExpanded() {
    return isExpanded;
  }

  public void setExpanded(boolean expanded) {
    isExpanded = expanded;
  }

  public void setInfoDialogContent(String infoDialogContent) {
    this.infoDialogContent = infoDialogContent;
  }

  public void setInfoDialogTitle(String infoDialogTitle) {
    this.infoDialogTitle = infoDialogTitle;
  }

  public void setItemAmount(float itemAmount) {
    this.itemAmount = itemAmount;
  }

  public void setItemIdentifier(String itemIdentifier) {
    this.itemIdentifier = itemIdentifier;
  }

  public void setItemTitle(String itemTitle) {
    this.itemTitle = itemTitle;
  }

  public void setStyle(Style style) {
    this.style = style;
  }

  /**
   * This annotation type declares no elements.
   */
  public @interface ItemIdentifier {
  }
}
