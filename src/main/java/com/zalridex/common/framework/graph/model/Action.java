/*
 * Serializable bean describing one action: a type, code, label, optional link, the name of a
 * listener class, event data for reporting, and edge references. It holds values only and checks
 * nothing. Every field is null until set, except milestoneEvent, which defaults to false.
 */
package com.zalridex.common.framework.graph.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public class Action implements Serializable {

    /**
     * Marker annotation kept only in source; nothing checks at compile or run time that values
     * match the TYPE_ACTION constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionType{}

    /**
     * The two values the type field is expected to take, though setType accepts any string.
     */
    public static final String TYPE_ACTION_PRIMARY  = "TYPE_ACTION_PRIMARY";
    public static final String TYPE_ACTION_SECONDARY  = "TYPE_ACTION_SECONDARY";

    private String  type;
    private String  actionCode;
    private String  action;
    private String  actionLink;
    private String  listenerClass;
    private String  eventId;
    /**
     * Stored and returned as the same list reference, not a copy.
     */
    private List<String> eventAttributes;
    private boolean milestoneEvent;
    private String edgeRef;
    private Map<String, String>  qualBlockEdgeMap;


    public Action() {}

    /**
     * Stores the listener class's binary name from getName rather than the Class object, so the
     * action stays a plain string bean; listenerClass must not be null.
     */
    public Action(@ActionType String type, String actionCode, String action, Class<?> listenerClass) {
        setType(type);
        setActionCode(actionCode);
        setAction(action);
        setListenerClass(listenerClass.getName());
    }

    public String getAction() {
        return action;
    }

    public String getActionCode() {
        return actionCode;
    }

    public String getActionLink() {
        return actionLink;
    }

    public String getEdgeRef() {
        return edgeRef;
    }

    public List<String> getEventAttributes() {
        return eventAttributes;
    }

    public String getEventId() {
        return eventId;
    }

    public String getListenerClass() {
        return listenerClass;
    }

    public Map<String, String> getQualBlockEdgeMap() {
        return qualBlockEdgeMap;
    }

    public String getType() {
        return type;
    }

    public boolean isMilestoneEvent() {
        return milestoneEvent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setEdgeRef(String edgeRef) {
        this.edgeRef = edgeRef;
    }

    public void setEventAttributes(List<String> eventAttributes) {
        this.eventAttributes = eventAttributes;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setListenerClass(String listenerClass) {
        this.listenerClass = listenerClass;
    }

    public void setMilestoneEvent(boolean milestoneEvent) {
        this.milestoneEvent = milestoneEvent;
    }

    /**
     * Stores the map reference itself; later changes made by the caller show through
     * getQualBlockEdgeMap.
     */
    public void setQualBlockEdgeMap(Map<String, String> qualBlockEdgeMap) {
        this.qualBlockEdgeMap = qualBlockEdgeMap;
    }

    public void setType(String type) {
        this.type = type;
    }
}
