/*
 * Lets a service component inject a TaskJobService's fields in one call.
 */
package com.belleria.messenger.messagetask.base;

import android.annotation.TargetApi;

@TargetApi(21)
public interface TaskJobService_GeneratedInjector {
  void injectTaskJobService(TaskJobService taskJobService);
}
