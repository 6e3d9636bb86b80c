package com.zalridex.belleria.app.application;

public class Build {

    public static final String FLAVOR_RBL = "rbl";
    public static final String FLAVOR_BELLERIA = "belleria";
    public static final String FLAVOR_SFL = "sfl";

    /**
     * Flavor checks are fixed per build; here only the BelleRia flavor reports true.
     */
    public static boolean isRblFlavor() {
        return false;
    }
    public static boolean isBelleRiaFlavor() {
        return true;
    }
    public static boolean isSflFlavor() {
        return false;
    }

}
