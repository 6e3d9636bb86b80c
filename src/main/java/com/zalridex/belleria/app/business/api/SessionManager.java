package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.service.AppConfigCache;
import com.zalridex.belleria.app.business.service.InteractiveGraphConfig;
import com.zalridex.belleria.app.business.service.PartnerBankConfigRepository;

/**
 * The API client's request state, reset when the client is built: the auth token that requests
 * carry, and the configs read from the server's cached answers (read again on next use).
 */
public class SessionManager {

    public static void clearSession() {
        com.zalridex.belleria.app.session.SessionManager.setAuthToken("");
    }

    public static void clearLocalState() {
        AppConfigCache.getInstance().setFetchNeeded(true);
        PartnerBankConfigRepository.getInstance().setFetchNeeded(true);
        InteractiveGraphConfig.getInstance().setFetchNeeded(true);
    }
}
