/*
 * Declares one no-argument boolean method whose meaning implementers define.
 */
package com.mixpanel.android.util;

public interface h {
    boolean a();
}
