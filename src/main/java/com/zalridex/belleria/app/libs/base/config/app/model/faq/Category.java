/*
 * Read-only holder for one category record: an id, a title, a subtitle and a list of question
 * strings, exposed through getters with no setters or logic.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.faq;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class Category implements DomainModel {
    private String id;

    private String title;
    private String subtitle;
    private List<String> questions;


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
