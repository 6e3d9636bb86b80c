/*
 * Deprecated Gson model for an error body with string "error" and "status" fields. It supplies
 * value-based equals, hashCode and toString built on those two fields.
 */
package co.belrabex.hypersnapsdk.analytics.mixpanel.network;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class MixPanelErrorResponse {
    @SerializedName("error")
    public String error;
    @SerializedName("status")
    public String status;

    /**
     * equals calls canEqual on the other object, so a subclass can override this method to refuse
     * equality in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof MixPanelErrorResponse;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MixPanelErrorResponse)) {
            return false;
        }
        MixPanelErrorResponse other = (MixPanelErrorResponse) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisError = getError();
        String otherError = other.getError();
        // The comparison handles nulls: two null values count as equal, while null compared with
        // non-null does not.
        if (thisError == null ? otherError != null : !thisError.equals(otherError)) {
            return false;
        }
        String thisStatus = getStatus();
        String otherStatus = other.getStatus();
        if (thisStatus == null ? otherStatus != null : !thisStatus.equals(otherStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String thisError = getError();
        // When both fields are null, the result is (43 + 59) * 59 + 43 = 6061. The constant 43
        // stands in for each null field.
        int result = (thisError == null ? 43 : thisError.hashCode()) + 59;
        String thisStatus = getStatus();
        return result * 59 + (thisStatus != null ? thisStatus.hashCode() : 43);
    }

    @Override
    public String toString() {
        return "MixPanelErrorResponse(error=" + getError() + ", status=" + getStatus() + ")";
    }
}
