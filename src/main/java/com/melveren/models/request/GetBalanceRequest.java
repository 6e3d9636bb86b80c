/*
 * Builds a balance-inquiry request body whose card number is encrypted on assignment and whose
 * fields Gson turns into JSON.
 */
package com.melveren.models.request;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;
import encryption.FieldEncryptor;

public class GetBalanceRequest extends BaseRequest
{
	@SerializedName("CardNo")
	private String cardNo;

	@SerializedName("isCache")
	private boolean isCache;

	public void setCardNo(String cardNo)
	{
		CryptoHelper cryptoHelper = CryptoHelper.getInstance();
		// Prepends "000" before encrypting, so an input of "1234" is encrypted as "0001234".
		String paddedCardNo = "000" + cardNo;
		this.cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoHelper, paddedCardNo);
	}

	public void setIsCache(boolean isCache)
	{
		this.isCache = isCache;
	}

	public String toJson()
	{
		// Wraps the Gson output under getBalanceInqRequestBody, with HTML escaping off so
		// characters like = and < stay literal.
		return "{\"getBalanceInqRequestBody\":" + new GsonBuilder().disableHtmlEscaping().create().toJson(this) + "}";
	}


}
