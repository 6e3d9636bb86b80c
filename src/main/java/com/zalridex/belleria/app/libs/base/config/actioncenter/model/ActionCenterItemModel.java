/*
 * Models one action-center card, whose fields are filled from JSON through Jackson-style getters
 * and setters. Text, link and action values are read by key from two string maps: configData is
 * checked first and the server data map second. Actions are resolved through the
 * ActionCenterConfig passed to the constructor. Dismissal writes the messageId to the application
 * preferences, which isDismissed reads back, and posts a DismissNotificationEvent on the default
 * EventBus. Child cards form a simple tree through children and parentType, and neither children
 * nor the config is serialized.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActionCenterItemModel implements Serializable {


	private static final long serialVersionUID = 1L;

	/**
	 * Keys into configData and data. The same key can appear in both maps, and the getters return
	 * the configData value when it is non-null.
	 */
	public static final String PARAM_LABEL = "label";
	public static final String PARAM_ICON = "icon";
	public static final String PARAM_TITLE = "title";
	public static final String PARAM_TITLE_CF = "title_cf";
	public static final String PARAM_DESCRIPTION = "description";
	public static final String PARAM_DESCRIPTION_CF = "description_cf";
	public static final String PARAM_PROVIDER = "provider";
	public static final String PARAM_URL = "url";
	//Mandate
	public static final String PARAM_MANDATE_STATUS = "mandateSetupStatus";
	public static final String PARAM_SUPPORTED_NACH = "supported_nach";
	public static final String PARAM_SUPPORTED_DIGITAL_MANDATE = "supported_digital_mandate";
	public static final String PARAM_ENACH_START_DATE = "enach_start";
	public static final String PARAM_RESCHEDULE = "reschedule";


	// Rent pay constants
	public static final String PARAM_RENT_CATEGORY_ID = "paymentCategoryId";
	public static final String PARAM_RENT_PAY_PAYEE_ID = "payeeId";
	public static final String PARAM_RENT_PAY_PAYEE_NAME = "payeeName";
	public static final String PARAM_RENT_SUB_CATEGORY = "paymentSubCategory";

	public static final String PARAM_BASE_URL = "baseUrl";

	public static final String PARAM_IMAGE_URL = "imageUrl";

	public static final String PARAM_WEB_LINK_LINK_TYPE = "linkType";
	public static final String WEB_LINK_TYPE_EXTERNAL = "external";
	public static final String WEB_LINK_TYPE_INTERNAL = "internal";
	public static final String PARAM_ACTION = "action";

	public static final String PARAM_DUE_DATE = "dueDate";
	public static final String PARAM_DUE_DATE_FORMATTED = "dueDateFormatted";

	public static final String PARAM_TAD = "totalAmountDue";
	public static final String PARAM_TAD_FORMATTED = "totalAmountDueFormatted";


	//eKyc
	public static final String PARAM_E_KYC_ALLOWED  ="isEkycAllowed";
	public static final String PARAM_E_KYC_URL  ="eKycUrl";
	public static final String PARAM_DOC_UPLOAD_ALLOWED  ="isDocUploadAllowed";

	public static final String PARAM_AMOUNT = "amount";
	public static final String PARAM_EXPIRY_TIMESTAMP = "expiryTimeStamp";

	public static final String PARAM_REMARKS = "remarks";
	public static final String PARAM_BENEFICIARY_ATTEMPTS_LEFT= "beneficiaryAttemptsLeft";
	public static final String PARAM_IFSC = "ifsc";
	public static final String PARAM_BANK_NAME = "bankName";

	public static final String PARAM_PAYEE_PHONE = "payeePhone";
	public static final String PARAM_PAYEE_CODE = "payeeCode";

	public static final String PARAM_ACCOUNT_NUMBER = "accountNumber";

	public static final String PARAM_PAYEE_VIR_ADDRESS = "payeeVirAddr";

	/**
	 * Has the same value as PARAM_RENT_PAY_PAYEE_NAME, so both constants read the same map entry.
	 */
	public static final String PARAM_PAYEE_NAME = "payeeName";
	public static final String PARAM_REG_TYPE = "regType";

	public static final String PARAM_ERROR_CODE = "errorCode";
	//Okyc
	public static final String PARAM_OKYC_ENABLED = "okycEnabled";
	public static final String PARAM_OKYC_VENDOR = "okycVendor";
	
	public static final String PARAM_OKYC_ENABLED_VALUE_NO = "NO";
	public static final String PARAM_OKYC_ENABLED_VALUE_YES = "YES";
	public static final String PARAM_OKYC_VENDOR_URL = "okycVendorURL";

	//Penny drop
	public static final String PARAM_PENNY_DROP_ENABLED = "pennyDrop";
	public static final String PARAM_PENNY_DROP_VERIFICATION_LEFT = "pennyDropVerificationLeft";
	public static final String PARAM_PENNY_DROP_SILENT = "pennyDropSilent";
	public static final String PARAM_PENNY_INITIATED = "pennyDropInitiated";

	public static final String PARAM_OFFERS_LIST = "offersList";

	//offer based params

	public static final String PARAM_OFFER_START_DATE = "offer_start_date";
	public static final String PARAM_OFFER_END_DATE = "offer_end_date";

	public static final String PARAM_INCREASED_LIMIT = "increasedLimit";

	public static final String PARAM_ENHANCED_LIMIT_AMT = "enhanced_limit_amount";

	public static final String PARAM_TXN_ID = "txnId";
	public static final String PARAM_TXN_AMOUNT = "transaction_amount";
	public static final String PARAM_TXN_DATE = "transaction_date";
	public static final String PARAM_TXN_TIMESTAMP = "txnTimeStamp";
	public static final String PARAM_APPOINTMENT_DATE = "appointment_date";
	public static final String PARAM_APPOINTMENT_TIME = "appointment_time";
	
	
	
	public static final String PARAM_MAD = "minAmountDue";
	private String cardType;
	/**
	 * The map that getModel exposes under the key "server". Each getter reads it only when
	 * configData has no non-null value for the key.
	 */
	private Map<String, String> data;
	private String order;
	private int orderPriority;
	private boolean dismissible;
	private String messageId;
	private String parentType;
	private int peekHeight;
	/**
	 * Transient and ignored by Jackson, so a deserialized card has null children and hasChildren
	 * returns false until addChild or setChildren runs.
	 */
	@JsonIgnore
	private transient List<ActionCenterItemModel> children;
	/**
	 * Takes precedence over data in every keyed getter. For title and description it also holds
	 * the consumer-finance variants.
	 */
	private Map<String, String> configData;
	private String actionType;
	/**
	 * Not serialized either way, so after deserialization it is null and findAction returns null.
	 */
	@JsonIgnore
	private transient ActionCenterConfig actionCenterConfig;


	/**
	 * Leaves actionCenterConfig null, so findAction and every getAction overload return null for a
	 * card built this way.
	 */
	public ActionCenterItemModel(String cardType) {
		this.cardType = cardType;
	}

	/**
	 * Leaves cardType null until setCardType is called.
	 */
	public ActionCenterItemModel(ActionCenterConfig actionCenterConfig) {
		this.actionCenterConfig = actionCenterConfig;
	}

	/**
	 * Creates the list on first use, so children stays null for a card that never had a child
	 * added.
	 */
	public void addChild(ActionCenterItemModel cardItemModel) {
		if (children == null) {
			this.children = new ArrayList<>();
		}

		children.add(cardItemModel);
	}

	/**
	 * Stores messageId in preferences so that isDismissed reports true from now on, and then
	 * notifies listeners. dismissTemporarily only notifies, so the card is not remembered as
	 * dismissed.
	 */
	public void dismiss() {

		MTApplication.getInstance().getPreferences().setDismissedCard(messageId);
		notifyEvent(new DismissNotificationEvent(messageId));
	}

	public void dismissTemporarily() {
		notifyEvent(new DismissNotificationEvent(messageId));
	}

	/**
	 * Config wins when its value is non-null. A key present in configData with a null value falls
	 * through to data. Example: config {url: A} and data {url: B} give A; if config has no url,
	 * the result is B; if neither map has it, the result is null.
	 */
	private String getParamFromConfig(String param) {
		String value = null;
		if (configData != null && configData.get(param) != null) {
			value = configData.get(param);
		} else if (data != null && data.get(param) != null) {
			value = data.get(param);
		}
		return value;

	}

	/**
	 * Returns null when there is no config or action is null; otherwise whatever
	 * ActionCenterConfig.findAction returns.
	 */
	public ActionCenterConfig.Action findAction(String action) {
		ActionCenterConfig.Action actionConfig = null;

		if (actionCenterConfig != null && action != null) {
			actionConfig = actionCenterConfig.findAction(action);

		}
		return actionConfig;
	}

	@JsonIgnore
	public ActionCenterConfig.Action getAction() {
		return getAction(PARAM_ACTION);
	}

	/**
	 * The map value is treated as an action name. If configData has a non-null value that matches
	 * no action, the result is null and data is not consulted.
	 */
	@JsonIgnore
	public ActionCenterConfig.Action getAction(String param) {
		ActionCenterConfig.Action action = null;
		if (configData != null && configData.get(param) != null) {
			action = findAction(configData.get(param));
		} else if (data != null && data.get(param) != null) {
			action = findAction(data.get(param));
		}
		return action;
	}

	public String getActionType() {
		return actionType;
	}

	public String getCardType() {
		return cardType;
	}

	public List<ActionCenterItemModel> getChildren() {
		return children;
	}

	public Map<String, String> getConfigData() {
		return configData;
	}

	public Map<String, String> getData() {
		return data;
	}

	@JsonIgnore
	public String getDescription() {
        // The consumer-finance override is taken only from configData. If it is absent, the normal
        // description lookup runs across both maps.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            if (configData != null && configData.get(PARAM_DESCRIPTION_CF) != null) {
                return configData.get(PARAM_DESCRIPTION_CF);
            }
        }
		String value = null;
		if (configData != null && configData.get(PARAM_DESCRIPTION) != null) {
			value = configData.get(PARAM_DESCRIPTION);
		} else if (data != null && data.get(PARAM_DESCRIPTION) != null) {
			value = data.get(PARAM_DESCRIPTION);
		}

		return value;
	}

	@JsonIgnore
	public String getIcon() {
		String value = null;
		if (configData != null && configData.get(PARAM_ICON) != null) {
			value = configData.get(PARAM_ICON);
		} else if (data != null && data.get(PARAM_ICON) != null) {
			value = data.get(PARAM_ICON);
		}

		return value;
	}

	public String getImageUrl() {
		return getParamFromConfig(PARAM_IMAGE_URL);
	}

	@JsonIgnore
	public String getLabel() {
		String value = null;
		if (configData != null && configData.get(PARAM_LABEL) != null) {
			value = configData.get(PARAM_LABEL);
		} else if (data != null && data.get(PARAM_LABEL) != null) {
			value = data.get(PARAM_LABEL);
		}

		return value;
	}

	public String getLinkType() {
		return getParamFromConfig(PARAM_WEB_LINK_LINK_TYPE);
	}

	public String getMessageId() {
		return messageId;
	}

	/**
	 * Builds a fresh map on every call, with the customer converted to a map by Jackson. The
	 * config and server entries may be null when their maps were never set.
	 */
	public Map<String, Object> getModel() {
		Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
		Map<String, Object> customerMap = new ObjectMapper().convertValue(customer, Map.class);
		Map<String, Object> model = new HashMap<>();

		model.put("config", configData);
		model.put("server", data);
		model.put("customer", customerMap);
		return model;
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

	public String getProvider() {
		return getParamFromConfig(PARAM_PROVIDER);
	}

	@JsonIgnore
	public String getTitle() {
        // Same consumer-finance override as getDescription: only configData's title_cf is used,
        // and otherwise the usual config-then-data lookup runs.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            if (configData != null && configData.get(PARAM_TITLE_CF) != null) {
                return configData.get(PARAM_TITLE_CF);
            }
        }

		String value = null;
		if (configData != null && configData.get(PARAM_TITLE) != null) {
			value = configData.get(PARAM_TITLE);
		} else if (data != null && data.get(PARAM_TITLE) != null) {
			value = data.get(PARAM_TITLE);
		}

		return value;
	}

	public String getUrl() {
		return getParamFromConfig(PARAM_URL);
	}

	public boolean hasChildren() {
		// False for a null list and for an empty one.
		return getChildren()!=null && getChildren().size()>0;
	}

	// Treated as a future due date unless a parsed due date lies before today
	@JsonIgnore
	public boolean hasFutureDueDate(){
		Map<String, String> cardData = getData();
		boolean hasFutureDueDate = true;
		if(cardData!=null && cardData.get(ActionCenterItemModel.PARAM_DUE_DATE) != null) {
			// The due date must be yyyy-MM-dd. Parsing is done in English locale so the result
			// does not depend on the device language.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
			Date dueDate = null;
			try {
				dueDate = sdf.parse(cardData.get(ActionCenterItemModel.PARAM_DUE_DATE));
				// Formatting today and parsing it back drops the time of day, so the comparison is
				// by calendar day only.
				Date now = sdf.parse(sdf.format(new Date()));

				// A due date equal to today is neither after nor before now, so it still counts as
				// future; only a date strictly before today gives false.
				if (!now.before(dueDate) && !now.equals(dueDate)) {
					hasFutureDueDate = false;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return hasFutureDueDate;
	}

	public boolean hasParent() {
		// False for a parentType that is null or empty.
		return !TextUtils.isEmpty(parentType);
	}

	@JsonIgnore
	public boolean isDismissed() {
		return MTApplication.getInstance().getPreferences().isDismissedCard(messageId);
	}

	public boolean isDismissible() {
		return dismissible;
	}

	/**
	 * Delivered to subscribers of the default EventBus, which receive the card's messageId. That
	 * messageId may be null if it was never set.
	 */
	private void notifyEvent(DismissNotificationEvent event) {
		EventBus.getDefault().post(event);

	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setChildren(List<ActionCenterItemModel> children) {
		this.children = children;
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

	/**
	 * Carries only the messageId of the card being dismissed, whether permanently or temporarily.
	 */
	public static class DismissNotificationEvent implements Serializable {
		private static final long serialVersionUID = 1L;
		private String messageId;

		public DismissNotificationEvent(String messageId) {
			this.messageId = messageId;

		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
	}

}
