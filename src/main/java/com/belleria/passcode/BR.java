/*
 * Holds the single binding-resource id this module defines, _all at 0.
 */
package com.belleria.passcode;

public class BR {
  public static final int _all = 0;
}
