/*
 * Holds this module's binding-field ids; only _all, with id 0, is defined.
 */
package com.belleria.remote;

public class BR {
  public static final int _all = 0;
}
