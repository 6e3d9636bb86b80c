/*
 * Supplies RemoteMockResponseDataSource objects, which take no dependencies, through a single
 * shared factory.
 */
package com.belleria.remote.mocked;

import javax.inject.Provider;

public final class RemoteMockResponseDataSource_Factory implements Provider<RemoteMockResponseDataSource> {
  @Override
  public RemoteMockResponseDataSource get() {
    return newInstance();
  }

  /**
   * Always returns the one factory held by InstanceHolder, created the first time that class is
   * initialized; each get still builds a new data source.
   */
  public static RemoteMockResponseDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteMockResponseDataSource newInstance() {
    return new RemoteMockResponseDataSource();
  }

  public static final class InstanceHolder {
    private static final RemoteMockResponseDataSource_Factory INSTANCE = new RemoteMockResponseDataSource_Factory();

    private InstanceHolder() {}
  }
}
