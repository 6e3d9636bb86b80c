/*
 * Carries the result of SmsConfig.extractData for one message. SmsConfig fills the
 * template-dependent fields and syncType, then sets sender, institution, category and config
 * version on the same object. Device id, mode and metadata are not set by SmsConfig. Metadata
 * lives twice: in a transient map that addMetaData grows, and in the JSON string of that map,
 * which is the form serializers carry.
 */
package com.zalridex.belleria.app.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.zalridex.common.framework.callback.Entity;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One processed SMS: either extracted fields (EXTRACTED) or the raw body (RAW), plus sender,
 * institution and metadata.
 */
public class SmsExtractData implements Entity {

		public static final String META_SIM_INDEX = "SIM_INDEX";
		public static final String META_DEVICE_ID  = "DEVICE_ID";
		public static final String META_RECEIVED_DATE = "RECEIVED_DATE";
		public final static String MODE_REAL_TIME = "REAL_TIME";
		public final static String MODE_OFFLINE = "OFFLINE";
		/**
		 * With RAW, SmsConfig sets rawSms and leaves data, templateId and type null. With
		 * EXTRACTED, it sets those three and leaves rawSms null.
		 */
		public static final String SYNC_TYPE_RAW = "RAW";
		public static final String SYNC_TYPE_EXTRACTED = "EXTRACTED";

		public static final String TYPE_IGNORE = "IGNORE";
	
	private static final long serialVersionUID = 1L;

	private String category;

	/**
	 * Keys are the matched template's field names and values are its capture groups. A group that
	 * took no part in the match gives a null value.
	 */
	Map<String, String> data;

	private String deviceId;
	
	private Date extractedOn;
	
	private String institutionId;

	private String metadata;
	
	private String mode;

    private String rawSms;

	private Date receivedOn;
	
	/**
	 * Holds the id after SmsConfig trimmed and upper-cased it, so "JX-ABCDEFGH" is stored as
	 * "CDEFGH".
	 */
	private String senderId;
	
	private String syncType;

	private String templateId;
	
	private String type;
	
	private String version;
	
	@JsonIgnore
	private transient HashMap<String, String> metadataMap = new HashMap<String, String>();

	/**
	 * Re-serializes the whole map into metadata on each call. A repeated key overwrites its
	 * earlier value.
	 */
	public void addMetaData(String key, String value) {
		// A transient field is not restored by Java deserialization, so on such a copy the map can
		// be null and the call then does nothing.
		if (metadataMap != null) {
			metadataMap.put(key, value);
			// The string is rebuilt from the map alone, so a value passed to setMetadata earlier
			// is replaced; for example, one pair gives {"SIM_INDEX":"1"}.
			setMetadata(new Gson().toJson(metadataMap));
		}
	}

	public String getCategory() {
		return category;
	}
	
	public Map<String, String> getData() {
		return data;
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public Date getExtractedOn() {
		return extractedOn;
	}

	public String getInstitutionId() {
		return institutionId;
	}

	public String getMetadata() {
		return metadata;
	}
	
	public String getMode() {
		return mode;
	}

	public String getRawSms() {
		return rawSms;
	}

	public Date getReceivedOn() {
		return receivedOn;
	}

	public String getSenderId() {
		return senderId;
	}

	public String getSyncType() {
		return syncType;
	}
	
	public String getTemplateId() {
		return templateId;
	}
	
	public String getType() {
		return type;
	}
	
	public String getVersion() {
		return version;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}

	public void setData(Map<String, String> data) {
		this.data = data;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setExtractedOn(Date extractedOn) {
		this.extractedOn = extractedOn;
	}
	
	public void setInstitutionId(String institutionId) {
		this.institutionId = institutionId;
	}

	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
	
	public void setRawSms(String rawSms) {
		this.rawSms = rawSms;
	}

	public void setReceivedOn(Date receivedOn) {
		this.receivedOn = receivedOn;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public void setSyncType(String syncType) {
		this.syncType = syncType;
	}
	
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
