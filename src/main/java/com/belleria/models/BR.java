/*
 * Holds one integer binding id, _all, with the value 0.
 */
package com.belleria.models;

public class BR {
  public static final int _all = 0;
}
