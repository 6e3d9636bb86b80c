/*
 * Component hook through which Hilt injects the e-sign activity's fields.
 */
package com.zalridex.belleria.app.features.esign;

public interface ESignActivity_GeneratedInjector {
  void injectESignActivity(ESignActivity eSignActivity);
}
