/*
 * Deserializes the bonus reward points reply and converts its per-transaction fields in one pass.
 * Gson sends the whole JSON object to deserialize, which reads the piKey value and parses
 * CC_GetBonusRewardPointsResponseBody through GsonUtil into plain objects. It then walks
 * accountArray and passes six of each entry's eleven fields through CryptoHelper.decrypt with that
 * key. The returned object wraps the same body, with its list replaced by a new list that holds
 * the updated entries in their original order.
 */
package com.melveren.models.response.transactions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import app.crypto.CryptoHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registering the class as its own adapter sends every Gson parse of this type through deserialize
 * instead of default field mapping.
 */
@JsonAdapter(BonusRewardPointsResponse.class)
public class BonusRewardPointsResponse implements JsonDeserializer<BonusRewardPointsResponse> {

    @SerializedName("CC_GetBonusRewardPointsResponseBody")
    @Expose
    private CCGetBonusRewardPointsResponseBody cCGetBonusRewardPointsResponseBody;

    public BonusRewardPointsResponse(CCGetBonusRewardPointsResponseBody cCGetBonusRewardPointsResponseBody) {
        this.cCGetBonusRewardPointsResponseBody = cCGetBonusRewardPointsResponseBody;
    }

    public CCGetBonusRewardPointsResponseBody getCCGetBonusRewardPointsResponseBody() {
        return cCGetBonusRewardPointsResponseBody;
    }

    public void setCCGetBonusRewardPointsResponseBody(CCGetBonusRewardPointsResponseBody cCGetBonusRewardPointsResponseBody) {
        this.cCGetBonusRewardPointsResponseBody = cCGetBonusRewardPointsResponseBody;
    }

    @Override
    public BonusRewardPointsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // get returns null when piKey is absent, and getAsString would then throw. The reply must
        // therefore carry piKey as a primitive value beside the body.
        String piKey = jsonObject.get("piKey").getAsString();  //decryption key

        JsonObject body = jsonObject.getAsJsonObject("CC_GetBonusRewardPointsResponseBody");
        // The parsed body is also stored on the instance running this adapter, while the local
        // copy is the one returned. response must be non-null, because getAccountArray is called
        // on it with no check.
        CCGetBonusRewardPointsResponseBody response = cCGetBonusRewardPointsResponseBody = GsonUtil.parseJsonObject(body, CCGetBonusRewardPointsResponseBody.class);

        // A missing accountArray counts as size 0, so the loop is skipped and the body ends up
        // with an empty list rather than null.
        int size = response.getAccountArray() == null ? 0 : response.getAccountArray().size();
        List<AccountArray> accountArray = new ArrayList<>();
        // Entries are updated in place and re-added in order. With three entries in, the new list
        // holds the same three objects at indexes 0, 1 and 2.
        for(int i=0; i< size; i++){
            AccountArray temp = response.getAccountArray().get(i);
            String accountno = temp.getACCOUNTNO();
            String amount = temp.getAMOUNT();
            String cardflag = temp.getCARDFLAG();
            String cardno = temp.getCARDNO();
            String mcccode = temp.getMCCCODE();
            String merchant = temp.getMERCHANT();
            String postdate = temp.getPOSTDATE();
            String refnbr = temp.getREFNBR();
            String rewardpoints = temp.getREWARDPOINTS();
            String rewardtype = temp.getREWARDTYPE();
            String txndate = temp.getTXNDATE();

            // ACCOUNT_NO, AMOUNT, CARD_NO, MCC_CODE, MERCHANT and REF_NBR go through decrypt with
            // piKey. CARD_FLAG, POST_DATE, REWARD_POINTS, REWARD_TYPE and TXN_DATE are written
            // back as received. Converting another field means changing its setter call here.
            temp.setACCOUNTNO(CryptoHelper.decrypt(accountno ,piKey));
            temp.setAMOUNT(CryptoHelper.decrypt(amount ,piKey));
            temp.setCARDFLAG(cardflag);
            temp.setCARDNO(CryptoHelper.decrypt(cardno ,piKey));
            temp.setMCCCODE(CryptoHelper.decrypt(mcccode ,piKey));
            temp.setMERCHANT(CryptoHelper.decrypt(merchant ,piKey));
            temp.setPOSTDATE(postdate );
            temp.setREFNBR(CryptoHelper.decrypt(refnbr , piKey));
            temp.setREWARDPOINTS(rewardpoints);
            temp.setREWARDTYPE(rewardtype);
            temp.setTXNDATE(txndate);


            accountArray.add(temp);

        }

        // Swaps in the rebuilt list in place of the one Gson created.
        response.setAccountArray(accountArray);

        return new BonusRewardPointsResponse(
                response
        );

    }

    /**
     * Only holds the transaction list; once deserialize returns, that list is non-null, though it
     * may be empty.
     */
    public class CCGetBonusRewardPointsResponseBody {

        @SerializedName("accountArray")
        @Expose
        private List<AccountArray> accountArray;

        public CCGetBonusRewardPointsResponseBody(List<AccountArray> accountArray) {
            this.accountArray = accountArray;
        }

        public List<AccountArray> getAccountArray() {
            return accountArray;
        }

        public void setAccountArray(List<AccountArray> accountArray) {
            this.accountArray = accountArray;
        }

    }

    /**
     * One transaction record with every field as a String. After deserialize, ACCOUNT_NO, AMOUNT,
     * CARD_NO, MCC_CODE, MERCHANT and REF_NBR hold decrypt's output, while the rest keep the
     * server's values.
     */
    public class AccountArray {

        @SerializedName("ACCOUNT_NO")
        @Expose
        private String aCCOUNTNO;
        @SerializedName("AMOUNT")
        @Expose
        private String aMOUNT;
        @SerializedName("CARD_FLAG")
        @Expose
        private String cARDFLAG;
        @SerializedName("CARD_NO")
        @Expose
        private String cARDNO;
        @SerializedName("MCC_CODE")
        @Expose
        private String mCCCODE;
        @SerializedName("MERCHANT")
        @Expose
        private String mERCHANT;
        @SerializedName("POST_DATE")
        @Expose
        private String pOSTDATE;
        @SerializedName("REF_NBR")
        @Expose
        private String rEFNBR;
        @SerializedName("REWARD_POINTS")
        @Expose
        private String rEWARDPOINTS;
        @SerializedName("REWARD_TYPE")
        @Expose
        private String rEWARDTYPE;
        @SerializedName("TXN_DATE")
        @Expose
        private String tXNDATE;

        public String getACCOUNTNO() {
            return aCCOUNTNO;
        }

        public void setACCOUNTNO(String aCCOUNTNO) {
            this.aCCOUNTNO = aCCOUNTNO;
        }

        public String getAMOUNT() {
            return aMOUNT;
        }

        public void setAMOUNT(String aMOUNT) {
            this.aMOUNT = aMOUNT;
        }

        public String getCARDFLAG() {
            return cARDFLAG;
        }

        public void setCARDFLAG(String cARDFLAG) {
            this.cARDFLAG = cARDFLAG;
        }

        public String getCARDNO() {
            return cARDNO;
        }

        public void setCARDNO(String cARDNO) {
            this.cARDNO = cARDNO;
        }

        public String getMCCCODE() {
            return mCCCODE;
        }

        public void setMCCCODE(String mCCCODE) {
            this.mCCCODE = mCCCODE;
        }

        public String getMERCHANT() {
            return mERCHANT;
        }

        public void setMERCHANT(String mERCHANT) {
            this.mERCHANT = mERCHANT;
        }

        public String getPOSTDATE() {
            return pOSTDATE;
        }

        public void setPOSTDATE(String pOSTDATE) {
            this.pOSTDATE = pOSTDATE;
        }

        public String getREFNBR() {
            return rEFNBR;
        }

        public void setREFNBR(String rEFNBR) {
            this.rEFNBR = rEFNBR;
        }

        public String getREWARDPOINTS() {
            return rEWARDPOINTS;
        }

        public void setREWARDPOINTS(String rEWARDPOINTS) {
            this.rEWARDPOINTS = rEWARDPOINTS;
        }

        public String getREWARDTYPE() {
            return rEWARDTYPE;
        }

        public void setREWARDTYPE(String rEWARDTYPE) {
            this.rEWARDTYPE = rEWARDTYPE;
        }

        public String getTXNDATE() {
            return tXNDATE;
        }

        public void setTXNDATE(String tXNDATE) {
            this.tXNDATE = tXNDATE;
        }

    }
}
