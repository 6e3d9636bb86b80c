/*
 * Holds the title, subtitle and button configuration for a referral view as a plain Entity with
 * getters and setters and no defaults, so any field that is never set reads as null.
 */
package com.zalridex.belleria.app.business.model.ui;

import com.belleria.models.config.partnerbank.ButtonConfig;
import com.zalridex.common.framework.callback.Entity;

public class ReferralViewConfig implements Entity {
    private ButtonConfig button;
    private String subtitle;
    private String title;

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
