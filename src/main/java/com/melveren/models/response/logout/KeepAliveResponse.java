/*
 * Gson data model for a response whose GetPayMethodOptRequestBody object carries one
 * EnabledOptCode value, kept as Object so any JSON value type loads.
 */
package com.melveren.models.response.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeepAliveResponse {

    @SerializedName("GetPayMethodOptRequestBody")
    @Expose
    public KeepAliveResponse.GetPayMethodOptRequestBody getPayMethodOptRequestBody;

    public class GetPayMethodOptRequestBody {

        @SerializedName("EnabledOptCode")
        @Expose
        public Object enabledOptCode;

    }

}
