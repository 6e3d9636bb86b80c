/*
 * Holds the binding id table; its only entry, _all, is zero.
 */
package com.belleria.analytics;

public class BR {
  public static final int _all = 0;
}
