/*
 * Holds binding property ids; the only one declared is _all, with id 0.
 */
package com.belleria.sharedfeature;

public class BR {
  public static final int _all = 0;
}
