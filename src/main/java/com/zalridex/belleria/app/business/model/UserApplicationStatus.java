/*
 * Records a user's status on an application with free-text feedback and a numeric rating. The
 * fields are public and are also exposed through getters and setters.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class UserApplicationStatus implements Entity {

    public static final String APPLICATION_USER_STATUS_INTERESTED = "APPLICATION_USER_STATUS_INTERESTED";
    public static final String APPLICATION_USER_STATUS_NOT_INTERESTED = "APPLICATION_USER_STATUS_NOT_INTERESTED";
    public static final String APPLICATION_USER_STATUS_QUAL_BLOCKED = "APPLICATION_USER_STATUS_QUAL_BLOCKED";

    public String feedback;
    public int rating;
    public String status;

    /**
     * Leaves status null and rating 0, so isInterested returns false until a status is set.
     */
    public UserApplicationStatus(){}

    public UserApplicationStatus(@ApplicationUserStatus String status){
        setStatus(status);
    }

    public String getFeedback() {
        return feedback;
    }

    public int getRating() {
        return rating;
    }

    public String getStatus() {
        return status;
    }

    public boolean isInterested() {
        // Calling equals on the constant keeps this null-safe: a null status returns false.
        return APPLICATION_USER_STATUS_INTERESTED.equals(getStatus());
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setStatus(@ApplicationUserStatus String status) {
        this.status = status;
    }

    @interface ApplicationUserStatus{}

}
