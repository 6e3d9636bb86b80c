package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.Date;

public class ConfigurationMetaData implements Entity {

	private static final long serialVersionUID = 1L;
	private String clientId;

	private String customerId;

	private String etag;

	private long expires;

	private String filename;

	private String languageId;

	public String getClientId() {
		return clientId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getEtag() {
		return etag;
	}

	/**
	 * @return long expiry time in milli-seconds
	 */
	public long getExpires() {
		return expires;
	}

	public String getFilename() {
		return filename;
	}

	public String getLanguageId() {
		return languageId;
	}

	public boolean hasExpired() {
		// expires is an epoch time in milliseconds, and the check is strictly greater. For
		// example, expires = now + 60000 stays unexpired for a minute. An unset expires of 0
		// always counts as expired.
		return new Date().getTime() > expires;
	}

	/**
	 * @param clientId the clientId to set
	 */
	public void setClientId(final String clientId) {
		this.clientId = clientId;
	}

	/**
	 * @param customerId the customerId to set
	 */
	public void setCustomerId(final String customerId) {
		this.customerId = customerId;
	}

	/**
	 * @param etag the etag to set
	 */
	public void setEtag(final String etag) {
		this.etag = etag;
	}

	/**
	 * @param expires the expires to set
	 */
	public void setExpires(final long expires) {
		this.expires = expires;
	}

	/**
	 * @param filename the filename to set
	 */
	public void setFilename(final String filename) {
		this.filename = filename;
	}

	/**
	 * @param languageId the languageId to set
	 */
	public void setLanguageId(final String languageId) {
		this.languageId = languageId;
	}

}
