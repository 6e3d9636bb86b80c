/*
 * Carries a single key string for the customer in cyveRiaKey, with a plain getter and setter.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class CustomerData implements DomainModel {

    private String cyveRiaKey;

    public String getCyveRiaKey() {
        return cyveRiaKey;
    }

    public void setCyveRiaKey(String cyveRiaKey) {
        this.cyveRiaKey = cyveRiaKey;
    }

}
