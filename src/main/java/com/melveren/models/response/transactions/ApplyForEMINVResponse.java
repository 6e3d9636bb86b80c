/*
 * Parses the apply-EMI response and decrypts most fields of each result's VMX_MSGOUT before
 * callers see the object. Gson hands the whole object to deserialize through the class-level
 * adapter annotation. deserialize parses the applyEMIResponse subtree with a plain Gson into the
 * nested holder classes and walks the Result list. It rewrites VMX_MSGOUT strings in place through
 * CryptoHelper, using the AppConfig key. The rewritten ApplyEMIResponse is then set on a fresh
 * instance and returned. The inner classes mirror the JSON nesting from applyEMIResponse to
 * Result, ResultBody, applyForEMI_NVResponseBody and finally VMX_MSGOUT.
 */
package com.melveren.models.response.transactions;

import app.crypto.CryptoHelper;
import config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

@JsonAdapter(ApplyForEMINVResponse.class)
public class ApplyForEMINVResponse implements JsonDeserializer<ApplyForEMINVResponse> {
    /**
     * Set by deserialize or the setter; it stays null when the JSON has no applyEMIResponse.
     */
    @SerializedName("applyEMIResponse")
    private ApplyEMIResponse applyEMIResponse;

    public ApplyEMIResponse getApplyEMIResponse() {
        return applyEMIResponse;
    }

    public void setApplyEMIResponse(ApplyEMIResponse applyEMIResponse) {
        this.applyEMIResponse = applyEMIResponse;
    }

    /**
     * Called with the whole response; json must be an object, since getAsJsonObject throws for any
     * other element type.
     */
    @Override
    public ApplyForEMINVResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // The key is read once and reused for every decrypt call across all results.
        String primeKey = AppConfig.getInstance().key;

        ApplyForEMINVResponse applyForEMINVResponse = new ApplyForEMINVResponse();


        // get returns null when applyEMIResponse is absent; Gson.fromJson then yields null, and
        // the checks below leave the returned object's field null.
        JsonElement applyEMIResponse = jsonObject.get("applyEMIResponse");
        // A plain Gson instance parses the subtree; ApplyEMIResponse and its nested classes carry
        // no adapter annotations, so fields map purely by their SerializedName keys.
        Gson gson = new Gson();

        ApplyEMIResponse applyEMIResponse1 = gson.fromJson(applyEMIResponse, ApplyEMIResponse.class);

        // Each level is checked before walking: a missing response or Result list skips all
        // decryption, and the unmodified object is stored.
        if (applyEMIResponse1 != null) {
            if (applyEMIResponse1.getResult() != null) {
                // Results are changed in place, so the list stored below holds the decrypted
                // values.
                for (ApplyForEMINVResponse.Result result : applyEMIResponse1.getResult()) {
                    // A result without ResultBody is skipped; for example, with two results where
                    // only the first has a body, only the first one's fields are decrypted.
                    if (result.getResultBody() != null) {
                        // Each field is replaced by its decrypted form only when present; null
                        // fields stay null, and LOGO, EPP_CONV_IND and DESC are never touched.
                        if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getsVCRETURN() != null) {
                        String scvReturnData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getsVCRETURN();
                            result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().setsVCRETURN(CryptoHelper.decrypt(scvReturnData, primeKey));
                        }
                        // RC_NBR_OCCUR sits one level deeper, so RETURN_CODE_DATA itself must be
                        // present before its value is read.
                        if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getrETURNCODEDATA() != null && result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getrETURNCODEDATA().getrCNBROCCUR() != null) {
                            String rcNbrOccur=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getrETURNCODEDATA().getrCNBROCCUR();
                            result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getrETURNCODEDATA().setrCNBROCCUR(CryptoHelper.decrypt(rcNbrOccur, primeKey));
                        }
                        // ORG uses the same null check and keyed decrypt as SVC_RETURN.
                        if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getoRG() != null) {
                            String orgData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getoRG();
                            result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().setoRG(CryptoHelper.decrypt(orgData, primeKey));
                        }
                            if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getaCCT() != null) {
                                String accData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getaCCT();
                                result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().setaCCT(CryptoHelper.encrypt(accData));

                        }
                        // TERM, PRIN_AMT, INT_AMT, CONV_FEE, EMI_AMT, EPP_PLAN and INT_RATE below
                        // all follow the same pattern: read, decrypt with the shared key, then
                        // write back.
                        if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().gettERM() != null) {
                            String tenureData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().gettERM();
                            result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().settERM(CryptoHelper.decrypt(tenureData, primeKey));
                        }
                            if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getpRINAMT() != null) {
                                String prData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getpRINAMT();
                            result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().setpRINAMT(CryptoHelper.decrypt(prData, primeKey));
                        }
                        if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getiNTAMT() != null) {
                            String intData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getiNTAMT();
                            result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().setiNTAMT(CryptoHelper.decrypt(intData, primeKey));
                        }
                            if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getcONVFEE() != null) {
                                String convData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getcONVFEE();
                                result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().setcONVFEE(CryptoHelper.decrypt(convData, primeKey));
                            }
                                if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().geteMIAMT() != null) {
                                String emiData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().geteMIAMT();
                                result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().seteMIAMT(CryptoHelper.decrypt(emiData, primeKey));
                                }
                                if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getePPPLAN() != null) {
                                    String pppData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getePPPLAN();
                                    result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().setePPPLAN( CryptoHelper.decrypt(pppData, primeKey));
                                }
                                    if (result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getiNTRATE() != null) {
                                    String rateData=result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().getiNTRATE();
                                        result.getResultBody().getApplyForEMINVResponseBody().getvMXMSGOUT().setiNTRATE( CryptoHelper.decrypt(rateData, primeKey));
                                    }
                    }
                }
            }
        }


        // Stores the parsed and decrypted response on the new instance, or null if nothing was
        // parsed.
        applyForEMINVResponse.setApplyEMIResponse(applyEMIResponse1);


        // A new instance is returned instead of the receiver, whose own field deserialize leaves
        // untouched.
        return applyForEMINVResponse;
    }

    /**
     * Wrapper for the Result array; the list is null when the key is absent, which deserialize
     * checks before iterating.
     */
    public class ApplyEMIResponse {

        @SerializedName("Result")
        private List<Result> result = null;

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

    }


    public class EPPCONVIND {


    }



    /**
     * One entry of the Result array: Index and ResultStatus are kept as received, while ResultBody
     * carries the decrypted payload.
     */
    public class Result {

        @SerializedName("Index")
        private String index;
        @SerializedName("ResultStatus")
        private ResultStatus resultStatus;
        @SerializedName("ResultBody")
        private ResultBody resultBody;

        public String getIndex() {
            return index;
        }

        public ResultBody getResultBody() {
            return resultBody;
        }

        public ResultStatus getResultStatus() {
            return resultStatus;
        }


        public void setIndex(String index) {
            this.index = index;
        }

        public void setResultBody(ResultBody resultBody) {
            this.resultBody = resultBody;
        }

        public void setResultStatus(ResultStatus resultStatus) {
            this.resultStatus = resultStatus;
        }
    }

    /**
     * Holder for RETURN_CODE_DATA; deserialize decrypts its RC_NBR_OCCUR string when that value is
     * present.
     */
    public class RETURNCODEDATA {
        @SerializedName("RC_NBR_OCCUR")
        private String rCNBROCCUR;

        public String getrCNBROCCUR() {
            return rCNBROCCUR;
        }

        public void setrCNBROCCUR(String rCNBROCCUR) {
            this.rCNBROCCUR = rCNBROCCUR;
        }
    }

    /**
     * Intermediate level between a result and its applyForEMI_NVResponseBody; a null here makes
     * deserialize skip the whole result.
     */
    public class ResultBody {

        /**
         * The JSON key contains an underscore that the Java field name drops, so the
         * SerializedName value is what must match the incoming JSON.
         */
        @SerializedName("applyForEMI_NVResponseBody")
        private ApplyForEMINVResponseBody applyForEMINVResponseBody;


        public ApplyForEMINVResponseBody getApplyForEMINVResponseBody() {
            return applyForEMINVResponseBody;
        }

        public void setApplyForEMINVResponseBody(ApplyForEMINVResponseBody applyForEMINVResponseBody) {
            this.applyForEMINVResponseBody = applyForEMINVResponseBody;
        }

    }

    /**
     * Status fields of a result, all kept as raw strings and never decrypted.
     */
    public class ResultStatus {

        @SerializedName("DisplayText")
        private String displayText;
        @SerializedName("ErrorCode")
        private String errorCode;
        @SerializedName("ErrorMessage")
        private String errorMessage;
        @SerializedName("StatusCode")
        private String statusCode;

        public String getDisplayText() {
            return displayText;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }
    }


    /**
     * Innermost record of the response. Every field except LOGO, EPP_CONV_IND and DESC is
     * rewritten by deserialize, so callers read the processed values. The getters and setters
     * below are plain field access, used for that rewrite.
     */
    public class VMXMSGOUT {
        @SerializedName("SVC_RETURN")
        private String sVCRETURN;
        @SerializedName("RETURN_CODE_DATA")
        private RETURNCODEDATA rETURNCODEDATA;
        @SerializedName("ORG")
        private String oRG;
        @SerializedName("ACCT")
        private String aCCT;
        @SerializedName("LOGO")
        private String lOGO;
        @SerializedName("TERM")
        private String tERM;
        @SerializedName("PRIN_AMT")
        private String pRINAMT;
        @SerializedName("INT_AMT")
        private String iNTAMT;
        /**
         * EPP_CONV_IND is read as a plain String and passed through untouched.
         */
        @SerializedName("EPP_CONV_IND")
        private String ePPCONVIND;
        @SerializedName("CONV_FEE")
        private String cONVFEE;
        @SerializedName("EMI_AMT")
        private String eMIAMT;
        @SerializedName("INT_RATE")
        private String iNTRATE;
        @SerializedName("EPP_PLAN")
        private String ePPPLAN;
        @SerializedName("DESC")
        private String dESC;

        public String getaCCT() {
            return aCCT;
        }

        public String getcONVFEE() {
            return cONVFEE;
        }

        public String getdESC() {
            return dESC;
        }

        public String geteMIAMT() {
            return eMIAMT;
        }

        public String getePPCONVIND() {
            return ePPCONVIND;
        }

        public String getePPPLAN() {
            return ePPPLAN;
        }

        public String getiNTAMT() {
            return iNTAMT;
        }

        public String getiNTRATE() {
            return iNTRATE;
        }

        public String getlOGO() {
            return lOGO;
        }

        public String getoRG() {
            return oRG;
        }

        public String getpRINAMT() {
            return pRINAMT;
        }

        public RETURNCODEDATA getrETURNCODEDATA() {
            return rETURNCODEDATA;
        }

        public String getsVCRETURN() {
            return sVCRETURN;
        }

        public String gettERM() {
            return tERM;
        }

        public void setaCCT(String aCCT) {
            this.aCCT = aCCT;
        }

        public void setcONVFEE(String cONVFEE) {
            this.cONVFEE = cONVFEE;
        }

        public void setdESC(String dESC) {
            this.dESC = dESC;
        }

        public void seteMIAMT(String eMIAMT) {
            this.eMIAMT = eMIAMT;
        }

        public void setePPCONVIND(String ePPCONVIND) {
            this.ePPCONVIND = ePPCONVIND;
        }

        public void setePPPLAN(String ePPPLAN) {
            this.ePPPLAN = ePPPLAN;
        }

        public void setiNTAMT(String iNTAMT) {
            this.iNTAMT = iNTAMT;
        }

        public void setiNTRATE(String iNTRATE) {
            this.iNTRATE = iNTRATE;
        }

        public void setlOGO(String lOGO) {
            this.lOGO = lOGO;
        }

        public void setoRG(String oRG) {
            this.oRG = oRG;
        }

        public void setpRINAMT(String pRINAMT) {
            this.pRINAMT = pRINAMT;
        }

        public void setrETURNCODEDATA(RETURNCODEDATA rETURNCODEDATA) {
            this.rETURNCODEDATA = rETURNCODEDATA;
        }

        public void setsVCRETURN(String sVCRETURN) {
            this.sVCRETURN = sVCRETURN;
        }

        public void settERM(String tERM) {
            this.tERM = tERM;
        }
    }

    /**
     * Single-field wrapper around VMX_MSGOUT; deserialize expects both this object and its
     * VMX_MSGOUT to be present whenever a ResultBody is.
     */
    public class ApplyForEMINVResponseBody {
        @SerializedName("VMX_MSGOUT")
        private VMXMSGOUT vMXMSGOUT;

        public VMXMSGOUT getvMXMSGOUT() {
            return vMXMSGOUT;
        }

        public void setvMXMSGOUT(VMXMSGOUT vMXMSGOUT) {
            this.vMXMSGOUT = vMXMSGOUT;
        }


    }


}
