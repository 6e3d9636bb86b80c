/*
 * Turns a configuration string into a typed Resource. parse matches the "@SCHEME(path)" form, and
 * createResource picks StringResource for STRING, ImageResource for either image scheme, and a
 * plain Resource for any other scheme; text outside that form becomes a STRING resource. Each
 * resource keeps its context, scheme, raw path and a ResourceData parsed from that path. The build
 * helpers produce strings that parse reads back as image resources.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalridex.common.framework.model.BaseAppCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Resource implements Serializable {
    public static final String SCHEME_STRING = "STRING";
    public static final String SCHEME_IMAGE_LOCAL = "IMAGE_LOCAL";
    public static final String SCHEME_IMAGE_REMOTE = "IMAGE_REMOTE";
    private static final long serialVersionUID = 1L;
    private static final String REGEX_RESOURCE = "@([a-zA-Z_]+)\\((.+)\\)";
    private Context context;
    private ResourceData data;
    private String resource;
    private String scheme;

    public Resource(Context context) {
        this(context, null, null, null);
    }

    public Resource(Context context, String scheme, String resource, ResourceData data) {
        this.context = context;
        this.scheme = scheme;
        this.resource = resource;
        this.data = data;
    }

    public static String buildLocalImageResource(String path) {
        return "@" + SCHEME_IMAGE_LOCAL + "(" + path + ")";
    }

    public static String buildRemoteImageResource(String path) {
        return "@" + SCHEME_IMAGE_REMOTE + "(" + path + ")";
    }

    /**
     * A null scheme yields null, but an unrecognised scheme still yields a base Resource, so
     * callers must check the runtime type before using it as text or image.
     */
    private static Resource createResource(Context context, String scheme, String path, ResourceData data) {
        Resource resource = null;
        if (scheme == null) {
            return null;
        }
        switch (scheme) {
            case SCHEME_STRING:
                resource = new StringResource(context, scheme, path, data);
                break;
            case SCHEME_IMAGE_REMOTE:
            case SCHEME_IMAGE_LOCAL:
                resource = new ImageResource(context, scheme, path, data);
                break;
            default:
                resource = new Resource(context, scheme, path, data);
                break;
        }
        return resource;
    }

    public static Resource parse(Context context, String resource) {
        if (context == null || resource == null)
            return null;
        Pattern pattern = Pattern.compile(REGEX_RESOURCE);
        Matcher matcher = pattern.matcher(resource);
        if (matcher.matches()) {
            String scheme = matcher.group(1);
            String path = matcher.group(2);
            if (scheme == null || path == null)
                return null;
            return createResource(context, scheme, path, ResourceData.fromString(path));
        } else {
            return new StringResource(context, SCHEME_STRING, resource, ResourceData.fromString(resource));
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ResourceData getData() {
        return data;
    }

    public void setData(ResourceData data) {
        this.data = data;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public abstract static class ResourceCallback implements BaseAppCallback<Void, Exception> {

    }

    /**
     * Fields are filled either by the one-argument constructor from plain text or by Jackson from
     * the "@"-prefixed names in the JsonProperty annotations.
     */
    public static class ResourceData {

        @JsonProperty("@src")
        private String source;

        @JsonProperty("@text")
        private String text;

        @JsonProperty("@template")
        private boolean template;

        @JsonProperty("@cache")
        private boolean cache;

        public ResourceData() {
        }

        /**
         * Plain text sets source and text to the same value, while the option form sets them
         * independently; template and cache stay false.
         */
        public ResourceData(String source) {
            this.source = source;
            this.text = source;
        }

        // "@key=value|@key=value" is mapped onto the annotated fields; any other text is used as plain source
        private static ResourceData parse(String resource) {
            if (resource == null)
                return null;
            if (resource.startsWith("@")) {
                Map<String, String> properties = new HashMap<>();
                // Splitting on every "|" means a value cannot contain "|". Items without "=" are
                // skipped, keys and values are trimmed, and a repeated key keeps its last value.
                // For example, "@text=Hi|@template=true" gives text "Hi", template true and source
                // null.
                String[] items = resource.split("\\|");
                for (String item : items) {
                    int i = item.indexOf("=");
                    if (i != -1) {
                        String key = item.substring(0, i).trim();
                        String value = item.substring(i + 1).trim();
                        properties.put(key, value);
                    }
                }
                // Keys must be among the four JsonProperty names, because with ObjectMapper
                // defaults any other key makes convertValue throw IllegalArgumentException. An
                // option string with no pairs gives an all-default instance.
                return new ObjectMapper().convertValue(properties, ResourceData.class);
            } else {
                return new ResourceData(resource);
            }
        }

        public static ResourceData fromString(String resource) {
            return parse(resource);
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isTemplate() {
            return template;
        }

        public void setTemplate(boolean template) {
            this.template = template;
        }

        public boolean isCache() {
            return cache;
        }

        public void setCache(boolean cache) {
            this.cache = cache;
        }
    }
}
