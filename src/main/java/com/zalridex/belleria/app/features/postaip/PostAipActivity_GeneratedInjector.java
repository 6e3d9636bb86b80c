/*
 * Component method that fills the injected members of the given PostAipActivity.
 */
package com.zalridex.belleria.app.features.postaip;

public interface PostAipActivity_GeneratedInjector {
  void injectPostAipActivity(PostAipActivity postAipActivity);
}
