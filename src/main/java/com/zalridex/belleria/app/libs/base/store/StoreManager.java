/*
 * Persists device, customer, loan and app state as keyed preferences through the inherited string,
 * boolean and object accessors, and derives approval and eligibility answers from the stored
 * values. One shared instance is created by init and returned by getInstance, which throws until
 * init has run. Several instance methods read through getInstance() rather than this, so they
 * always see the shared instance. The customer is held twice, as a JSON string under
 * CUSTOMER_OBJECT and as a saved Customer object, and reads fall back from the first to the
 * second. Credit lines, transaction notify keys and the app language are serialized with Gson into
 * strings, while other objects go through the base object accessors.
 */
package com.zalridex.belleria.app.libs.base.store;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belleria.models.session.Language;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationMetaData;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.InstallSource;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.loan.LoanApproval;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;
import com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreManager extends BasePreferencesManager {
    /**
     * Fallback that most string getters return when no value is stored, so their callers get an
     * empty string instead of null.
     */
    public static final String DEFAULT_STRING = "";
    /**
     * Fallback pattern that getDefaultDateFormat returns until a format has been stored.
     */
    public static final String DEFAULT_DATE_TEMPLATE = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Each constant below is the preference key for one stored value. Changing a constant's text
     * leaves data saved under the old key unreachable.
     */
    private static final String CUSTOMER_ID = "CUSTOMER_ID";
    private static final String EMAIL_ID = "EMAIL_ID";
    private static final String PHONE_NUMBER = "PHONE_NUMBER";
    private static final String STORED_USER = "STORED_USER";

    /**
     * The LOCK_ entries hold a locked copy of an object and the SAVE_ entries hold a separately
     * saved copy; the locked setters also update the matching LOCK_STATUS_ flag.
     */
    private static final String LOCK_CUSTOMER = "LOCK_CUSTOMER";
    private static final String LOCK_LOAN_APPROVAL = "LOCK_LOAN_APPROVAL";
    private static final String LOCK_BANK_INFO = "LOCK_BANK_INFO";

    private static final String SAVE_CUSTOMER = "SAVE_CUSTOMER";
    private static final String SAVE_LOAN_APPROVAL = "SAVE_LOAN_APPROVAL";
    private static final String SAVE_BANK_INFO = "SAVE_BANK_INFO";

    private static final String DEFAULT_DATE_FORMAT = "DEFAULT_DATE_FORMAT";
    private static final String LOCK_STATUS_CUSTOMER = "LOCK_STATUS_CUSTOMER";
    private static final String LOCK_STATUS_LOAN_APPROVAL = "LOCK_STATUS_LOAN_APPROVAL";
    private static final String LOCK_STATUS_BANK_INFO = "LOCK_STATUS_BANK_INFO";

    private static final String DISMISSED_CARDS_LIST = "DISMISSED_CARDS_LIST";
    private static final String REFERRER_CODE = "REFERRER_CODE";

    private static final String CUSTOMER_OBJECT = "CUSTOMER_OBJECT";

    private static final String CREDIT_LINES = "CREDIT_LINES";

    private static final String PREFERRED_LINE_TYPE = "PREFERRED_LINE_TYPE";

    private static final String PRE_APPROVAL_STATUS = "PRE_APPROVAL_STATUS";

    private static final String BANKERS_APPROVAL_STATUS = "BANKERS_APPROVAL_STATUS";

    private static final String LOAN_STATUS = "LOAN_STATUS";

    private static final String PIN_LOCK_DISMISSED = "PIN_LOCK_DISMISSED";

    private static final String SET_PIN_LOCK_ACTION_SELECTED = "SET_PIN_LOCK_ACTION_SELECTED";
    private static final String INSTALL_REFERRER = "INSTALL_REFERRER";
    private static final String DEVICE_INFO_SYNCED = "DEVICE_INFO_SYNCED";

    private static final String MEDIA_IMAGES_PREFETCH = "MEDIA_IMAGES_PREFETCH";
    private static final String TRANSACTION_NOTIFY_LIST = "TRANSACTION_NOTIFY_LIST";

    private static final String PASS_CODE = "PASS_CODE";

    private static final String LOAN_RESPONSE = "LOAN_RESPONSE";

    private static final String INSTALL_SOURCE = "INSTALL_SOURCE";

    private static final String APPLICATION_STATE = "APPLICATION_STATE";
    private static final String INTERACTIVE_PATH = "INTERACTIVE_PATH";
    private static final String ADVERTISING_ID = "ADVERTISING_ID";
    private static final String CLIENT_DATA = "CLIENT_DATA";
    private static final String DEVICE_UUID = "DEVICE_UUID";
    private static final String APP_LANGUAGE = "APP_LANGUAGE";

    /**
     * Shared instance; it stays null until init is first called.
     */
    private static StoreManager sStoreManager;

    public StoreManager(final Context pContext) {
        super(pContext);
    }

    /**
     * Builds the instance only on the first call; later calls ignore their context and return the
     * existing one. Being synchronized, concurrent first calls still create exactly one instance.
     */
    public static synchronized StoreManager init(final Context pContext) {
        if (sStoreManager == null) {
            sStoreManager = new StoreManager(pContext);
        }
        return sStoreManager;
    }

    /**
     * Precondition: init must have run first, otherwise this throws IllegalStateException.
     */
    public static synchronized StoreManager getInstance() {
        if (sStoreManager == null) {
            throw new IllegalStateException("StoreManager was not initialized");
        }
        return sStoreManager;
    }

    /**
     * Returns an empty string when no UUID has been stored yet.
     */
    public String getDeviceUUID() {
        return super.getStringPreference(DEVICE_UUID, "");
    }

    public void setDeviceUUID(final String pUuid) {
        super.setStringPreference(DEVICE_UUID, pUuid);
    }

    public String getAdvertisingId() {
        return super.getStringPreference(ADVERTISING_ID, StoreManager.DEFAULT_STRING);
    }

    public void setAdvertisingId(final String pId) {
        super.setStringPreference(ADVERTISING_ID, pId);
    }

    public boolean getDeviceInfoSynced() {
        return super.getBooleanPreference(DEVICE_INFO_SYNCED, false);
    }

    public void setDeviceInfoSynced(final boolean pDeviceInfoSynced) {
        super.setBooleanPreference(DEVICE_INFO_SYNCED, pDeviceInfoSynced);
    }

    /**
     * Clears both places that getCustomer reads from, the JSON entry and the saved Customer
     * object, along with the id, email and phone that setCustomer mirrors into their own keys.
     */
    public void clearCustomer() {
        setStringPreference(CUSTOMER_OBJECT, null, true);
        setCustomerId(null);
        setEmailId(null);
        setPhoneNumber(null);
        setSavedCustomer(null);
    }

    public String getCustomerId() {
        return super.getStringPreference(CUSTOMER_ID, StoreManager.DEFAULT_STRING);
    }

    public void setCustomerId(final String pId) {
        super.setStringPreference(CUSTOMER_ID, pId);
    }

    public String getEmailId() {
        return super.getStringPreference(EMAIL_ID, StoreManager.DEFAULT_STRING);
    }

    public void setEmailId(final String pEmailId) {
        super.setStringPreference(EMAIL_ID, pEmailId);
    }

    public String getPhoneNumber() {
        return super.getStringPreference(PHONE_NUMBER, StoreManager.DEFAULT_STRING);
    }

    public void setPhoneNumber(final String pPhoneNumber) {
        super.setStringPreference(PHONE_NUMBER, pPhoneNumber);
    }

    public Passcode getPasscode() {
        return (Passcode) super.getObjectPreference(PASS_CODE, Passcode.class);
    }

    public void setPasscode(final Passcode pPasscode) {
        super.setObjectPreference(PASS_CODE, pPasscode);
    }

    /**
     * True only when a passcode is stored and its raw value is non-null and non-empty. A stored
     * Passcode whose raw value is "" counts as no PIN.
     */
    public boolean isPinSet() {
        final Passcode passcode = getPasscode();
        return passcode != null && passcode.getRawPasscode() != null && !passcode.getRawPasscode().isEmpty();
    }

    public BasicUserInfo getStoredUser() {
        return (BasicUserInfo) super.getObjectPreference(STORED_USER, BasicUserInfo.class);
    }

    public void setStoredUser(final BasicUserInfo pUserInfo) {
        super.setObjectPreference(STORED_USER, pUserInfo);
    }

    @Deprecated
    public Customer getLockedCustomer() {
        return (Customer) super.getObjectPreference(LOCK_CUSTOMER, Customer.class);
    }

    /**
     * The locked-status flag is written from whether the argument is null before the object is
     * stored. Passing null therefore marks the customer as unlocked.
     */
    public void setLockedCustomer(final Customer pCustomer) {
        setCustomerLockedStatus(pCustomer != null);
        super.setObjectPreference(LOCK_CUSTOMER, pCustomer);
    }

    public Customer getSavedCustomer() {
        return (Customer) super.getObjectPreference(SAVE_CUSTOMER, Customer.class);
    }

    public void setSavedCustomer(final Customer pCustomer) {
        super.setObjectPreference(SAVE_CUSTOMER, pCustomer);
    }

    public LoanApproval getLockedLoanApproval() {
        return (LoanApproval) super.getObjectPreference(LOCK_LOAN_APPROVAL, LoanApproval.class);
    }

    /**
     * As with the customer, a null approval clears the locked flag and a non-null one sets it.
     */
    public void setLockedLoanApproval(final LoanApproval pLoanApproval) {
        setLoanApprovalLockedStatus(pLoanApproval != null);
        super.setObjectPreference(LOCK_LOAN_APPROVAL, pLoanApproval);
    }

    public LoanApproval getSavedLoanApproval() {
        return (LoanApproval) super.getObjectPreference(SAVE_LOAN_APPROVAL, LoanApproval.class);
    }

    public void setSavedLoanApproval(final LoanApproval pLoanApproval) {
        super.setObjectPreference(SAVE_LOAN_APPROVAL, pLoanApproval);
    }

    public BankInfo getLockedBankInfo() {
        return (BankInfo) super.getObjectPreference(LOCK_BANK_INFO, BankInfo.class);
    }

    /**
     * A null argument sets the bank-info locked flag to false; any other value sets it to true.
     */
    public void setLockedBankInfo(final BankInfo pBankInfo) {
        setBankInfoLockedStatus(pBankInfo != null);
        super.setObjectPreference(LOCK_BANK_INFO, pBankInfo);
    }

    public BankInfo getSavedBankInfo() {
        return (BankInfo) super.getObjectPreference(SAVE_BANK_INFO, BankInfo.class);
    }

    public void setSavedBankInfo(final BankInfo pBankInfo) {
        super.setObjectPreference(SAVE_BANK_INFO, pBankInfo);
    }

    public String getDefaultDateFormat() {
        // Returns DEFAULT_DATE_TEMPLATE when no format has been stored.
        return super.getStringPreference(DEFAULT_DATE_FORMAT, StoreManager.DEFAULT_DATE_TEMPLATE);
    }

    public void setDefaultDateFormat(final String pFormat) {
        super.setStringPreference(DEFAULT_DATE_FORMAT, pFormat);
    }

    @Deprecated
    public boolean getCustomerLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_CUSTOMER, false);
    }

    public void setCustomerLockedStatus(final boolean pLockedStatus) {
        super.setBooleanPreference(LOCK_STATUS_CUSTOMER, pLockedStatus);
    }

    public boolean getLoanApprovalLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_LOAN_APPROVAL, false);
    }

    public void setLoanApprovalLockedStatus(final boolean pLockedStatus) {
        super.setBooleanPreference(LOCK_STATUS_LOAN_APPROVAL, pLockedStatus);
    }

    public boolean getBankInfoLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_BANK_INFO, false);
    }

    public void setBankInfoLockedStatus(final boolean pLockedStatus) {
        super.setBooleanPreference(LOCK_STATUS_BANK_INFO, pLockedStatus);
    }

    public String getInstallReferrer() {
        // Unlike most string getters here, this defaults to null, so callers must handle null.
        return super.getStringPreference(INSTALL_REFERRER, null);
    }

    public void setInstallReferrer(final String pInstallReferrer) {
        super.setStringPreference(INSTALL_REFERRER, pInstallReferrer);
    }

    /**
     * Reads back a raw List through the object accessor, so element types are not checked here.
     * The result can be null when nothing is stored.
     */
    public List<String> getDismissedCardsList() {
        return (List) super.getObjectPreference(DISMISSED_CARDS_LIST, List.class);
    }

    public void setDismissedCardsList(final List<String> pList) {
        super.setObjectPreference(DISMISSED_CARDS_LIST, pList);
    }

    /**
     * Empty or null cards are ignored. The method reads, appends and writes back without checking
     * for duplicates, so dismissing the same card twice stores it twice.
     */
    public void setDismissedCard(final String pCard) {
        if (TextUtils.isEmpty(pCard)) {
            return;
        }
        List<String> cardsList = getDismissedCardsList();
        if (cardsList == null) {
            cardsList = new ArrayList<>();
        }
        cardsList.add(pCard);
        setDismissedCardsList(cardsList);
    }

    /**
     * Matches by a case-insensitive linear scan, so a stored "PROMO" matches "promo". Returns
     * false for an empty card or when no list is stored.
     */
    public boolean isDismissedCard(final String pCard) {
        final List<String> dismissedCardsList = getDismissedCardsList();
        if (TextUtils.isEmpty(pCard) || dismissedCardsList == null) {
            return false;
        }

        for (final String s : dismissedCardsList) {
            if (pCard.equalsIgnoreCase(s)) {
                return true;
            }
        }

        return false;
    }

    public String getReferrerCode() {
        return super.getStringPreference(REFERRER_CODE, StoreManager.DEFAULT_STRING);
    }

    public void setReferrerCode(final String pReferrerCode) {
        super.setStringPreference(REFERRER_CODE, pReferrerCode);
    }

    /**
     * Never returns null. When nothing is stored it returns a new ClientData, which is not
     * persisted until setClientData is called.
     */
    public ClientData getClientData() {
        ClientData result = (ClientData) super.getObjectPreference(CLIENT_DATA, ClientData.class);
        if (result == null) {
            result = new ClientData();
        }
        return result;
    }

    public void setClientData(final ClientData pClientData) {
        super.setObjectPreference(CLIENT_DATA, pClientData);
    }

    /**
     * Prefers the JSON stored under CUSTOMER_OBJECT. It falls back to the saved Customer object
     * when that JSON is empty, when parsing yields null, or when parsing throws.
     */
    public Customer getCustomer() {
        Customer result;
        String jsonCustomer = super.getStringPreference(CUSTOMER_OBJECT, null);
        if (TextUtils.isEmpty(jsonCustomer)) {
            result = getInstance().getSavedCustomer();
        } else {
            try {
                // Any exception from parsing is caught below, and the method then returns the
                // saved customer instead of failing.
                result = BaseUtils.parseJson(jsonCustomer, Customer.class);
                if (result == null) {
                    result = getInstance().getSavedCustomer();
                }
            } catch (Exception pE) {
                //If there in problem then return last saved customer
                return getInstance().getSavedCustomer();
            }

        }
        return result;
    }

    /**
     * pCustomer must not be null, because its getters are called in both branches. When
     * serialization yields an empty string, the JSON entry keeps its previous value and a
     * non-fatal exception is sent to Crashlytics.
     */
    public void setCustomer(final Customer pCustomer) {

        final String jsonCustomer = BaseUtils.serializeJson(pCustomer);

        if (TextUtils.isEmpty(jsonCustomer)) {
            //log crashlytics exception
            FirebaseCrashlytics.getInstance().recordException(new Exception(
                    "customer json == null in MTPreferencesManager#setCustomer() for customerId = "
                            + pCustomer.getCustomerId()));
        } else {
            setStringPreference(CUSTOMER_OBJECT, jsonCustomer, true);

        }

        // These mirrored fields and the saved object are updated even when the JSON write was
        // skipped, so clearCustomer resets all of them together.
        setCustomerId(pCustomer.getCustomerId());
        setEmailId(pCustomer.getEmail());
        setPhoneNumber(pCustomer.getPhone());
        setSavedCustomer(pCustomer);

    }


    /**
     * Never returns null when nothing is stored: an empty string gives a new empty list and
     * records a non-fatal exception. Each call also leaves the raw JSON as a Crashlytics log line.
     */
    public ArrayList<CreditLineInfo> getCreditLineInfoList() {
        ArrayList<CreditLineInfo> result;
        String creditLineJson = super.getStringPreference(CREDIT_LINES, "");
        FirebaseCrashlytics.getInstance().log("getCreditLineInfoList:" + creditLineJson);
        if (creditLineJson != null && !creditLineJson.isEmpty()) {
            result = new Gson().fromJson(creditLineJson,
                    new TypeToken<ArrayList<CreditLineInfo>>() {
                    }.getType());
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                    new Exception("Stored CreditLineInfo was null|empty " + creditLineJson));
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Null or empty lists are not written. The previously stored list stays and a non-fatal
     * exception is recorded, so an empty list cannot be saved through this method.
     */
    public void setCreditLineInfoList(final List<CreditLineInfo> pCreditLineList) {
        if ((pCreditLineList != null && !pCreditLineList.isEmpty())) {
            FirebaseCrashlytics.getInstance().log("setCreditLineInfoList size:" + pCreditLineList.size());
            super.setStringPreference(CREDIT_LINES, new Gson().toJson(pCreditLineList));
        } else {
            //Report the attempt to store a null or empty credit line list
            FirebaseCrashlytics.getInstance().recordException(new Exception("setCreditLineInfoList:Tried to set null|empty creditLineInfo" + pCreditLineList));

        }
    }


    /**
     * When nothing is stored, this builds an English default and writes it, so later calls parse
     * the stored JSON instead of creating it again.
     */
    public Language getAppLanguage() {
        Language appLanguage;
        String json = super.getStringPreference(APP_LANGUAGE, StoreManager.DEFAULT_STRING);
        if (!json.isEmpty()) {
            appLanguage = new Gson().fromJson(json,
                    new TypeToken<Language>() {
                    }.getType());
        } else {
            // Nothing stored yet: default to English and persist it
            appLanguage = new Language("en", "English", null);
            setAppLanguage(appLanguage);
        }
        return appLanguage;
    }

    /**
     * A null language is ignored, so the stored language can't be cleared through this method.
     */
    public void setAppLanguage(final Language pAppLanguage) {
        if (pAppLanguage == null) {
            return;
        }
        super.setStringPreference(APP_LANGUAGE, new Gson().toJson(pAppLanguage));
    }

    public String getPreferredLineType() {
        // Defaults to null. setInstallSource also writes this value from the source's preferred
        // product.
        return super.getStringPreference(PREFERRED_LINE_TYPE, null);
    }

    public void setPreferredLineType(String pPreferredLineType) {
        super.setStringPreference(PREFERRED_LINE_TYPE, pPreferredLineType);
    }

    public LoanStatus getPreApprovalStatus() {
        // The stored key is mapped through LoanStatus.forKey. An empty string is passed when no
        // status has been saved.
        return LoanStatus.forKey(getPreApprovalStatusString());
    }

    public String getPreApprovalStatusString() {
        return super.getStringPreference(PRE_APPROVAL_STATUS, StoreManager.DEFAULT_STRING);
    }

    /**
     * Stores the status's key, or null when the status is null. getPreApprovalStatus maps that key
     * back with LoanStatus.forKey.
     */
    public void setPreApprovalStatus(final LoanStatus pLoanStatus) {
        if (pLoanStatus != null) {
            setPreApprovalStatusString(pLoanStatus.getKey());
        } else {
            setPreApprovalStatusString(null);
        }
    }

    public void setPreApprovalStatusString(final String pStatus) {
        super.setStringPreference(PRE_APPROVAL_STATUS, pStatus);
    }

    public LoanStatus getBankersApprovalStatus() {
        LoanStatus loanStatus =
                LoanStatus.forKey(getBankersApprovalStatusString());
        return loanStatus;
    }

    public String getBankersApprovalStatusString() {
        return super.getStringPreference(BANKERS_APPROVAL_STATUS, StoreManager.DEFAULT_STRING);
    }

    public void setBankersApprovalStatusString(final String pStatus) {
        super.setStringPreference(BANKERS_APPROVAL_STATUS, pStatus);
    }

    public LoanStatus getLoanStatus() {
        // Same mapping as the other status getters, applied to the overall loan status key.
        return LoanStatus.forKey(getLoanStatusString());
    }

    public String getLoanStatusString() {
        return super.getStringPreference(LOAN_STATUS, StoreManager.DEFAULT_STRING);
    }

    public void setLoanStatusString(final String pLoanStatus) {
        super.setStringPreference(LOAN_STATUS, pLoanStatus);
    }

    public boolean getPinLockDismissed() {
        return super.getBooleanPreference(PIN_LOCK_DISMISSED, false);
    }

    public void setPinLockDismissed(final boolean pDismissed) {
        super.setBooleanPreference(PIN_LOCK_DISMISSED, pDismissed);
    }

    public boolean getPinLockActionSelected() {
        return super.getBooleanPreference(SET_PIN_LOCK_ACTION_SELECTED, false);
    }

    public void setPinLockActionSelected(final boolean pDismissed) {
        super.setBooleanPreference(SET_PIN_LOCK_ACTION_SELECTED, pDismissed);
    }

    /**
     * True only for APPROVED or SUCCESS. Any other status, including a null from forKey, gives
     * false.
     */
    public boolean isBankerApproved() {
        boolean result = false;
        LoanStatus loanStatus = getInstance().getBankersApprovalStatus();
        if (loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS)) {
            result = true;
        }
        return result;
    }

    public boolean isPreApproved() {
        boolean result = false;
        LoanStatus loanStatus = getInstance().getPreApprovalStatus();
        if (loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS)) {
            result = true;
        }
        return result;
    }

    /**
     * True when the loan status is any of these five: APPROVED, SUCCESS, REJECTED, NO_HIT or
     * TELE_PD_NEGATIVE. Every other status, or null, gives false.
     */
    public boolean isLoanDecisionComplete() {
        boolean result = false;
        LoanStatus loanStatus = getLoanStatus();

        if (loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS ||
                loanStatus == LoanStatus.REJECTED || loanStatus == LoanStatus.NO_HIT ||
                loanStatus == LoanStatus.TELE_PD_NEGATIVE)) {
            result = true;
        }
        return result;
    }

    /**
     * Shares the MEDIA_IMAGES_PREFETCH key that isMediaImagesPreFetched reads.
     */
    public void setMediaFetchStatus(final boolean pMediaFetchStatus) {
        super.setBooleanPreference(MEDIA_IMAGES_PREFETCH, pMediaFetchStatus);
    }

    public void setTransactionNotifyList(final ArrayList<String> pTransactionNotify) {
        // Stored as a Gson JSON array string; getTransactionNotifyList parses it back into an
        // ArrayList.
        super.setStringPreference(TRANSACTION_NOTIFY_LIST, new Gson().toJson(pTransactionNotify));
    }

    /**
     * Returns a new empty list when nothing is stored, so the add and remove helpers can change
     * the result directly.
     */
    public ArrayList<String> getTransactionNotifyList() {
        ArrayList<String> result;
        String transactionNotifyJson = super.getStringPreference(TRANSACTION_NOTIFY_LIST, "");
        if (transactionNotifyJson != null && !transactionNotifyJson.isEmpty()) {
            result = new Gson().fromJson(transactionNotifyJson,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Reads, appends and writes the list back without checking for duplicates, so the same key can
     * appear more than once.
     */
    public void addTransactionNotify(final String pTransactionNotifyKey) {
        ArrayList<String> transactionNotifyList = getTransactionNotifyList();
        transactionNotifyList.add(pTransactionNotifyKey);
        setTransactionNotifyList(transactionNotifyList);
    }

    /**
     * ArrayList.remove(Object) drops only the first matching entry. A missing key leaves the list
     * unchanged, but the list is still written back.
     */
    public void removeTransactionNotify(final String pTransactionNotifyKey) {
        ArrayList<String> transactionNotifyList = getTransactionNotifyList();
        transactionNotifyList.remove(pTransactionNotifyKey);
        setTransactionNotifyList(transactionNotifyList);

    }

    public void removeAllTransactionNotify() {
        // Writes an empty JSON array, so later reads return an empty list.
        setTransactionNotifyList(new ArrayList<String>());
    }


    public ApplicationState getApplicationState() {
        return (ApplicationState) super.getObjectPreference(APPLICATION_STATE, ApplicationState.class);
    }

    /**
     * A null state is ignored, so the stored state cannot be cleared through this setter.
     */
    public void setApplicationState(final ApplicationState pApplicationState) {
        if (pApplicationState != null) {
            super.setObjectPreference(APPLICATION_STATE, pApplicationState);
        }
    }


    /**
     * Returns null when no application state is stored; otherwise returns that state's current
     * partner code.
     */
    public String getApprovedPartner() {
        final ApplicationState applicationState = getApplicationState();
        if (applicationState == null)
            return null;

        return applicationState.getCurrentPartnerCode();
    }

    /**
     * Needs two conditions together: a pre-approval status among the same five statuses as
     * isLoanDecisionComplete, and a stored last-known loan response whose bank statements are
     * waived. With no stored response it returns false.
     */
    public boolean isPreApprovalDecisionComplete() {
        boolean result = false;
        LoanStatus loanStatus = getInstance().getPreApprovalStatus();
        LoanResponse loanResponse = getInstance().getLastKnownLoanResponse();
        if (loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS ||
                loanStatus == LoanStatus.REJECTED || loanStatus == LoanStatus.NO_HIT || loanStatus == LoanStatus.TELE_PD_NEGATIVE) &&
                loanResponse != null && loanResponse.getBankStatementsWaived()) {
            result = true;
        }
        return result;
    }

    /**
     * Starts from the client id in the string resource. When the metadata carries a language id
     * that differs from the app language id, the app language id is appended; for example, base
     * "abc" with metadata "en" and app language "hi" gives "abc_hi".
     */
    public String getCurrentClientId(ConfigurationMetaData pConfigurationMetaData) {
        final String clientId = mContext.getString(R.string.config_fetch_client_id);
        if (pConfigurationMetaData != null && pConfigurationMetaData.getLanguageId() != null &&
                !pConfigurationMetaData.getLanguageId().equals(getInstance().getAppLanguage().getId())) {
            return clientId + "_" + getInstance().getAppLanguage().getId();
        }
        return clientId;
    }


    public LoanResponse getLastKnownLoanResponse() {
        return (LoanResponse) super.getObjectPreference(LOAN_RESPONSE, LoanResponse.class);
    }

    public void setLastKnownLoanResponse(final LoanResponse pLastKnownLoanResponse) {
        super.setObjectPreference(LOAN_RESPONSE, pLastKnownLoanResponse);
    }

    public InstallSource getInstallSource() {
        return (InstallSource) super.getObjectPreference(INSTALL_SOURCE, InstallSource.class);
    }

    /**
     * The source is stored first. A non-null source then copies its preferred product into the
     * preferred line type, while a null source leaves that value as it was.
     */
    public void setInstallSource(final InstallSource pInstallSource) {
        super.setObjectPreference(INSTALL_SOURCE, pInstallSource);
        if (pInstallSource != null) {
            setPreferredLineType(pInstallSource.getPreferredProduct());
        }
    }

    /**
     * Returns a new list, empty when there is no state or no milestones. Changing the returned
     * list does not affect the stored state.
     */
    public ArrayList<String> getQualBlockMilestones() {
        ArrayList<String> qualBlockMilestones = new ArrayList<>();
        ApplicationState applicationState = getInstance().getApplicationState();
        if (applicationState != null && applicationState.getQualBlockMilestones() != null) {
            qualBlockMilestones.addAll(applicationState.getQualBlockMilestones());
        }
        return qualBlockMilestones;
    }

    public boolean hasQualBlockMilestones() {
        List<String> qualBlockMilestones = getQualBlockMilestones();
        // getQualBlockMilestones never returns null, so this comes down to checking that the list
        // is not empty.
        return (qualBlockMilestones != null) && (qualBlockMilestones.size() > 0);
    }

    public PathInfo getInteractivePath() {
        return (PathInfo) super.getObjectPreference(INTERACTIVE_PATH, PathInfo.class);
    }

    public void setInteractivePath(final PathInfo pPathInfo) {
        super.setObjectPreference(INTERACTIVE_PATH, pPathInfo);
    }

    /**
     * Returns false when no application state is stored; otherwise defers to the state's canEsign.
     */
    public boolean canESign() {
        ApplicationState applicationState = getInstance().getApplicationState();

        boolean eSignEnabled = ((applicationState != null) && applicationState.canEsign());

        return eSignEnabled;
    }

    /**
     * Returns false when no application state is stored. Otherwise the answer depends on the
     * active credit line from CreditLineManager.
     */
    public boolean isUserInterested() {
        final ApplicationState applicationState = getInstance().getApplicationState();
        return (applicationState != null && isUserInterested(applicationState));
    }

    /**
     * Looks up the active credit line's type in the state's interest map. It returns true only
     * when that entry equals "yes" ignoring case, and false when the map is null, there is no
     * active line, or its type is missing.
     */
    private boolean isUserInterested(ApplicationState applicationState) {
        if (null == applicationState.getUserInterestStatus()) {
            return false;
        }
        CreditLineInfo creditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
        if (creditLineInfo != null && applicationState.getUserInterestStatus()
                .containsKey(creditLineInfo.getLineType())) {
            return "yes".equalsIgnoreCase(applicationState.getUserInterestStatus()
                    .get(creditLineInfo.getLineType()));
        }
        return false;
    }

    /**
     * Reads the flag written by setMediaFetchStatus; it is false until that setter has stored
     * true.
     */
    public boolean isMediaImagesPreFetched() {
        return super.getBooleanPreference(MEDIA_IMAGES_PREFETCH, false);
    }
}
