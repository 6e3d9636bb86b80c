/*
 * Exposes the fixed LinkEmailViewModel class name as a Provider of String; get simply delegates to
 * the static provideKey.
 */
package com.belleria.onboarding.login.linkemail;

import dagger.internal.Preconditions;

public final class LinkEmailViewModelKeyProvider implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * The key is LinkEmailViewModelName's string passed through Preconditions.checkNotNullFromProvides.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(LinkEmailViewModelName.viewModelClassName());
  }
}
