package com.zalridex.belleria.app.libs.base.config.app.model.docs;

/**
 * The app configuration's name for {@link com.belleria.models.config.app.docconfig.AspectRatio}: the same model.
 */
public class AspectRatio extends com.belleria.models.config.app.docconfig.AspectRatio {
}
