/*
 * Turns an incoming SMS into SmsExtractData using template sets keyed by sender id. The public
 * extractData trims and upper-cases the sender id, checks it against an alternation pattern built
 * from the map keys, fetches that sender's SmsTemplateConfig, and lets the private extractData try
 * its templates in order. A matching template fills named fields from regex groups; otherwise the
 * raw body is kept. The sender pattern is built once and cached.
 */
package com.zalridex.belleria.app.model;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsConfig implements DomainModel {

	/**
	 * One template: matcher is a regex that the whole SMS body must match, and fields names its
	 * capture groups in order.
	 */
	public static class SmsTemplate implements Serializable {

		private static final long serialVersionUID = 1L;

		private String[] fields;
		private String matcher;
		private String templateId;
		private String type;

		public String[] getFields() {
			return fields;
		}

		public String getMatcher() {
			return matcher;
		}

		public String getTemplateId() {
			return templateId;
		}

		public String getType() {
			return type;
		}

		public void setFields(String[] fields) {
			this.fields = fields;
		}

		public void setMatcher(String matcher) {
			this.matcher = matcher;
		}

		public void setTemplateId(String templateId) {
			this.templateId = templateId;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	/**
	 * Templates for one sender; the institution id and category are copied onto every extract for
	 * that sender.
	 */
	public static class SmsTemplateConfig implements Serializable {

		private static final long serialVersionUID = 1L;

		private String category;
		private String institutionId;
		private List<SmsTemplate> templates;

		public String getCategory() {
			return category;
		}

		public String getInstitutionId() {
			return institutionId;
		}

		public List<SmsTemplate> getTemplates() {
			return templates;
		}

		public void setCategory(String category) {
			this.category = category;
		}
		

		public void setInstitutionId(String institutionId) {
			this.institutionId = institutionId;
		}
		

		public void setTemplates(List<SmsTemplate> templates) {
			this.templates = templates;
		}

	}

	private static final long serialVersionUID = 1L;

	private String version;

	private Map<String, SmsTemplateConfig> smsTemplateConfig;

	/**
	 * Cache for getSenderRegEx; because it is transient, Java serialization skips it and it is
	 * rebuilt on first use after a restore.
	 */
	private transient String senderRegEx;

	/**
	 * The first template whose pattern matches the entire body wins. Field name i takes group i +
	 * 1, so a template needs at least as many groups as fields or m.group throws. With no match
	 * the body is stored raw. Either way, receivedOn falls back to the extraction time when
	 * smsDate is null.
	 */
	private void extractData(String smsBody, SmsTemplateConfig smsTemplateConfig, SmsExtractData extract, Date smsDate) {
		boolean templateMatched = false;
		String templateId = null;
		Map<String, String> extractedData = null;
		String type = null;
		for (SmsTemplate template : smsTemplateConfig.getTemplates()) {
			Pattern p = Pattern.compile(template.getMatcher());
			Matcher m = p.matcher(smsBody);
			if (m.matches()) {
				String[] extractFields = template.getFields();
				templateId = template.getTemplateId();
				type = template.getType();
				extractedData = new HashMap<String, String>();
				for (int i = 0; i < extractFields.length; i++) {
					extractedData.put(extractFields[i], m.group(i + 1));
				}
				templateMatched = true;
				break;
			}
		}

		Date now = new Date();
		if (templateMatched) {
			extract.setType(type);
			extract.setData(extractedData);
			extract.setExtractedOn(now);
			extract.setReceivedOn(smsDate != null ? smsDate : now);
			extract.setTemplateId(templateId);
			extract.setSyncType(SmsExtractData.SYNC_TYPE_EXTRACTED);
		} else {
			extract.setRawSms(smsBody);
			extract.setExtractedOn(now);
			extract.setReceivedOn(smsDate != null ? smsDate : now);
			extract.setSyncType(SmsExtractData.SYNC_TYPE_RAW);
		}
	}

	/**
	 * Joins the upper-cased map keys with '|', so keys abcdef and ghijkl give ABCDEF|GHIJKL. Keys
	 * are inserted unescaped, so any regex characters in them act as syntax; an empty map gives an
	 * empty string.
	 */
	private String getSenderRegexInt() {
		if (this.smsTemplateConfig == null) {
			return null;
		}
		StringBuilder regEx = new StringBuilder();
		Set<String> senderIds = this.smsTemplateConfig.keySet();
		boolean first = true;
		for	 (String sender : senderIds) {
			if (first) {
				first = false;
			} else {
				regEx.append("|");
			}
			regEx.append(sender.toUpperCase());
		}
		return regEx.toString();
	}

	/**
	 * Keeps what follows the first '-' and then at most the last six characters: "XY-ABCDEFGH"
	 * becomes "ABCDEFGH" and then "CDEFGH", while "ABCDEF" stays as it is.
	 */
	private String trimSenderId(String senderId) {
		if (senderId == null) {
			return null;
		}
		int prefixIndex = senderId.indexOf('-');
		if (prefixIndex >= 0) {
			senderId = senderId.substring(prefixIndex + 1);
		}
		if  (senderId != null && senderId.length() > 6) {
			senderId = senderId.substring(senderId.length() - 6);
		}
		return senderId;
	}
	
	/**
	 * Returns null when senderId or body is null, when the map is null, when the trimmed id does
	 * not match the sender pattern, or when no config is found. The lookup uses the upper-cased
	 * id, so only map keys stored in upper case are found.
	 */
	public SmsExtractData extractData(String senderId, String body, Date smsDate) {
		SmsExtractData extractData = null;
		String originalSenderId = senderId;
		senderId = trimSenderId(senderId);
		
		if (originalSenderId != null && body != null) {
			if (senderId == null) {
				return null;
			}
			senderId = senderId.toUpperCase();
			String senderRegEx = getSenderRegEx();
			if (senderRegEx == null) {
				return null;
			}
			Pattern p = Pattern.compile(senderRegEx);
			Matcher m = p.matcher(senderId);
			if (m.matches()) {
				SmsTemplateConfig templateConfig = getSmsTemplateConfig(senderId);
				if (templateConfig == null) {
					return null;
				}
				extractData = new SmsExtractData();
				extractData(body, templateConfig, extractData, smsDate);
				extractData.setSenderId(senderId);
				extractData.setInstitutionId(templateConfig.getInstitutionId());
				extractData.setCategory(templateConfig.getCategory());
				extractData.setVersion(getVersion());
			}
		}
		return extractData;

	}

	/**
	 * An empty cache is rebuilt on each call, so an empty or null map is recomputed every time.
	 * setSmsTemplateConfig does not clear the cache, so the map must be set before the first call.
	 */
	public String getSenderRegEx() {
		if (TextUtils.isEmpty(senderRegEx)) {
			senderRegEx = getSenderRegexInt();
		}
		return senderRegEx;
	}

	public SmsTemplateConfig getSmsTemplateConfig(String senderId) {
		if (getSmsTemplateConfig() == null || TextUtils.isEmpty(senderId)) {
			return null;
		}
		return getSmsTemplateConfig().get(senderId);
	}

	public Map<String, SmsTemplateConfig> getSmsTemplateConfig() {
		return smsTemplateConfig;
	}

	public String getVersion() {
		return version;
	}

	public void setSmsTemplateConfig(HashMap<String, SmsTemplateConfig> smsTemplateConfig) {
		this.smsTemplateConfig = smsTemplateConfig;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
