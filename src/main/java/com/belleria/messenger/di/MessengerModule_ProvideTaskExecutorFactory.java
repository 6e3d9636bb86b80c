/*
 * Dagger factory for TaskExecutor. It stores the module plus providers for Context and
 * TaskScheduler. Each get resolves both providers, context first, and hands the results to the
 * static provideTaskExecutor, which calls MessengerModule.provideTaskExecutor and rejects a null
 * result with an exception. The static method can also be called directly with instances already
 * in hand.
 */
package com.belleria.messenger.di;

import android.content.Context;

import com.belleria.messenger.messagetask.TaskScheduler;
import com.belleria.messenger.messagetask.base.TaskExecutor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideTaskExecutorFactory implements Provider {
  private final MessengerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  public MessengerModule_ProvideTaskExecutorFactory(
      MessengerModule module,
      Provider<Context> contextProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  public static MessengerModule_ProvideTaskExecutorFactory create(
      MessengerModule module,
      Provider<Context> contextProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    return new MessengerModule_ProvideTaskExecutorFactory(module, contextProvider, taskSchedulerProvider);
  }

  public static TaskExecutor provideTaskExecutor(
      MessengerModule instance,
      Context context,
      TaskScheduler taskScheduler) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTaskExecutor(context, taskScheduler));
  }

  @Override
  public TaskExecutor get() {
    // Nothing is cached here, so each call reaches both providers and the module again.
    return provideTaskExecutor(module, contextProvider.get(), taskSchedulerProvider.get());
  }
}
