/*
 * Serializable holder for one media reference: an id, a MediaSize and a group name, each read and
 * written through plain accessors. Java serialization also needs the MediaSize object, when set,
 * to be serializable.
 */
package com.zalridex.belleria.app.business.model;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private String mediaId;
    private MediaSize size;
    private String mediaGroup;

    public String getMediaGroup() {
        return mediaGroup;
    }

    public void setMediaGroup(String mediaGroup) {
        this.mediaGroup = mediaGroup;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public MediaSize getSize() {
        return size;
    }

    public void setSize(MediaSize size) {
        this.size = size;
    }
}
