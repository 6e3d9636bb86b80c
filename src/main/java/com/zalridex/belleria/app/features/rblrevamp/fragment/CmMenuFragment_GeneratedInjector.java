/*
 * Declares the call a generated component uses to inject CmMenuFragment.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment;

public interface CmMenuFragment_GeneratedInjector {
  void injectCmMenuFragment(CmMenuFragment cmMenuFragment);
}
