/*
 * Looks up partner-bank product settings from the partner bank configuration that
 * ConfigurationManager holds, narrowed to the product of the active credit line. getActionForCode
 * takes the action list of the offering whose product code matches the active line type, or the
 * bank-wide list when there is no active line or the offering has no actions, and logs to
 * Crashlytics in those fallback cases. The channel lookups find the same offering and return the
 * eligibility or step list of the channel with the given code. Each lookup returns null when
 * nothing matches.
 */
package com.zalridex.belleria.app.libs.base.config;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductAction;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductOffering;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.model.ChannelPartner;

import java.util.List;

public class PartnerConfigManager {
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls share one
     * instance.
     */
    private static PartnerConfigManager sPartnerConfigManager;

    private PartnerConfigManager() {
    }

    public static synchronized PartnerConfigManager getInstance() {

        if (null == sPartnerConfigManager) {
            sPartnerConfigManager = new PartnerConfigManager();
        }
        return sPartnerConfigManager;
    }

    /**
     * Returns the first action whose code equals actionCode, or null when there is no partner bank
     * configuration, no bank-wide action list, or no match.
     */
    public ProductAction getActionForCode(Context context, String actionCode) {
        ProductOffering offering;
        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        if (partnerBank == null) {
            return null;
        }

        List<ProductAction> actionsList;
        if (partnerBank.getActions() == null)
            return null;
        else
            actionsList = partnerBank.getActions();
        CreditLineInfo activeCreditLine = CreditLineManager.getInstance().getActiveCreditLine();
        if (activeCreditLine != null) {
            offering = getProductOfferingForCode(context, activeCreditLine.getLineType());
            if (offering != null && offering.hasActions())
                actionsList = offering.getActions();
            else {
                FirebaseCrashlytics.getInstance().recordException(new Exception("getActionForCode:ProductOffering don't have actions :" + offering));
            }
        } else {
            // A missing credit line is reported only in post-AIP mode; otherwise the bank-wide
            // list is used silently.
            if (AppMode.isPostAip()) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("getActionForCode:CreditLineInfo was null"));
            }
        }

        for (ProductAction action : actionsList) {
            if (actionCode.equals(action.getActionCode())) {
                return action;
            }
        }
        return null;
    }


    /**
     * Picks the offering from the active credit line's type, then returns the eligibility of the
     * first channel whose code equals channelPartnerCode.
     */
    public List<ProductFeature> getChannelEligibility(Context context, @ChannelPartner.ChannelPartnerName String channelPartnerCode) {
        CreditLineInfo creditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
        ProductOffering offering = getProductOfferingForCode(context, creditLineInfo.getLineType());
        List<ProductChannel> channelPartnerList = offering.getChannelPartners();
        for (ProductChannel channel : channelPartnerList) {
            if (channel.getCode().equals(channelPartnerCode)) {
                return channel.getEligibility();
            }
        }
        return null;
    }

    /**
     * Same lookup as getChannelEligibility, but returns the matching channel's steps.
     */
    public List<ProductFeature> getChannelSteps(Context context, @ChannelPartner.ChannelPartnerName String channelPartnerCode) {
        CreditLineInfo creditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
        ProductOffering offering = getProductOfferingForCode(context, creditLineInfo.getLineType());
        List<ProductChannel> channelPartnerList = offering.getChannelPartners();
        for (ProductChannel channel : channelPartnerList) {
            if (channel.getCode().equals(channelPartnerCode)) {
                return channel.getSteps();
            }
        }
        return null;
    }

    /**
     * Matches lineType against product codes ignoring case and returns the first match. Returns
     * null when there is no configuration, the offerings are missing or empty, or nothing matches.
     */
    public ProductOffering getProductOfferingForCode(Context context, String lineType) {
        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        if (partnerBank == null)
            return null;

        // Logs a Crashlytics breadcrumb with the requested type and the available offerings before
        // searching.
        FirebaseCrashlytics.getInstance().log("getProductOfferingForCode :" + lineType + " :" + partnerBank.getProductOfferings());
        if (partnerBank.getProductOfferings() != null && !partnerBank.getProductOfferings().isEmpty()) {
            for (ProductOffering offering : partnerBank.getProductOfferings()) {
                if (lineType.equalsIgnoreCase(offering.getProductCode())) {
                    return offering;
                }
            }
        }
        return null;
    }


}
