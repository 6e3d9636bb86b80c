/*
 * FAQ channel model with an id, a title and a map from channel key to lists of category ids.
 */
package com.zalridex.belleria.app.business.model.config.faq;

import com.zalridex.common.framework.callback.Entity;

import java.util.List;
import java.util.Map;

public class Channel implements Entity {

    /**
     * Used by getCategoryIdsFromMap as the map key whenever the number of applicable partner banks
     * is not exactly one.
     */
    public static final String KEY_DEFAULT_PARTNER = "defaultPartner";


    private String id;
    private Map<String, List<String>> categories;
    private String title;

    public Map<String, List<String>> getCategories() {
        return categories;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

  }
