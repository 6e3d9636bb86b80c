/*
 * Holds the settings for one generic-form vertex. Jackson reads it from the genericFormConfigList
 * array of the graph JSON. GraphFile.attachConfigRefs then links it to each vertex of type
 * TYPE_GENERIC_FORM whose ref equals this id. Every field is a plain property: setters store what
 * they are given, including null, and nothing here validates values.
 */
package com.zalridex.common.framework.graph.model;

import java.util.List;
import java.util.Map;

public class GenericFormConfig implements Config {
	/**
	 * A possible formType value. Nothing in this class assigns it, so formType stays null unless
	 * the JSON or a caller sets it.
	 */
	public static final String FORM_TYPE_UNKNOWN = "FORM_TYPE_UNKNOWN";

	/**
	 * Lookup key for findGenericFormConfigById, compared with equals, so case matters. A null id
	 * never matches.
	 */
	private String id;
	private String title;
	private String classRef;
	private String formType;
	private String edgeRef;
	/**
	 * Set by attachConfigRefs, not expected from the JSON. If two vertices share one ref, the
	 * vertex processed last wins.
	 */
	private String vertexId;
	private String eventId;
	private List<String> eventAttributes;
	/**
	 * The setter keeps the caller's map reference, so later changes to that map show through this
	 * getter.
	 */
	private Map<String, String> qualBlockEdgeMap;
	/**
	 * Stays false when the JSON omits the key.
	 */
	private boolean milestoneEvent = false;
	private List<Message> postMessages;
	private List<Message> preMessages;

	public GenericFormConfig() { }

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

	public String getFormType() {
		return formType;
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

	public String getVertexId() {
		return vertexId;
	}

	public boolean isMilestoneEvent() {
		return milestoneEvent;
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

	public void setFormType(String formType) {
		this.formType = formType;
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

	public void setQualBlockEdgeMap(Map<String, String> qualBlockEdgeMap) {
		this.qualBlockEdgeMap = qualBlockEdgeMap;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVertexId(String vertexId) {
		this.vertexId = vertexId;
	}

}
