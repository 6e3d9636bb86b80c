/*
 * Carries an application status string and a code as a Gson-mapped entity, with plain getters and
 * setters.
 */
package com.zalridex.belleria.app.business.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;

public class ApplicationStatusPayload implements Entity {

    /**
     * Gson reads and writes this field under the JSON key application_status, while code keeps its
     * own field name as its key.
     */
    @SerializedName("application_status")
    private String applicationStatus;
    private String code;

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public String getCode() {
        return code;
    }

    public void setApplicationStatus(final String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setCode(final String code) {
        this.code = code;
    }
}
