/*
 * Builds a TaskExecutor from a Context and a TaskScheduler. Each is fetched from its provider
 * again on every get call, so any scoping comes from the providers themselves.
 */
package com.belleria.messenger.messagetask.base;

import android.content.Context;

import com.belleria.messenger.messagetask.TaskScheduler;

import javax.inject.Provider;

public final class TaskExecutor_Factory implements Provider<TaskExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  public TaskExecutor_Factory(Provider<Context> contextProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public TaskExecutor get() {
    return newInstance(contextProvider.get(), taskSchedulerProvider.get());
  }

  public static TaskExecutor_Factory create(Provider<Context> contextProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    return new TaskExecutor_Factory(contextProvider, taskSchedulerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. get makes the same constructor
   * call through this method.
   */
  public static TaskExecutor newInstance(Context context, TaskScheduler taskScheduler) {
    return new TaskExecutor(context, taskScheduler);
  }
}
