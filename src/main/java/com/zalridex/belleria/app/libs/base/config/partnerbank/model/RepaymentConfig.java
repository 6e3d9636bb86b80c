/*
 * Holds a live and a test string, readable only, with no setters.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

public class RepaymentConfig {

    private String live;
    private String test;

    public String getLive() {
        return live;
    }

    public String getTest() {
        return test;
    }
}
