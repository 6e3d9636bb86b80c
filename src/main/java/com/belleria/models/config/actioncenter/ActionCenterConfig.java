/*
 * Serializable root of an action-center configuration: name and version info, a list of compatible
 * version codes, a list of Action definitions, item configs grouped in a string-keyed map, and
 * shared DefaultValues. It only stores and returns these values; no method here checks
 * compatibility or looks up items.
 */
package com.belleria.models.config.actioncenter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ActionCenterConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Constant strings declared with the config; nothing in this class reads them.
     */
    public static final String ACTION_TYPE_UPGRADE = "generic_upgrade";

    public static final String KEY_DEFAULT_PARTNER = "defaultPartner";

    private String name;
    private String version;
    private int versionCode;
    private List<Integer> compatibleVersionCodes;
    private List<Action> actionList;
    /**
     * A map from a string key to a list of item configs. The getter returns the stored map itself,
     * so a caller that edits it changes this config.
     */
    private Map<String, List<ActionCenterItemConfig>> itemConfigList;
    private DefaultValues defaultValues;

    public List<Action> getActionList() {
        return actionList;
    }

    public List<Integer> getCompatibleVersionCodes() {
        return compatibleVersionCodes;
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

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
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


}
