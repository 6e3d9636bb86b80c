/*
 * Declares the call a generated component uses to inject PostQualActivity.
 */
package com.zalridex.belleria.app.features.rblrevamp.activity;

public interface PostQualActivity_GeneratedInjector {
  void injectPostQualActivity(PostQualActivity postQualActivity);
}
