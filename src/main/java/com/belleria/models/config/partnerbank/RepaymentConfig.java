/*
 * Read-only pair of strings, live and test; PartnerBank uses this type for both its emandate and
 * repayment settings.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;

public class RepaymentConfig implements Serializable {

    private String live;
    private String test;

    public String getLive() {
        return live;
    }

    public String getTest() {
        return test;
    }

}
