/*
 * Holds a referral image string and a list of ReferralState entries that each carry a title, a
 * description and an image. Only getters are declared.
 */
package com.belleria.models.config.app;

import java.io.Serializable;
import java.util.ArrayList;

public class ReferConfig implements Serializable {

  private String referralImage;
  private ArrayList<ReferralState> referralState;

  public String getReferralImage() {
    return referralImage;
  }

  public ArrayList<ReferralState> getReferralState() {
    return referralState;
  }

  /**
   * The state string is stored as given. No check ties it to the values in State.
   */
  public static class ReferralState implements Serializable {

    private String state;
    private String title;
    private String description;
    private String image;

    public String getDescription() {
      return description;
    }

    public String getImage() {
      return image;
    }

    public String getState() {
      return state;
    }

    public String getTitle() {
      return title;
    }

    /**
     * Fields declared in an annotation type are implicitly public, static and final, so these are
     * plain string constants.
     */
    public @interface State {
      String AIP_REJECTED = "aip_rejected";
      String AIP_SUCCESS = "aip_success";
      String CREDIT_MANAGEMENT = "credit_management";
      String QUAL_BLOCKED = "qual_blocked";
    }
  }
}
