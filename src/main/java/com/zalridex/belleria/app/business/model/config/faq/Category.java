/*
 * FAQ category model, read only through getters, with an id used for lookup, a title, a subtitle
 * and a list of question strings.
 */
package com.zalridex.belleria.app.business.model.config.faq;

import com.zalridex.common.framework.callback.Entity;

import java.util.List;

public class Category implements Entity {
    private String id;
    private List<String> questions;
    private String subtitle;
    private String title;

    public String getId() {
        return id;
    }

    public List<String> getQuestions() {
        return questions;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
