/*
 * Declares the method Hilt's component uses to inject a FAQActivity.
 */
package com.belleria.support.faq;

public interface FAQActivity_GeneratedInjector {
  void injectFAQActivity(FAQActivity faQActivity);
}
