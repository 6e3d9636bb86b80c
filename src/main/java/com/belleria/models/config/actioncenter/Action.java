/*
 * Serializable pair of an action code and its display text, plus a listener class name that
 * neither Jackson nor Java serialization carries.
 */
package com.belleria.models.config.actioncenter;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class Action implements Serializable {

    private static final long serialVersionUID = 1L;

    private String actionCode;

    private String actionText;

    @JsonIgnore
    private transient String listenerClass;

    public String getActionCode() {
        return actionCode;
    }

    public String getActionText() {
        return actionText;
    }

    public String getListenerClass() {
        return listenerClass;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setListenerClass(String listenerClass) {
        this.listenerClass = listenerClass;
    }

}
