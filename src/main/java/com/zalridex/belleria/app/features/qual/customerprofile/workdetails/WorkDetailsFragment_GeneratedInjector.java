/*
 * Declares the injection method that Hilt_WorkDetailsFragment.inject() casts its component to and
 * calls.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails;

public interface WorkDetailsFragment_GeneratedInjector {
  void injectWorkDetailsFragment(WorkDetailsFragment workDetailsFragment);
}
