package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

/**
 * The app configuration's name for {@link com.belleria.models.config.partnerbank.ProductFeature}: the same model,
 * plus the icon (an image resource string such as "@IMAGE_LOCAL(name)") that the benefit lists show beside it and
 * the URL of the icon that the approval screens load.
 */
public class ProductFeature extends com.belleria.models.config.partnerbank.ProductFeature {

    private String icon;
    private String iconUrl;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
