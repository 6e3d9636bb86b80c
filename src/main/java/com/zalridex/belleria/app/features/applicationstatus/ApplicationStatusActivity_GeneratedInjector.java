/*
 * Declares the injection entry point that fills an ApplicationStatusActivity's dependencies.
 */
package com.zalridex.belleria.app.features.applicationstatus;

public interface ApplicationStatusActivity_GeneratedInjector {
  void injectApplicationStatusActivity(ApplicationStatusActivity applicationStatusActivity);
}
