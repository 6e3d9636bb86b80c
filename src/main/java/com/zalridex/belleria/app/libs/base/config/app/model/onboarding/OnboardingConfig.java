/*
 * Onboarding settings: a list of product details and a map from string keys to OnboardingProduct,
 * read from JSON by a custom Jackson deserializer. The deserializer reads the whole object into a
 * tree, then parses each of the two keys on its own with a fresh ObjectMapper, so one bad section
 * does not discard the other. Each OnboardingProduct holds OnboardingItem entries, which carry a
 * source string and a partner list that OnboardingProduct uses for filtering.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.onboarding;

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
import com.belleria.models.config.app.onboarding.OnboardingProductDetails;
import com.zalridex.common.framework.model.DomainModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Jackson routes reads of this type through the nested deserializer, so the setters below are not
 * what binds the JSON fields.
 */
@JsonDeserialize(using = OnboardingConfig.OnboardingConfigDeserializer.class)
public class OnboardingConfig implements DomainModel {
    private List<OnboardingProductDetails> productDetails;
    private Map<String, OnboardingProduct> productOnboardingMap;

    public OnboardingConfig() {
    }

    public List<OnboardingProductDetails> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<OnboardingProductDetails> productDetails) {
        this.productDetails = productDetails;
    }

    public Map<String, OnboardingProduct> getProductOnboardingMap() {
        return productOnboardingMap;
    }

    public void setProductOnboardingMap(Map<String, OnboardingProduct> productOnboardingMap) {
        this.productOnboardingMap = productOnboardingMap;
    }

    /**
     * Never throws for bad content: errors from reading or converting are caught, and an
     * OnboardingConfig is returned with whatever fields were set before the failure.
     */
    public static class OnboardingConfigDeserializer extends JsonDeserializer<OnboardingConfig> {

        private static final String TAG = "OnboardingConfigDeserializer";

        @Override
        public OnboardingConfig deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            OnboardingConfig onboardingConfig = new OnboardingConfig();
            try {
                // Reads the remaining object into a tree so each key can be looked up and parsed
                // on its own.
                JsonNode rootNode = jp.getCodec().readTree(jp);

                // rootNode.get returns null for an absent key. Each key is handled on its own, so a
                // missing or malformed productOnboardingMap does not leave productDetails null.
                JsonNode productOnboardingMapNode = rootNode.get("productOnboardingMap");
                JsonNode productDetailsNode = rootNode.get("productDetails");

                ObjectMapper objectMapper = new ObjectMapper();
                // Unknown fields inside products or details are ignored instead of failing the
                // whole section.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
                objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

                // The map is set before the details. If the map fails to parse, productOnboardingMap
                // stays null and the details are still read. If the details then fail to parse, the
                // map is kept and productDetails stays null.
                if (productOnboardingMapNode != null) {
                    try {
                        // The node is turned back into a JSON string and read with a
                        // TypeReference, which keeps the generic Map value type that a plain Class
                        // argument would lose to erasure.
                        onboardingConfig.setProductOnboardingMap(objectMapper.readValue(productOnboardingMapNode.toString(), new TypeReference<Map<String, OnboardingProduct>>() {
                        }));
                    } catch (Exception e) {
                        // A malformed map leaves productOnboardingMap null
                    }
                }
                if (productDetailsNode != null) {
                    // Unlike the map, this read has no inner try, so its failure is handled by the
                    // outer catch.
                    onboardingConfig.setProductDetails(objectMapper.readValue(productDetailsNode.toString(), new TypeReference<List<OnboardingProductDetails>>() {
                    }));
                }
            } catch (Exception e) {
                // Parsing failures leave the config partially or fully empty
            }
            // Never null; an input holding neither key yields a config whose two fields are both
            // null.
            return onboardingConfig;
        }

    }


    /**
     * Single onboarding entry: display text, an image URL, a MediaItem, a source string tested
     * against the ORGANIC and INORGANIC constants, and string lists of partners and product
     * details.
     */
    public static class OnboardingItem implements DomainModel {
        public static final String ORGANIC = "ORGANIC";
        public static final String INORGANIC = "INORGANIC";

        public @interface Source {

        }

        private String detail;
        private String source;
        private String imageUrl;
        private String title;
        private MediaItem media;

        /**
         * OnboardingProduct.getOnboardingItems leaves out any item whose list is null or shares no
         * entry with the lookup keys.
         */
        private List<String> applicablePartners;

        private List<String> productDetails;

       
        public OnboardingItem() {
        }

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

        /**
         * Exact, case-sensitive match; calling equals on the constant makes a null source return
         * false, and "organic" also returns false.
         */
        public boolean isOrganicSource() {
            return OnboardingItem.ORGANIC.equals(source);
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
}
