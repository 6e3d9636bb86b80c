/*
 * Holds two sign example strings, one marked good and one bad, plus an int timeout; only getters
 * exist, so the class's own code never sets them.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

public class NachConfig {
    private String signExampleGood;
    private String signExampleBad;
    private int nachTimeout;

    public int getNachTimeout() {
        return nachTimeout;
    }

    public String getSignExampleBad() {
        return signExampleBad;
    }

    public String getSignExampleGood() {
        return signExampleGood;
    }
}
