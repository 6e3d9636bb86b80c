/*
 * Builds the fixed JSON body for a session refresh call, an object holding one empty
 * SessionRefreshRequestBody object.
 */
package com.melveren.models.request.logout;

import com.melveren.helper.common.BaseRequest;

public class KeepAliveRequest extends BaseRequest {

    @Override
    public String toJson() {
        return "{" +
                "\"SessionRefreshRequestBody\"" + ":" + "{" +
                "}" +
                "}";
    }
}
