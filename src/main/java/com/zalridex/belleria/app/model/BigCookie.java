/*
 * BigCookie holds one server snapshot of a customer's application and its related records
 * (identity documents, income, bank, credit lines, uploaded files, card and loan data) and writes
 * that snapshot into local preferences. Most getters return a field as it is. A few derive a
 * value: the primary bank detail, the latest residence proof, client data decoded from Base64
 * JSON, and an uploaded-document list that also sets upload flags in preferences. updateLocalStore
 * copies nearly every field into the MTPreferencesManager held by MTApplication. It also decides
 * locks, message context, the processing fee and document rejection flags, and then posts this
 * object on the default EventBus. Because getClientData and getUploadedDocuments read or write
 * that same preferences store, calling them has side effects.
 */
package com.zalridex.belleria.app.model;

import android.text.TextUtils;
import android.util.Base64;

import com.belleria.models.customerdata.AppPermissionModel;
import com.belleria.models.customerdata.UPIModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.cards.model.Cards;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.qual.customerprofile.models.ESignInfo;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.CustomerReferences;
import com.zalridex.belleria.app.features.qual.model.FinanceHistory;
import com.zalridex.belleria.app.features.qual.model.GetMoneyModel;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.IncomeInfo;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.InstallSource;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.ui.PanIncome;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * For Gson, each field's name is its JSON key unless a SerializedName annotation renames it.
 * creditLinesInfo is the only renamed field and is read from creditLineInfo.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused", "deprecation"})
public class BigCookie implements DomainModel {
    private String applicationId;
    private String applicationCreatedOn;
    private String moengageIdType;
    private String customerId;
    // Base64 text of a UTF-8 JSON document; getClientData decodes it into a ClientData on every
    // call.
    private String clientData;
    private int qualFlow;
    private boolean canReApply;
    private boolean canReRoute;
    private int daysToReApply;
    // Nullable flag returned unchanged by getOfficeAddressWaiver; updateLocalStore treats null as
    // true.
    private Boolean officeAddressRequired;
    private ApplicationModel applicationModel;
    private ApplicationState applicationState;
    private FinanceHistory financeHistoryModel;
    private FinanceReport financeReportModel;
    private AnnualGrossIncome annualIncomeDetails;
    private IncomeInfo incomeInfo;
    private MonthlyGrossIncome monthlyIncomeDetails;
    private GetMoneyModel getMoneyModel;
    private CustomerProfile customerProfileModel;
    private PanCard panDetails;
    private AadhaarCard aadhaarDetails;
    private Home homeDetails;
    // getResidenceProofDocument treats the last element as the current proof.
    private ArrayList<FileMetaData> residenceProofDocuments;
    // Raw document list that getUploadedDocuments wraps and that updateLocalStore searches for the
    // latest document of each purpose.
    private ArrayList<FileMetaData> uploadedDocuments;
    private ArrayList<ActionableItem> actionables;
    private ArrayList<Feature> features;
    private PayLaterModel paylaterModel;
    private UPIModel upiModel;
    private LoanInsuranceDetails insuranceDetails;
    private Customer customerDetails;
    private BusinessCard businessDetails;
    private boolean selfieAvailable;
    private List<WithdrawalRestriction> withdrawalRestrictions;
    // Exposed through getBankInfo and stored as the locked bank info.
    private BankInfo beneficiaryInfoModel;
    // Exposed as isPostCMBeneficiaryUpdateAllowed.
    private boolean canBeneficiaryUpdate;
    private PhysicalVisit physicalVisitDetails;
    private boolean customerExists;
    private boolean rblSdkEnabled;
    private boolean mobileChangeRequired;
    private boolean phoneAvailable;
    private boolean phoneVerified;
    private boolean emailAvailable;
    private boolean emailVerified;
    private PreApprovedOffer preApprovedOffer;
    private boolean restructureCompleted;
    private CreditLineOptions creditLineOptions;
    // Gson fills this list from the JSON key creditLineInfo, not from the field name.
    @SerializedName("creditLineInfo")
    private ArrayList<CreditLineInfo> creditLinesInfo;
    private ArrayList<BankDetail> bankDetails;
    private CreditProfile creditProfileModel;
    private Passcode passCodeModel;
    private ImpsTransaction.CardInfo cardDetails;
    private ESignInfo esignInfo;
    private DisbursalInfo disbursalInfo;
    // Same ESignInfo type as esignInfo but a separate record, stored on its own through
    // setKfsInfo.
    private ESignInfo kfsInfo;
    private List<CustomerReferences> customerReferences;
    private FulfillmentModel fulfillmentReferenceModel;
    private CpvDecisionModel cpvDecisionModel;
    private Cards.CardInfoModel cardInfoModel;
    private ArrayList<AppPermissionModel> appPermissions;
    private LoanResponse loanResponseDetails;
    private LoanRequest loanRequestDetails;
    private InstallSource appInstallCallbackModel;

    public AadhaarCard getAadhaarCard() {
        return aadhaarDetails;
    }

    public ArrayList<ActionableItem> getActionableItems() {
        // A null field yields a new empty list on each call, and that list is not stored back, so
        // adding to it does not change this object.
        return actionables == null ? new ArrayList<>() : actionables;
    }

    public AnnualGrossIncome getAnnualGrossIncome() {
        return annualIncomeDetails;
    }

    public ArrayList<AppPermissionModel> getAppPermissions() {
        return this.appPermissions;
    }

    public String getApplicationCreatedOn() {
        return applicationCreatedOn;
    }

    public void setApplicationCreatedOn(String applicationCreatedOn) {
        this.applicationCreatedOn = applicationCreatedOn;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public ApplicationModel getApplicationModel() {
        return applicationModel;
    }

    public ApplicationState getApplicationState() {
        return applicationState;
    }

    // Returns the first entry marked primary, or else the first entry, or null when the list is
    // null or empty. For [A non-primary, B primary] it returns B; for [A, C] with neither primary
    // it returns A.
    public BankDetail getBankDetail() {
        if (getBankDetails() == null || getBankDetails().size() == 0) {
            return null;
        }
        for (BankDetail bankDetail : getBankDetails()) {
            if (bankDetail.isPrimary()) {
                return bankDetail;
            }
        }
        return getBankDetails().get(0);
    }

    public ArrayList<BankDetail> getBankDetails() {
        return bankDetails;
    }

    public BankInfo getBankInfo() {
        return beneficiaryInfoModel;
    }

    public BusinessCard getBusinessCard() {
        return businessDetails;
    }

    public boolean getCanReApply() {
        return canReApply;
    }

    public boolean getCanReRoute() {
        return canReRoute;
    }

    public ImpsTransaction.CardInfo getCardInfo() {
        return cardDetails;
    }

    public Cards.CardInfoModel getCardInfoModel() {
        return cardInfoModel;
    }

    // Decodes the Base64 field to bytes, reads them as UTF-8 JSON and maps the result to
    // ClientData. Any exception thrown while decoding, parsing or reading preferences is swallowed
    // and null is returned. The result is rebuilt on each call, so callers get a fresh object
    // every time.
    public ClientData getClientData() {
        try {
            byte[] data = Base64.decode(clientData, Base64.DEFAULT);
            // Naming the charset by string can throw a checked encoding exception, which is one
            // reason this code sits inside the try.
            String cdString = new String(data, "UTF-8");
            ClientData clientData = (ClientData) AppUtils.convertJsonToObject(cdString, ClientData.class);

            // Aadhaar confirmation comes from the locked card in preferences, not from this
            // object's aadhaarDetails. The flag is only ever set to true here, and only when a
            // card with a non-empty number is stored.
            AadhaarCard card = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
            if (card != null && !TextUtils.isEmpty(card.getAadhaarNumber())) {
                clientData.setAadhaarConfirmed(true);
            }

            return clientData;
        } catch (Exception e) {
        }
        return null;
    }

    public CpvDecisionModel getCpvDecisionModel() {
        return cpvDecisionModel;
    }

    public CreditLineOptions getCreditLineOptions() {
        return creditLineOptions;
    }

    public ArrayList<CreditLineInfo> getCreditLinesInfo() {
        return creditLinesInfo;
    }

    public CreditProfile getCreditProfileModel() {
        return creditProfileModel;
    }

    public Customer getCustomer() {
        return customerDetails;
    }

    public String getCustomerId() {
        return customerId;
    }

    public CustomerProfile getCustomerProfileModel() {
        return customerProfileModel;
    }

    public List<CustomerReferences> getCustomerReferences() {
        return customerReferences;
    }

    public int getDaysToReApply() {
        return daysToReApply;
    }

    public DisbursalInfo getDisbursalInfo() {
        return disbursalInfo;
    }

    public ESignInfo getESignInfo() {
        return esignInfo;
    }

    // As with actionables, a null field gives a new, unstored empty list.
    public ArrayList<Feature> getFeatures() {
        return features == null ? new ArrayList<>() : features;
    }

    public FinanceHistory getFinanceHistory() {
        return financeHistoryModel;
    }

    public FinanceReport getFinanceReportModel() {
        return financeReportModel;
    }

    public FulfillmentModel getFulfillmentReferenceModel() {
        return fulfillmentReferenceModel;
    }

    public GetMoneyModel getGetMoneyModel() {
        return getMoneyModel;
    }

    public IncomeInfo getIncomeInfo() {
        return incomeInfo;
    }

    public InstallSource getInstallSource() {
        return appInstallCallbackModel;
    }

    public ESignInfo getKfsInfo() {
        return kfsInfo;
    }

    public LoanInsuranceDetails getLoanInsuranceDetails() {
        return insuranceDetails;
    }

    public LoanRequest getLoanRequest() {
        return loanRequestDetails;
    }

    public LoanResponse getLoanResponse() {
        return loanResponseDetails;
    }

    public String getMoengageIdType() {
        return moengageIdType;
    }

    public MonthlyGrossIncome getMonthlyGrossIncome() {
        return monthlyIncomeDetails;
    }

    // Returns officeAddressRequired unchanged, including null.
    public Boolean getOfficeAddressWaiver() {
        return officeAddressRequired;
    }

    public PanCard getPanCard() {
        return panDetails;
    }

    public Passcode getPassCode() {
        return passCodeModel;
    }

    public PayLaterModel getPayLaterModel() {
        return paylaterModel;
    }

    public PhysicalVisit getPhysicalVisit() {
        return physicalVisitDetails;
    }

    public PreApprovedOffer getPreApprovedOffer() {
        return preApprovedOffer;
    }

    public int getQualFlow() {
        return qualFlow;
    }

    public Home getResidence() {
        return homeDetails;
    }

    // Returns the last element of residenceProofDocuments, or null when the list is null or empty;
    // with three entries it returns index 2.
    @Deprecated
    public FileMetaData getResidenceProofDocument() {
        if (getResidenceProofDocuments() == null || getResidenceProofDocuments().size() == 0) {
            return null;
        }
        return getResidenceProofDocuments().get(getResidenceProofDocuments().size() - 1);
    }

    public ArrayList<FileMetaData> getResidenceProofDocuments() {
        return residenceProofDocuments;
    }

    public UPIModel getUpiModel() {
        return upiModel;
    }

    public ArrayList<FileMetaData> getUploadedDocsList() {
        return uploadedDocuments;
    }

    // Wraps the raw list and, for each document, sets upload flags in preferences from its
    // purpose. These flags are only set to true here and never cleared, so repeated calls write
    // the same values. Purpose matches are exact, except SELFIE, which matches any purpose
    // containing it. An ID_PROOF document of type pan_card sets the PAN card flag instead of the
    // ID proof flag.
    public FileMetaDataList getUploadedDocuments() {
        FileMetaDataList uploadedDocuments = new FileMetaDataList(this.uploadedDocuments);
        if (uploadedDocuments.hasUploadedDocuments()) {
            for (FileMetaData uploadedDocument : uploadedDocuments.getUploadedDocuments()) {
                if ("RESIDENCE_PROOF".equals(uploadedDocument.getPurpose()) || "SELF_CURRENT_ADDRESS_PROOF".equals(uploadedDocument.getPurpose())) {
                    MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(true);
                }

                if ("CPV_PROOF".equals(uploadedDocument.getPurpose())) {
                    MTApplication.getInstance().getPreferences().setCpvProofUploaded(true);
                }

                if (uploadedDocument.getPurpose().contains("SELFIE")) {
                    MTApplication.getInstance().getPreferences().setSelfieUploaded(true);
                }

                // Both ID_PROOF checks test documentType against pan_card, so any one ID_PROOF
                // document sets exactly one of the two flags.
                if ("ID_PROOF".equals(uploadedDocument.getPurpose()) && !"pan_card".contentEquals(uploadedDocument.getDocumentType())) {
                    MTApplication.getInstance().getPreferences().setIdProofDocumentsUploaded(true);
                }
                if ("ID_PROOF".equals(uploadedDocument.getPurpose()) && "pan_card".contentEquals(uploadedDocument.getDocumentType())) {
                    MTApplication.getInstance().getPreferences().setPanCardDocumentUploaded(true);
                }
            }
        }
        return uploadedDocuments;
    }

    public List<WithdrawalRestriction> getWithdrawalRestrictions() {
        return withdrawalRestrictions;
    }

    public boolean isCustomerExists() {
        return customerExists;
    }

    public boolean isEmailAvailable() {
        return emailAvailable;
    }

    public void setEmailAvailable(boolean emailAvailable) {
        this.emailAvailable = emailAvailable;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isLoanRestructureComplete() {
        return restructureCompleted;
    }

    public boolean isMobileChangeRequired() {
        return mobileChangeRequired;
    }

    public void setMobileChangeRequired(boolean mobileChangeRequired) {
        this.mobileChangeRequired = mobileChangeRequired;
    }

    public void setMoengageIdType(String moengageIdType) {
        this.moengageIdType = moengageIdType;
    }

    public boolean isPhoneAvailable() {
        return phoneAvailable;
    }

    public void setPhoneAvailable(boolean phoneAvailable) {
        this.phoneAvailable = phoneAvailable;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isPostCMBeneficiaryUpdateAllowed() {
        return canBeneficiaryUpdate;
    }

    public boolean isRblSdkEnabled() {
        return rblSdkEnabled;
    }

    public void setRblSdkEnabled(boolean rblSdkEnabled) {
        this.rblSdkEnabled = rblSdkEnabled;
    }

    public boolean isSelfieAvailable() {
        return selfieAvailable;
    }

    @SuppressWarnings("unused")
    public void setQualFlow(int qualFlow) {
        this.qualFlow = qualFlow;
    }

    // Copies this snapshot into preferences field by field, then derives locks, message context,
    // the processing fee and document rejection state, and finally posts this object on the
    // EventBus. The order of steps matters: the Aadhaar card is locked before client data is
    // decoded, and the event is posted only after all writes are done.
    @Deprecated
    public void updateLocalStore() {

        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        preferences.setCustomerId(this.getCustomerId());
        // With no customer, a non-fatal exception carrying the customerId is sent to Crashlytics,
        // and the stored customer is left as it was instead of being overwritten with null.
        if (this.getCustomer() == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("customer == null in BigCookie#updateLocalStore() for customerId = " +this.getCustomerId()));
        } else {
            FirebaseCrashlytics.getInstance().log("Saving customer details");
            preferences.setCustomer(this.getCustomer());
        }
        preferences.setQualFlow(this.getQualFlow());

        preferences.setApplicationModel(this.getApplicationModel());
        preferences.setLockedAadhaarCard(this.getAadhaarCard());
        preferences.setLockedBusinessCard(this.getBusinessCard());
        preferences.setLockedResidence(this.getResidence());
        preferences.setLockedPanCard(this.getPanCard());
        preferences.setLockedMonthlyIncome(this.getMonthlyGrossIncome());
        preferences.setSelfieAvailable(this.isSelfieAvailable());
        preferences.setLockedAnnualIncome(this.getAnnualGrossIncome());
        preferences.setLockedLoanRequest(this.getLoanRequest());
        preferences.setLockedBankDetail(this.getBankDetail());
        preferences.setLockedFinanceHistory(this.getFinanceHistory());
        preferences.setLockedBankInfo(this.getBankInfo());
        preferences.setLockedCreditProfile(this.getCreditProfileModel());
        preferences.setPasscode(this.getPassCode());
        preferences.setCardInfo(this.getCardInfo());

        preferences.setKfsInfo(this.getKfsInfo());
        // The CPV document requirement is written only when a decision model exists; otherwise the
        // earlier stored value stays.
        if (this.cpvDecisionModel != null) {
            preferences.setCpvDocumentRequired(this.cpvDecisionModel.isCpvDocumentRequired());
        }
        preferences.setAppPermissions(this.getAppPermissions());

        // getClientData runs after setLockedAadhaarCard above, so its Aadhaar confirmation
        // reflects this snapshot's card. It runs twice, so each of the two preference entries gets
        // its own decoded object.
        preferences.setClientData(this.getClientData());
        preferences.setLastSyncedClientData(this.getClientData());
        preferences.setBeneficiaryUpdateAllowed(this.isPostCMBeneficiaryUpdateAllowed());
        preferences.setFinanceReport(this.getFinanceReportModel());
        preferences.setLockedResidenceProofDocumentUpload(this.getResidenceProofDocument());
        // This call to getUploadedDocuments also sets the purpose-based upload flags in
        // preferences as a side effect.
        preferences.setUploadedDocuments(this.getUploadedDocuments());

        preferences.setLockedCustomerProfile(this.getCustomerProfileModel());
        preferences.setLastKnownLoanResponse(this.getLoanResponse());
        preferences.setCreditLineOptions(this.getCreditLineOptions());
        preferences.setApplicationState(this.getApplicationState());
        preferences.setLastKnownProfile(new MTProfile(this));
        preferences.setCanReApply(this.getCanReApply());
        // Null is stored as true. For example, false stores false, while a missing field stores
        // true.
        preferences.setOfficeAddressWavier(this.getOfficeAddressWaiver() == null || this.getOfficeAddressWaiver());
        preferences.setCanReRoute(this.getCanReRoute());
        preferences.setLockedIncomeInfo(getIncomeInfo());
        preferences.setUpiModel(this.getUpiModel());
        preferences.setPayLaterModel(this.getPayLaterModel());
        preferences.setGetMoneyModel(getGetMoneyModel());
        preferences.setFulfillmentModel(this.getFulfillmentReferenceModel());
        preferences.setLoanInsuranceDetails(this.getLoanInsuranceDetails());
        preferences.setPreApprovedOffer(this.getPreApprovedOffer());
        preferences.setLoanRestructureComplete(this.isLoanRestructureComplete());
        preferences.setCreditLineOptions(this.getCreditLineOptions());
        // Each getUploadedDocuments call builds a new wrapper and repeats the true-only flag
        // writes before a copy of the list is sorted.
        if (this.getUploadedDocuments() != null && this.getUploadedDocuments().getUploadedDocuments() != null) {
            ArrayList<FileMetaData> fileDocuments = new ArrayList<>(this.getUploadedDocuments().getUploadedDocuments());
            // The copy is sorted by FileMetaData's natural order, so the first PAN Card entry in
            // that order wins, and the break stops the search there.
            Collections.sort(fileDocuments);
            for (FileMetaData fileMetaData : fileDocuments)
                if ("PAN Card".equals(fileMetaData.getDocumentType())) {
                    MTApplication.getInstance().getPreferences().setPanImageUrl(fileMetaData.getUrl());
                    // Keep the locked PAN card's image url in sync with the uploaded document
                    if (getPanCard() != null) {
                        // The locked PAN card is saved again with the document URL. Later, the
                        // stored PAN image URL is overwritten with this same value.
                        getPanCard().setImageUrl(fileMetaData.getUrl());
                        preferences.setLockedPanCard(getPanCard());
                    }
                    break;
                }
        }
        // Any loan response marks net banking as submitted; this method never sets that flag back
        // to false.
        if (this.getLoanResponse() != null) {
            MTApplication.getInstance().getPreferences().setNetBankingSubmitted(true);
        }

        // In graph V2, PAN income locks whenever a PAN card is present. In other versions it also
        // needs at least one monthly income entry. For example, outside V2, a PAN card with an
        // empty income list unlocks.
        PanIncome savedIncome = new PanIncome();
        savedIncome.setPanCard(this.getPanCard());
        savedIncome.setMonthlyGrossIncome(this.getMonthlyGrossIncome());
        savedIncome.setAnnualGrossIncome(this.getAnnualGrossIncome());
        preferences.setSavedIncome(savedIncome);
        if (ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2) {
            if (savedIncome.getPanCard() != null) {
                savedIncome.lock();
            } else {
                savedIncome.unlock();
            }
        } else {
            if (savedIncome.getMonthlyGrossIncome() != null && savedIncome.getMonthlyGrossIncome().getMonthlyIncomes() != null
                    && savedIncome.getMonthlyGrossIncome().getMonthlyIncomes().size() > 0 && savedIncome.getPanCard() != null) {
                savedIncome.lock();
            } else {
                savedIncome.unlock();
            }
        }

        if (this.getApplicationModel() != null) {
            preferences.setPreferredLineType(this.getApplicationModel().getPreferredLineType());
            AnalyticsManager.trackMerchantInfo(this.getApplicationModel());
        }

        //Updating aadhaar profile datas
        if (ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2) {
            // The Profile is built and locked but not stored in preferences here. V2 needs only an
            // Aadhaar card and a customer. Other versions also need a non-empty marital status,
            // current city and image URL, and they set the marital status.
            if (this.getAadhaarCard() != null && this.getCustomer() != null) {
                Profile profile = new Profile();
                profile.setCurrentCity(this.getCustomer().getCurrentCity());
                profile.setAadhaarCard(this.getAadhaarCard());
                profile.lock();
            }
        } else {
            if (this.getAadhaarCard() != null && this.getCustomer() != null && !TextUtils.isEmpty(this.getCustomer().getMaritalstatus())
                    && !TextUtils.isEmpty(this.getCustomer().getCurrentCity()) && !TextUtils.isEmpty(this.getCustomer().getImageUrl())) {
                Profile profile = new Profile();
                profile.setMaritalStatus(this.getCustomer().getMaritalstatus());
                profile.setCurrentCity(this.getCustomer().getCurrentCity());
                profile.setAadhaarCard(this.getAadhaarCard());
                profile.lock();
            }
        }

        // Runs after the document loop above, so when a PAN Card document was found and a PAN card
        // exists, this writes the same URL a second time. With no PAN card, the document URL
        // stored earlier stays.
        if (this.getPanCard() != null) {
            preferences.setPanImageUrl(this.getPanCard().getImageUrl());
        }

        ArrayList<String> lockedScreens = MTApplication.getInstance().getPreferences().getLockedScreensList();
        // Because && binds tighter than ||, this reads as: null, or empty, or (pre-approval status
        // set and the list shorter than LOCKED_SCREENS_POST_LOAN_STATUS). For example, three
        // stored screens against five post-loan entries are recomputed only when a pre-approval
        // status exists.
        if (lockedScreens == null || lockedScreens.isEmpty() || MTApplication.getInstance().getPreferences().getPreApprovalStatus() != null &&
                lockedScreens.size() < LockManager.LOCKED_SCREENS_POST_LOAN_STATUS.length) {
            MTApplication.getInstance().getPreferences().setLockedScreensList(LockManager.getInstance().getComputedLockedScreensList());
        }

        if (this.getAadhaarCard() != null && !TextUtils.isEmpty(this.getAadhaarCard().getFirstName())) {
            // Stores the first name under the message context key user_first_name, and only when
            // that name is non-empty.
            MTApplication.getInstance().getPreferences().putMessageContext("user_first_name", this.getAadhaarCard().getFirstName());
        }
        if (this.getMonthlyGrossIncome() != null && this.getMonthlyGrossIncome().hasMonthlyIncomes()) {
            // Only the first monthly income entry is used, formatted as Indian currency with its
            // symbol, under monthly_salary.
            String monthlySalary = StringUtils.getFormattedIndianCurrencyWithSymbol(this.getMonthlyGrossIncome().getMonthlyIncomes().get(0).getAmount());
            MTApplication.getInstance().getPreferences().putMessageContext("monthly_salary", monthlySalary);
        }

        if (this.getCustomer() != null) {
            MTApplication.getInstance().getPreferences().setInviteCode(this.getCustomer().getInviteCode());
        }
        // getActionableItems turns null into an empty list, so a missing field stores an empty
        // list rather than keeping the old one.
        if (this.getActionableItems() != null) {
            MTApplication.getInstance().getPreferences().setActionableItemList(this.getActionableItems());
        }
        if (this.getFeatures() != null) {
            MTApplication.getInstance().getPreferences().setFeatureList(this.getFeatures());
        }
        // An empty or missing credit line list keeps the earlier stored list. In credit management
        // mode, it is also reported to Crashlytics as a non-fatal exception.
        if (this.getCreditLinesInfo() != null && !this.getCreditLinesInfo().isEmpty()) {
            MTApplication.getInstance().getPreferences().setCreditLineInfoList(this.getCreditLinesInfo());
        } else if (AppMode.isCreditManagement()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("updateLocalStore:getCreditLinesInfo returns null|empty :" + this.getCreditLinesInfo()));
        }

        // The fee is the largest value across the active channel's tenure terms, starting from
        // 0.0. When isFastCash and PartnerSpecific.negativeCondition(HDBFS) both hold, flat fees
        // are used and labelled with a rupee sign. Otherwise percentages are used. For example,
        // percentages 1.5, 2.0 and 1.8 give 2.0 and the label "2.0 %".
        double process = 0.0;
        ChannelPartner channelPartner = CreditLineManager.getInstance().getActiveChannel();
        String processAppliedString = "";
        if (channelPartner != null) {
            List<CreditBalanceTerm> terms = channelPartner.getTenureList();
            if (terms != null) {
                CreditLineOptions.Options flatProcFeeReduction = null;
                if (getCreditLineOptions() != null){
                    // When the proc_fee_reduction_perc option exists and is applied, the base fees
                    // are compared in place of the regular fees.
                    flatProcFeeReduction = getCreditLineOptions().getOptionDataForCode("proc_fee_reduction_perc");
                }
                for (Term t : terms) {
                    if (CreditLineManager.getInstance().isFastCash() && PartnerSpecific.negativeCondition(BelleRiaPartner.HDBFS)) {
                        if (flatProcFeeReduction != null && flatProcFeeReduction.isApplied()) {
                            process = Math.max(process, t.getBaseProcessingFeeFlat());
                        } else {
                            process = Math.max(process, t.getProcessingFeeFlat());
                        }
                        processAppliedString = "\u20b9 " + process;
                    } else {
                        if (flatProcFeeReduction != null && flatProcFeeReduction.isApplied()) {
                            process = Math.max(process, t.getBaseProcessingFeePercentage());
                        } else {
                            process = Math.max(process, t.getProcessingFeePercentage());
                        }
                        processAppliedString = process + " %";
                    }
                }
            }
            // Both values are written whenever a channel exists. With no terms, that means 0.0 and
            // an empty label; with no channel, nothing is written.
            preferences.setProcessingFee(process);
            preferences.setProcFee(processAppliedString);
        }
        // Each latest-document id is looked up once. Each document whose id equals one of them
        // then copies its rejection state and reason into preferences. Documents that are not the
        // latest of their kind are ignored.
        if (this.uploadedDocuments != null) {
            String idProofDocumentId = DocumentModel.findLatestIdProofDocumentId(this.uploadedDocuments);
            String panDocumentId = DocumentModel.findLatestDocumentPanCardId(this.uploadedDocuments);
            String cpvDocumentId = DocumentModel.findLatestSelfie(this.uploadedDocuments);
            //Getting documentID for latest Permanent Update
            String permanentAddressProof = DocumentModel.findLatestDocumentIDByPurpose(this.uploadedDocuments, "self_permanent_address_proof");
            //Getting documentID for latest Current Update
            String currentAddressProof = DocumentModel.findLatestDocumentIDByPurpose(this.uploadedDocuments, "self_current_address_proof");
            //Latest CPV proof
            String cpvProof = DocumentModel.findLatestDocumentIDByPurpose(this.uploadedDocuments, "CPV_PROOF");
            //Relative's current address proof
            String relatioAddressProof = DocumentModel.findLatestDocumentIDByPurpose(this.uploadedDocuments, "relative_current_address_proof");
            //Relationship proof
            String relationshipProof = DocumentModel.findLatestDocumentIDByPurpose(this.uploadedDocuments, "relationship_proof");
            //Fallback residence proof
            String fallBackResidenceProofDocuemntID = DocumentModel.findLatestDocumentIDByPurpose(this.uploadedDocuments, "RESIDENCE_PROOF");
            // A fresh wrapper over the raw field is built here instead of calling
            // getUploadedDocuments, so this pass does not repeat the purpose-based upload flags.
            FileMetaDataList documents = new FileMetaDataList(this.uploadedDocuments);
            if (documents.hasUploadedDocuments()) {
                for (FileMetaData uploadedDocument : documents.getUploadedDocuments()) {
                    if (uploadedDocument != null) {
                        String documentId = uploadedDocument.getId();
                        // If the latest current, permanent and fallback residence proofs are
                        // different documents, the one visited last in the list decides the stored
                        // residence rejection state.
                        if (documentId.equals(currentAddressProof) || documentId.equals(permanentAddressProof) || documentId.equals(fallBackResidenceProofDocuemntID)) {
                            MTApplication.getInstance().getPreferences().setResidenceProofRejected(uploadedDocument.isRejected());
                            MTApplication.getInstance().getPreferences().setResidenceProofRejectedReason(uploadedDocument.getReason());
                        }
                        if (documentId.equals(relatioAddressProof)) {
                            MTApplication.getInstance().getPreferences().setRelativeProofRejectedReason(uploadedDocument.getReason());
                        }
                        if (documentId.equals(relationshipProof)) {
                            MTApplication.getInstance().getPreferences().setRelationProofRejectedReason(uploadedDocument.getReason());
                        }
                        if (documentId.equals(idProofDocumentId)) {
                            MTApplication.getInstance().getPreferences().setIDProofDocumentRejected(uploadedDocument.isRejected());
                            MTApplication.getInstance().getPreferences().setIdProofRejectedReason(uploadedDocument.getReason());
                        }

                        // With no PAN document, each visited document sets not-uploaded to true
                        // and uploaded to false; an empty list writes neither.
                        if (panDocumentId.isEmpty()) {
                            MTApplication.getInstance().getPreferences().setPanCardNotUploaded(true);
                        }

                        if (documentId.equals(panDocumentId)) {
                            // A found PAN document counts as uploaded only when it is not
                            // rejected, and the not-uploaded flag is then cleared.
                            MTApplication.getInstance().getPreferences().setPanCardDocumentUploaded(!uploadedDocument.isRejected());
                            MTApplication.getInstance().getPreferences().setPanRejected(uploadedDocument.isRejected());
                            MTApplication.getInstance().getPreferences().setPanRejectedReason(uploadedDocument.getReason());
                            MTApplication.getInstance().getPreferences().setPanCardNotUploaded(false);
                        }
                        if (StringUtils.isEmpty(panDocumentId)) {
                            MTApplication.getInstance().getPreferences().setPanCardDocumentUploaded(false);
                        }
                        if (documentId.equals(cpvProof)) {
                            // The latest CPV_PROOF counts as uploaded only when not rejected. This
                            // can turn false a flag that getUploadedDocuments earlier set to true.
                            MTApplication.getInstance().getPreferences().setCpvProofUploaded(!uploadedDocument.isRejected());
                            MTApplication.getInstance().getPreferences().setCpvProofRejected(uploadedDocument.isRejected());
                            MTApplication.getInstance().getPreferences().setCpvRejectedReason(uploadedDocument.getReason());
                        }
                        if (documentId.equals(cpvDocumentId)) {
                            MTApplication.getInstance().getPreferences().setSelfieRejected(uploadedDocument.isRejected());
                            MTApplication.getInstance().getPreferences().setSelfieRejectedReason(uploadedDocument.getReason());
                        }
                    }


                }
            }
        }
        // A null id type leaves the earlier stored value in place.
        if (this.getMoengageIdType() != null) {
            MTApplication.getInstance().getPreferences().setMoengageIdType(this.getMoengageIdType());
        }

        Cards.CardInfoModel cardInfoModel = this.getCardInfoModel();
        // Each card section is stored only when present, so missing sections keep their earlier
        // stored values.
        if (cardInfoModel != null) {
            if (cardInfoModel.getCustomerInfo() != null) {
                preferences.setCardsCustomerInfo(cardInfoModel.getCustomerInfo());
            }
            if (cardInfoModel.getPendingTransactions() != null) {
                preferences.setCardsPendingTransactions(cardInfoModel.getPendingTransactions());
            }
            if (cardInfoModel.getCardInfo() != null) {
                preferences.setCardsCardInfo(cardInfoModel.getCardInfo());
            }
        }
        preferences.setRblSdkEnabled(isRblSdkEnabled());

        // Posted last, so subscribers that read preferences find this snapshot's values already
        // written.
        EventBus.getDefault().post(BigCookie.this);
    }

    // Annotation type used only to hold the two registration type string constants.
    public @interface RegistrationType {
        String EMAIL = "EMAIL";
        String PHONE = "PHONE";
    }
}
