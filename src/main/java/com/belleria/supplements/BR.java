/*
 * Holds this module's binding resource ids; only _all, with id 0, is defined.
 */
package com.belleria.supplements;

public class BR {
  public static final int _all = 0;
}
