/*
 * FAQ question model, found by id in FAQConfiguration, holding display text, a query string and
 * its Answer.
 */
package com.zalridex.belleria.app.business.model.config.faq;

import com.zalridex.common.framework.callback.Entity;

public class Question implements Entity {
    private String id;
    private String displayQuery;
    private String query;
    private Answer answer;

    public Answer getAnswer() {
        return answer;
    }

    public String getDisplayQuery() {
        return displayQuery;
    }

    public String getId() {
        return id;
    }

    public String getQuery() {
        return query;
    }

}
