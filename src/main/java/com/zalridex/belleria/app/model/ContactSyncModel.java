/*
 * Pairs a device id with the contacts to sync; it has no getters, so its fields are read only
 * through reflection such as serialization.
 */
package com.zalridex.belleria.app.model;

import java.util.List;

public class ContactSyncModel {

    private String deviceId;
    private List<ContactsModel> customerContacts;

    public ContactSyncModel(){

    }
    public ContactSyncModel(String deviceId, List<ContactsModel> customerContacts){
        this.deviceId = deviceId;
        this.customerContacts = customerContacts;
    }
}
