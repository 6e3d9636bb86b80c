package com.zalridex.belleria.app.features.postaip.fragment;

/**
 * Lets the fragment's Hilt component inject dependencies into a PostAipBaseFragment.
 */
public interface PostAipBaseFragment_GeneratedInjector {
  void injectPostAipBaseFragment(PostAipBaseFragment postAipBaseFragment);
}
