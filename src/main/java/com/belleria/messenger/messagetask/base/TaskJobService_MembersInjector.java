/*
 * Fills the taskExecutor field of an already built TaskJobService. injectMembers draws a value
 * from the provider on each call, while the static injectTaskExecutor lets TaskJobService_Factory
 * set a value it already has.
 */
package com.belleria.messenger.messagetask.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskJobService_MembersInjector implements MembersInjector<TaskJobService> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  public TaskJobService_MembersInjector(Provider<TaskExecutor> taskExecutorProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
  }

  public static MembersInjector<TaskJobService> create(Provider<TaskExecutor> taskExecutorProvider) {
    return new TaskJobService_MembersInjector(taskExecutorProvider);
  }

  @Override
  public void injectMembers(TaskJobService instance) {
    injectTaskExecutor(instance, taskExecutorProvider.get());
  }

  public static void injectTaskExecutor(TaskJobService instance, TaskExecutor taskExecutor) {
    // Writes the field directly, so the field must be reachable from this package.
    instance.taskExecutor = taskExecutor;
  }
}
