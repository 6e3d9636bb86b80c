/*
 * Wraps a list of Address suggestions. The getter and setter speak of an address list, but they
 * read and write the field named response.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.features.qual.model.Address;

import java.util.ArrayList;

public class AddressSuggestion implements DomainModel {

    private ArrayList<Address> response;

    public ArrayList<Address> getAddressList() {
        return response;
    }

    public void setAddressList(ArrayList<Address> response) {
        this.response = response;
    }
}
