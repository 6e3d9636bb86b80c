/*
 * Carries a PAN card with annual and monthly gross income. The Lockable methods lock and unlock
 * store this object in the application preferences or clear it from them, and save stores it
 * through a separate preferences call. getMinimumIncome scans the monthly incomes for the smallest
 * amount.
 */
package com.zalridex.belleria.app.business.model.ui;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.AnnualGrossIncome;
import com.zalridex.belleria.app.business.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.business.model.MonthlyIncome;
import com.zalridex.belleria.app.business.model.PanCard;
import com.zalridex.belleria.app.business.model.interfaces.Lockable;

public class PanIncome implements Entity, Lockable {
    public static final int MINIMUM_SUPPORTED_INCOME = 20000;

    /**
     * Sentinel returned by getMinimumIncome when there is no monthly income data to scan.
     */
    public static final int NO_INCOME = -1;

    private AnnualGrossIncome annualGrossIncome;
    private MonthlyGrossIncome monthlyGrossIncome;
    private PanCard panCard;

    public AnnualGrossIncome getAnnualGrossIncome() {
        return annualGrossIncome;
    }

    /**
     * Starts from Integer.MAX_VALUE and keeps the smallest amount. Amounts 25000, 18000 and 30000
     * give 18000, while a null holder, a null list or an empty list gives NO_INCOME.
     */
    public int getMinimumIncome() {
        if (getMonthlyGrossIncome() == null
                || getMonthlyGrossIncome().getMonthlyIncomes() == null
                || getMonthlyGrossIncome().getMonthlyIncomes().size() == 0) {
            return NO_INCOME;
        }
        int minimumIncome = Integer.MAX_VALUE;
        for (MonthlyIncome income : getMonthlyGrossIncome().getMonthlyIncomes()) {
            if (income.getAmount() < minimumIncome) {
                minimumIncome = income.getAmount();
            }
        }
        return minimumIncome;
    }

    public MonthlyGrossIncome getMonthlyGrossIncome() {
        return monthlyGrossIncome;
    }

    public PanCard getPanCard() {
        return panCard;
    }

    /**
     * lock and unlock both go through setIncome, passing this object or null, while save uses the
     * separate saveIncome call.
     */
    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setIncome(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().saveIncome(this);
    }

    public void setAnnualGrossIncome(AnnualGrossIncome annualGrossIncome) {
        this.annualGrossIncome = annualGrossIncome;
    }

    public void setMonthlyGrossIncome(MonthlyGrossIncome monthlyGrossIncome) {
        this.monthlyGrossIncome = monthlyGrossIncome;
    }

    public void setPanCard(PanCard panCard) {
        this.panCard = panCard;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setIncome(null);
    }
}
