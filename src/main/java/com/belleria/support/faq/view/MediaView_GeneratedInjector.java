/*
 * Declares the method Hilt's component uses to inject a MediaView.
 */
package com.belleria.support.faq.view;

public interface MediaView_GeneratedInjector {
  void injectMediaView(MediaView mediaView);
}
