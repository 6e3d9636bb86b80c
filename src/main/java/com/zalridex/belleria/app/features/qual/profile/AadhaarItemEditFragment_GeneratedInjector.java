/*
 * Hilt entry point that injects AadhaarItemEditFragment's fields.
 */
package com.zalridex.belleria.app.features.qual.profile;

public interface AadhaarItemEditFragment_GeneratedInjector {
  void injectAadhaarItemEditFragment(AadhaarItemEditFragment fragment);
}
