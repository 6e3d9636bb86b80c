/*
 * Pairs a contact id with its ContactData and implements Serializable so instances can go through
 * Java object serialization.
 */
package com.zalridex.belleria.app.model;

import java.io.Serializable;

public class ContactsModel implements Serializable {

    private String id;

    private ContactData data;

    public ContactData getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setData(ContactData data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }
}
