/*
 * Holds integer request codes, one per launched flow or screen. Android passes such a code with an
 * activity launch so that a returned result can be told apart from others. A receiver compares
 * only the number, never the name. The codes are not listed in numeric order.
 */
package com.zalridex.belleria.app.view.activity;

/**
 * Only static int constants are declared here, so callers reference them through the class and
 * never need an instance.
 */
public class ActivityRequestCode {
    /**
     * Most codes sit in a small range from 1 to 69. Their position in the file carries no meaning;
     * only the assigned number matters.
     */
    public static final int SCAN_AADHAAR = 1;
    public static final int TAKE_PROFILE_PICTURE = 2;
    public static final int ACCOUNT_PICKER = 3;
    public static final int REGISTRATION_OTP = 4;
    public static final int PERFIOS_NET_BANKING = 5;
    public static final int TAKE_PAN_CARD_PICTURE = 6;
    public static final int REQUEST_START_ACTION = 7;
    /**
     * Numbers skipped in this sequence are simply not assigned in this class.
     */
    public static final int PIN_LOCK = 9;
    public static final int START_FORM = 12;
    public static final int START_GENERIC = 13;
    public static final int LOGIN_ACCOUNT_CONFIRMATION = 17;
    public static final int SIGNUP_ACCOUNT_CONFIRMATION = 18;
    public static final int PERFIOS_LIMIT_INCREASE = 19;
    public static final int EMI_WIDGET_PROCESS_APPLICATION = 20;
    public static final int PRE_AIP_APPROVAL = 21;
    public static final int ACTION_CENTER_KYC_PENDING = 22;
    public static final int ACTION_CENTER_BANK_FORMALITIES_PENDING = 23;
    public static final int ACTION_CENTER_BENEFICIARY_DETAILS_PENDING = 24;
    public static final int ACTION_CENTER_ENACH_PENDING = 31;
    public static final int ACTION_CENTER_SETUP_REPAYMENTS = 32;
    public static final int ACTION_CENTER_E_SIGN = 27;
    public static final int ACTION_CENTER_MAKE_PAYMENT = 33;
    public static final int ACTION_CENTER_MORATORIUM_CONSENT = 47;
    public static final int ACTION_PLACE_SELECTION = 33;
    public static final int ACTION_UPDATE_BENEFICIARY = 25;
    public static final int ACTION_KYC_REUPLOAD = 35;
    public static final int ACTION_MAP_LOCATION_SELECTION = 34;
    public static final int AMORTIZATION_SCHEDULE = 26;
    public static final int ACTION_NI_MANAGEMENT_FLOW = 39;
    public static final int ACTION_SUBMIT_PERFIOS = 37;
    public static final int ACTION_DOC_PICKUP_SCHEDULER = 36;
    public static final int ACTION_PERFIOS_ACTIVITY = 38;
    public static final int FAST_CASH_APP_STATUS_TRACKER = 40;
    public static final int ACTIVITY_CREDIT_LIMIT_UPSELL = 41;
    public static final int PERMISSIONS_ACTIVITY = 42;
    public static final int ONUS_IMPS_OTP_VERIFY = 43;
    public static final int FAST_CASH_FLOW = 44;
    public static final int ACTION_LOAN_LEVEL_REPAYMENT = 45;
    public static final int ACTION_INIT_REPAYMENT = 46;
    public static final int POS_TENURE_SELECTION= 48;
    public static final int BANK_STATEMENT_UPLOAD= 49;
    public static final int INSURANCE_ACTIVITY = 53;
    public static final int START_LOAN_RESTRUCTURE = 54;
    /**
     * This value is declared out of numeric order alongside unrelated entries. Ordering here does
     * not affect matching.
     */
    public static final int TRANSACTIONS_LIST = 11;


    public static final int START_UPI_PAYMENT = 52;

    /**
     * These upload, OTP, rating and review codes use values in the thousands, which keeps them
     * apart from the small sequential range. All of them still stay below 65536, the limit that
     * fragment-based launches in AndroidX place on request codes.
     */
    public static final int SIGNATURE_UPLOAD_TAKE_IMAGE = 1700;
    public static final int DOCUMENT_UPLOAD_TAKE_IMAGE = 1500;
    public static final int DOCUMENT_UPLOAD_GALLERY = 2500;
    public static final int IMPS_OTP_VERIFY = 3500;

    public static final int RATING_REVIEW = 4500;

    public static final int BENEFICIARY_REVIEW = 5500;

    /**
     * QR scan and payment authorisation take 50 and 51, next to START_UPI_PAYMENT at 52.
     */
    public static final int SCAN_UPI_QR = 50;
    public static final int AUTH_UPI_PAYMENT = 51;

    public static final int TAKE_PICTURE_GALLERY = 16;

    /**
     * When adding a code, pick a number that no existing constant in this class uses, because a
     * receiver cannot distinguish two launches that share a number.
     */
    public static final int ACTION_FUND_TRANSFER_FOR_LIMIT_INCREASE_ELIGIBLE_CUSTOMER = 57;

    public static final int ACTION_E_KYC = 28;

    public static final int KYC_DOC_UPLOAD = 29;

    public static final int FUND_TRANSFER_RESULT = 30;

    public static final int ACTION_OKYC = 56;
    public static final int ACTION_MAKE_REPAYMENT = 55;

    public static final int ACTION_EMPLOYMENT_STABILITY_CHECK = 58;
    public static final int ACTION_UPLOAD_SALARY_SLIP = 59;
    public static final int ACTION_UPLOAD_ITR_FORM_16 = 60;

    public static final int ACTION_CUSTOMER_PROFILE = 61;
    public static final int ACTION_SOURCE_FLUTTER = 62;
    public static final int ACTION_RENT_PAYMENT_REMINDER= 63;

    public static final int ACTION_FLUTTER_PENNY_DROP_OPTIONS = 63;

    /**
     * This is the highest value in the small range. New sequential codes would continue above it.
     */
    public static final int GOOGLE_SIGN_IN = 69;

}
