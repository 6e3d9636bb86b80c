package com.belleria.models.config.partnerbank;

import java.io.Serializable;

/**
 * A line of text about a product: a title and a description, either of which may hold a
 * "{$name}" marker that ProductOffering.setWildcardParam fills in, and the icon shown beside it
 * (a resource reference that Resource.parse reads).
 */
public class ProductFeature implements Serializable {

    private String title;
    private String description;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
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
