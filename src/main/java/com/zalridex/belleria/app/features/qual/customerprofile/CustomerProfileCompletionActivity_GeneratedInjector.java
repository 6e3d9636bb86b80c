/*
 * Declares the one method through which Hilt_CustomerProfileCompletionActivity.inject() hands the
 * activity to its component for member injection.
 */
package com.zalridex.belleria.app.features.qual.customerprofile;

public interface CustomerProfileCompletionActivity_GeneratedInjector {
  void injectCustomerProfileCompletionActivity(
      CustomerProfileCompletionActivity customerProfileCompletionActivity);
}
