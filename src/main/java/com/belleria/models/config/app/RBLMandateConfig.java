/*
 * Holds a card link string and a flag for whether mandate changes are enabled. The flag defaults
 * to false.
 */
package com.belleria.models.config.app;

import java.io.Serializable;

public class RBLMandateConfig implements Serializable {

  private String rblEnableCardLink;

  private boolean mandateChangesEnabled;

  public String getRblEnableCardLink() {
    return rblEnableCardLink;
  }

  public boolean isMandateChangesEnabled() {
    return mandateChangesEnabled;
  }

  public void setMandateChangesEnabled(boolean mandateChangesEnabled) {
    this.mandateChangesEnabled = mandateChangesEnabled;
  }

  public void setRblEnableCardLink(String rblEnableCardLink) {
    this.rblEnableCardLink = rblEnableCardLink;
  }
}
