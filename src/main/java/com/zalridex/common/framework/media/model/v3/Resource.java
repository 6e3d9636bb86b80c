/*
 * Turns strings of the form "@SCHEME(body)" into typed resources. parse matches that form and
 * turns the body into a ResourceData. createResource then picks ImageResource, StringResource or a
 * plain Resource by scheme. Text not in that form becomes a STRING resource holding itself.
 * ResourceData is filled from "key=value" pairs through Jackson, using its @JsonProperty names as
 * keys.
 */
package com.zalridex.common.framework.media.model.v3;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalridex.common.framework.model.BaseAppCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Resource implements Serializable{
    private static final long serialVersionUID = 1L;
    private static final String REGEX_RESOURCE = "@([a-zA-Z_]+)\\((.+)\\)";

    public static final String SCHEME_IMAGE_LOCAL = "IMAGE_LOCAL";
    public static final String SCHEME_IMAGE_REMOTE = "IMAGE_REMOTE";
    public static final String SCHEME_STRING = "STRING";

    private Context context;
    private String scheme;
    private String resource;
    private ResourceData data;

    public Resource(Context context){
        this(context,null,null,null);
    }

    public Resource(Context context, String scheme, String text,ResourceData data) {
        super();
        this.context = context;
        this.scheme = scheme;
        this.resource = text;
        this.data = data;
    }

    /**
     * Returns null for a null scheme; an unknown scheme still yields a base Resource, which has no
     * load or getText method of its own.
     */
    private static Resource createResource(Context context, String scheme,String resource,ResourceData data){
        if(scheme == null)
            return null;
        Resource resourceObj = null;
        switch (scheme) {
            case SCHEME_IMAGE_LOCAL:
            case SCHEME_IMAGE_REMOTE: {
                resourceObj =  new ImageResource(context, scheme, resource, data);
            }
            break;
            case SCHEME_STRING: {
                resourceObj =  new StringResource(context, scheme, resource, data);
            }
            break;
            default:{
                resourceObj =  new Resource(context, scheme, resource, data);
            }
        }
        return resourceObj;
    }

    public static Resource parse(Context context,String resource){
        if(context != null && resource != null){
            Pattern pattern = Pattern.compile(REGEX_RESOURCE);
            Matcher matcher = pattern.matcher(resource);

            // matches() needs the whole string to fit, so "x @STRING(y)" falls to the plain-text
            // branch. Example: "@IMAGE_LOCAL(logo)" gives scheme IMAGE_LOCAL and body "logo",
            // which becomes an ImageResource whose source is "logo".
            if(matcher.matches()){
                String scheme = matcher.group(1);
                String res = matcher.group(2);

                if(scheme != null && res != null){
                    return createResource(context,scheme,res, ResourceData.parse(res));
                }else{
                    return null;
                }
            }else {
                return new StringResource(context, SCHEME_STRING, resource, ResourceData.parse(resource));
            }
        }

        // Also reached when the context or the input is null.
        return null;
    }

    public Context getContext() {
        return context;
    }

    public ResourceData getData() {
        return data;
    }

    public String getResource() {
        return resource;
    }

    public String getScheme() {
        return scheme;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(ResourceData data) {
        this.data = data;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }


    public static abstract class ResourceCallback implements BaseAppCallback<Void,Exception>{

    }
    public static class ResourceData {
        @JsonProperty("@src")
        private String source;
        @JsonProperty("@template")
        private boolean template;
        @JsonProperty("@text")
        private String text;
        @JsonProperty("@cache")
        private boolean cache;

        public ResourceData() {
            super();
        }
        /**
         * Puts the raw string in both source and text, so it serves alike as an image name or as
         * literal text.
         */
        public ResourceData(String text){
            super();
            this.source = text;
            this.text = text;
        }
        private static ResourceData parse(String res){
            if(res == null)
                return null;

            if(res.startsWith("@")){
                Map<String,String> mapData = new HashMap<>();
                String dataArr[] =  res.split("\\|");
                for(String pair:dataArr){
                    int pos = pair.indexOf("=");
                    if(pos < 0)
                        return new ResourceData(res);
                    String key = pair.substring(0, pos);
                    String value = pair.substring(pos+1);
                    mapData.put(key.trim(),value.trim());
                }
                ResourceData resData = new ObjectMapper().convertValue(mapData,ResourceData.class);
                return resData;
            }else{
                return new ResourceData(res);
            }
        }
        public String getSource() {
            return source;
        }

        public String getText() {
            return text;
        }

        public boolean isCache() {
            return cache;
        }

        public boolean isTemplate() {
            return template;
        }

        public void setCache(boolean cache) {
            this.cache = cache;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTemplate(boolean template) {
            this.template = template;
        }

        public void setText(String text) {
            this.text = text;
        }
    }


}
