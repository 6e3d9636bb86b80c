/*
 * Serializable bean for a referral view: a title, a subtitle and a ButtonConfig, each with a
 * getter and setter. ProductOffering holds one as its referralConfig.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;

public class ReferralViewConfig implements Serializable {

    private String title;
    private String subtitle;
    private ButtonConfig button;

    public ButtonConfig getButton() {
        return button;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setButton(ButtonConfig button) {
        this.button = button;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
