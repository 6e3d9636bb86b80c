/*
 * Builds the RegisterByCIFRequestBody JSON object for registering by customer number.
 * setCustomerNumber and setDeviceID encrypt their input with CryptoHelper.encryptString, while the
 * two flags are stored as given. toJson then writes all four values between quotes, and any field
 * never set appears as the quoted text null.
 */
package com.melveren.models.request.registration;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;

public class CustomerAuthRequest extends BaseRequest{

	@SerializedName("CustomerNumber")
	private String customerNumber;

	public CustomerAuthRequest()
	{

	}

	@SerializedName("OtpTriggerFlag")
	private String otpTriggerFlag;

	/**
	 * toJson writes this field under DeviceId and deviceLimitCheck under DeviceLimitCheckFlag; the
	 * annotation names apply only to Gson.
	 */
	@SerializedName("DeviceID")
	private String deviceID;

	@SerializedName("DeviceLimitCheck")
	private String deviceLimitCheck;


	public void setCustomerNumber(String customerNumber) {
		CryptoHelper cryptoHelper = CryptoHelper.getInstance();
		DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
		this.customerNumber = cryptoHelper.encryptString(customerNumber);

	}

	public void setDeviceID(String deviceID) {
		CryptoHelper cryptoHelper = CryptoHelper.getInstance();
		DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
		this.deviceID = cryptoHelper.encryptString(deviceID);
	}

	public void setDeviceLimitCheck(String deviceLimitCheck) {
		this.deviceLimitCheck = deviceLimitCheck;
	}

	public void setOtpTriggerFlag(String otpTriggerFlag) {
		this.otpTriggerFlag = otpTriggerFlag;
	}

	public String toJson()
	{
		return "{\"RegisterByCIFRequestBody\":{"
				+"\"CustomerNumber\":"+"\""+customerNumber+"\""+","
				+"\"DeviceId\":"+"\""+deviceID+"\""+","
				+"\"DeviceLimitCheckFlag\":"+"\""+deviceLimitCheck+"\""+","
				+"\"OtpTriggerFlag\":"+"\""+otpTriggerFlag+"\"}}";
	}
	/**
	 * Reads two strings in sequence, first into deviceID and then into deviceLimitCheck, so the
	 * Parcel must hold them in that order. These values bypass encryption, and customerNumber and
	 * otpTriggerFlag stay null.
	 */
	public CustomerAuthRequest(Parcel in) {
		deviceID = in.readString();
		deviceLimitCheck = in.readString();
	}
}
