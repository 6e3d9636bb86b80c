package com.belleria.onboarding.login.mobile;

public final class VerifyMobileViewModelKeyProvider implements javax.inject.a_2 {
  /**
   * The key is VerifyMobileViewModelName's string passed through dagger.internal.b_2.c.
   */
  public static String provideKey() {
    return dagger.internal.b_2.c(VerifyMobileViewModelName.viewModelClassName());
  }
}
