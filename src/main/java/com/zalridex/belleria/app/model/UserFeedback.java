package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;

public class UserFeedback implements Entity, DomainModel {

	private int rating;
    private String feedback;

    public UserFeedback(){
        // Defaults are rating -1 and empty feedback.
        this(-1, "");
    }

    public UserFeedback(int rating, String feedback) {
        this.rating = rating;
        this.feedback = feedback;
    }

    public String getFeedback() {
        return feedback;
    }

    public int getRating() {
        return rating;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Flavors other than BelleRia never redirect. The configured redirect rating is read as
     * follows: -1 disables redirects, 0 means only a rating of 5, and any other value is a
     * minimum. Example: 4 redirects ratings 4 and 5.
     */
    public boolean shouldRedirectToPlayStore() {
        if(!Build.isBelleRiaFlavor()) {
            return false;
        }

        int redirectRating = ConfigurationManager.getInstance().getAppConfiguration().getRedirectRating();
        switch (redirectRating) {
            case -1:
                return false;

            case 0:
                return rating == 5;

            default:
                return rating >= redirectRating;
        }
    }
}
