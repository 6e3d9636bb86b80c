/*
 * Supplies OAuthDataSource objects for injection by taking an OAuthRestService from the stored
 * provider and passing it to the constructor.
 */
package com.belleria.remote.oauth;

import javax.inject.Provider;

public final class OAuthDataSource_Factory implements Provider<OAuthDataSource> {
  private final Provider<OAuthRestService> oAuthRestServiceProvider;

  public OAuthDataSource_Factory(Provider<OAuthRestService> oAuthRestServiceProvider) {
    this.oAuthRestServiceProvider = oAuthRestServiceProvider;
  }

  @Override
  public OAuthDataSource get() {
    return newInstance(oAuthRestServiceProvider.get());
  }

  public static OAuthDataSource_Factory create(
      Provider<OAuthRestService> oAuthRestServiceProvider) {
    return new OAuthDataSource_Factory(oAuthRestServiceProvider);
  }

  /**
   * Direct construction route for callers that already have the service; get also ends here, so
   * both routes build the data source the same way.
   */
  public static OAuthDataSource newInstance(OAuthRestService oAuthRestService) {
    return new OAuthDataSource(oAuthRestService);
  }
}
