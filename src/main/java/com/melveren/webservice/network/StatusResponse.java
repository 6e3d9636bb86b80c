package com.melveren.webservice.network;

import com.google.gson.annotations.SerializedName;

/** Status Response Model: the "Status" object of every middleware response. */
public class StatusResponse {
    @SerializedName("DisplayText")
    private String displayText;
    @SerializedName("ErrorCode")
    private String errorCode;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("StatusCode")
    private String statusCode;

    public String getDisplayText() {
        return displayText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
