package com.zalridex.belleria.app.features.qual.model;

import com.zalridex.common.framework.model.DomainModel;

/**
 * The salary the customer declared for one month (month as Calendar's 0-based month).
 */
public class MonthlyIncome implements DomainModel {

    private int month;
    private int year;
    private int amount;

    public MonthlyIncome() {
    }

    public MonthlyIncome(int month, int year, int amount) {
        this.month = month;
        this.year = year;
        this.amount = amount;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int getAmount() {
        return amount;
    }
}
