package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

/**
 * The customer's e-sign status as the server reports it (for example ELIGIBLE, WAITING, COMPLETE).
 */
public class ESign implements Entity {
    private String status;

    public String getStatus() {
        return status;
    }
}
