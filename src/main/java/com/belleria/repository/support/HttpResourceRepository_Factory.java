/*
 * Wraps HttpResourceRepository construction behind the Provider interface, taking its one
 * HttpResourceLoader from a stored provider on each get() call.
 */
package com.belleria.repository.support;

import com.belleria.remote.support.HttpResourceLoader;

import javax.inject.Provider;

public final class HttpResourceRepository_Factory implements Provider<HttpResourceRepository> {
  private final Provider<HttpResourceLoader> httpResourceLoaderProvider;

  public HttpResourceRepository_Factory(Provider<HttpResourceLoader> httpResourceLoaderProvider) {
    this.httpResourceLoaderProvider = httpResourceLoaderProvider;
  }

  @Override
  public HttpResourceRepository get() {
    // Two calls give two repository objects even if the loader provider returns the same loader
    // both times.
    return newInstance(httpResourceLoaderProvider.get());
  }

  public static HttpResourceRepository_Factory create(
      Provider<HttpResourceLoader> httpResourceLoaderProvider) {
    return new HttpResourceRepository_Factory(httpResourceLoaderProvider);
  }

  public static HttpResourceRepository newInstance(HttpResourceLoader httpResourceLoader) {
    return new HttpResourceRepository(httpResourceLoader);
  }
}
