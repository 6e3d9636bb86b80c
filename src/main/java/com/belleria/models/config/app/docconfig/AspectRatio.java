package com.belleria.models.config.app.docconfig;

import java.io.Serializable;

/**
 * Width to height of the photo a document page is taken as, e.g. 4 by 3.
 */
public class AspectRatio implements Serializable {
    private static final long serialVersionUID = 1L;
    private int width;
    private int height;

    public AspectRatio() {
    }

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
