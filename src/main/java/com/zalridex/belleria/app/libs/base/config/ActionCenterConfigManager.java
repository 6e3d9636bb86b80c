/*
 * Builds the ordered list of action center cards for a set of actionable items, using the action
 * center configuration fetched from ConfigurationManager. getActionCenterList turns each item into
 * a model through getItemModel, which calls initConfig on every lookup so that the config, the
 * per-partner item defaults and the action-code map are in place first. Models are grouped under
 * parent models, filtered by stored dismissal and due date, and sorted by order priority. The
 * single shared instance keeps the loaded config and action map between calls, and dismissals go
 * through StoreManager and an EventBus event.
 */
package com.zalridex.belleria.app.libs.base.config;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterMappings;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionableItem;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.store.StoreManager;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ActionCenterConfigManager {
    /**
     * Created lazily by the synchronized getInstance, so every caller shares the same loaded
     * config and action map.
     */
    private static ActionCenterConfigManager sActionCenterConfigManager;

    private ActionCenterConfig mActionCenterConfig;
    @JsonIgnore
    private transient Map<String, ActionCenterConfig.Action> actionMappings;
    @JsonIgnore
    private transient ActionCenterMappings actionCenterMappings;
    /**
     * While true, every initConfig call discards the cached config and fetches it again from
     * ConfigurationManager.
     */
    private boolean languageChanged;

    private ActionCenterConfigManager() {
    }

    private Map<String, List<ActionCenterConfig.ActionCenterItemConfig>> getActionCenterItemConfig() {
        if (mActionCenterConfig == null) {
            return null;
        }
        return mActionCenterConfig.getItemConfigList();
    }

    public static synchronized ActionCenterConfigManager getInstance() {
        if (sActionCenterConfigManager == null) {
            sActionCenterConfigManager = new ActionCenterConfigManager();
        }
        return sActionCenterConfigManager;
    }

    /**
     * Returns a new model for the configured item type, or null when the type has no item config,
     * which getActionCenterList treats as an unknown type. The item's id and data are copied only
     * when an item is given, so parent models built with a null item carry neither.
     */
    private ActionCenterItemModel getItemModel(Context context, String actionType, ActionableItem actionableItem) {
        initConfig(context);
        ActionCenterConfig.ActionCenterItemConfig itemConfig = mActionCenterConfig.findItemByType(actionType);
        if (itemConfig == null) {
            return null;
        }
        ActionCenterItemModel model = itemConfig.createActionCenterItemModel();
        if (model != null && actionableItem != null) {
            model.setMessageId(actionableItem.getId());
            model.setData(actionableItem.getData());
        }
        return model;
    }

    /**
     * Precondition: ConfigurationManager must return a config here, because processAfterParsing
     * reads its action list directly. Mappings and item defaults are reapplied on every call, even
     * when the cached config is reused.
     */
    private void initConfig(Context context) {
        if (languageChanged) {
            mActionCenterConfig = null;
        }
        if (mActionCenterConfig == null) {
            // Get the value from global config
            mActionCenterConfig = ConfigurationManager.getInstance().getActionCenterConfiguration();
        }
        setActionCenterMappings(ActionCenterMappings.getInstance(context));
        processAfterParsing(mActionCenterConfig);
    }

    private void notifyEvent(final ActionCenterItemModel.DismissNotificationEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Fills per-item defaults for the current partner's items. For example, an item with peek
     * height 0 gets the config's default peek height, and one with no order gets the default
     * unknown order. That order is then turned into the numeric priority used by the sort in
     * getActionCenterList.
     */
    private void processAfterParsing(final ActionCenterConfig config) {
        for (ActionCenterConfig.ActionCenterItemConfig itemConfig : getItemsForPartner()) {
            if (itemConfig.getPeekHeight() == 0) {
                itemConfig.setPeekHeight(config.getDefaultPeekHeight());
            }
            if (itemConfig.getOrder() == null && config.getDefaultValues() != null) {
                itemConfig.setOrder(config.getDefaultValues().getDefaultUnknownOrder());
            }
            itemConfig.setOrderPriority(config.getOrderPriority(itemConfig.getOrder()));
            itemConfig.setActionCenterConfig(config);
        }
        // If the action list is null the previous actionMappings stay in place; when two actions
        // share a code, the later one wins.
        final List<ActionCenterConfig.Action> actionList = config.getActionList();
        if (actionList != null) {
            actionMappings = new HashMap<>(actionList.size());
            for (ActionCenterConfig.Action action : actionList) {
                if (actionCenterMappings != null) {
                    action.setListenerClass(actionCenterMappings.getActionClass(action.getActionCode()));
                }
                actionMappings.put(action.getActionCode(), action);
            }
        }
    }

    /**
     * The dismissal is stored before the event is posted, so any list rebuilt in response to the
     * event already leaves out this message id.
     */
    public void dismissActionCenterItem(String messageId) {
        StoreManager.getInstance().setDismissedCard(messageId);
        notifyEvent(new ActionCenterItemModel.DismissNotificationEvent(messageId));
    }

    public ActionCenterConfig.Action findAction(String code) {
        if (actionMappings != null) {
            return actionMappings.get(code);
        } else {
            return null;
        }
    }

    /**
     * Returns an empty list for null or empty input. Unknown item types are skipped but add a
     * single generic upgrade card, and the map keeps at most one top-level card per key.
     */
    public List<ActionCenterItemModel> getActionCenterList(Context context, List<ActionableItem> actionableList) {
        final Map<String, ActionCenterItemModel> parentMapList = new HashMap<>();
        if (actionableList == null || actionableList.isEmpty()) {
            return new ArrayList<>();
        }
        boolean showUpgrade = false;
        for (final ActionableItem item : actionableList) {
            ActionCenterItemModel actionCenterModel = getItemModel(context, item.getType(), item);
            if (actionCenterModel == null) {
                showUpgrade = true;
                continue;
            }

            // A child is attached to a parent model keyed by the parent type. The first child of a
            // type builds the parent from config with no id or data, and later children reuse it.
            // If the parent type has no config, the child stands alone, keyed by its own type.
            if (actionCenterModel.hasParent()) {
                final String parentType = actionCenterModel.getParentType();
                ActionCenterItemModel parentModel;
                if (parentMapList.containsKey(parentType)) {
                    parentModel = parentMapList.get(parentType);
                } else {
                    parentModel = getItemModel(context, parentType, null);
                }
                if (parentModel != null) {
                    parentModel.addChild(actionCenterModel);
                    parentMapList.put(parentType, parentModel);
                } else {
                    parentMapList.put(actionCenterModel.getActionType(), actionCenterModel);
                }
            } else {
                // A non-dismissible item skips the dismissal check, while a dismissible one goes
                // on only if its message id was not dismissed. Both must then pass the due date
                // check. A later item of the same type replaces an earlier one in the map.
                if (!actionCenterModel.isDismissible() || !ActionCenterConfigManager.getInstance().isActionCenterItemDismissed(actionCenterModel.getMessageId())) {
                    if (ActionCenterConfigManager.getInstance().hasFutureDueDate(actionCenterModel.getData())) {
                            // Keep children already grouped under a parent that was built before this item.
                            ActionCenterItemModel earlierModel = parentMapList.get(actionCenterModel.getActionType());
                            // Example: for items [A with parent P, then a top-level P], the first
                            // step builds P from config and adds A. The top-level P then takes A
                            // over before replacing that config-built P.
                            if (earlierModel != null && earlierModel.hasChildren()) {
                                for (ActionCenterItemModel child : earlierModel.getChildren()) {
                                    actionCenterModel.addChild(child);
                                }
                            }
                            parentMapList.put(actionCenterModel.getActionType(), actionCenterModel);
                    }
                }
            }
        }

        // If the upgrade card itself has no config, the error is recorded in Crashlytics and an
        // empty list is returned, dropping every other card as well.
        if (showUpgrade) {
            ActionCenterItemModel actionCenterModel = getItemModel(context, "generic_upgrade", null);
            if (actionCenterModel == null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Error loading Actionables"));
                return new ArrayList<>();
            }
            parentMapList.put(actionCenterModel.getActionType(), actionCenterModel);
        }

        Comparator<ActionCenterItemModel> position = new Comparator<ActionCenterItemModel>() {
            @Override
            public int compare(ActionCenterItemModel o1, ActionCenterItemModel o2) {
                // Sorts by descending priority: with priorities 2 and 5, compare(item2, item5)
                // gives 5 - 2 = 3, so the priority 5 card comes first.
                return o2.getOrderPriority() - o1.getOrderPriority();
            }
        };
        List<ActionCenterItemModel> list = new ArrayList<>(parentMapList.values());
        Collections.sort(list, position);
        // Children are sorted with the same comparator, so higher priority children also come
        // first inside each card.
        for (ActionCenterItemModel actionCenterModel : list) {
            if (actionCenterModel.hasChildren()) {
                Collections.sort(actionCenterModel.getChildren(), position);
            }
        }
        return list;
    }


    public ActionCenterMappings getActionCenterMappings() {
        return actionCenterMappings;
    }

    public Map<String, ActionCenterConfig.Action> getActionMappings() {
        return actionMappings;
    }

    /**
     * Returns the union of the current partner's item configs (keyed by its partner code) and the
     * "defaultPartner" list, or an empty list when no item config exists. The HashSet drops
     * duplicates but leaves the order unspecified, and getActionCenterList sorts afterwards.
     */
    public List<ActionCenterConfig.ActionCenterItemConfig> getItemsForPartner() {
        Set<ActionCenterConfig.ActionCenterItemConfig> itemConfigSet = new HashSet<>();
        final Map<String, List<ActionCenterConfig.ActionCenterItemConfig>> actionCenterItemConfig = getActionCenterItemConfig();
        if (actionCenterItemConfig == null || actionCenterItemConfig.isEmpty()) {
            return new ArrayList<>(itemConfigSet);
        }
        final BelleRiaPartner partnerBank = PartnerBankUtils.getPartnerBank();
        if (partnerBank != null) {
            final List<ActionCenterConfig.ActionCenterItemConfig> itemConfigList = actionCenterItemConfig.get(partnerBank.getPartnerCode());
            if (itemConfigList != null && itemConfigList.size() > 0) {
                itemConfigSet.addAll(itemConfigList);
            }
        }
        // Precondition: a non-empty item config map must hold a "defaultPartner" entry, because
        // addAll throws on a null list.
        itemConfigSet.addAll(actionCenterItemConfig.get("defaultPartner"));
        return new ArrayList<>(itemConfigSet);
    }

    /**
     * Puts the given config and server maps and the stored customer under the keys "config",
     * "server" and "customer". Jackson's ObjectMapper converts the customer into a map of its
     * properties.
     */
    public Map<String, Object> getModelMap(Map<String, String> config, Map<String, String> server) {
        final Customer customer = StoreManager.getInstance().getCustomer();
        Map customerMap = new ObjectMapper().convertValue(customer, Map.class);
        final Map<String, Object> rootMap = new HashMap<>();
        rootMap.put("config", config);
        rootMap.put("server", server);
        rootMap.put("customer", customerMap);
        return rootMap;
    }

    @JsonIgnore
    public boolean hasFutureDueDate(Map<String, String> data) {
        boolean status = true;
        if (data != null && data.get("dueDate") != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                Date dueDate = sdf.parse(data.get("dueDate"));
                Date currentDate = sdf.parse(sdf.format(new Date()));
                if (!currentDate.before(dueDate) && !currentDate.equals(dueDate)) {
                    status = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    @JsonIgnore
    public boolean isActionCenterItemDismissed(String messageId) {
        return StoreManager.getInstance().isDismissedCard(messageId);
    }

    public void setActionCenterMappings(ActionCenterMappings actionCenterMappings) {
        this.actionCenterMappings = actionCenterMappings;
    }

    public void setActionMappings(Map<String, ActionCenterConfig.Action> actionMappings) {
        this.actionMappings = actionMappings;
    }

    public void setLanguageChanged(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }

}
