/*
 * Describes one media entry for MediaView: id, title and description text, a type string that
 * picks how it is played, a thumbnail config, a main media config, a list of control names and an
 * autoplay flag. It is a plain serializable bean with no defaults. Every object getter can return
 * null, and MediaView checks for null before using type, thumbnail, media and controls.
 */
package com.zalridex.common.framework.media.model;

import java.io.Serializable;
import java.util.List;

public class MediaViewConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * MediaView matches these exact strings. Youtube has no case there, so it gets no play
     * indicator, no autoplay and no activity on tap.
     */
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_GIF = "gif";
    public static final String TYPE_AE_JSON = "ae_json";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_YOUTUBE = "youtube";

    /**
     * MediaView never reads individual control names. It only requires the list to be non-null and
     * non-empty before it shows the controls pane.
     */
    public static final String CONTROL_PLAYER = "player";
    public static final String CONTROL_SEEK = "seek";
    public static final String CONTROL_AUDIO = "sound";

    private String id;
    private String title;
    private String description;
    private String type;
    private ThumbnailConfig thumbnail;
    private MediaConfig media;
    private List<String> controls;
    /**
     * When true, MediaView hides the play indicator and loads gif or ae_json media once the
     * thumbnail load finishes.
     */
    private boolean autoPlay;

    public List<String> getControls() {
        return controls;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public MediaConfig getMedia() {
        return media;
    }

    public ThumbnailConfig getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setControls(List<String> controls) {
        this.controls = controls;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedia(MediaConfig media) {
        this.media = media;
    }

    public void setThumbnail(ThumbnailConfig thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
