/*
 * Plain holder tying a media id and a media group to the MediaSize used with them. Every field is
 * set and read through plain accessors with no checks.
 */
package com.belleria.models.config.app.onboarding;

import java.io.Serializable;

public class MediaItem implements Serializable {

    private MediaSize size;

    private String mediaGroup;

    private String mediaId;

    public String getMediaGroup() {
        return mediaGroup;
    }

    public String getMediaId() {
        return mediaId;
    }

    public MediaSize getSize() {
        return size;
    }

    public void setMediaGroup(String mediaGroup) {
        this.mediaGroup = mediaGroup;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setSize(MediaSize size) {
        this.size = size;
    }

}
