/*
 * Builds OAuthTestViewModel instances from a use-case provider and a dispatchers provider. Create
 * and the constructor only store them; each get fetches one value from each and calls the
 * constructor through newInstance, so every call yields a new view model.
 */
package com.belleria.qualification.oauthtestdummy;

import com.belleria.qualification.oauthtestdummy.domain.OAuthTestUseCase;
import com.belleria.repository.base.AppDispatchers;

import javax.inject.Provider;

public final class OAuthTestViewModel_Factory implements Provider<OAuthTestViewModel> {
  private final Provider<OAuthTestUseCase> oAuthTestUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public OAuthTestViewModel_Factory(Provider<OAuthTestUseCase> oAuthTestUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.oAuthTestUseCaseProvider = oAuthTestUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OAuthTestViewModel get() {
    // The use case is requested before the dispatchers; newInstance lets callers skip providers
    // entirely.
    return newInstance(oAuthTestUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static OAuthTestViewModel_Factory create(
      Provider<OAuthTestUseCase> oAuthTestUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new OAuthTestViewModel_Factory(oAuthTestUseCaseProvider, dispatchersProvider);
  }

  public static OAuthTestViewModel newInstance(OAuthTestUseCase oAuthTestUseCase,
      AppDispatchers dispatchers) {
    return new OAuthTestViewModel(oAuthTestUseCase, dispatchers);
  }
}
