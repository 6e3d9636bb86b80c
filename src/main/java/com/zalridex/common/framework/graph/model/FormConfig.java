/*
 * Serializable configuration for a form: its id, a class reference string, title, icon title and
 * title code, messages to show before and after, edge references, an edge map keyed by string,
 * event data and the owning vertex id. It is a plain bean with no validation. Every getter returns
 * exactly what its setter stored, null by default, except milestoneEvent, which defaults to false.
 * Lists and the map are kept as the caller's own references, so the caller's later changes show
 * through the getters.
 */
package com.zalridex.common.framework.graph.model;

import java.util.List;
import java.util.Map;

public class FormConfig implements Config {
// FORM config
    private String  id;
    private boolean milestoneEvent;
    /**
     * Held as a plain string; nothing here loads or checks the class it names.
     */
    private String classRef;
    private String title;
    private String iconTitle;
    private String titleCode;
    private List<Message> preMessages;
    private List<Message> postMessages;
    /**
     * Two separate edge references are kept, edgeRef and altEdgeRef; nothing here resolves either
     * against a graph.
     */
    private String edgeRef;
    /**
     * Stored by reference; entries are not checked against any edge list.
     */
    private Map<String, String> qualBlockEdgeMap;

    private String eventId;
    private List<String> eventAttributes;

    /**
     * Not linked to a Vertex object; any lookup by this id happens elsewhere, for example through
     * Graph.findVertexById.
     */
    private String vertexId;
    private String altEdgeRef;

    public String getAltEdgeRef() {
        return altEdgeRef;
    }

    public String getClassRef() {
        return classRef;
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

    public String getIconTitle() {
        return iconTitle;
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

    public Map<String, String> getQualBlockEdgeMap() {
        return qualBlockEdgeMap;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public String getVertexId() {
        return vertexId;
    }

    public boolean isMilestoneEvent() {
        return milestoneEvent;
    }

    public void setAltEdgeRef(String altEdgeRef) {
        this.altEdgeRef = altEdgeRef;
    }

    public void setClassRef(String classRef) {
        this.classRef = classRef;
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

    public void setIconTitle(String iconTitle) {
        this.iconTitle = iconTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMilestoneEvent(boolean milestoneEvent) {
        this.milestoneEvent = milestoneEvent;
    }

    public void setPostMessages(List<Message> postMessages) {
        this.postMessages = postMessages;
    }

    public void setPreMessages(List<Message> preMessages) {
        this.preMessages = preMessages;
    }

    /**
     * Keeps the caller's map itself, so the caller's later changes show through
     * getQualBlockEdgeMap.
     */
    public void setQualBlockEdgeMap(Map<String, String> qualBlockEdgeMap) {
        this.qualBlockEdgeMap = qualBlockEdgeMap;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public void setVertexId(String vertexId) {
        this.vertexId = vertexId;
    }
}
