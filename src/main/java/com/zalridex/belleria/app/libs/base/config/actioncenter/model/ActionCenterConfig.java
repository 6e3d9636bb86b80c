/*
 * Holds the parsed action center configuration: action definitions, per-partner lists of item
 * configs, and default values, plus transient lookups that initConfig rebuilds. After parsing,
 * initConfig attaches the shared ActionCenterMappings, and processAfterParsing fills per-item
 * defaults, computes order priorities and builds the action-code map used by findAction. The
 * static getActionCenterList turns actionable items into sorted, parent-grouped
 * ActionCenterItemModels, resolving each type through the configuration held by
 * ConfigurationManager rather than through this instance. Item lookups merge the current partner's
 * items with those stored under defaultPartner.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActionCenterConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String ACTION_TYPE_UPGRADE = "generic_upgrade";
	public static final String KEY_DEFAULT_PARTNER = "defaultPartner";

	private List<Integer> compatibleVersionCodes;
	private List<Action> actionList;
	/**
	 * Built from actionList by processAfterParsing; because it is transient and JSON-ignored, it
	 * is null after parsing or deserialization until initConfig runs.
	 */
	@JsonIgnore
	private transient Map<String, Action> actionMappings;

	private String version;
	private int versionCode;
	private String name;
	private DefaultValues defaultValues;
	@JsonIgnore
	private transient ActionCenterMappings actionCenterMappings;
	/**
	 * Item configs keyed by partner code; the list under defaultPartner is merged into every
	 * lookup, whatever the current partner.
	 */
	private Map<String, List<ActionCenterItemConfig>> itemConfigList;

	/**
	 * Each actionable item is resolved to a model by its type. Parentless items are keyed by
	 * action type, and child items are attached to a parent taken from the map or created from
	 * config. Example: child A of P (priority 10), then P (30), then B (50) yields B, then P with
	 * A under it, because the children of P's placeholder are copied onto the real P when it
	 * arrives. Null or empty input returns an empty list.
	 */
	public static List<ActionCenterItemModel> getActionCenterList(Context context, List<ActionableItem> actionableItemList) {
		Map<String, ActionCenterItemModel> actionTypeItemMap = new HashMap<>();
		if (actionableItemList == null || actionableItemList.isEmpty()) {
			return new ArrayList<>();
		}
		ActionCenterItemModel centerItem = null;
		String parentType = null;
		boolean showUpgradeCard = false;
		for (ActionableItem actItem : actionableItemList) {
			// Construction of actionTypeItemMap with objects of ActionCenterItemModel.
			centerItem = getItemModel(context, actItem.getType(), actItem);
			// An item without a known configuration triggers the upgrade card.
			if (centerItem == null) {
				showUpgradeCard = true;
			} else {
				if (!centerItem.hasParent()) {
					// Add all leaf nodes to the list and it can also contain card types without parents
					if (centerItem.isDismissible() && centerItem.isDismissed()) {
						// Skip the item when the item is dismissed
					} else {
						// Keep children already grouped under a parent that was built before this item.
						ActionCenterItemModel earlierItem = actionTypeItemMap.get(centerItem.getActionType());
						// A placeholder parent made earlier for a child is replaced here, so its
						// children move onto the new model; a repeated parentless type likewise
						// replaces the earlier entry.
						if (earlierItem != null && earlierItem.hasChildren()) {
							for (ActionCenterItemModel child : earlierItem.getChildren()) {
								centerItem.addChild(child);
							}
						}
						actionTypeItemMap.put(centerItem.getActionType(), centerItem);
					}
				} else {
					parentType = centerItem.getParentType();
					ActionCenterItemModel parentItem;
					if (actionTypeItemMap.containsKey(parentType)) {
						parentItem = actionTypeItemMap.get(parentType);
					} else {
						// A parent not seen yet is created from config with no message id or data;
						// it stays in the result even if its own actionable item never arrives.
						parentItem = getItemModel(context, parentType, null);
					}
					if (parentItem != null) {
						parentItem.addChild(centerItem);
						actionTypeItemMap.put(parentType, parentItem);
					} else {
						// With no config for the parent, the child is shown as a top-level item
						// under its own type.
						actionTypeItemMap.put(centerItem.getActionType(), centerItem);
					}
				}
			}
		}
		//Show upgrade card
		if (showUpgradeCard) {
			// The upgrade card is added only once, however many unknown items were seen.
			centerItem = getItemModel(context, ACTION_TYPE_UPGRADE, null);
			//handle extremely erroneous case
			if (centerItem == null) {
				FirebaseCrashlytics.getInstance().recordException(new Exception("Error loading Actionables"));
				return new ArrayList<>();
			} else
				actionTypeItemMap.put(centerItem.getActionType(), centerItem);
		}
		//Sort the items and their children by descending priority
		Comparator<ActionCenterItemModel> comparator = new Comparator<ActionCenterItemModel>() {
			@Override
			public int compare(ActionCenterItemModel itemA, ActionCenterItemModel itemB) {
				// Higher priority sorts first: compare(50, 30) returns 30 - 50 = -20, which places
				// the 50 item ahead.
				return itemB.getOrderPriority() - itemA.getOrderPriority();
			}
		};
		final List<ActionCenterItemModel> actionCenterItems = new ArrayList<>(actionTypeItemMap.values());
		Collections.sort(actionCenterItems, comparator);
		for (ActionCenterItemModel actItem : actionCenterItems) {
			if (actItem.hasChildren()) {
				Collections.sort(actItem.getChildren(), comparator);
			}
		}
		// Drop items whose card type is missing or has no mapping
		Iterator<ActionCenterItemModel> itr = actionCenterItems.iterator();
		while (itr.hasNext()) {
			centerItem = itr.next();
			// Filtering runs after sorting and applies only to top-level items, so removing a
			// parent also drops its children.
			if (centerItem.getCardType() == null) {
				itr.remove();
			} else {
				if (ActionCenterMappings.getInstance(context).getCardTypeMapping(centerItem.getCardType()) == null)
					itr.remove();
			}
		}
		return actionCenterItems;
	}

	/**
	 * Returns null when ConfigurationManager holds no configuration or no item config for the
	 * type; otherwise it returns a new model, with message id and data copied only when an
	 * actionable item is given.
	 */
	private static ActionCenterItemModel getItemModel(Context context, String type, ActionableItem actionableItem) {
		ActionCenterItemModel actionCenterItemModel = null;
		ActionCenterConfig actionCenterConfig = ConfigurationManager.getInstance().getActionCenterConfiguration();
		if (actionCenterConfig == null) {
			return null;
		}
		//Get the corresponding item for the actionType
		ActionCenterItemConfig actionCenterItemConfig = actionCenterConfig.findItemByType(type);
		if (actionCenterItemConfig != null) {
			actionCenterItemModel = actionCenterItemConfig.createActionCenterItemModel();
			if (actionCenterItemModel != null && actionableItem != null) {
				//set additional data
				actionCenterItemModel.setMessageId(actionableItem.getId());
				actionCenterItemModel.setData(actionableItem.getData());
			}
		}
		return actionCenterItemModel;
	}

	public Action findAction(String actionCode) {
		return findAction(null, actionCode);
	}

	/**
	 * Runs initConfig lazily when the mappings are missing and a context is given; without a
	 * context, an uninitialised config returns null.
	 */
	public Action findAction(Context ctx, String actionCode) {
		if (actionMappings == null && ctx != null) {
			initConfig(ctx);
		}
		if (actionMappings != null) {
			return actionMappings.get(actionCode);
		}
		return null;
	}

	/**
	 * Get Action center items of the current partner bank together with those of {@value KEY_DEFAULT_PARTNER}
	 *
	 * @return the combined item configs without duplicates
	 */
	private List<ActionCenterItemConfig> getItemsForPartner() {
		// Items are deduplicated by action type through ActionCenterItemConfig.equals. Partner
		// items are added first, and HashSet.addAll keeps existing elements, so for a shared
		// action type the partner's version is kept and the default one is dropped.
		Set<ActionCenterItemConfig> selectedItems = new HashSet<>();
		BelleRiaPartner partner = MTApplication.getInstance().getPartnerBank();
		List<ActionCenterItemConfig> partnerSpecificItems = null;
		if (partner != null) {
			partnerSpecificItems = itemConfigList.get(partner.getPartnerCode());
			if (partnerSpecificItems != null && partnerSpecificItems.size() > 0) {
				selectedItems.addAll(partnerSpecificItems);
			}
		}
		selectedItems.addAll(itemConfigList.get(KEY_DEFAULT_PARTNER));
		// The list follows hash order, not the order in the JSON, and is rebuilt on every call.
		return new ArrayList<>(selectedItems);
	}

	public ActionCenterItemConfig findItemByType(String type) {
		if (itemConfigList != null && type != null) {
			// At most one item can match, because the merged list holds one entry per action type.
			List<ActionCenterItemConfig> itemList = getItemsForPartner();
			for (ActionCenterItemConfig item : itemList) {
				if (type.equals(item.getActionType())) {
					return item;
				}
			}
		}
		return null;
	}

	public ActionCenterMappings getActionCenterMappings() {
		return actionCenterMappings;
	}

	public List<Action> getActionList() {
		return actionList;
	}

	public Map<String, Action> getActionMappings() {
		return actionMappings;
	}

	public List<Integer> getCompatibleVersionCodes() {
		return compatibleVersionCodes;
	}

	/**
	 * Zero when no default values were parsed.
	 */
	public int getDefaultPeekHeight() {
		return defaultValues != null ? defaultValues.getPeekHeight() : 0;
	}

	public DefaultValues getDefaultValues() {
		return defaultValues;
	}

	public Map<String, List<ActionCenterItemConfig>> getItemConfigList() {
		return itemConfigList;
	}

	public String getName() {
		return name;
	}

	/**
	 * Example: with priorityMap {high=90}, order high gives 90 and order 15 gives 15, while order
	 * abc or a null order throws inside the try and gives 40. With no default values or no
	 * priority map, the result is 40 without any parsing.
	 */
	public int getOrderPriority(String order) {
		//Use the configured priority if available, otherwise the integer value of the order.
		try {
			if (defaultValues != null && DefaultValues.extractPriorityMap(defaultValues) != null) {
				Integer value = defaultValues.getPriorityMap().get(order);
				return value == null ? Integer.valueOf(order) : value;
			}
		} catch (Exception e) {
			//Orders that are not numbers fall back to the default priority.
		}
		return 40;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	/**
	 * Must run after JSON parsing and again after Java deserialization, because the mappings,
	 * listener classes, priorities and back references are transient.
	 */
	public void initConfig(Context ctx) {
		setActionCenterMappings(ActionCenterMappings.getInstance(ctx));
		processAfterParsing();
	}

	public void processAfterParsing() {
		// Covers only the items returned for the current partner plus defaultPartner; lists kept
		// under other partner codes are not updated here.
		List<ActionCenterItemConfig> itemList = getItemsForPartner();
		for (ActionCenterItemConfig item : itemList) {
			//use the default peek height where none is set
			if (item.getPeekHeight() == 0) {
				item.setPeekHeight(getDefaultPeekHeight());
			}
			if (item.getOrder() == null && defaultValues != null) {
				// The fallback order is set before the priority is computed, so the default order
				// string is mapped as well.
				item.setOrder(defaultValues.getDefaultUnknownOrder());
			}
			item.setOrderPriority(getOrderPriority(item.getOrder()));
			item.setActionCenterConfig(this);
		}
		//set actionMappings
		List<Action> actions = getActionList();
		if (actions != null) {
			// Rebuilt from scratch on every call; when an action code repeats, the last action in
			// the list wins.
			actionMappings = new HashMap<>(actions.size());
			for (Action action : actions) {
				if (actionCenterMappings != null) {
					// The listener class stays unset when no mappings were attached.
					action.setListenerClass(actionCenterMappings.getActionClass(action.getActionCode()));
				}
				actionMappings.put(action.getActionCode(), action);
			}
		}
	}

	public void setActionCenterMappings(ActionCenterMappings actionCenterMappings) {
		this.actionCenterMappings = actionCenterMappings;
	}

	public void setActionList(List<Action> actionList) {
		this.actionList = actionList;
	}

	public void setActionMappings(Map<String, Action> actionMappings) {
		this.actionMappings = actionMappings;
	}

	public void setCompatibleVersionCodes(List<Integer> compatibleVersionCodes) {
		this.compatibleVersionCodes = compatibleVersionCodes;
	}

	public void setDefaultValues(DefaultValues defaultValues) {
		this.defaultValues = defaultValues;
	}

	public void setItemConfigList(Map<String, List<ActionCenterItemConfig>> itemConfigList) {
		this.itemConfigList = itemConfigList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public static class Action implements Serializable {
		private static final long serialVersionUID = 1L;

		private String actionCode;
		private String actionText;
		@JsonIgnore
		private transient String listenerClass;

		public String getActionCode() {
			return actionCode;
		}

		public String getActionText() {
			return actionText;
		}

		public String getListenerClass() {
			return listenerClass;
		}

		public void setActionCode(String actionCode) {
			this.actionCode = actionCode;
		}

		public void setActionText(String actionText) {
			this.actionText = actionText;
		}

		public void setListenerClass(String listenerClass) {
			this.listenerClass = listenerClass;
		}
	}

	/**
	 * One card definition from JSON; equality and hashing use only actionType, which lets the
	 * partner and default lists be merged by type.
	 */
	public static class ActionCenterItemConfig implements Serializable {
		private static final long serialVersionUID = 1L;

		private String actionType;
		private String cardType;
		private String order;
		private String parentType;
        private boolean dismissible;
		private Map<String, String> configData;
		private int peekHeight;
		@JsonIgnore
		private transient int orderPriority;
		@JsonIgnore
		private transient ActionCenterConfig actionCenterConfig;

		@JsonIgnore
		public ActionCenterItemModel createActionCenterItemModel() {
			ActionCenterItemModel itemModel = new ActionCenterItemModel(ConfigurationManager.getInstance().getActionCenterConfiguration());
			itemModel.setActionType(actionType);
			itemModel.setCardType(cardType);
			itemModel.setParentType(parentType);
			itemModel.setPeekHeight(peekHeight);
			itemModel.setOrder(order);
			itemModel.setConfigData(configData);
			itemModel.setOrderPriority(orderPriority);
			itemModel.setDismissible(dismissible);
			return itemModel;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj != null && obj instanceof ActionCenterItemConfig) {
				String otherActionType = ((ActionCenterItemConfig) obj).getActionType();
				return actionType == null ? otherActionType == null : actionType.equals(otherActionType);
			}
			return false;
		}

		public ActionCenterConfig getActionCenterConfig() {
			return actionCenterConfig;
		}

		public String getActionType() {
			return actionType;
		}

		public String getCardType() {
			return cardType;
		}

		public Map<String, String> getConfigData() {
			return configData;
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

		@Override
		public int hashCode() {
			// Consistent with equals: equal action types give equal codes, and a null type gives
			// 11.
			int code = actionType == null ? 0 : actionType.hashCode();
			code += 11;
			return code;
		}

		public boolean isDismissible() {
			return dismissible;
		}

		public void setActionCenterConfig(ActionCenterConfig actionCenterConfig) {
			this.actionCenterConfig = actionCenterConfig;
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

		public void setDismissible(boolean dismissible) {
			this.dismissible = dismissible;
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

	/**
	 * Defaults read by processAfterParsing and getOrderPriority for items that leave peek height
	 * or order unset.
	 */
	public static class DefaultValues implements Serializable {
		private static final long serialVersionUID = 1L;

		private int peekHeight;
		private String defaultUnknownOrder;
		private Map<String, Integer> priorityMap;

		public String getDefaultUnknownOrder() {
			return defaultUnknownOrder;
		}

		public int getPeekHeight() {
			return peekHeight;
		}

		public Map<String, Integer> getPriorityMap() {
			return priorityMap;
		}

		public void setDefaultUnknownOrder(String defaultUnknownOrder) {
			this.defaultUnknownOrder = defaultUnknownOrder;
		}

		public void setPeekHeight(int peekHeight) {
			this.peekHeight = peekHeight;
		}

		public void setPriorityMap(Map<String, Integer> priorityMap) {
			this.priorityMap = priorityMap;
		}

		/**
		 * Static accessor that returns the same map as getPriorityMap, typed as a raw Map.
		 */
		public static Map extractPriorityMap(DefaultValues defaultValues) {
			return defaultValues.priorityMap;
		}
	}
}
