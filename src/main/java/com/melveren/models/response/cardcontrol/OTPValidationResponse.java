/*
 * Maps an OTP validation reply to a single status string, without Parcel support.
 */
package com.melveren.models.response.cardcontrol;

import com.google.gson.annotations.SerializedName;

public class OTPValidationResponse {

    @SerializedName("OTPValidationResponseBody")
    public OTPValidationResponseBody oTPValidationResponseBody;

    public class OTPValidationResponseBody {

        @SerializedName("status")
        public String status;

    }
}
