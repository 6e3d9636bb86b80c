/*
 * Holds the settings for one inline-editor vertex, read from inlineConfigList in the graph JSON.
 * attachConfigRefs stamps vertexId onto it when a TYPE_INLINE vertex refers to its id. Besides the
 * input settings, it carries event data (eventId, eventAttributes, milestoneEvent), a
 * string-to-string map and message lists. Values are stored as given, including null.
 */
package com.zalridex.common.framework.graph.model;

import java.util.List;
import java.util.Map;

public class InlineConfig implements Config {
	/**
	 * Possible inputType values. setInputType takes any string, so these are not enforced.
	 */
	public static final String INPUT_TYPE_CURRENCY = "INPUT_TYPE_CURRENCY";
	public static final String INPUT_TYPE_NUMBER = "INPUT_TYPE_NUMBER";
	public static final String INPUT_TYPE_TEXT = "INPUT_TYPE_TEXT";

	private String id;
	/**
	 * Only the class name string is kept; nothing here loads or checks it.
	 */
	private String listenerClass;
	private String inputType;
	private String edgeRef;
	/**
	 * Set by attachConfigRefs. If two vertices share this config, the vertex processed last wins.
	 */
	private String vertexId;
	private String icon;
	/**
	 * Heading of the inline editor, in HTML.
	 */
	private String title;
	private String eventId;
	private List<String> eventAttributes;
	/**
	 * The setter stores the caller's map, not a copy.
	 */
	private Map<String, String> qualBlockEdgeMap;
	/**
	 * Stays false when the JSON omits the key.
	 */
	private boolean milestoneEvent = false;
	private List<Message> postMessages;
	private List<Message> preMessages;

	public InlineConfig() { }

	public String getEdgeRef() {
		return edgeRef;
	}

	public List<String> getEventAttributes() {
		return eventAttributes;
	}

	public String getEventId() {
		return eventId;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getInputType() {
		return inputType;
	}

	public String getListenerClass() {
		return listenerClass;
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

	/**
	 * No setter exists. With a default ObjectMapper, Jackson still fills the private field from
	 * the JSON title key, because this public getter makes the property visible.
	 */
	public String getTitle() {
		return title;
	}

	public String getVertexId() {
		return vertexId;
	}

	public boolean isMilestoneEvent() {
		return milestoneEvent;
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

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public void setListenerClass(String listenerClass) {
		this.listenerClass = listenerClass;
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

	public void setVertexId(String vertexId) {
		this.vertexId = vertexId;
	}

}
