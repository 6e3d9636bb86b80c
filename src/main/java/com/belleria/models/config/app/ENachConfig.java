/*
 * Holds two string settings, one labelled live and one test, with plain getters and setters.
 * Nothing here chooses between them, so picking the live or the test value is up to the caller.
 */
package com.belleria.models.config.app;

import java.io.Serializable;

public class ENachConfig implements Serializable {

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
