/*
 * Holds the app-wide configuration that AppConfigurationService parses from JSON: feature flags,
 * lookup maps for form options, bank lists, sync counts and nested configs for individual
 * features. Most members are plain accessors that return the stored objects themselves, so changes
 * made through a returned list or map alter this configuration. A few methods derive values: bank
 * name lists from the bank entries, a rejection text for a code, the married and single keys, a
 * job-type map without the salaried entry, and a product check.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.config.app.model.api.ApiConfig;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentConfigModel;
import com.zalridex.belleria.app.libs.base.config.app.model.language.LanguageConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.onboarding.OnboardingConfig;
import com.zalridex.belleria.app.libs.base.model.InstallSource;
import com.zalridex.belleria.app.model.PosLendingConfig;
import com.zalridex.belleria.app.model.RBLMandateConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppConfiguration implements DomainModel {

    /**
     * Holds full bank config entries rather than plain names; both name-list methods are built
     * from it.
     */
    private List<BeneficiaryBankConfig> beneficiaryBankNames;

    /**
     * Read by isProductEnabled; when it is null, no product counts as enabled.
     */
    private List<String> enabledProducts;

    private String name;

    private String version;

    /**
     * Maps rejection codes to text; getKycRejectedReason reads it and falls back to the code
     * itself.
     */
    private Map<String, String> rejectionReasonMap;

    /**
     * Each key maps to a MonthlyTurnover object rather than to a string, unlike the other lookup
     * maps.
     */
    private Map<String, MonthlyTurnover> monthlyTurnover;

    private Map<String, String> employmentTypesMap;

    private Map<String, String> companyTypesMap;

    private Map<String, String> cityStateMap;

    private Map<String, String> jobTypesMap;

    private Map<String, String> cityRegionMap;

    private Map<String, String> firstCreditMap;

    private Map<String, String> maritalStatusMap;

    private Map<String, String> residenceTypesMap;

    private Map<String, String> genderMap;

    private Map<String, String> lineOfBusinessMap;

    private Map<String, String> alternateCityNamesMap;

    private OnboardingConfig onboardingConfig;

    private List<String> blackListedCyveRiaCodes;

    private DocumentConfigModel documentConfiguration;

    private List<TransactionTag> transactionTags;

    /**
     * The only field with an initial value, so an instance built without setting it reports true,
     * while every other boolean flag here starts false.
     */
    private boolean flutterQualEnabled = true;

    private ApiConfig apiConfig;

    private UpiConfig upiConfig;

    /**
     * Returned as stored by getLoanReasons and may be null when never set.
     */
    private List<String> loanReasons;

    public Map<String, String> getAlternateCityNamesMap() {
        return alternateCityNamesMap;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    /**
     * Returns the stored entry list itself, which may be null, unlike the name methods below,
     * which return an empty list instead.
     */
    public List<BeneficiaryBankConfig> getBeneficiaryBankDetails() {
        return beneficiaryBankNames;
    }

    /**
     * Builds a new list on each call, in entry order; an absent entry list gives an empty list,
     * never null. For example, entries A and B give ["A", "B"] whatever their mandate flags.
     */
    public List<String> getBeneficiaryBankNames() {
        List<String> beneficiaryBankNameList = new ArrayList<>();
        if (beneficiaryBankNames == null)
            return beneficiaryBankNameList;

        for (BeneficiaryBankConfig config : beneficiaryBankNames)
            beneficiaryBankNameList.add(config.getName());
        return beneficiaryBankNameList;
    }

    public List<String> getBlackListedCyveRiaCodes() {
        return blackListedCyveRiaCodes;
    }

    public List<String> getBlockedDomains() {
        return this.blockedDomains;
    }

    public String getCallSupportContact() {
        return callSupportContact;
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

    /**
     * Walks the entries the same way as getBeneficiaryBankNames but keeps only those whose
     * iseMandateEligible is true. For example, A eligible and B not gives ["A"]; a null entry list
     * gives an empty list.
     */
    public List<String> getEmandateEligibleBankNames() {
        List<String> beneficiaryBankNameList = new ArrayList<>();
        if (beneficiaryBankNames == null)
            return beneficiaryBankNameList;

        for (BeneficiaryBankConfig config : beneficiaryBankNames)
            if (config.iseMandateEligible())
                beneficiaryBankNameList.add(config.getName());
        return beneficiaryBankNameList;
    }

    public Map<String, String> getEmploymentTypesMap() {
        return employmentTypesMap;
    }

    public List<String> getEnabledProducts() {
        return enabledProducts;
    }

    public ENachConfig getEnachConfig() {
        return enachConfig;
    }

    public EventlyConfig getEventlyConfig() {
        return eventlyConfig;
    }

    public Map<String, String> getFirstCreditMap() {
        return firstCreditMap;
    }

    public ForeclosureConfig getForeclosureConfig() {
        return foreclosureConfig;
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

    public GoldLoanConfig getGoldLoanConfig() {
        return goldLoanConfig;
    }

    public InstallReferrerConfiguration getInstallReferrerConfiguration() {
        return installReferrerConfiguration;
    }

    public Map<String, String> getJobTypesMap() {
        return jobTypesMap;
    }

    /**
     * An absent map or an unknown code returns the code unchanged: with {"R1": "Photo unclear"},
     * "R1" gives "Photo unclear" and "R9" gives "R9". A code mapped to a null value returns null,
     * because containsKey is still true.
     */
    public String getKycRejectedReason(String code) {
        if (getRejectionReasonMap() == null)
            return code;
        return getRejectionReasonMap().containsKey(code) ? getRejectionReasonMap().get(code) : code;
    }

    public LanguageConfiguration getLanguageConfiguration() {
        return languageConfiguration;
    }

    public Map<String, String> getLineOfBusinessMap() {
        return lineOfBusinessMap;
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

    /**
     * Looks up the literal key "Married". It returns "" when the map is absent but null when the
     * map lacks that key, so callers must handle both.
     */
    public String getMarriedKey() {

        if (getMaritalStatusMap() == null)
            return "";

        return getMaritalStatusMap().get("Married");
    }

    public int getMessageSyncCount() {
        return messageSyncCount;
    }

    public Map<String, MonthlyTurnover> getMonthlyTurnover() {
        return monthlyTurnover;
    }

    public MoratoriumConfig getMoratoriumConfig() {
        return moratoriumConfig;
    }

    public NachConfig getNachConfig() {
        return nachConfig;
    }

    public String getName() {
        return name;
    }

    public OnboardingConfig getOnboardingConfig() {
        return onboardingConfig;
    }

    public String getPerfiosBaseUrl() {
        return perfiosBaseUrl;
    }

    public boolean getPlayStoreInAppRatingEnabled() {
        return playStoreInAppRatingEnabled;
    }

    public String getPlayStoreRatingDialogVersion() {
        return playStoreRatingDialogVersion;
    }

    public PosLendingConfig getPosLendingConfig() {
        return posLendingConfig;
    }

    public String getRblContact() {
        return rblContact;
    }

    public String getRblInitialBlockContact() {
        return rblInitialBlockContact;
    }

    public String getRblLiveDate() {
        return rblLiveDate;
    }

    public RBLMandateConfig getRblMandateConfig() {
        return rblMandateConfig;
    }

    public int getRedirectRating() {
        return redirectRating;
    }

    public ReferConfig getReferConfig() {
        return referConfig;
    }

    public Map<String, String> getRejectionReasonMap() {
        return rejectionReasonMap;
    }

    public Map<String, String> getResidenceTypesMap() {
        return residenceTypesMap;
    }

    public String getSmsPermissionsRationale() {
        return smsPermissionsRationale;
    }

    public List<TransactionTag> getTransactionTags() {
        return transactionTags;
    }

    /**
     * Copies the job types into a new LinkedHashMap that keeps the source map's iteration order,
     * then removes the "Salaried" key, leaving the stored map unchanged. For example, {Salaried,
     * Student, Retired} gives {Student, Retired}; an absent map gives an empty map.
     */
    public Map<String, String> getTruncatedJobTypesMap() {
        if (getJobTypesMap() == null)
            return new LinkedHashMap<>();
        Map<String, String> truncatedJobTypesMap = new LinkedHashMap<>(getJobTypesMap());

        truncatedJobTypesMap.remove("Salaried");
        return truncatedJobTypesMap;
    }

    /**
     * Same rules as getMarriedKey, using the literal key "Single".
     */
    public String getUnmarriedKey() {
        if (getMaritalStatusMap() == null)
            return "";
        return getMaritalStatusMap().get("Single");
    }

    public UpiConfig getUpiConfig() {
        return upiConfig;
    }

    /**
     * A free-form string, kept apart from the integer returned by getVersionCode.
     */
    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isCallSupportEnabled() {
        return callSupportEnabled;
    }

    public boolean isFaqChatEnabled() {
        return faqChatEnabled;
    }

    public boolean isFlutterQualEnabled() {
        return flutterQualEnabled;
    }

    public boolean isFundTransferDelayDialogEnabled() {
        return fundTransferDelayDialogEnabled;
    }

    public boolean isGameEnabled() {
        return gameEnabled;
    }

    public boolean isPlaceSearchEnabled() {
        return placeSearchEnabled;
    }

    /**
     * False when no product list is set; otherwise an exact, case-sensitive match of the product
     * string against enabledProducts.
     */
    public boolean isProductEnabled(@InstallSource.Product final String product) {
        return enabledProducts != null && enabledProducts.contains(product);
    }

    public boolean isReferralEnabled() {
        return referralEnabled;
    }

    public boolean isTrueCallerEnabled() {
        return trueCallerEnabled;
    }

    public boolean isTrueProfileVerificationEnabled() {
        return trueProfileVerificationEnabled;
    }

    public void setAlternateCityNamesMap(Map<String, String> alternateCityNamesMap) {
        this.alternateCityNamesMap = alternateCityNamesMap;
    }

    /**
     * Replaces the whole entry list, which both name-list methods read afresh on their next call.
     */
    public void setBeneficiaryBankNames(List<BeneficiaryBankConfig> beneficiaryBankNames) {
        this.beneficiaryBankNames = beneficiaryBankNames;
    }

    public void setBlackListedCyveRiaCodes(List<String> blackListedCyveRiaCodes) {
        this.blackListedCyveRiaCodes = blackListedCyveRiaCodes;
    }

    public void setCallSupportContact(String callSupportContact) {
        this.callSupportContact = callSupportContact;
    }

    public void setCallSupportEnabled(boolean callSupportEnabled) {
        this.callSupportEnabled = callSupportEnabled;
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

    public void setEnabledProducts(List<String> enabledProducts) {
        this.enabledProducts = enabledProducts;
    }

    public void setEnachConfig(ENachConfig enachConfig) {
        this.enachConfig = enachConfig;
    }

    public void setEventlyConfig(EventlyConfig eventlyConfig) {
        this.eventlyConfig = eventlyConfig;
    }

    public void setFirstCreditMap(Map<String, String> firstCreditMap) {
        this.firstCreditMap = firstCreditMap;
    }

    public void setForeclosureConfig(ForeclosureConfig foreclosureConfig) {
        this.foreclosureConfig = foreclosureConfig;
    }

    public void setGenderMap(Map<String, String> genderMap) {
        this.genderMap = genderMap;
    }

    public void setGeoLocationSyncCount(int geoLocationSyncCount) {
        this.geoLocationSyncCount = geoLocationSyncCount;
    }

    public void setGeoLocationSyncTimes(List<Integer> geoLocationSyncTimes) {
        this.geoLocationSyncTimes = geoLocationSyncTimes;
    }

    public void setInstallReferrerConfiguration(InstallReferrerConfiguration installReferrerConfiguration) {
        this.installReferrerConfiguration = installReferrerConfiguration;
    }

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

    public void setMaritalStatusMap(Map<String, String> maritalStatusMap) {
        this.maritalStatusMap = maritalStatusMap;
    }

    public void setMessageSyncCount(int messageSyncCount) {
        this.messageSyncCount = messageSyncCount;
    }

    public void setMoratoriumConfig(MoratoriumConfig moratoriumConfig) {
        this.moratoriumConfig = moratoriumConfig;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnboardingConfig(OnboardingConfig onboardingConfig) {
        this.onboardingConfig = onboardingConfig;
    }

    public void setPlayStoreRatingDialogVersion(String playStoreRatingDialogVersion) {
        this.playStoreRatingDialogVersion = playStoreRatingDialogVersion;
    }

    public void setPosLendingConfig(PosLendingConfig posLendingConfig) {
        this.posLendingConfig = posLendingConfig;
    }

    public void setRblMandateConfig(RBLMandateConfig rblMandateConfig) {
        this.rblMandateConfig = rblMandateConfig;
    }

    public void setRedirectRating(int redirectRating) {
        this.redirectRating = redirectRating;
    }

    public void setResidenceTypesMap(Map<String, String> residenceTypesMap) {
        this.residenceTypesMap = residenceTypesMap;
    }

    public void setTransactionTags(List<TransactionTag> transactionTags) {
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
        this.versionCode = versionCode;
    }

    /**
     * These fields are declared after the methods. Several of them, such as blockedDomains,
     * nachConfig, goldLoanConfig and referConfig, have getters but no setter in this class.
     */
    private ENachConfig enachConfig;

    private RBLMandateConfig rblMandateConfig;

    private String rblContact;

    private String rblInitialBlockContact;

    private String rblLiveDate;

    private List<String> blockedDomains;

    private ForeclosureConfig foreclosureConfig;

    private NachConfig nachConfig;

    private GoldLoanConfig goldLoanConfig;

    private MoratoriumConfig moratoriumConfig;

    /**
     * The int fields here, including versionCode and redirectRating, read 0 when never set.
     */
    private int messageSyncCount;

    private int geoLocationSyncCount;

    /**
     * Returned as stored and may be null when never set.
     */
    private List<Integer> geoLocationSyncTimes;

    private EventlyConfig eventlyConfig;

    private InstallReferrerConfiguration installReferrerConfiguration;

    private PosLendingConfig posLendingConfig;

    private int versionCode;

    /**
     * These flags start false. callSupportEnabled has a setter, while
     * fundTransferDelayDialogEnabled, faqChatEnabled, placeSearchEnabled, gameEnabled and
     * referralEnabled have only getters in this class.
     */
    private boolean callSupportEnabled;

    private boolean fundTransferDelayDialogEnabled;

    private boolean faqChatEnabled;

    private String callSupportContact;

    /**
     * Read through getPlayStoreInAppRatingEnabled, which uses a get prefix instead of is; this
     * class has no setter for it.
     */
    private boolean playStoreInAppRatingEnabled;

    private String playStoreRatingDialogVersion;

    private boolean placeSearchEnabled;

    private boolean gameEnabled;

    private int redirectRating;

    private boolean referralEnabled;

    private EmailCampaignConfig emailCampaignConfiguration;

    private LoginConfiguration loginConfiguration;

    private String perfiosBaseUrl;

    private ReferConfig referConfig;

    private LanguageConfiguration languageConfiguration;

    private String smsPermissionsRationale;

    private boolean trueCallerEnabled;

    private boolean trueProfileVerificationEnabled;
}
