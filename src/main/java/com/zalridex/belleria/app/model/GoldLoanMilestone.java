/*
 * A milestone whose name is preset to the gold loan interest value, with a helper that records a
 * gold loan provider as a milestone attribute.
 */
package com.zalridex.belleria.app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Model class for Gold Loan Milestone
 */

public class GoldLoanMilestone extends Milestone {

    private final String GOLD_LOAN_MILESTONE = "USER.GOLD_LOAN.INTERESTED";
    private final String GOLD_LOAN_PROVIDER = "provider";

    public GoldLoanMilestone() {
        setName(GOLD_LOAN_MILESTONE);
    }

    public void addGoldLoanProvider(@GoldLoanProvider String provider) {
        // Reuses the existing attribute map when there is one, so other attributes are kept and
        // only the provider key is replaced. Otherwise a new map is created and set.
        Map<String, String> goldLoanMilestoneAttribute = (getAttrs() != null) ? getAttrs()
                : new HashMap<String, String>();
        goldLoanMilestoneAttribute.put(GOLD_LOAN_PROVIDER, provider);
        setAttrs(goldLoanMilestoneAttribute);
    }

    public @interface GoldLoanProvider {
        String FINCARE = "fincare";
        String INDIAGOLD = "indiagold";
        String MUTHOOT = "muthoot";
        String RUPEEK = "rupeek";
        String RUPTOK = "ruptok";
    }
}
