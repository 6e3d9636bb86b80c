package com.zalridex.belleria.app.libs.base.config.app.model.docs;

/**
 * The app configuration's name for {@link com.belleria.models.config.app.docconfig.AspectRatio}: the same model.
 */
public class AspectRatio extends com.belleria.models.config.app.docconfig.AspectRatio {

    public AspectRatio() {
    }

    private AspectRatio(int width, int height) {
        super(width, height);
    }

    /**
     * The ratio a document page is photographed at when its configuration names none: 4 by 3, the
     * camera's own picture shape.
     */
    public static AspectRatio defaultDocumentImageAspectRatio() {
        return new AspectRatio(4, 3);
    }
}
