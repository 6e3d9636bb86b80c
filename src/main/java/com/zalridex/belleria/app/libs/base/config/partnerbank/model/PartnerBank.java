/*
 * Configuration for one partner bank, covering identity, branding, eligibility limits, document
 * groups, offers, product offerings and nested sub-configs. Beyond plain getters, several methods
 * combine these fields with app-wide state. createDocumentsForGroup reads the locked business card
 * from preferences and the app document configuration. getActionForCode, the channel lookups and
 * getOfferModelForOptions read the active credit line from CreditLineManager and use
 * getProductOfferingForCode to pick an offering. getAdditionalCities asks PosLendingUtils for the
 * application source and whether this bank's lender is enabled. Results therefore depend on that
 * global state when called, not only on this object's fields.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

import android.text.TextUtils;

import com.belleria.models.config.partnerbank.ZeroForeclosureConfig;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.poslending.PosLendingUtils;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.KycDocumentCategory;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.nimanagement.model.NiOffersUiModel;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.CreditLineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PartnerBank implements DomainModel {

  /**
   * Bank-level action list; getActionForCode searches the active product offering's actions
   * instead when that offering has any.
   */
  private List<ProductAction> actions;
  private boolean addGstToEmi;
  /**
   * Additional cities for different sources
   */
  private HashMap<String, List<String>> additionalCitiesForSource;
  private List<String> aipInfoItemList;
  private List<AipUiItemConfig> aipUiItemConfigs;
  private String bankCardPinSetUrl;
  private String bankCode;
  private String bankCreditCardArt;
  private String bankLogoUrl;
  private String bankLogoUrlMonochrome;
  private String bankName;
  private String bankNameAbbreviated;
  private List<String> bankStatementsSubmissionType;
  private boolean cardEligible;
  private EmailConfig contactMails;
  private boolean currentAddressProofRequired;
  /**
   * Key: Group id & value: Map of doc type and comma-separated employment types it applies to
   */
  private Map<String, Map<String, String>> documentGroups;
  private Map<String, String> educationQualificationMap;
  private RepaymentConfig emandateConfig;
  private boolean faqChatSupportEnabled;
  private List<String> fastCashAipInfoItemList;
  private ForeclosureConfig foreclosureConfig;
  private KycConfig kycConfig;
  private List<KycDocumentCategory> kycProofDocList;
  private boolean loanTermsEnabled;
  private boolean lsfStrikeOffViewEnabled;
  private int maximumAge;
  private int minimumAge;
  private int minimumIncome;
  private String mtBankImageUrl;
  private Map<String, String> nationalityMap;
  /**
   * Keyed by option code; getOfferModelForOptions looks up entries with CreditLineOptions option
   * codes.
   */
  private Map<String, NiOffersMap> niOffersMap;
  private PartialPaymentConfig partialPaymentConfig;
  private PartnerStyle partnerStyle;
  /**
   * Searched linearly by getProductOfferingForCode, so when two offerings share a code ignoring
   * case, the first in list order wins.
   */
  private List<ProductOffering> productOfferings;
  private RepaymentConfig repaymentConfig;
  /**
   * A list of available cities for a bank
   */
  private List<String> supportedCities;
  private ZeroForeclosureConfig zeroForeclosureConfig;
  private boolean zeroForeclosureViewEnabled;

  /**
   * Returns the current application source, or null when there is none
   */
  private String getSource() {
    // POS is the only source recognised; any other case yields null, which makes
    // getAdditionalCities return an empty list.
    if (PosLendingUtils.isPosApplicationSource()) {
      return Source.POS;
    }
    return null;
  }

  /**
   * Builds the documents of one group that apply to the current user's employment type. Each group
   * entry maps a doc type to comma-separated employment codes, and a blank value means the doc
   * applies to everyone. Example: for a salaried user, entries {A: "", B: "SALARIED", C:
   * "SELF_EMPLOYED_BUSINESS,SALARIED", D: "SELF_EMPLOYED_PROFESSIONAL"} keep A, B and C and drop
   * D. Returns null rather than an empty list when groupId is empty, config is missing or nothing
   * qualifies.
   */
  public List<DocumentModel> createDocumentsForGroup(String groupId) {
    if (TextUtils.isEmpty(groupId)) {
      return null;
    }
    List<DocumentModel> documentList = new ArrayList<>();

    // Returns null when either the app-wide document list or this bank's document groups are
    // absent, before any user data is read.
    if (ConfigurationManager.getInstance()
        .getAppConfiguration()
        .getDocumentConfiguration()
        .getDocumentList() == null
        || this.documentGroups == null) {
      return null;
    }

    // The two flags are read separately, so a card that reports both lets salaried and
    // self-employed codes match alike.
    boolean isSelfEmployed = MTApplication.getInstance().getPreferences().getLockedBusinessCard().isSelfEmployed();
    boolean isSalaried = MTApplication.getInstance().getPreferences().getLockedBusinessCard().isSalaried();

    // Walks every key, but only the key equal to groupId contributes, so an unknown group ends
    // with an empty list and thus null.
    for (String key : documentGroups.keySet()) {
      // Find the required group
      if (groupId.equals(key)) {
        Map<String, String> docsMap = this.documentGroups.get(key);
        if (docsMap != null) {
          for (Map.Entry<String, String> doc : docsMap.entrySet()) {

            // The actual document type
            String docType = doc.getKey();

            boolean includeThisDocument = false;
            String docCode = doc.getValue();

            // A null value would throw here, so every entry needs at least an empty string; a
            // blank or whitespace-only value includes the document unconditionally.
            if (docCode.trim().isEmpty()) {
              includeThisDocument = true;
            } else {
              // After splitting on commas, codes are compared exactly without trimming, so
              // "SALARIED, SELF_EMPLOYED_BUSINESS" matches the second code only as "
              // SELF_EMPLOYED_BUSINESS", which fails.
              if (docCode.contains(",")) {
                String[] docCodes = docCode.split(",");
                for (String docCode1 : docCodes) {
                  if (isSalaried && "SALARIED".equals(docCode1)) {
                    includeThisDocument = true;
                  } else if (isSelfEmployed
                      && ("SELF_EMPLOYED_BUSINESS".equals(docCode1)
                      || "SELF_EMPLOYED_PROFESSIONAL".equals(docCode1))) {
                    includeThisDocument = true;
                  }
                }
              } else {
                // Same test as the comma branch, applied to a single code.
                if (isSalaried && "SALARIED".equals(docCode)) {
                  includeThisDocument = true;
                } else if (isSelfEmployed
                    && ("SELF_EMPLOYED_BUSINESS".equals(docCode)
                    || "SELF_EMPLOYED_PROFESSIONAL".equals(docCode))) {
                  includeThisDocument = true;
                }
              }
            }

            if (includeThisDocument) {
              // Entries for which createDocumentById returns null are skipped; each kept document
              // is tagged with the requested group id.
              DocumentModel document = DocumentModel.createDocumentById(docType);
              if (document != null) {
                document.setGroupId(groupId);
                documentList.add(document);
              }
            }
          }
        }
      }
    }

    return documentList.isEmpty() ? null : documentList;
  }


  /**
   * Finds an action by exact code. A null bank-level list returns null before any offering is
   * checked, even when the active offering has its own actions. Example: with bank actions [PAY]
   * and an active line whose offering has [PAY, TOPUP], TOPUP is found in the offering list; with
   * no active line only [PAY] is searched. code must be non-null.
   */
  public ProductAction getActionForCode(String code) {
    List<ProductAction> actionList = actions;
    if (actionList == null) {
      return null;
    }

    CreditLineInfo creditLine = CreditLineManager.getInstance().getActiveCreditLine();
    if (creditLine != null) {
      // The line type is matched to a product code ignoring case; if no offering matches, or it
      // has no actions, the bank list is searched.
      ProductOffering offering =
          getProductOfferingForCode(creditLine.getLineType());
      if (offering != null && offering.hasActions()) {
        actionList = offering.getActions();
      }
    }
    for (ProductAction action : actionList) {
      if (code.equals(action.getActionCode())) {
        return action;
      }
    }
    return null;
  }

  public List<ProductAction> getActions() {
    return actions;
  }

  /**
   * Returns the flat boolean field, not an AddGstToEmiConfig object.
   */
  public boolean getAddGstToEmiConfig() {
    return addGstToEmi;
  }

  /**
   * Resolves the current source first, so outside a POS application this returns an empty list; it
   * never returns null.
   */
  public List<String> getAdditionalCities() {
    return getAdditionalCitiesForSource(getSource());
  }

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

  /**
   * Requires an active credit line whose line type matches an offering that has a channel list.
   * The channel is matched by exact, case-sensitive code, and null is returned when none matches.
   */
  public List<ProductFeature> getChannelEligibility(
      @ChannelPartner.ChannelPartnerName String channelCode) {
    ProductOffering offering =
        getProductOfferingForCode(
            CreditLineManager.getInstance().getActiveCreditLine().getLineType());
    List<ProductChannel> channels = offering.getChannelPartners();
    for (ProductChannel channel : channels) {
      if (channel.getCode().equals(channelCode)) {
        return channel.getEligibility();
      }
    }
    return null;
  }

  /**
   * Same lookup as getChannelEligibility, but returns the matched channel's steps instead of its
   * eligibility list.
   */
  public List<ProductFeature> getChannelSteps(
      @ChannelPartner.ChannelPartnerName String channelCode) {
    ProductOffering offering =
        getProductOfferingForCode(
            CreditLineManager.getInstance().getActiveCreditLine().getLineType());
    List<ProductChannel> channels = offering.getChannelPartners();
    for (ProductChannel channel : channels) {
      if (channel.getCode().equals(channelCode)) {
        return channel.getSteps();
      }
    }
    return null;
  }

  public EmailConfig getContactMails() {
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

  public int getMaximumAge() {
    return maximumAge;
  }

  public int getMinimumAge() {
    return minimumAge;
  }

  public int getMinimumIncome() {
    return minimumIncome;
  }

  public String getMtBankImageUrl() {
    return mtBankImageUrl;
  }

  public Map<String, String> getNationalityMap() {
    return nationalityMap;
  }

  public Map<String, NiOffersMap> getNiOffersMap() {
    return niOffersMap;
  }

  /**
   * Maps a credit line option to its offer UI model, keyed by option code; returns null when the
   * map is absent or lacks the code. An active credit line is required. For
   * proc_fee_reduction_perc on a line with platform fees, the processing-fee title string inside
   * titleText is replaced by the platform-fee title, so "Save on <processing fee title>" becomes
   * "Save on <platform fee title>". Other fields pass through unchanged, and the last constructor
   * argument is always false.
   */
  public NiOffersUiModel getOfferModelForOptions(CreditLineOptions.Options option) {
    CreditLineInfo creditLine = CreditLineManager.getInstance().getActiveCreditLine();
    boolean isPlatForm = creditLine.isPlatFormFees();
    NiOffersMap niObj = null;

    Map<String, NiOffersMap> niOffers = getNiOffersMap();
    if (niOffers != null && niOffers.containsKey(option.getOptionCode())) {
      niObj = niOffers.get(option.getOptionCode());
      String titleText = niObj.titleText;
      if (isPlatForm && "proc_fee_reduction_perc".equals(option.getOptionCode())) {
        titleText = niObj.titleText.replace(MTApplication.getInstance()
                .getResources()
                .getString(R.string.ftc_addl_deductions_processing_fee_title),
            MTApplication.getInstance()
                .getResources()
                .getString(R.string.ftc_addl_deductions_platform_fee_title));
      }
      return new NiOffersUiModel(niObj.id,
          niObj.icon,
          titleText,
          niObj.savingTitle,
          niObj.savingDesc,
          niObj.offerTitle,
          niObj.offerDesc,
          false);
    }

    return null;
  }

  public PartialPaymentConfig getPartialPaymentConfig() {
    return partialPaymentConfig;
  }

  public PartnerStyle getPartnerStyle() {
    return partnerStyle;
  }

  /**
   * Linear, case-insensitive search, so "pl" finds an offering coded "PL". Returns null for a null
   * or empty list or when nothing matches; code must be non-null.
   */
  public ProductOffering getProductOfferingForCode(String code) {
    if (this.productOfferings == null || this.productOfferings.isEmpty()) {
      return null;
    }

    for (ProductOffering offering : this.productOfferings) {
      if (code.equalsIgnoreCase(offering.getProductCode())) {
        return offering;
      }
    }
    return null;
  }

  public List<ProductOffering> getProductOfferings() {
    return productOfferings;
  }

  public RepaymentConfig getRepaymentConfig() {
    return repaymentConfig;
  }

  public List<String> getSupportedCities() {
    return supportedCities;
  }

  public ZeroForeclosureConfig getZeroForeclosureConfig() {
    return zeroForeclosureConfig;
  }

  public boolean isCardEligible() {
    return cardEligible;
  }

  public boolean isCurrentAddressProofRequired() {
    return currentAddressProofRequired;
  }

  public boolean isFaqChatSupportEnabled() {
    return faqChatSupportEnabled;
  }

  public boolean isLoanTermsEnabled() {
    return loanTermsEnabled;
  }

  public boolean isLsfStrikeOffViewEnabled() {
    return lsfStrikeOffViewEnabled;
  }

  public boolean isZeroForeclosureViewEnabled() {
    return zeroForeclosureViewEnabled;
  }

  public void setKycProofDocList(List<KycDocumentCategory> kycProofDocList) {
    this.kycProofDocList = kycProofDocList;
  }

  /**
   * Returns a new list on every path, so callers can modify it without touching the config. Cities
   * are added only when the source is POS, is a key in the map and PosLendingUtils reports this
   * bank code's lender as enabled. Every other case yields an empty list.
   */
  private List<String> getAdditionalCitiesForSource(String source) {
    if (source != null
        && additionalCitiesForSource != null
        && additionalCitiesForSource.containsKey(source)) {
      List<String> additionalCities = new ArrayList<>();
      if (source.equals(Source.POS)) {
        if (PosLendingUtils.isLenderEnabled(getBankCode())) {
          // requireNonNull throws if the POS key maps to null, rather than adding nothing.
          additionalCities.addAll(Objects.requireNonNull(additionalCitiesForSource.get(source)));
        }
      }
      return additionalCities;
    }
    return new ArrayList<>();
  }

  /**
   * String constants for application sources, used as keys into additionalCitiesForSource.
   */
  public static class Source {
    public static final String POS = "POS";

    private Source() {
      // Private constructor to prevent instantiation
    }
  }
}
