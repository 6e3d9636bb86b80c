/*
 * Holds the title, subtitle and button settings that ProductOffering returns from
 * getReferralConfig. The accessors store and return the values with no checks or defaults.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

import com.zalridex.common.framework.model.DomainModel;

public class ReferralViewConfig implements DomainModel {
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
