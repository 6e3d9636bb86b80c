/*
 * Declares what the app layer needs from outside, reached only through getters with no parameters:
 * session and user state, local storage, RSA support, several REST clients and deep links. An
 * implementation must be given to the component builder's appDependencies before build().
 */
package com.zalridex.belleria.app.di;

import com.belleria.remote.client.RestClientLegacy;
import com.belleria.remote.client.legacy.RestClientLegacyForDocApi;
import com.belleria.remote.client.legacy.RestClientLegacyPerfios;
import com.belleria.remote.di.RSAProvider;
import com.belleria.repository.local.LocalRepository;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.manager.UserSessionProvider;

public interface AppDependencies {
    UserSessionProvider userSessionProvider();
    RSAProvider getRSAProvider();
    UserManager getUserManager();
    LocalRepository getLocalRepo();
    RestClientLegacy getRestClientLegacy();
    RestClientLegacyForDocApi getRestClientForDocUpload();
    RestClientLegacyPerfios getRestClientPerfios();
    DeepLinkManager getDeepLinkManager();
}
