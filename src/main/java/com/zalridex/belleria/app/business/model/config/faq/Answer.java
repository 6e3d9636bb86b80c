package com.zalridex.belleria.app.business.model.config.faq;

import com.zalridex.common.framework.callback.Entity;

/**
 * The answer of a FAQ question: its text, which may hold HTML.
 */
public class Answer implements Entity {
    private String text;

    public String getText() {
        return text;
    }
}
