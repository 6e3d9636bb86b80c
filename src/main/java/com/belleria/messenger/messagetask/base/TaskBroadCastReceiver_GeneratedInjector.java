package com.belleria.messenger.messagetask.base;

/** Generated injection interface for a BroadcastReceiver. Used internally. */
public interface TaskBroadCastReceiver_GeneratedInjector {
  /**
   * Hilt_TaskBroadCastReceiver.inject calls this at most once per receiver, under its lock.
   */
  void injectTaskBroadCastReceiver(TaskBroadCastReceiver taskBroadcastReceiver);
}
