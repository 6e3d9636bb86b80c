/*
 * Supplies UniversalQualificationErrorHandler objects, which need no dependencies, so a single
 * shared factory object is enough.
 */
package com.belleria.qualification.domain;

import javax.inject.Provider;

public final class UniversalQualificationErrorHandler_Factory implements Provider<UniversalQualificationErrorHandler> {
  @Override
  public UniversalQualificationErrorHandler get() {
    return newInstance();
  }

  public static UniversalQualificationErrorHandler_Factory create() {
    // INSTANCE is built only when InstanceHolder is first loaded, so the shared factory is created
    // lazily, and class initialization makes that creation thread-safe. get() still returns a new
    // handler each time.
    return InstanceHolder.INSTANCE;
  }

  public static UniversalQualificationErrorHandler newInstance() {
    return new UniversalQualificationErrorHandler();
  }

  public static final class InstanceHolder {
    private static final UniversalQualificationErrorHandler_Factory INSTANCE = new UniversalQualificationErrorHandler_Factory();

    private InstanceHolder() {
    }
  }
}
