/*
 * Declares the one hook that injects members into a CMDashboardActivity.
 */
package com.zalridex.belleria.app.features.postaip.cmlegacy;

public interface CMDashboardActivity_GeneratedInjector {
  void injectCMDashboardActivity(CMDashboardActivity cMDashboardActivity);
}
