/*
 * Fills a PostQualBaseFragment's deepLinkManager field. injectMembers takes a DeepLinkManager from
 * the provider and hands it to the static setter, which other generated code can call with an
 * instance it already holds.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment;

import com.zalridex.belleria.app.manager.DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostQualBaseFragment_MembersInjector implements MembersInjector<PostQualBaseFragment> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public PostQualBaseFragment_MembersInjector(
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<PostQualBaseFragment> create(
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new PostQualBaseFragment_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(PostQualBaseFragment instance) {
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectDeepLinkManager(PostQualBaseFragment instance,
      DeepLinkManager deepLinkManager) {
    // Writes the field straight from outside the class, so the field can't be private. Each call
    // overwrites any earlier value.
    instance.deepLinkManager = deepLinkManager;
  }
}
