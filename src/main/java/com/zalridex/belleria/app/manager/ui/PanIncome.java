/*
 * Holds a PanCard together with annual and monthly gross income, and derives the smallest monthly
 * amount from the monthly list. lock and save pass the whole object to the application-wide
 * preferences from MTApplication, as locked income and saved income respectively. unlock clears
 * the locked slot by passing null, so lock and unlock act on the same stored value.
 */
package com.zalridex.belleria.app.manager.ui;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.features.qual.model.MonthlyIncome;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;
import com.zalridex.belleria.app.model.AnnualGrossIncome;
import com.zalridex.belleria.app.model.PanCard;

public class PanIncome implements DomainModel, Lockable {

    private AnnualGrossIncome annualGrossIncome;
    private MonthlyGrossIncome monthlyGrossIncome;
    private PanCard panCard;

    /**
     * Sentinel returned by getMinimumIncome when there are no monthly amounts to compare.
     */
    public static final int NO_INCOME = -1;
    public static final int MINIMUM_SUPPORTED_INCOME = 20000;

    public AnnualGrossIncome getAnnualGrossIncome() {
        return annualGrossIncome;
    }

    /**
     * Starts from Integer.MAX_VALUE and keeps the lowest amount seen; for example, amounts 25000,
     * 18000 and 30000 return 18000. If the monthly gross income is null, its list is null or the
     * list is empty, the result is NO_INCOME (-1).
     */
    public int getMinimumIncome() {
        if (getMonthlyGrossIncome() != null && getMonthlyGrossIncome().getMonthlyIncomes() != null && getMonthlyGrossIncome().getMonthlyIncomes().size() != 0) {
            int minimumIncome = Integer.MAX_VALUE;
            for (MonthlyIncome monthlyIncome : getMonthlyGrossIncome().getMonthlyIncomes()) {
                if (monthlyIncome.getAmount() < minimumIncome) {
                    minimumIncome = monthlyIncome.getAmount();
                }
            }
            return minimumIncome;
        }

        return NO_INCOME;
    }

    public MonthlyGrossIncome getMonthlyGrossIncome() {
        return monthlyGrossIncome;
    }

    public PanCard getPanCard() {
        return panCard;
    }

    @Override
    public void lock() {
        // Stores this object as the locked income; unlock below replaces it with null.
        MTApplication.getInstance().getPreferences().setLockedIncome(this);
    }

    @Override
    public void save() {
        // Writes to the saved-income slot, which is separate from the locked-income slot used by
        // lock and unlock.
        MTApplication.getInstance().getPreferences().setSavedIncome(this);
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
        MTApplication.getInstance().getPreferences().setLockedIncome(null);
    }
}
