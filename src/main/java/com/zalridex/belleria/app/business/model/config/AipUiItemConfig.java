/*
 * Describes one configurable UI item: an id, an adapter class name given as text, a delay, an
 * auto-complete flag, the products it applies to, and a map of string parameters. The PARAM_
 * constants name keys that can be passed to getParamValue to read that map.
 */
package com.zalridex.belleria.app.business.model.config;

import java.util.List;
import java.util.Map;

public class AipUiItemConfig {

    /**
     * Example: getParamValue(PARAM_TITLE) returns the entry stored under "title".
     */
    public static final String PARAM_ACTION_CODE = "actionCode";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_ICON = "icon";
    public static final String PARAM_IMAGE_URL = "imageUrl";
    public static final String PARAM_MEDIA_GROUP = "mediaGroup";
    public static final String PARAM_MEDIA_ID = "mediaId";
    public static final String PARAM_MESSAGE = "message";
    public static final String PARAM_TITLE = "title";

    private static final String TAG = "AipUiItemConfig";

    private boolean autoComplete;
    private int delay;
    private String id;
    private String adapterClass;
    private List<String> applicableProducts;
    private Map<String,String> params;

    public String getAdapterClass() {
        return adapterClass;
    }

    public List<String> getApplicableProducts() {
        return applicableProducts;
    }

    public int getDelay() {
        return delay;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null both when no params map is set and when the key is absent, so a null result
     * does not tell the two cases apart.
     */
    public String getParamValue(String paramName) {
        if(params != null){
            return params.get(paramName);
        }

        return null;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in getParamValue.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public boolean isAutoComplete() {
        return autoComplete;
    }

    public void setAdapterClass(String adapterClass) {
        this.adapterClass = adapterClass;
    }

    public void setApplicableProducts(List<String> applicableProducts) {
        this.applicableProducts = applicableProducts;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
