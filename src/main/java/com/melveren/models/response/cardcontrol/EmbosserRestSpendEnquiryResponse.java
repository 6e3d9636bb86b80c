/*
 * Turns a card-control enquiry JSON into an object graph whose listed sensitive strings have been
 * decrypted. The class's own @JsonAdapter sends Gson to deserialize. deserialize parses the nested
 * EmbosserRestSpendEnquiryResponseBody through GsonUtil.parseJsonObject and reads one key from
 * AppConfig.getInstance(). It then rewrites, through setters, three top-level body fields and
 * every field of the CardCntlFields, SpendLimitFields and FreqFields groups with
 * CryptoHelper.decrypt output. The body is then wrapped in a new instance. The class is also
 * Parcelable, and its static CREATOR routes through the Parcel constructor.
 */
package com.melveren.models.response.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import config.AppConfig;
import app.crypto.CryptoHelper;

import java.lang.reflect.Type;

/**
 * Naming this class as its own adapter makes Gson call deserialize for every
 * EmbosserRestSpendEnquiryResponse it parses. Values placed later through the public fields or
 * setters bypass that decryption step.
 */
@JsonAdapter(EmbosserRestSpendEnquiryResponse.class)
public class EmbosserRestSpendEnquiryResponse implements Parcelable, JsonDeserializer<EmbosserRestSpendEnquiryResponse>{

	public EmbosserRestSpendEnquiryResponseBody getEmbosserRestSpendEnquiryResponseBody() {
		return embosserRestSpendEnquiryResponseBody;
	}

	public void setEmbosserRestSpendEnquiryResponseBody(EmbosserRestSpendEnquiryResponseBody embosserRestSpendEnquiryResponseBody) {
		this.embosserRestSpendEnquiryResponseBody = embosserRestSpendEnquiryResponseBody;
	}

	/**
	 * Public and settable, so the body can be replaced after deserialization; a body assigned this
	 * way is stored as given, with no decryption.
	 */
	@SerializedName("EmbosserRestSpendEnquiryResponseBody")
	@Expose
	public EmbosserRestSpendEnquiryResponseBody embosserRestSpendEnquiryResponseBody;

	public EmbosserRestSpendEnquiryResponse(EmbosserRestSpendEnquiryResponseBody embosserRestSpendEnquiryResponseBody)
	{
		this.embosserRestSpendEnquiryResponseBody = embosserRestSpendEnquiryResponseBody;
	}

	/**
	 * Inner class filled from the body object. card, postToAcct and customerNbr are the only
	 * top-level strings that deserialize decrypts. cardAction, cardTechnology, cardholderType,
	 * dualInd, both embossed names, logo, seq and status keep their parsed values.
	 */
	public class EmbosserRestSpendEnquiryResponseBody
	{
		@SerializedName("CARD")
		@Expose
		public String card;

		@SerializedName("CARD_ACTION")
		@Expose
		public String cardAction;

		@SerializedName("CARD_TECHNOLOGY")
		@Expose
		public String cardTechnology;

		@SerializedName("CARDHOLDER_TYPE")
		@Expose
		public String cardholderType;

		@SerializedName("CUSTOMER_NBR")
		@Expose
		public String customerNbr;

		@SerializedName("DUAL_IND")
		@Expose
		public String dualInd;

		@SerializedName("EMBEMBOSSED_NAME_2")
		@Expose
		public String embembossedName2;

		@SerializedName("EMBOSSED_NAME_1")
		@Expose
		public String embossedName1;

		@SerializedName("LOGO")
		@Expose
		public String logo;

		@SerializedName("POST_TO_ACCT")
		@Expose
		public String postToAcct;

		@SerializedName("SEQ")
		@Expose
		public String seq;

		@SerializedName("STATUS")
		@Expose
		public String status;

		/**
		 * deserialize calls setters on each of the three groups below without a null check, so
		 * each group must be non-null after parsing.
		 */
		@SerializedName("FREQ-FIELDS")
		@Expose
		public FreqFields freqFields;

		@SerializedName("CARD-CNTL-FIELDS")
		@Expose
		public CardCntlFields cardCntlFields;

		@SerializedName("SPEND-LIMIT-FIELDS")
		@Expose
		public SpendLimitFields spendLimitFields;

		public String getCard()
		{
			return card;
		}

		public String getCardAction()
		{
			return cardAction;
		}

		public CardCntlFields getCardCntlFields()
		{
			return cardCntlFields;
		}

		public String getCardTechnology()
		{
			return cardTechnology;
		}

		public String getCardholderType()
		{
			return cardholderType;
		}

		public String getCustomerNbr()
		{
			return customerNbr;
		}

		public String getDualInd()
		{
			return dualInd;
		}

		public String getEmbembossedName2()
		{
			return embembossedName2;
		}

		public String getEmbossedName1()
		{
			return embossedName1;
		}

		public FreqFields getFreqFields()
		{
			return freqFields;
		}

		public String getLogo()
		{
			return logo;
		}

		public String getPostToAcct()
		{
			return postToAcct;
		}

		public String getSeq()
		{
			return seq;
		}

		public SpendLimitFields getSpendLimitFields()
		{
			return spendLimitFields;
		}

		public String getStatus()
		{
			return status;
		}

		public void setCard(String card)
		{
			this.card = card;
		}

		public void setCardAction(String cardAction)
		{
			this.cardAction = cardAction;
		}

		public void setCardCntlFields(CardCntlFields cardCntlFields)
		{
			this.cardCntlFields = cardCntlFields;
		}

		public void setCardTechnology(String cardTechnology)
		{
			this.cardTechnology = cardTechnology;
		}

		public void setCardholderType(String cardholderType)
		{
			this.cardholderType = cardholderType;
		}

		public void setCustomerNbr(String customerNbr)
		{
			this.customerNbr = customerNbr;
		}

		public void setDualInd(String dualInd)
		{
			this.dualInd = dualInd;
		}

		public void setEmbembossedName2(String embembossedName2)
		{
			this.embembossedName2 = embembossedName2;
		}

		public void setEmbossedName1(String embossedName1)
		{
			this.embossedName1 = embossedName1;
		}

		public void setFreqFields(FreqFields freqFields)
		{
			this.freqFields = freqFields;
		}

		public void setLogo(String logo)
		{
			this.logo = logo;
		}

		public void setPostToAcct(String postToAcct)
		{
			this.postToAcct = postToAcct;
		}

		public void setSeq(String seq)
		{
			this.seq = seq;
		}

		public void setSpendLimitFields(SpendLimitFields spendLimitFields)
		{
			this.spendLimitFields = spendLimitFields;
		}

		public void setStatus(String status)
		{
			this.status = status;
		}
	}

	/**
	 * Eleven amount strings, all of which deserialize decrypts. A field added here stays encrypted
	 * unless deserialize also gets a decrypt-and-set line for it.
	 */
	public class SpendLimitFields
	{
		@SerializedName("TOTAL_TXN_AMT")
		@Expose
		public String totalTxnAmt;

		@SerializedName("CTLS_AMT")
		@Expose
		public String ctlsAmt;


		@SerializedName("ATM_CASH_AMT")
		@Expose
		public String atmCashAmt;

		@SerializedName("INT_RTL_PURCH_AMT")
		@Expose
		public String intRtlPurchAmt;

		@SerializedName("ECOMM_AMT")
		@Expose
		public String ecommAmt;


		@SerializedName("MOTO_AMT")
		@Expose
		public String motoAmt;

		@SerializedName("RTL_PURCH_AMT")
		@Expose
		public String rtlPurchAmt;

		@SerializedName("INT_ATM_CASH_AMT")
		@Expose
		public String intAtmCashAmt;

		@SerializedName("INT_ECOMM_AMT")
		@Expose
		public String intEcommAmt;

		@SerializedName("INT_MOTO_AMT")
		@Expose
		public String intMotoAmt;

		@SerializedName("INT_CTLS_AMT")
		@Expose
		public String intCtlsAmt;

		public String getAtmCashAmt()
		{
			return atmCashAmt;
		}

		public String getCtlsAmt()
		{
			return ctlsAmt;
		}

		public String getEcommAmt()
		{
			return ecommAmt;
		}

		public String getIntAtmCashAmt()
		{
			return intAtmCashAmt;
		}

		public String getIntCtlsAmt()
		{
			return intCtlsAmt;
		}

		public String getIntEcommAmt()
		{
			return intEcommAmt;
		}

		public String getIntMotoAmt()
		{
			return intMotoAmt;
		}

		public String getIntRtlPurchAmt()
		{
			return intRtlPurchAmt;
		}

		public String getMotoAmt()
		{
			return motoAmt;
		}

		public String getRtlPurchAmt()
		{
			return rtlPurchAmt;
		}

		public String getTotalTxnAmt()
		{
			return totalTxnAmt;
		}

		public void setAtmCashAmt(String atmCashAmt)
		{
			this.atmCashAmt = atmCashAmt;
		}

		public void setCtlsAmt(String ctlsAmt)
		{
			this.ctlsAmt = ctlsAmt;
		}

		public void setEcommAmt(String ecommAmt)
		{
			this.ecommAmt = ecommAmt;
		}

		public void setIntAtmCashAmt(String intAtmCashAmt)
		{
			this.intAtmCashAmt = intAtmCashAmt;
		}

		public void setIntCtlsAmt(String intCtlsAmt)
		{
			this.intCtlsAmt = intCtlsAmt;
		}

		public void setIntEcommAmt(String intEcommAmt)
		{
			this.intEcommAmt = intEcommAmt;
		}

		public void setIntMotoAmt(String intMotoAmt)
		{
			this.intMotoAmt = intMotoAmt;
		}

		public void setIntRtlPurchAmt(String intRtlPurchAmt)
		{
			this.intRtlPurchAmt = intRtlPurchAmt;
		}

		public void setMotoAmt(String motoAmt)
		{
			this.motoAmt = motoAmt;
		}

		public void setRtlPurchAmt(String rtlPurchAmt)
		{
			this.rtlPurchAmt = rtlPurchAmt;
		}

		public void setTotalTxnAmt(String totalTxnAmt)
		{
			this.totalTxnAmt = totalTxnAmt;
		}
	}

	/**
	 * Holds a single frequency string, which deserialize decrypts with the same key as the
	 * amounts.
	 */
	public class FreqFields
	{
		@SerializedName("AUTH_ATM_OTC_RTL_FRQ")
		@Expose
		public String authAtmOtcRtlFrq;

		public String getAuthAtmOtcRtlFrq()
		{
			return authAtmOtcRtlFrq;
		}

		public void setAuthAtmOtcRtlFrq(String authAtmOtcRtlFrq)
		{
			this.authAtmOtcRtlFrq = authAtmOtcRtlFrq;
		}
	}

	/**
	 * Six restriction strings; deserialize decrypts every one of them.
	 */
	public class CardCntlFields
	{
		@SerializedName("OVRS_RESTRICTION")
		@Expose
		public String ovrsRestriction;


		@SerializedName("ATM_RESTRICTION")
		@Expose
		public String atmRestriction;

		@SerializedName("ECOMM_RESTRICTION")
		@Expose
		public String ecommRestriction;

		@SerializedName("MOTO_RESTRICTION")
		@Expose
		public String motoRestriction;

		@SerializedName("POS_RESTRICTION")
		@Expose
		public String posRestriction;

		@SerializedName("CNTLS_RESTRICTION")
		@Expose
		public String cntlsRestriction;

		public String getAtmRestriction()
		{
			return atmRestriction;
		}

		public String getCntlsRestriction()
		{
			return cntlsRestriction;
		}

		public String getEcommRestriction()
		{
			return ecommRestriction;
		}

		public String getMotoRestriction()
		{
			return motoRestriction;
		}

		public String getOvrsRestriction()
		{
			return ovrsRestriction;
		}

		public String getPosRestriction()
		{
			return posRestriction;
		}

		public void setAtmRestriction(String atmRestriction)
		{
			this.atmRestriction = atmRestriction;
		}

		public void setCntlsRestriction(String cntlsRestriction)
		{
			this.cntlsRestriction = cntlsRestriction;
		}

		public void setEcommRestriction(String ecommRestriction)
		{
			this.ecommRestriction = ecommRestriction;
		}

		public void setMotoRestriction(String motoRestriction)
		{
			this.motoRestriction = motoRestriction;
		}

		public void setOvrsRestriction(String ovrsRestriction)
		{
			this.ovrsRestriction = ovrsRestriction;
		}

		public void setPosRestriction(String posRestriction)
		{
			this.posRestriction = posRestriction;
		}
	}

	/**
	 * Parsing comes first and decryption second. The body is built from the JSON, then each listed
	 * value is read through its getter, decrypted, and written back through its setter. As a
	 * result, the returned body holds decrypted text for those fields.
	 */
	@Override
	public EmbosserRestSpendEnquiryResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// Both getAsJsonObject calls require the top-level element and its
		// EmbosserRestSpendEnquiryResponseBody member to be JSON objects.
		EmbosserRestSpendEnquiryResponseBody embosserRestSpendEnquiryResponseBody = GsonUtil.parseJsonObject(json.getAsJsonObject().getAsJsonObject
				("EmbosserRestSpendEnquiryResponseBody"), EmbosserRestSpendEnquiryResponseBody.class);

		// The key is read once and reused for all 21 decrypt calls, so every field of one response
		// is decrypted with the same key.
		String key = AppConfig.getInstance().key;
		// Each call replaces one field with the decryption of its own value, so the calls do not
		// depend on one another's order.
		embosserRestSpendEnquiryResponseBody.setCard(CryptoHelper.decrypt(embosserRestSpendEnquiryResponseBody.getCard(), key));
		embosserRestSpendEnquiryResponseBody.setPostToAcct(CryptoHelper.decrypt(embosserRestSpendEnquiryResponseBody.getPostToAcct(), key));
		embosserRestSpendEnquiryResponseBody.setCustomerNbr(CryptoHelper.decrypt(embosserRestSpendEnquiryResponseBody.getCustomerNbr(), key));

		// The groups are fetched as references, so setters on them change the body that is
		// returned.
		CardCntlFields cardCntlFields = embosserRestSpendEnquiryResponseBody.getCardCntlFields();
		cardCntlFields.setAtmRestriction(CryptoHelper.decrypt(cardCntlFields.getAtmRestriction(), key));
		cardCntlFields.setEcommRestriction(CryptoHelper.decrypt(cardCntlFields.getEcommRestriction(), key));
		cardCntlFields.setCntlsRestriction(CryptoHelper.decrypt(cardCntlFields.getCntlsRestriction(), key));
		cardCntlFields.setMotoRestriction(CryptoHelper.decrypt(cardCntlFields.getMotoRestriction(), key));
		cardCntlFields.setOvrsRestriction(CryptoHelper.decrypt(cardCntlFields.getOvrsRestriction(), key));
		cardCntlFields.setPosRestriction(CryptoHelper.decrypt(cardCntlFields.getPosRestriction(), key));

		SpendLimitFields spendLimitFields = embosserRestSpendEnquiryResponseBody.getSpendLimitFields();
		// All eleven SpendLimitFields values are decrypted here; the call order differs from the
		// declaration order, but each call touches only its own field.
		spendLimitFields.setAtmCashAmt(CryptoHelper.decrypt(spendLimitFields.getAtmCashAmt(), key));
		spendLimitFields.setCtlsAmt(CryptoHelper.decrypt(spendLimitFields.getCtlsAmt(), key));
		spendLimitFields.setEcommAmt(CryptoHelper.decrypt(spendLimitFields.getEcommAmt(), key));
		spendLimitFields.setRtlPurchAmt(CryptoHelper.decrypt(spendLimitFields.getRtlPurchAmt(), key));
		spendLimitFields.setMotoAmt(CryptoHelper.decrypt(spendLimitFields.getMotoAmt(), key));
		spendLimitFields.setTotalTxnAmt(CryptoHelper.decrypt(spendLimitFields.getTotalTxnAmt(), key));
		spendLimitFields.setIntRtlPurchAmt(CryptoHelper.decrypt(spendLimitFields.getIntRtlPurchAmt(), key));
		spendLimitFields.setIntAtmCashAmt(CryptoHelper.decrypt(spendLimitFields.getIntAtmCashAmt(), key));
		spendLimitFields.setIntEcommAmt(CryptoHelper.decrypt(spendLimitFields.getIntEcommAmt(), key));
		spendLimitFields.setIntMotoAmt(CryptoHelper.decrypt(spendLimitFields.getIntMotoAmt(), key));
		spendLimitFields.setIntCtlsAmt(CryptoHelper.decrypt(spendLimitFields.getIntCtlsAmt(), key));

		FreqFields freqFields = embosserRestSpendEnquiryResponseBody.getFreqFields();
		// The single FreqFields value is decrypted last, with the same key.
		freqFields.setAuthAtmOtcRtlFrq(CryptoHelper.decrypt(freqFields.getAuthAtmOtcRtlFrq(), key));

		// A new wrapper around the decrypted body is returned rather than this adapter instance.
		return new EmbosserRestSpendEnquiryResponse(embosserRestSpendEnquiryResponseBody);
	}

	/**
	 * 0 means no special contents such as file descriptors are flagged for this parcel.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{

	}

	/**
	 * Android reads this static CREATOR to rebuild instances; createFromParcel hands the parcel to
	 * the Parcel constructor.
	 */
	public static final Creator<EmbosserRestSpendEnquiryResponse> CREATOR = new Creator<EmbosserRestSpendEnquiryResponse>()
	{
		@Override
		public EmbosserRestSpendEnquiryResponse createFromParcel(Parcel source)
		{
			return new EmbosserRestSpendEnquiryResponse(source);
		}

		// Returns an array of the requested size in which every slot is null.
		@Override
		public EmbosserRestSpendEnquiryResponse[] newArray(int size)
		{
			return new EmbosserRestSpendEnquiryResponse[size];
		}
	};

	public EmbosserRestSpendEnquiryResponse(Parcel parcel)
	{

	}
}
