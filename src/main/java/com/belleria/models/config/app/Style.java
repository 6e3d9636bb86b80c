/*
 * Lists the five display styles that a ForeclosureLoanSummaryItem can carry.
 */
package com.belleria.models.config.app;

public enum Style {
  REGULAR,
  BOLD,
  HIGHLIGHTED,
  EXPANDABLE,
  INFO_DIALOG,
}
