/*
 * Writes GifMediaActivity's httpResource field. injectMembers gets a repository from the provider
 * passed in at construction and hands it to the static injectHttpResource, which assigns it.
 */
package com.belleria.support.common.activities;

import com.belleria.repository.support.HttpResourceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GifMediaActivity_MembersInjector implements MembersInjector<GifMediaActivity> {
  private final Provider<HttpResourceRepository> httpResourceProvider;

  public GifMediaActivity_MembersInjector(Provider<HttpResourceRepository> httpResourceProvider) {
    this.httpResourceProvider = httpResourceProvider;
  }

  public static MembersInjector<GifMediaActivity> create(
      Provider<HttpResourceRepository> httpResourceProvider) {
    return new GifMediaActivity_MembersInjector(httpResourceProvider);
  }

  @Override
  public void injectMembers(GifMediaActivity instance) {
    // The provider is queried again on every injection.
    injectHttpResource(instance, httpResourceProvider.get());
  }

  public static void injectHttpResource(GifMediaActivity instance,
      HttpResourceRepository httpResource) {
    // Direct field write, so httpResource must be visible to this package rather than private.
    instance.httpResource = httpResource;
  }
}
