/*
 * Serializable configuration for one action-center item whose identity is its actionType alone.
 * equals and hashCode ignore card type, parent, order, peek height, dismissible and config data,
 * so two configs with the same action type collide in sets and map keys even when every other
 * field differs.
 */
package com.belleria.models.config.actioncenter;

import java.io.Serializable;
import java.util.Map;

public class ActionCenterItemConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String actionType;

    private String parentType;

    private String cardType;

    private boolean dismissible;

    private String order;

    private int peekHeight;

    private Map<String, String> configData;

    /**
     * A null actionType equals only another ActionCenterItemConfig whose actionType is also null.
     */
    @Override
    public boolean equals(Object obj) {
        // A subclass instance passes the instanceof test, so it can equal a base instance with the
        // same action type.
        if (obj == null || !(obj instanceof ActionCenterItemConfig)) {
            return false;
        }
        String otherActionType = ((ActionCenterItemConfig) obj).getActionType();
        return actionType == null ? otherActionType == null : actionType.equals(otherActionType);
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

    public String getParentType() {
        return parentType;
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null actionType hashes to 11, and otherwise the result is
        // actionType.hashCode() + 11. For example, "a" (hash 97) gives 108, so equal configs
        // always get equal hashes.
        int hash = 0;
        if (actionType != null) {
            hash = actionType.hashCode();
        }
        hash = hash + 11;
        return hash;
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

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

}
