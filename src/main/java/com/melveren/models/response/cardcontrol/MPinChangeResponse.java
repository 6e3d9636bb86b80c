/*
 * Plain Gson model for the MPIN change response: the body holds a Result whose Status and Token
 * strings are read through getters, with no custom parsing or decryption.
 */
package com.melveren.models.response.cardcontrol;

import com.google.gson.annotations.SerializedName;

public class MPinChangeResponse {

    public class Result {

        @SerializedName("Status")
        private String status;

        @SerializedName("Token")
        private String token;

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }
    }

    public class ChangeMPINRes {

        @SerializedName("Result")
        private Result result;

        public Result getResult() {
            return result;
        }
    }
    /**
     * Stays null when the JSON has no ChangeMPINResponseBody member, and getChangeMPINRes then
     * returns null.
     */
    @SerializedName("ChangeMPINResponseBody")
    private ChangeMPINRes changeMPINRes;

    public ChangeMPINRes getChangeMPINRes() {
        return changeMPINRes;
    }
}
