/*
 * Turns a JSON response holding an EPP_PlansResponseBody object and a sibling piKey string into a
 * FetchEppResponse whose body fields are decrypted. Gson reaches deserialize through the class's
 * own JsonAdapter annotation. That method maps the body with GsonUtil, runs ten String fields
 * through decryptField with piKey, and wraps the result in a new instance. DESC, LOGO, TERM and
 * the nested Item stay exactly as received. The class is also Parcelable, with a CREATOR so
 * Android can rebuild instances from a Parcel.
 */
package com.melveren.models.response.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import app.crypto.CryptoHelper;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;

import java.lang.reflect.Type;

/**
 * Naming the class as its own adapter makes Gson call deserialize below for every FetchEppResponse
 * instead of mapping fields by reflection, so parsing this type with Gson goes through the
 * decryption step.
 */
@JsonAdapter(FetchEppResponse.class)
public class FetchEppResponse implements JsonDeserializer<FetchEppResponse>, Parcelable {

    /**
     * Holds the body after deserialize has replaced its encrypted values with decrypted ones; the
     * setter can swap it afterwards without any decryption.
     */
    @SerializedName("EPP_PlansResponseBody")
    @Expose
    private FetchEppResponse.EPPPlansResponseBody ePPPlansResponseBody;


    public FetchEppResponse(FetchEppResponse.EPPPlansResponseBody ePPPlansResponseBody) {
        this.ePPPlansResponseBody = ePPPlansResponseBody;
    }

    public FetchEppResponse.EPPPlansResponseBody getEPPPlansResponseBody() {
        return ePPPlansResponseBody;
    }

    public void setEPPPlansResponseBody(FetchEppResponse.EPPPlansResponseBody ePPPlansResponseBody) {
        this.ePPPlansResponseBody = ePPPlansResponseBody;
    }

    /**
     * Expects json to be an object with an EPP_PlansResponseBody object member and a string piKey
     * member. getAsJsonObject throws for a non-object, and a missing piKey makes get return null
     * so getAsString throws. Example: {EPP_PlansResponseBody:{ORG:x, TERM:t}, piKey:k} yields a
     * body whose ORG is decrypt(x, k) and whose TERM is still t.
     */
    @Override
    public FetchEppResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Get the "EPP_PlansResponseBody"
        JsonObject list = json.getAsJsonObject().getAsJsonObject("EPP_PlansResponseBody");
        // GsonUtil maps the raw body; the setters below then overwrite each listed field in place
        // on this same object.
        EPPPlansResponseBody eppPlansResponseBody = GsonUtil.parseJsonObject(list, FetchEppResponse.EPPPlansResponseBody.class);

        // The fields are decoded with the "piKey" sent alongside the body
        String key = json.getAsJsonObject().get("piKey").getAsString();

        // Each of these ten fields is read, decrypted with piKey and written back; no field
        // depends on another, so their order does not matter. Fields not in this list, such as
        // DESC, LOGO and TERM, reach callers as received, so a new encrypted field must be added
        // here as well.
        eppPlansResponseBody.setSVCRETURN(decryptField(eppPlansResponseBody.getSVCRETURN(), key));
        eppPlansResponseBody.setORG(decryptField(eppPlansResponseBody.getORG(), key));
        eppPlansResponseBody.setEPPCONVIND(decryptField(eppPlansResponseBody.getEPPCONVIND(), key));
        eppPlansResponseBody.setEPPPLAN(decryptField(eppPlansResponseBody.getEPPPLAN(), key));
        eppPlansResponseBody.setACCT(decryptField(eppPlansResponseBody.getACCT(), key));
        eppPlansResponseBody.setPRINAMT(decryptField(eppPlansResponseBody.getPRINAMT(), key));
        eppPlansResponseBody.setINTAMT(decryptField(eppPlansResponseBody.getINTAMT(), key));
        eppPlansResponseBody.setCONVFEE(decryptField(eppPlansResponseBody.getCONVFEE(), key));
        eppPlansResponseBody.setEMIAMT(decryptField(eppPlansResponseBody.getEMIAMT(), key));
        eppPlansResponseBody.setINTRATE(decryptField(eppPlansResponseBody.getINTRATE(), key));

        return new FetchEppResponse(eppPlansResponseBody);
    }

    /**
     * Passes null straight through, so a field absent from the JSON stays null instead of reaching
     * CryptoHelper.decrypt; any other value, including an empty string, is handed to decrypt.
     */
    private static String decryptField(String value, String key) {
        return value == null ? null : CryptoHelper.decrypt(value, key);
    }

    public FetchEppResponse(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android looks up this public static field by name to recreate instances, calling the Parcel
     * constructor for each one and newArray for arrays of the requested size.
     */
    public static final Creator<FetchEppResponse> CREATOR = new Creator<FetchEppResponse>() {
        @Override
        public FetchEppResponse createFromParcel(Parcel source) {
            return new FetchEppResponse(source);
        }

        @Override
        public FetchEppResponse[] newArray(int size) {
            return new FetchEppResponse[size];
        }
    };

    /**
     * Gson model for the RETURN_CODE_DATA object nested in Item; its single value is kept as a
     * string and is not decrypted by deserialize.
     */
    public class RETURNCODEDATA {

        @SerializedName("RC_NBR_OCCUR")
        @Expose
        private String rCNBROCCUR;

        public String getRCNBROCCUR() {
            return rCNBROCCUR;
        }

        public void setRCNBROCCUR(String rCNBROCCUR) {
            this.rCNBROCCUR = rCNBROCCUR;
        }

    }

    /**
     * Wrapper that Gson fills from the body's Item member; deserialize leaves it untouched.
     */
    public class Item {

        @SerializedName("RETURN_CODE_DATA")
        @Expose
        private RETURNCODEDATA rETURNCODEDATA;

        public RETURNCODEDATA getRETURNCODEDATA() {
            return rETURNCODEDATA;
        }

        public void setRETURNCODEDATA(RETURNCODEDATA rETURNCODEDATA) {
            this.rETURNCODEDATA = rETURNCODEDATA;
        }

    }

    /**
     * Field-for-field Gson model of EPP_PlansResponseBody. All values are strings, so amounts and
     * rates such as PRIN_AMT or INT_RATE are not parsed to numbers here. After deserialize, the
     * ten fields it lists hold decrypted text and the rest keep their raw values.
     */
    public class EPPPlansResponseBody {

        @SerializedName("SVC_RETURN")
        @Expose
        private String sVCRETURN;
        @SerializedName("ORG")
        @Expose
        private String oRG;
        @SerializedName("EPP_CONV_IND")
        @Expose
        private String ePPCONVIND;
        @SerializedName("EPP_PLAN")
        @Expose
        private String ePPPLAN;
        @SerializedName("ACCT")
        @Expose
        private String aCCT;
        @SerializedName("PRIN_AMT")
        @Expose
        private String pRINAMT;
        @SerializedName("INT_AMT")
        @Expose
        private String iNTAMT;
        @SerializedName("CONV_FEE")
        @Expose
        private String cONVFEE;
        @SerializedName("EMI_AMT")
        @Expose
        private String eMIAMT;
        @SerializedName("INT_RATE")
        @Expose
        private String iNTRATE;
        @SerializedName("DESC")
        @Expose
        private String dESC;
        @SerializedName("LOGO")
        @Expose
        private String lOGO;
        @SerializedName("TERM")
        @Expose
        private String tERM;
        @SerializedName("Item")
        @Expose
        private Item item;

        public String getSVCRETURN() {
            return sVCRETURN;
        }

        public void setSVCRETURN(String sVCRETURN) {
            this.sVCRETURN = sVCRETURN;
        }

        public String getORG() {
            return oRG;
        }

        public void setORG(String oRG) {
            this.oRG = oRG;
        }

        public String getEPPCONVIND() {
            return ePPCONVIND;
        }

        public void setEPPCONVIND(String ePPCONVIND) {
            this.ePPCONVIND = ePPCONVIND;
        }

        public String getEPPPLAN() {
            return ePPPLAN;
        }

        public void setEPPPLAN(String ePPPLAN) {
            this.ePPPLAN = ePPPLAN;
        }

        public String getACCT() {
            return aCCT;
        }

        public void setACCT(String aCCT) {
            this.aCCT = aCCT;
        }

        public String getPRINAMT() {
            return pRINAMT;
        }

        public void setPRINAMT(String pRINAMT) {
            this.pRINAMT = pRINAMT;
        }

        public String getINTAMT() {
            return iNTAMT;
        }

        public void setINTAMT(String iNTAMT) {
            this.iNTAMT = iNTAMT;
        }

        public String getCONVFEE() {
            return cONVFEE;
        }

        public void setCONVFEE(String cONVFEE) {
            this.cONVFEE = cONVFEE;
        }

        public String getEMIAMT() {
            return eMIAMT;
        }

        public void setEMIAMT(String eMIAMT) {
            this.eMIAMT = eMIAMT;
        }

        public String getINTRATE() {
            return iNTRATE;
        }

        public void setINTRATE(String iNTRATE) {
            this.iNTRATE = iNTRATE;
        }

        public String getDESC() {
            return dESC;
        }

        public void setDESC(String dESC) {
            this.dESC = dESC;
        }

        public String getLOGO() {
            return lOGO;
        }

        public void setLOGO(String lOGO) {
            this.lOGO = lOGO;
        }

        public String getTERM() {
            return tERM;
        }

        public void setTERM(String tERM) {
            this.tERM = tERM;
        }

        public Item getItem() {
            return item;
        }

        public void setItem(Item item) {
            this.item = item;
        }

    }
}
