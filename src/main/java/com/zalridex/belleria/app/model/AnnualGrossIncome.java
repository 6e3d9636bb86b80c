/*
 * Holds a single AnnualIncome value.
 */
package com.zalridex.belleria.app.model;

import com.belleria.models.customerdata.AnnualIncome;
import com.zalridex.common.framework.model.DomainModel;

public class AnnualGrossIncome implements DomainModel {
    /**
     * Starts with a fresh instance, so the getter returns non-null until the setter is handed
     * null.
     */
    private AnnualIncome annualIncome = new AnnualIncome();

    public AnnualIncome getAnnualIncome() {
        return annualIncome;
    }

   public void setAnnualIncome(AnnualIncome annualIncome) {
        this.annualIncome = annualIncome;
    }
}
