/*
 * Carries an autopay status code, its description text and an optional StatusFlowData of steps,
 * through plain getters and setters with no checks, so every field stays null until set.
 */
package com.zalridex.belleria.app.features.repaymentV2.model;

import com.zalridex.common.framework.model.DomainModel;

public class AutoPayApplicationStatus implements DomainModel {
    private String AutoPayStatus;
    private String Description;

    public StatusFlowData getAutoPayApplicationStatusFlowData() {
        return autoPayApplicationStatusFlowData;
    }

    /**
     * Null until set; callers should test it, then StatusFlowData.hasStatuses, before reading
     * steps.
     */
    private StatusFlowData autoPayApplicationStatusFlowData;

    public String getAutoPayStatus() {
        return AutoPayStatus;
    }

    public String getDescription() {
        return Description;
    }

    public void setAutoPayApplicationStatusFlowData(StatusFlowData autoPayApplicationStatusFlowData) {
        this.autoPayApplicationStatusFlowData = autoPayApplicationStatusFlowData;
    }

    public void setAutoPayStatus(String autoPayStatus) {
        AutoPayStatus = autoPayStatus;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
