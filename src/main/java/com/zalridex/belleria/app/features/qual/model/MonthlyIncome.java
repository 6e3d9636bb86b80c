package com.zalridex.belleria.app.features.qual.model;

/**
 * The income of one month (1-12) of a year.
 */
public class MonthlyIncome {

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
