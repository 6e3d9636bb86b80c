package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

/**
 * The customer's e-sign status as the server reports it (for example ELIGIBLE, WAITING, COMPLETE).
 */
public class ESign implements DomainModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
