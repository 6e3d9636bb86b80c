/*
 * Wraps one boolean flag, addGstToEmi, exposed only through a getter.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class AddGstToEmiConfig {

  private boolean addGstToEmi;

  public boolean isAddGstToEmi() {
    return addGstToEmi;
  }
}
