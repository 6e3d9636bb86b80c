/*
 * Gson model shaped like the keep-alive response: GetPayMethodOptRequestBody wraps an
 * EnabledOptCode of any JSON type, read into an Object field.
 */
package com.melveren.models.response.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse {

    @SerializedName("GetPayMethodOptRequestBody")
    @Expose
    public LogoutResponse.GetPayMethodOptRequestBody getPayMethodOptRequestBody;

    public class GetPayMethodOptRequestBody {

        @SerializedName("EnabledOptCode")
        @Expose
        public Object enabledOptCode;

    }

}
