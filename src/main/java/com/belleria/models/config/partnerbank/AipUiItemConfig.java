/*
 * Serializable settings for one UI item: an id, an adapter class name, a delay, an autoComplete
 * flag, a list of applicable products and a free-form string parameter map. PartnerBank keeps a
 * list of these in aipUiItemConfigs. getParamValue is the way to read a single parameter when the
 * map may never have been set.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AipUiItemConfig implements Serializable {

    private static final String TAG = AipUiItemConfig.class.getSimpleName();

    /**
     * Public string constants for callers; nothing inside this class reads them.
     */
    public static final String ID_MEDIA_CF_AIP_PROMO = "cf_aip_promo_media";
    public static final String PARAM_IMAGE_URL = "imageUrl";
    public static final String PARAM_MESSAGE = "message";
    public static final String PARAM_ICON = "icon";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_ACTION_CODE = "actionCode";
    public static final String PARAM_MEDIA_GROUP = "mediaGroup";
    public static final String PARAM_MEDIA_ID = "mediaId";

    private boolean autoComplete;
    private int delay;
    private String id;
    private String adapterClass;
    /**
     * Stays null unless set or filled by deserialization. getParamValue guards against that, but
     * getParams returns the null as is.
     */
    private Map<String, String> params;
    private List<String> applicableProducts;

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
     * Returns null when params is null, when the key is absent, or when the key maps to null, so
     * callers cannot tell these cases apart. For example, getParamValue("icon") on an item whose
     * params are {title=Hi} gives null.
     */
    public String getParamValue(String key) {
        String result = null;
        if (null != params) {
            result = params.get(key);
        }
        return result;
    }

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

    /**
     * Stores the caller's map reference rather than a copy, so later changes to that map show
     * through getParamValue and getParams.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
