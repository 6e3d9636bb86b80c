/*
 * Holds a card's name, number, sonOf value, date of birth, image link and customer id as plain
 * strings.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class PanCard implements DomainModel {

    /**
     * Text fields start as empty strings, so they can be read without a null check unless a setter
     * passes null. dateOfBirth and imageUrl are the exceptions and start as null.
     */
    private String name = "";

    private String panNumber = "";

    private String sonOf = "";

    /**
     * Kept as an unparsed string, so any date format check belongs to the caller.
     */
    private String dateOfBirth = null;

    private String imageUrl;

    private String customerId = "";

    public String getCustomerId() {
        return customerId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getSonOf() {
        return sonOf;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setSonOf(String sonOf) {
        this.sonOf = sonOf;
    }
}
