/*
 * Builds the fixed JSON body for logging out, an object holding one empty LogoutRequestBody
 * object.
 */
package com.melveren.models.request.logout;

import com.melveren.helper.common.BaseRequest;

public class LogoutAppRequest extends BaseRequest {

    @Override
    public String toJson() {
        return "{" +
                "\"LogoutRequestBody\"" + ":" + "{" +
                "}" +
                "}";
    }
}
