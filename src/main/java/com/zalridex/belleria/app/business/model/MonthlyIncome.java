package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

/**
 * The income earned in one month of one year.
 */
public class MonthlyIncome implements Entity {
    private int month;
    private int year;
    private int amount;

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
