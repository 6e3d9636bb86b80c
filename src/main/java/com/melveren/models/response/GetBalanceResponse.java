/*
 * Turns a balance-inquiry JSON response into an object whose selected body fields are already
 * decrypted. Through @JsonAdapter, Gson calls this class's own deserialize. That method reads the
 * piKey string from the top-level object and maps the getBalanceInqResponseBody object onto the
 * nested body class with a fresh default Gson. It then runs eight body fields through
 * CryptoHelper.decrypt with that key and stores the results back. The other body fields keep the
 * values the JSON carried, and the finished body is wrapped in a new GetBalanceResponse.
 */
package com.melveren.models.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import app.crypto.CryptoHelper;

import java.lang.reflect.Type;

/**
 * The annotation makes Gson read GetBalanceResponse through this class's deserialize. For reading,
 * the SerializedName on the field below is therefore not consulted, and the body object is found
 * by the literal key in deserialize.
 */
@JsonAdapter(GetBalanceResponse.class)
public class GetBalanceResponse implements JsonDeserializer<GetBalanceResponse> {

    @SerializedName("getBalanceInqResponseBody")

    private final GetBalanceInqResponseBody getBalanceInqResponseBody;

    /**
     * Stores the body as given, with no copy or null check. deserialize is the path that supplies
     * an already-decrypted body.
     */
    public GetBalanceResponse(GetBalanceInqResponseBody getBalanceInqResponseBody) {
        this.getBalanceInqResponseBody = getBalanceInqResponseBody;
    }

    public GetBalanceInqResponseBody getGetBalanceInqResponseBody() {
        return getBalanceInqResponseBody;
    }

    @Override
    public GetBalanceResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)  {

        // json must be a JSON object, because Gson's getAsJsonObject throws for arrays and
        // primitives.
        JsonObject object = json.getAsJsonObject();

        // The key comes from the same response it decrypts. piKey must be present at top level as
        // a string, since get returns null for a missing member.
        String encryptKey = object.get("piKey").getAsString();

        JsonObject getBalanceInqResponseBodyJsonObj = object.getAsJsonObject("getBalanceInqResponseBody");

        // The body is mapped by a fresh default Gson through GsonUtil rather than by the context
        // passed in. Adapters registered on the calling Gson therefore do not apply to it.
        GetBalanceInqResponseBody getBalanceInqResponseBody = GsonUtil.parseJsonObject(getBalanceInqResponseBodyJsonObj, GetBalanceInqResponseBody.class);

        // Each of these eight statements reads a field as parsed, decrypts it with piKey, and
        // writes the result back over the same field. A field not listed here, such as mobileNo or
        // cardStatus, stays as received.
        getBalanceInqResponseBody.setAvailableCreditLimit(CryptoHelper.decrypt(getBalanceInqResponseBody.getAvailableCreditLimit(),encryptKey));

        getBalanceInqResponseBody.setAvailableCashLimit(CryptoHelper.decrypt(getBalanceInqResponseBody.getAvailableCashLimit(),encryptKey));

        getBalanceInqResponseBody.setLastPaymentAmount(CryptoHelper.decrypt(getBalanceInqResponseBody.getLastPaymentAmount(),encryptKey));

        getBalanceInqResponseBody.setLastPaymentDate(CryptoHelper.decrypt(getBalanceInqResponseBody.getLastPaymentDate(),encryptKey));

        getBalanceInqResponseBody.setUnbilledOutstandingAmount(CryptoHelper.decrypt(getBalanceInqResponseBody.getUnbilledOutstandingAmount(),encryptKey));

        getBalanceInqResponseBody.setMinimumAmountDue(CryptoHelper.decrypt(getBalanceInqResponseBody.getMinimumAmountDue(),encryptKey));

        getBalanceInqResponseBody.setDateOfBirth(CryptoHelper.decrypt(getBalanceInqResponseBody.getDateOfBirth(),encryptKey));

        // This is the last field decrypted. From here on, the getters for the eight listed fields
        // return the decrypted form, not the JSON text.
        getBalanceInqResponseBody.setCurrentBalance(CryptoHelper.decrypt(getBalanceInqResponseBody.getCurrentBalance(),encryptKey));

        // The new wrapper holds the same body instance that was just changed in place.
        return new GetBalanceResponse(getBalanceInqResponseBody);
    }



    /**
     * A non-static inner class that Gson fills by reflection. Its fields use two key styles:
     * uppercase underscore keys, all on public fields except SVC_RETURN, and camel-case keys on
     * private fields that have accessors.
     */
    public class GetBalanceInqResponseBody {

         @SerializedName("ACCOUNT")
         public String account;

         @SerializedName("AMT_MEMO_CR")
         public String amtMemoCr;

         @SerializedName("AMT_MEMO_DB")
         public String amtMemoDb;

        /**
         * Holds the value as received after Gson parsing and the decrypted text once deserialize
         * finishes. The same holds for availableCreditLimit, currentBalance, dateOfBirth,
         * lastPaymentAmount, lastPaymentDate, minimumAmountDue and unbilledOutstandingAmount.
         */
        @SerializedName("availableCashLimit")
        private String availableCashLimit;

        @SerializedName("availableCreditLimit")
        private String availableCreditLimit;

        @SerializedName("blockCode1")

        private String blockCode1;

        @SerializedName("blockCode2")
        private String blockCode2;

        @SerializedName("cardBlockCode")
        private String cardBlockCode;

        @SerializedName("cardStatus")
        private String cardStatus;

        @SerializedName("CASH_CRLIM")
        public String cashCrlim;

        @SerializedName("CRLIM")

        public String crlim;

        @SerializedName("currentBalance")

        private String currentBalance;

        @SerializedName("cycleDueCounter")

        private String cycleDueCounter;

        @SerializedName("DATE_BLOCK_CODE_1")

        public String dateBlockCode1;

        @SerializedName("DATE_BLOCK_CODE_2")

        public String dateBlockCode2;

        /**
         * dateOfBirth is decrypted, while the separate DOB key below maps to dob and is left as
         * received.
         */
        @SerializedName("dateOfBirth")

        private String dateOfBirth;

        @SerializedName("DATE_OPENED")
        public String dateOpened;

        @SerializedName("DATE_PMT_DUE")
        public  String datePmtDue;

        @SerializedName("DATE_XFR_EFF")
        public String dateXfrEff;

        @SerializedName("DELQ")
        public String delq;

        @SerializedName("DOB")
        public  String dob;

        @SerializedName("LAST_CASH_ADV_AMOUNT")
        public String lastCashAdvAmount;

        @SerializedName("LAST_CASH_ADV_DATE")
        public String lastCashAdvDate;

        @SerializedName("lastPaymentAmount")

        private String lastPaymentAmount;

        @SerializedName("lastPaymentDate")

        private String lastPaymentDate;

        @SerializedName("LOCAL_USE_IND")
        public String localUseInd;

        @SerializedName("LOGO")
        public String logo;

        @SerializedName("MEMO_BAL")
        public String memoBal;

        @SerializedName("minimumAmountDue")

        private String minimumAmountDue;

        @SerializedName("mobileNo")

        private String mobileNo;

        @SerializedName("PMT_TOT_AMT_DUE")
        public  String pmtTotAmtDue;

        @SerializedName("QUAL_GRACE_BAL")
        public String qualGraceBal;

        @SerializedName("STATE_OF_ISSUE")
        public String stateOfIssue;

        @SerializedName("STATE_OF_RESID")
        public String stateOfResid;

        @SerializedName("STATEMENT_FLAG")
        public String statementFlag;

        @SerializedName("unbilledOutstandingAmount")

        private String unbilledOutstandingAmount;

        @SerializedName("isOverLimit")

        private String isOverLimit;

        @SerializedName("overLimitAmount")

        private String overLimitAmount;

        @SerializedName("CUST_LTR_FLAG")
        public String custLtrFlag;

        @SerializedName("CUST_STMT_FLAG")
        public String  custStmtFlag;

        /**
         * A private field under an uppercase key, unlike the other private fields, which use
         * camel-case keys.
         */
        @SerializedName("SVC_RETURN")

        private String svcReturn;

        @SerializedName("INT_STATUS")
        public String intStatus;

        @SerializedName("XFR_ACCT")
        public String xfrAcct;

        @SerializedName("XFR_LOGO")
        public String xfrLogo;

        @SerializedName("XFR_ORG")
        public String xfrOrg;

        @SerializedName("ZIP_CODE")
        public String zipCode;



        public String getAvailableCashLimit() {
            return availableCashLimit;
        }

        public String getAvailableCreditLimit() {
            return availableCreditLimit;
        }

        public String getBlockCode1() {
            return blockCode1;
        }

        public String getBlockCode2() {
            return blockCode2;
        }

        public String getCardBlockCode() {
            return cardBlockCode;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getCashCrlim() {
            return cashCrlim;
        }

        public String getCrlim() {
            return crlim;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getCycleDueCounter() {
            return cycleDueCounter;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getIsOverLimit() {
            return isOverLimit;
        }

        public String getLastPaymentAmount() {
            return lastPaymentAmount;
        }

        public String getLastPaymentDate() {
            return lastPaymentDate;
        }

        public String getMinimumAmountDue() {
            return minimumAmountDue;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getOverLimitAmount() {
            return overLimitAmount;
        }

        public String getSvcReturn() {
            return svcReturn;
        }


        public String getUnbilledOutstandingAmount() {
            return unbilledOutstandingAmount;
        }

        /**
         * A second accessor for svcReturn that returns the same value as getSvcReturn.
         */
        public String getsVCRETURN() {
            return svcReturn;
        }

        /**
         * Setters exist only for private fields, and deserialize uses eight of them to overwrite
         * parsed values in place. Public fields have no setters, and most of them have no getters
         * either, so callers read them directly.
         */
        public void setAvailableCashLimit( String  availableCashLimit) {
            this.availableCashLimit = availableCashLimit;
        }

        public void setAvailableCreditLimit( String  availableCreditLimit) {
            this.availableCreditLimit = availableCreditLimit;
        }

        public void setBlockCode1( String  blockCode1) {
            this.blockCode1 = blockCode1;
        }

        public void setBlockCode2( String  blockCode2) {
            this.blockCode2 = blockCode2;
        }

        public void setCardBlockCode( String  cardBlockCode) {
            this.cardBlockCode = cardBlockCode;
        }

        public void setCardStatus( String  cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCurrentBalance( String  currentBalance) {
            this.currentBalance = currentBalance;
        }

        public void setCycleDueCounter( String  cycleDueCounter) {
            this.cycleDueCounter = cycleDueCounter;
        }

        public void setDateOfBirth( String  dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setIsOverLimit( String  isOverLimit) {
            this.isOverLimit = isOverLimit;
        }

        public void setLastPaymentAmount( String  lastPaymentAmount) {
            this.lastPaymentAmount = lastPaymentAmount;
        }

        public void setLastPaymentDate( String  lastPaymentDate) {
            this.lastPaymentDate = lastPaymentDate;
        }

        public void setMinimumAmountDue( String  minimumAmountDue) {
            this.minimumAmountDue = minimumAmountDue;
        }

        public void setMobileNo( String  mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setOverLimitAmount( String  overLimitAmount) {
            this.overLimitAmount = overLimitAmount;
        }

        public void setSvcReturn( String  svcReturn) {
            this.svcReturn = svcReturn;
        }

        public void setUnbilledOutstandingAmount( String  unbilledOutstandingAmount) {
            this.unbilledOutstandingAmount = unbilledOutstandingAmount;
        }
    }

}
