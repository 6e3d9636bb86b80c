/*
 * Pairs a reason's text with a selection flag that starts false and changes only through
 * setSelected.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

public class ForeclosureReasonModel {
    private String reason;
    private boolean selected = false;

    public String getReason() {
        return reason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
