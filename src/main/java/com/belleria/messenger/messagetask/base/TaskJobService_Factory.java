/*
 * Creates a TaskJobService with the no-argument constructor, then sets its taskExecutor field
 * through TaskJobService_MembersInjector. A new value is drawn from the provider for each
 * instance.
 */
package com.belleria.messenger.messagetask.base;

import javax.inject.Provider;

public final class TaskJobService_Factory implements Provider<TaskJobService> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  public TaskJobService_Factory(Provider<TaskExecutor> taskExecutorProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public TaskJobService get() {
    TaskJobService instance = newInstance();
    // The field is set after construction because TaskJobService takes no constructor arguments.
    TaskJobService_MembersInjector.injectTaskExecutor(instance, taskExecutorProvider.get());
    return instance;
  }

  public static TaskJobService_Factory create(Provider<TaskExecutor> taskExecutorProvider) {
    return new TaskJobService_Factory(taskExecutorProvider);
  }

  public static TaskJobService newInstance() {
    return new TaskJobService();
  }
}
