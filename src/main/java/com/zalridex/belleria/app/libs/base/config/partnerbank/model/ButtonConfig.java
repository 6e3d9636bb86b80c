package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

/**
 * The app configuration's name for {@link com.belleria.models.config.partnerbank.ButtonConfig}: the same model.
 */
public class ButtonConfig extends com.belleria.models.config.partnerbank.ButtonConfig {
}
