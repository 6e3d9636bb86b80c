/*
 * Public-field holder for one reason's id, title text and description.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class NiReasonsMap {
  public String titleText;
  public String description;
  public String id;
}
