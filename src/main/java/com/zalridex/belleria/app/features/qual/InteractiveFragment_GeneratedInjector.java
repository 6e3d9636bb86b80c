/*
 * Declares the one call that injects an InteractiveFragment; Hilt_InteractiveFragment.inject casts
 * its component to this type.
 */
package com.zalridex.belleria.app.features.qual;

public interface InteractiveFragment_GeneratedInjector {
  void injectInteractiveFragment(InteractiveFragment interactiveFragment);
}
