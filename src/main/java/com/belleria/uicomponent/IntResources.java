/*
 * Holds int constants, one per name. month_names is assigned in the static block rather than in
 * its declaration, so it is not a compile-time constant. Other classes read it at runtime instead
 * of inlining it.
 */
package com.belleria.uicomponent;

public final class IntResources {
    public static final int month_names;

    public static final int month_names_abbreviated = 2130903067;

    public static final int pin_prefix_max = 2130903073;

    public static final int pin_prefix_min = 2130903074;

    public static final int preloaded_fonts = 2130903075;

    public static final int states = 2130903078;

    public static final int com_google_android_gms_fonts_certs = 2130903046;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903047;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903048;

    static {
        month_names = 2130903066;
    }
}
