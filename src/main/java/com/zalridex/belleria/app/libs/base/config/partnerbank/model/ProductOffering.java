/*
 * Holds one partner-bank product offering: its code, names, texts, channel partners, features,
 * actions, media and referral view. Callers read it through getters, look up one channel partner
 * by code with getProductChannel, and fill placeholders in feature texts with setWildcardParam.
 * setWildcardParam rewrites the ProductFeature objects in the list in place. The constants give
 * product codes and the parameter names meant for those placeholders.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.config.app.model.onboarding.MediaItem;

import java.util.List;

public class ProductOffering implements DomainModel {

    /**
     * Has no members and no retention policy, so it only labels the name argument of
     * setWildcardParam in source and cannot be read through runtime reflection.
     */
    public @interface WildcardParam {
    }

    public static final String PRODUCT_CODE_LINE = "credit_line";
    public static final String PRODUCT_CODE_CF = "consumer_finance";
    public static final String PRODUCT_CODE_LOAN = "personal_loan";
    public static final String PRODUCT_CODE_CL = "cash_line";
    public static final String PRODUCT_CODE_CARD = "credit_card";

    /**
     * Parameter names like these become placeholders of the form {$name}; for example
     * PARAM_PROCESSING_FEE matches {$processing_fee} in a feature title or description.
     */
    public static final String PARAM_PROCESSING_FEE = "processing_fee";

    public static final String PARAM_INTEREST_RATE = "interest_rate";
    public static final String PARAM_LINE_SETUP_FEE = "line_setup_fee";

    private String productName;
    private String productDescription;
    private String productCode;
    private String productTitle;
    private List<ProductChannel> channelPartners;
    private List<ProductFeature> productFeatures;
    private List<ProductAction> actions;
    private MediaItem promotionalMedia;
    private ReferralViewConfig referralConfig;

    private MediaItem media;

    public List<ProductAction> getActions() {
        return actions;
    }

    public List<ProductChannel> getChannelPartners() {
        return channelPartners;
    }

    public MediaItem getMedia() {
        return media;
    }

    /**
     * Returns the first channel whose code equals channelPartner, or null when none matches. Both
     * the argument and the channel list must be non-null, because equals is called on the argument
     * and the list is iterated directly.
     */
    public ProductChannel getProductChannel(String channelPartner) {
        List<ProductChannel> channels = getChannelPartners();
        for (ProductChannel channel : channels) {
            if (channelPartner.equals(channel.getCode())) {
                return channel;
            }
        }
        return null;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductDescription() {
        return this.productDescription;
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

    public MediaItem getPromotionalMedia() {
        return promotionalMedia;
    }

    public ReferralViewConfig getReferralConfig() {
        return referralConfig;
    }

    /**
     * False for both a null and an empty list, so callers need no separate null check.
     */
    public boolean hasActions() {
        return actions != null && !actions.isEmpty();
    }

    public void setActions(List<ProductAction> actions) {
        this.actions = actions;
    }

    public void setChannelPartners(List<ProductChannel> channelPartners) {
        this.channelPartners = channelPartners;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setReferralConfig(ReferralViewConfig referralConfig) {
        this.referralConfig = referralConfig;
    }

    public void setWildcardParam(@WildcardParam String paramName, String paramValue) {
        try {
            // With paramName interest_rate and value 12%, the title Rate {$interest_rate} becomes
            // Rate 12%. replace swaps every occurrence, and texts without the placeholder are left
            // untouched.
            for (ProductFeature productFeature : productFeatures) {
                String wildcard = "{$" + paramName + "}";
                if (productFeature.getTitle().contains(wildcard)) {
                    productFeature.setTitle(productFeature.getTitle().replace(wildcard, paramValue));
                }
                if (productFeature.getDescription().contains(wildcard)) {
                    productFeature.setDescription(productFeature.getDescription().replace(wildcard, paramValue));
                }
            }
        } catch (Exception ex) {
            // Any exception, such as from a null feature list, title or description, stops the
            // loop and is only reported to Crashlytics. Features already rewritten keep their new
            // text.
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
