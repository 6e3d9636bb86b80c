package com.belleria.onboarding.login;

public final class OnBoardingViewModelKeyProvider implements javax.inject.a_2 {
  /**
   * The key is OnBoardingViewModelName's string passed through dagger.internal.b_2.c.
   */
  public static String provideKey() {
    return dagger.internal.b_2.c(OnBoardingViewModelName.viewModelClassName());
  }
}
