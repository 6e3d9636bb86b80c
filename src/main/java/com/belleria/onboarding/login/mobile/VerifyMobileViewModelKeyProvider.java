/*
 * Exposes the fixed VerifyMobileViewModel class name as a Provider of String; get and the static
 * provideKey both return that constant.
 */
package com.belleria.onboarding.login.mobile;

public final class VerifyMobileViewModelKeyProvider implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * The key is VerifyMobileViewModelName's string passed through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VerifyMobileViewModelName.viewModelClassName());
  }
}
