/*
 * Entry point that Hilt_SettingsActivity casts its component to.
 */
package com.zalridex.belleria.app.features.setting;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
