package com.belleria.evently.model;

import okhttp3.Interceptor;

/**
 * Where and as whom evently sends its events: the service's base URL (its API key), the app's
 * interceptors for every request and the user the events belong to.
 */
public class EventlyConfig {

    private String apiKey;
    private Interceptor interceptor;
    private Interceptor networkInterceptor;
    private UserIdentity user;

    public static EventlyConfigBuilder builder() {
        return new EventlyConfigBuilder();
    }

    public String getApiKey() {
        return apiKey;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public Interceptor getNetworkInterceptor() {
        return networkInterceptor;
    }

    public UserIdentity getUser() {
        return user;
    }

    public static class UserIdentity {
        private int schemaVersion;
        private String accessToken;
        private String deviceId;
        private String userId;

        public int getSchemaVersion() {
            return schemaVersion;
        }

        public void setSchemaVersion(int schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class EventlyConfigBuilder {
        private final EventlyConfig config = new EventlyConfig();

        public EventlyConfigBuilder setApiKey(String apiKey) {
            config.apiKey = apiKey;
            return this;
        }

        public EventlyConfigBuilder setInterceptor(Interceptor interceptor) {
            config.interceptor = interceptor;
            return this;
        }

        public EventlyConfigBuilder setNetworkInterceptor(Interceptor networkInterceptor) {
            config.networkInterceptor = networkInterceptor;
            return this;
        }

        public EventlyConfigBuilder setUser(UserIdentity user) {
            config.user = user;
            return this;
        }

        public EventlyConfig build() {
            return config;
        }
    }
}
