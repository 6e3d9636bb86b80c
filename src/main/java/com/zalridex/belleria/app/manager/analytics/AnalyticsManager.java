package com.zalridex.belleria.app.manager.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.BasicUserInfo;
import com.belleria.models.session.Language;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.netbanking.NetBankingPageFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.FinanceHistory;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.features.qual.model.MonthlyIncome;
import com.zalridex.belleria.app.libs.base.analytics.AnalyticsProviderManager;
import com.zalridex.belleria.app.libs.base.analytics.providers.AnalyticsProvider;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.faq.Category;
import com.zalridex.belleria.app.libs.base.config.app.model.faq.Question;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.loan.LoanApproval;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.utils.validation.Violation;
import com.zalridex.belleria.app.model.AnnualGrossIncome;
import com.zalridex.belleria.app.model.ApplicationModel;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.ESign;
import com.zalridex.belleria.app.model.LoanRequest;
import com.zalridex.belleria.app.model.Profile;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.AuthenticationType;
import com.zalridex.belleria.app.utils.IdentityUtils;

import dagger.hilt.EntryPoints;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Every member is static, so callers use the class name directly, and sContext and
 * sProviderManager are the only mutable shared state.
 */
public class AnalyticsManager {

    public @interface AppProperty {
    }

    /**
     * Marker for the event name taken by trackPageEvent(String, boolean, AnalyticsProvider...).
     * Nothing checks it at run time.
     */
    public @interface PageEvent {
    }

    /**
     * Marker for the event name taken by trackPageEvent(String). There the name's ending decides
     * whether duration tracking starts; see EDIT_MODE.
     */
    public @interface PageEventV2 {
    }

    public @interface AppEvent {
    }

    public static final String EVENT_USER_ACTION_FLOW = "user_action_flow";
    /**
     * Event name that trackGoldLoan writes through EventLogger.logEventNow, not through the
     * provider manager.
     */
    public static final String EVENT_GOLD_LOAN = "EVENT_GOLD_LOAN";
    public static final String EVENT_FIELD_TRACKER = "FIELD_TRACKER";
    public static final String EVENT_SMS_PERMISSION_DIALOG = "SMS_PERMISSION_DIALOG";
    public static final String EVENT_GAME = "EVENT_GAME";
    public static final String EVENT_SCREEN_DISPLAYED = "SCREEN_STATUS";

    /**
     * Assigned only in init and null before it. login(), signUp() and
     * updateProfile(GoogleSignInAccount) read it, as do the validation-error methods, which use it
     * to resolve string resources by name.
     */
    private static Context sContext;
    /**
     * Assigned in init and returned by getProviderManager. A null value here is the case the
     * try/catch blocks absorb and the explicit checks in updateReferrer, trackReferrer and
     * trackPageEvent(String) test for.
     */
    private static AnalyticsProviderManager sProviderManager;
    /**
     * Event names used by trackRblSdkSuccess, trackRblSdkFailure and trackRblSdkApi, which send
     * them to the PROVIDER_ALL group without a try block, so a failure there reaches the caller.
     */
    public static final String RBL_SDK_SUCCESS = "rbl_sdk_success";
    public static final String RBL_SDK_FAILURE = "rbl_sdk_failure";
    public static final String RBL_SDK_API = "rbl_sdk_api";

    /*
     * Property Keys
     * ***********************************************************************************************/
    public static final String PROP_ORIGIN_ANDROID = "platform_android";
    public static final String PROP_ORIGIN_FLUTTER_ANDROID = "platform_flutter_android";
    public static final String PROP_EVENT_NAME = "event_name";
    public static final String PROP_EVENT_PROPERTIES = "event_properties";
    public static final String PROP_EVENT_ORIGIN = "event_origin";

    /**
     * Holds the literal "Unregistered" after updateProfile(GoogleSignInAccount), until
     * updateProfile(Customer) writes the real customer id under the same key.
     */
    public static final String PROP_CUSTOMER_ID = "Customer ID";
    /**
     * Filled in updateProfile(GoogleSignInAccount) from IdentityUtils.getDeviceId, using the
     * stored sContext.
     */
    public static final String PROP_DEVICE_ID = "Device ID";
    public static final String PROP_SESSION_ID = "Session ID";
    public static final String PROP_TRANSACTION_ID = "Transaction ID";
    /**
     * Used twice by trackLanguageSelection: as an event property and as a user attribute, both
     * holding the language id.
     */
    public static final String PROP_LANGUAGE = "Language";
    public static final String PROP_APPSFLYER_CONVERSION = "AppsFlyer Conversion";
    /**
     * Used as an attribute key by updateReferrer and as an event property key by trackReferrer, so
     * the same referrer text can appear in both places.
     */
    public static final String PROP_APP_REFERRER = "App Referrer";
    public static final String PROP_REFERRER_PAGE = "Referrer Page";
    public static final String PROP_APPLICATION_STATUS = "Application Status";
    public static final String PROP_APPLICATION_STATUS_CODE = "Application Status Code";
    public static final String PROP_APPLICATION_STATE = "Application State";
    /**
     * Serves as an attribute key and as the prefix of the event name built in
     * updateProfile(ESign). trackESignStatus stores the raw status under this key, while
     * updateProfile(ESign) stores the full prefixed event text.
     */
    public static final String PROP_ESIGN_STATUS = "ESign Status";
    public static final String PROP_BANKER_APPROVAL_STATUS = "Banker Approval Status";
    /**
     * Filled from MTApplication.getPartnerBank() at call time in several track methods.
     * updateProfile(LoanResponse) fills it from the response's bank name instead.
     */
    public static final String PROP_PARTNER_BANK = "Partner Bank";
    public static final String PROP_DOB = "Date of Birth";
    public static final String PROP_PROFILE_PHOTO_URL = "Photo Url Google";
    public static final String PROP_SELFIE_PHOTO_URL = "Photo Url Selfie";
    public static final String PROP_PROVISIONAL_EMAIL = "Provisional Email ID";
    public static final String PROP_GENDER = "Gender";
    /**
     * Prefix of the event name in trackAadhaarStatus and attribute key in
     * updateProfile(AadhaarCard), where an empty status is stored as "Unknown".
     */
    public static final String PROP_AADHAAR_STATUS = "Aadhaar Status";
    public static final String PROP_AADHAAR_SCANNED = "Aadhaar Scanned";
    /**
     * updateProfile(Home) and updateProfile(AadhaarCard) both write this key, PROP_STATE and
     * PROP_PINCODE, so the call that runs later decides the stored residence values.
     */
    public static final String PROP_CITY = "Residence City";
    public static final String PROP_STATE = "Residence State";
    public static final String PROP_PINCODE = "Residence Pincode";
    public static final String PROP_RESIDENCE_ADDRESS = "Residence Address";
    public static final String PROP_RESIDENCE_TYPE = "Residence Type";
    public static final String PROP_MARITAL_STATUS = "Marital Status";
    public static final String PROP_DURATION_CURRENT_RESIDENCE = "Duration Residence Current";
    public static final String PROP_DURATION_CURRENT_CITY = "Duration Residence City";
    /**
     * Holds the same text as QUAL_BLOCK_CURRENT_CITY. Written by updateProfile(Profile)
     * unconditionally and by updateProfile(Customer) only when the city is non-empty.
     */
    public static final String PROP_CURRENT_CITY = "Current City";
    public static final String PROP_JOB_TYPE = "Job Type";
    public static final String PROP_JOB_TITLE = "Job Title";
    public static final String PROP_COMPANY_NAME = "Company Name";
    public static final String PROP_EMPLOYMENT_TYPE = "Employment Type";
    public static final String PROP_COMPANY_TYPE = "Company Type";
    /**
     * updateProfile(BusinessCard) and updateProfile(Address) both write this key and the other
     * WORK_* address keys.
     */
    public static final String PROP_WORK_CITY = "Work City";
    public static final String PROP_WORK_ADDRESS = "Work Address";
    public static final String PROP_WORK_STATE = "Work State";
    public static final String PROP_WORK_PINCODE = "Work Pincode";
    public static final String PROP_DURATION_WORK_CURRENT = "Duration Work Current";
    public static final String PROP_DURATION_WORK_TOTAL = "Duration Work Total";
    public static final String PROP_OFFICE_EMAIL = "Office Email";
    /**
     * Followed by a 1-based index in updateProfile(MonthlyGrossIncome). List index 0 becomes
     * "Monthly Income 1", which equals PROP_MONTHLY_INCOME_1.
     */
    public static final String PROP_MONTHLY_INCOME_PREFIX = "Monthly Income ";
    /**
     * Fixed names for the first three keys that the prefix produces. A fourth income in the list
     * would be written as "Monthly Income 4", which has no constant here.
     */
    public static final String PROP_MONTHLY_INCOME_1 = "Monthly Income 1";
    public static final String PROP_MONTHLY_INCOME_2 = "Monthly Income 2";
    public static final String PROP_MONTHLY_INCOME_3 = "Monthly Income 3";
    public static final String PROP_ANNUAL_INCOME = "Annual Income";
    public static final String PROP_LOAN_REQUESTED_AMOUNT = "Loan Requested Amount";
    public static final String PROP_LOAN_PURPOSE = "Loan Purpose";
    public static final String PROP_LOAN_APPROVED_AMOUNT = "Loan Approved Amount";
    public static final String PROP_LOAN_BANKER_APPROVED_AMOUNT = "Loan Approved Banker Amount";
    public static final String PROP_LOAN_APPROVED_SELECTED_AMOUNT = "Loan Approved Selected Amount";
    /**
     * Only used as the prefix of the unique event in updateProfile(LoanResponse). For a loan
     * status S that event reads "Loan Status : S".
     */
    public static final String PROP_LOAN_STATUS = "Loan Status";
    /**
     * Used both as an attribute key and as the prefix of a unique event in
     * updateProfile(LoanResponse).
     */
    public static final String PROP_PRE_APPROVAL_STATUS = "Pre Approval Status";
    /**
     * This key and the next two are filled by trackFundTransferSuccess from doubles that the
     * caller has already computed.
     */
    public static final String PROP_TRANSFERRED_APPROVED_RATIO = "Transferred to Approved ratio";
    public static final String PROP_AVAILABLE_APPROVED_RATIO = "Available to Approved ratio";
    public static final String PROP_TRANSFERRED_AMOUNT_UNITS = "Transferred Amount Units";
    /**
     * Holds the same text as EVENT_QUAL_BLOCK. trackQualBlock stores the bare cause under it and
     * builds its event name from a separate literal.
     */
    public static final String PROP_QUAL_BLOCK = "Qual Blocked";
    public static final String PROP_LINE_TYPE = "Credit Line Info";
    public static final String PROP_FAQ_CATEGORY = "Category";
    public static final String PROP_FAQ_QUESTION = "Question";
    public static final String PROP_MEDIA_ID = "Media Id";
    public static final String PROP_RATING = "Rating";
    public static final String PROP_FEEDBACK = "Feedback";
    public static final String PROP_ACTIONABLE_TYPE = "Actionable Type";
    public static final String PROP_URL = "URL";

    /**
     * Used as an event name, not as a property key, by trackMoEngageSessionRecIntegration.
     */
    public static final String PROP_USER_EXPERIOR_SESSION_URL = "UE_Session_URL";

    /**
     * This key and the following merchant keys are filled only from the first product in
     * trackMerchantInfo.
     */
    public static final String PROP_MERCHANT_CODE = "Merchant Code";

    public static final String PROP_MERCHANT_PLAN_ID = "Merchant Plan ID";

    public static final String PROP_MERCHANT_PRODUCT_ID = "Merchant Product ID";

    public static final String PROP_MERCHANT_PRODUCT_PRICE = "Merchant Product Price";
    /**
     * Its text is "Promo Code". trackInviteCodeValidated writes it as both event property and user
     * attribute.
     */
    public static final String PROP_INVITE_CODE = "Promo Code";
    public static final String PROP_GRAPH_VERSION = "Graph Version";
    /**
     * Property key for the code in trackAccessCodeValidated and trackAccessCodeValidationFailed.
     * Both send it as a single-entry map built by getParam.
     */
    public static final String PROP_ACCESS_CODE = "Access Code";

    /**
     * Its text is only "Source". trackTransactionTagView pairs it with PROP_MT_REF_NO for the
     * transaction id.
     */
    public static final String PROP_TRANSACTION_TAG_SOURCE = "Source";

    public static final String PROP_OAUTH_ID = "OAuth ID";
    public static final String PROP_MT_REF_NO = "MT Ref No";

    /**
     * login and updateProfile(GoogleSignInAccount) set it to a fixed text through the addAttribute
     * overload that takes no provider group.
     */
    public static final String PROP_FLAVOR_PARTNER = "Flavor Partner";

    /**
     * This key and the next two are written by updateDeviceInfo, and only while the
     * DeviceInfoSynced preference is false.
     */
    public static final String PROP_ANDROID_BRAND = "Android Brand";

    public static final String PROP_ANDROID_MODEL = "Android Model";

    public static final String PROP_ANDROID_OS_VERSION = "Android OS Version";

    /**
     * Used both as an event prefix and as an attribute key by notifyLowIncome;
     * PROP_NOTIFY_SELF_EMPLOYED is used the same way.
     */
    public static final String PROP_NOTIFY_LOW_INCOME = "Notify Low Income";

    public static final String PROP_NOTIFY_SELF_EMPLOYED = "Notify Self Employed";

    public static final String PROP_SHORTCUT_CATEGORY_NAME = "Category Name";

    public static final String PROP_VALIDATION_ERROR = "Validation Errors";
    /**
     * Property key that trackMonthlyIncomeDetailsAction adds only when the message is not null.
     */
    public static final String PROP_VALIDATION_ERROR_MESSAGE = "Validation Error Message";
    public static final String PROP_VALIDATION_ERROR_PROPERTY = "Validation Error Property";

    /**
     * updateProfile(GoogleSignInAccount) stores a fixed literal under this key, not a value read
     * from the running build.
     */
    public static final String PROP_BUILD_VARIANT = "Build Variant";

    /**
     * Receives the text mapped from the submission type in trackNetBankingSubmission; unknown
     * types store an empty string.
     */
    public static final String PROP_NET_BANKING_SUBMISSION = "Net Banking Submission";

    //gold loan
    public static final String PROP_GOLD_LOAN_ACTION = "action";
    public static final String PROP_GOLD_LOAN_ACTION_BUTTON_CLICKED = "BUTTON_CLICKED";
    public static final String PROP_GOLD_LOAN_ACTION_BUTTON_SHOWN = "SHOWN";

    public static final String PHONE_NUMBER = "Phone";
    public static final String EMAIL_ID = "Email ID";

    /**
     * The leading space matters. trackPageEvent(String) tests endsWith(" Edit"), so "Residence
     * Edit" counts as an edit page while "Bank Formalities Edit: IDFC" does not.
     */
    public static final String EDIT_MODE = " Edit";
    public static final String VIEW_MODE = " View";
    public static final String DISABLED_EVENT = "Disabled";

    public static final String QUAL_BLOCK_AGE = "Age";
    /**
     * Holds the same text as PROP_CURRENT_CITY.
     */
    public static final String QUAL_BLOCK_CURRENT_CITY = "Current City";
    public static final String QUAL_BLOCK_ELIGIBILITY = "Eligibility";
    public static final String QUAL_BLOCK_EMPLOYMENT = "Employment";

    /*
     * Event Keys
     * ***********************************************************************************************/

    public static final String FUND_TRANSFER_EVENT = "Fund Transfer event";

    //BENEFICIARY
    public static final String EVENT_BENEFICIARY_UPDATE = "EVENT_BENEFICIARY_UPDATE";

    //FT beneficiary based impsOtp
    public static final String ACTION_BENEFICIARY_CONFIRM = "ft_beneficiary_confirmed";
    public static final String VIEW_BENEFICIARY_CONFIRM_SHOWN = "ft_beneficiary_confirm_shown";

    //FT flow analytics events
    public static final String ACTION_FUND_TRANSFER = "fund_transfer_click";
    public static final String ACTION_IMPS_OTP_CONFIRM = "imps_otp_confirm_click";
    public static final String VIEW_IMPS_OTP_SHOWN = "imps_otp_shown";
    public static final String ACTION_IMPS_OTP_RESEND = "imps_otp_resend_click";
    public static final String ACTION_IMPS_OTP_ENTERED = "imps_otp_entered";
    public static final String ACTION_IMPS_PAYMENT_GATEWAY_FUND_TRANSFER = "pg_fund_transfer";

    public static final String ACTION_IMPS_PAYMENT_GATEWAY_FUND_TRANSFER_STATUS = "pg_fund_transfer_status-";
    public static final String VIEW_IMPS_PAYMENT_GATEWAY = "pg_shown";

    public static final String ACTION_IMPS_STATUS = "imps_status-";

    public static final String ACTION_GET_MONEY = "get_money_click";
    public static final String ACTION_CHOOSE_TENURE = "tenure_selected-";

    public static final String ACTION_CHOOSE_EMI = "choose_emi_click-";

    public static final String ACTION_DEVICE_BACK = "device_back_clicked-";
    public static final String ACTION_MENU_BACK = "menu_back_clicked-";

    public static final String ACTION_NEW_USER = "Action : New User";
    public static final String ACTION_EXISTING_USER = "Action : Existing User";

    public static final String EVENT_APP_OPENED = "App Opened";
    public static final String EVENT_FIRST_LAUNCH = "First Launch";
    public static final String EVENT_APP_CLOSED = "App Closed";
    public static final String EVENT_APP_RESUMED = "App Resumed";
    public static final String EVENT_SIGN_UP = "Sign Up";
    public static final String EVENT_SIGN_UP_GOOGLE = "Sign Up : Google";
    public static final String EVENT_SIGN_UP_FACEBOOK = "Sign Up : Facebook";
    public static final String EVENT_SIGN_UP_ATTEMPT_GOOGLE = "SignUp Attempt Google";
    public static final String EVENT_SIGN_UP_ATTEMPT_FACEBOOK = "SignUp Attempt Facebook";
    public static final String EVENT_SIGNUP_MOBILE_NUMBER_ENTERED = "SignUp MobileNumber Entered";
    public static final String EVENT_REFERRAL_CODE_ENTER = "SignUp Enter ReferralCode";
    public static final String EVENT_SIGNUP_PROCEED_BUTTON_CLICKED = "SignUp Continue Button Clicked";

    public static final String EVENT_SIGN_IN_TO_BELLERIA = "Sign In To Belleria clicked";
    public static final String EVENT_OTP_REQUESTED = "OTP Requested";
    /**
     * Besides its event-like name, it serves as the attribute key for the boolean KYC-pending flag
     * in trackKYCStatus and trackESignStatus.
     */
    public static final String EVENT_WAITING_FOR_KYC = "Waiting for KYC";
    public static final String EVENT_SIGNUP_EMAIL_EDIT = "SignUp EmailEdit";
    public static final String EVENT_CHECK_INTEREST_RATE = "CHECK INTEREST RATE";
    public static final String EVENT_LOGIN_GOOGLE = "Login : Google";
    public static final String EVENT_LOGIN_FACEBOOK = "Login : Facebook";
    public static final String EVENT_LOGIN_ATTEMPT_GOOGLE = "Login Attempt Google";
    public static final String EVENT_LOGIN_ATTEMPT_FACEBOOK = "Login Attempt Facebook";
    public static final String EVENT_LOGIN_ATTEMPT_PHONE = "Login Attempt Phone";
    public static final String EVENT_EXISTING_USER_LOGIN_ATTEMPT = "Login Attempt ExistingUser";
    public static final String EVENT_LOGIN_ATTEMPT_CLOSED = "Login Attempt Closed";
    public static final String EVENT_LOGIN_CONFIRMATION_CONTINUE_BUTTON = "Confirm Login";
    public static final String EVENT_PHONE_LOGIN_CONTINUE_SELECTED = "PhoneLogin Continue Clicked";
    public static final String EVENT_PHONE_LOGIN_OTP_VERIFY_SELECTED = "PhoneLogin OtpVerify Clicked";
    public static final String EVENT_LOGIN_ISSUES = "Problems Logging In";
    public static final String EVENT_LOGIN_PICKED_WRONG_ACCOUNT = "Wrong Account Login";
    public static final String EVENT_LANGUAGE_SELECTED = "Language Selected";
    public static final String EVENT_NI_MANAGEMENT = "NI_MANAGEMENT";
    public static final String EVENT_GROWTH_HACK_ACTIVITY = "Growth Hack Activity";
    public static final String EVENT_NI_RATING = "NI Rating";
    public static final String EVENT_NI_FEEDBACK = "NI Feedback";
    public static final String EVENT_RATING_DIALOG_SHOWN = "rating_dialog_shown";
    public static final String EVENT_FAQ_YES = "FAQ_YES";
    public static final String EVENT_FAQ_NO = "FAQ_NO";
    public static final String EVENT_LOGOUT = "Logout";
    public static final String EVENT_SETTINGS_CLICKED = "Settings Clicked";
    public static final String EVENT_PRIVACY_POLICY_CLICKED = "PrivacyPolicy Clicked";
    public static final String EVENT_TNC_CLICKED = "TNC Clicked";
    public static final String EVENT_MEDIA_LAUNCHED = "Media Launched";
    public static final String EVENT_MEDIA_STOPPED = "Media Stopped";
    public static final String EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_ON_HOLD = "Pre-Approval Response ON HOLD Card";
    public static final String EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_WAITING = "Pre-Approval Response WAITING Card";
    public static final String EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_REJECTED = "Pre-Approval Response REJECTED Card";
    public static final String EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_ERROR = "Pre-Approval Response ERROR Card";
    public static final String EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_APPROVED = "Pre-Approval Response APPROVED Card";
    public static final String EVENT_VIEW_CARD_LOAN_RESPONSE_ON_HOLD = "Loan Response ON HOLD Card";
    public static final String EVENT_VIEW_CARD_LOAN_RESPONSE_WAITING = "Loan Response WAITING Card";
    public static final String EVENT_VIEW_CARD_LOAN_RESPONSE_REJECTED = "Loan Response REJECTED Card";
    public static final String EVENT_VIEW_CARD_LOAN_RESPONSE_ERROR = "Loan Response ERROR Card";
    public static final String EVENT_VIEW_CARD_LOAN_RESPONSE_APPROVED = "Loan Response APPROVED Card";
    public static final String EVENT_PLAYSTORE_RATING_DIALOG = "PlayStore Rating Dialog";
    /**
     * Ends in ": " so that trackPlayStorePrompt can append "Redirected" or "Cancelled" and form
     * the full event name.
     */
    public static final String EVENT_PLAY_STORE_PROMPT = "Play Store Prompt Dialog : ";
    public static final String EVENT_EMI_WIDGET_SHOWN = "EMI Widget Screen Shown";
    public static final String EVENT_INTERACTIVE_TOGGLE_OFF = "Interactive Toggle Off";
    public static final String EVENT_INTERACTIVE_TOGGLE_ON = "Interactive Toggle On";
    public static final String EVENT_SCHEDULE_APPOINTMENT_SHOWN = "Schedule Appointment Shown";
    public static final String EVENT_APPOINTMENT_SCHEDULED = "Appointment Scheduled";
    public static final String EVENT_APP_PERMISSIONS = "EVENT_APP_PERMISSIONS";
    public static final String EVENT_GET_MONEY_CLICKED = "Get Money Clicked";
    public static final String EVENT_GET_CASH_SELECTED = "Get Cash Selected";
    public static final String EVENT_NEW_REGISTRATION_TNC_CHECKBOX = "SignUp TNC Accepted";
    public static final String EVENT_PRE_APPROVED_VIEW = "New Pre Approved View";
    public static final String EVENT_VIEW_PAGE_TRANSACTIONS_VIEW = "Transactions List View";
    public static final String EVENT_VIEW_PAGE_NEW_TRANSACTIONS_VIEW = "New My Transactions List View";
    public static final String EVENT_VIEW_PAGE_EMI_VIEW = "EMI List View";
    public static final String EVENT_VIEW_PAGE_BILL_AMOUNT_VIEW = "Bill Amount View";
    public static final String EVENT_VIEW_PAGE_FUND_TRANSFER = "Fund Transfer View";
    public static final String EVENT_VIEW_PAGE_CREDIT_LINE_CONFIRMATION = "Credit Line Confirmation";
    public static final String EVENT_VIEW_PAGE_FAQ_ANSWER = "FAQ Answer Page View";

    public static final String EVENT_VIEW_PAGE_SIGN_IN = "Sign In Page View";
    public static final String EVENT_VIEW_PAGE_SIGN_UP = "Signup Page View";
    public static final String EVENT_VIEW_PAGE_SIGN_UP_ACCOUNT_CONFIRMATION = "Sign Up Account Confirmation Page View";
    public static final String EVENT_VIEW_PAGE_GOOGLE_SIGN_UP = "Google Signup Page View";
    public static final String EVENT_VIEW_PAGE_PRIVACY_POLICY = "Privacy Policy WebView";
    public static final String EVENT_VIEW_PAGE_TERMS_CONDITIONS = "Terms and Conditions WebView";
    public static final String EVENT_VIEW_PAGE_APPLICATION_STATUS = "Application Status Page";
    public static final String EVENT_VIEW_PAGE_APPLICATION_STATUS_ERROR = "Application Status Error Screen";
    public static final String EVENT_VIEW_PAGE_APPLICATION_REVIEW = "Application Review";
    public static final String EVENT_VIEW_PAGE_REJECTION_REASONS = "Rejection Reasons";
    public static final String EVENT_VIEW_PAGE_PRODUCT_OFFERING_CARD = "Product Offering : Card";
    public static final String EVENT_VIEW_PAGE_PRODUCT_OFFERING_LOAN = "Product Offering : Loan";
    //Onboaring Page View Events
    public static final String EVENT_VIEW_PAGE_WORK_DETAILS_VIEW = "Work Details Locked";
    public static final String EVENT_VIEW_PAGE_WORK_ADDRESS_VIEW = "Work Address Locked";
    public static final String EVENT_VIEW_PAGE_PERSONAL_INFO_VIEW = "Personal Information Locked";
    public static final String EVENT_VIEW_PAGE_PERSONAL_INFO_EDIT = "Personal Information Edit";
    public static final String EVENT_VIEW_PAGE_PROFILE_SELFIE_VIEW = "Selfie View";
    public static final String EVENT_VIEW_PAGE_PROFILE_SELFIE_EDIT = "Selfie Edit";
    public static final String EVENT_VIEW_PAGE_PROFILE_AADHAAR_VIEW = "Aadhaar View";
    public static final String EVENT_VIEW_PAGE_PROFILE_AADHAAR_EDIT = "Aadhaar Edit";
    public static final String EVENT_VIEW_PAGE_RESIDENCE_VIEW = "Residence Locked";
    public static final String EVENT_VIEW_PAGE_RESIDENCE_EDIT = "Residence Edit";
    public static final String EVENT_VIEW_PAGE_PAN_IMAGE_VIEW = "Pan Image View";
    public static final String EVENT_VIEW_PAGE_PAN_IMAGE_EDIT = "Pan Image Edit";
    public static final String EVENT_VIEW_PAGE_CREDIT_PROFILE_VIEW = "Credit Profile View";
    public static final String EVENT_VIEW_PAGE_CREDIT_PROFILE_EDIT = "Credit Profile Edit";
    public static final String EVENT_VIEW_PAGE_ADDRESS_RESIDENCE_VIEW = "Residence Address View";
    public static final String EVENT_VIEW_PAGE_ADDRESS_RESIDENCE_EDIT = "Residence Address Edit";
    public static final String EVENT_VIEW_PAGE_ADDRESS_WORK_VIEW = "Work Address View";
    /**
     * Holds the same text as EVENT_VIEW_PAGE_WORK_ADDRESS_EDIT.
     */
    public static final String EVENT_VIEW_PAGE_ADDRESS_WORK_EDIT = "Work Address Edit";
    public static final String EVENT_VIEW_PAGE_OKYC_DETAILS_SCREEN = "Okyc Details page";
    public static final String EVENT_VIEW_PAGE_OKYC_SUCCESS_SCREEN = "OKYC Success View";
    public static final String EVENT_VIEW_PAGE_LIMIT_INCREASE_INTRO="Limit Increase Intro";

    public static final String EVENT_VIEW_PAGE_PROFILE_STABILITY_VIEW = "Stability View";
    public static final String EVENT_VIEW_PAGE_PROFILE_STABILITY_EDIT = "Stability Edit";
    public static final String EVENT_VIEW_PAGE_PROFILE_OTHER_DETAILS_1_VIEW = "Other Details 1 View";
    public static final String EVENT_VIEW_PAGE_PROFILE_OTHER_DETAILS_1_EDIT = "Other Details 1 Edit";
    public static final String EVENT_VIEW_PAGE_PROFILE_OTHER_DETAILS_2_VIEW = "Other Details 2 View";
    public static final String EVENT_VIEW_PAGE_PROFILE_OTHER_DETAILS_2_EDIT = "Other Details 2 Edit";
    public static final String EVENT_VIEW_PAGE_PROFILE_ELIGIBILITY_VIEW = "Eligibility View";
    public static final String EVENT_VIEW_PAGE_PROFILE_ELIGIBILITY_EDIT = "Eligibility Edit";
    /**
     * Same text as EVENT_VIEW_PAGE_ADDRESS_WORK_EDIT, so both constants yield an identical event
     * name. It ends with EDIT_MODE, so trackPageEvent(String) would start duration tracking for
     * it.
     */
    public static final String EVENT_VIEW_PAGE_WORK_ADDRESS_EDIT = "Work Address Edit";
    public static final String EVENT_VIEW_PAGE_WORK_DETAILS_EDIT = "Work Details Edit";
    public static final String EVENT_VIEW_PAGE_PROFILE_EMPLOYMENT_EDIT = "Employment Edit";
    public static final String EVENT_VIEW_PAGE_PROFILE_EMPLOYMENT_VIEW = "Employment View";
    public static final String EVENT_VIEW_PAGE_NI_RATING ="NI Rating Page";
    public static final String EVENT_VIEW_PAGE_NI_REASONS ="NI Reasons Page";
    public static final String EVENT_VIEW_PAGE_NI_FEEDBACK ="NI Feedback Page";
    public static final String EVENT_VIEW_PAGE_NI_OFFERS ="NI Offers Page";
    public static final String EVENT_VIEW_PAGE_NI_CONFIRMATION ="NI Sell";

    public static final String EVENT_VIEW_PAGE_BELLERIA_BENEFITS = "BelleRia Benefits";
    public static final String EVENT_VIEW_PAGE_BENEFITS_PAGER = "Benefits Pager";
    public static final String EVENT_VIEW_PAGE_INCOME_VIEW = "Income Page Locked";
    public static final String EVENT_VIEW_PAGE_INCOME_EDIT = "Income Page Edit";
    public static final String EVENT_VIEW_PAGE_PROFILE_BANK_FORMALITIES_VIEW = "Bank Formalities View";
    public static final String EVENT_VIEW_PAGE_PROFILE_BANK_FORMALITIES_VIEW_IDFC = "Bank Formalities View: IDFC";
    public static final String EVENT_VIEW_PAGE_PROFILE_BANK_FORMALITIES_EDIT = "Bank Formalities Edit";
    /**
     * Does not end with EDIT_MODE because of the ": IDFC" suffix, so trackPageEvent(String) treats
     * it as a page without time tracking.
     */
    public static final String EVENT_VIEW_PAGE_PROFILE_BANK_FORMALITIES_EDIT_IDFC = "Bank Formalities Edit: IDFC";

    public static final String EVENT_VIEW_PAGE_BANK_INFO_VIEW = "Bank Info Locked";
    public static final String EVENT_VIEW_PAGE_BANK_INFO_EDIT = "Bank Info Edit";

    public static final String EVENT_VIEW_PAGE_BANK_STATEMENT_UPLOAD = "Bank Statement Upload Page";

    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_HOME = "Aadhaar Entry Home Page View";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_HAVE_AADHAAR = "Aadhaar Entry : Have Aadhaar";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_NO_AADHAAR = "Aadhaar Entry : No Aadhaar";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_NO_AADHAAR_CONFIRMATION = "Aadhaar Entry : No Aadhaar Dialog Confirmation";
    /**
     * The text ends with a space, and that space is part of the event name sent by
     * trackAadhaarEntryScan.
     */
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_SCAN = "Aadhaar Present : Scan ";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_MANUAL = "Aadhaar Present : Manual";
    public static final String EVENT_VIEW_PAGE_AADHAAR_AVAILABLE_CHOICE = "Aadhaar Available Choice Page View";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_VIEW = "Aadhaar Entry Locked";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_EDIT = "Aadhaar Entry Edit";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_BYPASS = "Aadhaar Entry : Bypass";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_BYPASS_ENTRY_EDIT = "Aadhaar Entry : Bypass Entry Edit";
    public static final String EVENT_VIEW_PAGE_AADHAAR_ENTRY_BYPASS_ENTRY_COMPLETE = "Aadhaar Entry : Bypass Entry Complete";
    public static final String EVENT_VIEW_PAGE_AADHAAR_CONFIRMATION_VIEW = "Aadhaar Confirmation View";
    public static final String EVENT_VIEW_PAGE_AADHAAR_CONFIRMATION_EDIT = "Aadhaar Confirmation Edit";
    /**
     * Sent by trackAadhaarConfirmationSkipped to the user-attribution group.
     */
    public static final String EVENT_AADHAAR_CONFIRMATION_SKIPPED = "Aadhaar Confirmation Skipped";

    public static final String EVENT_VIEW_PAGE_AIP = "AIP Screen";
    public static final String EVENT_VIEW_PAGE_AIP_OVERVIEW = "AIP Overview";
    public static final String EVENT_VIEW_PAGE_AIP_BENEFITS = "AIP Benefits and Features";
    public static final String EVENT_VIEW_PAGE_AIP_EMI_CALCULATOR = "AIP EMI Calculator";
    public static final String EVENT_VIEW_PAGE_POST_AIP_APPROVED = "Post AIP - Approved";
    public static final String EVENT_VIEW_PAGE_POST_AIP_REJECTED = "Post AIP - Rejected";
    public static final String EVENT_VIEW_PAGE_POST_AIP_BANKER_REJECTED = "Post AIP - Banker Rejected";
    public static final String EVENT_VIEW_PAGE_POST_AIP_TELEPD_NEGATIVE = "Post AIP - TelePD Negative";
    public static final String EVENT_VIEW_PAGE_POST_AIP_CM_DASHBOARD = "Post AIP - CM Dashboard";
    public static final String EVENT_VIEW_PAGE_POS_AIP = "EVENT_VIEW_PAGE_POS_AIP";
    public static final String EVENT_VIEW_PAGE_POS_AIP_COUNTER_OFFER = "EVENT_VIEW_PAGE_POS_AIP_COUNTER_OFFER";
    public static final String EVENT_VIEW_PAGE_POS_SANCTIONED = "EVENT_VIEW_PAGE_POS_SANCTIONED";
    public static final String EVENT_VIEW_PAGE_POS_ADDITIONAL_INFO = "EVENT_POS_ADDITIONAL_INFO";

    public static final String EVENT_VIEW_PAGE_NET_BANKING_INTRO = "Net Banking Introduction";
    public static final String EVENT_VIEW_PAGE_NET_BANKING_SELECTOR = "Net Banking Selector";
    public static final String EVENT_VIEW_PAGE_NET_BANKING_PERFIOS = "Net Banking Perfios";
    public static final String EVENT_VIEW_PAGE_NET_BANKING_RESULT = "Net Banking Result";
    public static final String EVENT_VIEW_PAGE_NET_BANKING_UPLOAD_DETAILS = "Net Banking Upload Details";
    public static final String EVENT_VIEW_PAGE_NET_BANKING_UPLOAD_LINK = "Net Banking Upload Link";
    public static final String EVENT_VIEW_PAGE_NET_BANKING_BENEFITS = "Net Banking Benefits";
    public static final String EVENT_VIEW_PAGE_NET_BANKING_EXPLANATION = "Net Banking Explanation";

    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_KYC = "Upload KYC Docs";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_KYC_EXPLANATION = "KYC Explanation";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_KYC_DOC_SELECTOR = "KYC Document Selector";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_KYC_RESI_PROOF_SELECTOR = "Residence Proof Selector";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_KYC_RESI_PROOF_SELF = "Residence Proof Upload - Self";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_KYC_RESI_PROOF_RELATIVE = "Residence Proof Upload - Relative";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_KYC_RESI_PROOF_PERMANENT = "Residence Proof Upload - Permanent";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_CITY_SELECTOR_LIST = "Residence Proof Selector List - City";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_DOCUMENT_SELECTOR_LIST = "Residence Proof Selector List - Document";
    public static final String EVENT_VIEW_PAGE_DOC_UPLOAD_UNLISTED_CITY = "Residence Proof Unlisted City";

    public static final String EVENT_VIEW_PAGE_ESIGN = "eSign Page View";

    public static final String EVENT_VIEW_PAGE_TUTORIAL = "Tutorial Page View";
    public static final String EVENT_VIEW_PAGE_PROFILE_VIEW = "Profile Locked";
    public static final String EVENT_VIEW_PAGE_PROFILE_EDIT = "Profile Edit";
    public static final String EVENT_VIEW_PAGE_OTP_VERIFICATION_VIEW = "OTP Verification Locked";
    public static final String EVENT_VIEW_PAGE_OTP_VERIFICATION_EDIT = "OTP Verification Edit";
    public static final String EVENT_VIEW_PAGE_FINANCE_HISTORY_VIEW = "Finance History Locked";
    public static final String EVENT_VIEW_PAGE_FINANCE_HISTORY_EDIT = "Finance History Edit";
    public static final String EVENT_VIEW_PAGE_LOAN_REQUEST_VIEW = "Loan Request Locked";
    public static final String EVENT_VIEW_PAGE_LOAN_REQUEST_EDIT = "Loan Request Edit";
    public static final String EVENT_VIEW_PAGE_LOAN_APPROVED_VIEW = "Loan Approved Details";
    public static final String EVENT_VIEW_PAGE_LOAN_APPROVED_EDIT = "Loan Approved Amount Selection";
    public static final String EVENT_VIEW_PAGE_DOCUMENT_UPLOAD_EDIT = "Document Upload Edit";
    public static final String EVENT_VIEW_PAGE_LOG_IN = "Login Page View";
    public static final String EVENT_VIEW_PAGE_TRANSACTION_TAG = "Transaction Tag BottomSheet";

    public static final String EVENT_VIEW_PAGE_KYC_DOCUMENT_PREUPLOAD ="KYC Document PreUpload";

    public static final String EVENT_VIEW_ACTION_PENDING_STEPS = "Pending Steps Sheet";
    public static final String EVENT_VIEW_ACTION_PENDING_STEPS_COMPLETED = "Pending Steps Completed";

    public static final String EVENT_ALLOW_CAMERA_FOR_SELFIE = "Allowed Camera";

    public static final String EVENT_CONTACT_PERMISSION_GRANTED = "Contact Permission Granted";
    public static final String EVENT_SMS_PERMISSION_GRANTED = "Sms Permission Granted";
    public static final String EVENT_LOCATION_PERMISSION_GRANTED = "Location Permission Granted";

    //NBA
    public static final String EVENT_NET_BANKING_CANCELLED = "Net Banking Cancelled";

    public static final String EVENT_PERFIOS_TRANSACTION = "Perfios Transaction";

    public static final String EVENT_PERFIOS_WEBVIEW = "Perfios Webview";

    public static final String EVENT_VERIFY_WORK_EMAIL = "WorkEmail Verified";

    public static final String EVENT_INVITE_CODE_VALIDATED = "Promo Code Validated";
    public static final String EVENT_ACCESS_CODE_VALIDATED = "Access Code Validated";
    public static final String EVENT_ACCESS_CODE_VALIDATION_FAILED = "Access Code Validation Failed";
    public static final String EVENT_REFERRER_SET = "Referrer Set";

    public static final String EVENT_ACTIONABLE_WEB_LINK_OPEN = "Actionable Web Link Open";

    public static final String EVENT_MONTHLY_INCOME_ACTION = "Monthly Income Value Submitted";

    public static final String EVENT_INCOME_DETAILS_SUBMITTED = "Income Details Submitted";

    public static final String EVENT_USED_SHORTCUT = "Shortcut Category Selected";

    public static final String EVENT_QUICK_PROFILE_COMPLETE_SUBMIT_BUTTON = "Quick Profile Submitted";

    public static final String EVENT_BANK_FORMALITIES_PROCEED = "BANK FORMALITIES PROCEED";

    public static final String EVENT_BANK_FORMALITIES_SCREEN = "BANK FORMALITIES SCREEN";

    public static final String EVENT_COMPLETE_KYC_CONTINUE = "COMPLETE KYC CONTINUE";

    public static final String EVENT_CONTACT_US_CLICKED = "ContactUs Clicked";

    public static final String EVENT_TAKE_SELFIE = "Take Selfie";

    public static final String EVENT_RETAKE_SELFIE = "Retake Selfie";

    public static final String EVENT_SELFIE_SUBMIT = "Selfie Submit";

    public static final String EVENT_ACTION_EMPLOYMENT_TYPE_OTHER_BUTTON = "Employement Type Other Button";
    public static final String EVENT_ACTION_EMPLOYMENT_FULLTIME_SALARIED = "Employement Type FullTime Button";
    public static final String EVENT_ACTION_EMPLOYMENT_TYPE_CONFIRMED = "Employement Type Confirmed";

    public static final String EVENT_COMPANY_NAME_FOCUSED = "CompanyName Focused";
    public static final String EVENT_COMPANY_NAME_ENTERED = "CompanyName Entered";

    public static final String EVENT_DESIGNATION_FOCUSED = "WorkDesignation Focused";
    public static final String EVENT_DESIGNATION_ENTERED = "WorkDesignation Entered";

    public static final String EVENT_CURRENT_RESIDENCE_SUBMIT = "CurrentResidence Submit";

    public static final String EVENT_OFFICE_EMAIL_ENTERED = "Office Mail Entered";

    public static final String EVENT_MONTHLY_INCOME_ENTERED = "Monthly Income Entered";

    public static final String EVENT_ACTION_EMPLOYMENT_TYPE = "Employment Type Action Selected";

    public static final String EVENT_FINAL_ELIGIBILITY_SUBMIT = "FinalEligibility Submit";

    public static final String EVENT_TRUE_SDK_POPUP = "TrueSDK Popup Init";
    public static final String EVENT_TRUE_SDK_REQUEST_VERIFICATION = "TrueSDK Request Verification";
    public static final String EVENT_TRUE_SDK_PROFILE_SHARE_FAILED = "TrueSDK Profile Share Failed";
    public static final String EVENT_TRUE_SDK_PROFILE_SHARED = "TrueSDK Profile Shared";
    public static final String EVENT_TRUE_SDK_OTP_REQUIRED = "TrueSDK OTP Required";
    public static final String EVENT_TRUE_SDK_VERIFY_OTP = "TrueSDK Verify OTP";
    public static final String EVENT_TRUE_SDK_OTP_SENT = "TrueSDK OTP Sent";
    public static final String EVENT_TRUE_SDK_OTP_VERIFIED = "TrueSDK OTP Verified";
    public static final String EVENT_TRUE_SDK_OTP_FAILED = "TrueSDK OTP Failed";
    public static final String EVENT_TRUE_SDK_INITIALISED = "TrueSDK Verification Initialised";

    public static final String EVENT_CURRENT_CITY_SELECTED = "CurrentCity selected";

    public static final String EVENT_COMPANY_TYPE_SELECTED = "CompanyType Selected";

    public static final String EVENT_YEARS_IN_CURRENT_CITY = "YearsIn CurrentCity";

    public static final String EVENT_CURRENT_JOB_RESIDENCE_PROCEED = "Current Job and Residence Proceed";

    public static final String EVENT_BANK_FORMALITIES_COMPLETED = "Bank Formalities Completed";

    public static final String EVENT_APPLICATION_SUBMITTED = "Application Submitted";

    public static final String EVENT_PRE_APPROVAL_APPLICATION_SUBMITTED = "Pre-Approval Application Submitted";

    public static final String EVENT_APSI_GENERATED = "APSI Generated";

    public static final String EVENT_RESIDENCE_TYPE_SELECTED = "ResidenceType selected";
    public static final String EVENT_DATE_OF_BIRTH_SELECTED = "DateOfBirth selected";
    public static final String EVENT_GOOGLE_ACCOUNT_SELECTED = "Google Account Selected";
    public static final String EVENT_LOGIN_ACCOUNT_PICKER = "Google Account Selected - Account Picker";
    public static final String EVENT_YEARS_IN_CURRENT_RESIDENCE = "YearsIn CurrentResidence";
    public static final String EVENT_YEARS_IN_CURRENT_JOB = "YearsIn CurrentJob";

    public static final String EVENT_PAN_ENTERED = "Pan Entered";
    public static final String EVENT_GENDER_SELECTED = "Gender selected";

    public static final String EVENT_EMI_CONVERSION = "Emi Conversion";

    public static final String EVENT_FIRST_NAME_ENTERED = "FirstName Entered";

    public static final String EVENT_LAST_NAME_ENTERD = "LastName Entered";

    public static final String EVENT_MIDDLE_NAME_ENTERED = "MiddleName Entered";

    public static final String EVENT_HELP_HOME_OPEN = "HELP HOME";

    public static final String EVENT_PASSCODE_SET = "Passcode Set";
    public static final String EVENT_PASSCODE_DISMISS = "Passcode Dismissed";

    public static final String EVENT_QUAL_BLOCK = "Qual Blocked";
    public static final String EVENT_QUAL_BLOCK_RATING = "Qual Block Rating";

    public static final String EVENT_V1_GRAPH_UPGRADE_INITIATED = "V1 Graph Upgrade Initiated";
    public static final String EVENT_V1_GRAPH_UPGRADE_COMPLETED = "V1 Graph Upgrade Completed";

    public static final String EVENT_WHATSAPP_NOTIFICATION_CHECKBOX_SELECTED = "WhattsApp Notifications Allowed";
    public static final String EVENT_WHATSAPP_NOTIFICATION_UNSELECTED = "WhattsApp Notifications NotAllowed";

    public static final String EVENT_DECLARE_RADIO_BUTTON_CLICKED = "Declaration FinalEligibility";
    /**
     * Holds the same text as PROP_RESIDENCE_ADDRESS.
     */
    public static final String EVENT_RESIDENCE_ADDRESS = "Residence Address";
    public static final String EVENT_LANDMARK = "Landmark";
    public static final String EVENT_LOCALITY_NAME = "Locality Name";
    public static final String EVENT_STREET_ADDRESS = "Street Address";
    public static final String EVENT_PINCODE = "PinCode";
    public static final String EVENT_STATE = "State Selected";
    public static final String EVENT_CITY_SELECTED = "City Selected";
    public static final String EVENT_WORK_EMAIL = "EVENT_WORK_EMAIL";
    public static final String EVENT_WORK_EXPERIENCE = "Work Experience";
    public static final String EVENT_SALARY_RECEIVING_MODE = "Salary Receiving Mode";

    public static final String EVENT_ADDRESS_SUGESSTION_BTN_CLICK = "View Address Clicked";
    public static final String EVENT_ADDRESS_SUGESSTION_SELECTED = "Address Selected";
    public static final String EVENT_ADDRESS_SUGESSTION_DISMISSED = "Address List Dismissed";
    public static final String EVENT_ADDRESS_NONE_SELECTEDD = "None Of The Above Selected";

    public static final String EVENT_CREDIT_VIDYA_ACTION = "CREDIT_VIDYA_ACTION";

    public static final String EVENT_BANK_STATEMENT_UPLOAD_CLICKED = "Bank Statement Upload Click";

    /**
     * Used both as the event name in kycDocumentUploadPage and as the property key for the upload
     * mode in kycDocumentUploadPage and kycDocumentUploadProceed.
     */
    public static final String EVENT_KYC_DOCUMENT_UPLOAD_PAGE = "KYC DOCUMENT UPLOAD PAGE";

    public static final String EVENT_KYC_DOCUMENT_SELECTOR_SUBMIT = "KYC DOCUMENT SELECTOR SUBMIT";

    public static final String EVENT_KYC_DOCUMENT_SUBMIT = "KYC DOCUMENT SUBMIT";

    public static final String EVENT_BANK_INFO_SUBMIT = "BANK INFO SUBMIT";

    public static final String EVENT_USER_RATING = "User Rating";

    public static final String EVENT_WORK_ADDRESS_SCREEN = "WORK ADDRESS SCREEN";

    public static final String EVENT_WORK_ADDRESS_SUBMITTED = "WORK ADDRESS SUBMIT";

    public static final String EVENT_USER_BANK_ACCOUNT_NAME_ENTERED = "User Bank Account Entered";

    public static final String EVENT_BANKER_APPROVAL_ACCEPTED = "Banker Approval Accepted";

    public static final String EVENT_TU_APPROVAL_ACCEPTED = "TU Approval Accepted";

    public static final String EVENT_BANKER_APPROVAL_REDUCED = "Banker Approval Reduced";

    public static final String EVENT_TU_APPROVAL_REDUCE = "TU Approval Reduce";

    public static final String EVENT_ROI_REDUCTION_PROCEED_AHEAD_CLICKED ="EVENT_ROI_REDUCTION_PROCEED_AHEAD_CLICKED";

    public static final String EVENT_EMI_WIDGET_TENURE_SELECTION = "EMI Widget Tenure Selected";

    public static final String EVENT_PERMISSION_STORAGE_DENY = "Permission Storage : Deny";
    public static final String EVENT_PERMISSION_STORAGE_NEVER_ASK = "Permission Storage : Never Ask";
    public static final String EVENT_PERMISSION_STORAGE_RATIONALE = "Permission Storage : Rationale";
    public static final String EVENT_PERMISSION_STORAGE_SETTING = "Permission Storage : Setting";
    public static final String EVENT_PERMISSION_CAMERA_DENY = "Permission Camera : Deny";
    public static final String EVENT_PERMISSION_CAMERA_NEVER_ASK = "Permission Camera : Never Ask";
    public static final String EVENT_PERMISSION_CAMERA_SETTING = "Permission Camera : Setting";
    public static final String EVENT_PERMISSION_CAMERA_RATIONALE = "Permission Camera : Rationale";
    public static final String EVENT_PERMISSION_LOCATION_DENY = "Permission Location : Deny";
    public static final String EVENT_PERMISSION_LOCATION_NEVER_ASK = "Permission Location : Never Ask";
    public static final String EVENT_PERMISSION_LOCATION_RATIONALE = "Permission Location : Rationale";
    public static final String EVENT_PERMISSION_LOCATION_SETTING = "Permission Location : Setting";
    public static final String EVENT_PERMISSION_SMS_DENY = "Permission SMS : Deny";
    public static final String EVENT_PERMISSION_SMS_NEVER_ASK = "Permission SMS : Never Ask";
    public static final String EVENT_PERMISSION_SMS_RATIONALE = "Permission SMS : Rationale";
    public static final String EVENT_PERMISSION_SMS_SETTING = "Permission SMS : Setting";
    public static final String EVENT_PERMISSION_CONTACT_DENY = "Permission CONTACT : Deny";
    public static final String EVENT_PERMISSION_CONTACT_NEVER_ASK = "Permission CONTACT : Never Ask";
    public static final String EVENT_PERMISSION_CONTACT_RATIONALE = "Permission CONTACT : Rationale";
    public static final String EVENT_PERMISSION_CONTACT_SETTING = "Permission CONTACT : Setting";
    public static final String EVENT_APP_PERMISSION_APPROVE_CLICKED = "AppPermssions Granted";

    public static final String EVENT_FUND_TRANSFER = "Fund Transfer";
    public static final String EVENT_FUND_TRANSFER_SUCCESS_METRICS = "Fund Transfer Success Metrics";

    /**
     * Resolves the Hilt entry point from the application context. Passing an Activity or any other
     * Context therefore reaches the same application-level AppDependencies.
     */
    public static AppDependencies getAppDependencies(Context context) {
        return EntryPoints
                .get(context.getApplicationContext(), AppDependencies.class);
    }

    /**
     * Records a completed login for an explicit auth type and OAuth id. signUp(AuthenticationType,
     * String) also calls it, so a sign-up emits this login chain as well.
     */
    public static void login(AuthenticationType authType, String oAuthId) {
        try {
            // onLogin runs before the login event is tracked, so the providers have handled the
            // login when that event arrives.
            sProviderManager.onLogin(sProviderManager.PROVIDER_ALL);
            String eventName = null;
            // Only GOOGLE and FACEBOOK map to an event name. Any other type leaves eventName null,
            // and that null is passed on to trackEvent. A null authType makes the switch throw a
            // NullPointerException, which the catch records, and then no event or attribute
            // follows.
            switch (authType) {
                case GOOGLE:
                    eventName = EVENT_LOGIN_GOOGLE;
                    break;
                case FACEBOOK:
                    eventName = EVENT_LOGIN_FACEBOOK;
                    break;
                default:
                    break;
            }
            HashMap<String, Object> props = new HashMap<>();
            // The OAuth id travels as an event property. A null id is stored as a null value,
            // which HashMap accepts.
            props.put(PROP_OAUTH_ID, oAuthId);
            // The event goes to the PROVIDER_ALL group. The flavor attribute that follows is added
            // through the overload without a provider group, so AnalyticsProviderManager decides
            // its recipients.
            sProviderManager.trackEvent(eventName, props, sProviderManager.PROVIDER_ALL);
            //User Attribution Properties
            sProviderManager.addAttribute(PROP_FLAVOR_PARTNER, "belleria");
            // Runs on every login but writes the device attributes only until the DeviceInfoSynced
            // preference is set; see updateDeviceInfo.
            updateDeviceInfo();
        } catch (Exception e) {
            // A failure at any step, including a null sProviderManager before init, is recorded to
            // Crashlytics and skips the remaining steps. The other try-wrapped methods handle
            // failures the same way.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Rebuilds a login call from the stored session. The user's auth type is mapped through its
     * enum name and AuthenticationType.forOAuthType, and the stored OAuth id is reused. It needs
     * init to have set sContext; a missing user or auth type throws inside the try and is
     * recorded.
     */
    public static void login() {
        try {
            BasicUserInfo userInfo = getAppDependencies(sContext.getApplicationContext()).getUserManager().getUserInfo();
            // The enum name() is the bridge between the session's auth type and
            // AuthenticationType, so forOAuthType has to accept that exact text.
            String authType = userInfo.getAuthType().name();
            String oAuthId = userInfo.getOAuthId();
            AuthenticationType authenticationType = AuthenticationType
                    .forOAuthType(authType);
            login(authenticationType, oAuthId);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * onLogout reaches only the user-attribution group, while the Logout event goes to the
     * PROVIDER_ALL group after those providers have handled the logout.
     */
    public static void trackLogout() {
        try {
            sProviderManager.onLogout(sProviderManager.PROVIDER_USER_ATTRIBUTION);
            sProviderManager.trackEvent(EVENT_LOGOUT, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Puts the flag in the event name, so true gives "Notify Low Income : true". It also stores
     * the flag as a boolean attribute under the same key, and both writes go to the
     * user-attribution group.
     */
    public static void notifyLowIncome(boolean notify) {
        try {
            //user attribution event
            sProviderManager.trackEvent(PROP_NOTIFY_LOW_INCOME + " : " + notify,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
            //user attribution attributes
            sProviderManager
                    .addAttribute(PROP_NOTIFY_LOW_INCOME, notify, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same pattern as notifyLowIncome. false gives the event "Notify Self Employed : false" plus a
     * boolean attribute under PROP_NOTIFY_SELF_EMPLOYED.
     */
    public static void notifySelfEmployed(boolean notify) {
        try {
            //user attribution event
            sProviderManager.trackEvent(PROP_NOTIFY_SELF_EMPLOYED + " : " + notify,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
            //user attribution attributes
            sProviderManager
                    .addAttribute(PROP_NOTIFY_SELF_EMPLOYED, notify, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tracks the generic Sign Up event first, then resolves the auth type and OAuth id from the
     * stored session and delegates. One call therefore emits Sign Up, the provider-specific
     * sign-up event and the whole login chain. If the user lookup fails, Sign Up has already been
     * sent and only the rest is skipped.
     */
    public static void signUp() {
        try {
            sProviderManager.trackEvent(EVENT_SIGN_UP, sProviderManager.PROVIDER_ALL);
            BasicUserInfo userInfo = getAppDependencies(sContext.getApplicationContext()).getUserManager().getUserInfo();
            String authType = userInfo.getAuthType().name();
            String oAuthId = userInfo.getOAuthId();
            // Same enum-name mapping as in login(); the resolved type decides which sign-up and
            // login event names the delegate picks.
            AuthenticationType authenticationType = AuthenticationType
                    .forOAuthType(authType);
            signUp(authenticationType, oAuthId);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Records a sign-up for an explicit auth type. onSignUp precedes the event, in the same way
     * that onLogin precedes the login event.
     */
    public static void signUp(AuthenticationType authType, String oAuthId) {
        try {
            sProviderManager.onSignUp(sProviderManager.PROVIDER_ALL);
            String eventName = null;
            // Same mapping as in login: only GOOGLE and FACEBOOK yield an event name, and other
            // types pass null on to trackEvent.
            switch (authType) {
                case GOOGLE:
                    eventName = EVENT_SIGN_UP_GOOGLE;
                    break;
                case FACEBOOK:
                    eventName = EVENT_SIGN_UP_FACEBOOK;
                    break;
                default:
                    break;
            }
            sProviderManager.trackEvent(eventName, sProviderManager.PROVIDER_ALL);
            // A sign-up also counts as a login. This call fires onLogin, the login event with the
            // OAuth id, the flavor attribute and the device-info update, all before the
            // EventLogger sync below.
            login(authType, oAuthId);

            // Forcefully sync events
            EventLogger.syncAll();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Used for initializing analytics provider
     */
    public static void init(Context context) {
        //Init analytics
        sContext = context;
        // getInstance receives the Context given to init, not its application context, with null
        // as the second argument. A repeated init call assigns both static fields again.
        sProviderManager = AnalyticsProviderManager.getInstance(context, null);
        // Initialises the PROVIDER_ALL group in one call; nothing else in this class sets up
        // providers one by one.
        sProviderManager.init(null, sProviderManager.PROVIDER_ALL);
    }

    /**
     * Only chooses between the two toggle methods, and each has its own try, so failures inside
     * them are recorded there and not here.
     */
    public static void trackInteractiveToggleChanged(boolean enabled) {
        try {
            if (enabled) {
                trackInteractiveToggleOn();
            } else {
                trackInteractiveToggleOff();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Toggle events go to the user-attribution group only and carry no properties.
     */
    public static void trackInteractiveToggleOn() {
        try {
            sProviderManager.trackEvent(EVENT_INTERACTIVE_TOGGLE_ON, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Counterpart of trackInteractiveToggleOn, sent to the same group.
     */
    public static void trackInteractiveToggleOff() {
        try {
            sProviderManager.trackEvent(EVENT_INTERACTIVE_TOGGLE_OFF, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The tab title is part of the event name, so a tab titled X gives "Tab Changed : X". A null
     * title is concatenated as the text "null".
     */
    public static void trackTabChanged(String tabTitle) {
        try {
            sProviderManager.trackEvent("Tab Changed : " + tabTitle, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Adds the KYC mode and the partner bank read from MTApplication at call time. Unlike
     * trackPostAipSubmitEvents, it stores the partner bank even when that value is null.
     */
    public static void trackKycContinueClicked(String kycMode) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put("KYC MODE", kycMode);
            props.put(PROP_PARTNER_BANK, MTApplication.getInstance().getPartnerBank());
            sProviderManager.trackEvent(EVENT_COMPLETE_KYC_CONTINUE, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the page event to the user-attribution group, then passes the same name to
     * startPageViewDurationTracking. Many page methods below follow this event-then-duration
     * order.
     */
    public static void trackDocumentUploadEditMode() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_DOCUMENT_UPLOAD_EDIT, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_DOCUMENT_UPLOAD_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group only.
     */
    public static void trackBankInfoViewMode() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_BANK_INFO_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_BANK_INFO_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group, unlike trackBankInfoViewMode.
     */
    public static void trackBankInfoEditMode() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_BANK_INFO_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_BANK_INFO_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Milestone event sent to the PROVIDER_ALL group with no properties.
     */
    public static void trackBankFormalitiesCompleted() {
        try {
            sProviderManager.trackEvent(EVENT_BANK_FORMALITIES_COMPLETED, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The caller supplies the whole event name; it goes to the PROVIDER_ALL group with no
     * properties.
     */
    public static void trackOnboardingProductClicked(String eventName) {
        try {
            sProviderManager.trackEvent(
                    eventName, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends a fixed event with one property, the partner bank as MTApplication reports it at call
     * time.
     */
    public static void trackInterestRateClicked() {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_PARTNER_BANK, MTApplication.getInstance().getPartnerBank());
            sProviderManager.trackEvent(EVENT_CHECK_INTEREST_RATE, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Generic form of trackInterestRateClicked: any event name with the partner bank attached,
     * sent to the PROVIDER_ALL group.
     */
    public static void trackEventWithPartnerName(String eventName) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_PARTNER_BANK, MTApplication.getInstance().getPartnerBank());
            sProviderManager.trackEvent(eventName, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The status is part of the event name, so status S gives "Fund Transfer : S". It goes to the
     * user-attribution group only.
     */
    public static void trackFundTransfer(String fundTransferStatus) {
        try {
            sProviderManager.trackEvent("Fund Transfer : " + fundTransferStatus,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends no event. It copies the KYC-pending flag from preferences into a boolean attribute
     * keyed by EVENT_WAITING_FOR_KYC.
     */
    public static void trackKYCStatus() {
        try {
            boolean kycStatusCheckPending = MTApplication.getInstance().getPreferences().getCheckKycStatusUpdate();
            sProviderManager.addAttribute(EVENT_WAITING_FOR_KYC, kycStatusCheckPending, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Stores the raw status under PROP_ESIGN_STATUS, then refreshes the same KYC-pending flag that
     * trackKYCStatus writes. A preference read failure after the first write still leaves the
     * status attribute in place.
     */
    public static void trackESignStatus(String status) {
        try {
            sProviderManager.addAttribute(PROP_ESIGN_STATUS, status, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            boolean kycStatusCheckPending = MTApplication.getInstance().getPreferences().getCheckKycStatusUpdate();
            sProviderManager.addAttribute(EVENT_WAITING_FOR_KYC, kycStatusCheckPending, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * App lifecycle events, like this one and the close and first-launch events below, go to the
     * user-attribution group only.
     */
    public static void trackAppOpen() {
        try {
            sProviderManager.trackEvent(EVENT_APP_OPENED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAppClose() {
        try {
            sProviderManager.trackEvent(EVENT_APP_CLOSED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackFirstLaunch() {
        try {
            sProviderManager.trackEvent(EVENT_FIRST_LAUNCH, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAppResume() {
    }

    public static void trackView(String viewName) {
    }

    /**
     * Plain page event with no duration call, unlike the page methods that call
     * startPageViewDurationTracking.
     */
    public static void trackTransactionsView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_TRANSACTIONS_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The tag goes under PROP_TRANSACTION_TAG_SOURCE and the transaction id under PROP_MT_REF_NO.
     * Either may be null, because HashMap accepts null values.
     */
    public static void trackTransactionTagView(String transactionTag, String transactionID) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_TRANSACTION_TAG_SOURCE, transactionTag);
            props.put(PROP_MT_REF_NO, transactionID);
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_TRANSACTION_TAG, props, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Uses a different event name from trackTransactionsView, so the two transaction screens are
     * counted apart.
     */
    public static void trackMyTransactionsView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_NEW_TRANSACTIONS_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The shortcut category name is the only property.
     */
    public static void trackUsedShortcut(String extra) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_SHORTCUT_CATEGORY_NAME, extra);
            sProviderManager.trackEvent(EVENT_USED_SHORTCUT, props, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Login page event to the user-attribution group, followed by the duration call for the same
     * name.
     */
    public static void trackLoginPageView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_LOG_IN, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_LOG_IN);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The caller passes the attempt event, for example one of the EVENT_LOGIN_ATTEMPT_* names, and
     * it goes to the PROVIDER_ALL group.
     */
    public static void trackLoginAttempt(String event) {
        try {
            sProviderManager.trackEvent(event, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Deprecated
    public static void trackSignUpPageView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_SIGN_UP, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_SIGN_UP);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event plus duration call for the sign-up confirmation screen, sent to the
     * user-attribution group.
     */
    public static void trackSignUpAccountConfirmationPageView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_SIGN_UP_ACCOUNT_CONFIRMATION, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_SIGN_UP_ACCOUNT_CONFIRMATION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The caller's map is passed to the PROVIDER_ALL group unchanged; this method adds no keys.
     */
    public static void trackSignUpPageEvents(String eventName, HashMap<String, Object> props) {
        try {
            sProviderManager.trackEvent(eventName, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event plus duration call, same pattern as trackLoginPageView.
     */
    public static void trackSignInPageView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_SIGN_IN, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_SIGN_IN);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event plus duration call for the tutorial screen.
     */
    public static void trackTutorialPageView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_TUTORIAL, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_TUTORIAL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group only.
     */
    public static void trackOTPVerificationViewMode() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_OTP_VERIFICATION_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_OTP_VERIFICATION_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackOTPVerificationEditMode() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_OTP_VERIFICATION_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_OTP_VERIFICATION_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group only.
     */
    public static void trackProfileEntryViewMode() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_PROFILE_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_PROFILE_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackProfileEntryEditMode() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_PROFILE_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_PROFILE_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event plus duration call for the Google sign-up screen.
     */
    public static void trackGoogleSignUpPageView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_GOOGLE_SIGN_UP, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_GOOGLE_SIGN_UP);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * No duration call follows, unlike most of the page methods around it.
     */
    public static void trackApplicationStatusView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_APPLICATION_STATUS, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Uses trackUniqueEvent rather than trackEvent. How a unique event differs is decided inside
     * AnalyticsProviderManager.
     */
    public static void trackApplicationStatusErrorPageView() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_PAGE_APPLICATION_STATUS_ERROR, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event plus duration call for the application review screen.
     */
    public static void trackApplicationReviewPage() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_APPLICATION_REVIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_APPLICATION_REVIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The three doubles are autoboxed to Double values in the map. This method does no arithmetic,
     * so the ratios and units arrive already computed by the caller.
     */
    public static void trackFundTransferSuccess(double transferredToApprovedRatio,
                                                double availableToApprovedRatio,
                                                double transferredAmountUnits) {
        try {
            HashMap<String, Object> props = new HashMap<>();

            props.put(PROP_TRANSFERRED_APPROVED_RATIO, transferredToApprovedRatio);
            props.put(PROP_AVAILABLE_APPROVED_RATIO, availableToApprovedRatio);
            props.put(PROP_TRANSFERRED_AMOUNT_UNITS, transferredAmountUnits);
            sProviderManager
                    .trackEvent(EVENT_FUND_TRANSFER_SUCCESS_METRICS, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Rating and feedback are sent twice: as properties of the User Rating event, and as user
     * attributes under the same keys. A null feedback object throws before anything is sent.
     */
    public static void trackRating(UserFeedback feedback) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_RATING, feedback.getRating());
            props.put(PROP_FEEDBACK, feedback.getFeedback());
            sProviderManager.trackEvent(EVENT_USER_RATING, props, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            sProviderManager.addAttribute(PROP_RATING, feedback.getRating(), sProviderManager.PROVIDER_USER_ATTRIBUTION);
            sProviderManager.addAttribute(PROP_FEEDBACK, feedback.getFeedback(), sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Only the media id is recorded. A null config throws on getId and the catch records it.
     */
    public static void trackMediaLaunched(MediaViewConfig mediaViewConfig) {
        try {
            Map<String, Object> props = new HashMap<>();
            props.put(PROP_MEDIA_ID, mediaViewConfig.getId());
            sProviderManager.trackEvent(EVENT_MEDIA_LAUNCHED, props, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Mirror of trackMediaLaunched with the stopped event name and the same single property.
     */
    public static void trackMediaStopped(MediaViewConfig mediaViewConfig) {
        try {
            Map<String, Object> props = new HashMap<>();
            props.put(PROP_MEDIA_ID, mediaViewConfig.getId());
            sProviderManager.trackEvent(EVENT_MEDIA_STOPPED, props, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Records the actionable type and the URL opened, sent to the user-attribution group.
     */
    public static void trackActionableWebLinkOpen(String actionableType, String url) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_ACTIONABLE_TYPE, actionableType);
            props.put(PROP_URL, url);
            sProviderManager.trackEvent(EVENT_ACTIONABLE_WEB_LINK_OPEN, props, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends only the ids of the FAQ category and question, not their text. A null category or
     * question throws and is recorded.
     */
    public static void trackFAQAnswerPageView(Category category, Question question) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_FAQ_CATEGORY, category.getId());
            props.put(PROP_FAQ_QUESTION, question.getId());
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_FAQ_ANSWER, props, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private static void trackFaqModuleEvents(String event, HashMap<String, Object> props) {
        try {
            sProviderManager.trackEvent(event, props, sProviderManager.PROVIDER_FIREBASE);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Approval outcome events such as this one and the three below carry no properties and go to
     * the user-attribution group.
     */
    public static void trackTUApprovalAccepted() {
        try {
            sProviderManager.trackEvent(AnalyticsManager.EVENT_TU_APPROVAL_ACCEPTED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackTUApprovalReduce() {
        try {
            sProviderManager.trackEvent(AnalyticsManager.EVENT_TU_APPROVAL_REDUCE, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackBankerApprovalAccepted() {
        try {
            sProviderManager.trackEvent(AnalyticsManager.EVENT_BANKER_APPROVAL_ACCEPTED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackBankerApprovalReduced() {
        try {
            sProviderManager.trackEvent(AnalyticsManager.EVENT_BANKER_APPROVAL_REDUCED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The language id is sent as an event property and also stored as an attribute under the same
     * key, PROP_LANGUAGE.
     */
    public static void trackLanguageSelection(Language language) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_LANGUAGE, language.getId());
            sProviderManager.trackEvent(EVENT_LANGUAGE_SELECTED, props, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            sProviderManager.addAttribute(PROP_LANGUAGE, language.getId(), sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackQualBlock(String cause) {
        try {
            // The event name joins a literal prefix and the cause, so cause C gives "Qual Blocked
            // : C", sent to the PROVIDER_ALL group.
            sProviderManager.trackEvent("Qual Blocked : " + cause, sProviderManager.PROVIDER_ALL);
            // Stores the bare cause text, without the prefix, under PROP_QUAL_BLOCK for the
            // PROVIDER_ALL group.
            sProviderManager.addAttribute(PROP_QUAL_BLOCK, cause, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the caller's map to PROVIDER_MOENGAGE only, using PROP_USER_EXPERIOR_SESSION_URL as
     * the event name. It has no try block, so a null sProviderManager throws to the caller.
     */
    public static void trackMoEngageSessionRecIntegration(Map<String, Object> sessionUrl) {
        sProviderManager.trackEvent(PROP_USER_EXPERIOR_SESSION_URL, sessionUrl, sProviderManager.PROVIDER_MOENGAGE);
    }

    /**
     * Records merchant fields from the first product only. A null model, a null product list or an
     * empty product list skips all writes.
     */
    public static void trackMerchantInfo(ApplicationModel applicationModel) {
        try {
            if (applicationModel != null && applicationModel.getProducts() != null
                    && !applicationModel.getProducts().isEmpty()) {
                // The explicit cast throws ClassCastException if the first element has another
                // type; the catch records it before any attribute is written.
                ApplicationModel.ProductDetails product =
                        (ApplicationModel.ProductDetails) applicationModel.getProducts().get(0);
                sProviderManager
                        .addAttribute(PROP_MERCHANT_CODE, product.getMerchantCode(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION);
                sProviderManager
                        .addAttribute(PROP_MERCHANT_PLAN_ID, product.getPlanId(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION);
                sProviderManager
                        .addAttribute(PROP_MERCHANT_PRODUCT_ID, product.getProductId(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION);
                sProviderManager.addAttribute(PROP_MERCHANT_PRODUCT_PRICE, product.getProductPrice(),
                        sProviderManager.PROVIDER_USER_ATTRIBUTION);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends each non-null part of the composite record to the matching handler. The updateProfile
     * overloads each flush on their own, so a full record causes several flushes in this order.
     * The method has no try of its own and relies on the catches inside the callees.
     */
    public static void updateProfile(BigCookie bigCookie) {
        // A null record returns at once, so none of the per-part handlers run.
        if (bigCookie == null) {
            return;
        }
        if (bigCookie.getCustomer() != null) {
            updateProfile(bigCookie.getCustomer());
        }
        if (bigCookie.getAadhaarCard() != null) {
            updateProfile(bigCookie.getAadhaarCard());
        }
        if (bigCookie.getMonthlyGrossIncome() != null) {
            updateProfile(bigCookie.getMonthlyGrossIncome());
        }
        if (bigCookie.getBusinessCard() != null) {
            updateProfile(bigCookie.getBusinessCard());
        }
        if (bigCookie.getResidence() != null) {
            updateProfile(bigCookie.getResidence());
        }
        if (bigCookie.getLoanResponse() != null) {
            updateProfile(bigCookie.getLoanResponse());
        }
        if (bigCookie.getFinanceHistory() != null) {
            updateProfile(bigCookie.getFinanceHistory());
        }
        if (bigCookie.getApplicationState() != null) {
            trackApplicationState(bigCookie.getApplicationState());
        }
        if (bigCookie.getCreditLinesInfo() != null) {
            trackCreditLineInfo();
        }
    }

    /**
     * The event text doubles as the attribute value: for status S, both the unique event and the
     * PROP_ESIGN_STATUS attribute read "ESign Status : S". A null eSign throws on getStatus and is
     * recorded.
     */
    public static void updateProfile(ESign eSign) {
        try {
            String event = PROP_ESIGN_STATUS + " : " + eSign.getStatus();
            sProviderManager.trackUniqueEvent(event, sProviderManager.PROVIDER_USER_ATTRIBUTION);

            // The attribute goes to the PROVIDER_USER_ATTRIBUTION_ATTRIBUTES group, while the
            // flush on the next line is issued to PROVIDER_USER_ATTRIBUTION.
            sProviderManager
                    .addAttribute(PROP_ESIGN_STATUS, event, sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tests for a missing provider manager explicitly and only writes a Crashlytics log line, so a
     * referrer that arrives before init is dropped without an exception report.
     */
    public static void updateReferrer(String referrer) {
        try {
            if (sProviderManager == null) {
                FirebaseCrashlytics.getInstance().log("IllegalState: Attempt to use Analytics Provider Manager instance before initialization");
                return;
            }
            sProviderManager.addAttribute(PROP_APP_REFERRER, referrer, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            // Flushes right after the single attribute write.
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Stores loanStatus.getKey() under the key the caller gives. A null status returns before the
     * provider manager is touched.
     */
    public static void updateProfile(@AppProperty String key, LoanStatus loanStatus) {
        if (loanStatus == null) {
            return;
        }
        try {
            sProviderManager.addAttribute(key, loanStatus.getKey(), sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Stores only the loan purpose from the finance history, then flushes. A null argument throws
     * on the getter and is recorded, and the flush is skipped.
     */
    public static void updateProfile(FinanceHistory financeHistory) {
        try {
            sProviderManager
                    .addAttribute(PROP_LOAN_PURPOSE, financeHistory.getLoanRequirementReason(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Writes loan amounts, the pre-approval status and the bank, then two unique status events,
     * and flushes one group. There is no null check, so a null response throws on the first getter
     * and is recorded before any write.
     */
    public static void updateProfile(LoanResponse loanResponse) {
        try {
            //User attribution events
            sProviderManager
                    .addAttribute(PROP_LOAN_APPROVED_AMOUNT, loanResponse.getLoanAmount(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);

            // The same two amounts are written twice: first for PROVIDER_USER_ATTRIBUTION, then
            // for PROVIDER_USER_ATTRIBUTION_ATTRIBUTES.
            sProviderManager
                    .addAttribute(PROP_LOAN_BANKER_APPROVED_AMOUNT,
                            loanResponse.getBankerApprovedAmount(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
            //User Attribution Attributes
            sProviderManager
                    .addAttribute(PROP_LOAN_APPROVED_AMOUNT, loanResponse.getLoanAmount(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager
                    .addAttribute(PROP_LOAN_BANKER_APPROVED_AMOUNT,
                            loanResponse.getBankerApprovedAmount(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            // The pre-approval status goes to PROVIDER_ALL_ATTRIBUTES, while the next write sends
            // the bank name under PROP_PARTNER_BANK to the PROVIDER_ALL group.
            sProviderManager
                    .addAttribute(PROP_PRE_APPROVAL_STATUS, loanResponse.getPreApprovalStatus(),
                            sProviderManager.PROVIDER_ALL_ATTRIBUTES);
            sProviderManager
                    .addAttribute(PROP_PARTNER_BANK, loanResponse.getBankName(), sProviderManager.PROVIDER_ALL);

            //Analytics events
            String preApprovalStatusEvent = PROP_PRE_APPROVAL_STATUS + " : " + loanResponse
                    .getPreApprovalStatus();
            // The value is part of the event name, so pre-approval status P becomes the unique
            // event "Pre Approval Status : P".
            sProviderManager.trackUniqueEvent(preApprovalStatusEvent, sProviderManager.PROVIDER_ALL);

            String loanStatus = PROP_LOAN_STATUS + " : " + loanResponse.getLoanStatus();
            // Same pattern for the loan status, so loan status L becomes the unique event "Loan
            // Status : L".
            sProviderManager.trackUniqueEvent(loanStatus, sProviderManager.PROVIDER_ALL);

            // Only this attribute group is flushed by this call; writes queued for the other
            // groups above are not flushed here.
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Stores the amount the user selected from the approval, then flushes the user-attribution
     * attribute group. A null approval throws and is recorded.
     */
    public static void updateProfile(LoanApproval loanApproval) {
        try {
            sProviderManager
                    .addAttribute(PROP_LOAN_APPROVED_SELECTED_AMOUNT,
                            loanApproval.getSelectedAmount(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A null request returns early, before any write or flush.
     */
    public static void updateProfile(LoanRequest loanRequest) {
        if (loanRequest == null) {
            return;
        }
        try {
            //User Attribution Attribute
            sProviderManager
                    .addAttribute(PROP_LOAN_REQUESTED_AMOUNT,
                            String.valueOf(loanRequest.getUserAskAmount()),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager
                    .addAttribute(PROP_LOAN_PURPOSE, loanRequest.getLoanRequirementReason(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackApplicationState(ApplicationState applicationState) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(PROP_APPLICATION_STATE, applicationState);
            props.put(PROP_PARTNER_BANK, applicationState.getCurrentPartnerCode());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackCreditLineInfo() {
        try {
            CreditLineManager.getInstance().getActiveCreditLine();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A null argument throws on the first getter and is recorded.
     */
    public static void updateProfile(MonthlyGrossIncome monthlyGrossIncome) {
        try {
            List<MonthlyIncome> monthlyIncomes = monthlyGrossIncome.getMonthlyIncomes();
            // When hasMonthlyIncomes() is false, nothing is written or flushed.
            if (!monthlyGrossIncome.hasMonthlyIncomes()) {
                return;
            }
            // The loop index becomes a 1-based key suffix. A list of three amounts writes "Monthly
            // Income 1", "2" and "3" in list order, and a null element throws and stops the loop,
            // which skips the flush.
            for (int i = 0; i < monthlyGrossIncome.getMonthlyIncomes().size(); i++) {
                sProviderManager
                        .addAttribute(PROP_MONTHLY_INCOME_PREFIX + String.valueOf(i + 1),
                                monthlyIncomes.get(i).getAmount(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A null argument, or a null result from getAnnualIncome(), throws and is recorded, so the
     * flush does not run.
     */
    public static void updateProfile(AnnualGrossIncome annualGrossIncome) {
        try {
            sProviderManager
                    .addAttribute(PROP_ANNUAL_INCOME, annualGrossIncome.getAnnualIncome().getAmount(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The null check sits inside the try here, while other overloads check before it; either way a
     * null entry returns before any write.
     */
    public static void updateProfile(BusinessCard profileEntry) {
        try {
            if (profileEntry == null) {
                return;
            }
            // The four work address keys are written only when an address is present; otherwise
            // earlier values for those keys are left as they were.
            if (profileEntry.getAddress() != null) {
                sProviderManager
                        .addAttribute(PROP_WORK_CITY, profileEntry.getAddress().getCity(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

                sProviderManager
                        .addAttribute(PROP_WORK_STATE, profileEntry.getAddress().getState(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
                sProviderManager
                        .addAttribute(PROP_WORK_PINCODE, profileEntry.getAddress().getPincode(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
                // The address lines are joined with ", ", so lines A and B give "A, B". A null
                // line is concatenated as the text "null".
                sProviderManager
                        .addAttribute(PROP_WORK_ADDRESS,
                                profileEntry.getAddress().getAddressLine1() + ", " + profileEntry
                                        .getAddress().getAddressLine2(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }
            // These employment fields are written whether or not an address exists, and null
            // values are passed through.
            sProviderManager
                    .addAttribute(PROP_OFFICE_EMAIL, profileEntry.getWorkEmail(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager
                    .addAttribute(PROP_COMPANY_NAME, profileEntry.getCompanyName(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager
                    .addAttribute(PROP_COMPANY_TYPE, profileEntry.getCompanyType(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager
                    .addAttribute(PROP_EMPLOYMENT_TYPE, profileEntry.getEmploymentType(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager
                    .addAttribute(PROP_JOB_TITLE, profileEntry.getJobTitle(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager
                    .addAttribute(PROP_JOB_TYPE, profileEntry.getJobType(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            // Durations are stored as total months. An absent duration skips the write instead of
            // storing a null.
            if (profileEntry.getCurrentExperienceDuration() != null) {
                sProviderManager
                        .addAttribute(PROP_DURATION_WORK_CURRENT,
                                profileEntry.getCurrentExperienceDuration().getTotalMonths(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }

            if (profileEntry.getTotalExperienceDuration() != null) {
                sProviderManager
                        .addAttribute(PROP_DURATION_WORK_TOTAL,
                                profileEntry.getTotalExperienceDuration().getTotalMonths(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Generic event for the user-attribution group with no properties; the caller supplies the
     * name.
     */
    public static void trackGeneralAction(String event) {
        try {
            sProviderManager.trackEvent(event, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The varargs let each caller choose the provider groups. Duration tracking starts only when
     * the flag asks for it, and only after the event has been sent.
     */
    public static void trackPageEvent(@PageEvent String eventName, boolean shouldTrackTimeSpent, AnalyticsProvider... providers) {
        try {
            sProviderManager.trackEvent(eventName, providers);
            if (shouldTrackTimeSpent) {
                startPageViewDurationTracking(eventName);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * eventName is read before any check and outside a try, so a null name throws a
     * NullPointerException to the caller.
     */
    public static void trackPageEvent(@PageEventV2 String eventName) {
        // Time spent is tracked only for edit-mode pages
        boolean shouldTrackTimeSpent = eventName.endsWith(EDIT_MODE);
        // A missing manager is logged through Timber instead of Crashlytics, unlike the guards in
        // updateReferrer and trackReferrer.
        if (sProviderManager != null) {
            trackPageEvent(eventName, shouldTrackTimeSpent, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } else {
            Timber.e(new IllegalStateException("sProviderManager was null"));
        }
    }

    /**
     * Writes the same four WORK_* keys as the address block of updateProfile(BusinessCard), joined
     * the same way, so the later of the two calls sets them.
     */
    public static void updateProfile(Address profileEntry) {
        if (profileEntry == null) {
            return;
        }
        try {
            sProviderManager.addAttribute(PROP_WORK_CITY, profileEntry.getCity(), sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager.addAttribute(PROP_WORK_STATE, profileEntry.getState(), sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager.addAttribute(PROP_WORK_PINCODE, profileEntry.getPincode(), sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager
                    .addAttribute(PROP_WORK_ADDRESS, profileEntry.getAddressLine1() + ", " + profileEntry
                            .getAddressLine2(), sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Submission milestone sent to the PROVIDER_ALL group with no properties.
     */
    public static void trackApplicationSubmitted() {
        try {
            sProviderManager.trackEvent(EVENT_APPLICATION_SUBMITTED, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Milestone event sent to the PROVIDER_ALL group with no properties.
     */
    public static void trackAPSIGenerated() {
        try {
            sProviderManager.trackEvent(EVENT_APSI_GENERATED, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void updateDeviceInfo() {
        // The synced flag is read outside the try, so a failure to reach the preferences
        // propagates to the caller.
        if (MTApplication.getInstance().getPreferences().getDeviceInfoSynced()) {
            return;
        }
        try {
            // All three device attributes go to PROVIDER_BELLERIA only.
            sProviderManager
                    .addAttribute(PROP_ANDROID_BRAND, Build.BRAND, sProviderManager.PROVIDER_BELLERIA);
            sProviderManager
                    .addAttribute(PROP_ANDROID_MODEL, Build.MODEL, sProviderManager.PROVIDER_BELLERIA);
            // The OS version combines the release name and the SDK level; a release "14" on SDK
            // level 34 is stored as "14 (34)".
            sProviderManager
                    .addAttribute(PROP_ANDROID_OS_VERSION, Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT
                            + ")", sProviderManager.PROVIDER_BELLERIA);
            // The flag is set only after all three writes succeed, so an exception midway leaves
            // it false and the next call writes all three again.
            MTApplication.getInstance().getPreferences().setDeviceInfoSynced(true);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Seeds the identity from a Google account before the server-side customer record exists. A
     * null account returns before any write.
     */
    public static void updateProfile(GoogleSignInAccount googleSignInAccount) {
        if (googleSignInAccount == null) {
            return;
        }

        try {
            // The device id comes from the stored sContext, so init must already have run.
            sProviderManager
                    .addAttribute(PROP_DEVICE_ID, IdentityUtils.getDeviceId(sContext),
                            sProviderManager.PROVIDER_ALL_ATTRIBUTES);
            sProviderManager.addAttribute(PROP_FLAVOR_PARTNER, "belleria");

            // The account email becomes the user email for PROVIDER_ALL_ATTRIBUTES; further down
            // it is also the unique id for PROVIDER_APPSFLYER.
            sProviderManager
                    .setUserEmail(googleSignInAccount.getEmail(), sProviderManager.PROVIDER_ALL_ATTRIBUTES);

            // Placeholder customer id; updateProfile(Customer) overwrites it with the real id
            // under the same key and group.
            sProviderManager.addAttribute(PROP_CUSTOMER_ID, "Unregistered", sProviderManager.PROVIDER_ALL_ATTRIBUTES);
            String displayName = googleSignInAccount.getDisplayName();
            String firstName = null;
            String lastName = null;
            // Takes the first and last space-separated words. "A B C" gives first A and last C,
            // and a single word "A" gives A for both. A name of only spaces splits into an empty
            // array, so the length check leaves both null.
            if (!TextUtils.isEmpty(displayName)) {
                String[] names = displayName.split(" ");
                if (names.length > 0) {
                    firstName = names[0];
                    lastName = names[names.length - 1];
                }
            }
            // Both name parts may still be null here, and they are passed on as null.
            sProviderManager
                    .setUserFirstName(firstName, sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager
                    .setUserLastName(lastName, sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager
                    .setUserFullName(displayName, sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            // Stores a fixed literal build variant under PROP_BUILD_VARIANT.
            sProviderManager
                    .addAttribute(PROP_BUILD_VARIANT, "belleriaProduction release",
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager
                    .setUserUniqueId(googleSignInAccount.getEmail(),
                            sProviderManager.PROVIDER_APPSFLYER);

            // Flushes the PROVIDER_ALL group, not only the groups written above.
            flushEvents();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Unlike updateProfile(Customer), it has no emptiness checks, so empty or null city and
     * marital status values are passed through.
     */
    public static void updateProfile(Profile profileEntry) {
        if (profileEntry == null) {
            return;
        }
        try {
            sProviderManager
                    .addAttribute(PROP_CURRENT_CITY, profileEntry.getCurrentCity(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager
                    .addAttribute(PROP_MARITAL_STATUS, profileEntry.getMaritalStatus(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Writes the residence fields and flushes. The null check is inside the try, and a null
     * address skips only the address keys.
     */
    public static void updateProfile(Home profileEntry) {
        try {
            if (profileEntry == null) {
                return;
            }

            if (profileEntry.getAddress() != null) {
                sProviderManager
                        .addAttribute(PROP_CITY, profileEntry.getAddress().getCity(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
                sProviderManager
                        .addAttribute(PROP_STATE, profileEntry.getAddress().getState(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
                sProviderManager
                        .addAttribute(PROP_PINCODE, profileEntry.getAddress().getPincode(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
                // Residence lines are joined with ", " the same way as work addresses, so a null
                // line appears as the text "null".
                sProviderManager
                        .addAttribute(PROP_RESIDENCE_ADDRESS,
                                profileEntry.getAddress().getAddressLine1() + ", " + profileEntry
                                        .getAddress().getAddressLine2(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }

            // The residence type is written even when the address is absent.
            sProviderManager
                    .addAttribute(PROP_RESIDENCE_TYPE, profileEntry.getResidenceType(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            // Both residence durations are stored as total months, and each is skipped when
            // absent.
            if (profileEntry.getCurrentAddressDuration() != null) {
                sProviderManager
                        .addAttribute(PROP_DURATION_CURRENT_RESIDENCE,
                                profileEntry.getCurrentAddressDuration().getTotalMonths(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }
            if (profileEntry.getCurrentCityDuration() != null) {
                sProviderManager
                        .addAttribute(PROP_DURATION_CURRENT_CITY,
                                profileEntry.getCurrentCityDuration().getTotalMonths(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }

            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Overwrites the name attributes with the card's values, then writes gender, status, date of
     * birth and residence fields before one flush.
     */
    public static void updateProfile(AadhaarCard aadhaarCard) {
        if (aadhaarCard == null) {
            return;
        }
        try {
            sProviderManager
                    .setUserFirstName(aadhaarCard.getFirstName(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager
                    .setUserLastName(aadhaarCard.getLastName(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            // The middle part is " M " when a middle name exists and " " otherwise.
            String fullName = !TextUtils.isEmpty(aadhaarCard.getMiddleName()) ? " " + aadhaarCard
                    .getMiddleName() + " " : " ";
            // Example: first A, middle M and last B give "A M B", and with no middle name it gives
            // "A B". A null first or last name is concatenated as the text "null".
            fullName = aadhaarCard.getFirstName() + fullName + aadhaarCard.getLastName();

            sProviderManager.setUserFullName(fullName, sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager
                    .addAttribute(PROP_GENDER, aadhaarCard.getGender(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            // An empty or null status is stored as "Unknown", so the attribute is never empty.
            String status = TextUtils.isEmpty(aadhaarCard.getStatus()) ? "Unknown" : aadhaarCard.getStatus();
            sProviderManager
                    .addAttribute(PROP_AADHAAR_STATUS, status,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            sProviderManager
                    .addAttribute(PROP_DOB, aadhaarCard.getDateOfBirth(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);

            // Residence keys shared with updateProfile(Home), written only when the card has an
            // address.
            if (aadhaarCard.getAddress() != null) {
                sProviderManager
                        .addAttribute(PROP_CITY, aadhaarCard.getAddress().getCity(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
                sProviderManager
                        .addAttribute(PROP_STATE, aadhaarCard.getAddress().getState(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
                sProviderManager
                        .addAttribute(PROP_PINCODE, aadhaarCard.getAddress().getPincode(),
                                sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }

            // Stores true when the raw XML is non-empty and false when it is null or empty.
            sProviderManager
                    .addAttribute(PROP_AADHAAR_SCANNED, !TextUtils.isEmpty(aadhaarCard.getRawXml()),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Writes the server-side identity and then the optional personal fields, and ends with a full
     * flush. A null entry returns before any write.
     */
    public static void updateProfile(Customer profileEntry) {
        if (profileEntry == null) {
            return;
        }
        try {
            // Email, customer id and mobile go to PROVIDER_ALL_ATTRIBUTES; the customer id
            // replaces the "Unregistered" placeholder from the Google sign-in path.
            sProviderManager
                    .setUserEmail(profileEntry.getEmail(),
                            sProviderManager.PROVIDER_ALL_ATTRIBUTES);
            sProviderManager
                    .addAttribute(PROP_CUSTOMER_ID, profileEntry.getCustomerId(),
                            sProviderManager.PROVIDER_ALL_ATTRIBUTES);
            sProviderManager
                    .setUserMobile(profileEntry.getPhone(),
                            sProviderManager.PROVIDER_ALL_ATTRIBUTES);
            //Update attributes from profile entry
            if (!TextUtils.isEmpty(profileEntry.getFirstName())) {
                // Names are written only when non-empty, so a blank field here keeps the value set
                // earlier by the Google or card paths.
                sProviderManager
                        .setUserFirstName(profileEntry.getFirstName(),
                        sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }


            if (!TextUtils.isEmpty(profileEntry.getLastName())) {
                sProviderManager
                        .setUserLastName(profileEntry.getLastName(),
                         sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }
            // The full name is set only when both parts exist. First A and last B give "A B", with
            // no middle name, unlike updateProfile(AadhaarCard).
            if (!TextUtils.isEmpty(profileEntry.getFirstName()) && !TextUtils.isEmpty(profileEntry.getLastName())) {
                String fullName = profileEntry.getFirstName() + " " + profileEntry.getLastName();
                sProviderManager
                        .setUserFullName(fullName, sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }
            // City and marital status follow the same rule: an empty value leaves the earlier
            // attribute unchanged.
            if (!TextUtils.isEmpty(profileEntry.getCurrentCity())) {
                sProviderManager
                    .addAttribute(PROP_CURRENT_CITY, profileEntry.getCurrentCity(),
                    sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }

            if (!TextUtils.isEmpty(profileEntry.getMaritalstatus())) {
                sProviderManager
                        .addAttribute(PROP_MARITAL_STATUS, profileEntry.getMaritalstatus(),
                        sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);
            }

            // If getGraphVersion() returns null, toString throws. The catch records it and
            // flushEvents below is skipped, although the writes above were already handed to the
            // manager.
            sProviderManager
                    .addAttribute(PROP_GRAPH_VERSION, ConfigurationManager.getInstance().getGraphVersion().toString(),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION_ATTRIBUTES);


            // Flushes the PROVIDER_ALL group, matching the wide groups written above.
            flushEvents();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shared flush used by the Google and Customer profile paths; any other caller may use it
     * after queuing attributes.
     */
    public static void flushEvents() {
        try {
            sProviderManager.flush(sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event to the user-attribution group plus the duration call for the same name.
     */
    public static void trackAadhaarHomePageView() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_HOME, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_AADHAAR_ENTRY_HOME);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Choice event to the user-attribution group without a duration call; the other entry-path
     * events below follow the same pattern.
     */
    public static void trackAadhaarEntryHaveAadhaar() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_HAVE_AADHAAR,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAadhaarEntryNoAadhaar() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_NO_AADHAAR,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAadhaarEntryNoAadhaarConfirmation() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_NO_AADHAAR_CONFIRMATION,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAadhaarEntryScan() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_SCAN, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAadhaarEntryManual() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_MANUAL, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event plus duration call, unlike the choice events around it.
     */
    public static void trackAadhaarAvailableChoicePageView() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_AVAILABLE_CHOICE,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_AADHAAR_AVAILABLE_CHOICE);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAadhaarConfirmationSkipped() {
        try {
            sProviderManager
                    .trackEvent(EVENT_AADHAAR_CONFIRMATION_SKIPPED,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group.
     */
    public static void trackAadhaarEntryViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_VIEW,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_AADHAAR_ENTRY_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackAadhaarEntryEditMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_AADHAAR_ENTRY_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The bypass events here and in the next two methods carry no properties and go to the
     * user-attribution group.
     */
    public static void trackAadhaarEntryBypass() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_BYPASS,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAadhaarEntryBypassEdit() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_BYPASS_ENTRY_EDIT,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackAadhaarEntryBypassComplete() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_AADHAAR_ENTRY_BYPASS_ENTRY_COMPLETE,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Puts the status in the event name, so status S gives "Aadhaar Status : S". The attribute
     * under the same key is written separately by updateProfile(AadhaarCard).
     */
    public static void trackAadhaarStatus(String status) {
        try {
            sProviderManager.trackEvent(PROP_AADHAAR_STATUS + " : " + status,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group.
     */
    public static void trackWorkDetailsViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_WORK_DETAILS_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_WORK_DETAILS_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Work address view, user-attribution group.
     */
    public static void trackWorkAddressViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_WORK_ADDRESS_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_WORK_ADDRESS_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This edit variant goes to the user-attribution group, not to the PROVIDER_ALL group used by
     * trackWorkDetailsEditMode.
     */
    public static void trackWorkAddressEditMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_WORK_ADDRESS_EDIT, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_WORK_ADDRESS_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackWorkDetailsEditMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_WORK_DETAILS_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_WORK_DETAILS_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group.
     */
    public static void trackResidenceViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_RESIDENCE_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_RESIDENCE_VIEW);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackResidenceEditMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_RESIDENCE_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_RESIDENCE_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Result page event to the PROVIDER_ALL group, with a duration call.
     */
    public static void trackNetBankingResult() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_NET_BANKING_RESULT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_NET_BANKING_RESULT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The selector page gets an event but no duration call.
     */
    public static void trackNetBankingSelector() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_NET_BANKING_SELECTOR, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Intro page event to the PROVIDER_ALL group, with a duration call.
     */
    public static void trackNetBankingIntro() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_NET_BANKING_INTRO, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_NET_BANKING_INTRO);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Upload details page event without a duration call.
     */
    public static void trackNetBankingUploadDetails() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_NET_BANKING_UPLOAD_DETAILS,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackNetBankingUploadLink() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_NET_BANKING_UPLOAD_LINK,
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Cancellation event, user-attribution group only.
     */
    public static void trackNetBankingCancelled() {
        try {
            sProviderManager
                    .trackEvent(EVENT_NET_BANKING_CANCELLED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackNetBankingBenefits() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_NET_BANKING_BENEFITS, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackNetBankingExplanation() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_NET_BANKING_EXPLANATION, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event to the PROVIDER_ALL group, with a duration call.
     */
    public static void trackNetBankingPerfios() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_NET_BANKING_PERFIOS, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_NET_BANKING_PERFIOS);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Maps the submission type to a label: 0 gives "Net Banking Login", 1 gives "Statement
     * Upload", and any other value stores an empty string. It writes only an attribute, with no
     * event.
     */
    public static void trackNetBankingSubmission(@NetBankingPageFragment.StatementSubmissionType int submissionType) {
        try {
            String submission = "";
            if (submissionType == 0) {
                submission = "Net Banking Login";
            } else if (submissionType == 1) {
                submission = "Statement Upload";
            }
            sProviderManager
                    .addAttribute(PROP_NET_BANKING_SUBMISSION, submission, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the transaction id as a single-entry map built by getParam, and only to
     * PROVIDER_BELLERIA.
     */
    public static void trackPerfiosTransaction(String transactionId) {
        try {
            sProviderManager
                    .trackEvent(EVENT_PERFIOS_TRANSACTION, getParam(PROP_TRANSACTION_ID, transactionId),
                            sProviderManager.PROVIDER_BELLERIA);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackIncomeEditMode() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_INCOME_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_INCOME_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group.
     */
    public static void trackIncomeViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_INCOME_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_INCOME_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group.
     */
    public static void trackFinanceHistoryViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_FINANCE_HISTORY_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_FINANCE_HISTORY_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackFinanceHistoryEditMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_FINANCE_HISTORY_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_FINANCE_HISTORY_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view (locked) variant goes to the user-attribution group.
     */
    public static void trackLoanRequestViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_LOAN_REQUEST_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_LOAN_REQUEST_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackLoanRequestEditMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_LOAN_REQUEST_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_LOAN_REQUEST_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Here the details (view) page goes to the PROVIDER_ALL group.
     */
    public static void trackLoanApprovedViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_LOAN_APPROVED_VIEW, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_LOAN_APPROVED_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The amount selection page goes to the user-attribution group, the reverse of the usual
     * view/edit split.
     */
    public static void trackLoanApprovedEditMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_LOAN_APPROVED_EDIT, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_LOAN_APPROVED_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Intro page event plus duration call, user-attribution group.
     */
    public static void trackLimitIncreaseIntro() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_LIMIT_INCREASE_INTRO, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_LIMIT_INCREASE_INTRO);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The view variant goes to the user-attribution group.
     */
    public static void trackPanImageViewMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_PAN_IMAGE_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_PAN_IMAGE_VIEW);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The edit variant goes to the PROVIDER_ALL group.
     */
    public static void trackPanImageEditMode() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_PAN_IMAGE_EDIT, sProviderManager.PROVIDER_ALL);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_PAN_IMAGE_EDIT);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Page event plus duration call for the signing screen.
     */
    public static void trackESign() {
        try {
            sProviderManager
                    .trackEvent(EVENT_VIEW_PAGE_ESIGN, sProviderManager.PROVIDER_USER_ATTRIBUTION);
            startPageViewDurationTracking(EVENT_VIEW_PAGE_ESIGN);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Plain event with no duration call, user-attribution group.
     */
    public static void trackEMIView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_EMI_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Conversion event without properties, user-attribution group.
     */
    public static void trackEMIConversion() {
        try {
            sProviderManager.trackEvent(EVENT_EMI_CONVERSION, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackBillAmountView() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_BILL_AMOUNT_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Confirmation page event, user-attribution group.
     */
    public static void trackCreditLineConfirmation() {
        try {
            sProviderManager.trackEvent(EVENT_VIEW_PAGE_CREDIT_LINE_CONFIRMATION, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackGetCashSelected() {
        try {
            sProviderManager.trackEvent(EVENT_GET_CASH_SELECTED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Plain click event, user-attribution group; the constant's text differs from the
     * ACTION_GET_MONEY name.
     */
    public static void trackGetMoneyClick() {
        try {
            sProviderManager.trackEvent(EVENT_GET_MONEY_CLICKED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPreApprovedView() {
        try {
            sProviderManager.trackEvent(EVENT_PRE_APPROVED_VIEW, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Passcode outcome events, set here and dismissed below, go to the user-attribution group.
     */
    public static void trackPasscodeSet() {
        try {
            sProviderManager.trackEvent(EVENT_PASSCODE_SET, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPasscodeDismiss() {
        try {
            sProviderManager.trackEvent(EVENT_PASSCODE_DISMISS, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The flag picks the suffix: true sends "Play Store Prompt Dialog : Redirected" and false
     * sends "Play Store Prompt Dialog : Cancelled".
     */
    public static void trackPlayStorePrompt(boolean redirected) {
        try {
            sProviderManager.trackEvent(EVENT_PLAY_STORE_PROMPT + (redirected ? "Redirected" : "Cancelled"),
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackEmploymentTypeAction() {
        try {
            sProviderManager.trackEvent(EVENT_ACTION_EMPLOYMENT_TYPE, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The caller supplies the event, for example one of the phone login names, and it goes to the
     * PROVIDER_ALL group.
     */
    public static void trackPhoneLoginButton(String event) {
        try {
            sProviderManager.trackEvent(event, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The loan response card events here and in the next four methods use trackUniqueEvent for the
     * user-attribution group.
     */
    public static void trackLoanResponseApproved() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_LOAN_RESPONSE_APPROVED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackLoanResponseError() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_LOAN_RESPONSE_ERROR, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackLoanResponseOnHold() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_LOAN_RESPONSE_ON_HOLD, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackLoanResponseRejected() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_LOAN_RESPONSE_REJECTED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackLoanResponseWaiting() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_LOAN_RESPONSE_WAITING, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The pre-approval card events follow the same unique-event pattern as the loan response cards
     * above.
     */
    public static void trackPreApprovalResponseApproved() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_APPROVED,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPreApprovalResponseError() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_ERROR,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPreApprovalResponseOnHold() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_ON_HOLD,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPreApprovalResponseRejected() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_REJECTED,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPreApprovalResponseWaiting() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_CARD_PRE_APPROVAL_RESPONSE_WAITING,
                    sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The post-AIP page events here and below are sent as unique events to the user-attribution
     * group.
     */
    public static void trackPostAipApprovedPageView() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_PAGE_POST_AIP_APPROVED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPostAipRejectedPageView() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_PAGE_POST_AIP_REJECTED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPostAipBankerRejectedPageView() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_PAGE_POST_AIP_BANKER_REJECTED, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPostAipTelePdNegativePageView() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_PAGE_POST_AIP_TELEPD_NEGATIVE, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void trackPostAipCMDashboardPageView() {
        try {
            sProviderManager.trackUniqueEvent(EVENT_VIEW_PAGE_POST_AIP_CM_DASHBOARD, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends a submit event with the partner bank, when it is known, plus one property per
     * validation error.
     */
    public static void trackPostAipSubmitEvents(String event, ValidationErrors errors) {
        try {
            HashMap<String, Object> props = new HashMap<>();

            if (MTApplication.getInstance().getPartnerBank() != null) {
                props.put(PROP_PARTNER_BANK, MTApplication.getInstance().getPartnerBank());
            }

            // A null errors object adds no error properties; the event is still sent.
            if (errors != null) {
                for (Violation violation : errors.getErrors()) {
                    // The key is the property name plus "_Error", so property p gives "p_Error",
                    // and a repeated property keeps the last message. The value is the string
                    // resource named by the error code. getIdentifier returns 0 for an unknown
                    // name, getString(0) then throws, and the whole event is dropped and recorded.
                    props.put(violation.getProperty() + "_Error", sContext.getString(sContext
                            .getResources()
                            .getIdentifier(violation.getErrorCode(), "string",
                                    sContext.getPackageName())));
                }
            }
            sProviderManager
                    .trackEvent(event, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Records the upload mode under the literal key "UPLOAD MODE" together with the partner bank,
     * sent to the PROVIDER_ALL group.
     */
    public static void trackBankStatementUploadMode(String uploadMode) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put("UPLOAD MODE", uploadMode);
            props.put(PROP_PARTNER_BANK, MTApplication.getInstance().getPartnerBank());
            sProviderManager
                    .trackEvent(EVENT_BANK_STATEMENT_UPLOAD_CLICKED, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends EVENT_KYC_DOCUMENT_UPLOAD_PAGE with the upload mode stored under that same constant as
     * key, plus the partner bank.
     */
    public static void kycDocumentUploadPage(String event, String uploadMode) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(EVENT_KYC_DOCUMENT_UPLOAD_PAGE, uploadMode);
            props.put(PROP_PARTNER_BANK, MTApplication.getInstance().getPartnerBank());
            sProviderManager
                    .trackEvent(EVENT_KYC_DOCUMENT_UPLOAD_PAGE, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the same two properties as kycDocumentUploadPage but sends them as
     * EVENT_KYC_DOCUMENT_SUBMIT.
     */
    public static void kycDocumentUploadProceed(String event, String uploadMode) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put(EVENT_KYC_DOCUMENT_UPLOAD_PAGE, uploadMode);
            props.put(PROP_PARTNER_BANK, MTApplication.getInstance().getPartnerBank());
            sProviderManager
                    .trackEvent(EVENT_KYC_DOCUMENT_SUBMIT, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * General entry point for callers that choose their own provider groups; failures are recorded
     * rather than thrown.
     */
    public static void trackEvent(String eventName, Map<String, Object> props,
            AnalyticsProvider... providers) {
        try {
            sProviderManager.trackEvent(eventName, props, providers);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as the overload above but fixed to the PROVIDER_ALL group.
     */
    public static void trackEvent(String eventName, Map<String, Object> props) {
        try {
            sProviderManager.trackEvent(eventName, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Passes straight through to the manager's trackView with no try, so a null sProviderManager
     * throws to the caller.
     */
    public static void trackView(String viewName, Map<String, Object> props,
            AnalyticsProvider... providers) {
        sProviderManager.trackView(viewName, props, providers);
    }

    /**
     * Convenience form that passes null props to the overload above.
     */
    public static void trackView(String eventName, AnalyticsProvider... providers) {
        AnalyticsManager.trackView(eventName, null, providers);
    }

    /**
     * The page methods above call this single entry point, which forwards the name to
     * startDurationTracking.
     */
    public static void startPageViewDurationTracking(String pageEvent) {
        startDurationTracking(pageEvent);
    }

    /**
     * Counterpart of startPageViewDurationTracking, forwarding to stopDurationTracking.
     */
    public static void stopPageViewDurationTracking(String pageEvent) {
        stopDurationTracking(pageEvent);
    }

    public static void startDurationTracking(String pageEvent) {
    }

    public static void stopDurationTracking(String pageEvent) {
    }

    public static void startSessionDurationTracking() {
    }

    public static void stopSessionDurationTracking() {
    }

    /**
     * Pre-approval submission milestone sent to the PROVIDER_ALL group.
     */
    public static void trackPreApprovalApplicationSubmitted() {
        try {
            sProviderManager.trackEvent(EVENT_PRE_APPROVAL_APPLICATION_SUBMITTED, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The caller supplies the confirmation event name; it goes to the PROVIDER_ALL group without
     * properties.
     */
    public static void trackLoginConfirmation(String event) {
        try {
            sProviderManager.trackEvent(event, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The validated code is sent as a single-entry map under PROP_ACCESS_CODE, to the
     * user-attribution group.
     */
    public static void trackAccessCodeValidated(String code) {
        try {
            sProviderManager
                    .trackEvent(EVENT_ACCESS_CODE_VALIDATED, getParam(PROP_ACCESS_CODE, code),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same shape as trackAccessCodeValidated but with the failure event name.
     */
    public static void trackAccessCodeValidationFailed(String code) {
        try {
            sProviderManager
                    .trackEvent(EVENT_ACCESS_CODE_VALIDATION_FAILED, getParam(PROP_ACCESS_CODE, code),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Caller-named event to the PROVIDER_ALL group, for example the ROI proceed click.
     */
    public static void trackProceedAheadClicked(String event) {
        try {
            sProviderManager.trackEvent(event, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends an empty property map when message is null, and otherwise one entry under
     * PROP_VALIDATION_ERROR_MESSAGE.
     */
    public static void trackMonthlyIncomeDetailsAction(String event, String message) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            if (message != null)
                props.put(PROP_VALIDATION_ERROR_MESSAGE, message);
            sProviderManager
                    .trackEvent(event, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Caller-named employment event to the PROVIDER_ALL group without properties.
     */
    public static void trackEmploymentDetailsTypeAction(String event) {
        try {
            sProviderManager.trackEvent(event, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fixed event with no properties, user-attribution group.
     */
    public static void trackMonthlyIncomeAction() {
        try {
            sProviderManager
                    .trackEvent(EVENT_MONTHLY_INCOME_ACTION, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the code as an event property and also stores it as an attribute, both under
     * PROP_INVITE_CODE.
     */
    public static void trackInviteCodeValidated(String code) {
        try {
            sProviderManager
                    .trackEvent(EVENT_INVITE_CODE_VALIDATED, getParam(PROP_INVITE_CODE, code),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
            sProviderManager
                    .addAttribute(PROP_INVITE_CODE, code, sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same pre-init guard as updateReferrer; here the referrer is sent as an event property
     * instead of an attribute.
     */
    public static void trackReferrer(String referrer) {
        try {
            if (sProviderManager == null) {
                FirebaseCrashlytics.getInstance().log("IllegalState: Attempt to use Analytics Provider Manager instance before initialization");
                return;
            }
            sProviderManager
                    .trackEvent(EVENT_REFERRER_SET, getParam(PROP_APP_REFERRER, referrer),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Caller-named menu event to the PROVIDER_ALL group.
     */
    public static void trackMenuEventsClicked(String event) {
        try {
            sProviderManager.trackEvent(event, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Copies each conversion entry as its own attribute, so keys k1 and k2 become attributes named
     * k1 and k2, then flushes once. A null or empty map skips both the writes and the flush.
     */
    public static void trackAppsflyerConversion(Map<String, Object> conversionData) {
        try {
            if (conversionData != null && !conversionData.keySet().isEmpty()) {
                for (String key : conversionData.keySet()) {
                    sProviderManager.addAttribute(key, conversionData.get(key),
                            sProviderManager.PROVIDER_USER_ATTRIBUTION);
                }
                sProviderManager.flush(sProviderManager.PROVIDER_USER_ATTRIBUTION);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same error-to-property mapping as trackPostAipSubmitEvents, but without the partner bank
     * property.
     */
    public static void trackQuickProfileEvents(String event, ValidationErrors errors) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            if (errors != null) {
                for (Violation violation : errors.getErrors()) {
                    props.put(violation.getProperty() + "_Error", sContext.getString(sContext
                            .getResources()
                            .getIdentifier(violation.getErrorCode(), "string",
                                    sContext.getPackageName())));
                }
            }
            sProviderManager
                    .trackEvent(event, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Adds the partner bank only when it is known, then the same error-to-property mapping as
     * trackPostAipSubmitEvents.
     */
    public static void trackCurrentJobAndResidenceEvents(String event, ValidationErrors errors) {
        try {
            HashMap<String, Object> props = new HashMap<>();

            if (MTApplication.getInstance().getPartnerBank() != null) {
                props.put(PROP_PARTNER_BANK, MTApplication.getInstance().getPartnerBank());
            }

            if (errors != null) {
                for (Violation violation : errors.getErrors()) {
                    props.put(violation.getProperty() + "_Error", sContext.getString(sContext
                            .getResources()
                            .getIdentifier(violation.getErrorCode(), "string",
                                    sContext.getPackageName())));
                }
            }
            sProviderManager
                    .trackEvent(event, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same mapping as trackQuickProfileEvents, with no partner bank. An unresolvable error code
     * drops the whole event through the catch.
     */
    public static void trackFinalEligibilityCheckEvents(String event, ValidationErrors errors) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            if (errors != null) {
                for (Violation violation : errors.getErrors()) {
                    props.put(violation.getProperty() + "_Error", sContext.getString(sContext
                            .getResources()
                            .getIdentifier(violation.getErrorCode(), "string",
                                    sContext.getPackageName())));
                }
            }
            sProviderManager
                    .trackEvent(event, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Records the screen under the literal key "Screen Name", sent to the PROVIDER_ALL group.
     */
    public static void trackAppPermissionAction(String event, String screenName) {
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put("Screen Name", screenName);
            sProviderManager
                    .trackEvent(event, props, sProviderManager.PROVIDER_ALL);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Goes around the provider manager: the screen goes into a JSONObject under "screen", and
     * EventLogger.logEvent records it. Only JSONException is caught, and it is printed rather than
     * sent to Crashlytics.
     */
    public static void trackPermissionAction(String event, String screen) {
        try {
            JSONObject params = new JSONObject();
            params.put("screen", screen);
            EventLogger.logEvent(event, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes through EventLogger.logEventNow rather than logEvent; what that difference means is
     * decided inside EventLogger.
     */
    public static void trackGoldLoan(String action) {
        try {
            JSONObject params = new JSONObject();
            params.put(PROP_GOLD_LOAN_ACTION, action);
            EventLogger.logEventNow(EVENT_GOLD_LOAN, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These three RBL_SDK_* senders pass the caller's map to the PROVIDER_ALL group with no try,
     * so exceptions reach the caller.
     */
    public static void trackRblSdkSuccess(Map<String, Object> props) {
        sProviderManager.trackEvent(RBL_SDK_SUCCESS, props, sProviderManager.PROVIDER_ALL);
    }

    public static void trackRblSdkFailure(Map<String, Object> props) {
        sProviderManager.trackEvent(RBL_SDK_FAILURE, props, sProviderManager.PROVIDER_ALL);
    }

    public static void trackRblSdkApi(Map<String, Object> props) {
        sProviderManager.trackEvent(RBL_SDK_API, props, sProviderManager.PROVIDER_ALL);
    }

    /**
     * Wraps trackEvent(String, Map, AnalyticsProvider...), which already catches and records, so
     * this outer catch is a second layer around the same call.
     */
    public static void trackUserAttributionEvent(String event, Map<String, Object> props, AnalyticsProvider... providers){
        try{
            trackEvent(event, props, providers);
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a one-entry map with capacity 1 for the single key; callers pass it straight to
     * trackEvent.
     */
    private static Map<String,Object> getParam(String key ,Object value){
        try {
            Map<String, Object> props = new HashMap<>(1);
            props.put(key, value);
            return props;
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    private static HashMap<String,Object> getParams(List<String> keys, List<Object> values){
        try {
            HashMap<String, Object> props = new HashMap<>(keys.size());
            for (String key : keys) {
                props.put(key, values.get(keys.indexOf(key)));
            }
            return props;
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    private static Map<String, Object> getValidationErrorProps(ValidationErrors errors){
        try {
            String validationErrors = "";
            String props;
            for (Violation violation : errors.getErrors()) {
                props = TextUtils.isEmpty(validationErrors) ? violation.getProperty() : "," + violation.getProperty();
                validationErrors += props;
            }
            return getParam(PROP_VALIDATION_ERROR , validationErrors);
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    /**
     * Gives callers direct access to the shared manager; it returns null until init has run.
     */
    public static AnalyticsProviderManager getProviderManager(){
        return sProviderManager;
    }


}
