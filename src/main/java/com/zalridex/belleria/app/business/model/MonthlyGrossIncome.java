/*
 * Collects MonthlyIncome entries and reports the smallest amount as the income.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.ArrayList;

/**
 * Holds the list of monthly incomes.
 */
@SuppressWarnings("unused")
public class MonthlyGrossIncome implements Entity {

    private ArrayList<MonthlyIncome> monthlyIncome;

    public MonthlyGrossIncome() {
        monthlyIncome = new ArrayList<>();
    }

    public void addMonthlyIncome(MonthlyIncome monthlyIncome) {
        this.monthlyIncome.add(monthlyIncome);
    }

    /**
     * Returns 0 for no entries and otherwise the minimum amount, for example 30000, 25000, 28000
     * gives 25000. The single-entry branch returns the same value the loop would.
     */
    public int getIncome() {
        if (hasMonthlyIncomes() == false) {
            return 0;
        } else if (monthlyIncome.size() == 1) {
            return monthlyIncome.get(0).getAmount();
        }

        int lowerIncome = monthlyIncome.get(0).getAmount();

        for (int i = 1; i < monthlyIncome.size(); i++) {
            if (monthlyIncome.get(i).getAmount() < lowerIncome) {
                lowerIncome = monthlyIncome.get(i).getAmount();
            }
        }

        return lowerIncome;
    }

    /**
     * Returns the backing list itself, so adding to it has the same effect as addMonthlyIncome.
     */
    public ArrayList<MonthlyIncome> getMonthlyIncomes() {
        return monthlyIncome;
    }

    public boolean hasMonthlyIncomes() {
        return monthlyIncome != null && monthlyIncome.size() > 0;
    }
}
