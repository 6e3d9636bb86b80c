/*
 * Holds one email address string, assigned through setEmail.
 */
package com.zalridex.belleria.app.features.setting;

public class EmailUpdateModel {
    private String emailId;

    public void setEmail(String emailId) {
        this.emailId = emailId;
    }
}
