/*
 * Holds the app's configuration as one mutable bean: flags, counts, contact strings, string lookup
 * tables, lists, and nested config objects such as ApiConfig, EmailCampaignConfig and
 * OnboardingConfig. It computes and validates nothing. Each getter hands back the exact field and
 * each setter replaces it, so the object carries whatever its populating code put in. Reference
 * fields stay null and numbers and flags stay zero or false until set, except flutterQualEnabled,
 * which starts true. Callers reach nested objects through the getters and query them directly, for
 * instance EmailCampaignConfig for referrer-based partner matching.
 */
package com.belleria.models.config.app;

import com.belleria.models.config.app.api.ApiConfig;
import com.belleria.models.config.app.docconfig.DocumentConfigModel;
import com.belleria.models.config.app.onboarding.OnboardingConfig;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if every non-null
 * field value is serializable too, including each nested config object and the contents of each
 * list and map.
 */
public class AppConfiguration implements Serializable {

    /**
     * version is free text and versionCode a separate int; nothing here checks that the two agree,
     * and versionCode reads 0 until set.
     */
    private String name;
    private String version;
    private int versionCode;
    private ApiConfig apiConfig;
    /**
     * Plain string entries with no ordering or uniqueness enforced, so duplicates pass through
     * unchanged to whoever reads the list.
     */
    private List<String> enabledProducts;
    /**
     * Keyed by string; the whole map is null until set, and a lookup on the returned map for an
     * absent key gives null rather than a default MonthlyTurnover.
     */
    private Map<String, MonthlyTurnover> monthlyTurnover;
    private List<String> loanReasons;
    /**
     * The String-to-String tables from here through alternateCityNamesMap are stored as given: no
     * defaults are filled in and none is guarded against being null, so callers must check the map
     * before looking anything up.
     */
    private Map<String, String> employmentTypesMap;
    private Map<String, String> jobTypesMap;
    private Map<String, String> lineOfBusinessMap;
    private Map<String, String> genderMap;
    private Map<String, String> cityStateMap;
    private Map<String, String> cityRegionMap;
    private Map<String, String> firstCreditMap;
    private Map<String, String> maritalStatusMap;
    private Map<String, String> companyTypesMap;
    private Map<String, String> rejectionReasonMap;
    private Map<String, String> residenceTypesMap;
    private Map<String, String> alternateCityNamesMap;
    /**
     * Nested configuration objects like this one are held by reference and are null until set, so
     * any caller reaching into them must guard against null first.
     */
    private ForeclosureConfig foreclosureConfig;
    private boolean referralEnabled;
    /**
     * Blocked domains and the code list further down are plain lists; this class runs no lookups
     * against them, and a contains check on a List is a linear scan.
     */
    private List<String> blockedDomains;
    /**
     * Kept apart from geoLocationSyncCount below; nothing here ties the number of entries in this
     * list to that count.
     */
    private List<Integer> geoLocationSyncTimes;
    private int geoLocationSyncCount;
    private int messageSyncCount;
    private boolean placeSearchEnabled;
    /**
     * Held as text even though it is named like a flag; its getter returns this string unchanged,
     * null if never set, and leaves interpretation to callers.
     */
    private String womenDayBannerEnabled;
    /**
     * Each entry is a BeneficiaryBankConfig carrying an IFSC prefix, a name and an e-mandate
     * eligibility flag.
     */
    private List<BeneficiaryBankConfig> beneficiaryBankNames;
    private DocumentConfigModel documentConfiguration;
    private ReferConfig referConfig;
    private MoratoriumConfig moratoriumConfig;
    private NachConfig nachConfig;
    private ENachConfig enachConfig;
    /**
     * A date kept as an unparsed string; no format is checked here, so parsing and its failures
     * belong to callers.
     */
    private String rblLiveDate;
    private UpiConfig upiConfig;
    private RBLMandateConfig rblMandateConfig;
    private List<String> blackListedCyveRiaCodes;
    private PosLendingConfig posLendingConfig;
    private GoldLoanConfig goldLoanConfig;
    private LoginConfiguration loginConfiguration;
    private InstallReferrerConfiguration installReferrerConfiguration;
    private LanguageConfiguration languageConfiguration;
    /**
     * Set independently of callSupportEnabled below; nothing stops the flag being true while this
     * contact is null or empty.
     */
    private String callSupportContact;
    private boolean callSupportEnabled;
    /**
     * Holds the campaign settings whose getApplicableChannelPartner and getConversionEventName do
     * the referrer and event matching; null here leaves callers with no campaign config to
     * consult.
     */
    private EmailCampaignConfig emailCampaignConfiguration;
    private boolean gameEnabled;
    private String rblContact;
    private String rblInitialBlockContact;
    private boolean fundTransferDelayDialogEnabled;
    /**
     * Has a getter but no setter in this class, so it stays false unless the field is written by
     * some means other than a setter.
     */
    private boolean playStoreInAppRatingEnabled;
    private String playStoreRatingDialogVersion;
    private boolean trueCallerEnabled;
    private int redirectRating;
    private boolean trueProfileVerificationEnabled;
    private EventlyConfig eventlyConfig;
    private boolean faqChatEnabled;
    private List<TransactionTag> transactionTags;
    /**
     * The only field with an initializer: a new instance reports true here while every other
     * boolean starts false. There is no setter, so only a direct write to the field changes it.
     */
    private boolean flutterQualEnabled = true;
    private OnboardingConfig onboardingConfig;

    /**
     * Getters return the field reference itself, not a copy, so mutating a returned list or map
     * changes this configuration for every other reader.
     */
    public Map<String, String> getAlternateCityNamesMap() {
        return alternateCityNamesMap;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    public List<BeneficiaryBankConfig> getBeneficiaryBankNames() {
        return beneficiaryBankNames;
    }

    public List<String> getBlackListedCyveRiaCodes() {
        return blackListedCyveRiaCodes;
    }

    public List<String> getBlockedDomains() {
        return blockedDomains;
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

    /**
     * Returns 0 when never set, which callers cannot tell apart from an explicit zero;
     * messageSyncCount and redirectRating behave the same way.
     */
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

    /**
     * Uses a get prefix rather than is, unlike the other boolean accessors; with no matching
     * setter it reads false unless the field was written directly.
     */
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

    public List<TransactionTag> getTransactionTags() {
        return transactionTags;
    }

    public UpiConfig getUpiConfig() {
        return upiConfig;
    }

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

    /**
     * Returns true for a freshly built instance because of the field initializer, not because any
     * setter ran.
     */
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

    public boolean isReferralEnabled() {
        return referralEnabled;
    }

    public boolean isTrueCallerEnabled() {
        return trueCallerEnabled;
    }

    public boolean isTrueProfileVerificationEnabled() {
        return trueProfileVerificationEnabled;
    }

    /**
     * Despite the is prefix, this returns the raw String. Compare its text rather than treating it
     * as a boolean, and expect null when it is unset.
     */
    public String isWomenDayBannerEnabled() {
        return womenDayBannerEnabled;
    }

    /**
     * Setters store the caller's reference without copying it or checking for null. Later changes
     * the caller makes to the same list or map show through this object, and passing null clears
     * the setting.
     */
    public void setAlternateCityNamesMap(Map<String, String> alternateCityNamesMap) {
        this.alternateCityNamesMap = alternateCityNamesMap;
    }

    public void setApiConfig(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    public void setBeneficiaryBankNames(List<BeneficiaryBankConfig> beneficiaryBankNames) {
        this.beneficiaryBankNames = beneficiaryBankNames;
    }

    public void setBlackListedCyveRiaCodes(List<String> blackListedCyveRiaCodes) {
        this.blackListedCyveRiaCodes = blackListedCyveRiaCodes;
    }

    public void setBlockedDomains(List<String> blockedDomains) {
        this.blockedDomains = blockedDomains;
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

    public void setFundTransferDelayDialogEnabled(boolean fundTransferDelayDialogEnabled) {
        this.fundTransferDelayDialogEnabled = fundTransferDelayDialogEnabled;
    }

    public void setGameEnabled(boolean gameEnabled) {
        this.gameEnabled = gameEnabled;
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

    public void setGoldLoanConfig(GoldLoanConfig goldLoanConfig) {
        this.goldLoanConfig = goldLoanConfig;
    }

    public void setInstallReferrerConfiguration(
            InstallReferrerConfiguration installReferrerConfiguration) {
        this.installReferrerConfiguration = installReferrerConfiguration;
    }

    public void setJobTypesMap(Map<String, String> jobTypesMap) {
        this.jobTypesMap = jobTypesMap;
    }

    public void setLanguageConfiguration(LanguageConfiguration languageConfiguration) {
        this.languageConfiguration = languageConfiguration;
    }

    public void setLineOfBusinessMap(Map<String, String> lineOfBusinessMap) {
        this.lineOfBusinessMap = lineOfBusinessMap;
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

    public void setMonthlyTurnover(Map<String, MonthlyTurnover> monthlyTurnover) {
        this.monthlyTurnover = monthlyTurnover;
    }

    public void setMoratoriumConfig(MoratoriumConfig moratoriumConfig) {
        this.moratoriumConfig = moratoriumConfig;
    }

    public void setNachConfig(NachConfig nachConfig) {
        this.nachConfig = nachConfig;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnboardingConfig(OnboardingConfig onboardingConfig) {
        this.onboardingConfig = onboardingConfig;
    }

    public void setPlaceSearchEnabled(boolean placeSearchEnabled) {
        this.placeSearchEnabled = placeSearchEnabled;
    }

    /**
     * Only the rating dialog version has a setter; the matching playStoreInAppRatingEnabled flag
     * has none.
     */
    public void setPlayStoreRatingDialogVersion(String playStoreRatingDialogVersion) {
        this.playStoreRatingDialogVersion = playStoreRatingDialogVersion;
    }

    public void setPosLendingConfig(PosLendingConfig posLendingConfig) {
        this.posLendingConfig = posLendingConfig;
    }

    public void setRblContact(String rblContact) {
        this.rblContact = rblContact;
    }

    public void setRblInitialBlockContact(String rblInitialBlockContact) {
        this.rblInitialBlockContact = rblInitialBlockContact;
    }

    public void setRblMandateConfig(RBLMandateConfig rblMandateConfig) {
        this.rblMandateConfig = rblMandateConfig;
    }

    public void setRedirectRating(int redirectRating) {
        this.redirectRating = redirectRating;
    }

    public void setReferConfig(ReferConfig referConfig) {
        this.referConfig = referConfig;
    }

    public void setReferralEnabled(boolean referralEnabled) {
        this.referralEnabled = referralEnabled;
    }

    public void setRejectionReasonMap(Map<String, String> rejectionReasonMap) {
        this.rejectionReasonMap = rejectionReasonMap;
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

    public void setUpiConfig(UpiConfig upiConfig) {
        this.upiConfig = upiConfig;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Accepts any string, including null or empty; no normalisation to a true or false form
     * happens here.
     */
    public void setWomenDayBannerEnabled(String womenDayBannerEnabled) {
        this.womenDayBannerEnabled = womenDayBannerEnabled;
    }
}
