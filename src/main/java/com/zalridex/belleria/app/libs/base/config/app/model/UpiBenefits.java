package com.zalridex.belleria.app.libs.base.config.app.model;

/**
 * The app configuration's name for {@link com.belleria.models.config.app.UpiBenefits}: the same model.
 */
public class UpiBenefits extends com.belleria.models.config.app.UpiBenefits {
}
