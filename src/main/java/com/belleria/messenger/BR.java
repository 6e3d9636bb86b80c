/*
 * Binding-resource id table with a single entry, _all, equal to 0.
 */
package com.belleria.messenger;

public class BR {
    public static final int _all = 0;
}
