/*
 * Injection entry point for TicketConversationsFragment that a generated component exposes.
 */
package com.belleria.support.freshDesk.fragments;

public interface TicketConversationsFragment_GeneratedInjector {
  void injectTicketConversationsFragment(TicketConversationsFragment ticketConversationsFragment);
}
