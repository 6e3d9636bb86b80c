/*
 * Serializable description of one product: code, name, title, description, features, channel
 * partners, media, actions and referral view settings. getProductChannel picks a channel by code,
 * hasActions tests the action list, and setWildcardParam rewrites placeholder markers in the
 * feature titles and descriptions in place. Product code and parameter name constants are exposed
 * for callers.
 */
package com.belleria.models.config.partnerbank;

import com.belleria.models.config.app.onboarding.MediaItem;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class ProductOffering implements Serializable {

    private String productCode;
    private String productName;
    private String productDescription;
    private String productTitle;
    private List<ProductFeature> productFeatures;
    private List<ProductChannel> channelPartners;
    private MediaItem media;
    private List<ProductAction> actions;
    private MediaItem promotionalMedia;
    private ReferralViewConfig referralConfig;

    /**
     * Marker annotation applied to setWildcardParam's first parameter; it has no members and
     * enforces nothing itself.
     */
    public @interface WildcardParam {

    }


    public static final String PRODUCT_CODE_CARD = "credit_card";


    public static final String PRODUCT_CODE_LINE = "credit_line";
    public static final String PRODUCT_CODE_LOAN = "personal_loan";
    public static final String PRODUCT_CODE_CL = "cash_line";
    public static final String PRODUCT_CODE_CF = "consumer_finance";
    /**
     * Passed as wildcardParam, PARAM_INTEREST_RATE yields the marker {$interest_rate}.
     */
    public static final String PARAM_INTEREST_RATE = "interest_rate";
    public static final String PARAM_PROCESSING_FEE = "processing_fee";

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
     * A linear scan that returns the first channel whose code equals channelCode, or null when
     * none does. Calling channelCode.equals means a channel with a null code never matches, but
     * channelCode must be non-null and channelPartners must be set, or a NullPointerException is
     * thrown.
     */
    public ProductChannel getProductChannel(String channelCode) {

        List<ProductChannel> channelPartners = getChannelPartners();
        ProductChannel productChannel = null;

        for (ProductChannel channel : channelPartners) {
            if (channelCode.equals(channel.getCode())) {

                productChannel = channel;
                // Stops at the first match, so when two channels share a code, the later one is
                // never returned.
                break;
            }
        }

        return productChannel;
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

    public MediaItem getPromotionalMedia() {
        return promotionalMedia;
    }

    public ReferralViewConfig getReferralConfig() {
        return referralConfig;
    }

    /**
     * False for both a null list and an empty list.
     */
    public boolean hasActions() {
        return ((null != actions) && !actions.isEmpty());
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


    /**
     * Replaces every occurrence of {$wildcardParam} in each feature's title and description with
     * wildcardValue, changing the ProductFeature objects in place. For example, wildcardParam
     * "processing_fee" and value "2%" turn "Fee {$processing_fee}" into "Fee 2%". A null feature
     * list, title, description or value throws inside the try.
     */
    public void setWildcardParam(@ProductOffering.WildcardParam String wildcardParam,
                                 String wildcardValue) {
        try {
            Iterator<ProductFeature> pfIterator = productFeatures.iterator();
            while (pfIterator.hasNext()) {
                ProductFeature pf = pfIterator.next();
                // The marker is the literal text {$name}; String.replace treats it as plain text,
                // not a regex, so the $ and braces need no escaping.
                final String marker = "{$" + wildcardParam + "}";
                if (pf.getTitle().contains(marker)) {
                    pf.setTitle(pf.getTitle().replace(marker, wildcardValue));
                }
                if (pf.getDescription().contains(marker)) {
                    pf.setDescription(pf.getDescription().replace(marker, wildcardValue));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
