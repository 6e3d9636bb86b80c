/*
 * Pairs one foreclosure reason text with a selected flag that starts false, so a new item is
 * unselected until setSelected(true) is called.
 */
package com.belleria.models.config.app;

import java.io.Serializable;

public class ForeclosureReasonItem implements Serializable {

  private String reason;

  private boolean selected = false;

  public String getReason() {
    return reason;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
