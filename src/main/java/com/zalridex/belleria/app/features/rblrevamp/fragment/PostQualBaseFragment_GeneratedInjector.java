/*
 * Declares the call a generated component uses to inject PostQualBaseFragment.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment;

public interface PostQualBaseFragment_GeneratedInjector {
  void injectPostQualBaseFragment(PostQualBaseFragment postQualBaseFragment);
}
