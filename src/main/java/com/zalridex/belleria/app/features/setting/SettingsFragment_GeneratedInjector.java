/*
 * Entry point that Hilt_SettingsFragment casts its component to.
 */
package com.zalridex.belleria.app.features.setting;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
