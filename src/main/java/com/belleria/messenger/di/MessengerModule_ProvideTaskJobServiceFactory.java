/*
 * Dagger factory for TaskJobService that needs only the module: get and the static provide method
 * both end in MessengerModule.provideTaskJobService, and a null result throws.
 */
package com.belleria.messenger.di;

import com.belleria.messenger.messagetask.base.TaskJobService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideTaskJobServiceFactory
    implements Provider {
  private final MessengerModule module;

  public MessengerModule_ProvideTaskJobServiceFactory(MessengerModule module) {
    this.module = module;
  }

  public static MessengerModule_ProvideTaskJobServiceFactory create(
      MessengerModule module) {
    return new MessengerModule_ProvideTaskJobServiceFactory(module);
  }

  public static TaskJobService provideTaskJobService(
      MessengerModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTaskJobService());
  }

  @Override
  public TaskJobService get() {
    // No caching here, so each get asks the module again.
    return provideTaskJobService(module);
  }
}
