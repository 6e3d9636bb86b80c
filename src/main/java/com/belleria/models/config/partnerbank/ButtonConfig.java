package com.belleria.models.config.partnerbank;

import java.io.Serializable;

/**
 * The texts of a button on a referral view.
 */
public class ButtonConfig implements Serializable {

    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
