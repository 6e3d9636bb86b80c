/*
 * Supplies ApplicationStateParser instances, which need no dependencies. create returns the one
 * factory kept in InstanceHolder, and each get builds a new parser.
 */
package com.belleria.repository.applicationstate;

import javax.inject.Provider;

public final class ApplicationStateParser_Factory implements Provider<ApplicationStateParser> {
  @Override
  public ApplicationStateParser get() {
    return newInstance();
  }

  public static ApplicationStateParser_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApplicationStateParser newInstance() {
    return new ApplicationStateParser();
  }

  /**
   * INSTANCE is created when this holder class is first loaded, which happens on the first create
   * call.
   */
  public static final class InstanceHolder {
    private static final ApplicationStateParser_Factory INSTANCE = new ApplicationStateParser_Factory();

    private InstanceHolder() {}

    public static ApplicationStateParser_Factory getInstance() {
      return INSTANCE;
    }
  }
}
