/*
 * Jackson model for per-product onboarding configuration. A custom deserializer reads the whole
 * JSON tree, takes the "productOnboardingMap" subtree and parses it again with a separate
 * ObjectMapper into a map from product key to OnboardingProduct. OnboardingItem pairs a media item
 * with the partner codes it applies to, which OnboardingProduct uses to filter items. A failed
 * parse yields a config whose map is null rather than an exception.
 */
package com.zalridex.belleria.app.business.model;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.zalridex.common.framework.callback.Entity;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Sends every Jackson deserialization of this type through OnboardingConfigDeserializer instead of
 * default bean mapping.
 */
@JsonDeserialize(using = OnboardingConfig.OnboardingConfigDeserializer.class)
public class OnboardingConfig implements Entity {

    /**
     * Null when the input has no "productOnboardingMap" key or that subtree fails to parse.
     */
    private Map<String, OnboardingProduct> productOnboardingMap;

    public Map<String, OnboardingProduct> getProductOnboardingMap() {
        return productOnboardingMap;
    }

    public void setProductOnboardingMap(Map<String, OnboardingProduct> productOnboardingMap) {
        this.productOnboardingMap = productOnboardingMap;
    }

    //**************************************************************
    //
    // OnboardingItem
    //
    //**************************************************************
    public static class OnboardingItem implements Entity {

        /**
         * Partner codes such as "RBL", compared by exact string match in
         * OnboardingProduct.getOnboardingItems.
         */
        private List<String> applicablePartners;
        private MediaItem media;

        public List<String> getApplicablePartners() {
            return applicablePartners;
        }

        public MediaItem getMedia() {
            return media;
        }

        public void setApplicablePartners(List<String> applicablePartners) {
            this.applicablePartners = applicablePartners;
        }

        public void setMedia(MediaItem media) {
            this.media = media;
        }

    }

    //**************************************************************
    //
    // OnboardingConfigDeserializer
    //
    //**************************************************************
    public static class OnboardingConfigDeserializer extends JsonDeserializer<OnboardingConfig> {
        /**
         * Produces the tag "OnboardingConfig$OnboardingConfigDeserializer" for log lines.
         */
        private static final String TAG = OnboardingConfig.class.getSimpleName() + "$" + OnboardingConfigDeserializer.class.getSimpleName();

        @Override
        public OnboardingConfig deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
            String strProductOnboardingMap;
            OnboardingConfig onboardingConfig = new OnboardingConfig();

            try {
                ObjectCodec oc = jsonParser.getCodec();
                JsonNode node = oc.readTree(jsonParser);
                // Serializes the subtree back to JSON text so that the separately configured
                // mapper below parses the nested products and items.
                strProductOnboardingMap = node.get("productOnboardingMap").toString();

                ObjectMapper objectMapper = new ObjectMapper();

                // Unknown properties anywhere in products or items are skipped instead of failing
                // the whole map.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                //Lets the Object Mapper skip Java and C++ style Comments.
                objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
                objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                // Logs the entire subtree as text at debug level.
                Log.d(TAG, "strProductOnboardingMap = " + strProductOnboardingMap);

                Map<String, OnboardingProduct> offersLeadsMap = objectMapper.readValue(strProductOnboardingMap, new TypeReference<Map<String, OnboardingProduct>>() {
                });
                onboardingConfig.setProductOnboardingMap(offersLeadsMap);
            } catch (Exception exception) {
                Log.e(TAG, "Unable to deserialize OnboardingConfig", exception);
            }
            return onboardingConfig;
        }
    }

}
