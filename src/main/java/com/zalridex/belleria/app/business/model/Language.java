package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.config.LanguageConfiguration;

public class Language implements Entity {

    private String id;
    private String displayName;
    private String locale;

    public Language() {

    }

    public Language(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /**
     * Uses the configured default language id when configuration provides a non-empty one.
     * Otherwise it falls back to English with id "en".
     */
    public static Language defaultLanguage() {
        AppConfiguration appConfiguration = MTApplication.getInstance().getAppConfiguration();
        LanguageConfiguration languageConfiguration;
        if (appConfiguration != null) {
            languageConfiguration = appConfiguration.getLanguageConfiguration();
            if (languageConfiguration != null && !TextUtils.isEmpty(languageConfiguration.getDefaultLanguage())) {
                return languageConfiguration.getLanguageForId(languageConfiguration.getDefaultLanguage());
            }
        }
        return new Language("en", "English");
    }

    /**
     * Lookup order: the explicit selection in preferences, then the user profile's language, then
     * the default.
     */
    public static Language getLastSelectedLanguage() {
        Language lastSelectedlanguage = MTApplication.getInstance().getPreferences().getClientData().getSelectedLanguage();
        if (lastSelectedlanguage == null && MTApplication.getInstance().getPreferences().getStoredUser() != null)
            lastSelectedlanguage = MTApplication.getInstance().getPreferences().getStoredUser().getLanguage();

        if (lastSelectedlanguage != null) {
            return lastSelectedlanguage;
        } else {
            return defaultLanguage();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when ids match ignoring case, e.g. "EN" and "en". Display name and locale do not
        // count. Both ids must be non-null, since getId() is dereferenced.
        if (obj != null && obj instanceof Language) {
            Language otherLanguage = (Language) obj;
            return otherLanguage.getId().equalsIgnoreCase(this.getId());
        } else {
            return false;
        }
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
