/*
 * Holds the settings for one info-card vertex, read from infoCardConfigList in the graph JSON.
 * attachConfigRefs stamps vertexId onto it when a TYPE_INFO_CARD vertex refers to its id. Text is
 * held both as codes (titleCode, messageCode) and as literal strings (title, message). All fields
 * are plain properties with no validation.
 */
package com.zalridex.common.framework.graph.model;

import java.util.List;

public class InfoCardConfig implements Config {
	/**
	 * Possible infoType values. setInfoType accepts any string, so these are not enforced.
	 */
	public static final String INFO_TYPE_CREDIT_LIMIT = "INFO_TYPE_CREDIT_LIMIT";
	public static final String INFO_TYPE_MESSAGE = "INFO_TYPE_MESSAGE";
	public static final String INFO_TYPE_MILESTONE = "INFO_TYPE_MILESTONE";

	/**
	 * Matched with equals by findInfoCardConfigById; the first config with a given id in the list
	 * wins.
	 */
	private String id;
	private String classRef;
	private String infoType;
	private String titleCode;
	private String messageCode;
	private String title;
	private String message;
	private String iconInfo;
	private String iconTitle;
	/**
	 * edgeRef and altEdgeRef stay plain strings; attachConfigRefs does not resolve them to Edge
	 * objects.
	 */
	private String edgeRef;
	private String altEdgeRef;
	/**
	 * Overwritten by each vertex referring to this config, so with shared refs it holds the last
	 * such vertex's id.
	 */
	private String vertexId;
	private List<Message> postMessages;
	/**
	 * The setters keep the caller's list references without copying.
	 */
	private List<Message> preMessages;

	public InfoCardConfig() { }

	public String getAltEdgeRef() {
		return altEdgeRef;
	}

	public String getClassRef() {
		return classRef;
	}

	public String getEdgeRef() {
		return edgeRef;
	}

	public String getIconInfo() {
		return iconInfo;
	}

	public String getIconTitle() {
		return iconTitle;
	}

	public String getId() {
		return id;
	}

	public String getInfoType() {
		return infoType;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public List<Message> getPostMessages() {
		return postMessages;
	}

	public List<Message> getPreMessages() {
		return preMessages;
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

	public void setAltEdgeRef(String altEdgeRef) {
		this.altEdgeRef = altEdgeRef;
	}

	public void setClassRef(String classRef) {
		this.classRef = classRef;
	}

	public void setEdgeRef(String edgeRef) {
		this.edgeRef = edgeRef;
	}

	public void setIconInfo(String iconInfo) {
		this.iconInfo = iconInfo;
	}

	public void setIconTitle(String iconTitle) {
		this.iconTitle = iconTitle;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public void setPostMessages(List<Message> postMessages) {
		this.postMessages = postMessages;
	}

	public void setPreMessages(List<Message> preMessages) {
		this.preMessages = preMessages;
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
