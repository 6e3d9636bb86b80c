/*
 * Declares the call a component uses to fill an OAuthTestActivity's fields.
 */
package com.belleria.qualification.oauthtestdummy;

public interface OAuthTestActivity_GeneratedInjector {

  void injectOAuthTestActivity(OAuthTestActivity activity);
}
