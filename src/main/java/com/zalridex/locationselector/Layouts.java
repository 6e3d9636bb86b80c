package com.zalridex.locationselector;

/**
 * Layout resource ids used by the location selector, beside its Strings and Ids tables.
 */
public final class Layouts {
    public static final int activity_maps = com.zalridex.belleria.app.R.layout.activity_maps;

    private Layouts() {
    }
}
