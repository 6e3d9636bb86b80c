/*
 * Serializable configuration attached to an edge: an id, a message list, and an event id with its
 * attribute names and a milestone flag. Plain bean: lists and strings are null until set,
 * milestoneEvent defaults to false, and setters store references without copying.
 */
package com.zalridex.common.framework.graph.model;

import java.util.List;

public class EdgeConfig implements Config {

    private String id;
    private List<Message> messages;
    private String eventId;
    private List<String> eventAttributes;
    private boolean milestoneEvent;

    public List<String> getEventAttributes() {
        return eventAttributes;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public boolean isMilestoneEvent() {
        return milestoneEvent;
    }

    public void setEventAttributes(List<String> eventAttributes) {
        this.eventAttributes = eventAttributes;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setMilestoneEvent(boolean milestoneEvent) {
        this.milestoneEvent = milestoneEvent;
    }
}
