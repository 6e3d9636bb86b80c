/*
 * One credit limit entry, with the limit as text, a message and a status; the UNLOCKED and LOCKED
 * constants are status strings defined next to the Status marker annotation.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class CreditLimitItem implements DomainModel {

    private String limit;
    private String message;
    @Status
    private String status;

    public String getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public @interface Status {
    }

    public static final String UNLOCKED = "UNLOCKED";
    public static final String LOCKED = "LOCKED";

}
