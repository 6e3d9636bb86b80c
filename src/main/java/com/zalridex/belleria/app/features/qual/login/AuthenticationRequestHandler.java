/*
 * Single-method contract for asking that sign-in start with a given authentication type.
 */
package com.zalridex.belleria.app.features.qual.login;

import com.zalridex.belleria.app.utils.AuthenticationType;

public interface AuthenticationRequestHandler {
    void onAuthenticationRequested(AuthenticationType type);
}
