/*
 * Hilt entry point that injects ProfilePageActivity's fields.
 */
package com.zalridex.belleria.app.features.qual.profile;

public interface ProfilePageActivity_GeneratedInjector {
  void injectProfilePageActivity(ProfilePageActivity activity);
}
