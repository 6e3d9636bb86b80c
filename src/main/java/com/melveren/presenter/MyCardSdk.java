/*
 * Holds one process-wide session for the card SDK. A single private instance, reached only through
 * static methods, caches the current Context plus the requests and responses that screens hand
 * between steps of the registration, card-control, OTP and credit-line flows. initialize must run
 * before any other instance-backed accessor, because those dereference the instance without a null
 * check. initialize replaces the instance and discards everything cached, while stopMyCardSdk
 * clears the cached data but keeps the Context. Registration and biometric state live in
 * AppPreferences, and the device-verification flag is a static field, so both outlast either
 * reset.
 */
package com.melveren.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melveren.helper.common.AppPreferences;
import com.melveren.models.request.cardcontrol.CardPinChangeDetails;
import com.melveren.models.request.cardcontrol.OTPGenerationPlainRequest;
import com.melveren.models.request.cardcontrol.SetCardLimitPlainRequest;
import com.melveren.models.request.registration.CardAuthPanPlainRequest;
import com.melveren.models.request.registration.CustomerAuthPlainRequest;
import com.melveren.models.response.CardManageOption;
import com.melveren.models.response.GetBalanceResponse;
import com.melveren.models.response.cardcontrol.EmbosserEnquiryResponse;
import com.melveren.models.response.cardcontrol.EmbosserRestSpendEnquiryResponse;
import com.melveren.models.response.cardcontrol.GetCustomerDetailsResponse;
import com.melveren.models.response.cardcontrol.OTPGenerationResponse;
import com.melveren.models.response.dashboard.DashboardResponse;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;

public class MyCardSdk {

	private Context context;
	private UCICAllCardsResponse ucicAllCardsResponse;
	private CardAuthPanPlainRequest cardAuthPanPlainRequest = null;
	private CustomerAuthPlainRequest customerAuthPlainRequest = null;
	private EmbosserEnquiryResponse embosserEnquiryResponse;
	private EmbosserRestSpendEnquiryResponse embosserRestSpendEnquiryResponse;
	private SetCardLimitPlainRequest setCardLimitRequest = null;
	private CardPinChangeDetails cardPinChangeDetails = null;
	private DashboardResponse dashboardResponse = null;
	/**
	 * Both reference numbers start as empty strings rather than null, and stopMyCardSdk sets them
	 * back to empty, so a reader sees an empty value when no number was stored.
	 */
	private String otpReferenceNumber = "", otpCreditLineReferenceNumber = "";
	/**
	 * Written together by setCardManageOptions and read through the static getters below; null
	 * until that call and again after stopMyCardSdk.
	 */
	public String creditLimit, frequency, ovrsRestriction;
	private GetBalanceResponse getBalanceResponse;
	private OTPGenerationResponse otpGenerationResponse;
	private OTPGenerationPlainRequest otpGenerationRequest;
	private GetCustomerDetailsResponse getCustomerDetailsResponse;
	private String creditLineReferenceId = "";
	/**
	 * The sole instance, null until initialize is first called.
	 */
	private static MyCardSdk myCardSdk;
	/**
	 * Starts as an empty option object, and stopMyCardSdk installs a new empty one, so
	 * getCardManageOptions returns null only if a caller stored null.
	 */
	public CardManageOption cardManageOptions=new CardManageOption();
	private MyCardSdk() {

	}

	/**
	 * Clears the old instance's Context and builds a new instance, so every value cached before
	 * this call is lost and the fields return to their declared defaults.
	 */
	public static void initialize(Context context) {
		if (myCardSdk != null)
			myCardSdk.context = null;
		myCardSdk = null;
		myCardSdk = new MyCardSdk();
		myCardSdk.context = context;
	}

	/**
	 * True only after initialize was given a non-null Context; stopMyCardSdk does not change the
	 * result because it leaves the Context in place.
	 */
	public static boolean isMyCardSdkInitialized() {
		return (myCardSdk != null && myCardSdk.context != null);
	}

	/**
	 * Counts the user as registered when a stored token exists. It returns false when the SDK has
	 * no Context, or when AppPreferences yields a null or empty token for the application context.
	 */
	public static boolean isUserRegistered() {
		if (MyCardSdk.getContext() == null)
			return false;
		else {
			if (TextUtils.isEmpty(AppPreferences.getToken(MyCardSdk.getContext()
					.getApplicationContext())))
				return false;
			return true;
		}
	}

	/**
	 * This and the other instance-backed setters and getters read and write the current instance
	 * only, so they throw NullPointerException if called before initialize.
	 */
	public static void setUcicAllCardsResponse(
			UCICAllCardsResponse ucicAllCardsResponse) {
		myCardSdk.ucicAllCardsResponse = ucicAllCardsResponse;
	}

	public static UCICAllCardsResponse getUcicAllCardsResponse() {
		return myCardSdk.ucicAllCardsResponse;
	}

	public static void setRegistrationOtpRefNumber(String otpRefNum) {
		myCardSdk.otpReferenceNumber = otpRefNum;
	}

	public static String getRegistrationOtpRefNumber() {
		return myCardSdk.otpReferenceNumber;
	}

	public static void setCardAuthPanPlainRequest(
			CardAuthPanPlainRequest cardAuthPanPlainRequest) {
		myCardSdk.cardAuthPanPlainRequest = cardAuthPanPlainRequest;
	}

	public static CardAuthPanPlainRequest getCardAuthPanPlainRequest() {
		return myCardSdk.cardAuthPanPlainRequest;
	}

	public static void setCustomerAuthPlainRequest(
			CustomerAuthPlainRequest customerAuthPlainRequest) {
		myCardSdk.customerAuthPlainRequest = customerAuthPlainRequest;
	}

	public static CustomerAuthPlainRequest getCustomerAuthPlainRequest() {
		return myCardSdk.customerAuthPlainRequest;
	}

	/**
	 * Writes a static field and needs no instance, so unlike the other setters it works before
	 * initialize.
	 */
	public static void setDeviceVerificationFromLogin(boolean value) {
		isDeviceVerificationFromLogin = value;
	}

	public boolean isDeviceVerificationFromLogin() {
		return isDeviceVerificationFromLogin;
	}

	public static void setEmbosserEnquiryResponse(
			EmbosserEnquiryResponse embosserEnquiryResponse) {
		myCardSdk.embosserEnquiryResponse = embosserEnquiryResponse;
	}

	public static EmbosserEnquiryResponse getEmbosserEnquiryResponse() {
		return myCardSdk.embosserEnquiryResponse;
	}

	public static void setEmbosserRestSpendEnquiryResponse(
			EmbosserRestSpendEnquiryResponse embosserRestSpendEnquiryResponse) {
		myCardSdk.embosserRestSpendEnquiryResponse = embosserRestSpendEnquiryResponse;
	}

	public static EmbosserRestSpendEnquiryResponse getEmbosserRestSpendEnquiryResponse() {
		return myCardSdk.embosserRestSpendEnquiryResponse;
	}

	public static void setSetCardLimitRequest(
			SetCardLimitPlainRequest setCardLimitRequest) {
		myCardSdk.setCardLimitRequest = setCardLimitRequest;
	}

	public static SetCardLimitPlainRequest getSetCardLimitRequest() {
		return myCardSdk.setCardLimitRequest;
	}

	public static void setCardPinChangeDetails(
			CardPinChangeDetails cardPinChangeDetails) {
		myCardSdk.cardPinChangeDetails = cardPinChangeDetails;
	}

	public static CardPinChangeDetails getCardPinChangeDetails() {
		return myCardSdk.cardPinChangeDetails;
	}

	public static void setDashboardResponse(DashboardResponse dashboardResponse) {
		myCardSdk.dashboardResponse = dashboardResponse;
	}

	public static DashboardResponse getDashboardResponse() {
		return myCardSdk.dashboardResponse;
	}

	public static void setCreditLineOtpRefNumber(String otpCreditLineRefNum) {
		myCardSdk.otpCreditLineReferenceNumber = otpCreditLineRefNum;
	}

	public static String getCreditLineOtpRefNumber() {
		return myCardSdk.otpCreditLineReferenceNumber;
	}

	/**
	 * Returns null both before initialize and when the instance holds no Context; isUserRegistered
	 * relies on this to answer false instead of throwing.
	 */
	public static Context getContext() {
		if (myCardSdk == null)
			return null;
		if (myCardSdk.context == null)
			return null;
		return myCardSdk.context;
	}

	/**
	 * Returns the same version string that the initialization presenter sends in its app-version
	 * check.
	 */
	public String getMyCardSdkVersion() {
		return "1.01.02";
	}

	/**
	 * Persists the choice in AppPreferences under the application context, so it survives
	 * initialize and stopMyCardSdk; it needs initialize to have run with a Context because
	 * getContext's result is dereferenced.
	 */
	public static void setBiometric(boolean isSet) {
		AppPreferences.setIsTouchIdEnabled(getContext()
				.getApplicationContext(), isSet);
	}

	/**
	 * Reads the same preference but passes the SDK Context itself rather than its application
	 * context.
	 */
	public static boolean isBiometricSet() {
		return AppPreferences.isTouchIdEnabled(MyCardSdk.getContext());
	}

	/**
	 * Stores the option object and its three related strings in one call so they are replaced
	 * together; the getters below return them one at a time.
	 */
	public static void setCardManageOptions(CardManageOption response,
			String frequency, String ovrsRestriction, String creditLimit) {
		myCardSdk.cardManageOptions = response;
		myCardSdk.ovrsRestriction = ovrsRestriction;
		myCardSdk.frequency = frequency;
		myCardSdk.creditLimit = creditLimit;
	}

	public static CardManageOption getCardManageOptions() {
		return myCardSdk.cardManageOptions;
	}

	public static String getFrequency() {
		return myCardSdk.frequency;
	}

	public static String getOvrsRestriction() {
		return myCardSdk.ovrsRestriction;
	}

	public static String getCreditLimit() {
		return myCardSdk.creditLimit;
	}
	
	public static void setCreditLineReferenceId(String creditLineReferenceId) {
		myCardSdk.creditLineReferenceId = creditLineReferenceId;
	}

	public static String getCreditLineReferenceId() {
		return myCardSdk.creditLineReferenceId;
	}

	public static void setGetBalanceResponse(
			GetBalanceResponse getBalanceResponse) {
		myCardSdk.getBalanceResponse = getBalanceResponse;
	}

	public static GetBalanceResponse getGetBalanceResponse() {
		return myCardSdk.getBalanceResponse;
	}
	
	public static void setOtpGenerationResponse(
			OTPGenerationResponse otpGenerationResponse) {
		myCardSdk.otpGenerationResponse = otpGenerationResponse;
	}

	public static OTPGenerationResponse getOtpGenerationResponse() {
		return myCardSdk.otpGenerationResponse;
	}
	
	public static void setOtpGenerationRequest(
			OTPGenerationPlainRequest otpGenerationRequest) {
		myCardSdk.otpGenerationRequest = otpGenerationRequest;
	}

	public static OTPGenerationPlainRequest getOtpGenerationRequest() {
		return myCardSdk.otpGenerationRequest;
	}
	
	public static void setGetCustomerDetailsResponse(
			GetCustomerDetailsResponse getCustomerDetailsResponse) {
		myCardSdk.getCustomerDetailsResponse = getCustomerDetailsResponse;
	}

	public static GetCustomerDetailsResponse getGetCustomerDetailsResponse() {
		return myCardSdk.getCustomerDetailsResponse;
	}
	
	/**
	 * Static, so neither initialize nor stopMyCardSdk resets it.
	 */
	private static boolean isDeviceVerificationFromLogin = false;

	/**
	 * Ends a session's cached data. Object fields go to null, the reference strings go back to
	 * empty, and the card options become a fresh empty object, matching their initial values. The
	 * Context, the static device-verification flag and AppPreferences data are kept. It requires
	 * initialize to have been called.
	 */
	public static void stopMyCardSdk() {
		myCardSdk.cardAuthPanPlainRequest = null;
		myCardSdk.customerAuthPlainRequest = null;
		myCardSdk.setCardLimitRequest = null;
		myCardSdk.cardPinChangeDetails = null;
		myCardSdk.dashboardResponse = null;
		myCardSdk.otpReferenceNumber = "";
		myCardSdk.embosserEnquiryResponse = null;
		myCardSdk.embosserRestSpendEnquiryResponse = null;
		myCardSdk.ucicAllCardsResponse = null;
		myCardSdk.getCustomerDetailsResponse = null;
		myCardSdk.otpGenerationResponse = null;
		myCardSdk.otpGenerationRequest = null;
		myCardSdk.getBalanceResponse = null;
		myCardSdk.otpCreditLineReferenceNumber = "";
		myCardSdk.creditLineReferenceId = "";
		myCardSdk.creditLimit = null;
		myCardSdk.frequency = null;
		myCardSdk.ovrsRestriction = null;
		myCardSdk.cardManageOptions = new CardManageOption();
	}
}
