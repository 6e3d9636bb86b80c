/*
 * Injection entry point for TicketConversationBottomSheet that a generated component exposes.
 */
package com.belleria.support.freshDesk.fragments;

public interface TicketConversationBottomSheet_GeneratedInjector {
  void injectTicketConversationBottomSheet(
      TicketConversationBottomSheet ticketConversationBottomSheet);
}
