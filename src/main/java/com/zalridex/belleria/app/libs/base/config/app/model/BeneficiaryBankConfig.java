/*
 * Holds a bank's IFSC prefix, name and eMandateEligible flag; the class has only getters, so its
 * own code never assigns these fields.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

public class BeneficiaryBankConfig {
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
