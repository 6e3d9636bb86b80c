/*
 * Holds one server reply: its status code, parsed JSON body and error text.
 */
package com.cyveria;

import org.json.JSONObject;

final class  ApiResponse2 {
    public JSONObject responseJson;
    public String errorMessage;
    public int statusCode;

    public ApiResponse2(int statusCode) {
        this.statusCode = statusCode;
    }
}
