package com.zalridex.common.framework.media.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and writes the media configurations as JSON: the media lists of the configuration files,
 * and one media item handed to a full-screen media activity as a string.
 */
public final class MediaViewUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private MediaViewUtils() {
    }

    public static <T> T parseJson(InputStream inputStream, TypeReference<T> type) throws IOException {
        return MAPPER.readValue(inputStream, type);
    }

    public static <T> T parseJson(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    public static String serializeJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Unable to serialize " + value, e);
        }
    }
}
