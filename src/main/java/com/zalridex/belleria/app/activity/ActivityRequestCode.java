/*
 * Holds the int request codes that activities pass to startActivityForResult and match again in
 * onActivityResult to tell which launched screen is returning. In the shown code, AppActivity uses
 * PIN_LOCK and TRANSACTIONS_LIST, and AppAuthActivity uses ACCOUNT_PICKER and GOOGLE_SIGN_IN.
 */
package com.zalridex.belleria.app.activity;

public class ActivityRequestCode {

    public final static int SCAN_AADHAAR = 1;
    public final static int TAKE_PROFILE_PICTURE = 2;
    public final static int DOCUMENT_UPLOAD_TAKE_IMAGE = 1500;
    public final static int ACCOUNT_PICKER = 3;
    public final static int DOCUMENT_UPLOAD_GALLERY = 2500;
    public final static int IMPS_OTP_VERIFY = 3500;

    public final static int REGISTRATION_OTP = 4;
    public final static int TAKE_PAN_CARD_PICTURE = 6;
    public final static int REQUEST_START_ACTION = 7;
    public static final int BROADCAST_LOAN_RESPONSE = 8;
    public static final int PIN_LOCK = 9;
    public static final int EMI_LIST = 10;
    public static final int TRANSACTIONS_LIST = 11;
    public static final int START_FORM = 12;
    public static final int START_GENERIC = 13;
    public static final int PAYMENT_GATEWAY_EZETAP = 14;
    public static final int TAKE_DOCUMENT_PICTURE = 15;
    public static final int TAKE_PICTURE_GALLERY = 16;
    public static final int LOGIN_ACCOUNT_CONFIRMATION = 17;
    public static final int SIGNUP_ACCOUNT_CONFIRMATION = 18;

    public static final int PERFIOS_LIMIT_INCREASE = 19;
    public static final int INVITE_CODE = 19;
    public static final int EMI_WIDGET_PROCESS_APPLICATION = 20;

    /**
     * AppAuthActivity first hands any code accepted by FacebookSdk.isFacebookRequestCode to the
     * Facebook callback manager. This value must therefore stay outside that range, or the sign-in
     * result would never reach its own case.
     */
    public static final int GOOGLE_SIGN_IN = 69;

    public final static int PERFIOS_NET_BANKING = 5;
}
