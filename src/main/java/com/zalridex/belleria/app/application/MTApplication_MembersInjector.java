/*
 * Sets MTApplication's five injected fields from providers. Eager fields take one value from their
 * provider at injection time, while the two Lazy fields get DoubleCheck wrappers, so their
 * provider is called only on the first get and the result is then reused. injectMembers calls the
 * static setters in a fixed order, and each setter can also be called on its own to fill a single
 * field.
 */
package com.zalridex.belleria.app.application;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.logout.AuthenticationListener;
import com.belleria.remote.oauth.OAuthDataSource;
import com.zalridex.belleria.app.manager.UserSessionProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MTApplication_MembersInjector implements MembersInjector<MTApplication> {
  /**
   * The providers themselves are held, not their values, so every injectMembers call asks them
   * again.
   */
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<UserSessionProvider> userSessionProvider;

  private final Provider<OAuthDataSource> oAuthDataSourceLazyProvider;

  /**
   * Kept separate from localDataSourceProvider, so the Lazy field and the eager field come from
   * separate get calls; whether these return the same object depends on the provider.
   */
  private final Provider<LocalDataSource> localDataSourceLazyProvider;

  private final Provider<AuthenticationListener> authenticationListenerProvider;

  public MTApplication_MembersInjector(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<UserSessionProvider> userSessionProvider,
      Provider<OAuthDataSource> oAuthDataSourceLazyProvider,
      Provider<LocalDataSource> localDataSourceLazyProvider,
      Provider<AuthenticationListener> authenticationListenerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.userSessionProvider = userSessionProvider;
    this.oAuthDataSourceLazyProvider = oAuthDataSourceLazyProvider;
    this.localDataSourceLazyProvider = localDataSourceLazyProvider;
    this.authenticationListenerProvider = authenticationListenerProvider;
  }

  /**
   * Static factory equal to the constructor, taking arguments in the same order: eager local
   * source, session provider, lazy OAuth source, lazy local source, listener.
   */
  public static MembersInjector<MTApplication> create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<UserSessionProvider> userSessionProvider,
      Provider<OAuthDataSource> oAuthDataSourceLazyProvider,
      Provider<LocalDataSource> localDataSourceLazyProvider,
      Provider<AuthenticationListener> authenticationListenerProvider) {
    return new MTApplication_MembersInjector(localDataSourceProvider, userSessionProvider, oAuthDataSourceLazyProvider, localDataSourceLazyProvider, authenticationListenerProvider);
  }

  /**
   * The eager providers run here, so LocalDataSource, UserSessionProvider and
   * AuthenticationListener are obtained inside Hilt_BelleRiaApplication.onCreate before
   * MTApplication.onCreate; the two lazy sources wait until first use.
   */
  @Override
  public void injectMembers(MTApplication instance) {
    injectLocalDataSource(instance, localDataSourceProvider.get());
    injectUserSessionProvider(instance, userSessionProvider.get());
    // DoubleCheck.lazy builds the value on the first get, returns the same value on later gets,
    // and locks so that concurrent threads still see a single value.
    injectOAuthDataSourceLazy(instance, DoubleCheck.lazy(oAuthDataSourceLazyProvider));
    injectLocalDataSourceLazy(instance, DoubleCheck.lazy(localDataSourceLazyProvider));
    injectAuthenticationListener(instance, authenticationListenerProvider.get());
  }

  /**
   * The annotation records which field this setter fills; the setter writes the public field
   * directly, with no null check.
   */
  @InjectedFieldSignature("com.zalridex.belleria.app.application.MTApplication.localDataSource")
  public static void injectLocalDataSource(MTApplication instance, LocalDataSource localDataSource) {
    instance.localDataSource = localDataSource;
  }

  @InjectedFieldSignature("com.zalridex.belleria.app.application.MTApplication.userSessionProvider")
  public static void injectUserSessionProvider(MTApplication instance,
      UserSessionProvider userSessionProvider) {
    instance.userSessionProvider = userSessionProvider;
  }

  @InjectedFieldSignature("com.zalridex.belleria.app.application.MTApplication.oAuthDataSourceLazy")
  public static void injectOAuthDataSourceLazy(MTApplication instance,
      Lazy<OAuthDataSource> oAuthDataSourceLazy) {
    instance.oAuthDataSourceLazy = oAuthDataSourceLazy;
  }

  @InjectedFieldSignature("com.zalridex.belleria.app.application.MTApplication.localDataSourceLazy")
  public static void injectLocalDataSourceLazy(MTApplication instance,
      Lazy<LocalDataSource> localDataSourceLazy) {
    instance.localDataSourceLazy = localDataSourceLazy;
  }

  @InjectedFieldSignature("com.zalridex.belleria.app.application.MTApplication.authenticationListener")
  public static void injectAuthenticationListener(MTApplication instance,
      AuthenticationListener authenticationListener) {
    instance.authenticationListener = authenticationListener;
  }
}
