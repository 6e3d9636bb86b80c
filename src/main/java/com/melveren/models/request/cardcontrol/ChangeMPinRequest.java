/*
 * Builds the request body for changing the MPIN. The old MPIN, new MPIN and token are encrypted by
 * FieldEncryptor as soon as they are set, while the device ID is stored as given. toJson then
 * writes the stored values into the ChangeMPINRequestBody text.
 */
package com.melveren.models.request.cardcontrol;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class ChangeMPinRequest extends BaseRequest
{
	@SerializedName("DeviceID")
	private String deviceID;

	@SerializedName("OldMPIN")
	private String oldMPin;

	@SerializedName("NewMPIN")
	private String newMPin;

	@SerializedName("Token")
	private String token;

	/**
	 * Returns the encrypted form stored by setNewMPin, not the value passed in.
	 */
	public String getNewMPin()
	{
		return newMPin;
	}

	public String getOldMPin()
	{
		return oldMPin;
	}

	public void setDeviceID(String deviceID)
	{
		this.deviceID = deviceID;
	}

	public void setNewMPin(String newMPin)
	{
		CryptoHelper cryptoHelper = CryptoHelper.getInstance();
		this.newMPin = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoHelper, newMPin);
	}

	public void setOldMPin(String oldMPin)
	{
		CryptoHelper cryptoHelper = CryptoHelper.getInstance();
		this.oldMPin = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoHelper, oldMPin);
	}

	public void setToken(String token)
	{
		CryptoHelper cryptoHelper = CryptoHelper.getInstance();
		this.token = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoHelper, token);
	}

	public String toJson()
	{
		// Fields appear in the order OldMPIN, DeviceID, NewMPIN, Token, and the token is passed to
		// JsonBodyBuilder.build separately from the prefix.
		return JsonBodyBuilder.build(new StringBuilder("{\"ChangeMPINRequestBody\":{\"OldMPIN\":\"").append(oldMPin)
				.append("\",\"DeviceID\":\"").append(deviceID).append("\",\"NewMPIN\":\"").append(newMPin)
				.append("\",\"Token\":\""), this.token, "\"}}");
	}
}
