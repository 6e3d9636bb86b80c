package com.belleria.messenger.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.Serializable;

/**
 * The text of a push message: its title and description, an optional deep link that the
 * notification opens and an optional image. The push carries it as JSON.
 */
public class NotificationPayload implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title = "";
    private String description = "";
    private String deepLink;
    private String imageUrl;

    /** The payload a push message carries, or null when it carries none or no JSON object. */
    public static NotificationPayload fromJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NotificationPayload.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
