/*
 * Carries two strings, razorPayLive and razorPayTest, with plain getters and setters and no logic
 * that decides which one applies.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class ENachConfig implements DomainModel {
    /**
     * Both fields stay null until their setters run.
     */
    private String razorPayLive;
    private String razorPayTest;

    public String getRazorPayLive() {
        return razorPayLive;
    }

    public String getRazorPayTest() {
        return razorPayTest;
    }

    public void setRazorPayLive(String razorPayLive) {
        this.razorPayLive = razorPayLive;
    }

    public void setRazorPayTest(String razorPayTest) {
        this.razorPayTest = razorPayTest;
    }
}
