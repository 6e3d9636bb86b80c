/*
 * Local language model with an id, locale and display name, plus static helpers that resolve the
 * session Language to use. defaultLanguage reads the app configuration through
 * ConfigurationManager and falls back to a built-in entry, while getLastSelectedLanguage checks
 * stored preferences first and only then calls defaultLanguage. equals lets this model match
 * either another local Language or a session Language by id, ignoring case.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.language;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;

public class Language implements DomainModel {

    private String id;

    private String locale;
    private String displayName;

    public Language(String langKey, String displayName) {
        this.id = langKey;
        this.displayName = displayName;
    }

    public Language() {

    }

    public static com.belleria.models.session.Language defaultLanguage() {
        AppConfiguration configuration = ConfigurationManager.getInstance().getAppConfiguration();
        com.belleria.models.session.Language defaultLanguage = null;
        // A missing configuration, a missing language configuration or an empty default id each
        // leaves defaultLanguage null and drops through to the fallback below.
        if (configuration != null) {
            LanguageConfiguration languageConfig = configuration.getLanguageConfiguration();
            if (languageConfig != null) {
                String defaultLang = languageConfig.getDefaultLanguage();
                if (!TextUtils.isEmpty(defaultLang)) {
                    defaultLanguage = languageConfig.getLanguageForId(defaultLang);
                }
            }
        }

        // The fallback is built from the LanguageConfiguration constants, and a new instance is
        // created on every call that reaches it.
        if (defaultLanguage == null) {
            defaultLanguage = new com.belleria.models.session.Language(LanguageConfiguration.DEFAULT_LANG_CODE, LanguageConfiguration.DEFAULT_LANG_NAME, null);
        }
        return defaultLanguage;
    }

    public static com.belleria.models.session.Language getLastSelectedLanguage() {
        // Sequence of language selection
        // 1. last selected language from setting, for both registered and unregistered user
        // 2. language last selected by the user, only for registered users

        com.belleria.models.session.Language lastSelectedLangSharedPref = MTApplication.getInstance().getPreferences().getClientData().getSelectedLanguage();
        // Client data wins outright when it holds a language; the stored user is read up to three
        // times on the way to the user's language.
        if (lastSelectedLangSharedPref == null) {
            if (MTApplication.getInstance().getPreferences().getStoredUser() != null &&
                    MTApplication.getInstance().getPreferences().getStoredUser().getLanguage() != null) {
                lastSelectedLangSharedPref = MTApplication.getInstance().getPreferences().getStoredUser().getLanguage();

            } else {
                lastSelectedLangSharedPref = Language.defaultLanguage();
            }
        }

        return lastSelectedLangSharedPref;
    }

    /**
     * Ids are compared ignoring case, so a local Language with id "EN" equals a session Language
     * with id "en".
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof Language) {
            return ((Language) obj).getId().equalsIgnoreCase(getId());
        }
        // A null argument fails the instanceof test and returns false here.
        if (obj == null || !(obj instanceof com.belleria.models.session.Language)) {
            return false;
        }

        String objName = ((com.belleria.models.session.Language) obj).getId();

        return objName.equalsIgnoreCase(getId());

    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
