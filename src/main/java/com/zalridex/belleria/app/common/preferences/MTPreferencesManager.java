/*
 * Keeps the app's user, onboarding and loan state in persistent preferences through helpers
 * inherited from PreferenceStore: setObject/getObject for model objects, and putString,
 * putBoolean, putInt and putLong for scalar values, each under a fixed string key. Most methods
 * read or write one key. Some setters also write related keys: setCustomer writes the customer
 * JSON, id, email, phone and a saved copy and updates analytics, and applyLoanResponse turns a
 * loan response into stored status keys, application state, message context and a one-time
 * conversion flag. Derived getters such as partner codes, e-sign eligibility and loan approval
 * read stored objects and fall back to defaults when nothing is stored. Callers reach the single
 * shared instance through getInstance.
 */
package com.zalridex.belleria.app.common.preferences;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.model.EmailCampaignConfig;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.business.model.AnnualGrossIncome;
import com.zalridex.belleria.app.business.model.AppConfiguration;
import com.zalridex.belleria.app.business.model.ApplicationModel;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.ApplicationStatus;
import com.zalridex.belleria.app.business.model.BankDetail;
import com.zalridex.belleria.app.business.model.BankInfo;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.CreditProfile;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.CustomerData;
import com.zalridex.belleria.app.business.model.CustomerProfile;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.FileMetaDataList;
import com.zalridex.belleria.app.business.model.FinanceHistory;
import com.zalridex.belleria.app.model.FinanceReport;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.InstallSource;
import com.zalridex.belleria.app.business.model.LoanApproval;
import com.zalridex.belleria.app.business.model.LoanRequest;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.business.model.OAuthToken;
import com.zalridex.belleria.app.business.model.PanCard;
import com.zalridex.belleria.app.business.model.PartnerBank;
import com.zalridex.belleria.app.business.model.Passcode;
import com.zalridex.belleria.app.business.model.Profile;
import com.zalridex.belleria.app.business.model.Session;
import com.zalridex.belleria.app.model.SmsConfig;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.business.model.ui.PanIncome;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.IntentFactory.DeepLinkIntentFactory;
import com.zalridex.belleria.app.features.FeatureManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Many models follow the same pattern: the set method writes a LOCK_STATUS_ boolean equal to
 * whether the value is non-null, then stores the value under a LOCK_ key, and a separate save
 * method writes a SAVE_ key without changing the lock flag. The plain get method reads the LOCK_
 * copy, and getSaved methods, where present, read the SAVE_ copy. The two copies are independent,
 * so writing one never changes the other.
 */
public class MTPreferencesManager extends PreferenceStore {

    /**
     * Created on first use and kept in a static field, so it stays alive for the life of the
     * process.
     */
    private static MTPreferencesManager instance;

    /**
     * get instance
     */
    public static MTPreferencesManager getInstance(final Context context) {

        // Only the first call uses its context to build the store. Later calls return the existing
        // instance and ignore the context they pass.
        if (instance == null) {
            instance = new MTPreferencesManager(context);
        }
        return instance;
    }

    /**
     * Creates an instance of {@link MTPreferencesManager}
     */
    private MTPreferencesManager(final Context context) {
        super(context);

        // reset here only delegates to PreferenceStore.reset, so whatever that does runs once,
        // when the singleton is built. Because the constructor calls an overridable method,
        // changing reset below also changes what construction does.
        reset();
    }


    /**
     * set application model to preferences
     */
    public void setApplicationModel(ApplicationModel applicationModel) {
        setObject("APPLICATION_MODEL", applicationModel);
    }

    /**
     * set session
     */
    public void setSession(Session session) {
        // The session's user info is written under STORED_USER before the session itself, so
        // getStoredUser matches the latest session. A null session throws here before either key
        // is written.
        setStoredUser(session.getUserInfo());
        setObject("SESSION", session);
    }

    /**
     * get session
     */
    public Session getSession() {
        return getObject("SESSION", Session.class);
    }

    public void setStoredUser(BasicUserInfo userInfo) {
        setObject("STORED_USER", userInfo);
    }

    public BasicUserInfo getStoredUser() {
        return getObject("STORED_USER", BasicUserInfo.class);
    }

    /**
     * set application state to preferences
     */
    public void setApplicationState(ApplicationState applicationModel) {
        setObject("APPLICATION_STATE", applicationModel);
    }

    public ApplicationState getApplicationState() {
        return getObject("APPLICATION_STATE", ApplicationState.class);
    }


    /**
     * get Available Partner Codes from Application State
     */
    public ArrayList<String> getAvailablePartnerCodes() {
        // Returns a new list copied from the stored state, so changing it does not change the
        // stored ApplicationState. It never returns null: a missing state or missing codes give an
        // empty list.
        ApplicationState state = getApplicationState();
        if (state != null && state.getAvailablePartnerCodes() != null) {
            return new ArrayList<>(state.getAvailablePartnerCodes());
        }
        return new ArrayList<>();
    }

    /**
     * get Current Partner Code from Application State
     */
    public String getCurrentPartnerCode() {
        // Returns null when no ApplicationState has been stored. Otherwise it returns whatever the
        // state holds, which may also be null.
        ApplicationState state = getApplicationState();
        if (state == null) {
            return null;
        }
        return state.getCurrentPartnerCode();
    }

    public void setApplicationStatus(ApplicationStatus applicationStatus) {
        setObject("APPLICATION_STATUS", applicationStatus);
    }

    public ApplicationStatus getApplicationStatus() {
        return getObject("APPLICATION_STATUS", ApplicationStatus.class);
    }

    public void setCustomerId(String customerId) {
        putString("CUSTOMER_ID", customerId);
    }

    public String getCustomerId() {
        // Returns "" when nothing is stored under CUSTOMER_ID.
        return getString("CUSTOMER_ID", "");
    }

    /**
     * get application model from preferences
     */
    public ApplicationModel getApplicationModel() {
        return getObject("APPLICATION_MODEL", ApplicationModel.class);
    }

    public void setClientData(ClientData clientData) {
        setObject("CLIENT_DATA", clientData);
    }

    /**
     * The snapshot is stored as a Gson JSON string through putString, not through setObject as
     * CLIENT_DATA is. getClientDataLastSynced therefore returns the raw JSON text and not a
     * ClientData.
     */
    public void setClientDataLastSynced(ClientData clientData) {

        // ignore if caller has passed incorrect data
        if (clientData == null) {
            // A null argument leaves the previous snapshot in place instead of erasing it.
            return;
        }

        putString("CLIENT_DATA_LAST_SYNCED",
                AppUtils.toGsonJson(clientData));
    }

    public ClientData getClientData() {

        // Never returns null. When nothing is stored, a fresh ClientData is returned, but it is
        // not written back. Callers that change it must call setClientData, as the document-upload
        // and locked-screen methods below do.
        ClientData clientData = getObject("CLIENT_DATA", ClientData.class);

        // client data should not be null
        if (clientData == null) {
            return new ClientData();
        }

        return clientData;
    }

    /**
     * get last synced user data from preferences
     *
     * @return last synced user data
     */
    public String getClientDataLastSynced() {
        return getString("CLIENT_DATA_LAST_SYNCED", "");
    }

    /**
     * get Customer from preferences
     */
    public Customer getCustomer() {
        // Two sources are read in order. First it parses the JSON under CUSTOMER_OBJECT. If that
        // JSON is empty, parses to null or throws, it falls back to the SAVE_CUSTOMER copy, which
        // may itself be null. clearCustomer clears both sources.
        String customerJson = getString("CUSTOMER_OBJECT", null);
        Customer customer;
        if (!TextUtils.isEmpty(customerJson)) {
            try {
                customer = AppUtils.parseJsonString(customerJson, Customer.class);
                if (customer == null) {
                    // parsed object is null, try getting from prev saved obj
                    return getSavedCustomer();
                } else {
                    return customer;
                }
            } catch (Exception e) {
                // invalid customerJson parsed, still trying from prev saved user object
                return getSavedCustomer();
            }
        } else {
            // customer json is empty, try getting from prev saved obj
            return getSavedCustomer();
        }
    }

    public void setCustomerProfile(CustomerProfile customerProfile) {
        setObject("LOCK_CUSTOMER_PROFILE", customerProfile);
    }

    public CustomerProfile getCustomerProfile() {
        return getObject("LOCK_CUSTOMER_PROFILE", CustomerProfile.class);
    }

    public void setPasscode(Passcode passcode) {
        setObject("PASS_CODE", passcode);
    }

    public Passcode getPasscode() {
        return getObject("PASS_CODE", Passcode.class);
    }

    /**
     * True only when the stored passcode and its raw value are both non-null and the raw value is
     * not empty. A stored Passcode whose raw value is "" counts as no passcode.
     */
    public boolean hasPasscode() {
        Passcode passcode = getPasscode();
        return passcode != null && passcode.getRawPasscode() != null && !passcode.getRawPasscode().isEmpty();
    }

    public void setUserProfile(MTProfile mtProfile) {
        setObject("LOCK_USER_PROFILE", mtProfile);
    }

    /**
     * get user profile from preferences
     *
     * @return user profile
     */
    public MTProfile getUserProfile() {
        return getObject("LOCK_USER_PROFILE", MTProfile.class);
    }

    /**
     * get saved user profile from preferences
     *
     * @return saved user profile
     */
    public MTProfile getSavedUserProfile() {
        // Reads SAVE_USER_PROFILE, the copy written by saveUserProfile. getUserProfile reads the
        // separate LOCK_USER_PROFILE key.
        return getObject("SAVE_USER_PROFILE", MTProfile.class);
    }

    /**
     * Clears the sensitive fields of the profile before saving it
     */
    public void saveUserProfile(MTProfile mtProfile) {
        // clearSensitiveFields is called on the caller's own object, so the instance the caller
        // still holds also loses those fields, not only the stored copy. A null profile is stored
        // as it is.
        if (mtProfile != null) {
            mtProfile.clearSensitiveFields();
        }
        setObject("SAVE_USER_PROFILE", mtProfile);
    }


    public void setCustomerLocked(Customer customer) {
        // The lock flag is true exactly when a customer is given and is written before the object.
        // Passing null therefore marks the customer unlocked and stores null.
        setCustomerLockStatus(customer != null);
        setObject("LOCK_CUSTOMER", customer);
    }

    public void setCustomerLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_CUSTOMER", value);
    }

    public void setAadhaarCard(final AadhaarCard model) {
        setAadhaarLockStatus(model != null);
        setObject("LOCK_AADHAAR", model);
    }

    public void setAadhaarLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_AADHAAR", value);
    }

    /**
     * Writes only the SAVE_AADHAAR copy. The lock flag and the LOCK_AADHAAR value that
     * getAadhaarCard returns are left unchanged.
     */
    public void saveAadhaarCard(final AadhaarCard model) {
        setObject("SAVE_AADHAAR", model);
    }

    public AadhaarCard getAadhaarCard() {
        return getObject("LOCK_AADHAAR", AadhaarCard.class);
    }

    public void setProfile(Profile profile) {
        setProfileLockStatus(profile != null);
        setObject("LOCK_PROFILE", profile);
    }

    public void setProfileLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_PROFILE", value);
    }

    public void saveProfile(Profile profile) {
        setObject("SAVE_PROFILE", profile);
    }

    public Profile getProfile() {
        return getObject("LOCK_PROFILE", Profile.class);
    }

    public void setEmailId(String emailId) {
        putString("EMAIL_ID", emailId);
    }

    public String getEmailId() {
        return getString("EMAIL_ID", "");
    }

    public void setPhoneNumber(String phoneId) {
        putString("PHONE_NUMBER", phoneId);
    }

    public String getPhoneNumber() {
        return getString("PHONE_NUMBER", "");
    }

    public void setProfileImageUri(Uri uri) {
        // A null Uri is ignored, so the previously stored Uri string stays.
        if (uri == null) {
            return;
        }
        putString("PROFILE_IMAGE_URI", uri.toString());
    }

    public Uri getProfileImageUri() {
        // When nothing is stored this parses "", which gives an empty Uri and not null. Callers
        // must check for emptiness, not for null.
        return Uri.parse(getString("PROFILE_IMAGE_URI", ""));
    }

    public void setProfileImageUploaded(boolean value) {
        putBoolean("PROFILE_IMAGE_UPLOADED", value);
    }

    public boolean isProfileImageUploaded() {
        return getBoolean("PROFILE_IMAGE_UPLOADED", false);
    }


    public void setPanCard(PanCard panCard) {
        setPanCardLockStatus(panCard != null);
        // Same pattern as the other LOCK_ setters: the flag follows whether a value is given, then
        // the card is stored.
        setObject("LOCK_PAN_CARD", panCard);
    }

    public void setPanCardLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_PAN_CARD", value);
    }

    public PanCard getPanCard() {
        return getObject("LOCK_PAN_CARD", PanCard.class);
    }

    public void setPanImageUrl(String panImageUrl) {
        putString("PAN_IMAGE_URL", panImageUrl);
    }

    public void setPanImageUploaded(boolean value) {
        putBoolean("PAN_IMAGE_UPLOADED", value);
    }

    public String getPanImageUrl() {
        // Unlike most string getters here, the default is null, not "".
        return getString("PAN_IMAGE_URL", null);
    }

    public void setPanImageUri(Uri uri) {
        // A null Uri is ignored and the previous value is kept.
        if (uri == null) {
            return;
        }
        putString("PAN_IMAGE_URI", uri.toString());
    }

    public Uri getPanImageUri() {
        // As with the profile image, an unset value comes back as an empty Uri parsed from "", not
        // null.
        return Uri.parse(getString("PAN_IMAGE_URI", ""));
    }

    public boolean isPanImageUploaded() {
        return getBoolean("PAN_IMAGE_UPLOADED", false);
    }

    public boolean isPanAvailable() {
        // Returns false unless true has been stored under PAN_AVAILABILITY.
        return getBoolean("PAN_AVAILABILITY", false);
    }

    public void setInteractivePath(PathInfo pathInfo) {
        // Stores the PathInfo model as one object under INTERACTIVE_PATH. getInteractivePath reads
        // back that same key.
        setObject("INTERACTIVE_PATH", pathInfo);
    }

    public PathInfo getInteractivePath() {
        return getObject("INTERACTIVE_PATH", PathInfo.class);
    }

    public void setGraphOptions(GraphOptions graphOptions) {
        setObject("GRAPH_OPTIONS", graphOptions);
    }

    public GraphOptions getGraphOptions() {
        return getObject("GRAPH_OPTIONS", GraphOptions.class);
    }

    public void setProfileImageUpdated(boolean value) {
        putBoolean("PROFILE_IMAGE_UPDATED", value);
    }

    public boolean isProfileImageUpdated() {
        return getBoolean("PROFILE_IMAGE_UPDATED", false);
    }

    public void setCustomer(Customer customer) {
        // The customer must not be null: the log message and the field copies below both call
        // methods on it. The JSON is stored with the third argument true, so it is committed at
        // once, as the inline comment requires.
        String customerJson = AppUtils.toCompactJson(customer);
        if (!TextUtils.isEmpty(customerJson)) {
            // need commit now, to make sure customer is saved
            storeString("CUSTOMER_OBJECT", customerJson, true);
        } else {
            // An empty JSON string skips the CUSTOMER_OBJECT write and only logs a non-fatal
            // exception with the customer id. The id, email, phone and saved copy below are still
            // updated.
            Crashlytics.logException(new Exception("customer json == null in MTPreferencesManager#setCustomer() " +
                    "for customerId = " + customer.getCustomerId()));
        }

        // These keys are written whether or not the JSON was stored. SAVE_CUSTOMER is the copy
        // getCustomer falls back to when CUSTOMER_OBJECT cannot be parsed.
        setCustomerId(customer.getCustomerId());
        setEmailId(customer.getEmail());
        setPhoneNumber(customer.getPhone());
        saveCustomer(customer);
        AnalyticsEvents.setCustomerProperties(customer);
    }

    public void clearCustomer() {
        // need commit now
        storeString("CUSTOMER_OBJECT", null, true);
        // Mirrors setCustomer key by key, but does not update analytics properties.
        setCustomerId(null);
        setEmailId(null);
        setPhoneNumber(null);
        // saving a null value, which means customer object is no more valid
        saveCustomer((Customer) null);
    }

    public void setIdProofDocumentsUploaded(boolean uploaded) {
        // The flag is kept in two places: a standalone boolean and the ClientData object. Both are
        // written with the same value, so passing false clears both.
        putBoolean("ID_PROOF_DOCUMENTS_UPLOADED", uploaded);
        // update in client data also
        ClientData clientData = getClientData();
        clientData.setIdProofDocumentsUploaded(uploaded);
        setClientData(clientData);
    }

    public void setResidenceProofDocumentsUploaded(boolean uploaded) {
        putBoolean("RESIDENCE_PROOF_DOCUMENTS_UPLOADED", uploaded);
        // update in client data also
        ClientData clientData = getClientData();
        clientData.setResidenceProofDocumentsUploaded(uploaded);
        setClientData(clientData);
    }

    /**
     * Either source is enough. Example: ClientData says uploaded but the standalone flag is false,
     * so the result is true.
     */
    public boolean isIdProofDocumentsComplete() {
        return getClientData().isIdProofDocumentsUploaded()
                || getBoolean("ID_PROOF_DOCUMENTS_UPLOADED", false);
    }

    public boolean isResidenceProofDocumentsComplete() {
        // Same two-source check as the ID-proof flag, using the residence keys.
        return getClientData().isResidenceProofDocumentsUploaded()
                || getBoolean("RESIDENCE_PROOF_DOCUMENTS_UPLOADED", false);
    }

    public void saveCustomer(Customer customer) {
        setObject("SAVE_CUSTOMER", customer);
    }

    public Customer getSavedCustomer() {
        return getObject("SAVE_CUSTOMER", Customer.class);
    }

    public void setWorkAddress(Address workAddress) {
        // The flag follows whether an address is given. setBusinessCard also calls this, so
        // storing a business card can overwrite an address set here.
        setWorkAddressLockStatus(workAddress != null);
        setObject("LOCK_WORK_ADDRESS", workAddress);
    }

    public void setWorkAddressLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_WORK_ADDRESS", value);
    }

    public void setResidence(Home residence) {
        setResidenceLockStatus(residence != null);
        setObject("LOCK_RESIDENCE", residence);
    }

    public void setResidenceLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_RESIDENCE", value);
    }

    public void saveResidence(Home residence) {
        setObject("SAVE_RESIDENCE", residence);
    }

    public Home getResidence() {
        return getObject("LOCK_RESIDENCE", Home.class);
    }

    public void setBusinessCard(BusinessCard businessCard) {
        setBusinessCardLockStatus(businessCard != null);
        // The work address follows the card. It is set to the card's address only when the card,
        // its address and isValid() all hold. Otherwise it is set to null, which also clears
        // LOCK_STATUS_WORK_ADDRESS. Example: a card whose address is invalid wipes a previously
        // stored work address.
        setObject("LOCK_BUSINESS_CARD", businessCard);
        // work address follows the valid address of the business card
        setWorkAddress(businessCard != null && businessCard.getAddress() != null
                && businessCard.getAddress().isValid() ? businessCard.getAddress() : null);
    }

    public void setBusinessCardLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_BUSINESS_CARD", value);
    }

    public void saveBusinessCard(BusinessCard businessCard) {
        setObject("SAVE_BUSINESS_CARD", businessCard);
    }

    public BusinessCard getBusinessCard() {
        return getObject("LOCK_BUSINESS_CARD", BusinessCard.class);
    }

    public void setCreditProfile(CreditProfile creditProfile) {
        // Unlike most LOCK_ setters in this class, no LOCK_STATUS_ flag is written for the credit
        // profile.
        setObject("LOCK_CREDIT_PROFILE", creditProfile);
    }

    public CreditProfile getCreditProfile() {
        return getObject("LOCK_CREDIT_PROFILE", CreditProfile.class);
    }

    public void setAnnualIncome(AnnualGrossIncome annualIncome) {
        setAnnualIncomeLockStatus(annualIncome != null);
        setObject("LOCK_ANNUAL_INCOME", annualIncome);
    }

    public void setAnnualIncomeLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_ANNUAL_INCOME", value);
    }


    public void setMonthlyIncome(MonthlyGrossIncome monthlyIncome) {
        setMonthlyIncomeLockStatus(monthlyIncome != null);
        setObject("LOCK_MONTHLY_INCOME", monthlyIncome);

    }

    public void setMonthlyIncomeLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_MONTHLY_INCOME", value);
    }


    public MonthlyGrossIncome getMonthlyIncome() {
        return getObject("LOCK_MONTHLY_INCOME", MonthlyGrossIncome.class);

    }

    public void setIncome(PanIncome income) {
        setIncomeLockStatus(income != null);
        setObject("LOCK_INCOME", income);
    }

    public void setIncomeLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_INCOME", value);
    }

    public void saveIncome(PanIncome income) {
        setObject("SAVE_INCOME", income);
    }


    public void setBankInfo(BankInfo bankInfo) {
        setBankInfoLockStatus(bankInfo != null);
        setObject("LOCK_BANK_INFO", bankInfo);
    }

    public void setBankInfoLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_BANK_INFO", value);
    }

    public boolean isBankInfoLocked() {
        // Reads the flag that setBankInfo keeps equal to whether bankInfo is non-null.
        // setBankInfoLockStatus can set it on its own, so it may not match whether LOCK_BANK_INFO
        // actually holds a value.
        return getBoolean("LOCK_STATUS_BANK_INFO", false);
    }

    public void saveBankInfo(BankInfo bankInfo) {
        setObject("SAVE_BANK_INFO", bankInfo);
    }

    public BankInfo getBankInfo() {
        return getObject("LOCK_BANK_INFO", BankInfo.class);
    }

    public BankInfo getSavedBankInfo() {
        // Reads the SAVE_ copy written by saveBankInfo, not the LOCK_ copy that getBankInfo
        // returns.
        return getObject("SAVE_BANK_INFO", BankInfo.class);
    }

    public FinanceHistory getFinanceHistory() {
        return getObject("LOCK_FINANCE_HISTORY", FinanceHistory.class);
    }

    public void setFinanceHistory(FinanceHistory financeHistory) {
        setFinanceHistoryLockStatus(financeHistory != null);
        setObject("LOCK_FINANCE_HISTORY", financeHistory);
    }

    public void setFinanceHistoryLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_FINANCE_HISTORY", value);
    }

    public void saveFinanceHistory(FinanceHistory financeHistory) {
        setObject("SAVE_FINANCE_HISTORY", financeHistory);
    }

    public void setFinanceReport(FinanceReport financeReport) {
        // A single object under FINANCE_REPORT, with no lock or save variants.
        setObject("FINANCE_REPORT", financeReport);
    }

    public FinanceReport getFinanceReport() {
        return getObject("FINANCE_REPORT", FinanceReport.class);
    }

    public void setBankDetail(BankDetail bankDetail) {
        setBankDetailLockStatus(bankDetail != null);
        setObject("LOCK_BANK_DETAIL", bankDetail);
    }

    public void setBankDetailLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_BANK_DETAIL", value);
    }

    public boolean isBankDetailLocked() {
        // Same flag-only check as isBankInfoLocked, but for LOCK_STATUS_BANK_DETAIL.
        return getBoolean("LOCK_STATUS_BANK_DETAIL", false);
    }

    public BankDetail getBankDetail() {
        return getObject("LOCK_BANK_DETAIL", BankDetail.class);
    }


    public void setLoanRequest(LoanRequest loanRequest) {
        setLoanRequestLockStatus(loanRequest != null);
        setObject("LOCK_LOAN_REQUEST", loanRequest);
    }

    public void setLoanRequestLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_LOAN_REQUEST", value);
    }


    public void saveLoanRequest(LoanRequest loanRequest) {
        setObject("SAVE_LOAN_REQUEST", loanRequest);
    }


    public LoanRequest getLoanRequest() {
        return getObject("LOCK_LOAN_REQUEST", LoanRequest.class);
    }

    public void setResidenceProofDocument(FileMetaData residenceProofDocument) {
        // Stored under a LOCK_ key but with no matching LOCK_STATUS_ flag.
        setObject("LOCK_RESIDENCE_PROOF_DOC_UPLOAD", residenceProofDocument);
    }

    public void setLoanApproval(final LoanApproval loanApproval) {
        setLoanApprovalLockStatus(loanApproval != null);
        setObject("LOCK_LOAN_APPROVAL", loanApproval);
    }

    public void setLoanApprovalLockStatus(boolean value) {
        putBoolean("LOCK_STATUS_LOAN_APPROVAL", value);
    }

    public void saveLoanApproval(final LoanApproval loanApproval) {
        setObject("SAVE_LOAN_APPROVAL", loanApproval);
    }

    public LoanApproval getLoanApproval() {
        return getObject("LOCK_LOAN_APPROVAL", LoanApproval.class);
    }

    public LoanApproval getSavedLoanApproval() {
        return getObject("SAVE_LOAN_APPROVAL", LoanApproval.class);
    }

    public void setOAuthToken(OAuthToken oAuthToken) {
        setObject("OAUTH_TOKEN", oAuthToken);
    }

    public OAuthToken getOAuthToken() {
        return getObject("OAUTH_TOKEN", OAuthToken.class);
    }

    public String getAccessToken() {
        // Returns null when no token is stored. A stored token may still return a null access
        // token itself.
        OAuthToken oAuthToken = getOAuthToken();
        if (oAuthToken != null) {
            return oAuthToken.getAccessToken();
        } else {
            return null;
        }
    }

    public String getRefreshToken() {
        // Same null handling as getAccessToken, but for the refresh token.
        OAuthToken oAuthToken = getOAuthToken();
        if (oAuthToken != null) {
            return oAuthToken.getRefreshToken();
        } else {
            return null;
        }
    }

    public boolean isBankFormalitiesComplete() {
        return getBoolean("BANK_FORMALITIES_COMPLETE", false);
    }

    public void setBankFormalitiesComplete(boolean value) {
        putBoolean("BANK_FORMALITIES_COMPLETE", value);
    }

    public boolean isSelfEmployed() {
        // Returns false when no business card is stored.
        BusinessCard businessCard = getBusinessCard();
        return businessCard != null && businessCard.isSelfEmployed();
    }

    public void storeUploadedDocuments(FileMetaData uploadedDocument) {
        // This is a read, append and write. If no list is stored, or the stored list reports no
        // uploaded documents, a new empty list is used instead. Example: a stored list whose
        // hasUploadedDocuments is false is dropped and replaced by a list holding only the new
        // document.
        FileMetaDataList uploadedDocuments = getUploadedDocuments();
        if (uploadedDocuments == null || !uploadedDocuments.hasUploadedDocuments()) {
            uploadedDocuments = new FileMetaDataList();
        }
        uploadedDocuments.addDocument(uploadedDocument);
        setObject("UPLOADED_DOCUMENTS", uploadedDocuments);
    }

    public void setUploadedDocuments(FileMetaDataList uploadedDocuments) {
        // Replaces the whole stored list. Unlike storeUploadedDocuments it does not append.
        setObject("UPLOADED_DOCUMENTS", uploadedDocuments);
    }

    public FileMetaDataList getUploadedDocuments() {
        return getObject("UPLOADED_DOCUMENTS", FileMetaDataList.class);
    }

    /**
     * get uploadedDocumentSelectedCity value from shared preferences
     *
     * @return uploadedDocumentSelectedCity value
     */
    public String getDocUploadLastSelectedCity() {
        return getString("DOC_UPLOAD_LAST_SELECTED_CITY", null);
    }

    public void setDocUploadLastSelectedCity(String city) {
        putString("DOC_UPLOAD_LAST_SELECTED_CITY", city);
    }

    /**
     * get uploadedDocumentSelectedDocument value from shared preferences
     *
     * @return uploadedDocumentSelectedDocument value
     */
    public String getDocUploadLastSelectedDocument() {
        return getString("DOC_UPLOAD_LAST_SELECTED_DOCUMENT", null);
    }

    public void setDocUploadLastSelectedDocument(String document) {
        putString("DOC_UPLOAD_LAST_SELECTED_DOCUMENT", document);
    }


    /**
     * set lastSelectedIdProof in shared preferences
     */
    public void setDocUploadLastSelectedIdProof(String idProof) {
        putString("DOC_UPLOAD_LAST_SELECTED_ID_PROOF", idProof);
    }

    /**
     * get lastSelectedIdProof value from shared preferences
     *
     * @return lastSelectedIdProof value
     */
    public String getDocUploadLastSelectedIdProof() {
        return getString("DOC_UPLOAD_LAST_SELECTED_ID_PROOF", null);
    }

    public boolean isFixedEmiTutorialShown() {
        return getBoolean("FIXED_EMI_TUTORIAL", false);
    }

    public void setFixedEmiTutorialShown(boolean fixedEmiTutorialShown) {
        putBoolean("FIXED_EMI_TUTORIAL", fixedEmiTutorialShown);
    }


    public void setNetBankingSubmitted(boolean status) {
        putBoolean("NET_BANKING_SUBMITTED", status);
    }

    public boolean isNetBankingSubmitted() {
        return getBoolean("NET_BANKING_SUBMITTED", false);
    }

    /**
     * get residenceProofSelectorChoice from preferences
     *
     * @return residenceProofSelectorChoice value
     */
    public int getResidenceProofSelectorChoice() {
        // -1 means no choice has been stored.
        return getInt("RESIDENCE_PROOF_SELECTOR_CHOICE", -1);
    }

    /**
     * set residenceProofSelectorChoice in preferences
     */
    public void setResidenceProofSelectorChoice(int residenceProofSelectorChoice) {
        putInt("RESIDENCE_PROOF_SELECTOR_CHOICE", residenceProofSelectorChoice);
    }

    public void setPreApprovalLoanStatus(final LoanStatus loanStatus) {
        // Stores the enum's key string, or null for a null status. getPreApprovalStatus turns it
        // back into an enum through LoanStatus.forKey, starting from "" when unset.
        setPreApprovalStatus(loanStatus != null ? loanStatus.getKey() : null);
    }

    public void setPreApprovalStatus(final String loanStatus) {
        putString("PRE_APPROVAL_STATUS", loanStatus);
    }

    public String getPreApprovalStatusKey() {
        return getString("PRE_APPROVAL_STATUS", "");
    }

    public LoanStatus getPreApprovalStatus() {
        String loanStatusKey = getPreApprovalStatusKey();
        return LoanStatus.forKey(loanStatusKey);
    }


    public void setBankersApprovalLoanStatus(final LoanStatus loanStatus) {
        // Besides storing the key, this always pushes the "Banker Approval Status" analytics
        // property, even when the status is null.
        setBankersApprovalStatus(loanStatus != null ? loanStatus.getKey() : null);
        AnalyticsEvents.setLoanStatusProperty("Banker Approval Status", loanStatus);
    }

    public void setBankersApprovalStatus(final String loanStatus) {
        putString("BANKERS_APPROVAL_STATUS", loanStatus);
    }

    public String getBankersApprovalStatusKey() {
        return getString("BANKERS_APPROVAL_STATUS", "");
    }

    public LoanStatus getBankersApprovalStatus() {
        String loanStatusKey = getBankersApprovalStatusKey();
        return LoanStatus.forKey(loanStatusKey);
    }

    public void setLoanStatusFromKey(final LoanStatus loanStatus) {
        // Takes an enum despite its name. It stores the enum's key and always updates the "Loan
        // Status" analytics property. The String overload below only stores the value.
        setLoanStatus(loanStatus != null ? loanStatus.getKey() : null);
        AnalyticsEvents.setLoanStatusProperty("Loan Status", loanStatus);
    }

    public void setLoanStatus(final String loanStatus) {
        putString("LOAN_STATUS", loanStatus);
    }

    public boolean isLoanApproved() {
        // Approval is decided only by the banker's status key: APPROVED or SUCCESS count, and
        // anything else, including no stored key, does not. isLoanStatusApproved applies the same
        // test to LOAN_STATUS instead.
        LoanStatus bankersApprovalStatus = getBankersApprovalStatus();
        return bankersApprovalStatus != null && (bankersApprovalStatus == LoanStatus.APPROVED
                || bankersApprovalStatus == LoanStatus.SUCCESS);
    }

    /**
     * store loan response in shared preferences
     */
    public void setLoanResponse(LoanResponse loanResponse) {
        // Same as applyLoanResponse with analytics response properties enabled.
        applyLoanResponse(loanResponse, true);
    }

    public void applyLoanResponse(final LoanResponse loanResponse, final boolean updateAnalyticsProperties) {
        // The response is stored first, even when null. A null response ends the method there and
        // leaves every derived key as it was.
        setObject("LOAN_RESPONSE", loanResponse);

        if (loanResponse != null) {
            // The flag only controls the response-level analytics call. The two status setters
            // below push their own analytics properties regardless of this flag.
            if (updateAnalyticsProperties) {
                AnalyticsEvents.setLoanResponseProperties(loanResponse);
            }

            // Each status string in the response is turned into a LoanStatus through forKey and
            // stored as its key, so the stored keys always follow the latest response.
            LoanStatus preApprovalStatus = LoanStatus.forKey(loanResponse.getPreApprovalStatus());
            setPreApprovalLoanStatus(preApprovalStatus);
            setLoanStatusFromKey(LoanStatus.forKey(loanResponse.getLoanStatus()));
            final LoanStatus bankersApprovalStatus = LoanStatus.forKey(loanResponse.getBankersApprovalStatus());
            setBankersApprovalLoanStatus(bankersApprovalStatus);
            // The stored application state is replaced by the response's state, which may be null.
            // That changes every getter that reads ApplicationState.
            setApplicationState(loanResponse.getApplicationState());

            // Pre-approved but not yet approved by the banker: the partner bank's name is put into
            // the message context under "bank_name", through the application's preferences object.
            // Nothing is written when no partner bank is configured.
            if (LoanStatus.isApproved(preApprovalStatus) && !LoanStatus.isApproved(bankersApprovalStatus)) {
                final PartnerBank partnerBankConfig = MTApplication.getInstance().getPartnerBankConfiguration();
                if (partnerBankConfig != null) {
                    MTApplication.getInstance().getPreferences().putMessageContext("bank_name",
                            partnerBankConfig.getBankName());
                }
            }

            // Sends a one-time conversion. It posts "AIP_SUCCESS" only when the pre-approval is
            // approved, an email campaign config exists and the tracked flag is still false, then
            // sets the flag. Example: the first pre-approved response posts, and later
            // pre-approved responses skip the post.
            if (LoanStatus.isApproved(preApprovalStatus)) {
                AppConfiguration appConfiguration = MTApplication.getInstance().getAppConfiguration();
                EmailCampaignConfig emailCampaignConfig = appConfiguration != null
                        ? appConfiguration.getEmailCampaignConfiguration() : null;
                if (emailCampaignConfig != null) {
                    if (!isLoanPreApprovalConversionTracked()) {
                        emailCampaignConfig.postEmailCampaignConversion("AIP_SUCCESS");
                        MTApplication.getInstance().getPreferences().setLoanPreApprovalConversionTracked(true);
                    }
                }
            }
        }
    }

    public LoanResponse getLoanResponse() {
        return getObject("LOAN_RESPONSE", LoanResponse.class);
    }

    public void setLoanPreApprovalInitiated(boolean value) {
        putBoolean("LOAN_PRE_APPROVAL_INITIATED", value);
    }

    public boolean isLoanPreApprovalInitiated() {
        return getBoolean("LOAN_PRE_APPROVAL_INITIATED", false);
    }

    public void setLoanPreApprovalConversionTracked(boolean value) {
        putBoolean("LOAN_PRE_APPROVAL_CONVERSION_TRACKED", value);
    }

    public boolean isLoanPreApprovalConversionTracked() {
        return getBoolean("LOAN_PRE_APPROVAL_CONVERSION_TRACKED", false);
    }

    public void setLoanDetailsFormVisited(boolean value) {
        putBoolean("LOAN_DETAILS_FORM_VISITED", value);
    }

    public boolean isLoanDetailsFormVisited() {
        return getBoolean("LOAN_DETAILS_FORM_VISITED", false);
    }

    public void setLoanApplicationInitiated(boolean value) {
        putBoolean("LOAN_APPLICATION_INITIATED", value);
    }

    public boolean isLoanApplicationInitiated() {
        return getBoolean("LOAN_APPLICATION_INITIATED", false);
    }

    public void setCheckKycStatusUpdate(boolean value) {
        putBoolean("CHECK_KYC_STATUS_UPDATE", value);
    }

    public boolean isCheckKycStatusUpdate() {
        return getBoolean("CHECK_KYC_STATUS_UPDATE", false);
    }

    public void setEsignStatus(String status) {
        putString("ESIGN_STATUS", status);
    }

    public String getEsignStatus() {
        return getString("ESIGN_STATUS", "");
    }

    public boolean isEsignable() {
        ApplicationState applicationState = getApplicationState();
        return applicationState != null && applicationState.canEsign();
    }

    public boolean isEsignEligible() {
        // All three must hold: the e-sign feature is enabled, a loan response is stored, and the
        // stored application state allows e-sign.
        return FeatureManager.getInstance().isEsignEnabled()
                && getLoanResponse() != null
                && isEsignable();
    }

    public boolean isEsignWaiting() {
        String esignStatus = getEsignStatus();

        // Same checks as isEsignEligible, plus a stored e-sign status exactly equal to "WAITING".
        // The comparison is case-sensitive, and the "" default never matches.
        return FeatureManager.getInstance().isEsignEnabled()
                && getLoanResponse() != null
                && isEsignable()
                && "WAITING".equals(esignStatus);
    }

    public boolean isLoanStatusApproved() {
        LoanStatus loanStatus = getLoanStatus();
        // Uses LOAN_STATUS, not the banker's approval status that isLoanApproved reads.
        return loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS);
    }


    public LoanStatus getLoanStatus() {
        String loanStatusKey = getLoanStatusKey();
        return LoanStatus.forKey(loanStatusKey);
    }

    public String getLoanStatusKey() {
        return getString("LOAN_STATUS", "");
    }


    public Map<String, String> getMessageContext() {
        // Read as a raw HashMap. It never returns null, because an empty map is returned when
        // nothing is stored, and changes to that map are not saved until setMessageContext is
        // called.
        Map<String, String> preferredMsgContext = getObject("MESSAGE_CONTEXT", HashMap.class);
        if (preferredMsgContext == null) {
            preferredMsgContext = new HashMap<>();
        }
        return preferredMsgContext;
    }

    public void putMessageContext(String key, String value) {
        // A read, change and write of the whole map. An existing key is overwritten, and other
        // entries are kept.
        Map<String, String> preferredMsgContext = getMessageContext();
        preferredMsgContext.put(key, value);
        setMessageContext(preferredMsgContext);
    }

    public void setMessageContext(Map<String, String> messageContext) {
        setObject("MESSAGE_CONTEXT", messageContext);
    }

    public boolean isCreditManagementFlow() {
        // Based on the dashboard type from DeepLinkIntentFactory, not on stored preferences.
        // Calling equals on the literal means a null type gives false.
        return "CREDIT_MANAGEMENT"
                .equals(DeepLinkIntentFactory.getDashboardType());
    }


    @Override
    public void reset() {
        // Only delegates. The constructor calls it, so anything added here also runs when the
        // singleton is built.
        super.reset();
    }

    public long getLastSyncSmsId() {
        // -1 means no SMS id has been stored.
        return getLong("LAST_SYNC_SMS_ID", -1L);
    }

    public void setLastSyncSmsId(long id) {
        putLong("LAST_SYNC_SMS_ID", id);
    }

    public ArrayList<String> getLockedScreens() {
        // Read as a raw ArrayList. It returns null when nothing is stored.
        return getObject("LOCKED_SCREENS_LIST", ArrayList.class);
    }

    public void setLockedScreens(ArrayList<String> lockedScreen) {
        setObject("LOCKED_SCREENS_LIST", lockedScreen);
    }

    public void addLockedScreen(String value) {
        // Empty or null screen ids are ignored.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // get list
        ArrayList<String> lockedScreens = getLockedScreens();

        // create if required
        if (lockedScreens == null) {
            lockedScreens = new ArrayList<>();
        }

        // add
        lockedScreens.add(value);

        // save in pref
        setObject("LOCKED_SCREENS_LIST", lockedScreens);

        // update client data also
        ClientData clientData = getClientData();
        // The list is also copied into ClientData and saved there, keeping both locations in step.
        clientData.setLockedScreens(lockedScreens);
        setClientData(clientData);
    }

    public void removeLockedScreen(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // get list
        ArrayList<String> lockedScreens = getLockedScreens();
        // When no list is stored or the value is absent, the method returns before any write, so
        // ClientData is not touched either.
        if (lockedScreens == null) {
            return;
        }

        // if not present then remove will have no impact
        if (!lockedScreens.contains(value)) {
            return;
        }

        // remove
        lockedScreens.remove(value);

        // save in pref
        setObject("LOCKED_SCREENS_LIST", lockedScreens);

        // update client data also
        ClientData clientData = getClientData();
        clientData.setLockedScreens(lockedScreens);
        setClientData(clientData);
    }

    public String getScreenIdInEdit() {
        return getString("SCREEN_ID_IN_EDIT", "");
    }

    public void setScreenIdInEdit(String screenId) {
        putString("SCREEN_ID_IN_EDIT", screenId);
    }

    public String getDeviceUuid() {
        return getString("DEVICE_UUID", "");
    }

    public void setDeviceUuid(String deviceUuid) {
        putString("DEVICE_UUID", deviceUuid);
    }

    public String getAdvertisingId() {
        return getString("ADVERTISING_ID", "");
    }

    public void setAdvertisingId(String advertisingId) {
        putString("ADVERTISING_ID", advertisingId);
    }

    public boolean isDeviceInfoSynced() {
        return getBoolean("DEVICE_INFO_SYNCED", false);
    }

    public void setDeviceInfoSynced(boolean deviceInfoSynced) {
        putBoolean("DEVICE_INFO_SYNCED", deviceInfoSynced);
    }

    public ArrayList<String> getAnalyticsUniqueEventsSent() {
        return getObject("ANALYTICS_UNIQUE_EVENTS_SENT", ArrayList.class);
    }

    public void addAnalyticsUniqueEventSent(String value) {
        // Empty or null names are ignored. Entries are appended without a duplicate check, so
        // callers use hasAnalyticsUniqueEventSent first if each event should be recorded once.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // get list
        ArrayList<String> analyticsUniqueEventsSent = getAnalyticsUniqueEventsSent();

        // create if required
        if (analyticsUniqueEventsSent == null) {
            analyticsUniqueEventsSent = new ArrayList<>();
        }

        // add
        analyticsUniqueEventsSent.add(value);

        // save in pref
        setObject("ANALYTICS_UNIQUE_EVENTS_SENT", analyticsUniqueEventsSent);
    }

    public boolean hasAnalyticsUniqueEventSent(String value) {

        // get list
        ArrayList<String> analyticsUniqueEventsSent = getAnalyticsUniqueEventsSent();
        // A missing list means nothing has been sent. Since empty and null names are never added,
        // they always return false.
        if (analyticsUniqueEventsSent == null) {
            return false;
        }

        // check if present
        return analyticsUniqueEventsSent.contains(value);
    }

    public ArrayList<String> getCyveriaUniqueEventsSent() {
        // Raw ArrayList under its own key, separate from the analytics list. It returns null when
        // nothing is stored.
        return getObject("CYVERIA_UNIQUE_EVENTS_SENT", ArrayList.class);
    }

    public void addCyveriaUniqueEventSent(String event) {

        // Same append-without-duplicate-check pattern as the analytics list, under the
        // CYVERIA_UNIQUE_EVENTS_SENT key.
        if (TextUtils.isEmpty(event)) {
            return;
        }

        // Get List
        ArrayList<String> cyveriaUniqueEventsSent = getCyveriaUniqueEventsSent();

        //Create if required
        if (cyveriaUniqueEventsSent == null) {
            cyveriaUniqueEventsSent = new ArrayList<>();
        }

        //Add
        cyveriaUniqueEventsSent.add(event);

        //Save in Pref
        setObject("CYVERIA_UNIQUE_EVENTS_SENT", cyveriaUniqueEventsSent);
    }

    public boolean hasCyveriaUniqueEventSent(String event) {

        // get list
        ArrayList<String> cyveriaUniqueEventsSent = getCyveriaUniqueEventsSent();
        // A missing list gives false, as in the analytics check.
        if (cyveriaUniqueEventsSent == null) {
            return false;
        }

        // check if present
        return cyveriaUniqueEventsSent.contains(event);
    }

    public void setCyveriaUserKey(String userKey) {
        putString("CYVERIA_USER_KEY", userKey);
    }

    public boolean isAipScreenVisited() {
        return getBoolean("AIP_SCREEN_VISITED", false);
    }

    public void setAipScreenVisited(boolean aipScreenVisited) {
        putBoolean("AIP_SCREEN_VISITED", aipScreenVisited);
    }

    public long getEventlySyncTime() {
        // Returns 0 when no sync time is stored.
        return getLong("EVENTLY_SYNC_TIME", 0);
    }

    public String getDefaultDateFormat() {
        // When nothing is stored, the default is a date-time pattern with a quoted literal T and a
        // Z zone field.
        return getString("DEFAULT_DATE_FORMAT", "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public SmsConfig getSmsTemplateConfig() {
        return getObject("SMS_TEMPLATE_CONFIG", SmsConfig.class);
    }

    public void setSmsTemplateConfig(SmsConfig smsTemplateConfig) {
        setObject("SMS_TEMPLATE_CONFIG", smsTemplateConfig);
    }

    public String getSmsTemplateVersion() {
        SmsConfig smsTemplateConfig = getSmsTemplateConfig();
        // Returns null when no SMS template config is stored.
        return smsTemplateConfig != null ? smsTemplateConfig.getVersion() : null;
    }

    /**
     * invite code saving
     *
     * @param inviteCode
     */
    public void setInviteCode(String inviteCode) {
        putString("INVITE_CODE", inviteCode);
    }

    /**
     * get InviteCode from preferences
     *
     * @return InviteCode Value
     */
    public String getInviteCode() {
        // The default is null, not "".
        return getString("INVITE_CODE", null);
    }

    /**
     * referrer code saving
     *
     * @param referrerCode
     */
    public void setReferrerCode(String referrerCode) {
        putString("REFERRER_CODE", referrerCode);
    }

    public void setInviteCodeDismissed(boolean inviteCodeDismissed) {
        putBoolean("INVITE_CODE_DISMISSED", inviteCodeDismissed);
    }

    public void setShowPlayStorePrompt(boolean showPlayStorePrompt) {
        // Shares the SHOW_PLAY_STORE_PROMPT key with isPlayStorePromptShown, so the value set here
        // is what that getter returns.
        putBoolean("SHOW_PLAY_STORE_PROMPT", showPlayStorePrompt);
    }

    public boolean isPlayStorePromptShown() {
        return getBoolean("SHOW_PLAY_STORE_PROMPT", false);
    }

    public boolean isKycAddressConfirmationDialogViewed() {
        return getBoolean("KYC_ADDRESS_CONFIRMATION_DIALOG_VIEWED", false);
    }

    public void setKycAddressConfirmationDialogViewed(boolean value) {
        putBoolean("KYC_ADDRESS_CONFIRMATION_DIALOG_VIEWED", value);
    }

    public boolean isKycScreenViewed() {
        return getBoolean("KYC_SCREEN_VIEWED", false);
    }

    public void setKycScreenViewed(boolean value) {
        putBoolean("KYC_SCREEN_VIEWED", value);
    }

    public ArrayList<String> getQualBlockMilestones() {
        ApplicationState state = getApplicationState();
        if (state != null && state.getQualBlockMilestones() != null) {
            // Returns a copy of the state's list, so it is never null, and an empty list means no
            // state or no milestones.
            return new ArrayList<>(state.getQualBlockMilestones());
        }
        return new ArrayList<>();
    }

    public boolean hasQualBlockMilestones() {
        List<String> qualBlockMilestones = getQualBlockMilestones();
        // getQualBlockMilestones never returns null, so this is true exactly when at least one
        // milestone is stored.
        return qualBlockMilestones != null && qualBlockMilestones.size() > 0;
    }

    public void setKycExplanationShown(boolean explanationShown) {
        putBoolean("KYC_EXPLANATION_SHOWN", explanationShown);
    }

    public InstallSource getInstallSource() {
        return getObject("INSTALL_SOURCE", InstallSource.class);
    }

    public void setInstallSource(InstallSource installSource) {
        setObject("INSTALL_SOURCE", installSource);
    }

    public String getInstallReferrer() {
        // Null when no referrer has been stored.
        return getString("INSTALL_REFERRER", null);
    }

    public void setInstallReferrer(String installReferrer) {
        putString("INSTALL_REFERRER", installReferrer);
    }

    public void setAppLaunchCount(int appLaunchCount) {
        putInt("APP_LAUNCH_COUNT", appLaunchCount);
    }

    public int getAppLaunchCount() {
        // Returns 0 until a count has been stored. This class only stores the value given and does
        // not increment it.
        return getInt("APP_LAUNCH_COUNT", 0);
    }

    public void setGeoLocationSyncCount(int geoLocationSyncCount) {
        putInt("GEO_LOCATION_SYNC_COUNT", geoLocationSyncCount);
    }

    public int getGeoLocationSyncCount() {
        return getInt("GEO_LOCATION_SYNC_COUNT", 0);
    }

    /**
     * get value of transaction
     *
     * @return boolean value of transactionListHeaderClosed
     */
    public boolean isTransactionListHeaderClosed() {
        return getBoolean("TRANSACTION_LIST_HEADER_CLOSED", false);
    }

    /**
     * set value of transactionHeaderClosed
     */
    public void setTransactionListHeaderClosed(boolean transactionListHeaderClosed) {
        putBoolean("TRANSACTION_LIST_HEADER_CLOSED", transactionListHeaderClosed);
    }

    public void incrementGeoLocationSyncCount() {
        // Read, add one, write. It starts from the default 0, so the first call stores 1.
        setGeoLocationSyncCount(getGeoLocationSyncCount() + 1);
    }

    /**
     * get value of payment
     *
     * @return boolean value of paymentsListHeaderClosed
     */
    public boolean isPaymentsListHeaderClosed() {
        return getBoolean("PAYMENTS_LIST_HEADER_CLOSED", false);
    }

    /**
     * set value of paymentsListHeaderClosed
     */
    public void setPaymentsListHeaderClosed(boolean clientType) {
        // The boolean is stored as given under PAYMENTS_LIST_HEADER_CLOSED, and
        // isPaymentsListHeaderClosed returns it.
        putBoolean("PAYMENTS_LIST_HEADER_CLOSED", clientType);
    }

    public boolean isTelepdRejectDialogDismissed() {
        return getBoolean("TELEPD_REJECT_DIALOG_DISMISSED", false);
    }

    public void setTelepdRejectDialogDismissed(boolean value) {
        putBoolean("TELEPD_REJECT_DIALOG_DISMISSED", value);
    }

    public void setAadhaarScanDialogDismissed(boolean value) {
        putBoolean("AADHAAR_SCAN_DIALOG_DISMISSED", value);
    }

    public boolean isRatingDialogDismissed() {
        return getBoolean("RATING_DIALOG_DISMISSED", false);
    }

    public void setRatingDialogDismissed(boolean value) {
        putBoolean("RATING_DIALOG_DISMISSED", value);
    }

    public void setWorkEmailDialogDismissed(boolean value) {
        putBoolean("WORK_EMAIL_DIALOG_DISMISSED", value);
    }

    public boolean isWorkEmailDialogDismissed() {
        return getBoolean("WORK_EMAIL_DIALOG_DISMISSED", false);
    }

    public void setUserFeedback(UserFeedback userFeedback) {
        // Stored as one object under USER_FEEDBACK, which getUserFeedback reads back.
        setObject("USER_FEEDBACK", userFeedback);
    }

    public UserFeedback getUserFeedback() {
        return getObject("USER_FEEDBACK", UserFeedback.class);
    }

    public boolean isCreditLineNotStarted() {
        final ApplicationState state = getApplicationState();
        // Without a stored application state no credit line has started.
        return state == null || !state.isCreditLineStarted();
    }

    public void setPinLockDismissed(boolean value) {
        putBoolean("PIN_LOCK_DISMISSED", value);
    }

    public void setSetPinLockActionSelected(boolean value) {
        putBoolean("SET_PIN_LOCK_ACTION_SELECTED", value);
    }

    public void setPendingTransaction(CMTransaction pendingTransaction) {
        // Stored under PENDING_TRANSACTION_TAG, which getPendingTransaction reads back.
        setObject("PENDING_TRANSACTION_TAG", pendingTransaction);
    }

    public CMTransaction getPendingTransaction() {
        return getObject("PENDING_TRANSACTION_TAG", CMTransaction.class);
    }

    /**
     * The customer data of the stored user profile, or null without one.
     */
    public CustomerData getCustomerData() {
        MTProfile profile = getUserProfile();
        return profile != null ? profile.getCustomerData() : null;
    }

    public void setLoanResponseAvailable(boolean value) {
        putBoolean("LOAN_RESPONSE_AVAILABLE", value);
    }

    public void setCreditLineStarted(boolean value) {
        // Writes its own boolean key. isCreditLineNotStarted does not read it.
        putBoolean("CREDIT_LINE_STARTED", value);
    }

    public int getUpdateCount() {
        // Returns 0 until saveUpdateCount has stored a value.
        return getInt("UPDATE_COUNT", 0);
    }

    public void saveUpdateCount(int count) {
        putInt("UPDATE_COUNT", count);
    }

    /**
     * The application id of the stored loan response, which identifies the pre-approval; null
     * without one.
     */
    public String getPreApprovalId() {
        LoanResponse loanResponse = getLoanResponse();
        return loanResponse != null ? loanResponse.getApplicationId() : null;
    }

    public void setAppRated(boolean value) {
        putBoolean("APP_RATED", value);
    }

    public boolean hasRatedApp() {
        return getBoolean("APP_RATED", false);
    }

    public void setBankerApprovalPolling(boolean value) {
        putBoolean("BANKER_APPROVAL_POLLING", value);
    }

    public boolean isBankerApprovalPolling() {
        // Returns false until the polling flag has been set to true.
        return getBoolean("BANKER_APPROVAL_POLLING", false);
    }

    public void setLoggedIn(boolean value) {
        putBoolean("LOGGED_IN", value);
    }

    public void setAadhaarBypass(boolean value) {
        putBoolean("AADHAAR_BYPASS", value);
    }
}
