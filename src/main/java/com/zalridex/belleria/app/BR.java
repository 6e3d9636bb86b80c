package com.zalridex.belleria.app;

/**
 * Data binding id table; _all = 0 stands for every bindable property at once.
 */
public class BR {
  public static final int _all = 0;
}
