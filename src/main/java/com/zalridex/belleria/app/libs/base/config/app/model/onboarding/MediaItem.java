/*
 * Serializable holder for one media reference: a group string, an id string and a MediaSize, each
 * with a getter and setter and no validation.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.onboarding;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private String mediaGroup;
    private String mediaId;
    /**
     * Null unless setSize is called; nothing in this class substitutes MediaSize.defaultSize.
     */
    private MediaSize size;

    public MediaItem() {
    }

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
