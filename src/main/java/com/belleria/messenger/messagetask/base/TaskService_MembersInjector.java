/*
 * Sets taskExecutor on an existing TaskService. injectMembers pulls the value from the stored
 * provider, while the static injectTaskExecutor is what TaskService_Factory calls with a value
 * already in hand.
 */
package com.belleria.messenger.messagetask.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskService_MembersInjector implements MembersInjector<TaskService> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  public TaskService_MembersInjector(Provider<TaskExecutor> taskExecutorProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
  }

  public static MembersInjector<TaskService> create(Provider<TaskExecutor> taskExecutorProvider) {
    return new TaskService_MembersInjector(taskExecutorProvider);
  }

  @Override
  public void injectMembers(TaskService instance) {
    injectTaskExecutor(instance, taskExecutorProvider.get());
  }

  public static void injectTaskExecutor(TaskService instance, TaskExecutor taskExecutor) {
    // A direct field write, which replaces any executor the instance already holds.
    instance.taskExecutor = taskExecutor;
  }
}
