/*
 * Holds data-binding variable ids for this module, and only the catch-all id 0 is defined.
 */
package com.belleria.repository;

public class BR {
  public static final int _all = 0;
}
