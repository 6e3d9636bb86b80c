/*
 * Holds one line shown on a form summary card: display text, a status string normally taken from
 * the three STATUS_ constants, a key and an error flag. The static factories choose both text and
 * status. createFromStatus keeps the caller's text only for partial or complete statuses and
 * otherwise shows a string resource. createByCompletion picks between a complete card with the
 * given text and an incomplete card whose text comes from a resource.
 */
package com.zalridex.belleria.app.presentation.model;

import android.content.Context;
import android.text.TextUtils;

public class CardInfo {

    public static final String STATUS_COMPLETE = "STATUS_COMPLETE";
    public static final String STATUS_INCOMPLETE = "STATUS_INCOMPLETE";
    public static final String STATUS_PARTIAL = "STATUS_PARTIAL";
    private boolean error; // default is false
    private String key;
    private String status;
    private String text;

    public CardInfo( ) {

    }

    public CardInfo(String text, String status) {
        // The key defaults to the empty string when only text and status are given.
        this("", text, status);
    }

    public CardInfo(String key, String text, String status) {
        this();
        setKey(key);
        setText(text);
        setStatus(status);
    }

    public static CardInfo createIncomplete(Context context, int textId) {
        return create(context, textId, STATUS_INCOMPLETE);
    }

    public static CardInfo create(Context context, int textId, String status) {
        return new CardInfo(context.getString(textId), status);
    }

    public static CardInfo createFromStatus(Context context, String text, int textWhenError, String status) {
        // A null or empty status, or any status other than partial or complete (STATUS_INCOMPLETE
        // included), swaps in the textWhenError resource and keeps the status as given; e.g.
        // status STATUS_INCOMPLETE gives getString(textWhenError) paired with STATUS_INCOMPLETE.
        if (TextUtils.isEmpty(status) || !(status.equals(STATUS_PARTIAL) || status.equals(STATUS_COMPLETE))) {
            return new CardInfo(context.getString(textWhenError), status);
        }
        return new CardInfo(text, status);
    }

    public static CardInfo createByCompletion(Context context, boolean completed, String text, int incompleteText ) {
        if (completed) {
            // The completed branch uses the caller's text as is, while the incomplete branch reads
            // incompleteText as a string resource id.
            return createComplete(text);
        }
        return createIncomplete(context, incompleteText);
    }

    public static CardInfo createComplete(String text) {
        return new CardInfo(text, STATUS_COMPLETE);
    }

    /**
     * Returns complete if completed is true, otherwise partial.
     */
    public static String statusFor(boolean completed) {
        return completed ? STATUS_COMPLETE : STATUS_PARTIAL;
    }

    public String getText() {
        return text;
    }

    public String getStatus() {
        return status;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isError() {
        return error;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
