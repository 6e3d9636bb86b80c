package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

import java.io.Serializable;

/**
 * A line about a product as the partner configuration gives it: a title, a description, an icon
 * (a resource string that Resource.parse reads) and an icon URL (an image to download). Title and description may hold a "{$name}"
 * marker that ProductOffering.setWildcardParam fills in.
 */
public class ProductFeature implements Serializable {

    private String title;
    private String description;
    private String icon;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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
