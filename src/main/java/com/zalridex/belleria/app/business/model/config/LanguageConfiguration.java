/*
 * Resolves language ids and display names against a list of supported Language objects, and turns
 * the app and chat id lists into Language lists. Lookups ignore case and return the first match.
 * An empty input, a missing list or no match falls back to a default language.
 */
package com.zalridex.belleria.app.business.model.config;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.business.model.Language;

import java.util.ArrayList;
import java.util.List;

public class LanguageConfiguration implements Entity {

    public static final String DEFAULT_LANG_CODE = "en";
    public static final String DEFAULT_LANG_NAME = "English";

    private String defaultLanguage;
    private List<Language> supportedLanguages;
    private List<String> appLanguages;
    private List<String> chatLanguages;

    /**
     * Gives one entry per id in appLanguages, in order; ids with no supported match each become a
     * new English entry, so the result may hold several of them.
     */
    public List<Language> getAppLanguages() {
        List<Language> languages = new ArrayList<>();
        for(String lang : appLanguages){
            languages.add(getLanguageForId(lang));
        }
        return languages;
    }

    public List<Language> getChatLanguages() {
        List<Language> languages = new ArrayList<>();
        for(String lang : chatLanguages){
            languages.add(getLanguageForId(lang));
        }
        return languages;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Falls back to Language.defaultLanguage(), whereas getLanguageForId builds a new en/English
     * Language, so the two fallbacks come from different places.
     */
    public Language getLanguageForDisplayName(String lang){
        if(TextUtils.isEmpty(lang) || supportedLanguages == null || supportedLanguages.isEmpty()){
            return Language.defaultLanguage();
        }

        for(Language l: supportedLanguages){
            if(l.getDisplayName().equalsIgnoreCase(lang))return l;
        }

        return Language.defaultLanguage();
    }

    public Language getLanguageForId(String lang){
        if(TextUtils.isEmpty(lang) || supportedLanguages == null || supportedLanguages.isEmpty()){
            return new Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME);
        }

        for(Language l : supportedLanguages){
            // Example: an id of "EN" matches a supported language whose id is "en".
            if(l.getId().equalsIgnoreCase(lang)) return l;
        }

        return new Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME);
    }

    public List<Language> getSupportedLanguages() {
        return supportedLanguages;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }
}
