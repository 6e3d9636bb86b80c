/*
 * Turns an embosser enquiry JSON response into a Parcelable model that can be passed between
 * Android components. When Gson meets this type it calls deserialize. That method reads the
 * top-level piKey string and hands the nested EmbosserEnquiryResponseBody object to GsonUtil. It
 * then passes fourteen body fields through CryptoHelper.decrypt with that key and cuts a
 * 19-character card value down to its last 16 characters. Both classes write every field to a
 * Parcel with writeValue and rebuild by reading in the same order. Decryption happens only during
 * JSON parsing, so a Parcel carries the values as deserialize left them.
 */
package com.melveren.models.response.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import app.crypto.CryptoHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;

import java.lang.reflect.Type;

/**
 * Names this class as its own Gson adapter. Gson therefore creates an instance itself and sends
 * each EmbosserEnquiryResponse parse through deserialize instead of mapping fields by reflection.
 */
@JsonAdapter(EmbosserEnquiryResponse.class)
public class EmbosserEnquiryResponse implements Parcelable, JsonDeserializer<EmbosserEnquiryResponse> {

    /**
     * The wrapper's only state. deserialize fills it through the constructor rather than by
     * matching this JSON key, and the Parcel constructor reads it back with readValue.
     */
    @SerializedName("EmbosserEnquiryResponseBody")
    @Expose
    private EmbosserEnquiryResponseBody embosserEnquiryResponseBody;

    /**
     * deserialize uses this to wrap the body after its fields have been processed. The argument is
     * stored as given, with no copy and no null check.
     */
    public EmbosserEnquiryResponse(EmbosserEnquiryResponseBody embosserEnquiryResponseBody) {
        this.embosserEnquiryResponseBody = embosserEnquiryResponseBody;
    }

    /**
     * Returns the stored body object itself, so changes made through its setters are visible to
     * every holder of this response.
     */
    public EmbosserEnquiryResponseBody getEmbosserEnquiryResponseBody() {
        return embosserEnquiryResponseBody;
    }

    /**
     * Replaces the body without any decryption or card trimming, so a body set here keeps whatever
     * values the caller put in it.
     */
    public void setEmbosserEnquiryResponseBody(EmbosserEnquiryResponseBody embosserEnquiryResponseBody) {
        this.embosserEnquiryResponseBody = embosserEnquiryResponseBody;
    }

    /**
     * Nothing written by writeToParcel is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the body with writeValue. For a Parcelable this records the class name before the
     * fields, and the Parcel constructor needs that name to find
     * EmbosserEnquiryResponseBody.CREATOR. A null body is stored as a null marker and is read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(embosserEnquiryResponseBody);
    }

    /**
     * Builds the response from the raw JSON tree. The input must be a JSON object that holds a
     * string piKey member and an EmbosserEnquiryResponseBody object member, because
     * getAsJsonObject and get(...).getAsString() expect both. The steps run in a fixed order:
     * parse the body, decrypt the card, trim the card, decrypt the other thirteen fields, then
     * wrap. The body is changed in place, and no copy of the values as sent is kept.
     */
    @Override
    public EmbosserEnquiryResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Read once and reused for every decrypt call in this method. The key sits beside the body
        // in the JSON rather than inside it, and the body has no field for it, so it never reaches
        // EmbosserEnquiryResponseBody or any Parcel.
        String piKey = json.getAsJsonObject().get("piKey").getAsString();
        // parseJsonObject returns a general result that is cast back to the body class passed in.
        // After this statement every field holds the text exactly as sent, so the fields handled
        // below are still in their transmitted form.
        EmbosserEnquiryResponse.EmbosserEnquiryResponseBody embosserEnquiryResponseBody =
                (EmbosserEnquiryResponse.EmbosserEnquiryResponseBody) GsonUtil.parseJsonObject(json.getAsJsonObject()
                        .getAsJsonObject("EmbosserEnquiryResponseBody"), EmbosserEnquiryResponse.EmbosserEnquiryResponseBody.class);
        // Sensitive fields arrive encrypted with the response's piKey
        embosserEnquiryResponseBody.setCARD(CryptoHelper.decrypt(embosserEnquiryResponseBody.getCARD(), piKey));
        // This check must follow the card decryption above, because it tests the length of the
        // decrypted value. For example, a 19-character result keeps characters 3 through 18 and
        // becomes 16 characters long, while a 16- or 18-character result is left unchanged. Only
        // the next line depends on this if, because it has no braces. length() is called on the
        // decrypted value, so that value has to be non-null here.
        if(embosserEnquiryResponseBody.getCARD().length() == 19)
            embosserEnquiryResponseBody.setCARD(embosserEnquiryResponseBody.getCARD().substring(3));
        // Each of the remaining thirteen lines reads one field, decrypts it with the same piKey
        // and stores the result through the matching setter. No line reads a field that another
        // line writes, so their order among themselves has no effect. Fields not named here, such
        // as LOGO, SEQ, STAT_CD and the ON/OFF flags, keep what GsonUtil gave them.
        embosserEnquiryResponseBody.setPOSTTOACCT(CryptoHelper.decrypt(embosserEnquiryResponseBody.getPOSTTOACCT(), piKey));
        embosserEnquiryResponseBody.setCUSTNBR(CryptoHelper.decrypt(embosserEnquiryResponseBody.getCUSTNBR(), piKey));
        embosserEnquiryResponseBody.setPINOFFSET(CryptoHelper.decrypt(embosserEnquiryResponseBody.getPINOFFSET(), piKey));
        embosserEnquiryResponseBody.setPREVPINOFFSET(CryptoHelper.decrypt(embosserEnquiryResponseBody.getPREVPINOFFSET(), piKey));
        embosserEnquiryResponseBody.setREISATTEMPT(CryptoHelper.decrypt(embosserEnquiryResponseBody.getREISATTEMPT(), piKey));
        // The RTL_AMT/RTL_NBR and ATM_CASH_AMT/ATM_CASH_NBR pairs are decrypted. The
        // OTC_CASH_AMT/OTC_CASH_NBR pair and all the _TODAY, _CTD, _YTD and _LTD totals are not,
        // so those keep their parsed text.
        embosserEnquiryResponseBody.setRTLAMT(CryptoHelper.decrypt(embosserEnquiryResponseBody.getRTLAMT(), piKey));
        embosserEnquiryResponseBody.setRTLNBR(CryptoHelper.decrypt(embosserEnquiryResponseBody.getRTLNBR(), piKey));
        embosserEnquiryResponseBody.setATMCASHAMT(CryptoHelper.decrypt(embosserEnquiryResponseBody.getATMCASHAMT(), piKey));
        embosserEnquiryResponseBody.setATMCASHNBR(CryptoHelper.decrypt(embosserEnquiryResponseBody.getATMCASHNBR(), piKey));
        // RESTRICT_ALL, RESTRICT_END_DATE and RESTRICT_START_DATE are decrypted. The per-channel
        // restriction flags and OVRS_RESTRICTION are left as parsed.
        embosserEnquiryResponseBody.setRESTRICTALL(CryptoHelper.decrypt(embosserEnquiryResponseBody.getRESTRICTALL(), piKey));
        embosserEnquiryResponseBody.setRESTRICTENDDATE(CryptoHelper.decrypt(embosserEnquiryResponseBody.getRESTRICTENDDATE(), piKey));
        embosserEnquiryResponseBody.setRESTRICTSTARTDATE(CryptoHelper.decrypt(embosserEnquiryResponseBody.getRESTRICTSTARTDATE(), piKey));
        embosserEnquiryResponseBody.setTOTXNAMT(CryptoHelper.decrypt(embosserEnquiryResponseBody.getTOTXNAMT(), piKey));
        // Wraps the same body object that was changed in place above, so
        // getEmbosserEnquiryResponseBody on the result returns the processed values.
        return new EmbosserEnquiryResponse(embosserEnquiryResponseBody);
    }

    /**
     * Android looks up this static CREATOR by name when it rebuilds an EmbosserEnquiryResponse
     * from a Parcel. Removing it or renaming it would stop the wrapper from being unparcelled.
     */
    public static final Parcelable.Creator<EmbosserEnquiryResponse> CREATOR = new Parcelable.Creator<EmbosserEnquiryResponse>() {

        @Override
        public EmbosserEnquiryResponse createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the single value that writeToParcel
            // wrote.
            return new EmbosserEnquiryResponse(in);
        }

        @Override
        public EmbosserEnquiryResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel fills when it
            // reads typed arrays.
            return new EmbosserEnquiryResponse[size];
        }

    };

    /**
     * Reads back the one value written by writeToParcel. The body's class loader is passed so that
     * readValue can resolve the stored class name and call EmbosserEnquiryResponseBody.CREATOR. No
     * decryption runs on this path.
     */
    public EmbosserEnquiryResponse(Parcel in) {
        this.embosserEnquiryResponseBody = ((EmbosserEnquiryResponseBody) in.readValue((EmbosserEnquiryResponseBody.class.getClassLoader())));
    }

    public EmbosserEnquiryResponse() {
    }

    public static class EmbosserEnquiryResponseBody implements Parcelable {

        /**
         * Every field in this class is a String, including those with amount, count or date style
         * keys, so no numeric or date parsing happens anywhere in this class.
         */
        @SerializedName("LOGO")
        private String logo;
        /**
         * Once deserialize has finished, this holds the decrypted card value, cut to 16 characters
         * if it was 19 long. Inside deserialize, before that step, it holds the value as sent.
         */
        @SerializedName("CARD")
        private String card;
        @SerializedName("SEQ")
        private String seq;
        @SerializedName("DUAL_IND")
        private String dualInd;
        @SerializedName("CARD_TECHNOLOGY")
        private String cardTechnology;
        /**
         * Decrypted with piKey in deserialize.
         */
        @SerializedName("POST_TO_ACCT")
        private String postToAcct;
        @SerializedName("FRAUD")
        private String fraud;
        @SerializedName("STAT_CD")
        private String statCd;
        @SerializedName("STAT_DT")
        private String statDt;
        @SerializedName("FRAUD_EFF_DT")
        private String fraudEffDt;
        @SerializedName("CARDS_OUTST")
        private String cardsOutst;
        @SerializedName("CARDS_RTN")
        private String cardsRtn;
        @SerializedName("CURR_CHIP_SEQ")
        private String currChipSeq;
        @SerializedName("ACTION")
        private String action;
        @SerializedName("NBR_RQSTED")
        private String nbrRqsted;
        @SerializedName("PREV_CHIP_SEQ")
        private String prevChipSeq;
        @SerializedName("EMB_NAME_1")
        private String embName1;
        @SerializedName("CARDHOLDER_TYPE")
        private String cardholderType;
        @SerializedName("DT_EXP")
        private String dtExp;
        /**
         * CUST_NBR, PIN_OFFSET and PREV_PIN_OFFSET, this field and the next two, are all decrypted
         * in deserialize. The neighbouring POS_SVC_CODE and card holder flag are not.
         */
        @SerializedName("CUST_NBR")
        private String custNbr;
        @SerializedName("PIN_OFFSET")
        private String pinOffset;
        @SerializedName("PREV_PIN_OFFSET")
        private String prevPinOffset;
        @SerializedName("POS_SVC_CODE")
        private String posSvcCode;
        @SerializedName("CARDHLDR_FLAG")
        private String cardhldrFlag;
        @SerializedName("BLOCK_CD")
        private String blockCd;
        @SerializedName("BLOCK_DT")
        private String blockDt;
        @SerializedName("WARN_CODE_1")
        private String warnCode1;
        @SerializedName("WARN_CODE_7")
        private String warnCode7;
        /**
         * Decrypted in deserialize. The expiry, activation and issue date fields that follow are
         * not.
         */
        @SerializedName("REIS_ATTEMPT")
        private String reisAttempt;
        @SerializedName("CURR_CRD_EXP_DT")
        private String currCrdExpDt;
        @SerializedName("CURR_CRD_ACT")
        private String currCrdAct;
        @SerializedName("PREV_EXP_DT")
        private String prevExpDt;
        @SerializedName("PREV_CARD_ACT")
        private String prevCardAct;
        @SerializedName("CARD_ACT_DT")
        private String cardActDt;
        @SerializedName("PREV_CARD_ISS_DT")
        private String prevCardIssDt;
        @SerializedName("ATM_OTC_RTL_FREQ")
        private String atmOtcRtlFreq;
        /**
         * RTL_AMT, RTL_NBR, ATM_CASH_AMT and ATM_CASH_NBR, this field and the next three, are
         * decrypted in deserialize. OTC_CASH_AMT and OTC_CASH_NBR after them are not.
         */
        @SerializedName("RTL_AMT")
        private String rtlAmt;
        @SerializedName("RTL_NBR")
        private String rtlNbr;
        @SerializedName("ATM_CASH_AMT")
        private String atmCashAmt;
        @SerializedName("ATM_CASH_NBR")
        private String atmCashNbr;
        @SerializedName("OTC_CASH_AMT")
        private String otcCashAmt;
        @SerializedName("OTC_CASH_NBR")
        private String otcCashNbr;
        @SerializedName("ATM_SNGL_TXN")
        private String atmSnglTxn;
        @SerializedName("OTC_SNGL_TXN")
        private String otcSnglTxn;
        @SerializedName("RTL_SNGL_TXN")
        private String rtlSnglTxn;
        @SerializedName("USER_4")
        private String user4;
        @SerializedName("USER_6")
        private String user6;
        @SerializedName("USER_DT_1")
        private String userDt1;
        @SerializedName("USER_DT_2")
        private String userDt2;
        @SerializedName("REISSUE_DELIV_OPTION")
        private String reissueDelivOption;
        /**
         * The twenty-four counter and amount fields from here through RTL_CASH_AMT_LTD are not
         * decrypted. They keep the text GsonUtil gave them.
         */
        @SerializedName("ATM_CASH_NBR_TODAY")
        private String atmCashNbrToday;
        @SerializedName("ATM_CASH_NBR_CTD")
        private String atmCashNbrCtd;
        @SerializedName("ATM_CASH_NBR_YTD")
        private String atmCashNbrYtd;
        @SerializedName("ATM_CASH_NBR_LTD")
        private String atmCashNbrLtd;
        @SerializedName("ATM_CASH_AMT_TODAY")
        private String atmCashAmtToday;
        @SerializedName("ATM_CASH_AMT_CTD")
        private String atmCashAmtCtd;
        @SerializedName("ATM_CASH_AMT_YTD")
        private String atmCashAmtYtd;
        @SerializedName("ATM_CASH_AMT_LTD")
        private String atmCashAmtLtd;
        @SerializedName("OTC_CASH_NBR_TODAY")
        private String otcCashNbrToday;
        @SerializedName("OTC_CASH_NBR_CTD")
        private String otcCashNbrCtd;
        @SerializedName("OTC_CASH_NBR_YTD")
        private String otcCashNbrYtd;
        @SerializedName("OTC_CASH_NBR_LTD")
        private String otcCashNbrLtd;
        @SerializedName("OTC_CASH_AMT_TODAY")
        private String otcCashAmtToday;
        @SerializedName("OTC_CASH_AMT_CTD")
        private String otcCashAmtCtd;
        @SerializedName("OTC_CASH_AMT_YTD")
        private String otcCashAmtYtd;
        @SerializedName("OTC_CASH_AMT_LTD")
        private String otcCashAmtLtd;
        @SerializedName("RTL_CASH_NBR_TODAY")
        private String rtlCashNbrToday;
        @SerializedName("RTL_CASH_NBR_CTD")
        private String rtlCashNbrCtd;
        @SerializedName("RTL_CASH_NBR_YTD")
        private String rtlCashNbrYtd;
        @SerializedName("RTL_CASH_NBR_LTD")
        private String rtlCashNbrLtd;
        @SerializedName("RTL_CASH_AMT_TODAY")
        private String rtlCashAmtToday;
        @SerializedName("RTL_CASH_AMT_CTD")
        private String rtlCashAmtCtd;
        @SerializedName("RTL_CASH_AMT_YTD")
        private String rtlCashAmtYtd;
        @SerializedName("RTL_CASH_AMT_LTD")
        private String rtlCashAmtLtd;
        @SerializedName("CARD_DELAY_DAYS")
        private String cardDelayDays;
        @SerializedName("DATE_NEXT_EXPR")
        private String dateNextExpr;
        @SerializedName("ECOMM_RESTRICT_IND")
        private String ecommRestrictInd;
        @SerializedName("POS_RESTRICT_FLAG")
        private String posRestrictFlag;
        @SerializedName("ATM_RESTRICT_FLAG")
        private String atmRestrictFlag;
        @SerializedName("MOTO_RESTRICT_FLAG")
        private String motoRestrictFlag;
        /**
         * RESTRICT_START_DATE, RESTRICT_END_DATE and RESTRICT_ALL, this field and the next two,
         * are decrypted in deserialize, unlike the channel restriction flags just above.
         */
        @SerializedName("RESTRICT_START_DATE")
        private String restrictStartDate;
        @SerializedName("RESTRICT_END_DATE")
        private String restrictEndDate;
        @SerializedName("RESTRICT_ALL")
        private String restrictAll;
        @SerializedName("OVRS_RESTRICTION")
        private String ovrsRestriction;
        /**
         * Decrypted in deserialize. The four ON/OFF flags after it are kept as parsed.
         */
        @SerializedName("TOT_XN_AMT")
        private String totXnAmt;
        @SerializedName("INTERNATIONAL_ONOFF_FLAG")
        private String internationalOnOffFlag;
        @SerializedName("POS_ONOFF_FLAG")
        private String posOnOffFlag;
        @SerializedName("ONLINE_ONOFF_FLAG")
        private String onlineOnOffFlag;
        @SerializedName("ATM_ONOFF_FLAG")
        private String atmOnOffFlag;


        public String getLOGO() {
            return logo;
        }


        public void setLOGO(String logo) {
            this.logo = logo;
        }


        /**
         * deserialize calls this three times: once to fetch the value as sent, then twice more to
         * measure and cut the decrypted value. What it returns therefore depends on how far
         * parsing has gone.
         */
        public String getCARD() {
            return card;
        }


        /**
         * A plain assignment with no length check. The 16-character cut happens only in
         * deserialize, so a value set here later keeps whatever length it has.
         */
        public void setCARD(String card) {
            this.card = card;
        }


        public String getSEQ() {
            return seq;
        }


        public void setSEQ(String seq) {
            this.seq = seq;
        }


        public String getDUALIND() {
            return dualInd;
        }


        public void setDUALIND(String dualInd) {
            this.dualInd = dualInd;
        }


        public String getCARDTECHNOLOGY() {
            return cardTechnology;
        }


        public void setCARDTECHNOLOGY(String cardTechnology) {
            this.cardTechnology = cardTechnology;
        }


        public String getPOSTTOACCT() {
            return postToAcct;
        }


        /**
         * Stores the value exactly as given. Unlike the path through deserialize, nothing here
         * decrypts it.
         */
        public void setPOSTTOACCT(String postToAcct) {
            this.postToAcct = postToAcct;
        }


        public String getFRAUD() {
            return fraud;
        }


        public void setFRAUD(String fraud) {
            this.fraud = fraud;
        }


        public String getSTATCD() {
            return statCd;
        }


        public void setSTATCD(String statCd) {
            this.statCd = statCd;
        }


        public String getSTATDT() {
            return statDt;
        }


        public void setSTATDT(String statDt) {
            this.statDt = statDt;
        }


        public String getFRAUDEFFDT() {
            return fraudEffDt;
        }


        public void setFRAUDEFFDT(String fraudEffDt) {
            this.fraudEffDt = fraudEffDt;
        }


        public String getCARDSOUTST() {
            return cardsOutst;
        }


        public void setCARDSOUTST(String cardsOutst) {
            this.cardsOutst = cardsOutst;
        }


        public String getCARDSRTN() {
            return cardsRtn;
        }


        public void setCARDSRTN(String cardsRtn) {
            this.cardsRtn = cardsRtn;
        }


        public String getCURRCHIPSEQ() {
            return currChipSeq;
        }


        public void setCURRCHIPSEQ(String currChipSeq) {
            this.currChipSeq = currChipSeq;
        }


        public String getACTION() {
            return action;
        }


        public void setACTION(String action) {
            this.action = action;
        }


        public String getNBRRQSTED() {
            return nbrRqsted;
        }


        public void setNBRRQSTED(String nbrRqsted) {
            this.nbrRqsted = nbrRqsted;
        }


        public String getPREVCHIPSEQ() {
            return prevChipSeq;
        }


        public void setPREVCHIPSEQ(String prevChipSeq) {
            this.prevChipSeq = prevChipSeq;
        }


        public String getEMBNAME1() {
            return embName1;
        }


        public void setEMBNAME1(String embName1) {
            this.embName1 = embName1;
        }


        public String getCARDHOLDERTYPE() {
            return cardholderType;
        }


        public void setCARDHOLDERTYPE(String cardholderType) {
            this.cardholderType = cardholderType;
        }


        public String getDTEXP() {
            return dtExp;
        }


        public void setDTEXP(String dtExp) {
            this.dtExp = dtExp;
        }


        public String getCUSTNBR() {
            return custNbr;
        }


        public void setCUSTNBR(String custNbr) {
            this.custNbr = custNbr;
        }


        /**
         * After deserialize this returns the decrypted value. A body built by hand or through
         * setters returns whatever was put in.
         */
        public String getPINOFFSET() {
            return pinOffset;
        }


        public void setPINOFFSET(String pinOffset) {
            this.pinOffset = pinOffset;
        }


        public String getPREVPINOFFSET() {
            return prevPinOffset;
        }


        public void setPREVPINOFFSET(String prevPinOffset) {
            this.prevPinOffset = prevPinOffset;
        }


        public String getPOSSVCCODE() {
            return posSvcCode;
        }


        public void setPOSSVCCODE(String posSvcCode) {
            this.posSvcCode = posSvcCode;
        }


        public String getCARDHLDRFLAG() {
            return cardhldrFlag;
        }


        public void setCARDHLDRFLAG(String cardhldrFlag) {
            this.cardhldrFlag = cardhldrFlag;
        }


        public String getBLOCKCD() {
            return blockCd;
        }


        public void setBLOCKCD(String blockCd) {
            this.blockCd = blockCd;
        }


        public String getBLOCKDT() {
            return blockDt;
        }


        public void setBLOCKDT(String blockDt) {
            this.blockDt = blockDt;
        }


        public String getWARNCODE1() {
            return warnCode1;
        }


        public void setWARNCODE1(String warnCode1) {
            this.warnCode1 = warnCode1;
        }


        public String getWARNCODE7() {
            return warnCode7;
        }


        public void setWARNCODE7(String warnCode7) {
            this.warnCode7 = warnCode7;
        }


        public String getREISATTEMPT() {
            return reisAttempt;
        }


        public void setREISATTEMPT(String reisAttempt) {
            this.reisAttempt = reisAttempt;
        }


        public String getCURRCRDEXPDT() {
            return currCrdExpDt;
        }


        public void setCURRCRDEXPDT(String currCrdExpDt) {
            this.currCrdExpDt = currCrdExpDt;
        }


        public String getCURRCRDACT() {
            return currCrdAct;
        }


        public void setCURRCRDACT(String currCrdAct) {
            this.currCrdAct = currCrdAct;
        }


        public String getPREVEXPDT() {
            return prevExpDt;
        }


        public void setPREVEXPDT(String prevExpDt) {
            this.prevExpDt = prevExpDt;
        }


        public String getPREVCARDACT() {
            return prevCardAct;
        }


        public void setPREVCARDACT(String prevCardAct) {
            this.prevCardAct = prevCardAct;
        }


        public String getCARDACTDT() {
            return cardActDt;
        }


        public void setCARDACTDT(String cardActDt) {
            this.cardActDt = cardActDt;
        }


        public String getPREVCARDISSDT() {
            return prevCardIssDt;
        }


        public void setPREVCARDISSDT(String prevCardIssDt) {
            this.prevCardIssDt = prevCardIssDt;
        }


        public String getATMOTCRTLFREQ() {
            return atmOtcRtlFreq;
        }


        public void setATMOTCRTLFREQ(String atmOtcRtlFreq) {
            this.atmOtcRtlFreq = atmOtcRtlFreq;
        }


        /**
         * Returns the decrypted RTL_AMT text once deserialize has run. Callers that need a number
         * must parse it themselves.
         */
        public String getRTLAMT() {
            return rtlAmt;
        }


        public void setRTLAMT(String rtlAmt) {
            this.rtlAmt = rtlAmt;
        }


        public String getRTLNBR() {
            return rtlNbr;
        }


        public void setRTLNBR(String rtlNbr) {
            this.rtlNbr = rtlNbr;
        }


        public String getATMCASHAMT() {
            return atmCashAmt;
        }


        public void setATMCASHAMT(String atmCashAmt) {
            this.atmCashAmt = atmCashAmt;
        }


        public String getATMCASHNBR() {
            return atmCashNbr;
        }


        public void setATMCASHNBR(String atmCashNbr) {
            this.atmCashNbr = atmCashNbr;
        }


        public String getOTCCASHAMT() {
            return otcCashAmt;
        }


        public void setOTCCASHAMT(String otcCashAmt) {
            this.otcCashAmt = otcCashAmt;
        }


        public String getOTCCASHNBR() {
            return otcCashNbr;
        }


        public void setOTCCASHNBR(String otcCashNbr) {
            this.otcCashNbr = otcCashNbr;
        }


        public String getATMSNGLTXN() {
            return atmSnglTxn;
        }


        public void setATMSNGLTXN(String atmSnglTxn) {
            this.atmSnglTxn = atmSnglTxn;
        }


        public String getOTCSNGLTXN() {
            return otcSnglTxn;
        }


        public void setOTCSNGLTXN(String otcSnglTxn) {
            this.otcSnglTxn = otcSnglTxn;
        }


        public String getRTLSNGLTXN() {
            return rtlSnglTxn;
        }


        public void setRTLSNGLTXN(String rtlSnglTxn) {
            this.rtlSnglTxn = rtlSnglTxn;
        }


        public String getUSER4() {
            return user4;
        }


        public void setUSER4(String user4) {
            this.user4 = user4;
        }


        public String getUSER6() {
            return user6;
        }


        public void setUSER6(String user6) {
            this.user6 = user6;
        }


        public String getUSERDT1() {
            return userDt1;
        }


        public void setUSERDT1(String userDt1) {
            this.userDt1 = userDt1;
        }


        public String getUSERDT2() {
            return userDt2;
        }


        public void setUSERDT2(String userDt2) {
            this.userDt2 = userDt2;
        }


        public String getREISSUEDELIVOPTION() {
            return reissueDelivOption;
        }


        public void setREISSUEDELIVOPTION(String reissueDelivOption) {
            this.reissueDelivOption = reissueDelivOption;
        }


        public String getATMCASHNBRTODAY() {
            return atmCashNbrToday;
        }


        public void setATMCASHNBRTODAY(String atmCashNbrToday) {
            this.atmCashNbrToday = atmCashNbrToday;
        }


        public String getATMCASHNBRCTD() {
            return atmCashNbrCtd;
        }


        public void setATMCASHNBRCTD(String atmCashNbrCtd) {
            this.atmCashNbrCtd = atmCashNbrCtd;
        }


        public String getATMCASHNBRYTD() {
            return atmCashNbrYtd;
        }


        public void setATMCASHNBRYTD(String atmCashNbrYtd) {
            this.atmCashNbrYtd = atmCashNbrYtd;
        }


        public String getATMCASHNBRLTD() {
            return atmCashNbrLtd;
        }


        public void setATMCASHNBRLTD(String atmCashNbrLtd) {
            this.atmCashNbrLtd = atmCashNbrLtd;
        }


        public String getATMCASHAMTTODAY() {
            return atmCashAmtToday;
        }


        public void setATMCASHAMTTODAY(String atmCashAmtToday) {
            this.atmCashAmtToday = atmCashAmtToday;
        }


        public String getATMCASHAMTCTD() {
            return atmCashAmtCtd;
        }


        public void setATMCASHAMTCTD(String atmCashAmtCtd) {
            this.atmCashAmtCtd = atmCashAmtCtd;
        }


        public String getATMCASHAMTYTD() {
            return atmCashAmtYtd;
        }


        public void setATMCASHAMTYTD(String atmCashAmtYtd) {
            this.atmCashAmtYtd = atmCashAmtYtd;
        }


        public String getATMCASHAMTLTD() {
            return atmCashAmtLtd;
        }


        public void setATMCASHAMTLTD(String atmCashAmtLtd) {
            this.atmCashAmtLtd = atmCashAmtLtd;
        }


        public String getOTCCASHNBRTODAY() {
            return otcCashNbrToday;
        }


        public void setOTCCASHNBRTODAY(String otcCashNbrToday) {
            this.otcCashNbrToday = otcCashNbrToday;
        }


        public String getOTCCASHNBRCTD() {
            return otcCashNbrCtd;
        }


        public void setOTCCASHNBRCTD(String otcCashNbrCtd) {
            this.otcCashNbrCtd = otcCashNbrCtd;
        }


        public String getOTCCASHNBRYTD() {
            return otcCashNbrYtd;
        }


        public void setOTCCASHNBRYTD(String otcCashNbrYtd) {
            this.otcCashNbrYtd = otcCashNbrYtd;
        }


        /**
         * Not decrypted, so this returns the OTC_CASH_NBR_LTD text as received.
         */
        public String getOTCCASHNBRLTD() {
            return otcCashNbrLtd;
        }


        public void setOTCCASHNBRLTD(String otcCashNbrLtd) {
            this.otcCashNbrLtd = otcCashNbrLtd;
        }


        public String getOTCCASHAMTTODAY() {
            return otcCashAmtToday;
        }


        public void setOTCCASHAMTTODAY(String otcCashAmtToday) {
            this.otcCashAmtToday = otcCashAmtToday;
        }


        public String getOTCCASHAMTCTD() {
            return otcCashAmtCtd;
        }


        public void setOTCCASHAMTCTD(String otcCashAmtCtd) {
            this.otcCashAmtCtd = otcCashAmtCtd;
        }


        public String getOTCCASHAMTYTD() {
            return otcCashAmtYtd;
        }


        public void setOTCCASHAMTYTD(String otcCashAmtYtd) {
            this.otcCashAmtYtd = otcCashAmtYtd;
        }


        public String getOTCCASHAMTLTD() {
            return otcCashAmtLtd;
        }


        public void setOTCCASHAMTLTD(String otcCashAmtLtd) {
            this.otcCashAmtLtd = otcCashAmtLtd;
        }


        public String getRTLCASHNBRTODAY() {
            return rtlCashNbrToday;
        }


        public void setRTLCASHNBRTODAY(String rtlCashNbrToday) {
            this.rtlCashNbrToday = rtlCashNbrToday;
        }


        public String getRTLCASHNBRCTD() {
            return rtlCashNbrCtd;
        }


        public void setRTLCASHNBRCTD(String rtlCashNbrCtd) {
            this.rtlCashNbrCtd = rtlCashNbrCtd;
        }


        public String getRTLCASHNBRYTD() {
            return rtlCashNbrYtd;
        }


        public void setRTLCASHNBRYTD(String rtlCashNbrYtd) {
            this.rtlCashNbrYtd = rtlCashNbrYtd;
        }


        public String getRTLCASHNBRLTD() {
            return rtlCashNbrLtd;
        }


        public void setRTLCASHNBRLTD(String rtlCashNbrLtd) {
            this.rtlCashNbrLtd = rtlCashNbrLtd;
        }


        public String getRTLCASHAMTTODAY() {
            return rtlCashAmtToday;
        }


        public void setRTLCASHAMTTODAY(String rtlCashAmtToday) {
            this.rtlCashAmtToday = rtlCashAmtToday;
        }


        public String getRTLCASHAMTCTD() {
            return rtlCashAmtCtd;
        }


        public void setRTLCASHAMTCTD(String rtlCashAmtCtd) {
            this.rtlCashAmtCtd = rtlCashAmtCtd;
        }


        public String getRTLCASHAMTYTD() {
            return rtlCashAmtYtd;
        }


        public void setRTLCASHAMTYTD(String rtlCashAmtYtd) {
            this.rtlCashAmtYtd = rtlCashAmtYtd;
        }


        public String getRTLCASHAMTLTD() {
            return rtlCashAmtLtd;
        }


        public void setRTLCASHAMTLTD(String rtlCashAmtLtd) {
            this.rtlCashAmtLtd = rtlCashAmtLtd;
        }


        public String getCARDDELAYDAYS() {
            return cardDelayDays;
        }


        public void setCARDDELAYDAYS(String cardDelayDays) {
            this.cardDelayDays = cardDelayDays;
        }


        public String getDATENEXTEXPR() {
            return dateNextExpr;
        }


        public void setDATENEXTEXPR(String dateNextExpr) {
            this.dateNextExpr = dateNextExpr;
        }


        public String getECOMMRESTRICTIND() {
            return ecommRestrictInd;
        }


        public void setECOMMRESTRICTIND(String ecommRestrictInd) {
            this.ecommRestrictInd = ecommRestrictInd;
        }


        public String getPOSRESTRICTFLAG() {
            return posRestrictFlag;
        }


        public void setPOSRESTRICTFLAG(String posRestrictFlag) {
            this.posRestrictFlag = posRestrictFlag;
        }


        public String getATMRESTRICTFLAG() {
            return atmRestrictFlag;
        }


        public void setATMRESTRICTFLAG(String atmRestrictFlag) {
            this.atmRestrictFlag = atmRestrictFlag;
        }


        public String getMOTORESTRICTFLAG() {
            return motoRestrictFlag;
        }


        public void setMOTORESTRICTFLAG(String motoRestrictFlag) {
            this.motoRestrictFlag = motoRestrictFlag;
        }


        public String getRESTRICTSTARTDATE() {
            return restrictStartDate;
        }


        public void setRESTRICTSTARTDATE(String restrictStartDate) {
            this.restrictStartDate = restrictStartDate;
        }


        public String getRESTRICTENDDATE() {
            return restrictEndDate;
        }


        public void setRESTRICTENDDATE(String restrictEndDate) {
            this.restrictEndDate = restrictEndDate;
        }


        /**
         * Returns the decrypted RESTRICT_ALL value. The per-channel flags beside it are returned
         * as received.
         */
        public String getRESTRICTALL() {
            return restrictAll;
        }


        public void setRESTRICTALL(String restrictAll) {
            this.restrictAll = restrictAll;
        }


        public String getOVRSRESTRICTION() {
            return ovrsRestriction;
        }


        public void setOVRSRESTRICTION(String ovrsRestriction) {
            this.ovrsRestriction = ovrsRestriction;
        }


        /**
         * Returns the decrypted TOT_XN_AMT text. Callers must parse it if they need a number.
         */
        public String getTOTXNAMT() {
            return totXnAmt;
        }


        public void setTOTXNAMT(String totXnAmt) {
            this.totXnAmt = totXnAmt;
        }


        public String getINTERNATIONALONOFFFLAG() {
            return internationalOnOffFlag;
        }


        public void setINTERNATIONALONOFFFLAG(String internationalOnOffFlag) {
            this.internationalOnOffFlag = internationalOnOffFlag;
        }


        public String getPOSONOFFFLAG() {
            return posOnOffFlag;
        }


        public void setPOSONOFFFLAG(String posOnOffFlag) {
            this.posOnOffFlag = posOnOffFlag;
        }


        /**
         * Not decrypted, so this returns the ONLINE_ONOFF_FLAG text as received.
         */
        public String getONLINEONOFFFLAG() {
            return onlineOnOffFlag;
        }


        public void setONLINEONOFFFLAG(String onlineOnOffFlag) {
            this.onlineOnOffFlag = onlineOnOffFlag;
        }


        public String getATMONOFFFLAG() {
            return atmOnOffFlag;
        }


        public void setATMONOFFFLAG(String atmOnOffFlag) {
            this.atmOnOffFlag = atmOnOffFlag;
        }


        /**
         * Only String values are written, with no file descriptors, so no content flags are
         * reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Writes all 89 fields with writeValue, which tags each entry with its type. A null field
         * is stored as a null marker and comes back as null, not as an empty string. An entry's
         * position is its only identity in the Parcel. Inserting, removing or reordering a line
         * here without the same change in the Parcel constructor shifts every later field into the
         * wrong variable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // First entry. The Parcel constructor reads logo first to match.
            dest.writeValue(logo);
            dest.writeValue(card);
            dest.writeValue(seq);
            dest.writeValue(dualInd);
            dest.writeValue(cardTechnology);
            dest.writeValue(postToAcct);
            dest.writeValue(fraud);
            dest.writeValue(statCd);
            dest.writeValue(statDt);
            dest.writeValue(fraudEffDt);
            dest.writeValue(cardsOutst);
            dest.writeValue(cardsRtn);
            dest.writeValue(currChipSeq);
            dest.writeValue(action);
            dest.writeValue(nbrRqsted);
            dest.writeValue(prevChipSeq);
            dest.writeValue(embName1);
            dest.writeValue(cardholderType);
            dest.writeValue(dtExp);
            // custNbr, pinOffset and prevPinOffset go into the Parcel in the form they have now.
            // For a body produced by deserialize, that is the decrypted form.
            dest.writeValue(custNbr);
            dest.writeValue(pinOffset);
            dest.writeValue(prevPinOffset);
            dest.writeValue(posSvcCode);
            dest.writeValue(cardhldrFlag);
            dest.writeValue(blockCd);
            dest.writeValue(blockDt);
            dest.writeValue(warnCode1);
            dest.writeValue(warnCode7);
            dest.writeValue(reisAttempt);
            dest.writeValue(currCrdExpDt);
            dest.writeValue(currCrdAct);
            dest.writeValue(prevExpDt);
            dest.writeValue(prevCardAct);
            dest.writeValue(cardActDt);
            dest.writeValue(prevCardIssDt);
            dest.writeValue(atmOtcRtlFreq);
            // rtlAmt is the 37th entry. It must stay level with the rtlAmt read in the Parcel
            // constructor.
            dest.writeValue(rtlAmt);
            dest.writeValue(rtlNbr);
            dest.writeValue(atmCashAmt);
            dest.writeValue(atmCashNbr);
            dest.writeValue(otcCashAmt);
            dest.writeValue(otcCashNbr);
            dest.writeValue(atmSnglTxn);
            dest.writeValue(otcSnglTxn);
            dest.writeValue(rtlSnglTxn);
            dest.writeValue(user4);
            dest.writeValue(user6);
            dest.writeValue(userDt1);
            dest.writeValue(userDt2);
            dest.writeValue(reissueDelivOption);
            dest.writeValue(atmCashNbrToday);
            dest.writeValue(atmCashNbrCtd);
            dest.writeValue(atmCashNbrYtd);
            dest.writeValue(atmCashNbrLtd);
            dest.writeValue(atmCashAmtToday);
            dest.writeValue(atmCashAmtCtd);
            dest.writeValue(atmCashAmtYtd);
            dest.writeValue(atmCashAmtLtd);
            dest.writeValue(otcCashNbrToday);
            dest.writeValue(otcCashNbrCtd);
            dest.writeValue(otcCashNbrYtd);
            dest.writeValue(otcCashNbrLtd);
            dest.writeValue(otcCashAmtToday);
            dest.writeValue(otcCashAmtCtd);
            dest.writeValue(otcCashAmtYtd);
            dest.writeValue(otcCashAmtLtd);
            dest.writeValue(rtlCashNbrToday);
            dest.writeValue(rtlCashNbrCtd);
            dest.writeValue(rtlCashNbrYtd);
            dest.writeValue(rtlCashNbrLtd);
            dest.writeValue(rtlCashAmtToday);
            dest.writeValue(rtlCashAmtCtd);
            dest.writeValue(rtlCashAmtYtd);
            dest.writeValue(rtlCashAmtLtd);
            dest.writeValue(cardDelayDays);
            dest.writeValue(dateNextExpr);
            dest.writeValue(ecommRestrictInd);
            dest.writeValue(posRestrictFlag);
            dest.writeValue(atmRestrictFlag);
            dest.writeValue(motoRestrictFlag);
            dest.writeValue(restrictStartDate);
            dest.writeValue(restrictEndDate);
            dest.writeValue(restrictAll);
            dest.writeValue(ovrsRestriction);
            dest.writeValue(totXnAmt);
            dest.writeValue(internationalOnOffFlag);
            dest.writeValue(posOnOffFlag);
            dest.writeValue(onlineOnOffFlag);
            // Last entry. A new field must be added here and at the matching position at the end
            // of the Parcel constructor.
            dest.writeValue(atmOnOffFlag);
        }

        /**
         * Found by name when the wrapper's readValue meets this class name in the Parcel. Code
         * that reads a body from a Parcel directly can also use it.
         */
        public static final Parcelable.Creator<EmbosserEnquiryResponse.EmbosserEnquiryResponseBody> CREATOR = new Creator<EmbosserEnquiryResponse.EmbosserEnquiryResponseBody>() {
            @Override
            public EmbosserEnquiryResponse.EmbosserEnquiryResponseBody createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which reads all 89 entries in write order.
                return new EmbosserEnquiryResponse.EmbosserEnquiryResponseBody(in);
            }

            @Override
            public EmbosserEnquiryResponse.EmbosserEnquiryResponseBody[] newArray(int size) {
                // Returns an array of nulls of the requested size for typed array reads.
                return new EmbosserEnquiryResponse.EmbosserEnquiryResponseBody[size];
            }
        };

        /**
         * Rebuilds a body from a Parcel written by writeToParcel, reading the 89 values back in
         * the same order. String.class.getClassLoader() is passed to each readValue call, but
         * string entries are read without any class lookup, so the loader plays no part here. No
         * decryption or trimming runs on this path, so values come back as they were written.
         */
        public EmbosserEnquiryResponseBody(Parcel in) {
            // Matches the first write, logo. Every later read depends on the one before it to stay
            // in position.
            this.logo = ((String) in.readValue((String.class.getClassLoader())));
            this.card = ((String) in.readValue((String.class.getClassLoader())));
            this.seq = ((String) in.readValue((String.class.getClassLoader())));
            this.dualInd = ((String) in.readValue((String.class.getClassLoader())));
            this.cardTechnology = ((String) in.readValue((String.class.getClassLoader())));
            this.postToAcct = ((String) in.readValue((String.class.getClassLoader())));
            this.fraud = ((String) in.readValue((String.class.getClassLoader())));
            this.statCd = ((String) in.readValue((String.class.getClassLoader())));
            this.statDt = ((String) in.readValue((String.class.getClassLoader())));
            this.fraudEffDt = ((String) in.readValue((String.class.getClassLoader())));
            this.cardsOutst = ((String) in.readValue((String.class.getClassLoader())));
            this.cardsRtn = ((String) in.readValue((String.class.getClassLoader())));
            this.currChipSeq = ((String) in.readValue((String.class.getClassLoader())));
            this.action = ((String) in.readValue((String.class.getClassLoader())));
            this.nbrRqsted = ((String) in.readValue((String.class.getClassLoader())));
            this.prevChipSeq = ((String) in.readValue((String.class.getClassLoader())));
            this.embName1 = ((String) in.readValue((String.class.getClassLoader())));
            this.cardholderType = ((String) in.readValue((String.class.getClassLoader())));
            this.dtExp = ((String) in.readValue((String.class.getClassLoader())));
            // custNbr, pinOffset and prevPinOffset come back in whatever form they had when
            // written.
            this.custNbr = ((String) in.readValue((String.class.getClassLoader())));
            this.pinOffset = ((String) in.readValue((String.class.getClassLoader())));
            this.prevPinOffset = ((String) in.readValue((String.class.getClassLoader())));
            this.posSvcCode = ((String) in.readValue((String.class.getClassLoader())));
            this.cardhldrFlag = ((String) in.readValue((String.class.getClassLoader())));
            this.blockCd = ((String) in.readValue((String.class.getClassLoader())));
            this.blockDt = ((String) in.readValue((String.class.getClassLoader())));
            this.warnCode1 = ((String) in.readValue((String.class.getClassLoader())));
            this.warnCode7 = ((String) in.readValue((String.class.getClassLoader())));
            this.reisAttempt = ((String) in.readValue((String.class.getClassLoader())));
            this.currCrdExpDt = ((String) in.readValue((String.class.getClassLoader())));
            this.currCrdAct = ((String) in.readValue((String.class.getClassLoader())));
            this.prevExpDt = ((String) in.readValue((String.class.getClassLoader())));
            this.prevCardAct = ((String) in.readValue((String.class.getClassLoader())));
            this.cardActDt = ((String) in.readValue((String.class.getClassLoader())));
            this.prevCardIssDt = ((String) in.readValue((String.class.getClassLoader())));
            this.atmOtcRtlFreq = ((String) in.readValue((String.class.getClassLoader())));
            // Fields stay aligned only while this list mirrors writeToParcel entry for entry. This
            // rtlAmt read pairs with the rtlAmt write.
            this.rtlAmt = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlNbr = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashAmt = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashNbr = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashAmt = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashNbr = ((String) in.readValue((String.class.getClassLoader())));
            this.atmSnglTxn = ((String) in.readValue((String.class.getClassLoader())));
            this.otcSnglTxn = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlSnglTxn = ((String) in.readValue((String.class.getClassLoader())));
            this.user4 = ((String) in.readValue((String.class.getClassLoader())));
            this.user6 = ((String) in.readValue((String.class.getClassLoader())));
            this.userDt1 = ((String) in.readValue((String.class.getClassLoader())));
            this.userDt2 = ((String) in.readValue((String.class.getClassLoader())));
            this.reissueDelivOption = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashNbrToday = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashNbrCtd = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashNbrYtd = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashNbrLtd = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashAmtToday = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashAmtCtd = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashAmtYtd = ((String) in.readValue((String.class.getClassLoader())));
            this.atmCashAmtLtd = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashNbrToday = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashNbrCtd = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashNbrYtd = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashNbrLtd = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashAmtToday = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashAmtCtd = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashAmtYtd = ((String) in.readValue((String.class.getClassLoader())));
            this.otcCashAmtLtd = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlCashNbrToday = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlCashNbrCtd = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlCashNbrYtd = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlCashNbrLtd = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlCashAmtToday = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlCashAmtCtd = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlCashAmtYtd = ((String) in.readValue((String.class.getClassLoader())));
            this.rtlCashAmtLtd = ((String) in.readValue((String.class.getClassLoader())));
            this.cardDelayDays = ((String) in.readValue((String.class.getClassLoader())));
            this.dateNextExpr = ((String) in.readValue((String.class.getClassLoader())));
            this.ecommRestrictInd = ((String) in.readValue((String.class.getClassLoader())));
            this.posRestrictFlag = ((String) in.readValue((String.class.getClassLoader())));
            this.atmRestrictFlag = ((String) in.readValue((String.class.getClassLoader())));
            this.motoRestrictFlag = ((String) in.readValue((String.class.getClassLoader())));
            this.restrictStartDate = ((String) in.readValue((String.class.getClassLoader())));
            this.restrictEndDate = ((String) in.readValue((String.class.getClassLoader())));
            this.restrictAll = ((String) in.readValue((String.class.getClassLoader())));
            this.ovrsRestriction = ((String) in.readValue((String.class.getClassLoader())));
            this.totXnAmt = ((String) in.readValue((String.class.getClassLoader())));
            this.internationalOnOffFlag = ((String) in.readValue((String.class.getClassLoader())));
            this.posOnOffFlag = ((String) in.readValue((String.class.getClassLoader())));
            this.onlineOnOffFlag = ((String) in.readValue((String.class.getClassLoader())));
            // Last read, matching atmOnOffFlag, the last write.
            this.atmOnOffFlag = ((String) in.readValue((String.class.getClassLoader())));
        }

        /**
         * Creates a body with every field null. The only other constructor reads from a Parcel, so
         * this is the one to use when building a body by hand and filling it through setters.
         */
        public EmbosserEnquiryResponseBody() {
        }

    }

}
