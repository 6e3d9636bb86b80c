/*
 * Holds a customer number, device id, device limit check and OTP trigger flag as plain strings
 * under the annotated Gson names. Unlike CustomerAuthRequest, its setters store values without
 * encryption, and the class builds no JSON text of its own.
 */
package com.melveren.models.request.registration;

import com.google.gson.annotations.SerializedName;

public class CustomerAuthPlainRequest {

	@SerializedName("CustomerNumber")
	private String customerNumber;

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public String getDeviceLimitCheck() {
		return deviceLimitCheck;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceLimitCheck(String deviceLimitCheck) {
		this.deviceLimitCheck = deviceLimitCheck;
	}

	public void setOtpTriggerFlag(String otpTriggerFlag) {
		this.otpTriggerFlag = otpTriggerFlag;
	}

	@SerializedName("DeviceID")
	private String deviceID;

	@SerializedName("DeviceLimitCheck")
	private String deviceLimitCheck;

	@SerializedName("OtpTriggerFlag")
	private String otpTriggerFlag;


}
