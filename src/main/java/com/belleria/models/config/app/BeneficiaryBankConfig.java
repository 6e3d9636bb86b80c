/*
 * Read-only bank entry that pairs an IFSC prefix with a name and an e-mandate eligibility flag;
 * with no setters, its fields change only through direct field writes.
 */
package com.belleria.models.config.app;

import java.io.Serializable;

public class BeneficiaryBankConfig implements Serializable {

    private String ifscPrefix;
    private String name;
    private boolean eMandateEligible;

    public String getIfscPrefix() {
        return ifscPrefix;
    }

    public String getName() {
        return name;
    }

    public boolean iseMandateEligible() {
        return eMandateEligible;
    }
}
