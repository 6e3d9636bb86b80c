/*
 * Holds a NACH timeout integer and two sign-example strings. Only getters are declared, so the
 * class itself gives no way to set these values.
 */
package com.belleria.models.config.app;

import java.io.Serializable;

public class NachConfig implements Serializable {

  private int nachTimeout;

  private String signExampleGood;

  private String signExampleBad;

  public int getNachTimeout() {
    return nachTimeout;
  }

  public String getSignExampleBad() {
    return signExampleBad;
  }

  public String getSignExampleGood() {
    return signExampleGood;
  }
}
