/*
 * Serializable runtime model of one action-center item. It carries the same fields as
 * ActionCenterItemConfig plus a message id, an integer orderPriority and a second string map,
 * data. The PARAM_ constants are key strings declared alongside it; nothing in this class reads
 * them or checks either map's contents. Unlike the config class it overrides neither equals nor
 * hashCode, so two models are equal only when they are the same object.
 */
package com.belleria.models.config.actioncenter;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class ActionCenterItemModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageId;
    private String actionType;
    private String cardType;
    private String parentType;
    private boolean dismissible;
    private String order;
    private int peekHeight;
    /**
     * An int kept next to the string order. Nothing here derives one from the other, so both must
     * be set separately.
     */
    private int orderPriority;
    /**
     * configData and data keep the references passed to their setters, and the getters return
     * those same maps, so edits made on either side are shared.
     */
    private Map<String, String> configData;
    private Map<String, String> data;

    /**
     * Key names kept as constants only. Their string values do not always follow the constant
     * names; for example, PARAM_TAD is "totalAmountDue" and PARAM_TXN_AMOUNT is
     * "transaction_amount", so look up the string rather than inferring it.
     */
    public static final String PARAM_ENHANCED_LIMIT_AMT = "enhanced_limit_amount";
    public static final String PARAM_SUPPORTED_NACH = "supported_nach";
    public static final String PARAM_DOC_UPLOAD_ALLOWED = "isDocUploadAllowed";
    public static final String PARAM_E_KYC_ALLOWED = "isEkycAllowed";
    public static final String PARAM_E_KYC_URL = "eKycUrl";
    public static final String PARAM_PENNY_DROP_ENABLED = "pennyDrop";
    public static final String PARAM_PENNY_DROP_SILENT = "pennyDropSilent";
    public static final String PARAM_PENNY_DROP_VERIFICATION_LEFT = "pennyDropVerificationLeft";
    public static final String PARAM_ENACH_START_DATE = "enach_start";
    public static final String PARAM_OFFER_START_DATE = "offer_start_date";
    public static final String PARAM_OFFER_END_DATE = "offer_end_date";


    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_ACCOUNT_NUMBER = "accountNumber";
    public static final String PARAM_PAYEE_CODE = "payeeCode";
    public static final String PARAM_PAYEE_NAME = "payeeName";
    public static final String PARAM_PAYEE_PHONE = "payeePhone";
    public static final String PARAM_PAYEE_VIR_ADDRESS = "payeeVirAddr";
    public static final String PARAM_IFSC = "ifsc";
    public static final String PARAM_TXN_AMOUNT = "transaction_amount";
    public static final String PARAM_TXN_DATE = "transaction_date";

    public static final String PARAM_ACTION = "action";

    public static final String PARAM_REG_TYPE = "regType";

    /**
     * Due-date and total-amount keys come in raw and Formatted pairs, while minAmountDue has no
     * formatted partner here.
     */
    public static final String PARAM_DUE_DATE = "dueDate";
    public static final String PARAM_DUE_DATE_FORMATTED = "dueDateFormatted";
    public static final String PARAM_TAD = "totalAmountDue";
    public static final String PARAM_TAD_FORMATTED = "totalAmountDueFormatted";
    public static final String PARAM_MAD = "minAmountDue";

    public static final String PARAM_BENEFICIARY_ATTEMPTS_LEFT = "beneficiaryAttemptsLeft";

    /**
     * The "internal" and "external" strings are declared next to the "linkType" key, but this
     * class never compares against them.
     */
    public static final String WEB_LINK_TYPE_INTERNAL = "internal";
    public static final String WEB_LINK_TYPE_EXTERNAL = "external";
    public static final String PARAM_WEB_LINK_LINK_TYPE = "linkType";
    public static final String PARAM_BASE_URL = "baseUrl";

    public static final String PARAM_IMAGE_URL = "imageUrl";

    public static final String PARAM_ERROR_CODE = "errorCode";

    /**
     * These are keys distinct from PARAM_TITLE and PARAM_DESCRIPTION, so one map can hold both
     * forms side by side.
     */
    public static final String PARAM_TITLE_CF = "title_cf";
    public static final String PARAM_DESCRIPTION_CF = "description_cf";
    public static final String PARAM_LABEL = "label";
    public static final String PARAM_URL = "url";
    public static final String PARAM_ICON = "icon";
    public static final String PARAM_REMARKS = "remarks";
    public static final String PARAM_BANK_NAME = "bankName";
    public static final String PARAM_TXN_ID = "txnId";
    public static final String PARAM_TXN_TIMESTAMP = "txnTimeStamp";
    public static final String PARAM_EXPIRY_TIMESTAMP = "expiryTimeStamp";
    public static final String PARAM_PENNY_INITIATED = "pennyDropInitiated";


    public String getActionType() {
        return actionType;
    }

    public String getCardType() {
        return cardType;
    }

    public Map<String, String> getConfigData() {
        return configData;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getOrder() {
        return order;
    }

    public int getOrderPriority() {
        return orderPriority;
    }

    public String getParentType() {
        return parentType;
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    /**
     * Treats null and the empty string alike as no parent, since TextUtils.isEmpty is true for
     * both. For example, parentType "" gives false and "x" gives true.
     */
    public boolean hasParent() {
        return !TextUtils.isEmpty(parentType);
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setConfigData(Map<String, String> configData) {
        this.configData = configData;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOrderPriority(int orderPriority) {
        this.orderPriority = orderPriority;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }


}
