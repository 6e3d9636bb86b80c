/*
 * Serializable configuration for a set of actions: an id, messages to show before and after, a
 * forceShow flag, the action list, and an alternate edge reference. It is a plain bean with no
 * validation or copying; every field is null until set, except forceShow, which defaults to false.
 */
package com.zalridex.common.framework.graph.model;

import java.util.List;

public class ActionConfig implements Config {

    private String id;
    private String altEdgeRef;
    private List<Message> preMessages;
    private List<Message> postMessages;
    private boolean forceShow;
    private List<Action> actions;

    public ActionConfig() {
    }

    public List<Action> getActions() {
        return actions;
    }

    public String getAltEdgeRef() {
        return altEdgeRef;
    }

    public String getId() {
        return id;
    }

    public List<Message> getPostMessages() {
        return postMessages;
    }

    public List<Message> getPreMessages() {
        return preMessages;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getActions.
     */
    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setAltEdgeRef(String altEdgeRef) {
        this.altEdgeRef = altEdgeRef;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPostMessages(List<Message> postMessages) {
        this.postMessages = postMessages;
    }

    public void setPreMessages(List<Message> preMessages) {
        this.preMessages = preMessages;
    }
}
