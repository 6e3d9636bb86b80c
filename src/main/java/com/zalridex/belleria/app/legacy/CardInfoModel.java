/*
 * Describes one info card as an id, a display detail, a status and an error flag, with the status
 * limited by the CardInfoStatus string annotation to the three STATUS_ constants. The static
 * create overloads pick the detail text by status. A finished status shows a caller-supplied
 * value, and an unfinished one shows a string resource or default text. The getStatus and
 * getCompletionStatus helpers turn a boolean into one of two adjacent statuses.
 */
package com.zalridex.belleria.app.legacy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.annotation.StringRes;

public class CardInfoModel {

    public static final String STATUS_COMPLETE = "STATUS_COMPLETE";
    public static final String STATUS_PARTIAL = "STATUS_PARTIAL";
    public static final String STATUS_INCOMPLETE = "STATUS_INCOMPLETE";

    private String id;
    private String itemDetail;

    @CardInfoStatus
    private String status;
    private boolean error;

    public CardInfoModel() {
    }

    public CardInfoModel(String id, @NonNull String itemDetail, @CardInfoStatus String status) {
        this();
        setId(id);
        setItemDetail(itemDetail);
        setStatus(status);
    }

    public CardInfoModel(@NonNull String itemDetail, @CardInfoStatus String status) {
        // The id defaults to an empty string, not null.
        this("", itemDetail, status);
    }

    public static CardInfoModel create(@NonNull Context context, @StringRes int stringRes) {
        return create(context, stringRes, CardInfoModel.STATUS_INCOMPLETE);
    }

    public static CardInfoModel create(@NonNull Context context, @StringRes int stringRes, String status) {
        return new CardInfoModel(context.getString(stringRes), status);
    }

    /**
     * The given string becomes the item detail, not the id, because this calls the two-argument
     * constructor, and the id is left as "".
     */
    public static CardInfoModel create(@NonNull String id) {
        return new CardInfoModel(id, CardInfoModel.STATUS_COMPLETE);
    }

    public static CardInfoModel create(Context context, boolean isCurrentAddressSameAsPermanentAddress, @NonNull String id, @StringRes int stringRes) {
        // For example, passing true yields a COMPLETE card whose detail is id, while false yields
        // an INCOMPLETE card whose detail is the resource text.
        return isCurrentAddressSameAsPermanentAddress ? create(id) : create(context, stringRes);
    }

    @CardInfoStatus
    public static String getCompletionStatus(boolean isCompleted) {
        return isCompleted ? STATUS_COMPLETE : STATUS_PARTIAL;
    }

    @CardInfoStatus
    public static String getStatus(boolean status) {
        // true maps to PARTIAL and false to INCOMPLETE. getCompletionStatus instead maps true to
        // COMPLETE and false to PARTIAL.
        return status ? STATUS_PARTIAL : STATUS_INCOMPLETE;
    }

    public String getId() {
        return id;
    }

    public String getItemDetail() {
        return itemDetail;
    }

    @CardInfoStatus
    public String getStatus() {
        return status;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemDetail(String itemDetail) {
        this.itemDetail = itemDetail;
    }

    public void setStatus(@CardInfoStatus String status) {
        this.status = status;
    }

    /**
     * PARTIAL and COMPLETE both show id as the detail, with the id field left "". Any other
     * status, including null or empty, shows the resource text. So STATUS_PARTIAL with id "X1"
     * gives detail "X1".
     */
    public static CardInfoModel create(Context context, String id, @StringRes int stringRes, @CardInfoStatus String status) {
        if (!TextUtils.isEmpty(status) && (status.equals(CardInfoModel.STATUS_PARTIAL) || status.equals(CardInfoModel.STATUS_COMPLETE))) {
            return new CardInfoModel(id, status);

        } else {
            return new CardInfoModel(context.getString(stringRes), status);
        }
    }

    /**
     * Only COMPLETE shows itemDetailValue, and PARTIAL falls back to defaultValue, unlike the
     * overload above where PARTIAL also shows the value.
     */
    public static CardInfoModel create(String itemDetailValue, String defaultValue, @CardInfoStatus String status) {
        if (!TextUtils.isEmpty(status) && status.equals(CardInfoModel.STATUS_COMPLETE)) {
            return new CardInfoModel(itemDetailValue, status);

        } else {
            return new CardInfoModel(defaultValue, status);
        }
    }

    @StringDef({STATUS_COMPLETE, STATUS_PARTIAL, STATUS_INCOMPLETE})
    public @interface CardInfoStatus {
    }

}
