/*
 * Fills the localRepository field of an ActivityLifeCycleCallback from a Dagger Provider. create
 * wraps the provider in a new injector, and each injectMembers call asks the provider for a value
 * and passes it to the static injectLocalRepository. That static method can also be called
 * directly with a repository already in hand.
 */
package com.zalridex.belleria.app.application.callbacks;

import com.belleria.repository.local.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLifeCycleCallback_MembersInjector implements MembersInjector<ActivityLifeCycleCallback> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public ActivityLifeCycleCallback_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<ActivityLifeCycleCallback> create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new ActivityLifeCycleCallback_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivityLifeCycleCallback instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectLocalRepository(ActivityLifeCycleCallback instance,
      LocalRepository localRepository) {
    // Direct field assignment, so the target field cannot be private.
    instance.localRepository = localRepository;
  }
}
