/*
 * Supplies InviteRestDataSource objects for injection by taking an InviteRestService from the
 * stored provider and passing it to the constructor.
 */
package com.belleria.remote.invite;

import javax.inject.Provider;

public final class InviteRestDataSource_Factory implements Provider<InviteRestDataSource> {
  private final Provider<InviteRestService> inviteRestServiceProvider;

  public InviteRestDataSource_Factory(Provider<InviteRestService> inviteRestServiceProvider) {
    this.inviteRestServiceProvider = inviteRestServiceProvider;
  }

  @Override
  public InviteRestDataSource get() {
    return newInstance(inviteRestServiceProvider.get());
  }

  /**
   * create only wraps the provider; no service is requested until get runs, so building the
   * factory triggers nothing downstream.
   */
  public static InviteRestDataSource_Factory create(
      Provider<InviteRestService> inviteRestServiceProvider) {
    return new InviteRestDataSource_Factory(inviteRestServiceProvider);
  }

  public static InviteRestDataSource newInstance(InviteRestService inviteRestService) {
    return new InviteRestDataSource(inviteRestService);
  }
}
