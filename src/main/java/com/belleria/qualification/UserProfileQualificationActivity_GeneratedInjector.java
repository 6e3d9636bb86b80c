/*
 * Declares the one method through which the dependency graph fills in the injected fields of a
 * UserProfileQualificationActivity.
 */
package com.belleria.qualification;

public interface UserProfileQualificationActivity_GeneratedInjector {
  void injectUserProfileQualificationActivity(
      UserProfileQualificationActivity userProfileQualificationActivity);
}
