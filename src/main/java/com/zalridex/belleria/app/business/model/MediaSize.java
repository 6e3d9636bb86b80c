/*
 * Serializable size and template holder for media views. Width and height may hold LayoutParams
 * constants such as MATCH_PARENT (-1), so negative values carry meaning and are not just pixel
 * counts.
 */
package com.zalridex.belleria.app.business.model;

import android.support.annotation.StringDef;
import android.view.ViewGroup.LayoutParams;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaSize implements Serializable {
    public static final String BANNER = "banner";
    public static final String CARD = "card";

    /**
     * Fills the parent in both dimensions and uses the banner template.
     */
    public static MediaSize defaultSize() {
        MediaSize mediaSize = new MediaSize();

        mediaSize.setWidth(LayoutParams.MATCH_PARENT);
        mediaSize.setHeight(LayoutParams.MATCH_PARENT);
        mediaSize.setTemplate(BANNER);

        return mediaSize;
    }

    private int height;
    private String template;
    private int width;

    public int getHeight() {
        return height;
    }

    @Template
    public String getTemplate() {
        return template;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTemplate(@Template String template) {
        this.template = template;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * SOURCE retention means only lint checks the template strings; at runtime setTemplate accepts
     * any string, including null.
     */
    @StringDef({BANNER, CARD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Template {
    }
}
