/*
 * Serializable holder for an action name, a string-to-string metadata map and a status string,
 * with plain getters and setters and no checks between them.
 */
package com.belleria.messenger.model;

import java.io.Serializable;
import java.util.HashMap;

public class ImpsStatusPayload implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Annotation type that serves as a namespace for a string constant. Its fields are implicitly
     * public, static and final, so MetaData.BELLERIA_REF_NUMBER reads as an ordinary constant.
     */
    public static @interface MetaData {
        String BELLERIA_REF_NUMBER = "belleRiaRefNum";
    }

    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_PENDING = "PENDING";

    private String action;
    private HashMap<String, String> metaData;
    private String status;

    public String getAction() {
        return action;
    }

    public HashMap<String, String> getMetaData() {
        return metaData;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMetaData(HashMap<String, String> metaData) {
        this.metaData = metaData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
