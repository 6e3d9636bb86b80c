/*
 * Turns a mini-statement JSON payload into Java objects and decrypts most of its monetary values
 * while parsing. Because of the class-level adapter annotation, Gson hands each parse of this type
 * to deserialize. That method reads a piKey string from the root object and maps the nested body
 * with a plain Gson. It then walks every row, overwriting selected encrypted strings with what
 * CryptoHelper.decrypt returns for that key. The body holds a list of rows plus a total-records
 * string; dates, flags, counts, block codes and USER_AMOUNT_14 are passed through as received.
 */
package com.melveren.models.response.transactions;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.crypto.CryptoHelper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Pointing the adapter at this same class makes Gson create an instance of it and call its
 * deserialize for every MiniStatementResponse it meets, instead of mapping fields by reflection.
 */
@JsonAdapter(MiniStatementResponse.class)
public class MiniStatementResponse implements JsonDeserializer<MiniStatementResponse> {

    /**
     * Stays null when the payload has no MiniStatementResponseBody member, so callers need to
     * check it before reading rows.
     */
    @Expose
    @SerializedName("MiniStatementResponseBody")
    private MiniStatementResponseBody miniStatementResponseBody;


    public MiniStatementResponseBody getMiniStatementResponseBody() { return miniStatementResponseBody; }

    public void setMiniStatementResponseBody(MiniStatementResponseBody miniStatementResponseBody) { this.miniStatementResponseBody = miniStatementResponseBody; }

    /**
     * deserialize starts from this constructor to build an empty response and fills the body only
     * when one was parsed.
     */
    public MiniStatementResponse(){

    }

    /**
     * Wraps a body as given; no decryption happens here, so values stay exactly as they are in the
     * rows passed in.
     */
    public MiniStatementResponse(MiniStatementResponseBody miniStatementResponseBody) {
        this.miniStatementResponseBody = miniStatementResponseBody;
    }

    /**
     * Holds the list of statement rows and a record count; deserialize decrypts values inside the
     * rows but leaves TotalRecords untouched.
     */
    public class MiniStatementResponseBody {

        /**
         * Null when the payload omits Result and empty when it sends an empty array; deserialize
         * skips the decryption loop in both cases.
         */
        @SerializedName("Result")
        @Expose
        private List<Result> result;

        public List<Result> getResult() {
            return result;
        }

        /**
         * Kept as the raw string from the payload, so any numeric use needs parsing by the caller;
         * the capitalised Java name does not matter to Gson because SerializedName fixes the JSON
         * key.
         */
        @SerializedName("TotalRecords")
        @Expose
        private String TotalRecords;

        public String getTotalRecords() {
            return TotalRecords;
        }

        public void setTotalRecords(String totalRecords) {
            this.TotalRecords = totalRecords;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        /**
         * Sets only the row list; TotalRecords stays null unless set afterward.
         */
        public MiniStatementResponseBody(List<Result> result){
            this.result = result;
        }


    }

    /**
     * One statement row, with every value held as a string. After deserialize, the account number
     * and the balance, due, debit, credit, fee, loan and user amount fields it lists hold
     * decrypted text. The rest keep what the payload sent.
     */
    public class Result {

        @SerializedName("ACCOUNT_NUMBER")
        @Expose
        private String aCCOUNTNUMBER;

        @SerializedName("CURRENT_BALANCE")
        @Expose
        private String cURRENTBALANCE;

        @SerializedName("CYCLE_TO_DATE_BILL_USERFEE_1")
        @Expose
        private String cYCLETODATEBILLUSERFEE1;

        /**
         * The dates, this flag and the two count fields below are never passed to decrypt, so they
         * reach callers as received.
         */
        @SerializedName("DD_PAYMENT_FLAG")
        @Expose
        private String dDPAYMENTFLAG;

        @SerializedName("EQUAL_PAY_PLAN_PRIN_BAL")
        @Expose
        private String eQUALPAYPLANPRINBAL;

        @SerializedName("LAST_STATEMENT_DATE")
        @Expose
        private String lASTSTATEMENTDATE;

        @SerializedName("LOAN_OVER_CR_LINE_PRIN_BAL")
        @Expose
        private String lOANOVERCRLINEPRINBAL;

        @SerializedName("LOAN_OVER_CR_LINE_TOTAL_BAL")
        @Expose
        private String lOANOVERCRLINETOTALBAL;

        @SerializedName("LOAN_WITHIN_CR_LINE_PRIN_BAL")
        @Expose
        private String lOANWITHINCRLINEPRINBAL;

        @SerializedName("LOAN_WITHIN_CR_LINE_TOTAL_BAL")
        @Expose
        private String lOANWITHINCRLINETOTALBAL;

        @SerializedName("MINIMUM_PAYMENT_DUE")
        @Expose
        private String mINIMUMPAYMENTDUE;

        @SerializedName("PAST_DUE_AMOUNT")
        @Expose
        private String pASTDUEAMOUNT;

        @SerializedName("PAYMENT_DATE")
        @Expose
        private String pAYMENTDATE;

        @SerializedName("QUAL_GRACE_BAL")
        @Expose
        private String qUALGRACEBAL;

        @SerializedName("STATEMENT_DATE")
        @Expose
        private String sTATEMENTDATE;

        @SerializedName("TOTAL_BEGINNING_BALANCE")
        @Expose
        private String tOTALBEGINNINGBALANCE;

        @SerializedName("TOTAL_CR_AMOUNT")
        @Expose
        private String tOTALCRAMOUNT;

        @SerializedName("TOTAL_DEBIT_AMOUNT")
        @Expose
        private String tOTALDEBITAMOUNT;

        @SerializedName("TOTAL_DUE_AMOUNT")
        @Expose
        private String tOTALDUEAMOUNT;

        @SerializedName("TOTAL_NUMBER_OF_CRS")
        @Expose
        private String tOTALNUMBEROFCRS;

        @SerializedName("TOTAL_NUMBER_OF_DEBITS")
        @Expose
        private String tOTALNUMBEROFDEBITS;

        @SerializedName("USER_AMOUNT_10")
        @Expose
        private String uSERAMOUNT10;

        @SerializedName("USER_AMOUNT_13")
        @Expose
        private String uSERAMOUNT13;

        @SerializedName("USER_AMOUNT_3")
        @Expose
        private String uSERAMOUNT3;

        /**
         * Both block codes skip decryption in deserialize and keep their payload values.
         */
        @SerializedName("BLOCK_CODE_1")
        @Expose
        private String bLOCKCODE1;

        @SerializedName("BLOCK_CODE_2")
        @Expose
        private String bLOCKCODE2;

        /**
         * Not decrypted in deserialize; its accessors are spelled getuSERAMOUNT14 and
         * setuSERAMOUNT14 with a lowercase u, unlike the other accessors.
         */
        @SerializedName("USER_AMOUNT_14")
        @Expose
        private String uSERAMOUNT14;

        /**
         * Each getter returns whatever the field currently holds, which for the decrypted fields
         * is ciphertext until deserialize has replaced it.
         */
        public String getACCOUNTNUMBER() {
            return aCCOUNTNUMBER;
        }

        public String getBLOCKCODE1() {
            return bLOCKCODE1;
        }

        public String getBLOCKCODE2() {
            return bLOCKCODE2;
        }

        public String getCURRENTBALANCE() {
            return cURRENTBALANCE;
        }

        public String getCYCLETODATEBILLUSERFEE1() {
            return cYCLETODATEBILLUSERFEE1;
        }

        public String getDDPAYMENTFLAG() {
            return dDPAYMENTFLAG;
        }

        public String getEQUALPAYPLANPRINBAL() {
            return eQUALPAYPLANPRINBAL;
        }

        public String getLASTSTATEMENTDATE() {
            return lASTSTATEMENTDATE;
        }

        public String getLOANOVERCRLINEPRINBAL() {
            return lOANOVERCRLINEPRINBAL;
        }

        public String getLOANOVERCRLINETOTALBAL() {
            return lOANOVERCRLINETOTALBAL;
        }

        public String getLOANWITHINCRLINEPRINBAL() {
            return lOANWITHINCRLINEPRINBAL;
        }

        public String getLOANWITHINCRLINETOTALBAL() {
            return lOANWITHINCRLINETOTALBAL;
        }

        public String getMINIMUMPAYMENTDUE() {
            return mINIMUMPAYMENTDUE;
        }

        public String getPASTDUEAMOUNT() {
            return pASTDUEAMOUNT;
        }

        public String getPAYMENTDATE() {
            return pAYMENTDATE;
        }

        public String getQUALGRACEBAL() {
            return qUALGRACEBAL;
        }

        public String getSTATEMENTDATE() {
            return sTATEMENTDATE;
        }

        public String getTOTALBEGINNINGBALANCE() {
            return tOTALBEGINNINGBALANCE;
        }

        public String getTOTALCRAMOUNT() {
            return tOTALCRAMOUNT;
        }

        public String getTOTALDEBITAMOUNT() {
            return tOTALDEBITAMOUNT;
        }

        public String getTOTALDUEAMOUNT() {
            return tOTALDUEAMOUNT;
        }

        public String getTOTALNUMBEROFCRS() {
            return tOTALNUMBEROFCRS;
        }

        public String getTOTALNUMBEROFDEBITS() {
            return tOTALNUMBEROFDEBITS;
        }

        public String getUSERAMOUNT10() {
            return uSERAMOUNT10;
        }

        public String getUSERAMOUNT13() {
            return uSERAMOUNT13;
        }

        public String getUSERAMOUNT3() {
            return uSERAMOUNT3;
        }

        public String getuSERAMOUNT14() {
            return uSERAMOUNT14;
        }

        /**
         * deserialize calls these setters to swap each ciphertext for its decrypted text on the
         * same Result object.
         */
        public void setACCOUNTNUMBER(String aCCOUNTNUMBER) {
            this.aCCOUNTNUMBER = aCCOUNTNUMBER;
        }

        public void setBLOCKCODE1(String bLOCKCODE1) {
            this.bLOCKCODE1 = bLOCKCODE1;
        }

        public void setBLOCKCODE2(String bLOCKCODE2) {
            this.bLOCKCODE2 = bLOCKCODE2;
        }

        public void setCURRENTBALANCE(String cURRENTBALANCE) {
            this.cURRENTBALANCE = cURRENTBALANCE;
        }

        public void setCYCLETODATEBILLUSERFEE1(String cYCLETODATEBILLUSERFEE1) {
            this.cYCLETODATEBILLUSERFEE1 = cYCLETODATEBILLUSERFEE1;
        }

        public void setDDPAYMENTFLAG(String dDPAYMENTFLAG) {
            this.dDPAYMENTFLAG = dDPAYMENTFLAG;
        }

        public void setEQUALPAYPLANPRINBAL(String eQUALPAYPLANPRINBAL) {
            this.eQUALPAYPLANPRINBAL = eQUALPAYPLANPRINBAL;
        }

        public void setLASTSTATEMENTDATE(String lASTSTATEMENTDATE) {
            this.lASTSTATEMENTDATE = lASTSTATEMENTDATE;
        }

        public void setLOANOVERCRLINEPRINBAL(String lOANOVERCRLINEPRINBAL) {
            this.lOANOVERCRLINEPRINBAL = lOANOVERCRLINEPRINBAL;
        }

        public void setLOANOVERCRLINETOTALBAL(String lOANOVERCRLINETOTALBAL) {
            this.lOANOVERCRLINETOTALBAL = lOANOVERCRLINETOTALBAL;
        }

        public void setLOANWITHINCRLINEPRINBAL(String lOANWITHINCRLINEPRINBAL) {
            this.lOANWITHINCRLINEPRINBAL = lOANWITHINCRLINEPRINBAL;
        }

        public void setLOANWITHINCRLINETOTALBAL(String lOANWITHINCRLINETOTALBAL) {
            this.lOANWITHINCRLINETOTALBAL = lOANWITHINCRLINETOTALBAL;
        }

        public void setMINIMUMPAYMENTDUE(String mINIMUMPAYMENTDUE) {
            this.mINIMUMPAYMENTDUE = mINIMUMPAYMENTDUE;
        }

        public void setPASTDUEAMOUNT(String pASTDUEAMOUNT) {
            this.pASTDUEAMOUNT = pASTDUEAMOUNT;
        }

        public void setPAYMENTDATE(String pAYMENTDATE) {
            this.pAYMENTDATE = pAYMENTDATE;
        }

        public void setQUALGRACEBAL(String qUALGRACEBAL) {
            this.qUALGRACEBAL = qUALGRACEBAL;
        }

        public void setSTATEMENTDATE(String sTATEMENTDATE) {
            this.sTATEMENTDATE = sTATEMENTDATE;
        }

        public void setTOTALBEGINNINGBALANCE(String tOTALBEGINNINGBALANCE) {
            this.tOTALBEGINNINGBALANCE = tOTALBEGINNINGBALANCE;
        }

        public void setTOTALCRAMOUNT(String tOTALCRAMOUNT) {
            this.tOTALCRAMOUNT = tOTALCRAMOUNT;
        }

        public void setTOTALDEBITAMOUNT(String tOTALDEBITAMOUNT) {
            this.tOTALDEBITAMOUNT = tOTALDEBITAMOUNT;
        }

        public void setTOTALDUEAMOUNT(String tOTALDUEAMOUNT) {
            this.tOTALDUEAMOUNT = tOTALDUEAMOUNT;
        }

        public void setTOTALNUMBEROFCRS(String tOTALNUMBEROFCRS) {
            this.tOTALNUMBEROFCRS = tOTALNUMBEROFCRS;
        }

        public void setTOTALNUMBEROFDEBITS(String tOTALNUMBEROFDEBITS) {
            this.tOTALNUMBEROFDEBITS = tOTALNUMBEROFDEBITS;
        }

        public void setUSERAMOUNT10(String uSERAMOUNT10) {
            this.uSERAMOUNT10 = uSERAMOUNT10;
        }

        public void setUSERAMOUNT13(String uSERAMOUNT13) {
            this.uSERAMOUNT13 = uSERAMOUNT13;
        }

        public void setUSERAMOUNT3(String uSERAMOUNT3) {
            this.uSERAMOUNT3 = uSERAMOUNT3;
        }

        public void setuSERAMOUNT14(String uSERAMOUNT14) {
            this.uSERAMOUNT14 = uSERAMOUNT14;
        }


    }

    /**
     * Parses the root object in four steps: read piKey, map the body, decrypt selected row values
     * in place, then attach the body to a fresh response. For example, a root holding piKey and a
     * MiniStatementResponseBody with one Result row yields a single Result. Its account number and
     * amounts have each been run through CryptoHelper.decrypt with that key.
     */
    @Override
    public MiniStatementResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject mobileResponse = json.getAsJsonObject();
        // The root needs a piKey member: if it is absent, get returns null and the call fails with
        // a NullPointerException before any body is read. The same key decrypts every field of
        // every row.
        String piKey = json.getAsJsonObject().get("piKey").getAsString();
        MiniStatementResponse miniStatementResponse = new MiniStatementResponse();
        // A plain Gson maps the body by reflection and ignores the Expose annotations, because it
        // was not built with excludeFieldsWithoutExposeAnnotation. The body type has no adapter of
        // its own, so this call does not come back into deserialize.
        Gson gson = new Gson();
        // If the body member is missing, get returns null and fromJson returns null, which the
        // check below turns into a response without a body.
        MiniStatementResponseBody miniStatementResponseBody = gson.fromJson(mobileResponse.get("MiniStatementResponseBody"), MiniStatementResponseBody.class);

        // A null body leaves the returned response empty rather than failing.
        if(miniStatementResponseBody != null) {
            // Decryption runs only for a non-null, non-empty list; an empty list is still attached
            // below.
            if (miniStatementResponseBody.getResult() != null && miniStatementResponseBody.getResult().size() != 0) {
                List<Result> results = miniStatementResponseBody.getResult();
                // Rows are changed in place, so the list inside the body holds decrypted values
                // once the loop ends. Each field is decrypted on its own, so the order of these
                // calls does not matter.
                for (Result result : results) {
                // Whatever decrypt returns is stored back as the field's new value.
                result.setACCOUNTNUMBER(CryptoHelper.decrypt(result.getACCOUNTNUMBER(), piKey));
                result.setCURRENTBALANCE(CryptoHelper.decrypt(result.getCURRENTBALANCE(), piKey));
                result.setMINIMUMPAYMENTDUE(CryptoHelper.decrypt(result.getMINIMUMPAYMENTDUE(), piKey));
                result.setPASTDUEAMOUNT(CryptoHelper.decrypt(result.getPASTDUEAMOUNT(), piKey));
                result.setTOTALDUEAMOUNT(CryptoHelper.decrypt(result.getTOTALDUEAMOUNT(), piKey));
                result.setTOTALBEGINNINGBALANCE(CryptoHelper.decrypt(result.getTOTALBEGINNINGBALANCE(), piKey));
                result.setTOTALDEBITAMOUNT(CryptoHelper.decrypt(result.getTOTALDEBITAMOUNT(), piKey));
                result.setTOTALCRAMOUNT(CryptoHelper.decrypt(result.getTOTALCRAMOUNT(), piKey));
                result.setCYCLETODATEBILLUSERFEE1(CryptoHelper.decrypt(result.getCYCLETODATEBILLUSERFEE1(), piKey));
                result.setUSERAMOUNT3(CryptoHelper.decrypt(result.getUSERAMOUNT3(), piKey));
                result.setEQUALPAYPLANPRINBAL(CryptoHelper.decrypt(result.getEQUALPAYPLANPRINBAL(), piKey));

                // Principal balances within and over the credit line, followed below by the
                // matching total balances, each decrypted with the same key.
                result.setLOANWITHINCRLINEPRINBAL(CryptoHelper.decrypt(result.getLOANWITHINCRLINEPRINBAL(), piKey));
                result.setLOANOVERCRLINEPRINBAL(CryptoHelper.decrypt(result.getLOANOVERCRLINEPRINBAL(), piKey));

                result.setLOANWITHINCRLINETOTALBAL(CryptoHelper.decrypt(result.getLOANWITHINCRLINETOTALBAL(), piKey));
                result.setLOANOVERCRLINETOTALBAL(CryptoHelper.decrypt(result.getLOANOVERCRLINETOTALBAL(), piKey));

                result.setQUALGRACEBAL(CryptoHelper.decrypt(result.getQUALGRACEBAL(), piKey));
                result.setUSERAMOUNT10(CryptoHelper.decrypt(result.getUSERAMOUNT10(), piKey));
                result.setUSERAMOUNT13(CryptoHelper.decrypt(result.getUSERAMOUNT13(), piKey));
                }
            }
            // The body is attached whether or not any row was decrypted, so a response with an
            // empty Result list still has a body.
            miniStatementResponse.setMiniStatementResponseBody(miniStatementResponseBody);
        }


        // Never null: at worst this is a response whose body is null.
        return miniStatementResponse;
    }
}
