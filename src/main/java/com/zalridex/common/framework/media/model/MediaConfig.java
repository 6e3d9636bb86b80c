/*
 * Serializable settings for an item's main media: its url, how controls and title are shown, how
 * it is scaled, its orientation and whether it may be cached. The three display getters fall back
 * to fixed defaults when their field was never set or was set to null, so they never return null.
 * The url and orientation have no default.
 */
package com.zalridex.common.framework.media.model;

import java.io.Serializable;

public class MediaConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The control and title sets use identical strings, so callers comparing with equals treat
     * CONTROL_DISPLAY_TYPE_SHOW and TITLE_DISPLAY_TYPE_SHOW as the same value.
     */
    public static final String CONTROL_DISPLAY_TYPE_SHOW = "show";
    public static final String CONTROL_DISPLAY_TYPE_HIDE = "hide";
    public static final String CONTROL_DISPLAY_TYPE_AUTO = "auto";
    public static final String TITLE_DISPLAY_TYPE_SHOW = "show";
    public static final String TITLE_DISPLAY_TYPE_HIDE = "hide";
    public static final String TITLE_DISPLAY_TYPE_AUTO = "auto";
    public static final String DISPLAY_TYPE_CENTER = "center";
    public static final String DISPLAY_TYPE_CENTER_INSIDE = "center_inside";
    public static final String DISPLAY_TYPE_CENTER_CROP = "center_crop";
    public static final String DISPLAY_TYPE_CENTER_FIT = "center_fit";
    /**
     * getOrientation returns null when unset rather than falling back to ORIENTATION_ANY.
     */
    public static final String ORIENTATION_PORTRAIT = "portrait";
    public static final String ORIENTATION_LANDSCAPE = "landscape";
    public static final String ORIENTATION_ANY = "any";

    private String url;
    private String controlsDisplayType;
    private String titleDisplayType;
    private String displayType;
    private String orientation;
    /**
     * Defaults to false until setCacheable is called.
     */
    private boolean cacheable;

    public String getControlsDisplayType() {
        if (this.controlsDisplayType != null) {
            return this.controlsDisplayType;
        }

        // An unset controls type becomes auto here, whereas ThumbnailConfig defaults the same
        // setting to hide.
        return CONTROL_DISPLAY_TYPE_AUTO;
    }

    public String getDisplayType() {
        if (displayType != null) {
            return displayType;
        }

        // The default scaling is center, while ThumbnailConfig defaults to center_crop.
        return DISPLAY_TYPE_CENTER;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getTitleDisplayType() {
        if (this.titleDisplayType != null) {
            return this.titleDisplayType;
        }

        // The title falls back to auto, whereas ThumbnailConfig falls back to show.
        return TITLE_DISPLAY_TYPE_AUTO;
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

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setTitleDisplayType(String titleDisplayType) {
        this.titleDisplayType = titleDisplayType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
