/*
 * Builds the spend-enquiry request body for one card, encrypting the card number when it is set
 * and writing it out as Card_No.
 */
package com.melveren.models.request.cardcontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class EmbosserRestSpendEnquiryRequest extends BaseRequest
{
	@Expose
	@SerializedName("Card_No")
	public String cardNo;

	public String getCardNo()
	{
		return cardNo;
	}

	public void setCardNo(String cardNo)
	{
		CryptoHelper cryptoHelper = CryptoHelper.getInstance();
		// The parameter is overwritten with its encrypted form, so the field receives the
		// encrypted text, and getCardNo returns that text.
		cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoHelper, cardNo);
		this.cardNo = cardNo;
	}

	public String toJson()
	{
		return JsonBodyBuilder.build(new StringBuilder("{\"EmbosserRestSpendEnquiryRequestBody\":{\"Card_No\":\""), cardNo, "\"}}");
	}
}
