/*
 * Fills the qualificationActionListener field of a DataErrorCurringActivity from a Provider.
 * injectMembers takes one listener from the provider and hands it to the static setter, which
 * writes the field directly.
 */
package com.belleria.qualification.curring;

import com.belleria.qualification.di.QualificationActionListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataErrorCurringActivity_MembersInjector implements MembersInjector<DataErrorCurringActivity> {
  private final Provider<QualificationActionListener> qualificationActionListenerProvider;

  public DataErrorCurringActivity_MembersInjector(
      Provider<QualificationActionListener> qualificationActionListenerProvider) {
    this.qualificationActionListenerProvider = qualificationActionListenerProvider;
  }

  public static MembersInjector<DataErrorCurringActivity> create(
      Provider<QualificationActionListener> qualificationActionListenerProvider) {
    return new DataErrorCurringActivity_MembersInjector(qualificationActionListenerProvider);
  }

  @Override
  public void injectMembers(DataErrorCurringActivity instance) {
    // The provider is called on each injection, so whether activities share a listener depends on
    // how that provider behaves.
    injectQualificationActionListener(instance, qualificationActionListenerProvider.get());
  }

  public static void injectQualificationActionListener(DataErrorCurringActivity instance,
      QualificationActionListener qualificationActionListener) {
    // The field is assigned directly, so it must not be private.
    instance.qualificationActionListener = qualificationActionListener;
  }
}
