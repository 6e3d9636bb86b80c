/*
 * Read-only holder for one question record: an id, an Answer, two query strings and a feedback
 * flag, all exposed through getters.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.faq;

import com.belleria.models.support.Answer;
import com.zalridex.common.framework.model.DomainModel;

public class Question implements DomainModel {
    private String id;
    private Answer answer;
    private String displayQuery;
    private String query;
    /**
     * Stays false unless a value is assigned, since no code in this class sets it.
     */
    private boolean feedbackEnabled;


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

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;

    }

}
