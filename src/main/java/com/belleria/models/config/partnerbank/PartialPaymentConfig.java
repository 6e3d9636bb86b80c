/*
 * Read-only partial-payment settings: an allowed flag and a minimum custom amount. The amount is
 * held as a String, so callers must parse it and handle null themselves.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;

public class PartialPaymentConfig implements Serializable {

    private boolean partialPaymentAllowed;
    private String minimumCustomAmount;

    public String getMinimumCustomAmount() {
        return minimumCustomAmount;
    }

    public boolean isPartialPaymentAllowed() {
        return partialPaymentAllowed;
    }
}
