/*
 * Holds the width, height and template name of a media item, with a factory for a full-size banner
 * default.
 */
package com.belleria.models.config.app.onboarding;

import android.view.ViewGroup;

import java.io.Serializable;

public class MediaSize implements Serializable {

    public static final String BANNER = "banner";

    public static final String CARD = "card";

    private int height;

    private String template;

    private int width;

    public static MediaSize defaultSize() {
        // Width and height are set to the layout constant MATCH_PARENT rather than a pixel count.
        // So these fields can hold Android layout parameter constants as well as plain sizes.
        MediaSize defaultMediaSize = new MediaSize();
        defaultMediaSize.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        defaultMediaSize.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        defaultMediaSize.setTemplate(BANNER);
        return defaultMediaSize;
    }

    public int getHeight() {
        return height;
    }

    public String getTemplate() {
        return template;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public @interface Template {
    }

}
