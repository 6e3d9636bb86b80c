/*
 * Injects the filesUseCase field of a TicketConversationsFragment. injectMembers pulls a value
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
public final class TicketConversationsFragment_MembersInjector implements MembersInjector<TicketConversationsFragment> {
  private final Provider<FilesUseCase> filesUseCaseProvider;

  public TicketConversationsFragment_MembersInjector(
      Provider<FilesUseCase> filesUseCaseProvider) {
    this.filesUseCaseProvider = filesUseCaseProvider;
  }

  public static MembersInjector<TicketConversationsFragment> create(
      Provider<FilesUseCase> filesUseCaseProvider) {
    return new TicketConversationsFragment_MembersInjector(filesUseCaseProvider);
  }

  @Override
  public void injectMembers(TicketConversationsFragment instance) {
    // The provider is queried on each call, so injecting two fragments may or may not share one
    // FilesUseCase, depending on the provider.
    injectFilesUseCase(instance, filesUseCaseProvider.get());
  }

  public static void injectFilesUseCase(TicketConversationsFragment instance,
      FilesUseCase filesUseCase) {
    instance.filesUseCase = filesUseCase;
  }
}
