/*
 * Describes one product offering, with its code, name, title, description, media, referral
 * settings and feature list, and can fill placeholders in the feature texts in place. The
 * PRODUCT_CODE constants name product codes, and the PARAM constants name placeholder keys for
 * setWildcardParam.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.business.model.ui.ReferralViewConfig;

import java.util.List;

public class ProductOffering implements Entity {

	public static final String PARAM_INTEREST_RATE = "interest_rate";
	
	public static final String PARAM_PROCESSING_FEE = "processing_fee";

	public static final String PRODUCT_CODE_CARD = "credit_card";

	public static final String PRODUCT_CODE_LINE = "credit_line";

	public static final String PRODUCT_CODE_LOAN = "personal_loan";
	
	private MediaItem media;

	private String productCode;

	private String productDescription;
	
	private List<ProductFeature> productFeatures;

	private String productName;
	private String productTitle;
	
	private ReferralViewConfig referralConfig;

	public MediaItem getMedia() {
		return media;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public List<ProductFeature> getProductFeatures() {
		return productFeatures;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public ReferralViewConfig getReferralConfig() {
		return referralConfig;
	}
	
	public void setReferralConfig(ReferralViewConfig referralConfig) {
		this.referralConfig = referralConfig;
	}

	/**
	 * Replaces every "{$param}" in each feature's title and description with value, editing the
	 * shared ProductFeature objects. For example, param "interest_rate" with value "12%" turns
	 * "Rates from {$interest_rate}" into "Rates from 12%". A null list, null title or description,
	 * or null value throws inside the try; the exception is logged to Crashlytics, and features
	 * already changed keep their edits.
	 */
	public void setWildcardParam(@WildcardParam String param, String value) {
		try {
			for (ProductFeature feature : productFeatures) {
				String paramToReplace = "{$" + param + "}";
				if (feature.getTitle().contains(paramToReplace)) {
					String title = feature.getTitle().replace(paramToReplace, value);
					feature.setTitle(title);
				}
				if (feature.getDescription().contains(paramToReplace)) {
					String desc = feature.getDescription().replace(paramToReplace, value);
					feature.setDescription(desc);
				}
			}
		}  catch (Exception e) {
			Crashlytics.logException(e);
		}
		
	}

	/**
	 * Marker annotation with no elements, applied to setWildcardParam's param.
	 */
	public @interface WildcardParam {

	}

}
