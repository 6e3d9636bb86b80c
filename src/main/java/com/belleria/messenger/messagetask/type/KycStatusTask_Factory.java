/*
 * Makes KycStatusTask objects from a KycStatusUseCase and a NotificationBuilder. get pulls one
 * value from each provider, use case first, and hands both to newInstance.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.domain.KycStatusUseCase;
import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class KycStatusTask_Factory implements Provider<KycStatusTask> {
  /**
   * Resolved on every get rather than once, so the factory holds no use case between calls.
   */
  private final Provider<KycStatusUseCase> kycStatusUseCaseProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public KycStatusTask_Factory(Provider<KycStatusUseCase> kycStatusUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.kycStatusUseCaseProvider = kycStatusUseCaseProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public KycStatusTask get() {
    return newInstance(kycStatusUseCaseProvider.get(), notificationBuilderProvider.get());
  }

  /**
   * Returns a new factory on each call, bound to the two given providers.
   */
  public static KycStatusTask_Factory create(Provider<KycStatusUseCase> kycStatusUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new KycStatusTask_Factory(kycStatusUseCaseProvider, notificationBuilderProvider);
  }

  /**
   * The parameter order mirrors the KycStatusTask constructor: use case, then builder.
   */
  public static KycStatusTask newInstance(KycStatusUseCase kycStatusUseCase,
      NotificationBuilder notificationBuilder) {
    return new KycStatusTask(kycStatusUseCase, notificationBuilder);
  }
}
