/*
 * Read-only holder for an address decision, home and office CPV status strings, and a flag saying
 * whether a CPV document is required; it has no setters, so values come from deserialization.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class CpvDecisionModel implements DomainModel {

    private String addressDecision;
    private String homeCpvStatus;
    private String officeCpvStatus;
    private boolean cpvDocumentRequired;

    public String getAddressDecision() {
        return addressDecision;
    }

    public String getHomeCpvStatus() {
        return homeCpvStatus;
    }

    public String getOfficeCpvStatus() {
        return officeCpvStatus;
    }

    public boolean isCpvDocumentRequired() {
        return cpvDocumentRequired;
    }
}
