/*
 * Turns configured login type names into AuthenticationType values. It falls back to GOOGLE alone
 * when no names are set or any name fails to convert.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import com.zalridex.belleria.app.utils.AuthenticationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginConfiguration {
    private List<String> loginTypes;

    /**
     * Builds a new fixed-size list on each call, so callers cannot add to the fallback list.
     */
    private List<AuthenticationType> getDefaultLoginTypes() {
        return Arrays.asList(AuthenticationType.GOOGLE);
    }

    public List<String> getLoginTypes() {
        return loginTypes;
    }

    /**
     * Conversion uses valueOf, so each name must match a constant exactly, case included. One
     * unknown or null entry discards the whole list, and duplicates are kept. Example: ["google"]
     * fails on case and yields the default [GOOGLE].
     */
    public List<AuthenticationType> getSupportedLoginTypes() {
        if (getLoginTypes() == null || getLoginTypes().isEmpty()) {
            return getDefaultLoginTypes();
        } else {
            List<AuthenticationType> authenticationTypes = new ArrayList<>();
            try {
                for (String loginType : loginTypes) {
                    authenticationTypes.add(AuthenticationType.valueOf(loginType));
                }
                return authenticationTypes;
            } catch (Exception e) {
                return getDefaultLoginTypes();
            }
        }
    }

    public void setLoginTypes(List<String> loginTypes) {
        this.loginTypes = loginTypes;
    }
}
