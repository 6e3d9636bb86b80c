/*
 * Describes one configurable UI item: an id, an adapter class name, the products it applies to, a
 * delay, an auto-complete flag and a map of string parameters. The PARAM_ constants name keys that
 * callers can look up in that map through getParamValue. getParamValue also works when no map has
 * been set.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

import java.util.List;
import java.util.Map;

public class AipUiItemConfig {

  public static final String ID_MEDIA_CF_AIP_PROMO = "cf_aip_promo_media";
  /**
   * Keys for the params map; lookups use plain Map.get, so they are case-sensitive and must match
   * the stored keys exactly.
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

  private String adapterClass;
  private List<String> applicableProducts;
  private boolean autoComplete;
  private int delay;
  private String id;
  private Map<String, String> params;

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
   * Returns null both when no params map is set and when the key is absent, so callers cannot tell
   * these two cases apart from the result.
   */
  public String getParamValue(String key) {
    if (params != null) {
      return params.get(key);
    }
    return null;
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

  public void setParams(Map<String, String> params) {
    this.params = params;
  }
}
