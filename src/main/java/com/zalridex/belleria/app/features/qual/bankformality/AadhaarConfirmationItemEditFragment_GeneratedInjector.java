/*
 * Declares the single method through which dependency injection fills an
 * AadhaarConfirmationItemEditFragment.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

public interface AadhaarConfirmationItemEditFragment_GeneratedInjector {
  void injectAadhaarConfirmationItemEditFragment(AadhaarConfirmationItemEditFragment AadhaarConfirmationItemEditFragment);
}
