/*
 * Carries an application status string and a code. Gson fills applicationStatus from the JSON key
 * "application_status", while code maps by its own field name.
 */
package com.zalridex.belleria.app.features.applicationstatus.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

public class ApplicationStatusPayload implements DomainModel {
    @SerializedName("application_status")
    private String applicationStatus;
    private String code;

    public String getApplicationStatus () {
        return applicationStatus;
    }

    public String getCode () {
        return code;
    }

    public void setApplicationStatus (String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setCode (String code) {
        this.code = code;
    }
}
