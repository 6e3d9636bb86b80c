/*
 * Mutable record of a phone OTP request: the phone number, provider, purpose, request id, status
 * and customer id, plus a flag saying whether the OTP was verified. Every member is a plain getter
 * or setter with no checks, so fields stay null or false until they are set.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class PhoneOtp implements Entity{
	
	/**
	 * Fixed serialization version, so serialized forms stay compatible as long as it is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private String phone;
	private String provider;
	private String purpose;
	private String requestId;
	private String status;
    private String customerId;
	private boolean otpVerified;
	
	
	public String getCustomerId() {
		return customerId;
	}
	public String getPhone() {
		return phone;
	}
	public String getProvider() {
		return provider;
	}
	public String getPurpose() {
		return purpose;
	}
	public String getRequestId() {
		return requestId;
	}
	public String getStatus() {
		return status;
	}
	
	public boolean isOtpVerified() {
		return otpVerified;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setOtpVerified(boolean otpVerified) {
		this.otpVerified = otpVerified;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	

}
