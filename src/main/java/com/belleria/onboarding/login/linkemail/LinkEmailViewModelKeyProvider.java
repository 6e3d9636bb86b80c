package com.belleria.onboarding.login.linkemail;

import dagger.internal.b_2;

public final class LinkEmailViewModelKeyProvider implements javax.inject.a_2 {
  /**
   * The key is LinkEmailViewModelName's string passed through b_2.c.
   */
  public static String provideKey() {
    return b_2.c(LinkEmailViewModelName.viewModelClassName());
  }
}
