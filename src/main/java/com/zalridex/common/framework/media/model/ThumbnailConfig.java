/*
 * Settings for the preview image shown before or instead of the main media: its url, whether
 * controls and the title overlay appear, how it is scaled, and a cache flag. Display getters
 * return a default when their field is unset or null, and these defaults differ from
 * MediaConfig's: controls hide, title show, scaling center_crop.
 */
package com.zalridex.common.framework.media.model;

import java.io.Serializable;

public class ThumbnailConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * MediaView shows its controls pane only for an autoplaying video whose thumbnail returns show
     * here and whose control list is non-empty.
     */
    public static final String CONTROL_DISPLAY_TYPE_SHOW = "show";
    public static final String CONTROL_DISPLAY_TYPE_HIDE = "hide";
    /**
     * MediaView shows the title pane only when getTitleDisplayType equals show. Because that is
     * the default, a non-empty title appears unless it is explicitly set to hide.
     */
    public static final String TITLE_DISPLAY_TYPE_SHOW = "show";
    public static final String TITLE_DISPLAY_TYPE_HIDE = "hide";
    public static final String DISPLAY_TYPE_CENTER = "center";
    public static final String DISPLAY_TYPE_CENTER_INSIDE = "center_inside";
    public static final String DISPLAY_TYPE_CENTER_CROP = "center_crop";
    public static final String DISPLAY_TYPE_CENTER_FIT = "center_fit";

    private String url;
    private String controlsDisplayType;
    private String titleDisplayType;
    private String displayType;
    /**
     * Defaults to false until setCacheable is called.
     */
    private boolean cacheable;

    public String getControlsDisplayType() {
        if (this.controlsDisplayType != null) {
            return this.controlsDisplayType;
        }

        return CONTROL_DISPLAY_TYPE_HIDE;
    }

    public String getDisplayType() {
        if (displayType != null) {
            return displayType;
        }

        return DISPLAY_TYPE_CENTER_CROP;
    }

    public String getTitleDisplayType() {
        if (this.titleDisplayType != null) {
            return this.titleDisplayType;
        }

        return TITLE_DISPLAY_TYPE_SHOW;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setControlsDisplayType(String controlsDisplayType) {
        this.controlsDisplayType = controlsDisplayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setTitleDisplayType(String titleDisplayType) {
        this.titleDisplayType = titleDisplayType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
