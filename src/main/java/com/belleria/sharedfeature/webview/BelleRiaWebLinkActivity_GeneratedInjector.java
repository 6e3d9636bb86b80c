/*
 * Contract through which the Hilt activity component injects a BelleRiaWebLinkActivity.
 */
package com.belleria.sharedfeature.webview;

public interface BelleRiaWebLinkActivity_GeneratedInjector {
  void injectBelleRiaWebLinkActivity(BelleRiaWebLinkActivity belleRiaWebLinkActivity);
}
