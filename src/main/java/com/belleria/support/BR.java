/*
 * Declares only the _all binding id, 0, for this package's data binding.
 */
package com.belleria.support;

public class BR {
  public static final int _all = 0;
}
