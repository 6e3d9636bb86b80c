/*
 * Serializable holder for one flag, read through isAddGstToEmi; it has no setter.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;

public class AddGstToEmiConfig implements Serializable {

    private boolean addGstToEmi;

    public boolean isAddGstToEmi() {
        return addGstToEmi;
    }
}
