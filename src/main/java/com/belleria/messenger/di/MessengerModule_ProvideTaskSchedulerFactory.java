/*
 * Dagger factory for TaskScheduler. It holds the module and three providers: Context,
 * TaskModelProvider and TaskProvider. Each get resolves them in that order and passes the results
 * to the static provideTaskScheduler, which calls MessengerModule.provideTaskScheduler and throws
 * if it returns null. The static method lets callers that already hold the three objects skip the
 * providers.
 */
package com.belleria.messenger.di;

import android.content.Context;

import com.belleria.messenger.messagetask.TaskProvider;
import com.belleria.messenger.messagetask.TaskScheduler;
import com.belleria.messenger.messagetask.base.TaskModelProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideTaskSchedulerFactory implements Provider {
  private final MessengerModule module;

  private final Provider<Context> contextProvider;

  /**
   * A Provider wrapping a TaskModelProvider, not the TaskModelProvider itself; get must be called
   * to obtain one.
   */
  private final Provider<TaskModelProvider> taskModelProvider;

  private final Provider<TaskProvider> taskProvider;

  public MessengerModule_ProvideTaskSchedulerFactory(
      MessengerModule module,
      Provider<Context> contextProvider,
      Provider<TaskModelProvider> taskModelProvider,
      Provider<TaskProvider> taskProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.taskModelProvider = taskModelProvider;
    this.taskProvider = taskProvider;
  }

  public static MessengerModule_ProvideTaskSchedulerFactory create(
      MessengerModule module,
      Provider<Context> contextProvider,
      Provider<TaskModelProvider> taskModelProvider,
      Provider<TaskProvider> taskProvider) {
    return new MessengerModule_ProvideTaskSchedulerFactory(module, contextProvider, taskModelProvider, taskProvider);
  }

  public static TaskScheduler provideTaskScheduler(
      MessengerModule instance,
      Context context,
      TaskModelProvider taskModelProvider,
      TaskProvider taskProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTaskScheduler(context, taskModelProvider, taskProvider));
  }

  @Override
  public TaskScheduler get() {
    // All three providers are consulted on each call, so a failure in one stops construction
    // before the module is invoked.
    return provideTaskScheduler(module, contextProvider.get(), taskModelProvider.get(), taskProvider.get());
  }
}
