/*
 * Sets the analytics, action listener and image use-case fields of a QualLandingActivity from
 * three providers, either all at once through injectMembers or one at a time through the static
 * setters.
 */
package com.belleria.qualification.landing;

import com.belleria.qualification.analytics.QualLandingInteractor;
import com.belleria.qualification.di.QualificationActionListener;
import com.belleria.repository.picasso.PicassoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualLandingActivity_MembersInjector implements MembersInjector<QualLandingActivity> {
  private final Provider<QualLandingInteractor> analyticsProvider;

  private final Provider<QualificationActionListener> qualificationActionListenerProvider;

  private final Provider<PicassoUseCase> picassoUseCaseProvider;

  public QualLandingActivity_MembersInjector(
      Provider<QualLandingInteractor> analyticsProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider,
      Provider<PicassoUseCase> picassoUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.qualificationActionListenerProvider = qualificationActionListenerProvider;
    this.picassoUseCaseProvider = picassoUseCaseProvider;
  }

  /**
   * Equivalent to the constructor: it keeps the three providers and asks none of them for a value
   * yet.
   */
  public static MembersInjector<QualLandingActivity> create(
      Provider<QualLandingInteractor> analyticsProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider,
      Provider<PicassoUseCase> picassoUseCaseProvider) {
    return new QualLandingActivity_MembersInjector(analyticsProvider, qualificationActionListenerProvider, picassoUseCaseProvider);
  }

  @java.lang.Override
  public void injectMembers(QualLandingActivity instance) {
    // Each call asks every provider for a value once, in this fixed order; whether that value is
    // new or shared depends on how the provider was bound, not on this class.
    injectAnalytics(instance, analyticsProvider.get());
    injectQualificationActionListener(instance, qualificationActionListenerProvider.get());
    injectPicassoUseCase(instance, picassoUseCaseProvider.get());
  }

  /**
   * The static setters assign the field directly, so each target field in QualLandingActivity must
   * stay visible to this package; making one private breaks these writes.
   */
  public static void injectAnalytics(QualLandingActivity instance,
      QualLandingInteractor analytics) {
    instance.analytics = analytics;
  }

  public static void injectQualificationActionListener(QualLandingActivity instance,
      QualificationActionListener qualificationActionListener) {
    instance.qualificationActionListener = qualificationActionListener;
  }

  public static void injectPicassoUseCase(QualLandingActivity instance,
      PicassoUseCase picassoUseCase) {
    instance.picassoUseCase = picassoUseCase;
  }
}
