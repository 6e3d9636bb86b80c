/*
 * Holds a list of Address suggestions in the field response, which getAddressList and
 * setAddressList read and replace directly, without copying.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.ArrayList;

public class AddressSuggestion implements Entity {

    private ArrayList<Address> response;

    public ArrayList<Address> getAddressList() {
        return response;
    }

    public void setAddressList(ArrayList<Address> response) {
        this.response = response;
    }
}
