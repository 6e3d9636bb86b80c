/*
 * Collects monthly income entries and reports the smallest amount among them as the income figure,
 * or 0 when the list is empty or null.
 */
package com.zalridex.belleria.app.features.qual.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class MonthlyGrossIncome implements DomainModel {
    private ArrayList<MonthlyIncome> monthlyIncome;

    public MonthlyGrossIncome() {
        this.monthlyIncome = new ArrayList<>();
    }

    public void addMonthlyIncome(MonthlyIncome salary){
        monthlyIncome.add(salary);
    }

    /**
     * Starts from the first entry and keeps the lower of each later amount. Example: amounts 500,
     * 300 and 400 give 500, then 300, then still 300.
     */
    public int getIncome() {
        int income = 0;

        if (!hasMonthlyIncomes()) {
            return income;
        }

        income = monthlyIncome.get(0).getAmount();

        // Return single amount if available
        if (monthlyIncome.size() == 1) {
            return income;
        }

        // Loop through all values to get least amount
        for (int count = 1; count < monthlyIncome.size(); count++) {
            if (monthlyIncome.get(count).getAmount() < income) {
                income = monthlyIncome.get(count).getAmount();
            }
        }

        return income;
    }

    public ArrayList<MonthlyIncome> getMonthlyIncomes() {
        return monthlyIncome;
    }



    public boolean hasMonthlyIncomes() {
        return monthlyIncome!=null && monthlyIncome.size()>0;
    }

    /**
     * Accepts a null list. hasMonthlyIncomes then reports false and getIncome returns 0.
     */
    public void setMonthlyIncome(ArrayList<MonthlyIncome> monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }
}
