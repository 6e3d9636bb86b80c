/*
 * Stores a length of time as separate whole years and months. Equality and hashing use both parts,
 * and the formatters build text through Android plural resources.
 */
package com.zalridex.belleria.app.model;

import android.content.Context;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;

public class Duration implements DomainModel {

    /**
     * The no-argument form starts at zero years and zero months, which isSet reports as not set.
     */
    public Duration() {
        setYears(0);
        setMonths(0);
    }

    @Override
    public boolean equals(Object o) {
        // Null or another type is not equal. Years and months are compared separately, so 1 year 0
        // months is not equal to 0 years 12 months.
        if (!(o instanceof Duration)) {
            return false;
        }
        Duration other = (Duration) o;
        return other.getMonths()==this.months && other.getYears()==this.years;
    }

    @Override
    public int hashCode() {
        // This matches equals, which compares the same two parts. For example, 1 year 2 months
        // hashes to 31 + 2 = 33.
        return 31 * years + months;
    }

    public Duration(int yrs, int mons) {
        setYears(yrs);
        setMonths(mons);
    }

    private int months;

    private int years;

    public String getFormattedString(Context context) {
        // Each number picks its plural form from the context's resources, so each unit word
        // follows its own count. The abbreviated variant below works the same way with other
        // plural resources.
        return getYears() + " " + context.getResources().getQuantityString(R.plurals.years,
                getYears()) + " " + getMonths() + " " +
                context.getResources().getQuantityString(R.plurals.months, getMonths());
    }

    public String getFormattedStringAbbreviated(Context context) {
        return getYears() + " " + context.getResources().getQuantityString(R.plurals.years_abbreviated,
                getYears()) + " " + getMonths() + " " +
                context.getResources().getQuantityString(R.plurals.months_abbreviated, getMonths());
    }

    public int getMonths() {
        return months;
    }

    public int getTotalMonths() {
        // Folds years into months, so 2 years 5 months gives 24 + 5 = 29. Unlike equals, this
        // treats 1 year 0 months and 0 years 12 months alike.
        return (years * 12) + months;
    }

    public int getYears() {
        return years;
    }

    public boolean isSet() {
        // True when either part is positive. Zero or negative values in both parts give false.
        return (years > 0 || months > 0);
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setYears(int years) {
        this.years = years;
    }
}
