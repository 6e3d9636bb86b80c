/*
 * Builds a QualificationRestService from the Retrofit yielded by retrofitProvider, delegating to
 * RemoteModule.INSTANCE. create() and the constructor give the same factory, and the static
 * provide method lets a caller that already holds a Retrofit skip the Provider.
 */
package com.belleria.remote.di;

import com.belleria.remote.qualification.QualificationRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideQualificationRestServiceFactory implements Provider<QualificationRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideQualificationRestServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QualificationRestService get() {
    return provideQualificationRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideQualificationRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideQualificationRestServiceFactory(retrofitProvider);
  }

  public static QualificationRestService provideQualificationRestService(Retrofit retrofit) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideQualificationRestService(retrofit));
  }
}
