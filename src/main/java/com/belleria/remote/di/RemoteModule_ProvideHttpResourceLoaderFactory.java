/*
 * Builds an HttpResourceLoader from a Context and the HttpLoggingInterceptor, delegating to
 * RemoteModule.INSTANCE.provideHttpResourceLoader. Each get() resolves both providers again, so
 * whether the interceptor is shared with other consumers depends on the Provider passed in, not on
 * this class.
 */
package com.belleria.remote.di;

import android.content.Context;

import com.belleria.remote.support.HttpResourceLoader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideHttpResourceLoaderFactory implements Provider<HttpResourceLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public RemoteModule_ProvideHttpResourceLoaderFactory(Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpResourceLoader get() {
    // The context is resolved first, then the interceptor; passing the two providers to the
    // constructor the other way round would not compile, since their generic types differ.
    return provideHttpResourceLoader(contextProvider.get(), loggingInterceptorProvider.get());
  }

  public static RemoteModule_ProvideHttpResourceLoaderFactory create(
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new RemoteModule_ProvideHttpResourceLoaderFactory(contextProvider, loggingInterceptorProvider);
  }

  public static HttpResourceLoader provideHttpResourceLoader(Context context,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null loader from the module raises NullPointerException rather than being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideHttpResourceLoader(context, loggingInterceptor));
  }
}
