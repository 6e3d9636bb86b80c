/*
 * Serializable per-bank settings: names, codes, image and logo URLs, age and income limits, and
 * nested objects for repayment, foreclosure, KYC, partial payment, styling, offers and product
 * offerings. PartnerBankConfiguration stores instances keyed by bank code and hands one out
 * through getPartnerBank. Each getter returns the stored reference without copying, so a caller
 * that changes a returned list or map changes this object. setKycProofDocList is the only setter,
 * so every other field keeps its default (null, 0 or false) unless filled by deserialization or
 * reflection.
 */
package com.belleria.models.config.partnerbank;

import com.belleria.models.config.app.ForeclosureConfig;
import com.belleria.models.config.app.docconfig.KycDocumentCategory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerBank implements Serializable {

    private String bankName;
    private String bankNameAbbreviated;
    private String bankCode;
    private String mtBankImageUrl;
    private String bankLogoUrl;
    private String bankLogoUrlMonochrome;
    private String bankCardPinSetUrl;
    /**
     * emandateConfig and repaymentConfig share the RepaymentConfig type, which holds one live
     * string and one test string.
     */
    private RepaymentConfig emandateConfig;
    private RepaymentConfig repaymentConfig;
    private ForeclosureConfig foreclosureConfig;
    private ZeroForeclosureConfig zeroForeclosureConfig;
    private KycConfig kycConfig;
    private PartialPaymentConfig partialPaymentConfig;
    private List<String> supportedCities;
    /**
     * Declared as a concrete HashMap, and getAdditionalCitiesForSource exposes it with that type.
     * Each string key maps to a list of strings.
     */
    private HashMap<String, List<String>> additionalCitiesForSource;
    /**
     * These ints read 0 when never filled, so a missing maximumAge comes back as 0, not as an
     * absent value.
     */
    private int minimumIncome;
    private int minimumAge;
    private int maximumAge;
    private String bankCreditCardArt;
    private List<ProductAction> actions;
    private List<ProductOffering> productOfferings;

    /**
     * The two info item lists hold plain strings, while aipUiItemConfigs holds full
     * AipUiItemConfig objects whose params are read by key.
     */
    private List<String> aipInfoItemList;
    private List<String> fastCashAipInfoItemList;
    private List<AipUiItemConfig> aipUiItemConfigs;
    /**
     * Fully qualified because EmailConfig in this package is a separate class with its own fields.
     */
    private com.belleria.models.support.EmailConfig contactMails;
    private List<String> bankStatementsSubmissionType;
    private PartnerStyle partnerStyle;
    private Map<String, NiOffersMap> niOffersMap;
    private boolean lsfStrikeOffViewEnabled;
    private boolean zeroForeclosureViewEnabled;
    private Map<String, String> nationalityMap;
    private Map<String, String> educationQualificationMap;
    /**
     * Two-level string map: each outer key leads to its own key-value string map.
     */
    private Map<String, Map<String, String>> documentGroups;
    private boolean currentAddressProofRequired;
    private List<KycDocumentCategory> kycProofDocList;
    /**
     * Despite its name, this is a plain boolean and not an AddGstToEmiConfig object;
     * getAddGstToEmiConfig returns it directly.
     */
    private boolean addGstToEmiConfig;
    private boolean faqChatSupportEnabled;

    public List<ProductAction> getActions() {
        return actions;
    }

    public boolean getAddGstToEmiConfig() {
        return addGstToEmiConfig;
    }

    /**
     * Returns the stored HashMap itself, so edits made by the caller alter this bank's data.
     */
    public HashMap<String, List<String>> getAdditionalCitiesForSource() {
        return additionalCitiesForSource;
    }

    public List<String> getAipInfoItemList() {
        return aipInfoItemList;
    }

    public List<AipUiItemConfig> getAipUiItemConfigs() {
        return aipUiItemConfigs;
    }

    public String getBankCardPinSetUrl() {
        return bankCardPinSetUrl;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankCreditCardArt() {
        return bankCreditCardArt;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public String getBankLogoUrlMonochrome() {
        return bankLogoUrlMonochrome;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNameAbbreviated() {
        return bankNameAbbreviated;
    }

    public List<String> getBankStatementsSubmissionType() {
        return bankStatementsSubmissionType;
    }

    public com.belleria.models.support.EmailConfig getContactMails() {
        return contactMails;
    }

    public Map<String, Map<String, String>> getDocumentGroups() {
        return documentGroups;
    }

    public Map<String, String> getEducationQualificationMap() {
        return educationQualificationMap;
    }

    public RepaymentConfig getEmandateConfig() {
        return emandateConfig;
    }

    public List<String> getFastCashAipInfoItemList() {
        return fastCashAipInfoItemList;
    }

    public ForeclosureConfig getForeclosureConfig() {
        return foreclosureConfig;
    }

    public KycConfig getKycConfig() {
        return kycConfig;
    }

    public List<KycDocumentCategory> getKycProofDocList() {
        return kycProofDocList;
    }

    public List<String> getSupportedCities() {
        return supportedCities;
    }

    public RepaymentConfig getRepaymentConfig() {
        return repaymentConfig;
    }

    public ZeroForeclosureConfig getZeroForeclosureConfig() {
        return zeroForeclosureConfig;
    }

    public boolean isCurrentAddressProofRequired() {
        return currentAddressProofRequired;
    }

    public int getMinimumAge() {
        return minimumAge;
    }

    public int getMaximumAge() {
        return maximumAge;
    }

    public Map<String, NiOffersMap> getNiOffersMap() {
        return niOffersMap;
    }

    public int getMinimumIncome() {
        return minimumIncome;
    }

    public Map<String, String> getNationalityMap() {
        return nationalityMap;
    }

    public String getMtBankImageUrl() {
        return mtBankImageUrl;
    }

    public PartialPaymentConfig getPartialPaymentConfig() {
        return partialPaymentConfig;
    }

    public PartnerStyle getPartnerStyle() {
        return partnerStyle;
    }

    public List<ProductOffering> getProductOfferings() {
        return productOfferings;
    }

    public boolean isLsfStrikeOffViewEnabled() {
        return lsfStrikeOffViewEnabled;
    }

    public boolean isZeroForeclosureViewEnabled() {
        return zeroForeclosureViewEnabled;
    }

    public boolean isFaqChatSupportEnabled() {
        return faqChatSupportEnabled;
    }

    /**
     * Replaces the whole list reference; it does not merge with the previous list.
     */
    public void setKycProofDocList(List<KycDocumentCategory> kycProofDocList) {
        this.kycProofDocList = kycProofDocList;
    }

    /**
     * Nested constant holder; its single constant POS is the string "POS".
     */
    public static class Source {

        public static final String POS = "POS";
    }
}
