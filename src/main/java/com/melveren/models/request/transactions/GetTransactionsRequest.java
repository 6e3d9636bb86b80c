/*
 * Collects filters for a transaction query. Card number, transaction detail and type go through
 * FieldEncryptor.encryptField when set, while the dates, counts, paging markers and amount bounds
 * are kept as given. toJson does not follow the flat layout of the Gson annotations: inside
 * "gettransactionsRequestBody" it nests three paging fields under "pageIndex" and the two amount
 * bounds under "TXN_AMT_RANGE".
 */
package com.melveren.models.request.transactions;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class GetTransactionsRequest extends BaseRequest {

    @SerializedName("allWithEMIOption")
    private String allWithEMIOption;
    @SerializedName("cardNo")
    private String cardNo;
    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("numTransactions")
    private String numTransactions;
    /**
     * This field, startSeqNbr and startStmtDate are written inside the nested pageIndex object
     * rather than at the top level of the body.
     */
    @SerializedName("startFileType")
    private String startFileType;
    @SerializedName("startSeqNbr")
    private String startSeqNbr;
    @SerializedName("startStmtDate")
    private String startStmtDate;
    @SerializedName("toDate")
    private String toDate;
    /**
     * This field and txnAmtThru are written inside the nested TXN_AMT_RANGE object.
     */
    @SerializedName("TXN_AMT_FROM")
    private String txnAmtFrom;
    @SerializedName("TXN_AMT_THRU")
    private String txnAmtThru;
    @SerializedName("TxnDetail")
    private String txnDetail;
    @SerializedName("TXN_NBR_MONTHS")
    private String txnNbrMonths;
    @SerializedName("TXN_TYPE")
    private String txnType;

    public void setAllWithEMIOption(String allWithEMIOption) {
        this.allWithEMIOption = allWithEMIOption;
    }

    /**
     * Unlike the card setters in WESBAppriseRequest, GetMemoRequest and ViewPaymentHistoryRequest,
     * this one adds no "000" prefix, so the raw argument goes straight to the transform.
     */
    public void setCardNo(String cardNo) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, cardNo);
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setNumTransactions(String numTransactions) {
        this.numTransactions = numTransactions;
    }

    public void setStartFileType(String startFileType) {
        this.startFileType = startFileType;
    }

    public void setStartSeqNbr(String startSeqNbr) {
        this.startSeqNbr = startSeqNbr;
    }

    public void setStartStmtDate(String startStmtDate) {
        this.startStmtDate = startStmtDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTxnAmtFrom(String txnAmtFrom) {
        this.txnAmtFrom = txnAmtFrom;
    }

    public void setTxnAmtThru(String txnAmtThru) {
        this.txnAmtThru = txnAmtThru;
    }

    public void setTxnDetail(String txnDetail) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.txnDetail = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, txnDetail);
    }

    public void setTxnNbrMonths(String txnNbrMonths) {
        this.txnNbrMonths = txnNbrMonths;
    }

    /**
     * Any check on the plain type has to happen before this call, since only the transformed value
     * is kept.
     */
    public void setTxnType(String txnType) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.txnType = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, txnType);
    }

    public String toJson() {
        // The output order is cardNo, TxnDetail, TXN_NBR_MONTHS, allWithEMIOption, fromDate,
        // toDate and numTransactions, then pageIndex {startSeqNbr, startStmtDate, startFileType},
        // TXN_TYPE, and TXN_AMT_RANGE {TXN_AMT_FROM, TXN_AMT_THRU}. Unset fields are appended as
        // the text null inside quotes. The suffix "\"}}}" closes the TXN_AMT_THRU string, the
        // range object, the body object and the outer object, so adding another level of nesting
        // means adding a brace there.
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"gettransactionsRequestBody\"").append(":{")
                .append("\"cardNo\":\"").append(cardNo).append("\"")
                .append(",").append("\"TxnDetail\":\"").append(txnDetail).append("\"")
                .append(",").append("\"TXN_NBR_MONTHS\":\"").append(txnNbrMonths).append("\"")
                .append(",").append("\"allWithEMIOption\":\"").append(allWithEMIOption).append("\"")
                .append(",").append("\"fromDate\":\"").append(fromDate).append("\"")
                .append(",").append("\"toDate\":\"").append(toDate).append("\"")
                .append(",").append("\"numTransactions\":\"").append(numTransactions).append("\"")
                .append(",").append("\"pageIndex\":").append("{")

                .append("\"startSeqNbr\":\"").append(startSeqNbr).append("\"")
                .append(",").append("\"startStmtDate\":\"").append(startStmtDate).append("\"")
                .append(",").append("\"startFileType\":\"").append(startFileType).append("\"")
                .append("}")
                .append(",").append("\"TXN_TYPE\":\"").append(txnType).append("\"")
                .append(",").append("\"TXN_AMT_RANGE\":{")
                .append("\"TXN_AMT_FROM\":\"").append(txnAmtFrom).append("\"")
                .append(",").append("\"TXN_AMT_THRU\":\"")
                , txnAmtThru, "\"}}}");
    }
}
