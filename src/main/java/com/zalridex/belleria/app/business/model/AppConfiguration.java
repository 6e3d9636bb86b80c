/*
 * Carries the app's configuration as plain fields: version data, feature flags, sync counts,
 * String-to-String lookup maps, lists and nested config objects. Every plain getter returns the
 * stored reference without copying, so a caller that changes a returned map or list changes this
 * object as well. Three getters add logic: getMarriedKey and getUnmarriedKey look up fixed keys in
 * maritalStatusMap, and getTruncatedJobTypesMap returns a copy of jobTypesMap without its
 * "Salaried" entry. Fields never set keep Java defaults, null for objects, 0 for ints and false
 * for booleans.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.analytics.model.EmailCampaignConfig;
import com.zalridex.belleria.app.analytics.model.EventlyConfig;
import com.zalridex.belleria.app.analytics.model.InstallReferrerConfiguration;
import com.zalridex.belleria.app.business.model.config.LanguageConfiguration;
import com.zalridex.belleria.app.business.model.config.LoginConfiguration;
import com.zalridex.belleria.app.business.model.config.api.ApiConfig;
import com.zalridex.belleria.app.business.model.config.faq.FAQConfiguration;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentConfigModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppConfiguration implements Entity {

    private String name;
    private String version;
    private int versionCode;

    /**
     * Plain flags with no logic attached here; they read false until the matching setter stores
     * true.
     */
    private boolean trueCallerEnabled;
    private boolean trueProfileVerificationEnabled;

    /**
     * Held as ints with no range check; 0 until set.
     */
    private int messageSyncCount;
    private int geoLocationSyncCount;
    /**
     * An Integer list, so its elements can be null; it is kept apart from geoLocationSyncCount,
     * and nothing here links the list's size to that count.
     */
    private List<Integer> geoLocationSyncTimes;

    /**
     * No field has an initializer, so every map, list and nested config is null until a setter
     * stores one.
     */
    private Map<String, String> genderMap;
    /**
     * Read by getMarriedKey and getUnmarriedKey under the keys "Married" and "Single"; Map.get
     * matches these keys case-sensitively.
     */
    private Map<String, String> maritalStatusMap;
    private Map<String, String> residenceTypesMap;
    /**
     * getTruncatedJobTypesMap copies this map, so changes made to its result never reach the
     * stored map.
     */
    private Map<String, String> jobTypesMap;
    private Map<String, String> employmentTypesMap;
    private Map<String, String> companyTypesMap;
    private Map<String, String> cityStateMap;
    private Map<String, String> cityRegionMap;
    private Map<String, String> firstCreditMap;
    private Map<String, String> alternateCityNamesMap;
    private int redirectRating;
    private OnboardingConfig onboardingConfig;
    private EventlyConfig eventlyConfig;
    private EmailCampaignConfig emailCampaignConfiguration;
    private DocumentConfigModel documentConfiguration;
    private ApiConfig apiConfig;
    private List<String> beneficiaryBankNames;
    private List<String> loanReasons;
    private FAQConfiguration faqConfig;
    private LoginConfiguration loginConfiguration;
    private LanguageConfiguration languageConfiguration;
    private InstallReferrerConfiguration installReferrerConfiguration;
    /**
     * A typed list of TransactionTag objects, unlike the String lists around it; both the getter
     * and the setter pass the list by reference.
     */
    private List<TransactionTag> transactionTags;
    private List<String> blackListedCyveRiaCodes;

    public Map<String, String> getAlternateCityNamesMap() {
        return alternateCityNamesMap;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    public List<String> getBeneficiaryBankNames() {
        return beneficiaryBankNames;
    }

    public List<String> getBlackListedCyveRiaCodes() {
        return blackListedCyveRiaCodes;
    }

    public Map<String, String> getCityRegionMap() {
        return cityRegionMap;
    }

    public Map<String, String> getCityStateMap() {
        return cityStateMap;
    }

    public Map<String, String> getCompanyTypesMap() {
        return companyTypesMap;
    }

    public DocumentConfigModel getDocumentConfiguration() {
        return documentConfiguration;
    }

    public EmailCampaignConfig getEmailCampaignConfiguration() {
        return emailCampaignConfiguration;
    }

    public Map<String, String> getEmploymentTypesMap() {
        return employmentTypesMap;
    }

    public EventlyConfig getEventlyConfig() {
        return eventlyConfig;
    }

    public FAQConfiguration getFaqConfig() {
        return faqConfig;
    }

    public Map<String, String> getFirstCreditMap() {
        return firstCreditMap;
    }

    public Map<String, String> getGenderMap() {
        return genderMap;
    }

    public int getGeoLocationSyncCount() {
        return geoLocationSyncCount;
    }

    public List<Integer> getGeoLocationSyncTimes() {
        return geoLocationSyncTimes;
    }

    public InstallReferrerConfiguration getInstallReferrerConfiguration() {
        return installReferrerConfiguration;
    }

    public Map<String, String> getJobTypesMap() {
        return jobTypesMap;
    }

    public LanguageConfiguration getLanguageConfiguration() {
        return languageConfiguration;
    }

    public List<String> getLoanReasons() {
        return loanReasons;
    }

    public LoginConfiguration getLoginConfiguration() {
        return loginConfiguration;
    }

    public Map<String, String> getMaritalStatusMap() {
        return maritalStatusMap;
    }

    public String getMarriedKey() {
        // A null map gives "", but a map without a "Married" key gives null from Map.get, so
        // callers must handle both; for example a map holding "Married" to "M" returns "M".
        return getMaritalStatusMap() == null ? "" : getMaritalStatusMap().get("Married");
    }

    public int getMessageSyncCount() {
        return messageSyncCount;
    }

    public String getName() {
        return name;
    }

    public OnboardingConfig getOnboardingConfig() {
        return onboardingConfig;
    }

    /**
     * Returned as a raw int with no range enforced here; 0 if never set.
     */
    public int getRedirectRating() {
        return redirectRating;
    }

    public Map<String, String> getResidenceTypesMap() {
        return residenceTypesMap;
    }

    public List<TransactionTag> getTransactionTags() {
        return transactionTags;
    }

    public Map<String, String> getTruncatedJobTypesMap() {
        // Works on a copy, so removing "Salaried" leaves the stored map untouched. LinkedHashMap
        // keeps the source map's iteration order. A null jobTypesMap gives an empty map. Example:
        // entries "Salaried" and "Self Employed" leave only "Self Employed".
        if (getJobTypesMap() == null)
            return new LinkedHashMap<>();
        Map<String, String> jobTypes = new LinkedHashMap<>(getJobTypesMap());
        // Removing an absent key changes nothing, so a map without "Salaried" comes back as an
        // equal copy in the same order.
        jobTypes.remove("Salaried");
        return jobTypes;
    }

    public String getUnmarriedKey() {
        // Same shape as getMarriedKey with the key "Single": "" for a null map, null when the key
        // is missing.
        return getMaritalStatusMap() == null ? "" : getMaritalStatusMap().get("Single");
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isTrueCallerEnabled() {
        // Reads the stored flag only; nothing here derives it from other fields.
        return trueCallerEnabled;
    }

    public boolean isTrueProfileVerificationEnabled() {
        return trueProfileVerificationEnabled;
    }

    public void setAlternateCityNamesMap(Map<String, String> alternateCityNamesMap) {
        this.alternateCityNamesMap = alternateCityNamesMap;
    }

    public void setBeneficiaryBankNames(List<String> beneficiaryBankNames) {
        this.beneficiaryBankNames = beneficiaryBankNames;
    }

    public void setBlackListedCyveRiaCodes(List<String> blackListedCyveRiaCodes) {
        this.blackListedCyveRiaCodes = blackListedCyveRiaCodes;
    }

    public void setCityRegionMap(Map<String, String> cityRegionMap) {
        this.cityRegionMap = cityRegionMap;
    }

    public void setCityStateMap(Map<String, String> cityStateMap) {
        this.cityStateMap = cityStateMap;
    }

    public void setCompanyTypesMap(Map<String, String> companyTypesMap) {
        this.companyTypesMap = companyTypesMap;
    }

    public void setDocumentConfiguration(DocumentConfigModel documentConfiguration) {
        this.documentConfiguration = documentConfiguration;
    }

    public void setEmailCampaignConfiguration(EmailCampaignConfig emailCampaignConfiguration) {
        this.emailCampaignConfiguration = emailCampaignConfiguration;
    }

    public void setEmploymentTypesMap(Map<String, String> employmentTypesMap) {
        this.employmentTypesMap = employmentTypesMap;
    }

    public void setEventlyConfig(EventlyConfig eventlyConfig) {
        this.eventlyConfig = eventlyConfig;
    }

    public void setFaqConfig(FAQConfiguration faqConfig) {
        this.faqConfig = faqConfig;
    }

    public void setFirstCreditMap(Map<String, String> firstCreditMap) {
        this.firstCreditMap = firstCreditMap;
    }

    public void setGenderMap(Map<String, String> genderMap) {
        this.genderMap = genderMap;
    }

    public void setGeoLocationSyncCount(int geoLocationSyncCount) {
        // Accepts any int, negatives included; this setter validates nothing.
        this.geoLocationSyncCount = geoLocationSyncCount;
    }

    public void setGeoLocationSyncTimes(List<Integer> geoLocationSyncTimes) {
        this.geoLocationSyncTimes = geoLocationSyncTimes;
    }

    public void setInstallReferrerConfiguration(InstallReferrerConfiguration installReferrerConfiguration) {
        this.installReferrerConfiguration = installReferrerConfiguration;
    }

    /**
     * Stores the caller's map itself, so later edits by the caller show up in getJobTypesMap and
     * in the next copy getTruncatedJobTypesMap makes.
     */
    public void setJobTypesMap(Map<String, String> jobTypesMap) {
        this.jobTypesMap = jobTypesMap;
    }

    public void setLanguageConfiguration(LanguageConfiguration languageConfiguration) {
        this.languageConfiguration = languageConfiguration;
    }

    public void setLoanReasons(List<String> loanReasons) {
        this.loanReasons = loanReasons;
    }

    public void setLoginConfiguration(LoginConfiguration loginConfiguration) {
        this.loginConfiguration = loginConfiguration;
    }

    /**
     * Stores the reference as given; replacing it changes what getMarriedKey and getUnmarriedKey
     * return from then on.
     */
    public void setMaritalStatusMap(Map<String, String> maritalStatusMap) {
        this.maritalStatusMap = maritalStatusMap;
    }

    public void setMessageSyncCount(int messageSyncCount) {
        this.messageSyncCount = messageSyncCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnboardingConfig(OnboardingConfig onboardingConfig) {
        this.onboardingConfig = onboardingConfig;
    }

    public void setRedirectRating(int redirectRating) {
        this.redirectRating = redirectRating;
    }

    public void setResidenceTypesMap(Map<String, String> residenceTypesMap) {
        this.residenceTypesMap = residenceTypesMap;
    }

    public void setTransactionTags(List<TransactionTag> transactionTags) {
        // Stores the list itself, so later additions by the caller are seen through
        // getTransactionTags.
        this.transactionTags = transactionTags;
    }

    public void setTrueCallerEnabled(boolean trueCallerEnabled) {
        this.trueCallerEnabled = trueCallerEnabled;
    }

    public void setTrueProfileVerificationEnabled(boolean trueProfileVerificationEnabled) {
        this.trueProfileVerificationEnabled = trueProfileVerificationEnabled;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        // versionCode is stored unchecked and independently of version; setting one leaves the
        // other as it was.
        this.versionCode = versionCode;
    }
}
