package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;

public class ForeclosureUserFeedbackModel {
    private int rating;
    private String feedback;

    /**
     * A rating of -1 with empty feedback marks that no rating has been given yet.
     */
    public ForeclosureUserFeedbackModel() {
        this(-1, "");
    }

    public ForeclosureUserFeedbackModel(int rating, String feedback) {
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
     * The redirect happens only on the BelleRia flavor. For example, with a configured value of 4,
     * a rating of 4 redirects and 3 does not. A negative value other than -1 falls to the default
     * branch, where every rating passes, including -1.
     */
    public boolean shouldRedirectToPlayStore() {
        if(!Build.isBelleRiaFlavor()) return false;
        boolean val = false;
        // -1 disables the redirect, 0 requires a top rating, otherwise the value is the minimum rating
        int redirectNum = ConfigurationManager.getInstance().getAppConfiguration().getRedirectRating();
        switch (redirectNum){
            case -1: val = false;
            break;

            case 0: val = rating == 5;
            break;

            default:val = rating >= redirectNum;
        }
        return val;
    }
}
