/*
 * Dagger factory for TaskService that depends only on the module; get forwards to the static
 * method, which calls MessengerModule.provideTaskService and throws on null.
 */
package com.belleria.messenger.di;

import com.belleria.messenger.messagetask.base.TaskService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideTaskServiceFactory
    implements Provider {
  private final MessengerModule module;

  public MessengerModule_ProvideTaskServiceFactory(MessengerModule module) {
    this.module = module;
  }

  public static MessengerModule_ProvideTaskServiceFactory create(
      MessengerModule module) {
    return new MessengerModule_ProvideTaskServiceFactory(module);
  }

  public static TaskService provideTaskService(
      MessengerModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTaskService());
  }

  @Override
  public TaskService get() {
    // No instance is kept, so each get yields whatever the module returns.
    return provideTaskService(module);
  }
}
