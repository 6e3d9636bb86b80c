/*
 * Configuration listing lenders, per-merchant settings and the merchants enabled for all cities.
 * Only merchants has a setter. The other two lists are read-only here and null until assigned.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class PosLendingConfig implements DomainModel {

    private List<String> lenders;
    private List<MerchantConfig> merchants;
    /**
     * These are plain strings, and this class does not link them to MerchantConfig entries.
     */
    private List<String> merchantsEnabledForAllCities;

    public List<String> getLenders() {
        return lenders;
    }

    public List<MerchantConfig> getMerchants() {
        return merchants;
    }

    public List<String> getMerchantsEnabledForAllCities() {
        return merchantsEnabledForAllCities;
    }

    public void setMerchants(List<MerchantConfig> merchants) {
        this.merchants = merchants;
    }

    /**
     * One merchant entry: code, name, partner logo string and type, each null until set.
     */
    public static class MerchantConfig implements DomainModel {
        private String merchantCode;
        private String merchantName;
        private String merchantPartnerLogo;
        private String merchantType;

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantPartnerLogo() {
            return merchantPartnerLogo;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantPartnerLogo(String merchantPartnerLogo) {
            this.merchantPartnerLogo = merchantPartnerLogo;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        /**
         * Lowercase values that merchantType may be compared with. MerchantConfig does not
         * restrict merchantType to them, so compare with equals and exact case.
         */
        public static final class MerchantType {
            public static final String EDUCATION = "education";
            public static final String HEALTHCARE = "healthcare";
            public static final String VEHICLE = "vehicle";
        }
    }
}
