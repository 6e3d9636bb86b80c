/*
 * Supplies LottieMediaActivity's httpResource. injectMembers draws a repository from the provider
 * held since construction and passes it to injectHttpResource, which assigns the field.
 */
package com.belleria.support.common.activities;

import com.belleria.repository.support.HttpResourceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LottieMediaActivity_MembersInjector implements MembersInjector<LottieMediaActivity> {
  private final Provider<HttpResourceRepository> httpResourceProvider;

  public LottieMediaActivity_MembersInjector(
      Provider<HttpResourceRepository> httpResourceProvider) {
    this.httpResourceProvider = httpResourceProvider;
  }

  public static MembersInjector<LottieMediaActivity> create(
      Provider<HttpResourceRepository> httpResourceProvider) {
    return new LottieMediaActivity_MembersInjector(httpResourceProvider);
  }

  @Override
  public void injectMembers(LottieMediaActivity instance) {
    // Each call asks the provider again, so whether the same repository comes back depends on that
    // provider.
    injectHttpResource(instance, httpResourceProvider.get());
  }

  public static void injectHttpResource(LottieMediaActivity instance,
      HttpResourceRepository httpResource) {
    // Direct assignment, so the field cannot be private to the activity.
    instance.httpResource = httpResource;
  }
}
