/*
 * Holds display text for a product: an action title, image, line type, list of offerings, subtitle
 * and title.
 */
package com.belleria.models.config.app.onboarding;

import java.io.Serializable;
import java.util.List;

public class OnboardingProductDetails implements Serializable {

    /**
     * Fields are public, so they can be read or written directly as well as through the accessors,
     * which add no checks or defaults.
     */
    public String actionTitle;

    public String image;

    public String lineType;

    /**
     * May be null when never set; getOfferings returns this same list reference.
     */
    public List<String> offerings;

    public String subtitle;

    public String title;

    public String getActionTitle() {
        return actionTitle;
    }

    public String getImage() {
        return image;
    }

    public String getLineType() {
        return lineType;
    }

    public List<String> getOfferings() {
        return offerings;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setOfferings(List<String> offerings) {
        this.offerings = offerings;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
