package com.belleria.models.config.app;

import java.io.Serializable;

/**
 * One intro screen of the UPI or pay-later onboarding: its image, title and description.
 */
public class UpiBenefits implements Serializable {

  private String img;
  private String title;
  private String description;

  public String getImg() {
    return img;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }
}
