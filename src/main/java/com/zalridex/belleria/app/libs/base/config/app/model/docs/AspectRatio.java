package com.zalridex.belleria.app.libs.base.config.app.model.docs;

/**
 * The app configuration's name for {@link com.belleria.models.config.app.docconfig.AspectRatio}: the same model.
 */
public class AspectRatio extends com.belleria.models.config.app.docconfig.AspectRatio {

    public AspectRatio() {
    }

    public AspectRatio(int width, int height) {
        super(width, height);
    }

    /**
     * The profile photo is taken passport-style, 35 wide by 45 high, as the older settings screen did.
     */
    public static AspectRatio defaultProfileImageAspectRatio() {
        return new AspectRatio(35, 45);
    }

    /**
     * The ratio a document page is photographed at when its configuration names none: 4 by 3, the
     * camera's own picture shape.
     */
    public static AspectRatio defaultDocumentImageAspectRatio() {
        return new AspectRatio(4, 3);
    }
}
