/*
 * Turns configured login type names into LoginProvider values, falling back to a list holding only
 * GOOGLE when none are configured.
 */
package com.zalridex.belleria.app.business.model.config;

import com.zalridex.belleria.app.session.LoginProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginConfiguration {

    private List<String> loginTypes;

    private List<LoginProvider> getDefaultLoginTypes() {
        return Arrays.asList(LoginProvider.GOOGLE);
    }

    public List<String> getLoginTypes() {
        return loginTypes;
    }

    public List<LoginProvider> getSupportedLoginTypes() {
        if (getLoginTypes() == null || getLoginTypes().isEmpty()) {
            return getDefaultLoginTypes();
        }

        List<LoginProvider> providers = new ArrayList<>();
        try {
            for (String provider : loginTypes) {
                providers.add(LoginProvider.valueOf(provider));
            }
        } catch (Exception ex) {
            return getDefaultLoginTypes();
        }

        return providers;
    }

    public void setLoginTypes(List<String> loginTypes) {
        this.loginTypes = loginTypes;
    }
}
