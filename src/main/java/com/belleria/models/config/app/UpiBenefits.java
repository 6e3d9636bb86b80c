package com.belleria.models.config.app;

import java.io.Serializable;

/**
 * One intro screen of the UPI or pay-later onboarding: its image.
 */
public class UpiBenefits implements Serializable {

  private String img;

  public String getImg() {
    return img;
  }
}
