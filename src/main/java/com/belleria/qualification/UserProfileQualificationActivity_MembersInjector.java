/*
 * Fills the two injected fields of a UserProfileQualificationActivity. injectMembers resolves the
 * analytics interactor and the action listener and writes each one through its own static helper.
 * The helpers assign the fields directly, so those fields must be visible within this package.
 * Each helper can also be called on its own to set a single field.
 */
package com.belleria.qualification;

import com.belleria.qualification.analytics.QualFormInteractor;
import com.belleria.qualification.di.QualificationActionListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileQualificationActivity_MembersInjector implements MembersInjector<UserProfileQualificationActivity> {
  private final Provider<QualFormInteractor> analyticsProvider;

  private final Provider<QualificationActionListener> qualificationActionListenerProvider;

  public UserProfileQualificationActivity_MembersInjector(
      Provider<QualFormInteractor> analyticsProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.qualificationActionListenerProvider = qualificationActionListenerProvider;
  }

  public static MembersInjector<UserProfileQualificationActivity> create(
      Provider<QualFormInteractor> analyticsProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider) {
    return new UserProfileQualificationActivity_MembersInjector(analyticsProvider, qualificationActionListenerProvider);
  }

  @Override
  public void injectMembers(UserProfileQualificationActivity instance) {
    // Analytics is set first, then the action listener. Neither one is available to the activity
    // until injectMembers returns, so code that reads them must run after injection.
    injectAnalytics(instance, analyticsProvider.get());
    injectQualificationActionListener(instance, qualificationActionListenerProvider.get());
  }

  public static void injectAnalytics(UserProfileQualificationActivity instance,
      QualFormInteractor analytics) {
    // Overwrites any value already there, so injecting twice replaces both fields with newly
    // resolved values.
    instance.analytics = analytics;
  }

  public static void injectQualificationActionListener(UserProfileQualificationActivity instance,
      QualificationActionListener qualificationActionListener) {
    instance.qualificationActionListener = qualificationActionListener;
  }
}
