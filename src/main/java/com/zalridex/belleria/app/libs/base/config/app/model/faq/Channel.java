/*
 * Read-only holder for a channel: an id, a title and a map from string keys to string lists, plus
 * a key-name constant.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.faq;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;
import java.util.Map;

public class Channel implements DomainModel {

    public static final String KEY_DEFAULT_PARTNER = "defaultPartner";

    private String id;
    private String title;
    private Map<String, List<String>> categories;


    /**
     * Returns the stored map itself, not a copy.
     */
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
