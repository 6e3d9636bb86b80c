/*
 * Gson model reading setStatementPreferenceResponseBody into a body whose single EnabledOptCode is
 * kept as Object, so any JSON value type loads.
 */
package com.melveren.models.response.statement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EStatementResponse {
    @SerializedName("setStatementPreferenceResponseBody")
    @Expose
    public GetEStatementResponseBody getPayMethodOptRequestBody;

    public class GetEStatementResponseBody {

        @SerializedName("EnabledOptCode")
        @Expose
        public Object enabledOptCode;

    }
}
