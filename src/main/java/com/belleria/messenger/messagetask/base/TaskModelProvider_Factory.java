/*
 * Supplies TaskModelProvider objects, which need no dependencies. get builds a new one on each
 * call.
 */
package com.belleria.messenger.messagetask.base;

import javax.inject.Provider;

public final class TaskModelProvider_Factory implements Provider<TaskModelProvider> {
  @Override
  public TaskModelProvider get() {
    return newInstance();
  }

  public static TaskModelProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TaskModelProvider newInstance() {
    return new TaskModelProvider();
  }

  /**
   * Holds a single shared factory, created when InstanceHolder is first used. create returns it to
   * every caller.
   */
  public static final class InstanceHolder {
    private static final TaskModelProvider_Factory INSTANCE = new TaskModelProvider_Factory();

    private InstanceHolder() {}

    public static TaskModelProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
