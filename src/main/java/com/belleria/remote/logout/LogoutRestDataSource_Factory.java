/*
 * Supplies LogoutRestDataSource objects for injection, wrapping a LogoutRestService taken from the
 * stored provider.
 */
package com.belleria.remote.logout;

import javax.inject.Provider;

public final class LogoutRestDataSource_Factory implements Provider<LogoutRestDataSource> {
  /**
   * Held as a provider rather than a service, so the service is resolved once per get call, not
   * when the factory is built.
   */
  private final Provider<LogoutRestService> logoutRestServiceProvider;

  public LogoutRestDataSource_Factory(Provider<LogoutRestService> logoutRestServiceProvider) {
    this.logoutRestServiceProvider = logoutRestServiceProvider;
  }

  @Override
  public LogoutRestDataSource get() {
    return newInstance(logoutRestServiceProvider.get());
  }

  public static LogoutRestDataSource_Factory create(
      Provider<LogoutRestService> logoutRestServiceProvider) {
    return new LogoutRestDataSource_Factory(logoutRestServiceProvider);
  }

  public static LogoutRestDataSource newInstance(LogoutRestService logoutRestService) {
    return new LogoutRestDataSource(logoutRestService);
  }
}
