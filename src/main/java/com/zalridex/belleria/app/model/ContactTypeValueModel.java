/*
 * One typed entry of a contact, such as a labelled phone number, stored as a type string and a
 * value string.
 */
package com.zalridex.belleria.app.model;

public class ContactTypeValueModel {

    private String type;
    private String value;

    public ContactTypeValueModel(){

    }

    public ContactTypeValueModel(String type, String value){
        this.type = type;
        this.value = value;
    }
}
