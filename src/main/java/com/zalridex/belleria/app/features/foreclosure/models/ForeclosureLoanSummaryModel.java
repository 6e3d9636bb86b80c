/*
 * Represents one line of a foreclosure summary: a title, an optional amount, a display style and
 * an optional info dialog. Its identifier is expected to be one of the string constants below.
 * Amounts are stored as a boxed Float and turned into display text by StringUtils when read. There
 * are two ways to read the amount: with the currency symbol only, or with an explicit plus or
 * minus sign in front.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.belleria.app.utils.StringUtils;

public class ForeclosureLoanSummaryModel {
    /**
     * These are the rendering variants a summary line can take. getStyle returns the chosen one,
     * and it is null until set.
     */
    public enum Style{
        REGULAR, BOLD, HIGHLIGHTED, EXPANDABLE, INFO_DIALOG
    }

    /**
     * This marker annotation declares no members and is applied to getItemIdentifier.
     */
    public @interface ItemIdentifier {
    }

    /**
     * These are the values expected in itemIdentifier. Each constant's text is the same as its
     * name.
     */
    public static final String PRINCIPAL_OUTSTANDING = "PRINCIPAL_OUTSTANDING";
    public static final String MORATORIUM_INTEREST = "MORATORIUM_INTEREST";
    public static final String ADVANCE_EMI_PAYMENT = "ADVANCE_EMI_PAYMENT";
    public static final String INTEREST_OVERDUE = "INTEREST_OVERDUE";
    public static final String AMOUNT_OUTSTANDING = "AMOUNT_OUTSTANDING";
    public static final String BOUNCE_CHARGES = "BOUNCE_CHARGES";
    public static final String ARREARS = "ARREARS";
    public static final String FORECLOSURE_CHARGES = "FORECLOSURE_CHARGES";
    public static final String DAILY_INTEREST = "DAILY_INTEREST";
    public static final String GST = "GST";
    public static final String INTEREST = "INTEREST";
    public static final String NET_PRINCIPAL="NET_PRINCIPAL";

    private String infoDialogContent;
    private String infoDialogTitle;
    /**
     * The getter is isExpanded and the setter is setExpanded, so this flag holds UI state that can
     * change after the data is loaded.
     */
    private boolean isExpanded;
    /**
     * This is boxed so that the amount can be absent. getItemAmount handles null, but
     * getItemAmountWithSign does not.
     */
    private Float itemAmount;
    private String itemIdentifier;
    private String itemTitle;
    private Style style;
    private boolean signVisible;

    public String getInfoDialogContent() {
        return infoDialogContent;
    }

    public String getInfoDialogTitle() {
        return infoDialogTitle;
    }

    /**
     * Returns null when no amount is set. Otherwise it returns the formatted amount with its
     * symbol, and the sign of a negative value is left to the formatter.
     */
    public String getItemAmount() {
        return itemAmount != null ? StringUtils.getFormattedAmountWithSymbol(itemAmount) : null;
    }
    public String getItemAmountWithSign() {
        // If itemAmount is null, auto-unboxing throws a NullPointerException here. The absolute
        // value is formatted first so that the sign can be added by hand.
        String amt = StringUtils.getFormattedAmountWithSymbol(Math.abs(itemAmount));
        // Example: -250 is formatted as 250 and gets a "- " prefix, while 0 gets no prefix at all.
        if(itemAmount > 0)
            amt = "+ " + amt;
        else if(itemAmount < 0)
            amt = "- " + amt;
        return amt ;
    }


    @ItemIdentifier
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

    public boolean isSignVisible() {
        return signVisible;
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

    public void setItemAmount(Float itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setItemIdentifier(String itemIdentifier) {
        this.itemIdentifier = itemIdentifier;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setSignVisible(boolean signVisible) {
        this.signVisible = signVisible;
    }

    public void setStyle(Style style) {
        this.style = style;
    }
}
