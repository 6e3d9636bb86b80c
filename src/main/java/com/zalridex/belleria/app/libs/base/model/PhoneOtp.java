/*
 * Carries the data for phone OTP requests and verification: phone, code, purpose, provider,
 * request id and status, plus the purpose and length constants callers use. Apart from the renamed
 * "app" field, every member is a plain getter or setter with no checks.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

/**
 * This class is java bean of phone otp data
 */

public class PhoneOtp implements DomainModel {
	
	/**
	 * Expected code lengths differ by flow: 4 digits for sign-up and 6 for the Truecaller path.
	 */
	public static final int OTP_LENGTH_SIGNUP = 4;
	public static final int OTP_LENGTH_TRUECALLER = 6;
	/**
	 * SIGN_UP, IMPS, IMPS_CF, PHONE_CHANGE, PHONE_VERIFICATION and ACCESS_TOKEN are the strings
	 * stored in purpose.
	 */
	public static final String SIGN_UP = "SIGNUP";
	public static final String IMPS = "IMPS";
	public static final String IMPS_CF = "IMPS_CF";
	public static final String PHONE_CHANGE = "PHONE_CHANGE";
	public static final String PHONE_VERIFICATION = "PH_VERIFICATION";
	private static final long serialVersionUID = 1L;
	public static final String ACCESS_TOKEN = "ACCESS_TOKEN";

	/**
	 * Gson reads and writes this field under the JSON key "app", not "appName".
	 */
	@SerializedName("app") private String appName;
	private String customerId;
	private String otp;
	private boolean otpVerified;
	private String phone;
	private String provider;
	private String purpose;
	private String requestId;
	private String smsRetriever;
	private String status;

	/**
	 * Declares no members, so tagging a value with it does not restrict which purpose strings are
	 * accepted.
	 */
	public @interface OtpPurpose{}

	public String getAppName() {
		return appName;
	}
	
	public String getCustomerId() {
		return customerId;
	}

	public String getOtp() {
		return otp;
	}
	
	public String getPhone() {
		return phone;
	}

	public String getProvider() {
		return provider;
	}

	public String getPurpose() { return purpose; }

	public String getRequestId() {
		return requestId;
	}

	public String getSmsRetriever() {
		return smsRetriever;
	}

	public String getStatus() {
		return status;
	}
	
	public boolean isOtpVerified() {
		return otpVerified;
	}
	
	public void setAppName(final String appName) {
		this.appName = appName;
	}
	
	public void setCustomerId(final String customerId) {
		this.customerId = customerId;
	}

	public void setOtp(final String otp) {
		this.otp = otp;
	}
	
	public void setOtpVerified(final boolean verified) {
		this.otpVerified = verified;
	}
	
	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public void setProvider(final String provider) {
		this.provider = provider;
	}

	public void setPurpose(final String purpose) {this.purpose = purpose;}

	public void setRequestId(final String requestId) {
		this.requestId = requestId;
	}

	public void setSmsRetriever(final String smsRetriever) {
		this.smsRetriever = smsRetriever;
	}

	public void setStatus(final String status) {
		this.status = status;
	}
}
