/*
 * Creates QualFormProgressUseCase instances, which need no dependencies, through one shared
 * factory held in InstanceHolder.
 */
package com.belleria.qualification.domain;

import javax.inject.Provider;

public final class QualFormProgressUseCase_Factory implements Provider<QualFormProgressUseCase> {
  @Override
  public QualFormProgressUseCase get() {
    return newInstance();
  }

  public static QualFormProgressUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QualFormProgressUseCase newInstance() {
    return new QualFormProgressUseCase();
  }

  /**
   * The nested holder class is initialized only when create() first reads INSTANCE, so the shared
   * factory is made lazily.
   */
  public static final class InstanceHolder {
    private static final QualFormProgressUseCase_Factory INSTANCE = new QualFormProgressUseCase_Factory();

    private InstanceHolder() {}
  }
}
