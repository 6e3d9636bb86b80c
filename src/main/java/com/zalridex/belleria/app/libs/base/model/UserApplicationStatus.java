/*
 * Records a user's response to an application: a status string, feedback text and a numeric
 * rating. isInterested is the only derived check.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.zalridex.common.framework.model.DomainModel;

public class UserApplicationStatus implements DomainModel {
  
  public static final String APPLICATION_USER_STATUS_INTERESTED = "APPLICATION_USER_STATUS_INTERESTED";

  public static final String APPLICATION_USER_STATUS_NOT_INTERESTED = "APPLICATION_USER_STATUS_NOT_INTERESTED";
  
  public static final String APPLICATION_USER_STATUS_QUAL_BLOCKED = "APPLICATION_USER_STATUS_QUAL_BLOCKED";

  public String feedback;

  public int rating;

  public String status;

  /**
   * The no-argument constructor leaves status null and rating 0.
   */
  public UserApplicationStatus() {
  }

  public UserApplicationStatus(@ApplicationUserStatus String userApplicationStatus) {
    this.setStatus(userApplicationStatus);
  }

  public String getFeedback() {
    return this.feedback;
  }

  public int getRating() {
    return this.rating;
  }

  public String getStatus() {
    return this.status;
  }

  /**
   * Calling equals on the constant means a null status returns false instead of throwing.
   */
  public boolean isInterested() {
    return APPLICATION_USER_STATUS_INTERESTED.equals(getStatus());
  }

  public void setFeedback(final String feedback) {
    this.feedback = feedback;
  }

  public void setRating(final int rating) {
    this.rating = rating;
  }

  public void setStatus(final @ApplicationUserStatus String status) {
    this.status = status;
  }

  /**
   * An empty annotation that tags status parameters. It lists no values, so any string compiles.
   */
  public @interface ApplicationUserStatus {
  }
}
