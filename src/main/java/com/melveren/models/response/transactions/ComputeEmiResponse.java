/*
 * Models a service reply that carries an account, a transaction amount and a list of plan options,
 * so it can be read from JSON with Gson and passed between Android components as a Parcelable.
 * Gson fills the wrapper's single body field, and the body's own deserializer takes over from
 * there. It parses the inner VMX_MSGOUT object into VMXMSGOUT, decodes selected fields with the
 * key held in AppConfig, and rebuilds the plan list before returning a new body. VMXMSGOUT holds
 * the message fields plus a list of PLANDATum entries, and RETURNCODEDATA holds one count. In each
 * class, writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.melveren.models.response.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import com.brabelor.securitydroid.Encryption3DES;

import config.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper. Gson sets its one field from the "computeEMIResponseBody" key, and everything
 * beneath that key is handled by the body's custom deserializer.
 */
public class ComputeEmiResponse implements Parcelable {
    /**
     * Stays null when the JSON has no "computeEMIResponseBody" key, because Gson leaves missing
     * fields at their default value.
     */
    @Expose
    @SerializedName("computeEMIResponseBody")
    private ComputeEMIResponseBody computeEmiResponseBody;

    /**
     * No-argument constructor that Gson uses to create the wrapper before assigning the body
     * field.
     */
    public ComputeEmiResponse() {
        super();
    }

    public ComputeEMIResponseBody getComputeEMIResponseBody() {
        return this.computeEmiResponseBody;
    }

    public void setComputeEMIResponseBody(ComputeEMIResponseBody computeEmiResponseBody) {
        this.computeEmiResponseBody = computeEmiResponseBody;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled content holds no file descriptors. The same holds for each class
        // in this file.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the body as a nested Parcelable together with its class name, so the Parcel
        // constructor can recreate it using that class's loader.
        dest.writeParcelable(this.computeEmiResponseBody, flags);
    }

    public ComputeEmiResponse(Parcel in) {
        // Reads back the one value that writeToParcel wrote. Both sides must stay in step if a
        // field is added.
        this.computeEmiResponseBody = in.readParcelable(ComputeEMIResponseBody.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling. newArray only
     * allocates the array, so every slot starts as null.
     */
    public static final Parcelable.Creator<ComputeEmiResponse> CREATOR = new Parcelable.Creator<ComputeEmiResponse>() {
        @Override
        public ComputeEmiResponse createFromParcel(Parcel source) {
            return new ComputeEmiResponse(source);
        }

        @Override
        public ComputeEmiResponse[] newArray(int size) {
            return new ComputeEmiResponse[size];
        }
    };

    /**
     * The annotation names this class itself as the deserializer. Gson therefore calls deserialize
     * below instead of filling the body's fields reflectively.
     */
    @JsonAdapter(ComputeEMIResponseBody.class)
    public static class ComputeEMIResponseBody implements JsonDeserializer<ComputeEMIResponseBody>, Parcelable {
        /**
         * Holds the processed message. deserialize sets it through the constructor on a new body
         * rather than on the instance Gson used as the adapter.
         */
        @Expose
        @SerializedName("VMX_MSGOUT")
        private VMXMSGOUT vmxMsgOut;

        /**
         * Used by deserialize to wrap the message once its fields have been decoded and its plan
         * list rebuilt.
         */
        public ComputeEMIResponseBody(VMXMSGOUT vmxmsgoutUpdated) {
            this.vmxMsgOut = vmxmsgoutUpdated;
        }

        public VMXMSGOUT getVMXMSGOUT() {
            return this.vmxMsgOut;
        }

        public void setVMXMSGOUT(VMXMSGOUT vmxMsgOut) {
            this.vmxMsgOut = vmxMsgOut;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public ComputeEMIResponseBody(Parcel in) {
        }

        /**
         * Same CREATOR convention as the wrapper: createFromParcel delegates to the Parcel
         * constructor, and newArray returns an array of null slots.
         */
        public static final Parcelable.Creator<ComputeEMIResponseBody> CREATOR = new Parcelable.Creator<ComputeEMIResponseBody>() {
            @Override
            public ComputeEMIResponseBody createFromParcel(Parcel source) {
                return new ComputeEMIResponseBody(source);
            }

            @Override
            public ComputeEMIResponseBody[] newArray(int size) {
                return new ComputeEMIResponseBody[size];
            }
        };

        // Decrypts the account, transaction amount and each plan's minimum term with the stored key.
        @Override
        public ComputeEMIResponseBody deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // getAsJsonObject throws IllegalStateException if the element is not a JSON object.
            // The inner VMX_MSGOUT object is then parsed through GsonUtil into a plain VMXMSGOUT,
            // which the steps below change in place.
            JsonObject jsonObject = json.getAsJsonObject();
            VMXMSGOUT vmxmsgout = GsonUtil.parseJsonObject(jsonObject.getAsJsonObject("VMX_MSGOUT"), VMXMSGOUT.class);
            int size;
            String key;
            // Reads the account and amount as they arrived, before the key is fetched, so that the
            // checks below can skip null or blank values.
            String acct = vmxmsgout.getACCT();
            String txnAmt = vmxmsgout.getTXNAMT();
            // The key comes from the app-wide configuration instance. It must be non-null whenever
            // a field to decode is non-blank, because key.trim() is reached only after the field's
            // own checks succeed through short-circuit &&.
            key = AppConfig.getInstance().key;
            // Decodes only when both the value and the key have non-whitespace text. For example,
            // an account of "   " trims to length 0 and is kept as "   ", and a blank key leaves
            // every field exactly as received. The literal third argument is passed to the helper
            // alongside the key.
            if (acct != null && acct.trim().length() > 0 && key.trim().length() > 0) {
                acct = Encryption3DES.get3DESMPinDecryptedString(acct, key, "px6pUAx1");
            }
            // Uses the same gate as the account: a null amount stays null, and a blank one stays
            // blank.
            if (txnAmt != null && txnAmt.trim().length() > 0 && key.trim().length() > 0) {
                txnAmt = Encryption3DES.get3DESMPinDecryptedString(txnAmt, key, "px6pUAx1");
            }
            // Stores both results back, so the message now holds decoded text wherever decoding
            // ran and the received text everywhere else.
            vmxmsgout.setACCT(acct);
            vmxmsgout.setTXNAMT(txnAmt);
            // A missing PLAN_DATA array counts as zero plans. The loop is then skipped, and the
            // empty list built below replaces null.
            size = vmxmsgout.getPLANDATA() == null ? 0 : vmxmsgout.getPLANDATA().size();
            // Collects the same plan objects in their received order. Each one is changed in
            // place, not copied.
            List<PLANDATum> plan_datas = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // i runs from 0 to size - 1 over the list read above. Three plans, for example,
                // give i = 0, 1, 2 and a three-element result.
                PLANDATum planDatum = vmxmsgout.getPLANDATA().get(i);
                String planSeq = planDatum.getSEQ();
                String nbr = planDatum.getPLANNBR();
                String planDesc = planDatum.getPLANDESC();
                String eppUserTyp = planDatum.getEPPUSRTYP();
                String effDate = planDatum.getPLANEFFDT();
                String endDate = planDatum.getPLANENDDT();
                String bookingcd = planDatum.getBOOKINGCD();
                String cnvFeeIdn = planDatum.getCONVFEEIND();
                String cnvFee = planDatum.getCONVFEE();
                String convPer = planDatum.getCONVFEEPER();
                String clsFeeInd = planDatum.getCLSFEEIND();
                String minAmnt = planDatum.getMINAMT();
                String maxAmnt = planDatum.getMAXAMT();
                String minTerm = planDatum.getMINTERM();
                String maxTerm = planDatum.getMAXTERM();
                String intRate = planDatum.getINTRATE();
                String eppAccSel = planDatum.getEPPACCTSEL();
                // The minimum term is the only plan field decoded here, using the same non-blank
                // gate as the account. The maximum term, the amounts and the rate keep their
                // received text.
                if (minTerm != null && minTerm.trim().length() > 0 && key.trim().length() > 0) {
                    minTerm = Encryption3DES.get3DESMPinDecryptedString(minTerm, key, "px6pUAx1");
                }
                // Each field is set back to the value read above, so within this loop minTerm is
                // the only field whose value can change.
                planDatum.setSEQ(planSeq);
                planDatum.setPLANNBR(nbr);
                planDatum.setPLANDESC(planDesc);
                planDatum.setEPPUSRTYP(eppUserTyp);
                planDatum.setPLANEFFDT(effDate);
                planDatum.setPLANENDDT(endDate);
                planDatum.setBOOKINGCD(bookingcd);
                planDatum.setCONVFEEIND(cnvFeeIdn);
                planDatum.setCONVFEE(cnvFee);
                planDatum.setCONVFEEPER(convPer);
                planDatum.setCLSFEEIND(clsFeeInd);
                planDatum.setMINAMT(minAmnt);
                planDatum.setMAXAMT(maxAmnt);
                planDatum.setMINTERM(minTerm);
                planDatum.setMAXTERM(maxTerm);
                planDatum.setINTRATE(intRate);
                planDatum.setEPPACCTSEL(eppAccSel);
                plan_datas.add(planDatum);
            }
            // After this call, getPLANDATA on a deserialized message returns a list, never null.
            // The list is empty when the JSON had no plans.
            vmxmsgout.setPLANDATA(plan_datas);
            // Returns a new body around the processed message. The instance Gson used as the
            // deserializer is never the result.
            return new ComputeEMIResponseBody(vmxmsgout);
        }
    }

    /**
     * One plan entry: sequence, number, description, dates, fee settings, amount and term limits,
     * and interest rate, all kept as strings. Two extra fields are filled outside JSON parsing.
     */
    public static class PLANDATum implements Parcelable {

        @Expose
        @SerializedName("SEQ")
        private String seq;
        @Expose
        @SerializedName("PLAN_NBR")
        private String planNbr;
        @Expose
        @SerializedName("PLAN_DESC")
        private String planDesc;
        @Expose
        @SerializedName("EPP_USR_TYP")
        private String eppUsrType;
        @Expose
        @SerializedName("PLAN_EFF_DT")
        private String planEffDt;
        @Expose
        @SerializedName("PLAN_END_DT")
        private String planEndDt;
        @Expose
        @SerializedName("BOOKING_CD")
        private String bookingCd;
        @Expose
        @SerializedName("CONV_FEE_IND")
        private String convFeeInd;
        @Expose
        @SerializedName("CONV_FEE")
        private String convFee;
        @Expose
        @SerializedName("CONV_FEE_PER")
        private String convFeePer;
        @Expose
        @SerializedName("CLS_FEE_IND")
        private String clsFeeInd;
        @Expose
        @SerializedName("MIN_AMT")
        private String minAmt;
        @Expose
        @SerializedName("MAX_AMT")
        private String maxAmt;
        @Expose
        @SerializedName("MIN_TERM")
        private String minTerm;
        @Expose
        @SerializedName("MAX_TERM")
        private String maxTerm;
        @Expose
        @SerializedName("INT_RATE")
        private String intRate;
        @Expose
        @SerializedName("EPP_ACCT_SEL")
        private String eppAcctSel;

        private FetchEppResponse fetchEppPlanDetails;

        /**
         * Selection flag set by callers through setTenureSelected. It is parceled as a single byte
         * after the nested details.
         */
        private boolean isTenureSelected;

        /**
         * No-argument constructor that Gson can use to create each plan before filling its
         * annotated fields.
         */
        public PLANDATum() {

            super();
        }

        public boolean isTenureSelected() {
            return isTenureSelected;
        }

        public void setTenureSelected(boolean tenureSelected) {
            isTenureSelected = tenureSelected;
        }

        public String getSEQ() {
            return this.seq;
        }

        public void setSEQ(String seq) {
            this.seq = seq;
        }

        public String getPLANNBR() {
            return this.planNbr;
        }

        public void setPLANNBR(String planNbr) {
            this.planNbr = planNbr;
        }

        public String getPLANDESC() {
            return this.planDesc;
        }

        public void setPLANDESC(String planDesc) {
            this.planDesc = planDesc;
        }

        public String getEPPUSRTYP() {
            return this.eppUsrType;
        }

        public void setEPPUSRTYP(String eppUsrType) {
            this.eppUsrType = eppUsrType;
        }

        public String getPLANEFFDT() {
            return this.planEffDt;
        }

        public void setPLANEFFDT(String planEffDt) {
            this.planEffDt = planEffDt;
        }

        public String getPLANENDDT() {
            return this.planEndDt;
        }

        public void setPLANENDDT(String planEndDt) {
            this.planEndDt = planEndDt;
        }

        public String getBOOKINGCD() {
            return this.bookingCd;
        }

        public void setBOOKINGCD(String bookingCd) {
            this.bookingCd = bookingCd;
        }

        public String getCONVFEEIND() {
            return this.convFeeInd;
        }

        public void setCONVFEEIND(String convFeeInd) {
            this.convFeeInd = convFeeInd;
        }

        public String getCONVFEE() {
            return this.convFee;
        }

        public void setCONVFEE(String convFee) {
            this.convFee = convFee;
        }

        public String getCONVFEEPER() {
            return this.convFeePer;
        }

        public void setCONVFEEPER(String convFeePer) {
            this.convFeePer = convFeePer;
        }

        public String getCLSFEEIND() {
            return this.clsFeeInd;
        }

        public void setCLSFEEIND(String clsFeeInd) {
            this.clsFeeInd = clsFeeInd;
        }

        public String getMINAMT() {
            return this.minAmt;
        }

        public void setMINAMT(String minAmt) {
            this.minAmt = minAmt;
        }

        public String getMAXAMT() {
            return this.maxAmt;
        }

        public void setMAXAMT(String maxAmt) {
            this.maxAmt = maxAmt;
        }

        public String getMINTERM() {
            return this.minTerm;
        }

        public void setMINTERM(String minTerm) {
            this.minTerm = minTerm;
        }

        public String getMAXTERM() {
            return this.maxTerm;
        }

        public void setMAXTERM(String maxTerm) {
            this.maxTerm = maxTerm;
        }

        public String getINTRATE() {
            return this.intRate;
        }

        public void setINTRATE(String intRate) {
            this.intRate = intRate;
        }

        public String getEPPACCTSEL() {
            return this.eppAcctSel;
        }

        public void setEPPACCTSEL(String eppAcctSel) {
            this.eppAcctSel = eppAcctSel;
        }

        public FetchEppResponse getFetchEppPlanDetails() {
            return fetchEppPlanDetails;
        }

        public void setFetchEppPlanDetails(FetchEppResponse fetchEppPlanDetails) {
            this.fetchEppPlanDetails = fetchEppPlanDetails;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 17 strings, then the nested details, then the flag. The Parcel constructor
            // reads them in exactly this order, so a new field has to go in at the same position
            // in both.
            dest.writeString(this.seq);
            dest.writeString(this.planNbr);
            dest.writeString(this.planDesc);
            dest.writeString(this.eppUsrType);
            dest.writeString(this.planEffDt);
            dest.writeString(this.planEndDt);
            dest.writeString(this.bookingCd);
            dest.writeString(this.convFeeInd);
            dest.writeString(this.convFee);
            dest.writeString(this.convFeePer);
            dest.writeString(this.clsFeeInd);
            dest.writeString(this.minAmt);
            dest.writeString(this.maxAmt);
            dest.writeString(this.minTerm);
            dest.writeString(this.maxTerm);
            dest.writeString(this.intRate);
            dest.writeString(this.eppAcctSel);
            // A null details object is written as a null marker and reads back as null.
            dest.writeParcelable(this.fetchEppPlanDetails, flags);
            // Stored as 1 for true and 0 for false. On reading, any non-zero byte counts as true.
            dest.writeByte(this.isTenureSelected ? (byte) 1 : (byte) 0);
        }

        public PLANDATum(Parcel in) {
            this.seq = in.readString();
            this.planNbr = in.readString();
            this.planDesc = in.readString();
            this.eppUsrType = in.readString();
            this.planEffDt = in.readString();
            this.planEndDt = in.readString();
            this.bookingCd = in.readString();
            this.convFeeInd = in.readString();
            this.convFee = in.readString();
            this.convFeePer = in.readString();
            this.clsFeeInd = in.readString();
            this.minAmt = in.readString();
            this.maxAmt = in.readString();
            this.minTerm = in.readString();
            this.maxTerm = in.readString();
            this.intRate = in.readString();
            this.eppAcctSel = in.readString();
            // Needs FetchEppResponse's class loader to resolve the class name written with the
            // nested object.
            this.fetchEppPlanDetails = in.readParcelable(FetchEppResponse.class.getClassLoader());
            this.isTenureSelected = in.readByte() != 0;
        }

        /**
         * Standard CREATOR for plans. VMXMSGOUT's readList also uses PLANDATum's class loader to
         * find this field.
         */
        public static final Parcelable.Creator<PLANDATum> CREATOR = new Parcelable.Creator<PLANDATum>() {
            @Override
            public PLANDATum createFromParcel(Parcel source) {
                return new PLANDATum(source);
            }

            @Override
            public PLANDATum[] newArray(int size) {
                return new PLANDATum[size];
            }
        };
    }

    /**
     * Message body: service return value, return-code data, start values, loan type, organisation,
     * account, account status, transaction amount and the plan list. deserialize builds it through
     * GsonUtil and then updates the account, amount and plan list.
     */
    public static class VMXMSGOUT implements Parcelable {
        @Expose
        @SerializedName("SVC_RETURN")
        private String svcReturn;
        @Expose
        @SerializedName("RETURN_CODE_DATA")
        private RETURNCODEDATA returnCodeData;
        @Expose
        @SerializedName("START_ORG")
        private String startOrg;
        @Expose
        @SerializedName("START_PLAN")
        private String startPlan;
        @Expose
        @SerializedName("MORE_IND")
        private String moreInd;
        @Expose
        @SerializedName("EPP_LOAN_TYP")
        private String eppLoanType;
        @Expose
        @SerializedName("ORG")
        private String org;
        @Expose
        @SerializedName("ACCT")
        private String acct;
        @Expose
        @SerializedName("ACCT_STATUS")
        private String acctStatus;
        @Expose
        @SerializedName("TXN_AMT")
        private String txnAmt;
        @Expose
        @SerializedName("PLAN_DATA")
        private List<PLANDATum> planData = null;

        /**
         * Non-parcel constructor. It sets only the plan list and leaves every other field null
         * until its setter is called.
         */
        public VMXMSGOUT(List<PLANDATum> plan_datas) {
            this.planData = plan_datas;
        }

        public String getSVCRETURN() {
            return this.svcReturn;
        }

        public void setSVCRETURN(String svcReturn) {
            this.svcReturn = svcReturn;
        }

        public RETURNCODEDATA getRETURNCODEDATA() {
            return this.returnCodeData;
        }

        public void setRETURNCODEDATA(RETURNCODEDATA returnCodeData) {
            this.returnCodeData = returnCodeData;
        }

        public String getSTARTORG() {
            return this.startOrg;
        }

        public void setSTARTORG(String startOrg) {
            this.startOrg = startOrg;
        }

        public String getSTARTPLAN() {
            return this.startPlan;
        }

        public void setSTARTPLAN(String startPlan) {
            this.startPlan = startPlan;
        }

        public String getMOREIND() {
            return this.moreInd;
        }

        public void setMOREIND(String moreInd) {
            this.moreInd = moreInd;
        }

        public String getEPPLOANTYP() {
            return this.eppLoanType;
        }

        public void setEPPLOANTYP(String eppLoanType) {
            this.eppLoanType = eppLoanType;
        }

        public String getORG() {
            return this.org;
        }

        public void setORG(String org) {
            this.org = org;
        }

        public String getACCT() {
            return this.acct;
        }

        public void setACCT(String acct) {
            this.acct = acct;
        }

        public String getACCTSTATUS() {
            return this.acctStatus;
        }

        public void setACCTSTATUS(String acctStatus) {
            this.acctStatus = acctStatus;
        }

        public String getTXNAMT() {
            return this.txnAmt;
        }

        public void setTXNAMT(String txnAmt) {
            this.txnAmt = txnAmt;
        }

        public List<PLANDATum> getPLANDATA() {
            return this.planData;
        }

        public void setPLANDATA(List<PLANDATum> planData) {
            this.planData = planData;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.svcReturn);
            // The return-code data is nested as a Parcelable. It is written in second position,
            // and the Parcel constructor reads it back in that same position.
            dest.writeParcelable(this.returnCodeData, flags);
            dest.writeString(this.startOrg);
            dest.writeString(this.startPlan);
            dest.writeString(this.moreInd);
            dest.writeString(this.eppLoanType);
            dest.writeString(this.org);
            dest.writeString(this.acct);
            dest.writeString(this.acctStatus);
            dest.writeString(this.txnAmt);
            // writeList writes the element count, then each plan with its class name. A null list
            // is written as a count of -1.
            dest.writeList(this.planData);
        }

        public VMXMSGOUT(Parcel in) {
            this.svcReturn = in.readString();
            this.returnCodeData = in.readParcelable(RETURNCODEDATA.class.getClassLoader());
            this.startOrg = in.readString();
            this.startPlan = in.readString();
            this.moreInd = in.readString();
            this.eppLoanType = in.readString();
            this.org = in.readString();
            this.acct = in.readString();
            this.acctStatus = in.readString();
            this.txnAmt = in.readString();
            // The list is created before readList fills it. After unparcelling, planData is
            // therefore an empty list rather than null, even if null was written.
            this.planData = new ArrayList<PLANDATum>();
            in.readList(this.planData, PLANDATum.class.getClassLoader());
        }

        /**
         * CREATOR for the message. The Parcel constructor handles the whole field sequence,
         * including the nested plan list.
         */
        public static final Parcelable.Creator<VMXMSGOUT> CREATOR = new Parcelable.Creator<VMXMSGOUT>() {
            @Override
            public VMXMSGOUT createFromParcel(Parcel source) {
                return new VMXMSGOUT(source);
            }

            @Override
            public VMXMSGOUT[] newArray(int size) {
                return new VMXMSGOUT[size];
            }
        };
    }

    /**
     * Return-code holder with a single field kept as a string, parsed from "RC_NBR_OCCUR" and
     * nested in VMXMSGOUT.
     */
    public static class RETURNCODEDATA implements Parcelable {
        @Expose
        @SerializedName("RC_NBR_OCCUR")
        private String rcNbrOccur;

        /**
         * No-argument constructor that Gson uses when it meets a "RETURN_CODE_DATA" object.
         */
        public RETURNCODEDATA() {
            super();
        }

        public String getRCNBROCCUR() {
            return this.rcNbrOccur;
        }

        public void setRCNBROCCUR(String rcNbrOccur) {
            this.rcNbrOccur = rcNbrOccur;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // One string is written, and the Parcel constructor reads that same single string
            // back.
            dest.writeString(this.rcNbrOccur);
        }

        public RETURNCODEDATA(Parcel in) {
            this.rcNbrOccur = in.readString();
        }

        public static final Parcelable.Creator<RETURNCODEDATA> CREATOR = new Parcelable.Creator<RETURNCODEDATA>() {
            @Override
            public RETURNCODEDATA createFromParcel(Parcel source) {
                return new RETURNCODEDATA(source);
            }

            @Override
            public RETURNCODEDATA[] newArray(int size) {
                return new RETURNCODEDATA[size];
            }
        };
    }
}
