/*
 * Wraps one string key value that is read and written only through its plain getter and setter.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class CustomerData implements Entity {

    private String cyveRiaKey;

    public String getCyveRiaKey() {
        return cyveRiaKey;
    }

    public void setCyveRiaKey(String cyveRiaKey) {
        this.cyveRiaKey = cyveRiaKey;
    }
}
