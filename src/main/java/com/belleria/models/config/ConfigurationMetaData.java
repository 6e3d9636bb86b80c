/*
 * Serializable record of metadata about a configuration file: client and customer ids, an etag,
 * two expiry values, filename, language, URL, and both a string version and an integer version
 * code. Each field has a plain getter and setter, and no method compares or checks the values, so
 * each is read and written independently.
 */
package com.belleria.models.config;

import java.io.Serializable;

public class ConfigurationMetaData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String clientId;
    private String customerId;
    private String etag;
    /**
     * expires and urlExpiry are longs with no unit or base fixed by this class. Both stay 0 until
     * set.
     */
    private long expires;
    private String filename;
    private String languageId;
    private String url;
    private long urlExpiry;
    /**
     * version and versionCode are separate fields, and setting one does not update the other.
     */
    private String version;
    private int versionCode;

    public String getClientId() {
        return clientId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEtag() {
        return etag;
    }

    public long getExpires() {
        return expires;
    }

    public String getFilename() {
        return filename;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getUrl() {
        return url;
    }

    public long getUrlExpiry() {
        return urlExpiry;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }

    public void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }

    public void setEtag(final String etag) {
        this.etag = etag;
    }

    public void setExpires(final long expires) {
        this.expires = expires;
    }

    public void setFilename(final String filename) {
        this.filename = filename;
    }

    public void setLanguageId(final String languageId) {
        this.languageId = languageId;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setUrlExpiry(final long urlExpiry) {
        this.urlExpiry = urlExpiry;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    public void setVersionCode(final int versionCode) {
        this.versionCode = versionCode;
    }

}
