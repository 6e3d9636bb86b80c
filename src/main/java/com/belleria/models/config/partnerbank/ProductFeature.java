package com.belleria.models.config.partnerbank;

import java.io.Serializable;

/**
 * A line of text about a product: a title and a description, either of which may hold a
 * "{$name}" marker that ProductOffering.setWildcardParam fills in.
 */
public class ProductFeature implements Serializable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
