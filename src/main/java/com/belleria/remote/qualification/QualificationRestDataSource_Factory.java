/*
 * Supplies QualificationRestDataSource instances through the javax.inject Provider interface. The
 * QualificationRestService dependency is resolved from a stored provider each time get runs.
 */
package com.belleria.remote.qualification;

import javax.inject.Provider;

public final class QualificationRestDataSource_Factory implements Provider<QualificationRestDataSource> {
  private final Provider<QualificationRestService> qualificationRestServiceProvider;

  public QualificationRestDataSource_Factory(
      Provider<QualificationRestService> qualificationRestServiceProvider) {
    this.qualificationRestServiceProvider = qualificationRestServiceProvider;
  }

  @Override
  public QualificationRestDataSource get() {
    // The service is fetched here at call time, not at construction. Whatever scoping that
    // provider applies therefore decides whether several data sources share one service.
    return newInstance(qualificationRestServiceProvider.get());
  }

  public static QualificationRestDataSource_Factory create(
      Provider<QualificationRestService> qualificationRestServiceProvider) {
    return new QualificationRestDataSource_Factory(qualificationRestServiceProvider);
  }

  public static QualificationRestDataSource newInstance(
      QualificationRestService qualificationRestService) {
    return new QualificationRestDataSource(qualificationRestService);
  }
}
