/*
 * Exposes the fixed OnBoardingViewModel class name as a Provider of String; get and the static
 * provideKey return the same value.
 */
package com.belleria.onboarding.login;

public final class OnBoardingViewModelKeyProvider implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * The key is OnBoardingViewModelName's string passed through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnBoardingViewModelName.viewModelClassName());
  }
}
