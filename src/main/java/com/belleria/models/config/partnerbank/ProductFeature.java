package com.belleria.models.config.partnerbank;

import java.io.Serializable;

/**
 * A line of text about a product: a title and a description, either of which may hold a
 * "{$name}" marker that ProductOffering.setWildcardParam fills in, and the icon shown beside it
 * (a resource reference that Resource.parse reads), and the URL of the icon that the older info lists load.
 */
public class ProductFeature implements Serializable {

    private String title;
    private String description;
    private String icon;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
