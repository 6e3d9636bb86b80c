/*
 * Eager singleton: one instance is created at class load and returned by getInstance, and the
 * constructor is private.
 */
package com.belleria.analytics.moengage;

public class MoEngageHelper {
  private static MoEngageHelper moEngageHelper = new MoEngageHelper();

  private MoEngageHelper() {
  }

  public static MoEngageHelper getInstance() {
    return moEngageHelper;
  }
}
