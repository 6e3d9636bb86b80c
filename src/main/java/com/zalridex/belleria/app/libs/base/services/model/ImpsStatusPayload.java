/*
 * Carries the outcome of an action as serializable data: an action name, a status string and a
 * string-to-string map of extra details. The constants name the known action, the three statuses
 * and the map keys, but no setter checks its input against them.
 */
package com.zalridex.belleria.app.libs.base.services.model;

import java.io.Serializable;
import java.util.HashMap;

public class ImpsStatusPayload implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public static final String ACTION_UPDATE_BANK_INFO = "ACTION_UPDATE_BANK_INFO";

    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_PENDING = "PENDING";

    private String action;
    private String status;
    /**
     * The getter returns this same map instance, so changes a caller makes to it show up in the
     * payload.
     */
    private HashMap<String, String> metaData;

    public String getAction() {
        return action;
    }

    public HashMap<String, String> getMetaData() {
        return metaData;
    }

    public String getStatus() {
        return status;
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public void setMetaData(final HashMap<String, String> metaData) {
        this.metaData = metaData;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * Used only as a holder for map key constants; annotation members declared this way are
     * implicitly public, static and final.
     */
    public @interface MetaData{
        String AMOUNT = "amount";
        String ACCOUNT_NUMBER = "accountNbr";
        String BELLERIA_REF_NUMBER = "belleRiaRefNum";

    }

}
