/*
 * Dagger entry point that injects dependencies into a CMDashboardFragment.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

public interface CMDashboardFragment_GeneratedInjector {
  void injectCMDashboardFragment(CMDashboardFragment cmDashboardFragment);
}
