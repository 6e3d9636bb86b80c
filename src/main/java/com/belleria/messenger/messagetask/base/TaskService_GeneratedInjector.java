package com.belleria.messenger.messagetask.base;

/** Generated injection interface for a JobIntentService. Used internally. */
public interface TaskService_GeneratedInjector {
  /**
   * Hilt_TaskService.inject calls this at most once per service instance.
   */
  void injectTaskService(TaskService taskService);
}
