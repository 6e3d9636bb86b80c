/*
 * Language settings model holding the supported session Language objects, id lists for app and
 * chat languages and a default id. The list getters and getLanguageForId resolve ids against
 * supportedLanguages, falling back to a new English entry built from the class constants when
 * nothing matches.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.language;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageConfiguration implements DomainModel {

    public static final String DEFAULT_LANG_NAME = "English";
    public static final String DEFAULT_LANG_CODE = "en";


    private List<com.belleria.models.session.Language> supportedLanguages;

    private List<String> appLanguages;
    private List<String> chatLanguages;
    private String defaultLanguage;

    /**
     * Every id maps to exactly one entry, so the result has the same size and order as
     * appLanguages; unknown ids become separate English fallback entries.
     */
    public List<com.belleria.models.session.Language> getAppLanguages() {
        List<com.belleria.models.session.Language> listLanguages = new ArrayList<>();
        for (String langKey : appLanguages) {
            listLanguages.add(getLanguageForId(langKey));
        }
        return listLanguages;
    }

    public List<com.belleria.models.session.Language> getChatLanguages() {
        List<com.belleria.models.session.Language> listLanguages = new ArrayList<>();
        for (String langKey : chatLanguages) {
            listLanguages.add(getLanguageForId(langKey));
        }
        return listLanguages;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Falls back to Language.defaultLanguage, which reads the configured default from the app
     * configuration, unlike getLanguageForId, which falls back to the fixed English constants.
     */
    public com.belleria.models.session.Language getLanguageForDisplayName(String name) {
        if (TextUtils.isEmpty(name) || supportedLanguages == null || supportedLanguages.isEmpty()) {
            return Language.defaultLanguage();
        }

        for (com.belleria.models.session.Language language : supportedLanguages) {
            // Display names match ignoring case, so "english" finds "English"; the first match in
            // list order wins.
            if (language.getDisplayName().equalsIgnoreCase(name)) {
                return language;
            }
        }
        return Language.defaultLanguage();
    }

    public com.belleria.models.session.Language getLanguageForId(String id) {
        if (TextUtils.isEmpty(id) || supportedLanguages == null || supportedLanguages.isEmpty()) {
            return new com.belleria.models.session.Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null);
        }

        for (com.belleria.models.session.Language language : supportedLanguages) {
            // The first supported language whose id equals the argument ignoring case wins, so
            // "FR" matches "fr".
            if (language.getId().equalsIgnoreCase(id)) {
                return language;
            }
        }
        return new com.belleria.models.session.Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null);
    }

    public List<com.belleria.models.session.Language> getSupportedLanguages() {
        return supportedLanguages;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }
}
