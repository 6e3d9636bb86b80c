/*
 * Holds PAN card details: name, sonOf, date of birth as a string, card number, image URL and
 * customer id. The constructor sets the name, number, sonOf and customer id fields to empty
 * strings but leaves dateOfBirth and imageUrl null. Callers can therefore call string methods on
 * those four fields without null checks until a setter stores null, but must check the other two.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class PanCard implements Entity {

    private String name;
    private String sonOf;
    private String dateOfBirth = null;
    private String panNumber;
    private String imageUrl;
    private String customerId;
    /*************************************************************************/
    /****************************** CONSTRUCTOR ******************************/
    /*************************************************************************/

    public PanCard() {
        name = "";
        panNumber = "";
        sonOf = "";
        dateOfBirth = null;
        customerId = "";
    }


    /******************************************** GETTERS ******************************************/


    public String getCustomerId() {
        return customerId;
    }

    /**
     * Raw string with no parsing or format check here; null until set.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Never initialized by the constructor, so it is null until setImageUrl is called.
     */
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

    /********************************** SETTERS **********************************************/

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
