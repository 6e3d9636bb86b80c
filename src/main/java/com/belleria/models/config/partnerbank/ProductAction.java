package com.belleria.models.config.partnerbank;

import java.io.Serializable;

/**
 * A button a partner bank's product offers, found by its action code (e.g. "withdrawal").
 */
public class ProductAction implements Serializable {

    private String actionCode;
    private String title;
    private String subtitle;

    public String getActionCode() {
        return actionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
