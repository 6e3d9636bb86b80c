/*
 * Represents a length of time as separate year and month counts, and builds equality, a total
 * month count and localized text from those two numbers.
 */
package com.zalridex.belleria.app.business.model;

import android.content.Context;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.R;

public class Duration implements Entity {

    private int years;
    private int months;

    public Duration() {
        this.setYears(0);
        this.setMonths(0);
    }

    public Duration(int years, int months) {
        this.setYears(years);
        this.setMonths(months);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) obj;
        // Compares the two fields separately with no normalisation, so 1 year 0 months is not
        // equal to 0 years 12 months even though both total 12 months.
        return duration.getMonths() == months && duration.getYears() == years;
    }

    public String getFormattedString(Context context) {
        // Always prints both parts, each with the plural resource chosen by its own count; 2 years
        // and 0 months still includes the zero month part.
        return getYears() + " " + context.getResources().getQuantityString(R.plurals.years, getYears()) + " " + getMonths() + " " + context.getResources().getQuantityString(R.plurals.months, getMonths());
    }


    public String getFormattedStringAbbreviated(Context context) {
        return getYears() + " " + context.getResources().getQuantityString(R.plurals.years_abbreviated, getYears()) + " " + getMonths() + " " + context.getResources().getQuantityString(R.plurals.months_abbreviated, getMonths());
    }

    public int getMonths() {
        return months;
    }

    public int getTotalMonths() {
        // For example, 2 years and 3 months gives 2 * 12 + 3 = 27.
        return years * 12 + months;
    }

    public int getYears() {
        return years;
    }

    public boolean isSet() {
        // Negative values never count as set, so -1 years with 0 months returns false.
        return years > 0 || months > 0;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setYears(int years) {
        this.years = years;
    }

}
