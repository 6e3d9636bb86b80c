package com.zalridex.belleria.app.libs.base.config.app.model.docs;

import java.io.Serializable;

/**
 * Width to height of the photo a document page is taken as, e.g. 4 by 3; the camera crops to it.
 * The defaults serve pages whose configuration names none: a square profile picture and a 4:3
 * document.
 */
public class AspectRatio implements Serializable {
    private static final long serialVersionUID = 1L;
    private int width;
    private int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AspectRatio defaultProfileImageAspectRatio() {
        return new AspectRatio(1, 1);
    }

    public static AspectRatio defaultDocumentImageAspectRatio() {
        return new AspectRatio(4, 3);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
