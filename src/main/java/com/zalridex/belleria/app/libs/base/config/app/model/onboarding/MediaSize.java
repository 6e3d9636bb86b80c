/*
 * Serializable width, height and template name for a media item, with string constants for the two
 * template names and a factory for a default size.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.onboarding;

import java.io.Serializable;

public class MediaSize implements Serializable {

    public @interface Template {

    }

    public static final String BANNER = "banner";
    public static final String CARD = "card";

    private int width;
    private int height;
    private String template;

    /**
     * Builds a new instance on each call with width and height of -1 and the BANNER template, so a
     * caller can change the result without affecting others.
     */
    public static MediaSize defaultSize() {
        MediaSize mediaSize = new MediaSize();
        mediaSize.setWidth(-1);
        mediaSize.setHeight(-1);
        mediaSize.setTemplate(BANNER);
        return mediaSize;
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


}
