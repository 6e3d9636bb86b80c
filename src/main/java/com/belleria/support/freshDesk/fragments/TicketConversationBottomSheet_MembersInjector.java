/*
 * Injects the filesUseCase field of a TicketConversationBottomSheet. injectMembers pulls a value
 * from the held provider and hands it to the static injectFilesUseCase, which assigns the field
 * directly. The field must therefore be accessible from this package.
 */
package com.belleria.support.freshDesk.fragments;

import com.belleria.support.domain.FilesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketConversationBottomSheet_MembersInjector implements MembersInjector<TicketConversationBottomSheet> {
  private final Provider<FilesUseCase> filesUseCaseProvider;

  public TicketConversationBottomSheet_MembersInjector(Provider<FilesUseCase> filesUseCaseProvider) {
    this.filesUseCaseProvider = filesUseCaseProvider;
  }

  public static MembersInjector<TicketConversationBottomSheet> create(
      Provider<FilesUseCase> filesUseCaseProvider) {
    return new TicketConversationBottomSheet_MembersInjector(filesUseCaseProvider);
  }

  @Override
  public void injectMembers(TicketConversationBottomSheet instance) {
    // The provider is queried on each call, so injecting two sheets may or may not share one
    // FilesUseCase, depending on the provider.
    injectFilesUseCase(instance, filesUseCaseProvider.get());
  }

  public static void injectFilesUseCase(TicketConversationBottomSheet instance,
      FilesUseCase filesUseCase) {
    instance.filesUseCase = filesUseCase;
  }
}
