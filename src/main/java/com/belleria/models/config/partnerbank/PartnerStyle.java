/*
 * Serializable holder of four color values. They are kept as strings, so turning them into colors
 * and handling null or malformed values falls to the caller.
 */
package com.belleria.models.config.partnerbank;

import java.io.Serializable;

public class PartnerStyle implements Serializable {

    private String colorPrimary;
    private String colorSecondary;
    private String colorAlternate1;
    private String colorAlternate2;

    public String getColorAlternate1() {
        return colorAlternate1;
    }

    public String getColorAlternate2() {
        return colorAlternate2;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorSecondary() {
        return colorSecondary;
    }
}
