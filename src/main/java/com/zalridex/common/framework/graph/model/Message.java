package com.zalridex.common.framework.graph.model;

import java.io.Serializable;

/**
 * One chat message of the graph, shown before or after a vertex or along an edge. TYPE_SENT is
 * shown as sent by the user, any other type as received; a template message is filled from the
 * stored message context.
 */
public class Message implements Serializable {

    private String type;
    private String message;
    private boolean template;

    public Message() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }
}
