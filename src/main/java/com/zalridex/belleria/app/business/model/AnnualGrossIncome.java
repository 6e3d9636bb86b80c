/*
 * Wraps one AnnualIncome; the constructor creates an empty one, so getAnnualIncome is non-null
 * until setAnnualIncome replaces it, possibly with null.
 */
package com.zalridex.belleria.app.business.model;

import com.belleria.models.customerdata.AnnualIncome;
import com.zalridex.common.framework.callback.Entity;

public class AnnualGrossIncome implements Entity {

    private AnnualIncome annualIncome;

    public AnnualGrossIncome() {
        annualIncome = new AnnualIncome();
    }

    public AnnualIncome getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(AnnualIncome annualIncome) {
        this.annualIncome = annualIncome;
    }
}
