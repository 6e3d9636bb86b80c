package com.zalridex.belleria.app.libs.base.config.app.model;

/**
 * The app configuration's name for {@link com.belleria.models.config.app.MonthlyTurnover}: the same model.
 */
public class MonthlyTurnover extends com.belleria.models.config.app.MonthlyTurnover {
}
