/*
 * Gson model holding one AppriseStatus string from the response JSON; the field stays null when
 * the key is absent.
 */
package com.melveren.models.response.security;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppriseStatusResponse {

    @SerializedName("AppriseStatus")
    @Expose
    private String appriseStatus;

    public String getAppriseStatus() {
        return appriseStatus;
    }

    public void setAppriseStatus(String appriseStatus) {
        this.appriseStatus = appriseStatus;
    }

}
