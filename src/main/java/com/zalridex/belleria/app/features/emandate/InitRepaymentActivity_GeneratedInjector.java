/*
 * Declares the Hilt injection entry point that fills InitRepaymentActivity's dependencies.
 */
package com.zalridex.belleria.app.features.emandate;

public interface InitRepaymentActivity_GeneratedInjector {
  void injectInitRepaymentActivity(InitRepaymentActivity activity);
}
