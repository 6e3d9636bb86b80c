/*
 * Gives the rest of the app typed read and write access to values kept in the inherited preference
 * store, covering loan application, document, card and prompt state. Each constant names a storage
 * key. Each getter and setter pair either passes that key, with a type or a default, to the
 * BasePreferencesManager methods, or stores a list as a Gson JSON string. Many records have a
 * locked copy and a separately written saved copy, and most locked setters also write a boolean
 * status flag that is true exactly when the object is non-null. Some setters fan out:
 * setLastKnownLoanResponse copies statuses, application state and options out of a loan response,
 * setApplicationState may post a one-time conversion, and several upload and screen-lock setters
 * mirror their value into the stored ClientData. Derived queries such as the permission maps,
 * approval checks and prompt flags read these values back and combine them with the stored
 * application state.
 */
package com.zalridex.belleria.app.manager.preferences;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.applicationstatus.model.ApplicationStatus;
import com.zalridex.belleria.app.features.cards.model.Cards;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.permissions.RequestPermissionFragment;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.features.qual.customerprofile.models.ESignInfo;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.FinanceHistory;
import com.zalridex.belleria.app.features.qual.model.GetMoneyModel;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.IncomeInfo;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.EmailCampaignConfig;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.InstallSource;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.loan.LoanApproval;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;
import com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.store.BasePreferencesManager;
import com.zalridex.belleria.app.libs.base.store.StoreManager;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.ui.PanIncome;
import com.zalridex.belleria.app.model.AnnualGrossIncome;
import com.belleria.models.customerdata.AppPermissionModel;
import com.zalridex.belleria.app.model.ApplicationModel;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.model.CreditProfile;
import com.zalridex.belleria.app.model.CustomerProfile;
import com.zalridex.belleria.app.model.DeviceInfo;
import com.zalridex.belleria.app.model.DisbursalInfo;
import com.zalridex.belleria.app.model.Feature;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.FileMetaDataList;
import com.zalridex.belleria.app.model.FinanceReport;
import com.zalridex.belleria.app.model.FulfillmentModel;
import com.zalridex.belleria.app.model.LoanInsuranceDetails;
import com.zalridex.belleria.app.model.LoanRequest;
import com.zalridex.belleria.app.model.LocationRequest;
import com.belleria.models.oauth.OAuthToken;
import com.zalridex.belleria.app.model.PanCard;
import com.zalridex.belleria.app.model.PayLaterModel;
import com.zalridex.belleria.app.model.PreApprovedOffer;
import com.zalridex.belleria.app.model.Profile;
import com.belleria.models.session.Session;
import com.zalridex.belleria.app.model.SmsConfig;
import com.belleria.models.customerdata.UPIModel;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse;

import dagger.hilt.EntryPoints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * The class keeps no cached copies of stored values, only the singleton reference and the user
 * manager. Every accessor goes to the inherited preference methods on each call, so a getter
 * returns whatever was last written under its key rather than a snapshot taken at construction.
 */
@SuppressWarnings("unused")
public class MTPreferencesManager extends BasePreferencesManager {

    /**
     * Each constant's string value is the key its data is persisted under, so changing a value
     * leaves data already on the device under the old key, where nothing here reads it. Several
     * values differ from their constant names: PREVIOUS_SANCTIONED_LIMIT is stored as
     * PREVIOUS_SANCTIONED_AMOUNT, and the CARDS_ keys for customer info and transactions are
     * stored without that prefix.
     */
    private static final String AIP_SCREEN_VISITED = "AIP_SCREEN_VISITED";
    private static final String QUAL_FLOW = "QUAL_FLOW";
    private static final String APPLICATION_MODEL = "APPLICATION_MODEL";
    private static final String APPLICATION_STATUS = "APPLICATION_STATUS";
    private static final String FULFILLMENT_MODEL = "FULFILLMENT_MODEL";
    /**
     * Records in this block come in sets: the LOCK_STATUS_ key holds a boolean, the LOCK_ key
     * holds the locked object and the SAVE_ key holds a saved copy. The setLockedX methods write
     * the status flag and the locked object together, while the saved copy is written only by its
     * own setter and never changes the flag.
     */
    private static final String LOCK_STATUS_PROFILE = "LOCK_STATUS_PROFILE";
    private static final String LOCK_PROFILE = "LOCK_PROFILE";
    private static final String SAVE_PROFILE = "SAVE_PROFILE";
    private static final String LOCK_STATUS_RESIDENCE = "LOCK_STATUS_RESIDENCE";
    private static final String LOCK_RESIDENCE = "LOCK_RESIDENCE";
    private static final String SAVE_RESIDENCE = "SAVE_RESIDENCE";
    private static final String LOCK_STATUS_BUSINESS_CARD = "LOCK_STATUS_BUSINESS_CARD";
    private static final String LOCK_BUSINESS_CARD = "LOCK_BUSINESS_CARD";
    private static final String SAVE_BUSINESS_CARD = "SAVE_BUSINESS_CARD";
    private static final String LOCK_STATUS_FINANCE_HISTORY = "LOCK_STATUS_FINANCE_HISTORY";
    private static final String LOCK_FINANCE_HISTORY = "LOCK_FINANCE_HISTORY";
    private static final String SAVE_FINANCE_HISTORY = "SAVE_FINANCE_HISTORY";
    private static final String LOCK_STATUS_INCOME = "LOCK_STATUS_INCOME";
    private static final String LOCK_INCOME = "LOCK_INCOME";
    private static final String SAVE_INCOME = "SAVE_INCOME";
    private static final String LOCK_STATUS_BANK_INFO = "LOCK_STATUS_BANK_INFO";
    private static final String LOCK_BANK_INFO = "LOCK_BANK_INFO";
    private static final String SAVE_BANK_INFO = "SAVE_BANK_INFO";
    private static final String LOCK_STATUS_LOAN_APPROVAL = "LOCK_STATUS_LOAN_APPROVAL";
    private static final String LOCK_LOAN_APPROVAL = "LOCK_LOAN_APPROVAL";
    private static final String SAVE_LOAN_APPROVAL = "SAVE_LOAN_APPROVAL";
    private static final String LOCK_STATUS_AADHAAR = "LOCK_STATUS_AADHAAR";
    private static final String LOCK_AADHAAR = "LOCK_AADHAAR";
    private static final String SAVE_AADHAAR = "SAVE_AADHAAR";
    /**
     * Monthly income, annual income, bank detail and PAN card have no SAVE_ key, so only their
     * locked copy and its status flag are kept.
     */
    private static final String LOCK_STATUS_MONTHLY_INCOME = "LOCK_STATUS_MONTHLY_INCOME";
    private static final String LOCK_MONTHLY_INCOME = "LOCK_MONTHLY_INCOME";
    private static final String LOCK_STATUS_ANNUAL_INCOME = "LOCK_STATUS_ANNUAL_INCOME";
    private static final String LOCK_ANNUAL_INCOME = "LOCK_ANNUAL_INCOME";
    private static final String LOCK_STATUS_LOAN_REQUEST = "LOCK_STATUS_LOAN_REQUEST";
    private static final String LOCK_LOAN_REQUEST = "LOCK_LOAN_REQUEST";
    private static final String SAVE_LOAN_REQUEST = "SAVE_LOAN_REQUEST";
    private static final String LOCK_STATUS_BANK_DETAIL = "LOCK_STATUS_BANK_DETAIL";
    private static final String LOCK_BANK_DETAIL = "LOCK_BANK_DETAIL";
    private static final String LOCK_STATUS_CUSTOMER = "LOCK_STATUS_CUSTOMER";
    private static final String LOCK_CUSTOMER = "LOCK_CUSTOMER";
    private static final String SAVE_CUSTOMER = "SAVE_CUSTOMER";
    private static final String LOCK_STATUS_PAN_CARD = "LOCK_STATUS_PAN_CARD";
    private static final String LOCK_PAN_CARD = "LOCK_PAN_CARD";
    /**
     * setLockedBusinessCard rewrites both work address keys each time it runs, so a work address
     * set directly through setLockedWorkAddress lasts only until the next business card is locked.
     */
    private static final String LOCK_WORK_ADDRESS = "LOCK_WORK_ADDRESS";
    private static final String LOCK_STATUS_WORK_ADDRESS = "LOCK_STATUS_WORK_ADDRESS";
    private static final String AADHAAR_SCAN_DIALOG_DISMISSED = "AADHAAR_SCAN_DIALOG_DISMISSED";
    private static final String SMS_TEMPLATE_ETAG = "SMS_TEMPLATE_ETAG";
    private static final String SMS_TEMPLATE_CONFIG = "SMS_TEMPLATE_CONFIG";
    private static final String ESIGN_INFO = "ESIGN_INFO";
    private static final String KFS_INFO = "KFS_INFO";
    private static final String ESIGN_STATUS = "ESIGN_STATUS";
    private static final String IS_SELFIE_AVAILABLE = "IS_SELFIE_AVAILABLE";
    /**
     * Unlike the sets above, nothing in this class writes the residence proof upload status flag
     * when the object is written, so callers set the two separately.
     */
    private static final String LOCK_RESIDENCE_PROOF_DOC_UPLOAD = "LOCK_RESIDENCE_PROOF_DOC_UPLOAD";
    private static final String LOCK_STATUS_RESIDENCE_PROOF_DOC_UPLOAD = "LOCK_STATUS_RESIDENCE_PROOF_DOC_UPLOAD";
    private static final String GRAPH_OPTIONS = "GRAPH_OPTIONS";
    private static final String RESIDENCE_PROOF_DOCUMENTS_UPLOADED = "RESIDENCE_PROOF_DOCUMENTS_UPLOADED";
    private static final String USER_FEEDBACK = "USER_FEEDBACK";
    /**
     * VISITED_LOCATIONS holds a list of location strings. VISITED_LOCATIONS_TIME holds the epoch
     * milliseconds of the last write to that list, and isLastSavedTimeElapsed uses it to throttle
     * additions.
     */
    private static final String RBL_AVAILABLE_BALANCE = "RBL_AVAILABLE_BALANCE";
    private static final String VISITED_LOCATIONS = "VISITED_LOCATIONS";
    private static final String VISITED_LOCATIONS_TIME = "VISITED_LOCATIONS_TIME";
    /**
     * USER_ACTIONS, TRANSACTION_NOTIFY_LIST, CREDIT_LINES, WITHDRAWAL_RESTRICTIONS,
     * ACTIONABLE_LIST, FEATURE_LIST, APP_PERMISSIONS and DEVICE_INFO are stored as Gson JSON
     * strings through the string preference methods, not through the object preference methods.
     */
    private static final String USER_ACTIONS = "USER_ACTIONS";
    private static final String MESSAGE_CONTEXT = "MESSAGE_CONTEXT";
    private static final String INTERACTIVE_PATH = "INTERACTIVE_PATH";
    private static final String SESSION = "SESSION";
    private static final String TRANSACTION_NOTIFY_LIST = "TRANSACTION_NOTIFY_LIST";
    private static final String AVAILABLE_PARTNER_CODES = "AVAILABLE_PARTNER_CODES";
    private static final String APPLICATION_STATE = "APPLICATION_STATE";
    private static final String CREDIT_LINES = "CREDIT_LINES";
    private static final String CREDIT_LINE_OPTIONS = "CREDIT_LINE_OPTIONS";
    private static final String OFFICE_ADDRESS_WAVIER = "OFFICE_ADDRESS_WAVIER";
    private static final String WITHDRAWAL_RESTRICTIONS = "WITHDRAWAL_RESTRICTIONS";
    private static final String KYC_ADDRESS_CONFIRMATION_DIALOG_VIEWED = "KYC_ADDRESS_CONFIRMATION_DIALOG_VIEWED";
    /**
     * CUSTOMER_OBJECT holds the customer as JSON written by AppUtils. getCustomer reads it first
     * and falls back to the SAVE_CUSTOMER copy when it is empty or cannot be parsed.
     */
    private static final String CUSTOMER_OBJECT = "CUSTOMER_OBJECT";
    private static final String EMAIL_ID = "EMAIL_ID";
    private static final String CUSTOMER_ID = "CUSTOMER_ID";
    private static final String RESIDENCE_PROOF_SELECTOR_CHOICE = "RESIDENCE_PROOF_SELECTOR_CHOICE";
    private static final String RESIDENCE_PROOF_DOCUMENT_REJECTED = "RESIDENCE_PROOF_DOCUMENT_REJECTED";
    private static final String LAST_KNOWN_LOCATION = "LAST_KNOWN_LOCATION";
    private static final String SOFT_PULL_COMPLETE = "SOFT_PULL_COMPLETE";
    private static final String SOFT_PULL_REQUIRED = "SOFT_PULL_REQUIRED";
    /**
     * DEFAULT_DATE_FORMAT is the key, and DEFAULT_DATE_TEMPLATE is the public default returned
     * when no format is stored. In SimpleDateFormat the quoted T is a literal and Z prints a
     * numeric zone offset such as +0000.
     */
    private static final String DEFAULT_DATE_FORMAT = "DEFAULT_DATE_FORMAT";
    public static final String DEFAULT_DATE_TEMPLATE = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String LOAN_PRE_APPROVAL_CONVERSION_TRACKED = "LOAN_PRE_APPROVAL_CONVERSION_TRACKED";
    private static final String PRE_APPROVAL_STATUS = "PRE_APPROVAL_STATUS";
    private static final String LOAN_DETAILS_FORM_VISITED = "LOAN_DETAILS_FORM_VISITED";
    private static final String LOAN_PRE_APPROVAL_INITIATED = "LOAN_PRE_APPROVAL_INITIATED";
    private static final String DISBURSAL_INFO = "DISBURSAL_INFO";
    private static final String LOAN_RESTRUCTURE_COMPLETE = "LOAN_RESTRUCTURE_COMPLETE";
    private static final String FINANCE_REPORT = "FINANCE_REPORT";
    private static final String LAST_LIMIT_INCREASE_REMINDER_SHOWN_TIME = "LAST_LIMIT_INCREASE_REMINDER_SHOWN_TIME";
    private static final String LOCKED_SCREENS_LIST = "LOCKED_SCREENS_LIST";
    private static final String RELATIONSHIP_PROOF_REJECTED_REASON = "RELATIONSHIP_PROOF_REJECTED_REASON";
    private static final String RELATIVE_PROOF_REJECTED_REASON = "RELATIVE_PROOF_REJECTED_REASON";
    private static final String PHONE_VERIFICATION_IN_PROCESS = "PHONE_VERIFICATION_IN_PROCESS";
    private static final String PHONE_NUMBER = "PHONE_NUMBER";
    private static final String PENDING_TRANSACTION_TAG = "PENDING_TRANSACTION_TAG";
    private static final String INVITE_CODE_DISMISSED = "INVITE_CODE_DISMISSED";
    private static final String DAYS_REMAINING = "DAYS_REMAINING";
    private static final String PREFERRED_LINE_TYPE_REAPPLY = "PREFERRED_LINE_TYPE_REAPPLY";
    private static final String LOCK_CREDIT_PROFILE = "LOCK_CREDIT_PROFILE";
    private static final String MOENGAGE_REGISTRATION_TYPE = "MOENGAGE_REGISTRATION_TYPE";
    private static final String PROFILE_IMAGE_UPLOADED = "PROFILE_IMAGE_UPLOADED";
    private static final String PROFILE_IMAGE_CHANGED = "PROFILE_IMAGE_CHANGED";
    private static final String ID_PROOF_DOCUMENTS_UPLOADED_TYPE = "ID_PROOF_DOCUMENTS_UPLOADED_TYPE";
    private static final String WORK_EMAIL_DIALOG_DISMISSED = "WORK_EMAIL_DIALOG_DISMISSED";
    private static final String SUBMIT_SMS_DIALOG_SHOW = "SUBMIT_SMS_DIALOG_SHOW";
    private static final String RATING_DIALOG_DISMISSED = "RATING_DIALOG_DISMISSED";
    private static final String BIOMETRICS_ENABLED = "BIOMETRICS_ENABLED";
    private static final String PREVIOUS_SANCTIONED_LIMIT = "PREVIOUS_SANCTIONED_AMOUNT";
    private static final String CAN_REROUTE = "CAN_REROUTE";
    private static final String CARD_INFO_MODEL = "CARD_INFO_MODEL";
    private static final String PAYMENTS_LIST_HEADER_CLOSED = "PAYMENTS_LIST_HEADER_CLOSED";
    private static final String PROFILE_IMAGE_URI = "PROFILE_IMAGE_URI";
    private static final String INSTALL_SOURCE = "INSTALL_SOURCE";
    private static final String INSTALL_REFERRER = "INSTALL_REFERRER";
    private static final String COUNTDOWN_START_TIME = "COUNTDOWN_START_TIME";
    private static final String PIN_LOCK_DISMISSED = "PIN_LOCK_DISMISSED";
    private static final String SET_PIN_LOCK_ACTION_SELECTED = "SET_PIN_LOCK_ACTION_SELECTED";
    private static final String LOCK_USER_PROFILE = "LOCK_USER_PROFILE";
    private static final String SAVE_USER_PROFILE = "SAVE_USER_PROFILE";
    private static final String FIXED_EMI_TUTORIAL = "FIXED_EMI_TUTORIAL";
    private static final String HAS_DONE_IMPS = "HAS_DONE_IMPS";
    private static final String SHOW_CM_ANIMATION = "SHOW_CM_ANIMATION";
    private static final String PROC_FEE = "PROC_FEE";
    private static final String CF_INTENT_REAPPLY = "CF_INTENT_REAPPLY";
    private static final String PROCESSING_FEE = "PROCESSING_FEE";
    private static final String PAY_LATER_MODEL = "PAY_LATER_MODEL";
    private static final String TRANSACTION_LIST_HEADER_CLOSED = "TRANSACTION_LIST_HEADER_CLOSED";
    private static final String CARDS_CUSTOMER_INFO = "CUSTOMER_INFO";
    private static final String CARDS_CARD_INFO = "CARDS_CARD_INFO";
    private static final String CARDS_PENDING_TRANSACTIONS = "PENDING_TRANSACTIONS";
    private static final String CARDS_ALL_TRANSACTIONS = "ALL_TRANSACTIONS";
    private static final String CARDS_ADDRESSES = "ADDRESSES";
    private static final String ID_PROOF_DOCUMENTS_UPLOADED = "ID_PROOF_DOCUMENTS_UPLOADED";
    private static final String CPV_DOCUMENT_REQUIRED = "CPV_DOCUMENT_REQUIRED";
    private static final String ID_PROOF_DOCUMENT_REJECTED = "ID_PROOF_DOCUMENT_REJECTED";
    private static final String ID_PROOF_REJECTED_REASON = "ID_PROOF_REJECTED_REASON";
    private static final String CPV_PROOF_UPLOADED = "CPV_PROOF_UPLOADED";
    private static final String CPV_PROOF_REJECTED = "CPV_PROOF_REJECTED";
    private static final String CPV_PROOF_REJECTED_REASON = "CPV_PROOF_REJECTED_REASON";
    private static final String NET_BANKING_SUBMITTED = "NET_BANKING_SUBMITTED";
    private static final String BENEFICIARY_UPDATE_ALLOWED = "BENEFICIARY_UPDATE_ALLOWED";
    private static final String BANK_FORMALITIES_COMPLETE = "BANK_FORMALITIES_COMPLETE";
    private static final String APPLIED_FOR_AUTOPAY = "APPLIED_FOR_AUTOPAY";
    private static final String RBL_SDK_ENABLED = "RBL_SDK_ENABLED";
    /**
     * Both event lists hold event names that callers record once sent, so a later
     * isAnalyticsUniqueEventSent or isCyveRiaUniqueEventSent check can skip a repeat.
     */
    private static final String ANALYTICS_UNIQUE_EVENTS_SENT = "ANALYTICS_UNIQUE_EVENTS_SENT";
    private static final String CYVERIA_UNIQUE_EVENTS_SENT = "CYVERIA_UNIQUE_EVENTS_SENT";
    private static final String CARD_INFO = "CARD_INFO";
    private static final String IMPS_TRANSACTION = "IMPS_TRANSACTION";
    private static final String LOAN_STATUS = "LOAN_STATUS";
    private static final String BANKERS_APPROVAL_STATUS = "BANKERS_APPROVAL_STATUS";
    private static final String OPTIONAL_PERMISSIONS_ASKED = "OPTIONAL_PERMISSIONS_ASKED";
    private static final String SCREEN_ID_IN_EDIT = "SCREEN_ID_IN_EDIT";
    /**
     * The public empty-string default returned by most string getters when nothing is stored. Some
     * getters here default to null instead, so callers must check which default applies before
     * comparing.
     */
    public static final String DEFAULT_STRING = "";
    private static final String ACTIONABLE_LIST = "ACTIONABLE_LIST";
    private static final String REFERRER_CODE = "REFERRER_CODE";
    /**
     * CLIENT_DATA holds the current ClientData object. CLIENT_DATA_LAST_SYNCED holds a separate
     * JSON string of the last value passed to setLastSyncedClientData, so the two are never
     * updated together by this class.
     */
    private static final String CLIENT_DATA_LAST_SYNCED = "CLIENT_DATA_LAST_SYNCED";
    private static final String CLIENT_DATA = "CLIENT_DATA";
    private static final String CREDIT_VIDYA_REGISTERED = "CREDIT_VIDYA_REGISTERED";
    private static final String PRE_APPROVED_OFFER = "PRE_APPROVED_OFFER";
    private static final String GET_MONEY_MODEL = "GET_MONEY_MODEL";
    private static final String APP_LAUNCH_COUNT = "APP_LAUNCH_COUNT";
    private static final String CAN_REAPPLY = "CAN_REAPPLY";
    private static final String UPLOADED_DOCUMENTS = "UPLOADED_DOCUMENTS";
    private static final String DOCUMENT_IMAGE_URI = "DOCUMENT_IMAGE_URI";
    private static final String DISMISSED_CARDS_LIST = "DISMISSED_CARDS_LIST";
    private static final String PROFILE_IMAGE_UPDATED = "PROFILE_IMAGE_UPDATED";
    private static final String ADVERTISING_ID = "ADVERTISING_ID";
    private static final String ADVERTISING_ID_SYNC = "ADVERTISING_ID_SYNC";
    private static final String EVENTLY_SYNC_TIME = "EVENTLY_SYNC_TIME";
    /**
     * This key is public and its count is stored as a string, not an integer, so any arithmetic on
     * it happens outside these accessors.
     */
    public static final String API_AUTHENTICATION_FAILURE_COUNT = "API_AUTHENTICATION_FAILURE_COUNT";
    private static final String GEO_LOCATION_SYNC_COUNT = "GEO_LOCATION_SYNC_COUNT";
    private static final String KYC_SCREEN_VIEWED = "KYC_SCREEN_VIEWED";
    private static final String LOAN_INSURANCE_DETAILS = "LOAN_INSURANCE_DETAILS";
    private static final String INVITE_CODE = "INVITE_CODE";
    private static final String PENNY_DROP_SUCCEED = "PENNY_DROP_SUCCEED";
    private static final String PAN_AVAILABILITY = "PAN_AVAILABILITY";
    private static final String PAN_IMAGE_URI = "PAN_IMAGE_URI";
    private static final String PAN_IMAGE_URL = "PAN_IMAGE_URL";
    private static final String MOBILE_CHANGE_REQUIRED = "MOBILE_CHANGE_REQUIRED";
    private static final String PASS_CODE = "PASS_CODE";
    private static final String CHECK_KYC_STATUS_UPDATE = "CHECK_KYC_STATUS_UPDATE";
    private static final String SHOW_CREDIT_LINE_CONFIRMATION = "SHOW_CREDIT_LINE_CONFIRMATION";
    private static final String MEDIA_IMAGES_PREFETCH = "MEDIA_IMAGES_PREFETCH";

    private static final String SIGNUP_INVITE_CODE = "SIGNUP_INVITE_CODE";
    private static final String PAN_IMAGE_UPLOADED = "PAN_IMAGE_UPLOADED";
    private static final String PAN_CARD_DOCUMENT_UPLOADED = "PAN_CARD_DOCUMENT_UPLOADED";
    private static final String PAN_CARD_NOT_UPLOADED = "PAN_CARD_NOT_UPLOADED";
    private static final String PAN_REJECTED_REASON = "PAN_REJECTED_REASON";
    private static final String PAN_REJECTED = "PAN_REJECTED";
    private static final String RESIDENCE_PROOF_REJECTED_REASON = "RESIDENCE_PROOF_REJECTED_REASON";
    private static final String PERMISSION_SCREEN_VIEWED = "PERMISSION_SCREEN_VIEWED";
    private static final String SELFIE_UPLOADED = "SELFIE_UPLOADED";
    private static final String SELFIE_REJECTED_REASON = "SELFIE_REJECTED_REASON";
    private static final String SELFIE_REJECTED = "SELFIE_REJECTED";
    private static final String SHOW_PLAY_STORE_PROMPT = "SHOW_PLAY_STORE_PROMPT";
    private static final String DEVICE_INFO = "DEVICE_INFO";
    private static final String LAST_SYNC_DATE = "LAST_SYNC_DATE";
    private static final String LAST_SYNC_SMS_ID = "LAST_SYNC_SMS_ID";
    private static final String APP_PERMISSIONS = "APP_PERMISSIONS";
    private static final String DEVICE_UUID = "DEVICE_UUID";
    private static final String DEVICE_INFO_SYNCED = "DEVICE_INFO_SYNCED";
    private static final String SHOW_RBL_CARD_ENABLE_PROMPT = "SHOW_RBL_CARD_ENABLE_PROMPT";
    /**
     * STORED_USER is written both by setStoredUser and, as a side effect, by setSession.
     */
    private static final String STORED_USER = "STORED_USER";
    private static final String REJECTED_ID_PROOF_DOCUMENT_TYPE = "REJECTED_ID_PROOF_DOCUMENT_TYPE";
    private static final String FEATURE_LIST = "FEATURE_LIST";
    private static final String PREFERRED_LINE_TYPE = "PREFERRED_LINE_TYPE";
    private static final String GET_CASH_SELECTED = "GET_CASH_SELECTED";
    private static final String OAUTH_TOKEN = "OAUTH_TOKEN";
    private static final String CYVERIA_USER_KEY = "CYVERIA_USER_KEY";
    private static final String LAST_CONTACT_SYNC_TIME = "LAST_CONTACT_SYNC_TIME";
    private static final String CURRENT_OBLIGATION = "CURRENT_OBLIGATION";
    private static final String MAX_OBLIGATION = "MAX_OBLIGATION";
    private static final String DOC_UPLOAD_LAST_SELECTED_CITY = "DOC_UPLOAD_LAST_SELECTED_CITY";
    private static final String DOC_UPLOAD_LAST_SELECTED_DOCUMENT = "DOC_UPLOAD_LAST_SELECTED_DOCUMENT";
    private static final String DOC_UPLOAD_LAST_SELECTED_ID_PROOF = "DOC_UPLOAD_LAST_SELECTED_ID_PROOF";
    private static final String KYC_EXPLANATION_SHOWN = "KYC_EXPLANATION_SHOWN";
    private static final String LOAN_APPLICATION_INITIATED = "LOAN_APPLICATION_INITIATED";
    private static final String LOAN_RESPONSE = "LOAN_RESPONSE";
    private static final String LOCK_CUSTOMER_PROFILE = "LOCK_CUSTOMER_PROFILE";
    private static final String LOCK_INCOME_INFO = "LOCK_INCOME_INFO";
    private static final String OTP_PURPOSE = "OTP_PURPOSE";
    private static final String PIN_LOCK_VISIBILITY = "PIN_LOCK_VISIBILITY";
    private static final String POS_ADDITIONAL_DETAILS_SUBMITTED = "POS_ADDITIONAL_DETAILS_SUBMITTED";
    private static final String TELEPD_REJECT_DIALOG_DISMISSED = "TELEPD_REJECT_DIALOG_DISMISSED";
    private static final String UPI_MODEL = "UPI_MODEL";

    /**
     * Only getInstance assigns this field. The constructors do not, so an instance built directly
     * with new is a separate object from the one getInstance hands out, even though both use the
     * same underlying keys.
     */
    private static MTPreferencesManager sMTPreferencesManagerInstance;
    /**
     * Only the two-argument constructor assigns this field. shouldShowPlayStorePrompt,
     * setRatingDialogDismissed, shouldShowESign and shouldPollForESign call methods on it, so they
     * need an instance built with a UserManager.
     */
    private UserManager newUserManager;


    /**
     * Leaves newUserManager null, so an instance made this way must not call the four methods that
     * consult the user manager. The base constructor runs first, then StoreManager is initialised
     * with the same context, then initState, the same order as the other constructor.
     */
    public MTPreferencesManager(Context context) {
        super(context);
        StoreManager.init(context);
        initState();
    }

    /**
     * The first call builds the instance with the UserManager taken from the Hilt AppDependencies
     * entry point for the given context. Every later call returns that cached instance, and its
     * context argument is not used.
     */
    @Deprecated
    public static MTPreferencesManager getInstance(Context context) {
        if (sMTPreferencesManagerInstance == null) {
            AppDependencies appDependencies = EntryPoints.get(context, AppDependencies.class);
            UserManager newUserManager = appDependencies.getUserManager();
            Timber.d("MTPreferencesManager:getInstance:");
            sMTPreferencesManagerInstance = new MTPreferencesManager(context, newUserManager);
        }
        return sMTPreferencesManagerInstance;
    }

    /**
     * The user manager is assigned after initState has run, so initState, including any override
     * of it, sees newUserManager as null.
     */
    public MTPreferencesManager(Context context, UserManager newUserManager) {
        super(context);
        StoreManager.init(context);
        initState();
        this.newUserManager = newUserManager;
    }

    /**
     * Only delegates to the base implementation. Both constructors call it after
     * StoreManager.init, so anything added here can rely on that initialisation having happened.
     */
    @Override
    public void initState() {
        super.initState();
    }

    /**
     * Returns 2 when no flow has been stored yet. Callers therefore see flow 2 on a fresh install
     * until setQualFlow writes another value.
     */
    public int getQualFlow() {
        return getIntegerPreference(QUAL_FLOW, 2);
    }

    public void setQualFlow(int qualFlow) {
        setIntegerPreference(QUAL_FLOW, qualFlow);
    }

    /**
     * Like the other object getters, this casts whatever getObjectPreference returns to the record
     * type. Callers treat a null result as nothing stored, which is also how getClientData and the
     * list getters in this class handle it.
     */
    public ApplicationModel getApplicationModel() {
        return (ApplicationModel) super.getObjectPreference(APPLICATION_MODEL, ApplicationModel.class);
    }

    public void setApplicationModel(ApplicationModel applicationModel) {
        super.setObjectPreference(APPLICATION_MODEL, applicationModel);
    }

    public ApplicationStatus getApplicationStatus() {
        return (ApplicationStatus) super.getObjectPreference(APPLICATION_STATUS, ApplicationStatus.class);
    }

    public void setApplicationStatus(ApplicationStatus applicationStatus) {
        super.setObjectPreference(APPLICATION_STATUS, applicationStatus);
    }

    public FulfillmentModel getFulfillmentModel() {
        return (FulfillmentModel) super.getObjectPreference(FULFILLMENT_MODEL, FulfillmentModel.class);
    }

    public void setFulfillmentModel(FulfillmentModel fulfillmentModel) {
        super.setObjectPreference(FULFILLMENT_MODEL, fulfillmentModel);
    }

    /**
     * Defaults to false, so a profile that was never locked reads as unlocked.
     */
    public boolean getProfileLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_PROFILE, false);
    }


    public void setProfileLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_PROFILE, status);
    }


    public Profile getLockedProfile() {
        return (Profile) super.getObjectPreference(LOCK_PROFILE, Profile.class);
    }

    /**
     * Writes the status flag before the object. Passing null sets the flag to false and stores
     * null, which is how a locked profile is released.
     */
    public void setLockedProfile(Profile profile) {
        setProfileLockedStatus(profile != null);
        super.setObjectPreference(LOCK_PROFILE, profile);
    }

    public Profile getSavedProfile() {
        return (Profile) super.getObjectPreference(SAVE_PROFILE, Profile.class);
    }


    /**
     * The saved copy is independent of the locked one: writing it leaves LOCK_STATUS_PROFILE and
     * LOCK_PROFILE unchanged.
     */
    public void setSavedProfile(Profile profile) {
        super.setObjectPreference(SAVE_PROFILE, profile);
    }

    public MTProfile getSavedUserProfile() {
        return (MTProfile) super.getObjectPreference(SAVE_USER_PROFILE, MTProfile.class);
    }

    /**
     * The last known profile sits under LOCK_USER_PROFILE with no status flag, so null from this
     * getter is the only sign that none was stored.
     */
    public MTProfile getLastKnownProfile() {
        return (MTProfile) super.getObjectPreference(LOCK_USER_PROFILE, MTProfile.class);
    }

    public void setLastKnownProfile(MTProfile profile) {
        super.setObjectPreference(LOCK_USER_PROFILE, profile);
    }

    /**
     * clearSensitiveFields is called on the caller's own instance before it is stored, so whatever
     * it changes is also changed in the object the caller still holds. A null profile is stored as
     * is.
     */
    public void setSavedUserProfile(MTProfile profile) {
        if (profile != null)
            profile.clearSensitiveFields();
        super.setObjectPreference(SAVE_USER_PROFILE, profile);
    }

    public boolean getResidenceLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_RESIDENCE, false);
    }

    public void setResidenceLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_RESIDENCE, status);
    }


    public Home getLockedResidence() {
        return (Home) super.getObjectPreference(LOCK_RESIDENCE, Home.class);
    }

    /**
     * Same pattern as the profile: the residence status becomes home != null, and null clears both
     * the status and the stored home.
     */
    public void setLockedResidence(Home home) {
        setResidenceLockedStatus(home != null);
        super.setObjectPreference(LOCK_RESIDENCE, home);
    }

    public Home getSavedResidence() {
        return (Home) super.getObjectPreference(SAVE_RESIDENCE, Home.class);
    }


    /**
     * Stores the saved residence only. The locked residence and its status flag are unaffected.
     */
    public void setSavedResidence(Home home) {
        super.setObjectPreference(SAVE_RESIDENCE, home);
    }


    public boolean getBusinessCardLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_BUSINESS_CARD, false);
    }


    public void setBusinessCardLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_BUSINESS_CARD, status);
    }


    public BusinessCard getLockedBusinessCard() {
        return (BusinessCard) super.getObjectPreference(LOCK_BUSINESS_CARD, BusinessCard.class);
    }


    /**
     * Besides locking the card, this derives the locked work address from it. For example, a card
     * whose address is non-null and isValid() stores that address with work address status true. A
     * null card, a card without an address, or one whose address is invalid stores a null work
     * address with status false, which replaces any work address locked earlier.
     */
    public void setLockedBusinessCard(BusinessCard businessCard) {
        setBusinessCardLockedStatus(businessCard != null);
        super.setObjectPreference(LOCK_BUSINESS_CARD, businessCard);

        if (businessCard != null && businessCard.getAddress() != null && businessCard.getAddress().isValid()) {
            setLockedWorkAddress(businessCard.getAddress());
        } else {
            setLockedWorkAddress(null);
        }
    }

    public BusinessCard getSavedBusinessCard() {
        return (BusinessCard) super.getObjectPreference(SAVE_BUSINESS_CARD, BusinessCard.class);
    }


    /**
     * Stores the saved card only. Unlike setLockedBusinessCard, this never touches the work
     * address keys.
     */
    public void setSavedBusinessCard(BusinessCard businessCard) {
        super.setObjectPreference(SAVE_BUSINESS_CARD, businessCard);
    }

    public boolean getFinanceHistoryLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_FINANCE_HISTORY, false);
    }


    public void setFinanceHistoryLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_FINANCE_HISTORY, status);
    }


    public FinanceHistory getLockedFinanceHistory() {
        return (FinanceHistory) super.getObjectPreference(LOCK_FINANCE_HISTORY, FinanceHistory.class);
    }


    /**
     * The finance history status flag becomes true only for a non-null history, and null unlocks
     * it.
     */
    public void setLockedFinanceHistory(FinanceHistory financeHistory) {
        setFinanceHistoryLockedStatus(financeHistory != null);
        super.setObjectPreference(LOCK_FINANCE_HISTORY, financeHistory);
    }

    public FinanceHistory getSavedFinanceHistory() {
        return (FinanceHistory) super.getObjectPreference(SAVE_FINANCE_HISTORY, FinanceHistory.class);
    }


    public void setSavedFinanceHistory(FinanceHistory financeHistory) {
        super.setObjectPreference(SAVE_FINANCE_HISTORY, financeHistory);
    }


    public boolean getIncomeLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_INCOME, false);
    }


    public void setIncomeLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_INCOME, status);
    }

    /**
     * The locked income is a PanIncome stored under LOCK_INCOME. It is unrelated to the IncomeInfo
     * kept under LOCK_INCOME_INFO below.
     */
    public PanIncome getLockedIncome() {
        return (PanIncome) super.getObjectPreference(LOCK_INCOME, PanIncome.class);
    }


    public void setLockedIncome(PanIncome panIncome) {
        setIncomeLockedStatus(panIncome != null);
        super.setObjectPreference(LOCK_INCOME, panIncome);
    }

    public PanIncome getSavedIncome() {
        return (PanIncome) super.getObjectPreference(SAVE_INCOME, PanIncome.class);
    }

    public void setSavedIncome(PanIncome panIncome) {
        super.setObjectPreference(SAVE_INCOME, panIncome);
    }

    public IncomeInfo getLockedIncomeInfo() {
        return (IncomeInfo) super.getObjectPreference(LOCK_INCOME_INFO, IncomeInfo.class);
    }

    /**
     * Writes no status flag, so getIncomeLockedStatus reflects only setLockedIncome and not this
     * IncomeInfo.
     */
    public void setLockedIncomeInfo(IncomeInfo incomeInfo) {
        super.setObjectPreference(LOCK_INCOME_INFO, incomeInfo);
    }


    public boolean getBankInfoLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_BANK_INFO, false);
    }


    public void setBankInfoLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_BANK_INFO, status);
    }


    public BankInfo getLockedBankInfo() {
        return (BankInfo) super.getObjectPreference(LOCK_BANK_INFO, BankInfo.class);
    }


    /**
     * The bank info flag and object are written together, and passing null clears both. The saved
     * bank info is kept under its own key.
     */
    public void setLockedBankInfo(BankInfo bankInfo) {
        setBankInfoLockedStatus(bankInfo != null);
        super.setObjectPreference(LOCK_BANK_INFO, bankInfo);
    }

    public BankInfo getSavedBankInfo() {
        return (BankInfo) super.getObjectPreference(SAVE_BANK_INFO, BankInfo.class);
    }

    public void setSavedBankInfo(BankInfo bankInfo) {
        super.setObjectPreference(SAVE_BANK_INFO, bankInfo);
    }

    public boolean getLoanApprovalLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_LOAN_APPROVAL, false);
    }

    public void setLoanApprovalLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_LOAN_APPROVAL, status);
    }

    public LoanApproval getLockedLoanApproval() {
        return (LoanApproval) super.getObjectPreference(LOCK_LOAN_APPROVAL, LoanApproval.class);
    }


    /**
     * The loan approval status flag follows the argument's nullness, and the saved approval under
     * SAVE_LOAN_APPROVAL is left as it was.
     */
    public void setLockedLoanApproval(LoanApproval loanApproval) {
        setLoanApprovalLockedStatus(loanApproval != null);
        super.setObjectPreference(LOCK_LOAN_APPROVAL, loanApproval);
    }

    public LoanApproval getSavedLoanApproval() {
        return (LoanApproval) super.getObjectPreference(SAVE_LOAN_APPROVAL, LoanApproval.class);
    }

    public void setSavedLoanApproval(LoanApproval loanApproval) {
        super.setObjectPreference(SAVE_LOAN_APPROVAL, loanApproval);
    }

    public boolean getAadhaarLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_AADHAAR, false);
    }


    public void setAadhaarLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_AADHAAR, status);
    }


    public AadhaarCard getLockedAadhaarCard() {
        return (AadhaarCard) super.getObjectPreference(LOCK_AADHAAR, AadhaarCard.class);
    }


    /**
     * The Aadhaar status flag is true exactly when a card is passed. getAadhaarStatus reads this
     * locked card, not the saved one.
     */
    public void setLockedAadhaarCard(AadhaarCard aadhaarCard) {
        setAadhaarLockedStatus(aadhaarCard != null);
        super.setObjectPreference(LOCK_AADHAAR, aadhaarCard);
    }

    /**
     * Returns null both when no card is locked and when the locked card carries a null status, so
     * callers cannot tell those two cases apart from the result alone.
     */
    public String getAadhaarStatus() {
        AadhaarCard lockedAadhaarCard = getLockedAadhaarCard();
        if (lockedAadhaarCard != null) {
            return lockedAadhaarCard.getStatus();
        }
        return null;
    }

    public AadhaarCard getSavedAadhaarCard() {
        return (AadhaarCard) super.getObjectPreference(SAVE_AADHAAR, AadhaarCard.class);
    }

    public void setSavedAadhaarCard(AadhaarCard aadhaarCard) {
        super.setObjectPreference(SAVE_AADHAAR, aadhaarCard);
    }


    public boolean getMonthlyIncomeLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_MONTHLY_INCOME, false);
    }


    public void setMonthlyIncomeLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_MONTHLY_INCOME, status);
    }


    public MonthlyGrossIncome getLockedMonthlyIncome() {
        return (MonthlyGrossIncome) super.getObjectPreference(LOCK_MONTHLY_INCOME, MonthlyGrossIncome.class);
    }


    /**
     * Monthly income has only a locked copy. Null clears the object and sets its status flag to
     * false.
     */
    public void setLockedMonthlyIncome(MonthlyGrossIncome monthlyGrossIncome) {
        setMonthlyIncomeLockedStatus(monthlyGrossIncome != null);
        super.setObjectPreference(LOCK_MONTHLY_INCOME, monthlyGrossIncome);
    }


    public boolean getAnnualIncomeLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_ANNUAL_INCOME, false);
    }


    public void setAnnualIncomeLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_ANNUAL_INCOME, status);
    }


    public AnnualGrossIncome getLockedAnnualIncome() {
        return (AnnualGrossIncome) super.getObjectPreference(LOCK_ANNUAL_INCOME, AnnualGrossIncome.class);
    }


    /**
     * Annual income follows the same rule as monthly income: the flag is the argument's nullness
     * and there is no saved copy.
     */
    public void setLockedAnnualIncome(AnnualGrossIncome annualGrossIncome) {
        setAnnualIncomeLockedStatus(annualGrossIncome != null);
        super.setObjectPreference(LOCK_ANNUAL_INCOME, annualGrossIncome);
    }

    public boolean getLoanRequestLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_LOAN_REQUEST, false);
    }


    public void setLoanRequestLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_LOAN_REQUEST, status);
    }


    public LoanRequest getLockedLoanRequest() {
        return (LoanRequest) super.getObjectPreference(LOCK_LOAN_REQUEST, LoanRequest.class);
    }


    /**
     * The loan request status flag follows the argument, and the saved request under
     * SAVE_LOAN_REQUEST is written only by setSavedLoanRequest.
     */
    public void setLockedLoanRequest(LoanRequest loanRequest) {
        setLoanRequestLockedStatus(loanRequest != null);
        super.setObjectPreference(LOCK_LOAN_REQUEST, loanRequest);
    }

    public LoanRequest getSavedLoanRequest() {
        return (LoanRequest) super.getObjectPreference(SAVE_LOAN_REQUEST, LoanRequest.class);
    }


    public void setSavedLoanRequest(LoanRequest loanRequest) {
        super.setObjectPreference(SAVE_LOAN_REQUEST, loanRequest);
    }

    public boolean getBankDetailLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_BANK_DETAIL, false);
    }


    public void setBankDetailLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_BANK_DETAIL, status);
    }


    public BankDetail getLockedBankDetail() {
        return (BankDetail) super.getObjectPreference(LOCK_BANK_DETAIL, BankDetail.class);
    }


    /**
     * Bank detail has only a locked copy plus its flag, so null removes the only stored copy.
     */
    public void setLockedBankDetail(BankDetail bankDetail) {
        setBankDetailLockedStatus(bankDetail != null);
        super.setObjectPreference(LOCK_BANK_DETAIL, bankDetail);
    }

    /**
     * The getter is deprecated, but setLockedCustomer still keeps this flag in step with
     * LOCK_CUSTOMER.
     */
    @Deprecated
    public boolean getCustomerLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_CUSTOMER, false);
    }

    public void setCustomerLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_CUSTOMER, status);
    }


    @Deprecated
    public Customer getLockedCustomer() {
        return (Customer) super.getObjectPreference(LOCK_CUSTOMER, Customer.class);
    }


    /**
     * This writes LOCK_CUSTOMER, which setCustomer never touches. setCustomer writes
     * CUSTOMER_OBJECT and SAVE_CUSTOMER, so the locked customer can differ from the one
     * getCustomer returns.
     */
    public void setLockedCustomer(Customer customer) {
        setCustomerLockedStatus(customer != null);
        super.setObjectPreference(LOCK_CUSTOMER, customer);
    }

    public Customer getSavedCustomer() {
        return (Customer) super.getObjectPreference(SAVE_CUSTOMER, Customer.class);
    }

    public void setSavedCustomer(Customer savedCustomer) {
        super.setObjectPreference(SAVE_CUSTOMER, savedCustomer);
    }

    public boolean getPanCardLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_PAN_CARD, false);
    }


    public void setPanCardLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_PAN_CARD, status);
    }


    public PanCard getLockedPanCard() {
        return (PanCard) super.getObjectPreference(LOCK_PAN_CARD, PanCard.class);
    }


    /**
     * The PAN card flag becomes false and the card null when null is passed. No saved PAN card
     * exists to fall back to.
     */
    public void setLockedPanCard(PanCard panCard) {
        setPanCardLockedStatus(panCard != null);
        super.setObjectPreference(LOCK_PAN_CARD, panCard);
    }

    public Address getLockedWorkAddress() {

        return (Address) super.getObjectPreference(LOCK_WORK_ADDRESS, Address.class);
    }

    /**
     * Keeps the work address flag equal to address != null. setLockedBusinessCard calls this too,
     * so a later business card lock overwrites what is set here.
     */
    public void setLockedWorkAddress(Address address) {
        setWorkAddressLockedStatus(address != null);
        super.setObjectPreference(LOCK_WORK_ADDRESS, address);
    }

    public boolean getWorkAddressLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_WORK_ADDRESS, false);
    }

    public void setWorkAddressLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_WORK_ADDRESS, status);
    }

    public FileMetaData getLockedResidenceProofDocumentUpload() {
        return (FileMetaData) super.getObjectPreference(LOCK_RESIDENCE_PROOF_DOC_UPLOAD, FileMetaData.class);
    }

    /**
     * Stores only the metadata. getResidenceProofDocumentUploadLockedStatus stays whatever
     * setResidenceProofDocumentUploadLockedStatus last wrote.
     */
    public void setLockedResidenceProofDocumentUpload(FileMetaData fileMetaData) {
        super.setObjectPreference(LOCK_RESIDENCE_PROOF_DOC_UPLOAD, fileMetaData);
    }

    public boolean getResidenceProofDocumentUploadLockedStatus() {
        return super.getBooleanPreference(LOCK_STATUS_RESIDENCE_PROOF_DOC_UPLOAD, false);
    }

    public void setResidenceProofDocumentUploadLockedStatus(boolean status) {
        super.setBooleanPreference(LOCK_STATUS_RESIDENCE_PROOF_DOC_UPLOAD, status);
    }


    public boolean getAadhaarScanDialogDismissed() {
        return super.getBooleanPreference(AADHAAR_SCAN_DIALOG_DISMISSED, false);
    }


    public void setAadhaarScanDialogDismissed(boolean dismissed) {
        super.setBooleanPreference(AADHAAR_SCAN_DIALOG_DISMISSED, dismissed);
    }


    /**
     * Defaults to null rather than the empty string, so a missing etag is told apart by a null
     * check.
     */
    public String getSmsTemplateEtag() {
        return super.getStringPreference(SMS_TEMPLATE_ETAG, null);
    }

    public void setSmsTemplateEtag(String data) {
        super.setStringPreference(SMS_TEMPLATE_ETAG, data);
    }

    /**
     * Derived from the stored SMS template config rather than from a key of its own. It is null
     * when no config is stored or the config has no version.
     */
    public String getSmsTemplateVersion() {
        SmsConfig smsConfig = getSmsTemplateConfig();
        if (smsConfig != null)
            return smsConfig.getVersion();
        else
            return null;
    }

    public SmsConfig getSmsTemplateConfig() {
        return (SmsConfig) super.getObjectPreference(SMS_TEMPLATE_CONFIG, SmsConfig.class);
    }

    public void setSmsTemplateConfig(SmsConfig smsTemplateConfig) {
        super.setObjectPreference(SMS_TEMPLATE_CONFIG, smsTemplateConfig);
    }

    public ESignInfo getESignInfo() {
        return (ESignInfo) super.getObjectPreference(ESIGN_INFO, ESignInfo.class);
    }


    public void setESignInfo(ESignInfo eSignInfo) {
        super.setObjectPreference(ESIGN_INFO, eSignInfo);
    }

    /**
     * Defaults to the empty string. shouldPollForESign treats only the exact value "WAITING" as
     * pending.
     */
    public String getESignStatus() {
        return super.getStringPreference(ESIGN_STATUS, DEFAULT_STRING);
    }

    public void setESignStatus(String status) {
        super.setStringPreference(ESIGN_STATUS, status);
    }

    /**
     * The KFS info uses the same ESignInfo type as the e-sign info but is stored under its own
     * key, so the two are written and read independently.
     */
    public ESignInfo getKfsInfo() {
        return (ESignInfo) super.getObjectPreference(KFS_INFO, ESignInfo.class);
    }

    public void setKfsInfo(ESignInfo eSignInfo) {
        super.setObjectPreference(KFS_INFO, eSignInfo);
    }

    public boolean getSelfieAvailable() {
        return super.getBooleanPreference(IS_SELFIE_AVAILABLE, false);
    }

    public void setSelfieAvailable(boolean available) {
        super.setBooleanPreference(IS_SELFIE_AVAILABLE, available);
    }

    /**
     * The graph options object is stored whole under GRAPH_OPTIONS, and null comes back when none
     * has been saved.
     */
    public GraphOptions getGraphOptions() {
        return (GraphOptions) super.getObjectPreference(GRAPH_OPTIONS, GraphOptions.class);
    }

    public void setGraphOptions(GraphOptions graphOptions) {
        super.setObjectPreference(GRAPH_OPTIONS, graphOptions);
    }

    public UserFeedback getUserFeedback() {
        return (UserFeedback) super.getObjectPreference(USER_FEEDBACK, UserFeedback.class);
    }

    public void setUserFeedback(UserFeedback userFeedback) {
        super.setObjectPreference(USER_FEEDBACK, userFeedback);
    }

    /**
     * With nothing stored, this parses the empty-string default, so it returns an empty Uri rather
     * than null, and callers must check its content rather than null.
     */
    public Uri getPanImageUri() {
        return Uri.parse(super.getStringPreference(PAN_IMAGE_URI, DEFAULT_STRING));
    }

    /**
     * A null Uri is ignored and the previous value stays, so this setter cannot clear the stored
     * PAN image.
     */
    public void setPanImageUri(Uri uri) {
        if (uri == null)
            return;
        super.setStringPreference(PAN_IMAGE_URI, uri.toString());
    }

    /**
     * The remote URL is kept as a plain string under its own key and defaults to null, separate
     * from the local Uri above.
     */
    public String getPanImageUrl() {
        return super.getStringPreference(PAN_IMAGE_URL, null);
    }

    public void setPanImageUrl(String url) {
        super.setStringPreference(PAN_IMAGE_URL, url);
    }

    public Uri getProfileImageUri() {
        return Uri.parse(super.getStringPreference(PROFILE_IMAGE_URI, DEFAULT_STRING));
    }

    /**
     * As with the PAN image, null is ignored, so the stored profile image Uri can only be
     * replaced, never cleared here.
     */
    public void setProfileImageUri(Uri uri) {
        if (uri == null)
            return;
        super.setStringPreference(PROFILE_IMAGE_URI, uri.toString());
    }

    public boolean getPanRejected() {
        return super.getBooleanPreference(PAN_REJECTED, false);
    }

    public void setPanRejected(boolean rejected) {
        super.setBooleanPreference(PAN_REJECTED, rejected);
    }

    public String getPanRejectedReason() {
        return super.getStringPreference(PAN_REJECTED_REASON, DEFAULT_STRING);
    }

    public void setPanRejectedReason(String reason) {
        super.setStringPreference(PAN_REJECTED_REASON, reason);
    }

    public boolean getPanCardDocumentUploaded() {
        return super.getBooleanPreference(PAN_CARD_DOCUMENT_UPLOADED, false);
    }

    public void setPanCardDocumentUploaded(boolean uploaded) {
        super.setBooleanPreference(PAN_CARD_DOCUMENT_UPLOADED, uploaded);
    }

    public boolean getPanImageUploaded() {
        return super.getBooleanPreference(PAN_IMAGE_UPLOADED, false);
    }

    public void setPanImageUploaded(boolean uploaded) {
        super.setBooleanPreference(PAN_IMAGE_UPLOADED, uploaded);
    }

    // Reads the flag despite its name
    public boolean setPanCardNotUploaded() {
        return super.getBooleanPreference(PAN_CARD_NOT_UPLOADED, false);
    }

    public void setPanCardNotUploaded(boolean val) {
        super.setBooleanPreference(PAN_CARD_NOT_UPLOADED, val);
    }

    public boolean getResidenceProofDocumentsUploaded() {
        return super.getBooleanPreference(RESIDENCE_PROOF_DOCUMENTS_UPLOADED, false);
    }

    /**
     * Also mirrors the flag into ClientData by reading the stored object, which is a new one if
     * none exists, setting the field and writing the whole object back. Any other ClientData
     * change made between the read and the write would be overwritten.
     */
    public void setResidenceProofDocumentsUploaded(boolean uploaded) {
        super.setBooleanPreference(RESIDENCE_PROOF_DOCUMENTS_UPLOADED, uploaded);

        ClientData clientData = getClientData();
        clientData.setResidenceProofDocumentsUploaded(uploaded);
        setClientData(clientData);
    }

    /**
     * The setter and getResidenceProofDocumentRejected share RESIDENCE_PROOF_DOCUMENT_REJECTED
     * even though their names differ.
     */
    public void setResidenceProofRejected(boolean rejected) {
        super.setBooleanPreference(RESIDENCE_PROOF_DOCUMENT_REJECTED, rejected);
    }

    public boolean getResidenceProofDocumentRejected() {
        return super.getBooleanPreference(RESIDENCE_PROOF_DOCUMENT_REJECTED, false);
    }

    public String getResidenceProofRejectedReason() {
        return super.getStringPreference(RESIDENCE_PROOF_REJECTED_REASON, DEFAULT_STRING);
    }

    public void setResidenceProofRejectedReason(String reason) {
        super.setStringPreference(RESIDENCE_PROOF_REJECTED_REASON, reason);
    }

    /**
     * Returns the empty string when no rejected type is stored, and the same default applies to
     * the uploaded type below.
     */
    public String getRejectedIdProofDocumentType() {
        return super.getStringPreference(REJECTED_ID_PROOF_DOCUMENT_TYPE, DEFAULT_STRING);
    }

    public void setRejectedIdProofDocumentType(String rejectedIdProofDocumentType) {
        super.setStringPreference(REJECTED_ID_PROOF_DOCUMENT_TYPE, rejectedIdProofDocumentType);
    }

    public String getUploadedIdProofDocumentsType() {
        return super.getStringPreference(ID_PROOF_DOCUMENTS_UPLOADED_TYPE, DEFAULT_STRING);
    }

    public void setUploadedIdProofDocumentsType(String uploadedDocumentsType) {
        super.setStringPreference(ID_PROOF_DOCUMENTS_UPLOADED_TYPE, uploadedDocumentsType);
    }

    public String getRelationProofRejectedReason() {
        return super.getStringPreference(RELATIONSHIP_PROOF_REJECTED_REASON, DEFAULT_STRING);
    }

    public void setRelationProofRejectedReason(String reason) {
        super.setStringPreference(RELATIONSHIP_PROOF_REJECTED_REASON, reason);
    }

    public String getRelativeProofRejectedReason() {
        return super.getStringPreference(RELATIVE_PROOF_REJECTED_REASON, DEFAULT_STRING);
    }

    public void setRelativeProofRejectedReason(String reason) {
        super.setStringPreference(RELATIVE_PROOF_REJECTED_REASON, reason);
    }

    /**
     * Defaults to false, so the check reads as not succeeded until a success is written.
     */
    public boolean isPennyDropSucceed() {
        return super.getBooleanPreference(PENNY_DROP_SUCCEED, false);
    }

    public void setPennyDropSucceed(boolean succeed) {
        super.setBooleanPreference(PENNY_DROP_SUCCEED, succeed);
    }

    public boolean getPanAvailability() {
        return super.getBooleanPreference(PAN_AVAILABILITY, false);
    }

    public void setPanAvailability(boolean available) {
        super.setBooleanPreference(PAN_AVAILABILITY, available);
    }

    public boolean getSelfieUploaded() {
        return super.getBooleanPreference(SELFIE_UPLOADED, false);
    }

    public void setSelfieUploaded(boolean uploaded) {
        super.setBooleanPreference(SELFIE_UPLOADED, uploaded);
    }

    public String getSelfieRejectedReason() {
        return super.getStringPreference(SELFIE_REJECTED_REASON, DEFAULT_STRING);
    }

    public void setSelfieRejectedReason(String reason) {
        super.setStringPreference(SELFIE_REJECTED_REASON, reason);
    }

    public boolean getSelfieRejected() {
        return super.getBooleanPreference(SELFIE_REJECTED, false);
    }

    public void setSelfieRejected(boolean rejected) {
        super.setBooleanPreference(SELFIE_REJECTED, rejected);
    }

    public FileMetaDataList getUploadedDocuments() {
        return (FileMetaDataList) super.getObjectPreference(UPLOADED_DOCUMENTS, FileMetaDataList.class);
    }

    public void setUploadedDocuments(FileMetaDataList uploadedDocuments) {
        super.setObjectPreference(UPLOADED_DOCUMENTS, uploadedDocuments);
    }

    /**
     * When nothing is stored, or the stored list's hasUploadedDocuments() is false, a fresh list
     * is started, so any such stored list is discarded before the document is added. Otherwise the
     * document is appended to the stored list and the whole list is written back.
     */
    public void addUploadedDocument(FileMetaData document) {
        FileMetaDataList uploadedDocuments = getUploadedDocuments();
        if (uploadedDocuments == null || !uploadedDocuments.hasUploadedDocuments())
            uploadedDocuments = new FileMetaDataList();
        uploadedDocuments.addDocument(document);
        super.setObjectPreference(UPLOADED_DOCUMENTS, uploadedDocuments);
    }

    /**
     * These three last-selected values default to null, so null means the user has made no
     * selection yet.
     */
    public String getDocUploadLastSelectedCity() {
        return super.getStringPreference(DOC_UPLOAD_LAST_SELECTED_CITY, null);
    }

    public void setDocUploadLastSelectedCity(String city) {
        super.setStringPreference(DOC_UPLOAD_LAST_SELECTED_CITY, city);
    }

    public String getDocUploadLastSelectedDocument() {
        return super.getStringPreference(DOC_UPLOAD_LAST_SELECTED_DOCUMENT, null);
    }

    public void setDocUploadLastSelectedDocument(String document) {
        super.setStringPreference(DOC_UPLOAD_LAST_SELECTED_DOCUMENT, document);
    }

    public String getDocUploadLastSelectedIdProof() {
        return super.getStringPreference(DOC_UPLOAD_LAST_SELECTED_ID_PROOF, null);
    }

    public void setDocUploadLastSelectedIdProof(String idProof) {
        super.setStringPreference(DOC_UPLOAD_LAST_SELECTED_ID_PROOF, idProof);
    }

    /**
     * Writing this flag replaces the computed default in shouldShowPlayStorePrompt for good,
     * whether true or false.
     */
    public void setShouldShowPlayStorePrompt(boolean show) {
        super.setBooleanPreference(SHOW_PLAY_STORE_PROMPT, show);
    }

    /**
     * The stored flag wins once written. Until then the default is computed on every call: a user
     * info must exist, the rating dialog must not be dismissed, and a "line_issued_feedback"
     * actionable must be present. Java evaluates that default even when a stored value exists, so
     * newUserManager must be set either way.
     */
    public boolean shouldShowPlayStorePrompt() {
        return super.getBooleanPreference(SHOW_PLAY_STORE_PROMPT, newUserManager.getUserInfo() != null && !getRatingDialogDismissed() && ActionCenterUtils.isActionablePresent("line_issued_feedback"));
    }

    /**
     * Until setShouldShowRBLEnableCardPrompt writes a value, the prompt defaults to true only when
     * an application state exists, its line is issued, no IMPS has been done and the RBL partner
     * condition holds. getApplicationState is read twice, once for the null check and once for
     * isLineIssued.
     */
    public boolean shouldShowRBLEnableCardPrompt() {
        return super.getBooleanPreference(SHOW_RBL_CARD_ENABLE_PROMPT, getApplicationState() != null && getApplicationState().isLineIssued() && !hasDoneImps() && PartnerSpecific.condition(BelleRiaPartner.RBL));
    }

    public void setShouldShowRBLEnableCardPrompt(boolean show) {
        super.setBooleanPreference(SHOW_RBL_CARD_ENABLE_PROMPT, show);
    }

    /**
     * With nothing stored, this returns a new DeviceInfo rather than null. If setDeviceInfo was
     * given null, Gson wrote the text "null", which it parses back to null, so null is still
     * possible.
     */
    public DeviceInfo getDeviceInfo() {
        String json = super.getStringPreference(DEVICE_INFO, DEFAULT_STRING);
        if (json != null && !json.isEmpty())
            return new Gson().fromJson(json, new TypeToken<DeviceInfo>() {
            }.getType());
        else
            return new DeviceInfo();
    }

    /**
     * Stored as a Gson string, not via setObjectPreference, so getDeviceInfo must parse it with
     * the same Gson type.
     */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        super.setStringPreference(DEVICE_INFO, new Gson().toJson(deviceInfo));
    }

    public String getDeviceUUID() {
        return super.getStringPreference(DEVICE_UUID, DEFAULT_STRING);
    }

    public void setDeviceUUID(String uuid) {
        super.setStringPreference(DEVICE_UUID, uuid);
    }

    public boolean getDeviceInfoSynced() {
        return super.getBooleanPreference(DEVICE_INFO_SYNCED, false);
    }

    public void setDeviceInfoSynced(boolean synced) {
        super.setBooleanPreference(DEVICE_INFO_SYNCED, synced);
    }

    /**
     * Builds a name-to-type map from the stored permission list, keeping only permissions that
     * apply at the current application state and that RequestPermissionFragment knows.
     */
    public Map<String, String> getAppPermissions() {
        Map<String, String> appPermissions = new HashMap<>();

        ApplicationState appState = getApplicationState();
        String json = super.getStringPreference(APP_PERMISSIONS, DEFAULT_STRING);
        // Gson returns null for the empty-string default, so a device with no stored permissions
        // skips the loop and gets an empty map.
        ArrayList<AppPermissionModel> appPermissionModels = new Gson().fromJson(json, new TypeToken<ArrayList<AppPermissionModel>>() {
        }.getType());

        if (appPermissionModels != null) {
            for (AppPermissionModel permissionModel : appPermissionModels) {
                // Each model's min and max bound the application states it applies to. The stored
                // application state is dereferenced here without a null check, so it must exist
                // whenever the stored list is non-empty.
                if (appState.isApplicationStateBetween(permissionModel.getMin(), permissionModel.getMax())) {

                    // Names outside RequestPermissionFragment.sPermissions are dropped even if the
                    // range matches.
                    if (RequestPermissionFragment.sPermissions.contains(permissionModel.getName())) {
                        // If two matching models share a name, the later one's type overwrites the
                        // earlier one in the map.
                        appPermissions.put(permissionModel.getName(), permissionModel.getType());
                    }
                }
            }
        }
        return appPermissions;
    }

    /**
     * Filters getAppPermissions to the entries typed "MANDATORY". The containsValue check only
     * skips the loop when there are none. The result follows HashMap iteration order, which is
     * unspecified, so callers must not rely on ordering.
     */
    public ArrayList<String> getMandatoryPermissions() {
        ArrayList<String> mandatoryPermissions = new ArrayList<>();
        Map<String, String> permMap = getAppPermissions();

        if (permMap.containsValue("MANDATORY")) {
            for (Map.Entry<String, String> entry : permMap.entrySet()) {
                if ("MANDATORY".equals(entry.getValue()))
                    mandatoryPermissions.add(entry.getKey().toString());
            }
        }
        return mandatoryPermissions;
    }

    /**
     * Same filter as getMandatoryPermissions with "OPTIONAL". A permission typed anything else
     * appears in neither list.
     */
    public ArrayList<String> getOptionalPermissions() {
        ArrayList<String> optionalPermissions = new ArrayList<>();
        Map<String, String> permMap = getAppPermissions();

        if (permMap.containsValue("OPTIONAL")) {
            for (Map.Entry<String, String> entry : permMap.entrySet()) {
                if ("OPTIONAL".equals(entry.getValue()))
                    optionalPermissions.add(entry.getKey().toString());
            }
        }
        return optionalPermissions;
    }

    /**
     * The list is read back through the raw ArrayList class and cast, so the element type is not
     * checked when it is read.
     */
    public ArrayList<String> getOptionalPermissionsAsked() {
        return (ArrayList<String>) super.getObjectPreference(OPTIONAL_PERMISSIONS_ASKED, ArrayList.class);
    }

    public void setOptionalPermissionsAsked(ArrayList<String> permissionsAsked) {
        super.setObjectPreference(OPTIONAL_PERMISSIONS_ASKED, permissionsAsked);
    }

    /**
     * Ignores null or empty names and adds a name only if it is not already present, so the asked
     * list never holds duplicates when written through here.
     */
    public void setPermissionShown(String permission) {
        if (TextUtils.isEmpty(permission))
            return;
        ArrayList<String> optionalPermissionsAsked = getOptionalPermissionsAsked();
        if (optionalPermissionsAsked == null)
            optionalPermissionsAsked = new ArrayList<>();
        if (!optionalPermissionsAsked.contains(permission))
            optionalPermissionsAsked.add(permission);
        setOptionalPermissionsAsked(optionalPermissionsAsked);
    }

    /**
     * Stores the whole model list, with the names, types and state ranges that getAppPermissions
     * filters on, not just the mandatory ones.
     */
    public void setAppPermissions(List<AppPermissionModel> mandatoryPermissions) {
        super.setStringPreference(APP_PERMISSIONS, new Gson().toJson(mandatoryPermissions));
    }

    /**
     * Returns -1 when no sync has been stored, and the SMS id and contact sync time below use the
     * same sentinel.
     */
    public long getLastSyncDate() {
        return super.getLongPreference(LAST_SYNC_DATE, -1);
    }

    public void setLastSyncDate(long lastSyncDate) {
        super.setLongPreference(LAST_SYNC_DATE, lastSyncDate);
    }

    public long getLastSyncSmsId() {
        return super.getLongPreference(LAST_SYNC_SMS_ID, -1);
    }

    public void setLastSyncSmsId(long lastSyncSmsId) {
        super.setLongPreference(LAST_SYNC_SMS_ID, lastSyncSmsId);
    }

    public long getLastContactSyncTime() {
        return super.getLongPreference(LAST_CONTACT_SYNC_TIME, -1);
    }

    public void setLastContactSyncTime(long lastContactSyncTime) {
        super.setLongPreference(LAST_CONTACT_SYNC_TIME, lastContactSyncTime);
    }

    public boolean getPermissionScreenViewed() {
        return super.getBooleanPreference(PERMISSION_SCREEN_VIEWED, false);
    }

    public void setPermissionScreenViewed(boolean viewed) {
        super.setBooleanPreference(PERMISSION_SCREEN_VIEWED, viewed);
    }

    /**
     * Never returns null: an absent map becomes a new empty HashMap, but that map is not stored
     * until setMessageContext or putMessageContext writes it.
     */
    public Map<String, String> getMessageContext() {
        Map<String, String> map = (Map<String, String>) super.getObjectPreference(MESSAGE_CONTEXT, HashMap.class);
        if (map == null)
            map = new HashMap<>();
        return map;
    }

    public void setMessageContext(Map<String, String> messageContext) {
        super.setObjectPreference(MESSAGE_CONTEXT, messageContext);
    }

    /**
     * Appends a location only when isLastSavedTimeElapsed allows it. Otherwise the call does
     * nothing and the location is lost.
     */
    public void addToVisitedLocation(String location) {
        if (isLastSavedTimeElapsed()) {
            List<String> locationList;
            locationList = getLocationList();

            if (locationList == null)
                locationList = new ArrayList<>();

            // Turns a comma-separated location into the stored "||" form. For example,
            // "12.9,77.6,10,1500000000000" becomes "12.9||77.6||10||1500000000000". Within the
            // allowed window, location must be non-null or replaceAll throws.
            location = location.replaceAll(",", "||");
            locationList.add(location);
            // Writing through setLocationList also stamps the current time, which starts the next
            // 15-minute window.
            setLocationList(locationList);
        }
    }

    /**
     * Clearing also stamps the time through setLocationList, so a location offered within 15
     * minutes after clearing is dropped.
     */
    public void clearVisitedLocation() {
        setLocationList(new ArrayList<String>());
    }

    // Each stored location is "latitude||longitude||accuracy||time"
    public List<LocationRequest> getLocationObjectList() {
        List<LocationRequest> locationObjectList = new ArrayList<>();
        List<String> locationList = getLocationList();
        if (locationList != null && locationList.size() > 0) {
            for (String location : locationList) {
                // String.split takes a regex, so each pipe is escaped.
                // "12.9||77.6||10||1500000000000" yields four pieces, and a string with fewer
                // pieces fills the rest with "" or null below.
                String strArr[] = location.split("\\|\\|");
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setLatitude(strArr.length > 0 ? strArr[0] : "");
                locationRequest.setLongitude(strArr.length > 1 ? strArr[1] : "");
                locationRequest.setAccuracy(strArr.length > 2 ? strArr[2] : "");
                // The fourth piece must be epoch milliseconds: a non-numeric value makes
                // Long.parseLong throw NumberFormatException out of this method.
                locationRequest.setLocationTime(strArr.length > 3 ? new Date(Long.parseLong(strArr[3])) : null);
                locationObjectList.add(locationRequest);
            }
        }
        return locationObjectList;
    }

    /**
     * Can return null when nothing has been stored. Callers in this class check for that before
     * using the list.
     */
    public List<String> getLocationList() {
        return (List<String>) super.getObjectPreference(VISITED_LOCATIONS, List.class);
    }

    /**
     * Stamps the time before writing the list, so every list write, including a clear, resets the
     * throttle window used by addToVisitedLocation.
     */
    private void setLocationList(List<String> locationList) {
        setLastLocationTime(new Date().getTime());
        super.setObjectPreference(VISITED_LOCATIONS, locationList);
    }

    /**
     * Ignores empty actions. Otherwise it appends "action||timestamp" to the stored list and
     * writes the whole list back.
     */
    public void addUserAction(String action) {
        if (TextUtils.isEmpty(action))
            return;
        List<String> userActionsList = getUserActionsList();

        Date date = new Date();
        // The timestamp uses the device's default locale, so the digits in stored entries can vary
        // by locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = dateFormat.format(date);
        userActionsList.add(action + "||" + time);

        setUserActionsList(userActionsList);
    }


    /**
     * Never returns null for an empty store: the empty-string default gives a new empty list, and
     * any stored JSON is parsed as a list of strings.
     */
    public List<String> getUserActionsList() {
        List<String> userActionList;
        String json = super.getStringPreference(USER_ACTIONS, DEFAULT_STRING);
        if (json != null && !json.isEmpty())
            userActionList = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        else
            userActionList = new ArrayList<>();
        return userActionList;
    }

    public void clearUserActions() {
        setUserActionsList(new ArrayList<String>());
    }

    /**
     * Stores the list as a Gson JSON string, the same form getUserActionsList parses.
     */
    private void setUserActionsList(List<String> userActions) {
        super.setStringPreference(USER_ACTIONS, new Gson().toJson(userActions));
    }


    public PathInfo getInteractivePath() {
        return (PathInfo) super.getObjectPreference(INTERACTIVE_PATH, PathInfo.class);
    }

    public void setInteractivePath(PathInfo interactivePathInfo) {
        super.setObjectPreference(INTERACTIVE_PATH, interactivePathInfo);
    }

    public Session getSession() {
        return (Session) super.getObjectPreference(SESSION, Session.class);
    }

    /**
     * Copies the session's basic user info into STORED_USER before storing the session itself, so
     * getStoredUser matches the latest session. The session must be non-null, because
     * getBasicUserInfo is called on it.
     */
    public void setSession(Session session) {
        super.setObjectPreference(STORED_USER, session.getBasicUserInfo());
        super.setObjectPreference(SESSION, session);
    }

    /**
     * An empty store returns an empty list and also records a non-fatal exception to Crashlytics.
     * Every call logs the raw stored JSON there first.
     */
    public ArrayList<WithdrawalRestriction> getWithdrawalRestrictions() {
        ArrayList<WithdrawalRestriction> list;
        String json = super.getStringPreference(WITHDRAWAL_RESTRICTIONS, DEFAULT_STRING);
        FirebaseCrashlytics.getInstance().log("withdrawalRestrictions:" + json);
        if (json != null && !json.isEmpty()) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<WithdrawalRestriction>>() {
            }.getType());
        } else {
            list = new ArrayList<>();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Stored withdrawalRestrictions was null|empty " + json));
        }
        return list;
    }

    /**
     * Refuses null or empty lists: it records a non-fatal exception and returns, keeping the
     * previously stored restrictions. The stored list therefore cannot be cleared through this
     * setter.
     */
    public void setWithdrawalRestrictions(List<WithdrawalRestriction> withdrawalRestrictions) {

        if (withdrawalRestrictions == null || withdrawalRestrictions.isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("setWithdrawalRestrictions:Tried to set null|empty withdrawalRestrictions" + withdrawalRestrictions));
            return;
        }
        FirebaseCrashlytics.getInstance().log("setWithdrawalRestrictions size:" + withdrawalRestrictions.size());
        super.setStringPreference(WITHDRAWAL_RESTRICTIONS, new Gson().toJson(withdrawalRestrictions));
    }

    public boolean getOfficeAddressWavier() {
        return super.getBooleanPreference(OFFICE_ADDRESS_WAVIER, false);
    }

    public void setOfficeAddressWavier(boolean wavier) {
        super.setBooleanPreference(OFFICE_ADDRESS_WAVIER, wavier);
    }

    public OAuthToken getOAuthToken() {
        return (OAuthToken) super.getObjectPreference(OAUTH_TOKEN, OAuthToken.class);
    }

    /**
     * Returns null when no token is stored, and otherwise whatever access token the stored
     * OAuthToken holds.
     */
    public String getOAuthAccessToken() {
        OAuthToken oAuthToken = getOAuthToken();
        if (oAuthToken != null) {
            return oAuthToken.getAccessToken();
        } else {
            return null;
        }
    }

    public void setOAuthToken(OAuthToken oAuthToken) {
        super.setObjectPreference(OAUTH_TOKEN, oAuthToken);
    }

    /**
     * Returns a new ArrayList copied from the application state, or an empty one when the state or
     * its milestones are null. Callers can therefore change the result without affecting the
     * stored state.
     */
    public ArrayList<String> getQualBlockMilestones() {
        ApplicationState applicationState = getApplicationState();
        if (applicationState == null || applicationState.getQualBlockMilestones() == null) {
            return new ArrayList<String>();
        }
        return new ArrayList<String>(applicationState.getQualBlockMilestones());
    }

    /**
     * getQualBlockMilestones never returns null, so the size check alone decides the result.
     */
    public boolean hasQualBlockMilestones() {
        List<String> milestones = getQualBlockMilestones();
        return milestones != null && milestones.size() > 0;
    }

    /**
     * Returns an empty list rather than null when nothing is stored. The feature list below
     * behaves the same way.
     */
    public ArrayList<ActionableItem> getActionableItemList() {
        ArrayList<ActionableItem> actionableItemList;
        String json = super.getStringPreference(ACTIONABLE_LIST, DEFAULT_STRING);
        if (json != null && !json.isEmpty())
            actionableItemList = new Gson().fromJson(json, new TypeToken<ArrayList<ActionableItem>>() {
            }.getType());
        else
            actionableItemList = new ArrayList<>();
        return actionableItemList;
    }

    public void setActionableItemList(ArrayList<ActionableItem> actionableItemList) {
        super.setStringPreference(ACTIONABLE_LIST, new Gson().toJson(actionableItemList));
    }

    public ArrayList<Feature> getFeatureList() {
        ArrayList<Feature> featureList;
        String json = super.getStringPreference(FEATURE_LIST, DEFAULT_STRING);
        if (json != null && !json.isEmpty())
            featureList = new Gson().fromJson(json, new TypeToken<ArrayList<Feature>>() {
            }.getType());
        else
            featureList = new ArrayList<>();
        return featureList;
    }

    public void setFeatureList(ArrayList<Feature> featureList) {
        super.setStringPreference(FEATURE_LIST, new Gson().toJson(featureList));
    }

    public ApplicationState getApplicationState() {
        return (ApplicationState) super.getObjectPreference(APPLICATION_STATE, ApplicationState.class);
    }

    /**
     * A null state is ignored, so the previous state stays stored. The state is written before the
     * AIP check, so the conversion step reads an already updated store.
     */
    public void setApplicationState(ApplicationState applicationState) {
        if (applicationState != null) {
            super.setObjectPreference(APPLICATION_STATE, applicationState);
            // The conversion is posted only for an AIP-success state when the app configuration
            // provides an email campaign config and the conversion has not been tracked yet.
            if (applicationState.isAipSuccess()) {
                EmailCampaignConfig emailCampaignConfig;
                AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
                if (appConfiguration != null) {
                    emailCampaignConfig = appConfiguration.getEmailCampaignConfiguration();
                } else {
                    emailCampaignConfig = null;
                }

                // The tracked flag makes the "AIP_SUCCESS" conversion a one-time post: once it is
                // set, later successful states skip it.
                if (emailCampaignConfig != null && !getPreApprovalConversionTracked()) {
                    emailCampaignConfig.postEmailCampaignConversion("AIP_SUCCESS");
                    // Sets the tracked flag through the application's preferences object rather
                    // than through this one.
                    MTApplication.getInstance().getPreferences().setPreApprovalConversionTracked(true);
                }
            }
        }
    }

    /**
     * Returns null when no application state is stored, and otherwise the state's current partner
     * code.
     */
    public String getApprovedPartner() {
        ApplicationState applicationState = getApplicationState();
        if (applicationState == null) {
            return null;
        }
        return applicationState.getCurrentPartnerCode();
    }

    public CreditLineOptions getCreditLineOptions() {
        return (CreditLineOptions) super.getObjectPreference(CREDIT_LINE_OPTIONS, CreditLineOptions.class);
    }

    public void setCreditLineOptions(CreditLineOptions inviteCodeOptions) {
        super.setObjectPreference(CREDIT_LINE_OPTIONS, inviteCodeOptions);
    }

    public void removeAllTransactionNotify() {
        setTransactionNotifyList(new ArrayList<String>());
    }

    /**
     * Appends without checking, so the same reference id can appear twice, and
     * removeTransactionNotify then removes only its first occurrence.
     */
    public void addTransactionNotify(String referenceId) {
        ArrayList<String> transactionNotifyList = getTransactionNotifyList();
        transactionNotifyList.add(referenceId);
        setTransactionNotifyList(transactionNotifyList);
    }

    /**
     * ArrayList.remove(Object) drops the first matching id and does nothing if the id is absent,
     * and the list is written back either way.
     */
    public void removeTransactionNotify(String referenceId) {
        ArrayList<String> transactionNotifyList = getTransactionNotifyList();
        transactionNotifyList.remove(referenceId);
        setTransactionNotifyList(transactionNotifyList);
    }

    /**
     * Returns an empty list when nothing is stored, so the add and remove methods never see null.
     */
    public ArrayList<String> getTransactionNotifyList() {
        ArrayList<String> transactionNotifyList;
        String json = super.getStringPreference(TRANSACTION_NOTIFY_LIST, DEFAULT_STRING);
        if (json != null && !json.isEmpty())
            transactionNotifyList = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        else
            transactionNotifyList = new ArrayList<>();
        return transactionNotifyList;
    }

    public void setTransactionNotifyList(ArrayList<String> transactionNotifyList) {
        super.setStringPreference(TRANSACTION_NOTIFY_LIST, new Gson().toJson(transactionNotifyList));
    }

    /**
     * Like getWithdrawalRestrictions, this logs the raw JSON to Crashlytics on every call and
     * records a non-fatal exception when the store is empty, returning an empty list.
     */
    public ArrayList<CreditLineInfo> getCreditLineInfoList() {
        ArrayList<CreditLineInfo> creditLineInfoList;
        String json = super.getStringPreference(CREDIT_LINES, DEFAULT_STRING);
        FirebaseCrashlytics.getInstance().log("getCreditLineInfoList:" + json);
        if (json != null && !json.isEmpty())
            creditLineInfoList = new Gson().fromJson(json, new TypeToken<ArrayList<CreditLineInfo>>() {
            }.getType());
        else {
            creditLineInfoList = new ArrayList<>();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Stored CreditLineInfo was null|empty " + json));
        }
        return creditLineInfoList;
    }

    /**
     * Null or empty input is reported to Crashlytics and ignored, so the last non-empty credit
     * line list stays stored.
     */
    public void setCreditLineInfoList(List<CreditLineInfo> cliList) {
        if (cliList == null || cliList.isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("setCreditLineInfoList:Tried to set null|empty creditLineInfo" + cliList));
            return;
        }
        FirebaseCrashlytics.getInstance().log("setCreditLineInfoList size:" + cliList.size());
        super.setStringPreference(CREDIT_LINES, new Gson().toJson(cliList));
    }

    /**
     * False when no application state is stored, and otherwise the state's own answer.
     */
    public boolean isUserInterested() {
        ApplicationState appState = getApplicationState();
        return appState != null && appState.isUserInterested();
    }

    public boolean getKycAddressConfirmationDialogViewed() {
        return super.getBooleanPreference(KYC_ADDRESS_CONFIRMATION_DIALOG_VIEWED, false);
    }

    public void setKycAddressConfirmationDialogViewed(boolean kycAddressConfirmationDialogViewed) {
        super.setBooleanPreference(KYC_ADDRESS_CONFIRMATION_DIALOG_VIEWED, kycAddressConfirmationDialogViewed);
    }

    /**
     * Returns -1 when no choice has been stored, so -1 means no choice has been made.
     */
    public int getResidenceProofSelectorChoice() {
        return super.getIntegerPreference(RESIDENCE_PROOF_SELECTOR_CHOICE, -1);
    }

    public void setResidenceProofSelectorChoice(int choice) {
        super.setIntegerPreference(RESIDENCE_PROOF_SELECTOR_CHOICE, choice);
    }

    public String getLastKnownLocation() {
        return super.getStringPreference(LAST_KNOWN_LOCATION, DEFAULT_STRING);
    }

    /**
     * Always stores the location as last known but adds it to the visited list only when the
     * 15-minute window has passed.
     */
    public void setLastKnownLocation(String location) {
        super.setStringPreference(LAST_KNOWN_LOCATION, location);
        addToVisitedLocation(location);
    }

    public String getCustomerId() {
        return super.getStringPreference(CUSTOMER_ID, DEFAULT_STRING);
    }

    public void setCustomerId(String customerId) {
        super.setStringPreference(CUSTOMER_ID, customerId);
    }

    /**
     * Reads the JSON copy first and falls back to the saved customer when it is empty, parses to
     * null or throws. Returns null only when both copies are absent.
     */
    public Customer getCustomer() {
        String json = super.getStringPreference(CUSTOMER_OBJECT, null);
        Customer customer;
        if (TextUtils.isEmpty(json)) {
            customer = getSavedCustomer();
        } else {
            try {
                customer = AppUtils.parseJson(json, Customer.class);
                if (customer == null)
                    customer = getSavedCustomer();
            } catch (Exception e) {
                customer = getSavedCustomer();
            }
        }
        return customer;
    }

    /**
     * The customer must be non-null, because its id, email and phone are read below. After this
     * call, the JSON copy, the id, email and phone keys and the saved copy all hold this customer,
     * and the analytics profile is updated.
     */
    public void setCustomer(Customer customer) {
        String json = AppUtils.serializeJson(customer);
        // If serialization gives an empty string, the failure is recorded and the JSON key keeps
        // its old value, but the remaining fields are still overwritten below.
        if (TextUtils.isEmpty(json))
            FirebaseCrashlytics.getInstance().recordException(new Exception("customer json == null in MTPreferencesManager#setCustomer() for customerId = " + customer.getCustomerId()));
        else
            setStringPreference(CUSTOMER_OBJECT, json, true);

        setCustomerId(customer.getCustomerId());
        setEmailId(customer.getEmail());
        setPhoneNumber(customer.getPhone());
        setSavedCustomer(customer);
        AnalyticsManager.updateProfile(customer);
    }

    /**
     * Converts the stored key string back through LoanStatus.forKey. The raw string is available
     * from getBankersApprovalStatusString.
     */
    public LoanStatus getBankersApprovalStatus() {
        return LoanStatus.forKey(getBankersApprovalStatusString());
    }

    public String getBankersApprovalStatusString() {
        return super.getStringPreference(BANKERS_APPROVAL_STATUS, DEFAULT_STRING);
    }

    /**
     * A null status stores null as the key string. The analytics profile is updated in both cases,
     * including with null.
     */
    public void setBankersApprovalStatus(LoanStatus bankersApprovalStatus) {
        if (bankersApprovalStatus != null) {
            setBankersApprovalStatusString(bankersApprovalStatus.getKey());

        } else {
            setBankersApprovalStatusString(null);
        }
        AnalyticsManager.updateProfile("Banker Approval Status", bankersApprovalStatus);
    }

    public void setBankersApprovalStatusString(String bankersApprovalStatus) {
        super.setStringPreference(BANKERS_APPROVAL_STATUS, bankersApprovalStatus);
    }

    public LoanStatus getLoanStatus() {
        return LoanStatus.forKey(getLoanStatusString());
    }

    public String getLoanStatusString() {
        return super.getStringPreference(LOAN_STATUS, DEFAULT_STRING);
    }

    /**
     * Stores the status key and then updates the "Loan Status" analytics attribute, which also
     * happens when this is called from setLastKnownLoanResponse with its analytics flag off.
     */
    public void setLoanStatus(LoanStatus loanStatus) {
        if (loanStatus != null) {
            setLoanStatusString(loanStatus.getKey());

        } else {
            setLoanStatusString(null);
        }
        AnalyticsManager.updateProfile("Loan Status", loanStatus);
    }

    public void setLoanStatusString(String loanStatus) {
        super.setStringPreference(LOAN_STATUS, loanStatus);
    }

    public String getEmailId() {
        return super.getStringPreference(EMAIL_ID, DEFAULT_STRING);
    }

    public void setEmailId(String emailId) {
        super.setStringPreference(EMAIL_ID, emailId);
    }

    public String getPhoneNumber() {
        return super.getStringPreference(PHONE_NUMBER, DEFAULT_STRING);
    }

    public void setPhoneNumber(String phoneNumber) {
        super.setStringPreference(PHONE_NUMBER, phoneNumber);
    }


    /**
     * Treats both APPROVED and SUCCESS as approved. Any other status, or null, gives false.
     */
    public boolean isLoanApproved() {
        LoanStatus loanStatus = getLoanStatus();
        return loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS);
    }

    public boolean isBankerApproved() {
        LoanStatus loanStatus = getBankersApprovalStatus();
        return loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS);
    }

    /**
     * Pending means the loan is approved and the last loan response's banker status is empty or
     * equals PENDING's key, ignoring case. It reads the response's raw string, not the stored
     * BANKERS_APPROVAL_STATUS.
     */
    public boolean isBankerApprovalPending() {
        boolean approvalPending = false;
        if (isLoanApproved()) {
            LoanResponse lastKnownLoanResponse = getLastKnownLoanResponse();
            // When the loan is approved, a last known loan response must be stored, because it is
            // dereferenced without a null check.
            String bankersApprovalStatus = lastKnownLoanResponse.getBankersApprovalStatus();
            // For example, an approved loan whose response has a banker status of "" or of
            // PENDING's key in any case gives true, and any other value gives false.
            if (TextUtils.isEmpty(bankersApprovalStatus) || LoanStatus.PENDING.getKey().equalsIgnoreCase(bankersApprovalStatus)) {
                approvalPending = true;
            }
        }
        return approvalPending;
    }

    public LoanStatus getPreApprovalStatus() {
        return LoanStatus.forKey(getPreApprovalStatusString());
    }

    public String getPreApprovalStatusString() {
        return super.getStringPreference(PRE_APPROVAL_STATUS, DEFAULT_STRING);
    }

    /**
     * Unlike the loan and banker setters, this does not update the analytics profile.
     */
    public void setPreApprovalStatus(LoanStatus preApprovalStatus) {
        if (preApprovalStatus != null) {
            setPreApprovalStatusString(preApprovalStatus.getKey());
        } else {
            setPreApprovalStatusString(null);
        }
    }

    public void setPreApprovalStatusString(String preApprovalStatus) {
        super.setStringPreference(PRE_APPROVAL_STATUS, preApprovalStatus);
    }

    /**
     * Uses the same APPROVED-or-SUCCESS rule as isLoanApproved, applied to the pre-approval
     * status.
     */
    public boolean isPreApproved() {
        LoanStatus preApprovalStatus = getPreApprovalStatus();
        return preApprovalStatus != null && (preApprovalStatus == LoanStatus.APPROVED || preApprovalStatus == LoanStatus.SUCCESS);
    }

    /**
     * A decision counts as complete for five statuses: APPROVED, SUCCESS, REJECTED, NO_HIT and
     * TELE_PD_NEGATIVE.
     */
    public boolean isLoanDecisionComplete() {
        LoanStatus loanStatus = getLoanStatus();
        return loanStatus != null && (loanStatus == LoanStatus.APPROVED || loanStatus == LoanStatus.SUCCESS || loanStatus == LoanStatus.REJECTED || loanStatus == LoanStatus.NO_HIT || loanStatus == LoanStatus.TELE_PD_NEGATIVE);
    }

    /**
     * Uses the same five terminal statuses as the pre-approval status, and additionally needs a
     * stored loan response whose bank statements are waived. A terminal status without that waiver
     * gives false.
     */
    public boolean isPreApprovalDecisionComplete() {
        LoanStatus preApprovalStatus = getPreApprovalStatus();
        LoanResponse response = getLastKnownLoanResponse();
        return preApprovalStatus != null && (preApprovalStatus == LoanStatus.APPROVED || preApprovalStatus == LoanStatus.SUCCESS || preApprovalStatus == LoanStatus.REJECTED || preApprovalStatus == LoanStatus.NO_HIT || preApprovalStatus == LoanStatus.TELE_PD_NEGATIVE) && response != null && response.getBankStatementsWaived();
    }

    /**
     * Any non-null status other than APPLIED counts as set.
     */
    public boolean isLoanStatusSet() {
        LoanStatus loanStatus = getLoanStatus();
        return loanStatus != null && loanStatus != LoanStatus.APPLIED;
    }

    public void setPreApprovalConversionTracked(boolean preApprovalConversionTracked) {
        super.setBooleanPreference(LOAN_PRE_APPROVAL_CONVERSION_TRACKED, preApprovalConversionTracked);
    }

    public boolean getPreApprovalConversionTracked() {
        return super.getBooleanPreference(LOAN_PRE_APPROVAL_CONVERSION_TRACKED, false);
    }

    public boolean getSoftPullRequired() {
        return super.getBooleanPreference(SOFT_PULL_REQUIRED, false);
    }

    /**
     * setLastKnownLoanResponse overwrites this flag with the response's customer-interaction value
     * each time a non-null response is stored.
     */
    public void setIsSoftPullRequired(boolean required) {
        super.setBooleanPreference(SOFT_PULL_REQUIRED, required);
    }

    public boolean getSoftPullComplete() {
        return super.getBooleanPreference(SOFT_PULL_COMPLETE, false);
    }

    public void setSoftPullComplete(boolean complete) {
        super.setBooleanPreference(SOFT_PULL_COMPLETE, complete);
    }

    public Passcode getPasscode() {
        return (Passcode) super.getObjectPreference(PASS_CODE, Passcode.class);
    }

    public void setPasscode(Passcode passcode) {
        super.setObjectPreference(PASS_CODE, passcode);
    }

    /**
     * A PIN counts as set only when a passcode is stored and its raw passcode is a non-empty
     * string.
     */
    public boolean isPinSet() {
        Passcode passcode = getPasscode();
        return passcode != null && passcode.getRawPasscode() != null && !passcode.getRawPasscode().isEmpty();
    }

    /**
     * Returns DEFAULT_DATE_TEMPLATE until another format is stored.
     */
    public String getDefaultDateFormat() {
        return super.getStringPreference(DEFAULT_DATE_FORMAT, DEFAULT_DATE_TEMPLATE);
    }

    public void setDefaultDateFormat(String dateFormat) {
        super.setStringPreference(DEFAULT_DATE_FORMAT, dateFormat);
    }

    public String getMoengageIdType() {
        return super.getStringPreference(MOENGAGE_REGISTRATION_TYPE, DEFAULT_STRING);
    }

    public void setMoengageIdType(String type) {
        super.setStringPreference(MOENGAGE_REGISTRATION_TYPE, type);
    }

    public boolean getPreApprovalInitiated() {
        return super.getBooleanPreference(LOAN_PRE_APPROVAL_INITIATED, false);
    }

    public void setPreApprovalInitiated(boolean initiated) {
        super.setBooleanPreference(LOAN_PRE_APPROVAL_INITIATED, initiated);
    }

    public boolean getLoanApplicationInitiated() {
        return super.getBooleanPreference(LOAN_APPLICATION_INITIATED, false);
    }

    public void setLoanApplicationInitiated(boolean initiated) {
        super.setBooleanPreference(LOAN_APPLICATION_INITIATED, initiated);
    }

    public boolean getLoanDetailsFormVisited() {
        return super.getBooleanPreference(LOAN_DETAILS_FORM_VISITED, false);
    }


    public void setLoanDetailsFormVisited(boolean loanDetailsFormVisited) {
        super.setBooleanPreference(LOAN_DETAILS_FORM_VISITED, loanDetailsFormVisited);
    }

    public DisbursalInfo getDisbursalInfo() {
        return (DisbursalInfo) super.getObjectPreference(DISBURSAL_INFO, DisbursalInfo.class);
    }

    public void setDisbursalInfo(DisbursalInfo disbursalInfo) {
        super.setObjectPreference(DISBURSAL_INFO, disbursalInfo);
    }

    public boolean isLoanRestructureComplete() {
        return super.getBooleanPreference(LOAN_RESTRUCTURE_COMPLETE, false);
    }

    public void setLoanRestructureComplete(boolean loanRestructureComplete) {
        super.setBooleanPreference(LOAN_RESTRUCTURE_COMPLETE, loanRestructureComplete);
    }

    public FinanceReport getFinanceReport() {
        return (FinanceReport) super.getObjectPreference(FINANCE_REPORT, FinanceReport.class);
    }

    public void setFinanceReport(FinanceReport financeReport) {
        super.setObjectPreference(FINANCE_REPORT, financeReport);
    }

    public long getLastLimitIncreaseReminderShownTime() {
        return super.getLongPreference(LAST_LIMIT_INCREASE_REMINDER_SHOWN_TIME, 0L);
    }

    public void setLastLimitIncreaseReminderShownTime(long time) {
        super.setLongPreference(LAST_LIMIT_INCREASE_REMINDER_SHOWN_TIME, time);
    }

    public ArrayList<String> getLockedScreensList() {
        return (ArrayList<String>) super.getObjectPreference(LOCKED_SCREENS_LIST, ArrayList.class);
    }

    public void setLockedScreensList(ArrayList<String> lockedScreensList) {
        super.setObjectPreference(LOCKED_SCREENS_LIST, lockedScreensList);
    }

    public void setScreenLocked(String screenName) {
        if (TextUtils.isEmpty(screenName))
            return;


        ArrayList<String> lockedScreensList = getLockedScreensList();
        if (lockedScreensList == null)
            lockedScreensList = new ArrayList<>();

        lockedScreensList.add(screenName);
        setLockedScreensList(lockedScreensList);

        ClientData clientData = getClientData();
        clientData.setLockedScreens(lockedScreensList);
        setClientData(clientData);
    }

    public void setScreenUnlocked(String screenName) {
        if (TextUtils.isEmpty(screenName))
            return;

        ArrayList<String> lockedScreensList = getLockedScreensList();
        if (lockedScreensList != null && lockedScreensList.contains(screenName)) {
            lockedScreensList.remove(screenName);
            setLockedScreensList(lockedScreensList);

            ClientData clientData = getClientData();
            clientData.setLockedScreens(lockedScreensList);
            setClientData(clientData);
        }
    }

    public String getScreenIdInEdit() {
        return super.getStringPreference(SCREEN_ID_IN_EDIT, DEFAULT_STRING);
    }

    public void setScreenIdInEdit(String screenId) {
        super.setStringPreference(SCREEN_ID_IN_EDIT, screenId);
    }

    public boolean isMobileChangeRequired() {
        return super.getBooleanPreference(MOBILE_CHANGE_REQUIRED, false);
    }

    public void setMobileChangeRequired(boolean change) {
        super.setBooleanPreference(MOBILE_CHANGE_REQUIRED, change);
    }

    public boolean isPhoneVerificationInProgress() {
        return super.getBooleanPreference(PHONE_VERIFICATION_IN_PROCESS, false);
    }

    public void setPhoneVerificationInProgress(boolean phoneVerificationInProgress) {
        super.setBooleanPreference(PHONE_VERIFICATION_IN_PROCESS, phoneVerificationInProgress);
    }

    /**
     * Defaults to "PH_VERIFICATION" when no purpose has been stored.
     */
    public String getOtpPurpose() {
        return super.getStringPreference(OTP_PURPOSE, "PH_VERIFICATION");
    }

    public void setOtpPurpose(String otpPurpose) {
        super.setStringPreference(OTP_PURPOSE, otpPurpose);
    }

    public CMTransaction getPendingUntaggedTransaction() {
        return (CMTransaction) super.getObjectPreference(PENDING_TRANSACTION_TAG, CMTransaction.class);
    }

    public void setPendingUntaggedTransaction(CMTransaction pendingTransaction) {
        super.setObjectPreference(PENDING_TRANSACTION_TAG, pendingTransaction);
    }

    public boolean getInviteCodeDismissed() {
        return super.getBooleanPreference(INVITE_CODE_DISMISSED, false);
    }

    public void setInviteCodeDismissed(boolean inviteCodeDismissed) {
        super.setBooleanPreference(INVITE_CODE_DISMISSED, inviteCodeDismissed);
    }

    public String getDaysRemaining() {
        return super.getStringPreference(DAYS_REMAINING, DEFAULT_STRING);
    }

    public void setDaysRemaining(String daysRemaining) {
        super.setStringPreference(DAYS_REMAINING, daysRemaining);
    }

    /**
     * Defaults to null, unlike most string getters here, so null means no line type was chosen for
     * reapply.
     */
    public String getPreferredLineTypeForReApply() {
        return super.getStringPreference(PREFERRED_LINE_TYPE_REAPPLY, null);
    }

    public void setPreferredLineTypeForReApply(String lineType) {
        super.setStringPreference(PREFERRED_LINE_TYPE_REAPPLY, lineType);
    }

    public LoanResponse getLastKnownLoanResponse() {
        return (LoanResponse) super.getObjectPreference(LOAN_RESPONSE, LoanResponse.class);
    }

    /**
     * Delegates with the analytics flag true, so the analytics profile is updated from the
     * response.
     */
    public void setLastKnownLoanResponse(LoanResponse loanResponse) {
        setLastKnownLoanResponse(loanResponse, true);
    }

    /**
     * Stores the response first, then, only for a non-null response, copies its pre-approval, loan
     * and banker statuses, its application state and its soft pull flag into their own keys. A
     * null response is stored but leaves all those derived keys as they were.
     */
    public void setLastKnownLoanResponse(LoanResponse loanResponse, boolean updateAnalyticsProfile) {
        super.setObjectPreference(LOAN_RESPONSE, loanResponse);

        if (loanResponse != null) {
            // This flag covers only the response-level analytics update. setLoanStatus and
            // setBankersApprovalStatus below update their own analytics attributes regardless.
            if (updateAnalyticsProfile)
                AnalyticsManager.updateProfile(loanResponse);

            setPreApprovalStatus(LoanStatus.forKey(loanResponse.getPreApprovalStatus()));
            setLoanStatus(LoanStatus.forKey(loanResponse.getLoanStatus()));
            setBankersApprovalStatus(LoanStatus.forKey(loanResponse.getBankersApprovalStatus()));
            // setApplicationState ignores a null state, so a response without one keeps the
            // previous state. A successful state can trigger the one-time conversion post.
            setApplicationState(loanResponse.getApplicationState());
            setIsSoftPullRequired(loanResponse.isCustomerInteractionReqd());

            // Credit line options are replaced only when the response carries them, so earlier
            // options survive a response without any.
            if (loanResponse.getCreditLineOptions() != null) {
                setCreditLineOptions(loanResponse.getCreditLineOptions());
            }
        }
    }

    public CustomerProfile getLockedCustomerProfile() {
        return (CustomerProfile) super.getObjectPreference(LOCK_CUSTOMER_PROFILE, CustomerProfile.class);
    }

    /**
     * Writes no status flag. A null result from getLockedCustomerProfile is the only sign that no
     * profile is locked.
     */
    public void setLockedCustomerProfile(CustomerProfile customerProfile) {
        super.setObjectPreference(LOCK_CUSTOMER_PROFILE, customerProfile);
    }

    public void setRblSdkEnabled(boolean rblSdkEnabled) {
        super.setBooleanPreference(RBL_SDK_ENABLED, rblSdkEnabled);
    }

    public boolean isRblSdkEnabled() {
        return super.getBooleanPreference(RBL_SDK_ENABLED, false);
    }

    public void setAppliedForAutoPay(boolean appliedForAutopay) {
        super.setBooleanPreference(APPLIED_FOR_AUTOPAY, appliedForAutopay);
    }

    public boolean getAppliedForAutoPay() {
        return super.getBooleanPreference(APPLIED_FOR_AUTOPAY, false);
    }

    public void setBankFormalitiesComplete(boolean bankFormalitiesComplete) {
        super.setBooleanPreference(BANK_FORMALITIES_COMPLETE, bankFormalitiesComplete);
    }

    public boolean getBankFormalitiesComplete() {
        return super.getBooleanPreference(BANK_FORMALITIES_COMPLETE, false);
    }

    public void setBeneficiaryUpdateAllowed(boolean beneficiaryUpdateAllowed) {
        super.setBooleanPreference(BENEFICIARY_UPDATE_ALLOWED, beneficiaryUpdateAllowed);
    }

    public boolean getBeneficiaryUpdateAllowed() {
        return super.getBooleanPreference(BENEFICIARY_UPDATE_ALLOWED, false);
    }

    public void setNetBankingSubmitted(boolean netBankingSubmitted) {
        super.setBooleanPreference(NET_BANKING_SUBMITTED, netBankingSubmitted);
    }

    public boolean getNetBankingSubmitted() {
        return super.getBooleanPreference(NET_BANKING_SUBMITTED, false);
    }


    public String getCpvRejectedReason() {
        return super.getStringPreference(CPV_PROOF_REJECTED_REASON, DEFAULT_STRING);
    }

    public void setCpvRejectedReason(String reason) {
        super.setStringPreference(CPV_PROOF_REJECTED_REASON, reason);
    }

    public boolean getCpvProofRejected() {
        return super.getBooleanPreference(CPV_PROOF_REJECTED, false);
    }


    public void setCpvProofRejected(boolean value) {
        super.setBooleanPreference(CPV_PROOF_REJECTED, value);
    }

    public boolean getCpvProofUploaded() {
        return super.getBooleanPreference(CPV_PROOF_UPLOADED, false);
    }


    public void setCpvProofUploaded(boolean value) {
        super.setBooleanPreference(CPV_PROOF_UPLOADED, value);
    }

    public String getIdProofRejectedReason() {
        return super.getStringPreference(ID_PROOF_REJECTED_REASON, DEFAULT_STRING);
    }


    public void setIdProofRejectedReason(String value) {
        super.setStringPreference(ID_PROOF_REJECTED_REASON, value);
    }

    public boolean getIDProofDocumentRejected() {
        return super.getBooleanPreference(ID_PROOF_DOCUMENT_REJECTED, false);
    }

    public void setIDProofDocumentRejected(boolean value) {
        super.setBooleanPreference(ID_PROOF_DOCUMENT_REJECTED, value);
    }


    public boolean getIdProofDocumentsUploaded() {
        return super.getBooleanPreference(ID_PROOF_DOCUMENTS_UPLOADED, false);
    }

    /**
     * Like setResidenceProofDocumentsUploaded, this writes the flag and then mirrors it into the
     * stored ClientData by reading, changing and writing the whole object.
     */
    public void setIdProofDocumentsUploaded(boolean value) {
        super.setBooleanPreference(ID_PROOF_DOCUMENTS_UPLOADED, value);

        ClientData clientData = getClientData();
        clientData.setIdProofDocumentsUploaded(value);
        setClientData(clientData);
    }

    /**
     * The stored flag alone is not enough: the result is also ANDed with the PartnerSpecific
     * negative condition over the three listed partners.
     */
    public boolean getCpvDocumentRequired() {
        return super.getBooleanPreference(CPV_DOCUMENT_REQUIRED, false) && PartnerSpecific.negativeCondition(BelleRiaPartner.TAPSTART, BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.LENDBOX);
    }


    public void setCpvDocumentRequired(boolean value) {
        super.setBooleanPreference(CPV_DOCUMENT_REQUIRED, value);
    }

    public Cards.CardInfo getCardsCardInfo() {
        return (Cards.CardInfo) super.getObjectPreference(CARDS_CARD_INFO, Cards.CardInfo.class);
    }

    public void setCardsCardInfo(Cards.CardInfo cardInfo) {
        super.setObjectPreference(CARDS_CARD_INFO, cardInfo);
    }

    public Cards.CustomerInfo getCardsCustomerInfo() {
        return (Cards.CustomerInfo) super.getObjectPreference(CARDS_CUSTOMER_INFO, Cards.CustomerInfo.class);
    }

    public void setCardsCustomerInfo(Cards.CustomerInfo customerInfo) {
        super.setObjectPreference(CARDS_CUSTOMER_INFO, customerInfo);
    }

    /**
     * Returns an empty list when nothing is stored, and otherwise parses the stored JSON as a list
     * of card transactions.
     */
    public ArrayList<Cards.Transaction> getCardsPendingTransactions() {
        ArrayList<Cards.Transaction> pendingTransactions;

        String json = super.getStringPreference(CARDS_PENDING_TRANSACTIONS, DEFAULT_STRING);
        if (json != null && !json.isEmpty())
            pendingTransactions = new Gson().fromJson(json, new TypeToken<ArrayList<Cards.Transaction>>() {
            }.getType());
        else
            pendingTransactions = new ArrayList<>();
        return pendingTransactions;
    }

    public void setCardsPendingTransactions(List<Cards.Transaction> pendingTransactions) {
        super.setStringPreference(CARDS_PENDING_TRANSACTIONS, new Gson().toJson(pendingTransactions));
    }

    public void setShowCMAnimation(boolean showCMAnimation) {
        setBooleanPreference(SHOW_CM_ANIMATION, showCMAnimation);
    }

    /**
     * Until a value is stored, the animation defaults to true only when an application state
     * exists, its line is issued and no IMPS has been done.
     */
    public boolean shouldShowCMAnimation() {
        return super.getBooleanPreference(SHOW_CM_ANIMATION, getApplicationState() != null && getApplicationState().isLineIssued() && !hasDoneImps());
    }

    public void setHasDoneImps(boolean hasDoneImps) {
        super.setBooleanPreference(HAS_DONE_IMPS, hasDoneImps);
    }

    /**
     * This flag feeds the defaults of shouldShowCMAnimation and shouldShowRBLEnableCardPrompt, so
     * setting it turns both computed defaults off.
     */
    public boolean hasDoneImps() {
        return super.getBooleanPreference(HAS_DONE_IMPS, false);
    }


    public boolean isFixedEmiTutorialShown() {
        return super.getBooleanPreference(FIXED_EMI_TUTORIAL, false);
    }


    public void setFixedEmiTutorialPref(boolean isFixedEmiTutorialShownPref) {
        super.setBooleanPreference(FIXED_EMI_TUTORIAL, isFixedEmiTutorialShownPref);
    }

    public boolean getBiometricsEnabledStatus() {
        return super.getBooleanPreference(BIOMETRICS_ENABLED, false);
    }


    public void setBiometricsAuthEnabledStatus(boolean enabled) {
        super.setBooleanPreference(BIOMETRICS_ENABLED, enabled);
    }

    public DashboardAvailableLimitAndAmountResponse getRblAvailableBalance() {
        return (DashboardAvailableLimitAndAmountResponse) super.getObjectPreference(RBL_AVAILABLE_BALANCE, DashboardAvailableLimitAndAmountResponse.class);
    }

    public void setRblAvailableBalance(DashboardAvailableLimitAndAmountResponse rblAvailableBalance) {
        super.setObjectPreference(RBL_AVAILABLE_BALANCE, rblAvailableBalance);
    }

    /**
     * This flag also feeds shouldShowPlayStorePrompt's default, which is false once the rating
     * dialog is dismissed.
     */
    public boolean getRatingDialogDismissed() {
        return super.getBooleanPreference(RATING_DIALOG_DISMISSED, false);
    }

    public void setRatingDialogDismissed(boolean dismissed) {
        newUserManager.getUserInfo();
        super.setBooleanPreference(RATING_DIALOG_DISMISSED, dismissed);
    }

    public boolean isSubmitSMSDialogShown() {
        return super.getBooleanPreference(SUBMIT_SMS_DIALOG_SHOW, false);
    }

    public void setSubmitSMSDialogShown(boolean shown) {
        super.setBooleanPreference(SUBMIT_SMS_DIALOG_SHOW, shown);
    }


    public boolean getWorkEmailDialogDismissed() {
        return super.getBooleanPreference(WORK_EMAIL_DIALOG_DISMISSED, false);
    }

    public void setWorkEmailDialogDismissed(boolean emailDialogDismissed) {
        super.setBooleanPreference(WORK_EMAIL_DIALOG_DISMISSED, emailDialogDismissed);
    }

    public boolean getTelePdRejectDialogDismissed() {
        return super.getBooleanPreference(TELEPD_REJECT_DIALOG_DISMISSED, false);
    }

    public void setTelePdRejectDialogDismissed(boolean dismissed) {
        super.setBooleanPreference(TELEPD_REJECT_DIALOG_DISMISSED, dismissed);
    }

    public boolean getProfileImageUploaded() {
        return super.getBooleanPreference(PROFILE_IMAGE_UPLOADED, false);
    }

    public void setProfileImageUploaded(boolean profileImageUploaded) {
        super.setBooleanPreference(PROFILE_IMAGE_UPLOADED, profileImageUploaded);
    }

    /**
     * False when no business card is locked. The saved business card is not consulted.
     */
    public boolean isSelfEmployed() {
        BusinessCard lockedBusinessCard = getLockedBusinessCard();
        return lockedBusinessCard != null && lockedBusinessCard.isSelfEmployed();
    }

    public boolean getCanReRoute() {
        return super.getBooleanPreference(CAN_REROUTE, false);
    }

    public void setCanReRoute(boolean canReRoute) {
        super.setBooleanPreference(CAN_REROUTE, canReRoute);
    }

    /**
     * The IMPS card info and the Cards.CardInfoModel below are different types kept under
     * different keys, CARD_INFO and CARD_INFO_MODEL.
     */
    public ImpsTransaction.CardInfo getCardInfo() {
        return (ImpsTransaction.CardInfo) super.getObjectPreference(CARD_INFO, ImpsTransaction.CardInfo.class);
    }

    public void setCardInfo(ImpsTransaction.CardInfo cardInfo) {
        super.setObjectPreference(CARD_INFO, cardInfo);
    }

    public void setCardInfoModel(Cards.CardInfoModel cardInfo) {
        super.setObjectPreference(CARD_INFO_MODEL, cardInfo);
    }

    public Cards.CardInfoModel getCardInfoModel() {
        return (Cards.CardInfoModel) super.getObjectPreference(CARD_INFO_MODEL, Cards.CardInfoModel.class);
    }

    public CreditLineImpsTransaction getImpsTransaction() {
        return (CreditLineImpsTransaction) super.getObjectPreference(IMPS_TRANSACTION, CreditLineImpsTransaction.class);
    }

    public void setImpsTransaction(CreditLineImpsTransaction impsTransaction) {
        super.setObjectPreference(IMPS_TRANSACTION, impsTransaction);
    }

    public CreditProfile getLockedCreditProfile() {
        return (CreditProfile) super.getObjectPreference(LOCK_CREDIT_PROFILE, CreditProfile.class);
    }

    public void setLockedCreditProfile(CreditProfile creditProfile) {
        super.setObjectPreference(LOCK_CREDIT_PROFILE, creditProfile);
    }

    public boolean getProfileImageUpdated() {
        return super.getBooleanPreference(PROFILE_IMAGE_UPDATED, false);
    }

    public void setProfileImageUpdated(boolean profileImageUpdated) {
        super.setBooleanPreference(PROFILE_IMAGE_UPDATED, profileImageUpdated);
    }

    /**
     * Stored under the key string PREVIOUS_SANCTIONED_AMOUNT, and null comes back when nothing has
     * been saved.
     */
    public Double getPreviousSanctionedLimit() {
        return (Double) super.getObjectPreference(PREVIOUS_SANCTIONED_LIMIT, Double.class);
    }

    public void setPreviousSanctionedLimit(Double previousSanctionedLimit) {
        super.setObjectPreference(PREVIOUS_SANCTIONED_LIMIT, previousSanctionedLimit);
    }

    public PayLaterModel getPayLaterModel() {
        return (PayLaterModel) super.getObjectPreference(PAY_LATER_MODEL, PayLaterModel.class);
    }

    public void setPayLaterModel(PayLaterModel model) {
        super.setObjectPreference(PAY_LATER_MODEL, model);
    }

    public UPIModel getUpiModel() {
        return (UPIModel) super.getObjectPreference(UPI_MODEL, UPIModel.class);
    }

    public void setUpiModel(UPIModel model) {
        super.setObjectPreference(UPI_MODEL, model);
    }

    /**
     * The processing fee is kept twice in different forms: as a Double here and as a string under
     * PROC_FEE. Nothing in this class keeps the two in step.
     */
    public Double getProcessingFee() {
        return (Double) super.getObjectPreference(PROCESSING_FEE, Double.class);
    }

    public void setProcessingFee(Double processingFee) {
        super.setObjectPreference(PROCESSING_FEE, processingFee);
    }

    public String getProcFee() {
        return super.getStringPreference(PROC_FEE, DEFAULT_STRING);
    }

    public void setProcFee(String procFee) {
        super.setStringPreference(PROC_FEE, procFee);
    }

    public boolean isCfIntentReapply() {
        return super.getBooleanPreference(CF_INTENT_REAPPLY, false);
    }

    public void setCfIntentReapply(boolean cfIntentReapply) {
        super.setBooleanPreference(CF_INTENT_REAPPLY, cfIntentReapply);
    }

    public boolean getTransactionListHeaderClosed() {
        return super.getBooleanPreference(TRANSACTION_LIST_HEADER_CLOSED, false);
    }

    public void setTransactionListHeaderClosed(boolean transactionListHeaderClosed) {
        super.setBooleanPreference(TRANSACTION_LIST_HEADER_CLOSED, transactionListHeaderClosed);
    }

    public boolean getPaymentsListHeaderClosed() {
        return super.getBooleanPreference(PAYMENTS_LIST_HEADER_CLOSED, false);
    }

    public void setPaymentsListHeaderClosed(boolean paymentsListHeaderClosed) {
        super.setBooleanPreference(PAYMENTS_LIST_HEADER_CLOSED, paymentsListHeaderClosed);
    }

    public String getAdvertisingId() {
        return super.getStringPreference(ADVERTISING_ID, DEFAULT_STRING);
    }

    public void setAdvertisingId(String advertisingId) {
        super.setStringPreference(ADVERTISING_ID, advertisingId);
    }

    public boolean getAipScreenVisited() {
        return super.getBooleanPreference(AIP_SCREEN_VISITED, false);
    }

    public void setAipScreenVisited(boolean aipScreenVisited) {
        super.setBooleanPreference(AIP_SCREEN_VISITED, aipScreenVisited);
    }

    public boolean isMediaImagesPreFetched() {
        return super.getBooleanPreference(MEDIA_IMAGES_PREFETCH, false);
    }

    public void setMediaFetchStatus(boolean mediaFetchStatus) {
        super.setBooleanPreference(MEDIA_IMAGES_PREFETCH, mediaFetchStatus);
    }

    /**
     * The synced advertising id has its own key, separate from the current advertising id, and
     * both default to the empty string.
     */
    public String getSyncedAdvertisingId() {
        return super.getStringPreference(ADVERTISING_ID_SYNC, DEFAULT_STRING);
    }

    public void setSyncedAdvertisingId(String advertisingId) {

        super.setStringPreference(ADVERTISING_ID_SYNC, advertisingId);
    }

    public String getReferrerCode() {
        return super.getStringPreference(REFERRER_CODE, DEFAULT_STRING);
    }

    public void setReferrerCode(String referrerCode) {
        super.setStringPreference(REFERRER_CODE, referrerCode);
    }

    /**
     * Never returns null, but the new ClientData made for an empty store is not saved until
     * setClientData is called.
     */
    public ClientData getClientData() {
        ClientData clientData = (ClientData) super.getObjectPreference(CLIENT_DATA, ClientData.class);
        return clientData != null ? clientData : new ClientData();
    }

    public String getLastSyncedClientData() {
        return super.getStringPreference(CLIENT_DATA_LAST_SYNCED, DEFAULT_STRING);
    }

    /**
     * Null is ignored. Otherwise the object is stored as a JSON string from
     * AppUtils.convertObjectToJson, and getLastSyncedClientData returns that raw string, not a
     * ClientData.
     */
    public void setLastSyncedClientData(ClientData clientData) {
        if (clientData == null)
            return;

        super.setStringPreference(CLIENT_DATA_LAST_SYNCED, AppUtils.convertObjectToJson(clientData));
    }

    public void setClientData(ClientData clientData) {
        super.setObjectPreference(CLIENT_DATA, clientData);
    }

    public boolean isCreditVidyaRegistered() {
        return super.getBooleanPreference(CREDIT_VIDYA_REGISTERED, false);
    }

    public void setCreditVidyaRegistered(boolean creditVidyaRegistered) {
        super.setBooleanPreference(CREDIT_VIDYA_REGISTERED, creditVidyaRegistered);
    }

    public PreApprovedOffer getPreApprovedOffer() {
        return (PreApprovedOffer) super.getObjectPreference(PRE_APPROVED_OFFER, PreApprovedOffer.class);
    }

    public void setPreApprovedOffer(PreApprovedOffer preApprovedOffer) {
        super.setObjectPreference(PRE_APPROVED_OFFER, preApprovedOffer);
    }

    public GetMoneyModel getGetMoneyModel() {
        return (GetMoneyModel) super.getObjectPreference(GET_MONEY_MODEL, GetMoneyModel.class);
    }

    public void setGetMoneyModel(GetMoneyModel model) {
        super.setObjectPreference(GET_MONEY_MODEL, model);
    }

    public int getAppLaunchCount() {
        return super.getIntegerPreference(APP_LAUNCH_COUNT, 0);
    }

    public void setAppLaunchCount(int count) {
        super.setIntegerPreference(APP_LAUNCH_COUNT, count);
    }

    /**
     * Matches keys case-insensitively, so "Offer" and "offer" count as the same card. An empty key
     * or an absent list gives false.
     */
    public boolean isDismissedCard(String key) {
        List<String> dismissedCardsList = getDismissedCardsList();
        if (!TextUtils.isEmpty(key) && dismissedCardsList != null) {
            for (String dismiss : dismissedCardsList) {
                if (key.equalsIgnoreCase(dismiss)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends without checking for an existing entry, so a key can be stored more than once.
     * isDismissedCard gives the same answer either way.
     */
    public void setDismissedCard(String key) {
        if (TextUtils.isEmpty(key))
            return;
        List<String> dismissedCardsList = getDismissedCardsList();
        if (dismissedCardsList == null) {
            dismissedCardsList = new ArrayList<>();
        }
        dismissedCardsList.add(key);
        setDismissedCardsList(dismissedCardsList);
    }

    public List<String> getDismissedCardsList() {
        return (List<String>) super.getObjectPreference(DISMISSED_CARDS_LIST, List.class);
    }

    public void setDismissedCardsList(List<String> dismissedCardsList) {
        super.setObjectPreference(DISMISSED_CARDS_LIST, dismissedCardsList);
    }

    public boolean getCanReApply() {
        return super.getBooleanPreference(CAN_REAPPLY, false);
    }

    public void setCanReApply(boolean canReApply) {
        super.setBooleanPreference(CAN_REAPPLY, canReApply);
    }

    @Deprecated
    public Uri getDocumentImageUri() {
        return Uri.parse(super.getStringPreference(DOCUMENT_IMAGE_URI, DEFAULT_STRING));
    }

    @Deprecated
    public void setDocumentImageUri(Uri uri) {
        if (uri == null)
            return;
        super.setStringPreference(DOCUMENT_IMAGE_URI, uri.toString());
    }

    /**
     * Reads the current count, which is 0 when nothing is stored, adds one and writes it back. The
     * first call therefore stores 1.
     */
    public void incrementGeoLocationSyncCount() {
        setGeoLocationSyncCount(getGeoLocationSyncCount() + 1);
    }

    public int getGeoLocationSyncCount() {
        return super.getIntegerPreference(GEO_LOCATION_SYNC_COUNT, 0);
    }

    public void setGeoLocationSyncCount(int count) {
        super.setIntegerPreference(GEO_LOCATION_SYNC_COUNT, count);
    }

    /**
     * The count is stored and returned as a string, defaulting to the empty string rather than
     * "0".
     */
    public String getApiAuthenticationFailureCount() {
        return super.getStringPreference(API_AUTHENTICATION_FAILURE_COUNT, DEFAULT_STRING);
    }

    public void setApiAuthenticationFailureCount(String count) {
        super.setStringPreference(API_AUTHENTICATION_FAILURE_COUNT, count);
    }

    public long getEventlySyncTime() {
        return super.getLongPreference(EVENTLY_SYNC_TIME, 0);
    }

    public void setEventlySyncTime(long eventlySyncTime) {
        super.setLongPreference(EVENTLY_SYNC_TIME, eventlySyncTime);
    }

    public boolean getKycScreenViewed() {
        return super.getBooleanPreference(KYC_SCREEN_VIEWED, false);
    }

    public void setKycScreenViewed(boolean kycScreenViewed) {
        super.setBooleanPreference(KYC_SCREEN_VIEWED, kycScreenViewed);
    }

    public boolean getKycExplanationShown() {
        return super.getBooleanPreference(KYC_EXPLANATION_SHOWN, false);
    }

    public void setKycExplanationShown(boolean kycExplanationShown) {
        super.setBooleanPreference(KYC_EXPLANATION_SHOWN, kycExplanationShown);
    }

    public LoanInsuranceDetails getLoanInsuranceDetails() {
        return (LoanInsuranceDetails) super.getObjectPreference(LOAN_INSURANCE_DETAILS, LoanInsuranceDetails.class);
    }

    public void setLoanInsuranceDetails(LoanInsuranceDetails loanInsuranceDetails) {
        super.setObjectPreference(LOAN_INSURANCE_DETAILS, loanInsuranceDetails);
    }

    public String getInviteCode() {
        return super.getStringPreference(INVITE_CODE, null);
    }

    public void setInviteCode(String inviteCode) {
        super.setStringPreference(INVITE_CODE, inviteCode);
    }

    public String getSignUpInviteCode() {
        return super.getStringPreference(SIGNUP_INVITE_CODE, null);
    }

    public void setSignupInviteCode(String inviteCode) {
        super.setStringPreference(SIGNUP_INVITE_CODE, inviteCode);
    }

    public boolean getPinLockDismissed() {
        return super.getBooleanPreference(PIN_LOCK_DISMISSED, false);
    }

    public void setPinLockDismissed(boolean dismissed) {
        super.setBooleanPreference(PIN_LOCK_DISMISSED, dismissed);
    }

    /**
     * Returns 0 when no countdown start has been stored.
     */
    public long getCountDownStartTime() {
        return super.getLongPreference(COUNTDOWN_START_TIME, 0L);
    }

    public void setCountDownStartTime(long startTIme) {
        super.setLongPreference(COUNTDOWN_START_TIME, startTIme);
    }

    public InstallSource getInstallSource() {
        return (InstallSource) super.getObjectPreference(INSTALL_SOURCE, InstallSource.class);
    }

    /**
     * Also copies the install source's preferred product into the preferred line type, replacing
     * any earlier choice. A null source is stored but leaves the line type unchanged.
     */
    public void setInstallSource(InstallSource installSource) {
        super.setObjectPreference(INSTALL_SOURCE, installSource);

        if (installSource != null)
            setPreferredLineType(installSource.getPreferredProduct());
    }

    public String getInstallReferrer() {
        return super.getStringPreference(INSTALL_REFERRER, null);
    }

    public void setInstallReferrer(String installReferrer) {
        super.setStringPreference(INSTALL_REFERRER, installReferrer);
    }

    public void setPinLockActionSelected(boolean pinLockActionSelected) {
        super.setBooleanPreference(SET_PIN_LOCK_ACTION_SELECTED, pinLockActionSelected);
    }

    public boolean getPinLockActionSelected() {
        return super.getBooleanPreference(SET_PIN_LOCK_ACTION_SELECTED, false);
    }

    public void setProfileImageChanged(boolean profileImageChanged) {
        super.setBooleanPreference(PROFILE_IMAGE_CHANGED, profileImageChanged);
    }

    public boolean getProfileImageChanged() {
        return super.getBooleanPreference(PROFILE_IMAGE_CHANGED, false);
    }

    public void setPreferredLineType(String lineType) {
        super.setStringPreference(PREFERRED_LINE_TYPE, lineType);
    }

    /**
     * Defaults to null. It is written directly and also as a side effect of setInstallSource.
     */
    public String getPreferredLineType() {
        return super.getStringPreference(PREFERRED_LINE_TYPE, null);
    }

    private void setLastLocationTime(long locationTime) {
        super.setLongPreference(VISITED_LOCATIONS_TIME, locationTime);
    }


    /**
     * Returns 0 when no location list has ever been written, which isLastSavedTimeElapsed treats
     * as never saved.
     */
    private long getLastLocationTime() {
        return super.getLongPreference(VISITED_LOCATIONS_TIME, 0L);
    }

    // A new location is recorded at most once every 15 minutes
    private boolean isLastSavedTimeElapsed() {
        long lastSavedTime = getLastLocationTime();
        boolean isDiffBetwLast = true;
        SimpleDateFormat today = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        // A zero time means no list write has happened yet, so the first location is always
        // accepted.
        if (lastSavedTime != 0) {
            Date lastDate = new Date(lastSavedTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Moves now back 15 minutes and tests whether that moment is after the last save. For
            // a save at time t, a call at t+10 minutes compares t-5 with t and gives false. A call
            // at t+20 compares t+5 with t and gives true, and exactly t+15 gives false.
            calendar.add(Calendar.MINUTE, -15);
            isDiffBetwLast = calendar.getTime().after(lastDate);
        }
        return isDiffBetwLast;
    }

    public BasicUserInfo getStoredUser() {
        return (BasicUserInfo) super.getObjectPreference(STORED_USER, BasicUserInfo.class);
    }

    public void setStoredUser(BasicUserInfo basicUserInfo) {
        super.setObjectPreference(STORED_USER, basicUserInfo);
    }

    public ArrayList<String> getAnalyticsUniqueEventsSent() {
        return (ArrayList<String>) super.getObjectPreference(ANALYTICS_UNIQUE_EVENTS_SENT, ArrayList.class);
    }

    public void setAnalyticsUniqueEventsSent(ArrayList<String> events) {
        super.setObjectPreference(ANALYTICS_UNIQUE_EVENTS_SENT, events);
    }

    /**
     * Appends without a duplicate check, so callers use isAnalyticsUniqueEventSent first if the
     * name must appear only once.
     */
    public void setAnalyticsUniqueEventSent(String eventName) {
        if (TextUtils.isEmpty(eventName))
            return;
        ArrayList<String> list = getAnalyticsUniqueEventsSent();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(eventName);
        super.setObjectPreference(ANALYTICS_UNIQUE_EVENTS_SENT, list);
    }

    /**
     * An absent list means no event has been recorded, so the method gives false.
     */
    public boolean isAnalyticsUniqueEventSent(String eventName) {
        ArrayList<String> list = getAnalyticsUniqueEventsSent();
        if (list == null)
            return false;
        else return list.contains(eventName);
    }

    /**
     * Clears the JSON copy, id, email, phone and saved copy, so getCustomer returns null
     * afterwards. The locked customer and the analytics profile are left as they are.
     */
    public void clearCustomer() {

        setStringPreference(CUSTOMER_OBJECT, null, true);
        setCustomerId(null);
        setEmailId(null);
        setPhoneNumber(null);
        setSavedCustomer(null);
    }

    /**
     * Reads the map, which is a new one when absent, adds or replaces the key and stores the whole
     * map.
     */
    public void putMessageContext(String key, String value) {
        Map<String, String> messageContext = getMessageContext();
        messageContext.put(key, value);
        setMessageContext(messageContext);
    }

    /**
     * Returns null for a key not present, because getMessageContext never returns null and a
     * missing key maps to null.
     */
    public String getMessageContext(String key) {
        return getMessageContext().get(key);
    }

    public ArrayList<String> getCyveRiaUniqueEventsSent() {
        return (ArrayList<String>) super.getObjectPreference(CYVERIA_UNIQUE_EVENTS_SENT, ArrayList.class);
    }

    public void setCyveRiaUniqueEventsSent(ArrayList<String> uniqueEvents) {
        super.setObjectPreference(CYVERIA_UNIQUE_EVENTS_SENT, uniqueEvents);
    }

    /**
     * Like the analytics variant, this appends without a duplicate check, and empty names are
     * ignored.
     */
    public void setCyveRiaUniqueEventSent(String eventName) {
        if (TextUtils.isEmpty(eventName))
            return;
        ArrayList<String> list = getCyveRiaUniqueEventsSent();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(eventName);
        setCyveRiaUniqueEventsSent(list);
    }

    /**
     * False when no list is stored, and otherwise whether the name is in the list.
     */
    public boolean isCyveRiaUniqueEventSent(String eventName) {
        ArrayList<String> list = getCyveRiaUniqueEventsSent();
        if (list == null)
            return false;
        else return list.contains(eventName);
    }

    public String getCyveRiaUserKey() {
        return super.getStringPreference(CYVERIA_USER_KEY, null);
    }

    public void setCyveRiaUserKey(String userKey) {
        super.setStringPreference(CYVERIA_USER_KEY, userKey);
    }

    /**
     * True while the stored application state's credit line has not started. A state must be
     * stored, because it is dereferenced without a null check.
     */
    public boolean shouldShowCreditLineConfirmation() {
        return !getApplicationState().isCreditLineStarted();
    }


    /**
     * Needs a logged-in user, a stored loan response and an application state that allows e-sign.
     * The login state is logged through Timber first.
     */
    public boolean shouldShowESign() {
        Timber.d("shouldShowESign:%s", newUserManager.isLoggedIn());
        return newUserManager.isLoggedIn() && getLastKnownLoanResponse() != null && canESign();
    }
    
    /**
     * Same conditions as shouldShowESign, plus the stored e-sign status must be exactly "WAITING",
     * compared with case.
     */
    public boolean shouldPollForESign() {
        String eSignStatus = getESignStatus();
        return newUserManager.isLoggedIn() && getLastKnownLoanResponse() != null && canESign() && "WAITING".equals(eSignStatus);
    }

    /**
     * False when no application state is stored, and otherwise the state's own canEsign answer.
     */
    public boolean canESign() {
        ApplicationState applicationState = getApplicationState();
        return applicationState != null && applicationState.canEsign();
    }

    public boolean getCheckKycStatusUpdate() {
        return super.getBooleanPreference(CHECK_KYC_STATUS_UPDATE, false);
    }

    public void setCheckKycStatusUpdate(boolean val) {
        super.setBooleanPreference(CHECK_KYC_STATUS_UPDATE, val);
    }

    public void setAdditionalDetailsSubmitted(boolean submitted) {
        super.setBooleanPreference(POS_ADDITIONAL_DETAILS_SUBMITTED, submitted);
    }

    public boolean getAdditionalDetailsSubmitted() {
        return super.getBooleanPreference(POS_ADDITIONAL_DETAILS_SUBMITTED, false);
    }
}
