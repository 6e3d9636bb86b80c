/*
 * Read-only description of a client configuration file: its file type, platform, language, config
 * type, version, URL and two integer timing values. Only getters are declared, so nothing in this
 * class changes the fields after they are filled.
 */
package com.zalridex.belleria.app.libs.base.config;

import com.zalridex.common.framework.model.DomainModel;

public class ClientConfigModel implements DomainModel {
    private String fileType;
    private String platform;
    private String lang;
    /**
     * The int fields default to 0 when never filled.
     */
    private int urlExpirySeconds;
    private int cacheMaxAgeMinutes;
    private String configType;
    private String version;
    private String url;

    public int getCacheMaxAgeMinutes() {
        return cacheMaxAgeMinutes;
    }

    public String getConfigType() {
        return configType;
    }

    public String getFileType() {
        return fileType;
    }

    public String getLang() {
        return lang;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlExpirySeconds() {
        return urlExpirySeconds;
    }

    public String getVersion() {
        return version;
    }
}
