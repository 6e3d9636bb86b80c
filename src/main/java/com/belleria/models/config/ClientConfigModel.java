/*
 * Serializable client configuration entry made of type, file type, platform, language, version,
 * URL and two cache timing ints. It declares getters only, so nothing in this class sets the
 * fields: unset strings read as null and the ints as 0.
 */
package com.belleria.models.config;

import java.io.Serializable;

public class ClientConfigModel implements Serializable {

    private String configType;
    private String fileType;
    private String platform;
    private String lang;
    private String version;
    private String url;
    private int cacheMaxAgeMinutes;
    private int urlExpirySeconds;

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
