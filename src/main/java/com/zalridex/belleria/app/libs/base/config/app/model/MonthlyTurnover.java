package com.zalridex.belleria.app.libs.base.config.app.model;

/**
 * The app configuration's name for {@link com.belleria.models.config.app.MonthlyTurnover}: the same model.
 */
public class MonthlyTurnover extends com.belleria.models.config.app.MonthlyTurnover {

    public MonthlyTurnover() {
    }

    /** A band by its bounds, matched against the configured bands (equals compares min and max). */
    public MonthlyTurnover(Double min, Double max) {
        super(min, max);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MonthlyTurnover)) return false;
        MonthlyTurnover other = (MonthlyTurnover) o;
        return java.util.Objects.equals(getMin(), other.getMin()) && java.util.Objects.equals(getMax(), other.getMax());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(getMin(), getMax());
    }
}
