/*
 * Builds a TaskService with its no-argument constructor, then sets its taskExecutor field through
 * TaskService_MembersInjector. A fresh value is taken from the provider for each instance.
 */
package com.belleria.messenger.messagetask.base;

import javax.inject.Provider;

public final class TaskService_Factory implements Provider<TaskService> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  public TaskService_Factory(Provider<TaskExecutor> taskExecutorProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public TaskService get() {
    TaskService instance = newInstance();
    // Done after construction because the executor arrives by field, not by constructor.
    TaskService_MembersInjector.injectTaskExecutor(instance, taskExecutorProvider.get());
    return instance;
  }

  public static TaskService_Factory create(Provider<TaskExecutor> taskExecutorProvider) {
    return new TaskService_Factory(taskExecutorProvider);
  }

  public static TaskService newInstance() {
    return new TaskService();
  }
}
