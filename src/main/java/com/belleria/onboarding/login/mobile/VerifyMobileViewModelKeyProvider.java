package com.belleria.onboarding.login.mobile;

public final class VerifyMobileViewModelKeyProvider implements javax.inject.Provider {
  /**
   * The key is VerifyMobileViewModelName's string passed through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VerifyMobileViewModelName.viewModelClassName());
  }
}
