package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

/**
 * The app configuration's name for {@link com.belleria.models.config.partnerbank.ProductAction}: the same model.
 */
public class ProductAction extends com.belleria.models.config.partnerbank.ProductAction {
}
