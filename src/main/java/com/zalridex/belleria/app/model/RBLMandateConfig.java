/*
 * Holds a flag for whether mandate changes are enabled and a link string, which default to false
 * and null until set.
 */
package com.zalridex.belleria.app.model;

public class RBLMandateConfig {

    private boolean mandateChangesEnabled;
    private String rblEnableCardLink;

    public String getRblEnableCardLink() {
        return rblEnableCardLink;
    }

    public boolean isMandateChangesEnabled() {
        return mandateChangesEnabled;
    }

    public void setMandateChangesEnabled(boolean mandateChangesEnabled) {
        this.mandateChangesEnabled = mandateChangesEnabled;
    }

    public void setRblEnableCardLink(String rblEnableCardLink) {
        this.rblEnableCardLink = rblEnableCardLink;
    }
}
