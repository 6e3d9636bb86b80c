/*
 * Models onboarding content keyed by product, where each OnboardingProduct holds OnboardingItems
 * carrying text, images, media and a source marker. Reading JSON goes through the nested custom
 * deserializer, which pulls out only the productOnboardingMap node and parses it with its own
 * lenient ObjectMapper. Any parsing failure is swallowed and leaves a config whose map is null.
 * Readers of getProductOnboardingMap must therefore handle null.
 */
package com.belleria.models.config.app.onboarding;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonDeserialize(using = OnboardingConfig.OnboardingConfigDeserializer.class)
public class OnboardingConfig implements Serializable {

    /**
     * Keys are the field names of the productOnboardingMap JSON object. The map is null when the
     * deserializer failed.
     */
    private Map<String, OnboardingProduct> productOnboardingMap;

    public Map<String, OnboardingProduct> getProductOnboardingMap() {
        return productOnboardingMap;
    }

    public void setProductOnboardingMap(Map<String, OnboardingProduct> productOnboardingMap) {
        this.productOnboardingMap = productOnboardingMap;
    }

    /**
     * One entry of a product's onboarding content, tagged with a source of ORGANIC or INORGANIC
     * and optionally limited to listed partners.
     */
    public static class OnboardingItem implements Serializable {

        public @interface Source {
        }

        public static final String ORGANIC = "ORGANIC";

        public static final String INORGANIC = "INORGANIC";

        /**
         * Partner names matched by OnboardingProduct.getOnboardingItems(List); a null list leaves
         * the item out of that filter.
         */
        private List<String> applicablePartners;

        private String detail;

        private String imageUrl;

        private MediaItem media;

        private List<String> productDetails;

        private String source;

        private String title;

        public List<String> getApplicablePartners() {
            return applicablePartners;
        }

        public String getDetail() {
            return detail;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public MediaItem getMedia() {
            return media;
        }

        public List<String> getProductDetails() {
            return productDetails;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public boolean isOrganicSource() {
            // Uses an exact, case-sensitive comparison, so a null source, INORGANIC or any other
            // value gives false.
            return ORGANIC.equals(source);
        }

        public void setApplicablePartners(List<String> applicablePartners) {
            this.applicablePartners = applicablePartners;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMedia(MediaItem media) {
            this.media = media;
        }

        public void setProductDetails(List<String> productDetails) {
            this.productDetails = productDetails;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public static class OnboardingConfigDeserializer extends JsonDeserializer<OnboardingConfig> {
        private static final String TAG = "OnboardingConfigDeserializer";

        @Override
        public OnboardingConfig deserialize(final JsonParser jsonParser, final DeserializationContext deserializationContext)
                throws IOException, JsonProcessingException {
            OnboardingConfig onboardingConfig = new OnboardingConfig();
            try {
                // Reads the whole incoming object into a tree; fields other than
                // productOnboardingMap are ignored.
                final JsonNode treeNode = jsonParser.getCodec().readTree(jsonParser);
                // If the node is absent, get returns null and toString throws, which the catch
                // turns into a config with a null map.
                final String productOnboardingMapStr = treeNode.get("productOnboardingMap").toString();
                final ObjectMapper objectMapper = new ObjectMapper();
                // Unknown fields in products or items are skipped instead of failing, and JSON
                // comments are accepted in the text.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
                objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                // The TypeReference keeps the generic type, so values become OnboardingProduct
                // objects rather than plain maps.
                final Map<String, OnboardingProduct> productOnboardingMap = objectMapper.readValue(productOnboardingMapStr, new TypeReference<Map<String,
                        OnboardingProduct>>() {
                });
                onboardingConfig.setProductOnboardingMap(productOnboardingMap);
            } catch (Exception e) {
                // malformed config leaves the map unset
            }
            return onboardingConfig;
        }

    }

}
