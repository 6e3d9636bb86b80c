/*
 * Declares the one call that injects a DashboardActivity; Hilt_DashboardActivity.inject casts its
 * component to this type.
 */
package com.zalridex.belleria.app.features.qual;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
