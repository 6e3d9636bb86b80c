/*
 * Maps the reply to a successful EMI application onto plain Gson objects, with no custom
 * deserializer. applyForEMIResponseBody holds VMX_MSGOUT, which carries the EMI plan figures along
 * with SVC_RETURN and a nested RETURN_CODE_DATA block. Every value, amounts and rates included, is
 * kept as the raw string from the JSON, so callers parse numbers themselves. Keys absent from the
 * JSON leave their fields null.
 */
package com.melveren.models.response.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyForEmiSuccessResponse {


    @SerializedName("applyForEMIResponseBody")
    @Expose
    private ApplyForEMIResponseBody applyForEMIResponseBody;

    public ApplyForEMIResponseBody getApplyForEMIResponseBody() {
        return applyForEMIResponseBody;
    }

    public void setApplyForEMIResponseBody(ApplyForEMIResponseBody applyForEMIResponseBody) {
        this.applyForEMIResponseBody = applyForEMIResponseBody;
    }

    /**
     * Sole wrapper around VMX_MSGOUT; a reply without that key yields a body whose getVMXMSGOUT()
     * returns null.
     */
    public class ApplyForEMIResponseBody {

        @SerializedName("VMX_MSGOUT")
        @Expose
        private VMXMSGOUT vMXMSGOUT;

        public VMXMSGOUT getVMXMSGOUT() {
            return vMXMSGOUT;
        }

        public void setVMXMSGOUT(VMXMSGOUT vMXMSGOUT) {
            this.vMXMSGOUT = vMXMSGOUT;
        }

    }

    /**
     * Holds only RC_NBR_OCCUR, kept as text; nothing here converts it to a number.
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
     * EMI_AMT, PRIN_AMT, INT_RATE, INT_AMT, CONV_FEE and TERM are all strings. A value such as
     * "12" for TERM must be parsed by the caller before any arithmetic, and a malformed value
     * passes through here unchecked.
     */
    public class VMXMSGOUT {
        @SerializedName("ORG")
        @Expose
        private String oRG;
        @SerializedName("ACCT")
        @Expose
        private String aCCT;
        @SerializedName("LOGO")
        @Expose
        private String lOGO;
        /**
         * Amounts are taken exactly as sent; no rounding, scale or currency handling is applied in
         * this class.
         */
        @SerializedName("EMI_AMT")
        @Expose
        private String eMIAMT;
        @SerializedName("PRIN_AMT")
        @Expose
        private String pRINAMT;
        @SerializedName("INT_RATE")
        @Expose
        private String iNTRATE;
        @SerializedName("INT_AMT")
        @Expose
        private String iNTAMT;
        @SerializedName("CONV_FEE")
        @Expose
        private String cONVFEE;
        @SerializedName("EPP_CONV_IND")
        @Expose
        private String ePPCONVIND;
        @SerializedName("EPP_PLAN")
        @Expose
        private String ePPPLAN;
        @SerializedName("DESC")
        @Expose
        private String dESC;
        @SerializedName("TERM")
        @Expose
        private String tERM;

        public String getORG() {
            return oRG;
        }

        public void setORG(String oRG) {
            this.oRG = oRG;
        }

        public String getACCT() {
            return aCCT;
        }

        public void setACCT(String aCCT) {
            this.aCCT = aCCT;
        }

        public String getLOGO() {
            return lOGO;
        }

        public void setLOGO(String lOGO) {
            this.lOGO = lOGO;
        }

        public String getEMIAMT() {
            return eMIAMT;
        }

        public void setEMIAMT(String eMIAMT) {
            this.eMIAMT = eMIAMT;
        }

        public String getPRINAMT() {
            return pRINAMT;
        }

        public void setPRINAMT(String pRINAMT) {
            this.pRINAMT = pRINAMT;
        }

        public String getINTRATE() {
            return iNTRATE;
        }

        public void setINTRATE(String iNTRATE) {
            this.iNTRATE = iNTRATE;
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

        public String getDESC() {
            return dESC;
        }

        public void setDESC(String dESC) {
            this.dESC = dESC;
        }


        public String getTERM() {
            return tERM;
        }

        public void setTERM(String tERM) {
            this.tERM = tERM;
        }

        /**
         * Declared after the accessors but mapped the same way, since Gson matches fields by
         * annotation, not by their position in the class.
         */
        @SerializedName("SVC_RETURN")
        @Expose
        private String sVCRETURN;
        @SerializedName("RETURN_CODE_DATA")
        @Expose
        private RETURNCODEDATA rETURNCODEDATA;

        public String getSVCRETURN() {
            return sVCRETURN;
        }

        public RETURNCODEDATA getRETURNCODEDATA() {
            return rETURNCODEDATA;
        }

        public void setSVCRETURN(String sVCRETURN) {
            this.sVCRETURN = sVCRETURN;
        }

        /**
         * Replaces the whole nested block; passing null clears it.
         */
        public void setRETURNCODEDATA(RETURNCODEDATA rETURNCODEDATA) {
            this.rETURNCODEDATA = rETURNCODEDATA;
        }
    }


}
