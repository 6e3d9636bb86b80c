/*
 * Describes a cached configuration download: its owner ids, file name, URL, language, version,
 * ETag and when the cache expires. The expiry is held both as the raw timestamp string and as
 * epoch milliseconds in expires. setCacheExpiryTimestamp derives the milliseconds, and hasExpired
 * compares them with the clock.
 */
package com.zalridex.belleria.app.libs.base.config;

import com.zalridex.common.framework.model.DomainModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class ConfigurationMetaData implements DomainModel {
    private static final long serialVersionUID = 1L;
    private String clientId;
    private String customerId;
    private String etag;
    /**
     * Epoch milliseconds, 0 until set, so hasExpired is true for metadata that never got an
     * expiry.
     */
    private long expires;
    private String filename;
    private String languageId;
    private String url;
    private String cacheExpiryTimestamp;
    private String version;
    private int versionCode;

    public String getCacheExpiryTimestamp() {
        return cacheExpiryTimestamp;
    }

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

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }


    /**
     * Expired only when the current time is strictly later than expires. For example, expires 0
     * always counts as expired, and a moment equal to expires does not.
     */
    public boolean hasExpired() {
        long curTime = new Date().getTime();
        return (curTime > expires);
    }

    /**
     * True only when versionCode equals the fixed constant 451.
     */
    public boolean isSameVersion() {
        return 451 == versionCode;
    }

    /**
     * Parses the pattern yyyy-MM-dd'T'HH:mm:ss in the device's default time zone. For null or
     * malformed input, expires keeps its previous value and the error goes only to the Timber
     * debug log.
     */
    private void parseTimestamp(String timestamp) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date d = fmt.parse(timestamp);
            if (d != null) {
                setExpires(d.getTime());
            }
        } catch (Exception e) {
            Timber.d("Cache expiry timestamp parse failed: %s", e);
        }
    }

    /**
     * Storing the string also tries to update expires, so the two fields agree whenever the
     * timestamp parses.
     */
    public void setCacheExpiryTimestamp(String cacheExpiryTimestamp) {
        this.cacheExpiryTimestamp = cacheExpiryTimestamp;
        parseTimestamp(cacheExpiryTimestamp);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
