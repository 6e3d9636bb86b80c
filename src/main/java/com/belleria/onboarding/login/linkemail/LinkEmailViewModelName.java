/*
 * Returns a fixed, fully qualified ViewModel class name string.
 */
package com.belleria.onboarding.login.linkemail;

public final class LinkEmailViewModelName {
  public static String viewModelClassName() {
    return "com.belleria.onboarding.login.linkemail.LinkEmailViewModel";
  }
}
