package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

/**
 * The app configuration's name for {@link com.belleria.models.config.partnerbank.ProductFeature}: the same model.
 */
public class ProductFeature extends com.belleria.models.config.partnerbank.ProductFeature {
}
